package com.lzf.easyfloat;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int arcWidth = 0x7f04003c;
        public static final int circleColor = 0x7f0400cc;
        public static final int closeShapeType = 0x7f0400dd;
        public static final int dotAngle = 0x7f040150;
        public static final int dotSize = 0x7f040151;
        public static final int durationTime = 0x7f040164;
        public static final int inRangeColor = 0x7f0401fe;
        public static final int loadingColor = 0x7f04029f;
        public static final int normalColor = 0x7f0402eb;
        public static final int progressBgColor = 0x7f040346;
        public static final int progressColor = 0x7f040347;
        public static final int progressText = 0x7f04034a;
        public static final int progressTextColor = 0x7f04034b;
        public static final int progressTextSize = 0x7f04034c;
        public static final int progressWidth = 0x7f04034d;
        public static final int radius = 0x7f040359;
        public static final int zoomSize = 0x7f0404db;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] CircleLoadingView = {
                0x7f04003c, 0x7f040150, 0x7f040151, 0x7f040164,
                0x7f04029f};
        public static final int CircleLoadingView_arcWidth = 0;
        public static final int CircleLoadingView_dotAngle = 1;
        public static final int CircleLoadingView_dotSize = 2;
        public static final int CircleLoadingView_durationTime = 3;
        public static final int CircleLoadingView_loadingColor = 4;
        public static final int[] DefaultCloseView = {
                0x7f0400dd, 0x7f0401fe, 0x7f0402eb, 0x7f0404db};
        public static final int DefaultCloseView_closeShapeType = 0;
        public static final int DefaultCloseView_inRangeColor = 1;
        public static final int DefaultCloseView_normalColor = 2;
        public static final int DefaultCloseView_zoomSize = 3;
        public static final int[] TasksCompletedView = {
                0x7f0400cc, 0x7f040346, 0x7f040347, 0x7f04034a,
                0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f040359};
        public static final int TasksCompletedView_circleColor = 0;
        public static final int TasksCompletedView_progressBgColor = 1;
        public static final int TasksCompletedView_progressColor = 2;
        public static final int TasksCompletedView_progressText = 3;
        public static final int TasksCompletedView_progressTextColor = 4;
        public static final int TasksCompletedView_progressTextSize = 5;
        public static final int TasksCompletedView_progressWidth = 6;
        public static final int TasksCompletedView_radius = 7;

        private styleable() {
        }
    }

    public static final class drawable {
        public static final int add_normal = 0x7f08006f;
        public static final int add_selected = 0x7f080070;
        public static final int icon_delete_normal = 0x7f0802bf;
        public static final int icon_delete_selected = 0x7f0802c0;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int default_add_layout = 0x7f0d00af;
        public static final int default_close_layout = 0x7f0d00b0;

        private layout() {
        }
    }

    public static final class id {
        public static final int circle = 0x7f0a0103;
        public static final int iv_add = 0x7f0a0287;
        public static final int iv_delete = 0x7f0a02b0;
        public static final int oval = 0x7f0a043c;
        public static final int rect = 0x7f0a0498;
        public static final int tv_add = 0x7f0a065a;
        public static final int tv_delete = 0x7f0a06dc;

        private id() {
        }
    }

    public static final class string {

        public static final int add_floating_window = 0x7f12001d;
        public static final int app_name = 0x7f120034;
        public static final int delete_floating_window = 0x7f1200ee;

        private string() {
        }
    }

}
