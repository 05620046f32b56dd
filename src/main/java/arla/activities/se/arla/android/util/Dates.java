/*
 * Formats Dates as strings and parses several server date forms back into Dates. parseDate first
 * tries the "/Date(...)/" form and then three day-month-year shapes. Each shape is checked with a
 * precompiled Pattern before parsing with a format taken from a string resource; the first success
 * wins and anything else gives null. The ISO date-time parsers and formatIsoDateTimeUtc use a
 * fixed pattern in UTC with an English locale. The two display formatters use the app locale
 * instead.
 */
package arla.activities.se.arla.android.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import arla.activities.se.arla.android.util.features.FeatureToggles;
import arla.activities.se.arla.android.util.log.Log;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class Dates {

    /**
     * Each pattern is compiled once in the static block and set to null if compilation throws.
     * parseDate skips a null pattern instead of failing.
     */
    public static Pattern dayMonthYearPattern;
    public static Pattern isoDatePattern;
    public static Pattern slashDatePattern;

    static {
        try {
            // Matches dd-MM-yyyy
            dayMonthYearPattern = Pattern.compile("([\\d]{2}-[\\d]{2}-[\\d]{4})");
        } catch (Exception e) {
            Log.error("Dates", e);
            dayMonthYearPattern = null;
        }
        try {
            // Matches yyyy-MM-dd
            isoDatePattern = Pattern.compile("([\\d]{4}-[\\d]{2}-[\\d]{2})");
        } catch (Exception e) {
            Log.error("Dates", e);
            isoDatePattern = null;
        }
        try {
            // Matches dd/MM/yyyy
            slashDatePattern = Pattern.compile("([\\d]{2}/[\\d]{2}/[\\d]{4})");
        } catch (Exception e) {
            Log.error("Dates", e);
            slashDatePattern = null;
        }
    }

    public static String formatIsoDateTimeUtc(Date date) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. UTC keeps the output independent of the device's time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locales.englishLocale);

        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    public static String formatDayMonth(Date date) {
        String pattern;
        // The toggle decides whether day 5 renders as "5. " or "5 " followed by the month name in
        // the app locale.
        if (FeatureToggles.INSTANCE.useDottedDayFormat()) {
            pattern = "d. MMMM";
        } else {
            pattern = "d MMMM";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locales.appLocale);
        return formatter.format(date);
    }

    public static String formatDayMonthYear(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locales.appLocale);
        return formatter.format(date);
    }

    @Nullable
    public static Date parseDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        if (value.contains("/Date")) {

            try {
                // For "/Date(1500000000000+0100)/" this keeps "1500000000000"; the offset after
                // '+' or '-' is dropped and the number is read as epoch milliseconds.
                String stripped = value.replace("/Date(", "");
                stripped = stripped.replace(")/", "");

                // The lookbehind splits only at a '+' or '-' that follows a digit. A minus sign at
                // the start of a negative timestamp therefore stays with the number.
                String[] parts = stripped.split("(?<=\\d)[+-]");

                // If the body is not numeric, parseLong throws; the error is logged and the value
                // falls through to the pattern checks below.
                if (parts.length > 0) {
                    long valueMilliseconds = Long.parseLong(parts[0]);

                    return new Date(valueMilliseconds);
                }
            } catch (Exception e) {
                Log.error("Dates", e);
            }
        }

        // matches() requires the whole string to fit, so "01-02-2020 10:00" is rejected here. The
        // three shapes cannot overlap, which means at most one of the parses below is attempted.
        if ((dayMonthYearPattern != null) && dayMonthYearPattern.matcher(value).matches()) {

            // The format string comes from a string resource and is applied in UTC with an English
            // locale. A parse failure is logged and execution continues to the later checks.
            SimpleDateFormat dateFormat = new SimpleDateFormat(Util.getStringRes(2131951771), Locales.englishLocale);

            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                return dateFormat.parse(value);
            } catch (Exception e) {
                Log.error("Dates", e);
            }
        }

        if ((isoDatePattern != null) && isoDatePattern.matcher(value).matches()) {

            SimpleDateFormat dateFormat = new SimpleDateFormat(Util.getStringRes(2131951773), Locales.englishLocale);

            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                return dateFormat.parse(value);
            } catch (Exception e) {
                Log.error("Dates", e);
            }
        }

        if ((slashDatePattern != null) && slashDatePattern.matcher(value).matches()) {

            SimpleDateFormat dateFormat = new SimpleDateFormat(Util.getStringRes(2131951772), Locales.englishLocale);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                return dateFormat.parse(value);
            } catch (Exception e) {
                Log.error("Dates", e);
            }
        }

        // null is returned for empty input, for a value matching no form, and when the matching
        // parse failed.
        return null;
    }

    @Nullable
    public static Date parseIsoDateTimeZ(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        // The literal Z means UTC, so the zone is set as in parseIsoDateTimeUtc.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locales.englishLocale);

        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return formatter.parse(value);
        } catch (ParseException e) {
            Log.error("Dates", e);
        }

        return null;
    }

    @Nullable
    public static Date parseIsoDateTimeUtc(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        // DateFormat.parse reads from the start of the string and ignores trailing text. So
        // "...T10:00:00Z" also parses here, as 10:00 UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locales.englishLocale);

        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            return formatter.parse(value);
        } catch (ParseException e) {
            Log.error("Dates", e);
        }

        return null;
    }
}
