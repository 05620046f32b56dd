package arla.activities.se.arla.android.util;

import java.util.Random;

/**
 * One Random shared by the whole app.
 */
public class Randoms {
    private static final Random random = new Random();

    public static Random getRandom() {
        return random;
    }
}
