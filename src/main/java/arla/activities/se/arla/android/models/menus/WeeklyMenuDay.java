/*
 * Plain meal-plan row for one day that is not persisted, pairing a string resource id for the day
 * name with a date string.
 */
package arla.activities.se.arla.android.models.menus;

import android.content.Context;

import arla.activities.se.arla.android.models.interfaces.MealPlanItem;

public class WeeklyMenuDay implements MealPlanItem {

    public final int dayNameResId;
    public final String date;

    public WeeklyMenuDay(int dayNameResId, String date) {
        this.dayNameResId = dayNameResId;
        this.date = date;
    }

    /**
     * Joins the resolved day name, one space and the date; a name "X" and a date "Y" give "X Y".
     */
    public String getDisplayName(Context context) {
        return context.getString(dayNameResId) + " " + date;
    }
}
