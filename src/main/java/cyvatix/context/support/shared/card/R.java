package cyvatix.context.support.shared.card;

public final class R {

    public static final class drawable {
        public static final int ic_support_card_logo = 2131232245;
    }
}
