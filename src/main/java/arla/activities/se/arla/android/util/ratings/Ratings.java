/*
 * Caches average recipe ratings by recipe id in one shared instance created lazily. Each stored
 * entry pairs the time it was stored, in milliseconds, with the rating. Storing a rating for an
 * existing id replaces the older entry.
 */
package arla.activities.se.arla.android.util.ratings;

import android.util.LongSparseArray;

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating;
import arla.activities.se.arla.android.models.toplists.BestRated;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public class Ratings {

	public final LongSparseArray<Map.Entry<Long, AverageRecipeRating>> ratings = new LongSparseArray<>();

	public static Ratings instance = null;
	public static Ratings getInstance(){
		if(instance == null){
			instance = new Ratings();
		}
		return instance;
	}


	public void addTopRatings(List<BestRated> bestRated) {
		for(BestRated bestRatedItem : bestRated){
			// Each top-list item becomes an AverageRecipeRating built from its id, average value
			// and count.
			putRating(new AverageRecipeRating(bestRatedItem.getId(), bestRatedItem.getAverageRatingValue(), bestRatedItem.getCountValue()));
		}
	}


	public void putRating(AverageRecipeRating rating) {
		Long recipeId = rating.getId();
		// Ratings without an id are skipped.
		if(recipeId != null){
			ratings.put(recipeId, new AbstractMap.SimpleEntry<Long, AverageRecipeRating>(System.currentTimeMillis(), rating));
		}
	}


	public static class UserRating {
	}



	public static class MissingCachedRatingsException extends Exception {

	}

}
