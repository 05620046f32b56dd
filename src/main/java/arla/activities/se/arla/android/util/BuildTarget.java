/*
 * Lists the build targets, each with a short code string, and keeps the chosen target in a static
 * field that getSelected fills lazily.
 */
package arla.activities.se.arla.android.util;

public enum BuildTarget {
    SE("se"),
    DK("dk"),
    CHEASY("cheasy"),
    ARLA_PRO_SE("arlaprose"),
    ARLA_PRO_DK("arlaprodk");

    /**
     * Stays null until getSelected runs or other code assigns it; getSelected stores its pick here
     * so that later calls return it directly.
     */
    public static BuildTarget selected = null;
    public final String code;

    BuildTarget(String code) {
        this.code = code;
    }

    public static BuildTarget[] allTargets() {
        return new BuildTarget[]{SE, DK, CHEASY, ARLA_PRO_SE, ARLA_PRO_DK};
    }

    public static BuildTarget getSelected() {
        BuildTarget buildTarget = selected;
        if (buildTarget != null) {
            return buildTarget;
        }
        // With nothing selected yet, the loop picks the constant whose code is "se", so SE becomes
        // the selection. The exception is reached only if no constant has that code.
        for (BuildTarget candidate : values()) {
            if (candidate.getCode().equals("se")) {
                selected = candidate;
            }
        }
        if (selected != null) {
            return selected;
        }
        throw new RuntimeException("Unknown BuildTarget");
    }

    public String getCode() {
        return this.code;
    }
}
