package cyvatix.flights.booking.paymentsuccess.impl;

public final class R {

    public static final class drawable {
        public static final int icon_spam_reminder_padded = 2131232288;
    }
}
