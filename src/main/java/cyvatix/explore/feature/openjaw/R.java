package cyvatix.explore.feature.openjaw;

public final class R {

    public static final class drawable {
        public static final int ic_date = 2131231961;
        public static final int ic_open_jaw_calendar = 2131232158;
        public static final int ic_open_jaw_location = 2131232159;
        public static final int ic_region = 2131232194;
    }

    public static final class styleable {
        public static final int[] OpenJawInfoBlockView = {2130970621};
        public static final int[] OpenJawSegmentBlockView = {2130969932};
        public static final int OpenJawInfoBlockView_type = 0;
        public static final int OpenJawSegmentBlockView_open_jaw_type = 0;
    }
}
