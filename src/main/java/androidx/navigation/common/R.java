package androidx.navigation.common;

public final class R {

    public R() {}

    public static final class attr {

        public attr() {}
    }

    public static final class styleable {

        public static final int a[] = {
            16842960, 2130968992, 2130969051, 2130969068, 2130969271, 2130969599, 2130969600, 
            2130969601, 2130969602, 2130969603, 2130969639
        };
        public static final int b[] = {
            16842755, 16843245, 2130968639, 2130969546
        };
        public static final int c[] = {
            16844014, 2130968578, 2130969476, 2130969979
        };
        public static final int d[] = {
            2130969738
        };
        public static final int e[] = {
            16842753, 16842960, 2130969645
        };

        public styleable() {}
    }
}
