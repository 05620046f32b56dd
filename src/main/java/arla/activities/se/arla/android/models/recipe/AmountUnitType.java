package arla.activities.se.arla.android.models.recipe;

/** The unitType values of a recipe amount's unit that the formatting rules single out. */
public enum AmountUnitType {
    NUMBER("number"),
    OTHER("other");

    private final String key;

    AmountUnitType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return key;
    }
}
