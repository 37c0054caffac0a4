package com.ixmerio.ameng.math3.sub1;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int notification_view_icon=0x7f020002;
        public static final int wxshare_icon=0x7f020003;
    }
    public static final class id {
        public static final int notification_large_icon=0x7f060000;
        public static final int notification_small_icon=0x7f060003;
        public static final int notification_text=0x7f060002;
        public static final int notification_title=0x7f060001;
    }
    public static final class layout {
        public static final int notification_view=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class color {
        public static final int doding_black=0x7f04000c;
        public static final int doding_close=0x7f040003;
        public static final int doding_download=0x7f040004;
        public static final int doding_exit=0x7f04000a;
        public static final int doding_exit_bg=0x7f04000b;
        public static final int doding_exit_title=0x7f040009;
        public static final int doding_full_button=0x7f040002;
        public static final int doding_full_manager_bg=0x7f040008;
        public static final int doding_full_screen=0x7f040001;
        public static final int doding_full_text_bg=0x7f040007;
        public static final int doding_full_title=0x7f040005;
        public static final int doding_transparent=0x7f040000;
        public static final int doding_white=0x7f040006;
    }
}
