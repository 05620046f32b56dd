package arla.activities.se.arla.android.util;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.app.App;

import java.text.NumberFormat;
import java.util.Locale;

public final class Locales {

    /**
     * Read during class initialisation, so the App instance must exist before this class is first
     * used.
     */
    public static final String[] localeCodes = App.getAppInstance().getResources().getStringArray(R.array.locale_codes);

    /**
     * The best supported locale among the available ones, in the order of {@link #localeCodes}.
     */
    public static final Locale appLocale = findBestLocale(Locale.getAvailableLocales());

    public static final Locale englishLocale = Locale.ENGLISH;

    public static final Locale systemLocale = findBestLocale(Locale.getAvailableLocales());

    /**
     * The best supported locale among those that {@link NumberFormat} supports.
     */
    public static final Locale numberFormatLocale = findBestLocale(NumberFormat.getAvailableLocales());

    /**
     * Returns the separator to use in decimal numbers, as given by the string resources. */
    public static char decimalSeparator() {
        // The resource must be non-empty, as charAt(0) throws otherwise; only its first character
        // is used.
        return Util.getStringRes(R.string.decimal_separator).charAt(0);
    }

    /**
     * Returns the separator that separates thousands, millions, etc.
     * in large numbers, as given by the string resources.
     */
    public static char groupingSeparator() {
        return Util.getStringRes(R.string.grouping_separator).charAt(0);
    }

    /**
     * Returns the first possible locale matching the set of provided locales.
     * The order of the locales is determined by the order of {@link #localeCodes}
     * Returns the default locale if no match was found
     * @param locales to choose from.
     * @return the best match, otherwise the default locale
     */
    public static Locale findBestLocale(final Locale[] locales) {
        // A lower index in localeCodes wins, whatever the order of the input array. With codes
        // [sv_SE, en_GB] and input [en_GB, sv_SE], the result is sv_SE.
        int bestMatchOrdinal = Integer.MAX_VALUE;
        Locale result = null;

        for (Locale l : locales) {
            for (int i = 0, size = localeCodes.length; i < size; i++) {
                if (localeCodes[i] == null) continue;
                // Codes are compared with Locale.toString(), ignoring case, so they must use its
                // language_COUNTRY form.
                if (localeCodes[i].equalsIgnoreCase(l.toString())) {
                    if (result == null || i < bestMatchOrdinal) {
                        result = l;
                        bestMatchOrdinal = i;
                    }
                }
            }
        }

        // Falls back to the device default when no code matches, including for an empty array.
        return result == null ? Locale.getDefault() : result;
    }
}
