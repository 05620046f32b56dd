/*
 * Realm row that caches one AverageRecipeRating with a cache key and the time it was cached.
 */
package arla.activities.se.arla.android.models.ratings;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class AverageRecipeRatingCacheItem implements RealmModel {
    /**
     * No constructor sets this key, unlike the wrapper caches, so callers assign the public fields
     * directly.
     */
    @PrimaryKey
    public Long cacheKey;
    public AverageRecipeRating rating;
    public Long cacheTime;

    public Long getCacheKey() {
        return this.cacheKey;
    }

    public AverageRecipeRating getRating() {
        return this.rating;
    }

    public Long getCacheTime() {
        return this.cacheTime;
    }
}
