/*
 * Single-row Realm cache for the best-rated toplist and the time it was cached. Both constructors
 * fix the primary key at 1, and the list constructor copies the given items into a new RealmList.
 */
package arla.activities.se.arla.android.models.toplists;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

@RealmClass
public class BestRatedCacheWrapper implements RealmModel {
    @PrimaryKey
    public Long cacheKey;
    public RealmList<BestRated> items;
    public Long cacheTime;

    /**
     * Realm needs this no-arg constructor; it still fixes the key at 1.
     */
    public BestRatedCacheWrapper() {
        setCacheKey(1L);
    }

    public Long getCacheKey() {
        return this.cacheKey;
    }

    public RealmList<BestRated> getItems() {
        return this.items;
    }

    public Long getCacheTime() {
        return this.cacheTime;
    }

    /**
     * A null list gives a new empty ArrayList, which is not stored.
     */
    public List<BestRated> getItemList() {
        return getItems() != null ? getItems() : new ArrayList<>();
    }

    public Long getCacheTimeValue() {
        return getCacheTime();
    }

    public void setItems(RealmList<BestRated> items) {
        this.items = items;
    }

    public void setCacheKey(Long cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public BestRatedCacheWrapper(final List<BestRated> items, Long cacheTime) {
        setCacheKey(1L);
        if (items != null) {
            // Copies the elements in order into a new unmanaged RealmList, so three entries become
            // a three-element RealmList. A null argument leaves items null, and getItemList then
            // turns that into an empty list.
            setItems(new RealmList<>(items.toArray(new BestRated[0])));
        }
        setCacheTime(cacheTime);
    }
}
