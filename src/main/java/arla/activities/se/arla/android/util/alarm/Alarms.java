/*
 * Keeps one shared instance that, after initialize receives the Application, holds the system
 * AlarmManager, nine lists of time-unit words read from comma-separated string resources, and a
 * pattern that detects digits or fraction signs. getAlarm looks up stored alarms by recipe through
 * the DB singleton. Until initialize runs, the word lists stay empty and alarmManager stays null,
 * so callers need it called first. The three nested enums name alarm actions, time-unit kinds
 * (nine, as many as the word lists) and parse kinds.
 */
package arla.activities.se.arla.android.util.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import arla.activities.se.arla.android.models.alarms.Alarm;
import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.util.Util;
import arla.activities.se.arla.android.util.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Alarms {


    public static Alarms instance;

    public AlarmManager alarmManager;

    public List secondWords = new ArrayList();
    public List minuteWords = new ArrayList();
    public List minuteHalfWords = new ArrayList();
    public List minuteOneFourthWords = new ArrayList();
    public List minuteThreeFourthWords = new ArrayList();
    public List hourWords = new ArrayList();
    public List hourHalfWords = new ArrayList();
    public List hourOneFourthWords = new ArrayList();
    public List hourThreeFourthWords = new ArrayList();
    public Pattern fractionPattern;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Alarms getInstance() {
        if (instance == null) {
            instance = new Alarms();
        }
        return instance;
    }

    public Alarm getAlarm(long recipeId) {
        return DB.getInstance().getAlarmByRecipeId(recipeId);
    }

    /**
     * A new array is built on each call, so a caller that edits it does not change what others
     * receive.
     */
    public long[] getDefaultDurations() {
        return new long[]{600, 800};
    }

    public void initialize(Application application) {
        // Replaces the initial empty lists; each list comes from one string resource id split by
        // Util.splitCommaList.
        this.alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        secondWords = Util.splitCommaList(application.getString(2131952588));
        minuteWords = Util.splitCommaList(application.getString(2131952585));
        minuteHalfWords = Util.splitCommaList(application.getString(2131952584));
        minuteOneFourthWords = Util.splitCommaList(application.getString(2131952587));
        minuteThreeFourthWords = Util.splitCommaList(application.getString(2131952581));
        hourWords = Util.splitCommaList(application.getString(2131952586));
        hourHalfWords = Util.splitCommaList(application.getString(2131952589));
        hourOneFourthWords = Util.splitCommaList(application.getString(2131952582));
        hourThreeFourthWords = Util.splitCommaList(application.getString(2131952583));
        try {
            // Matches text that contains a digit or a fraction sign
            String fractions = "½¼¾";
            // With matches(), the surrounding .* let any text containing one digit or one of the
            // three signs pass, for example "ca 2 min" or "½ tim", while text with neither fails.
            // If compilation throws, the error is logged and fractionPattern stays null.
            fractionPattern = Pattern.compile(".*[\\d" + fractions + "].*");
        } catch (Exception e) {
            Log.error("Alarms", e);
        }
    }

    public enum AlarmAction {
        CREATE,
        CHECK,
        REMOVE;

        public static AlarmAction[] allValues() {
            return new AlarmAction[]{CREATE, CHECK, REMOVE};
        }
    }

    public enum TimeType {
        SECONDS,
        MINUTES,
        MINUTES_HALF,
        MINUTES_ONE_FOURTH,
        MINUTES_THREE_FOURTH,
        HOURS,
        HOURS_HALF,
        HOURS_ONE_FOURTH,
        HOURS_THREE_FOURTH;

        public static TimeType[] allValues() {
            return new TimeType[]{SECONDS, MINUTES, MINUTES_HALF, MINUTES_ONE_FOURTH, MINUTES_THREE_FOURTH, HOURS, HOURS_HALF, HOURS_ONE_FOURTH, HOURS_THREE_FOURTH};
        }
    }

    public enum ParseType {
        RANGE,
        COMBINE,
        SIMPLE,
        PURE_TEXT;

        public static ParseType[] allValues() {
            return new ParseType[]{RANGE, COMBINE, SIMPLE, PURE_TEXT};
        }

    }
}
