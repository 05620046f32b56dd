package androidx.browser;

public final class R {

    public static final class attr {

        public attr() {}
    }

    public static final class color {

        public color() {}
    }

    public static final class dimen {

        public static final int a = 2131165276;
        public static final int b = 2131165277;

        public dimen() {}
    }

    public static final class drawable {

        public drawable() {}
    }

    public static final class id {

        public static final int a = 2131361940;
        public static final int b = 2131361941;

        public id() {}
    }

    public static final class integer {

        public integer() {}
    }

    public static final class layout {

        public static final int a = 2131558453;

        public layout() {}
    }

    public static final class string {

        public string() {}
    }

    public static final class style {

        public style() {}
    }

    public static final class styleable {

        public static final int a[] = {
            16843173, 16843551, 16844359, 2130968627, 2130969264
        };
        public static final int b[] = {
            2130969263, 2130969755
        };
        public static final int c[] = {
            16842931, 2130969277, 2130969278, 2130969279, 2130969328, 2130969341, 
            2130969342
        };
        public static final int d[] = {
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 
            2130969151
        };
        public static final int e[] = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969143, 2130969152, 
            2130969153, 2130969154, 2130969975
        };
        public static final int f[] = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 
            16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int g[] = {
            16843173, 16844052
        };

        public styleable() {}
    }
}
