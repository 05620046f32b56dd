/*
 * Realm row that caches the last fetched weekly menu payload together with the time it was cached.
 * Both constructors fix the primary key at 1, so the table holds at most one such row, and a newer
 * entry shares the old one's key.
 */
package arla.activities.se.arla.android.models.menus;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class WeeklyMenuCacheWrapper implements RealmModel {
    /**
     * Fixed at 1 by both constructors, so this cache keeps a single row.
     */
    @PrimaryKey
    public Long cacheKey;
    public WeeklyMenuDataOuterWrapper data;
    public Long cacheTime;

    /**
     * Realm needs this no-arg constructor to create instances; it still sets the fixed key.
     */
    public WeeklyMenuCacheWrapper() {
        setCacheKey(1L);
    }

    public Long getCacheKey() {
        return this.cacheKey;
    }

    public WeeklyMenuDataOuterWrapper getData() {
        return this.data;
    }

    public Long getCacheTime() {
        return this.cacheTime;
    }

    public Long getCacheTimeValue() {
        return getCacheTime();
    }

    public WeeklyMenuDataOuterWrapper getDataOuterWrapper() {
        return getData();
    }

    public void setCacheKey(Long cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setData(WeeklyMenuDataOuterWrapper weeklyMenuDataOuterWrapperdata) {
        this.data = weeklyMenuDataOuterWrapperdata;
    }

    /**
     * Builds a complete cache entry. cacheTime is stored as given, with no unit or clock applied
     * here.
     */
    public WeeklyMenuCacheWrapper(WeeklyMenuDataOuterWrapper weeklyMenuDataOuterWrapper, Long cacheTime) {
        setCacheKey(1L);
        setData(weeklyMenuDataOuterWrapper);
        setCacheTime(cacheTime);
    }
}
