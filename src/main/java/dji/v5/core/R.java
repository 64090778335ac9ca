package dji.v5.core;

public final class R {
    private R() {}

    public static final class drawable {
        public static int indoorpointing_canpass = 0x7f080115;
        public static int lut = 0x7f080126;
        public static int lut_dlog_m = 0x7f080127;
        private drawable() {}
    }

    public static final class id {
        public static int bt_close = 0x7f0a00a8;
        public static int webview = 0x7f0a08d0;
        private id() {}
    }

    public static final class layout {
        public static int dji_dialog_login = 0x7f0d0058;
        private layout() {}
    }

    public static final class raw {
        public static int hms2sdkcode = 0x7f120003;
        public static int iframe_1280x720_p4 = 0x7f120004;
        public static int iframe_1440x1088_wm620 = 0x7f120005;
        public static int iframe_1632x1080_wm620 = 0x7f120006;
        public static int iframe_1920x1024_wm620 = 0x7f120007;
        public static int iframe_1920x1088_wm620 = 0x7f120008;
        public static int iframe_1920x800_wm620 = 0x7f120009;
        public static int iframe_p4p_1344x720 = 0x7f12000a;
        public static int iframe_p4p_720_16x9 = 0x7f12000b;
        public static int iframe_p4p_720_3x2 = 0x7f12000c;
        public static int iframe_p4p_720_4x3 = 0x7f12000d;
        public static int out_mock = 0x7f120011;
        public static int overexposure = 0x7f120012;
        private raw() {}
    }

    public static final class xml {
        public static int accessory_filter = 0x7f170000;
        private xml() {}
    }
}
