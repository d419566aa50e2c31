package cyvatix.library.dialog;

public final class R {

    public static final class attr {
        public static final int overlayDialogTheme = 2130969939;
    }

    public static final class style {
        public static final int ThemeOverlay_Cyvatix_OverlayDialog = 2132083653;
    }

    public static final class styleable {
        public static final int[] BottomSheetBehavior_Layout = {16843039, 16843040, 16843840, 2130968685, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130969449, 2130969943, 2130969945, 2130969946, 2130969950, 2130970154, 2130970158};
        public static final int BottomSheetBehavior_Layout_behavior_initialState = 9;
        public static final int[] BottomSheetDialog = {2130969540, 2130969859, 2130970309, 2130970547, 2130970684};
        public static final int BottomSheetDialog_minHeaderHeight = 1;
        public static final int BottomSheetDialog_windowAllowTouchOutside = 4;
        public static final int[] OverlayDialog = {2130969224, 2130969475, 2130970326};
        public static final int OverlayDialog_decorFitsSystemBars = 0;
        public static final int OverlayDialog_hideSystemBars = 1;
        public static final int OverlayDialog_systemBarsBehavior = 2;
    }
}
