/*
 * Groups convertible units into mass and volume, and each type picks a unit for an amount through
 * its toUnit. Static helpers look up a unit by name or symbol, or a type by its key, ignoring
 * letter case.
 */
package arla.activities.se.arla.android.util.unit;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public enum ConvertableUnitType {

    MASS("weight") {
        @Override
        public ConvertableUnit toUnit(double amount) {
            return MassUnit.forAmount(amount);
        }
    },
    VOLUME("volume") {
        @Override
        public ConvertableUnit toUnit(double amount) {
            return VolumeUnit.forAmount(amount);
        }
    };

    /**
     * Every mass and volume unit is stored twice, under its lower-cased symbol and its lower-cased
     * name. A later unit with the same text replaces an earlier one.
     */
    public static final Map<String, ConvertableUnit> unitsByName = new HashMap<String, ConvertableUnit>() {{
        List<ConvertableUnit> units = new ArrayList<ConvertableUnit>();
        units.addAll(Arrays.asList(MassUnit.values()));
        units.addAll(Arrays.asList(VolumeUnit.values()));

        for (ConvertableUnit unit : units) {
            put(unit.getSymbol().toLowerCase(Locale.US), unit);
            put(unit.getName().toLowerCase(Locale.US), unit);
        }
    }};

    public final String key;

    ConvertableUnitType(String key) {
        this.key = key;
    }

    public static ConvertableUnitType[] all() {
        return new ConvertableUnitType[]{MASS, VOLUME};
    }

    public static ConvertableUnit findUnit(String name) {
        if (name == null) {
            return null;
        }
        // Lower-casing with Locale.US matches the form of the keys, so input in any letter case
        // finds the same entry.
        return unitsByName.get(name.toLowerCase(Locale.US));
    }

    public static ConvertableUnitType fromKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (ConvertableUnitType value : ConvertableUnitType.values()) {
            if (key.equalsIgnoreCase(value.key)) {
                return value;
            }
        }
        return null;
    }

    public abstract ConvertableUnit toUnit(double amount);
}
