package cyvatix.flight.search.shared.view.cashbackamount;

public final class R {

    public static final class drawable {
        public static final int bg_cashback_amount_not_logged_in = 2131231109;
    }
}
