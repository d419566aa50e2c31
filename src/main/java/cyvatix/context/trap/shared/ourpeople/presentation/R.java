package cyvatix.context.trap.shared.ourpeople.presentation;

public final class R {
    public static final class attr {
        public static final int our_people = 2130969934;
    }

    public static final class style {
        public static final int Widget_OurPeopleView = 2132084246;
    }

    public static final class styleable {
        public static final int[] OurPeopleView = {2130970547};
        public static final int OurPeopleView_titleTextAppearance = 0;
    }
}
