package cyvatix.explore.feature.autocomplete;

public final class R {

    public static final class drawable {
        public static final int bg_autocomplete_block_bottom = 2131231063;
        public static final int bg_autocomplete_block_inner = 2131231064;
        public static final int bg_autocomplete_block_top = 2131231065;
        public static final int bg_autocomplete_card = 2131231066;
        public static final int ic_autocomplete_home_place = 2131231789;
        public static final int ic_landing = 2131232115;
        public static final int ic_take_off = 2131232248;
    }

    public static final class styleable {
        public static final int[] FromToView = {2130969446, 2130969447, 2130970551, 2130970552};
        public static final int FromToView_fromHint = 0;
        public static final int FromToView_fromText = 1;
        public static final int FromToView_toHint = 2;
        public static final int FromToView_toText = 3;
    }
}
