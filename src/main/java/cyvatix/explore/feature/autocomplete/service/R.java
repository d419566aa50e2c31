package cyvatix.explore.feature.autocomplete.service;

public final class R {

    public static final class layout {
        public static final int group_autocomplete_services = 2130903296;
    }

    public static final class styleable {
        public static final int[] AutocompleteServiceView = {2130969524, 2130969527, 2130970377};
        public static final int AutocompleteServiceView_image = 0;
        public static final int AutocompleteServiceView_imageBgColor = 1;
        public static final int AutocompleteServiceView_text = 2;
    }
}
