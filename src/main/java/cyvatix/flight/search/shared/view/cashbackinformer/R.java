package cyvatix.flight.search.shared.view.cashbackinformer;

public final class R {
    public static final class styleable {
        public static final int[] CashbackInfoReducedView = {16842965, 16842967, 16842969, 16843087, 16843699, 16843700, 2130968767, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772};
        public static final int CashbackInfoReducedView_android_padding = 0;
        public static final int CashbackInfoReducedView_android_paddingBottom = 2;
        public static final int CashbackInfoReducedView_android_paddingEnd = 5;
        public static final int CashbackInfoReducedView_android_paddingStart = 4;
        public static final int CashbackInfoReducedView_android_paddingTop = 1;
        public static final int CashbackInfoReducedView_android_text = 3;
        public static final int CashbackInfoReducedView_buttonText = 6;
        public static final int CashbackInfoReducedView_marginButton = 7;
        public static final int CashbackInfoReducedView_marginButtonBottom = 8;
        public static final int CashbackInfoReducedView_marginButtonEnd = 9;
        public static final int CashbackInfoReducedView_marginButtonStart = 10;
        public static final int CashbackInfoReducedView_marginButtonTop = 11;
        public static final int CashbackInfoReducedView_marginText = 12;
        public static final int CashbackInfoReducedView_marginTextBottom = 13;
        public static final int CashbackInfoReducedView_marginTextEnd = 14;
        public static final int CashbackInfoReducedView_marginTextStart = 15;
        public static final int CashbackInfoReducedView_marginTextTop = 16;
        public static final int[] CashbackInfoView = {16843033, 16843087, 16843233, 2130968767};
        public static final int CashbackInfoView_android_src = 0;
        public static final int CashbackInfoView_android_text = 1;
        public static final int CashbackInfoView_android_title = 2;

        public static final int CashbackInfoView_buttonText = 3;

    }
}
