/*
 * Stores four kinds of data in the DB singleton, each with an expiry time in epoch seconds:
 * best-rated and weekly-most-rated lists, the weekly menu, and the daily recipe. Each cache method
 * computes its expiry from now() in UTC. The two rating lists expire three days later, the daily
 * recipe at the next midnight UTC, and the weekly menu at 02:00 UTC on the following Monday. Each
 * getter returns null when nothing is stored or when the current time is past the stored expiry.
 */
package arla.activities.se.arla.android.util;

import androidx.annotation.Nullable;

import arla.activities.se.arla.android.models.daily_recipe.DailyRecipeCacheItem;
import arla.activities.se.arla.android.models.menus.WeeklyMenuCacheWrapper;
import arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper;
import arla.activities.se.arla.android.models.toplists.BestRatedCacheWrapper;
import arla.activities.se.arla.android.models.toplists.WeeklyMostRatedCacheWrapper;
import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipeObj;

import java.util.List;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAdjusters;

public class DiskCache {
    public static DiskCache instance;
    /**
     * A UTC zone used for all date arithmetic here, so expiries do not shift with the device's
     * time zone.
     */
    public static final ZoneId zone = ZoneId.ofOffset("", ZoneOffset.UTC);

    public static DiskCache getInstance() {
        if (instance == null) {
            instance = new DiskCache();
        }
        return instance;
    }

    public void cacheBestRated(List list) {
        // A null or empty list writes nothing to the DB.
        if (list == null || list.size() == 0) return;
        Instant now = now();
        // For example, caching at 10:00 UTC on a Monday gives an expiry of 10:00 UTC on the
        // Thursday.
        Instant cacheTimeInstant = now.plus(3L, ChronoUnit.DAYS);
        BestRatedCacheWrapper wrapper = new BestRatedCacheWrapper(list, Long.valueOf(cacheTimeInstant.getEpochSecond()));
        DB.getInstance().saveBestRated(wrapper);
    }

    public void cacheDailyRecipe(DailyRecipeObj recipe) {
        if (recipe == null) return;

        LocalTime localTime = LocalTime.MIDNIGHT;
        LocalDate localDate = LocalDate.now(zone);
        LocalDateTime dateTime = LocalDateTime.of(localDate, localTime);

        // Caching at any time during a UTC day gives an expiry of 00:00 UTC at the start of the
        // next day.
        dateTime = dateTime.plusDays(1L);
        // validTo is stored in epoch seconds and is read back with Instant.ofEpochSecond in getDailyRecipe.
        long validTo = dateTime.toEpochSecond(ZoneOffset.UTC);

        DailyRecipeCacheItem item = new DailyRecipeCacheItem(recipe.getRecipeId(), recipe.getRecipeName(), validTo);
        DB.getInstance().saveDailyRecipe(item);
    }

    public void cacheWeeklyMostRated(List list) {
        if (list == null || list.size() == 0) return;

        Instant now = now();
        Instant cacheTimeInstant = now.plus(3L, ChronoUnit.DAYS);
        WeeklyMostRatedCacheWrapper wrapper = new WeeklyMostRatedCacheWrapper(list, Long.valueOf(cacheTimeInstant.getEpochSecond()));
        DB.getInstance().saveWeeklyMostRated(wrapper);
    }

    @Nullable
    public List getBestRated() {
        BestRatedCacheWrapper wrapper = DB.getInstance().getBestRatedCache();
        if (wrapper == null) return null;
        // isAfter is strict, so the cached list is still returned during the exact expiry second.
        if (now().isAfter(Instant.ofEpochSecond(wrapper.getCacheTimeValue()))) {
            return null;
        }
        return wrapper.getItemList();
    }

    @Nullable
    public DailyRecipeObj getDailyRecipe() {
        DailyRecipeCacheItem item = DB.getInstance().getDailyRecipeCache();

        if (item == null) {
            return null;
        }

        Instant validTo = Instant.ofEpochSecond(item.getValidToTimestamp());
        if (now().isAfter(validTo)) {
            return null;
        }

        return new DailyRecipeObj(item.getRecipeId(), item.getRecipeName());
    }

    /**
     * Takes the wall-clock time in UTC and reapplies the UTC offset, which yields the current
     * instant.
     */
    public final Instant now() {
        LocalDateTime dateTime = LocalDateTime.now(zone);
        return dateTime.toInstant(ZoneOffset.UTC);
    }

    @Nullable
    public WeeklyMenuDataOuterWrapper getWeeklyMenu() {
        WeeklyMenuCacheWrapper wrapper = DB.getInstance().getWeeklyMenuCache();
        if (wrapper == null) return null;
        if (now().isAfter(Instant.ofEpochSecond(wrapper.getCacheTimeValue()))) {
            return null;
        }
        return wrapper.getDataOuterWrapper();
    }

    @Nullable
    public List getWeeklyMostRated() {
        WeeklyMostRatedCacheWrapper wrapper = DB.getInstance().getWeeklyMostRatedCache();
        if (wrapper == null) return null;
        if (now().isAfter(Instant.ofEpochSecond(wrapper.getCacheTimeValue()))) {
            return null;
        }
        return wrapper.getItemList();
    }

    public void cacheWeeklyMenu(WeeklyMenuDataOuterWrapper wrapper) {
        if (wrapper == null) return;

        Instant time = now();
        ZonedDateTime zonedTime = time.atZone(zone);
        // TemporalAdjusters.next looks strictly ahead. A call at 01:00 UTC on a Monday therefore
        // expires at 02:00 the following Monday, not one hour later.
        ZonedDateTime nextMonday = zonedTime.with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        long nextMonday2At
                = nextMonday.withHour(2)
                .withMinute(0)
                .withSecond(0)
                .toEpochSecond();

        WeeklyMenuCacheWrapper weeklyMenuCacheWrapper
                = new WeeklyMenuCacheWrapper(wrapper, Long.valueOf(nextMonday2At));
        DB.getInstance().saveWeeklyMenu(weeklyMenuCacheWrapper);
    }
}
