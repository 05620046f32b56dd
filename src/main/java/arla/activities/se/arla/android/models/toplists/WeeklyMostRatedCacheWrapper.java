/*
 * Single-row Realm cache for the weekly most-rated list and the time it was cached, built like the
 * best-rated cache. Both constructors set primary key 1, so storing a newer list targets the same
 * key.
 */
package arla.activities.se.arla.android.models.toplists;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

@RealmClass
public class WeeklyMostRatedCacheWrapper implements RealmModel {
    @PrimaryKey
    public Long cacheKey;
    public RealmList<WeeklyMostRated> items;
    public Long cacheTime;

    /**
     * Realm needs this no-arg constructor; the key is still fixed at 1.
     */
    public WeeklyMostRatedCacheWrapper() {
        setCacheKey(1L);
    }

    public Long getCacheKey() {
        return this.cacheKey;
    }

    public RealmList<WeeklyMostRated> getItems() {
        return this.items;
    }

    public Long getCacheTime() {
        return this.cacheTime;
    }

    public Long getCacheTimeValue() {
        return getCacheTime();
    }

    /**
     * Null items give a new empty ArrayList, so callers can iterate without a null check.
     */
    public List<WeeklyMostRated> getItemList() {
        return getItems() != null ? getItems() : new ArrayList<>();
    }

    public void setCacheKey(Long cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setItems(RealmList<WeeklyMostRated> items) {
        this.items = items;
    }

    public WeeklyMostRatedCacheWrapper(final List<WeeklyMostRated> list, Long cacheTime) {
        setCacheKey(1L);
        if (list != null) {
            // toArray with a zero-length array allocates an array of the right size, and the
            // RealmList then holds the same elements in the same order. With a null list, items
            // stays null.
            setItems(new RealmList<>(list.toArray(new WeeklyMostRated[0])));
        }
        setCacheTime(cacheTime);
    }
}
