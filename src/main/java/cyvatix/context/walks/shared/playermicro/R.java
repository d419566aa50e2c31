package cyvatix.context.walks.shared.playermicro;

public final class R {

    public static final class drawable {
        public static final int ic_audio_pause_btn = 2131231787;
        public static final int ic_audio_play_btn = 2131231788;
    }

    public static final class styleable {
        public static final int[] MicroPlayerView = {2130968660, 2130969989, 2130970029, 2130970030};
        public static final int MicroPlayerView_audioUrl = 0;
        public static final int MicroPlayerView_playerButtonBackground = 1;
        public static final int MicroPlayerView_progressIndicatorColor = 2;
        public static final int MicroPlayerView_progressIndicatorSize = 3;
    }
}
