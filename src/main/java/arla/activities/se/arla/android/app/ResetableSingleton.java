package arla.activities.se.arla.android.app;

/** A process-wide singleton whose state App.shutdown() clears before each start. */
public interface ResetableSingleton {
    default void reset() {
    }

    default void clearCaches() {
    }
}
