package cyvatix.hotels.hotelspromo;

public final class R {

    public static final class drawable {
        public static final int img_hotels_promo_pins_1 = 2131232293;
        public static final int img_hotels_promo_pins_2 = 2131232294;
        public static final int img_hotels_promo_pins_3 = 2131232295;
    }
}
