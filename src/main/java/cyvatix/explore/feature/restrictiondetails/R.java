package cyvatix.explore.feature.restrictiondetails;

public final class R {

    public static final class drawable {
        public static final int ic_travel_restrictions_allowed = 2131232273;
        public static final int ic_travel_restrictions_restricted = 2131232274;
    }
}
