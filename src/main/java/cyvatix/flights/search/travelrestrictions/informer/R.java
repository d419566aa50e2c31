package cyvatix.flights.search.travelrestrictions.informer;

public final class R {

    public static final class drawable {
        public static final int ic_allowed = 2131231752;
    }
}
