package arla.activities;

public final class BuildConfig {

    public BuildConfig() {}
}
