/*
 * Builds and caches the slider rows on the overview screen, one row per non-empty group of
 * property ids from four resource arrays. getItems builds the list once through loadRecipeIdGroups
 * and buildItem, then keeps it in items, which findItem searches. Each row holds the matching
 * recipe ids, shuffled with the shared Random, a title from the first property's category and a
 * picture URL as subtitle.
 */
package arla.activities.se.arla.android.util;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.models.overview_slider.OverviewSliderRecipeListItem;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dk.lorredor.recipecore.realmModels.PropertyCategory;
import dk.lorredor.recipecore.realmModels.Recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class OverviewSlider implements ResetableSingleton {
	public static OverviewSlider instance = null;
	public List items = null;
	
	public static OverviewSlider getInstance() {
		if(instance == null) {
			instance = new OverviewSlider();
		}
		return instance;
	}
	
	/**
	 * Linear search on the stored recipe id, which buildItem fills with the group's first property
	 * id. Returns null before getItems has built the list or when no row matches.
	 */
	public OverviewSliderRecipeListItem findItem(long id) {
		if(this.items == null) return null;
		
		Iterator<OverviewSliderRecipeListItem> iterator = items.iterator();
		while(iterator.hasNext()) {
			OverviewSliderRecipeListItem item = iterator.next();
			if(item.getRecipeId() == id) {
				return item;
			}
		}
		
		return null;
	}

	/**
	 * Once items is set, later calls return it unchanged and do not query db again, even if a
	 * different database is passed.
	 */
	public List getItems(RecipeDB db) {
		if(this.items == null) {
			List results = new ArrayList();
			
			List sliders = loadRecipeIdGroups();
			
			if(sliders.size() == 0) {
				this.items = results;
				return this.items;
			}
			
			Random random = Randoms.getRandom();
			
			Iterator<List> iterator = sliders.iterator();
			while(iterator.hasNext()) {
				List propertyIds = (List)iterator.next();
				
				results.add(buildItem(random, propertyIds, db));
			}
			
			this.items = results;
		}
		
		return this.items;
	}
	
	public final OverviewSliderRecipeListItem buildItem(Random random, List propertyIds, RecipeDB db) {
		OverviewSliderRecipeListItem item = new OverviewSliderRecipeListItem();
		
		// Defaults to 0 for an empty group, so the category lookup also gets 0.
		Long firstPropertyId = 0L;
		if(propertyIds.size() > 0) {
			firstPropertyId = (Long)propertyIds.get(0);
		}
		item.setRecipeId(firstPropertyId);
		
		PropertyCategory category = db.getPropertyCategory(firstPropertyId);
		if(category != null) {
			item.setTitle(category.getName());
		}

		List recipeIds = db.getRecipesForPropertyIds(Util.toLongArray(propertyIds), null, false);
		// The list is shuffled in place and becomes the row's sub-items, so the display order is
		// random for each build.
		Collections.shuffle(recipeIds, random);
		item.setSubItems(recipeIds);
		
		// Each recipe with a picture URL overwrites the subtitle, so the last such recipe in
		// shuffled order wins. With none, the subtitle stays unset.
		Iterator<Long> iterator = recipeIds.iterator();
		while(iterator.hasNext()) {
			Long recipeId = (Long)iterator.next();
			
			Recipe recipe = db.getRecipeByLegacyId(recipeId);
			if(recipe != null) {
				if(recipe.getPicture() != null && recipe.getPicture().getUrl() != null) {
					item.setSubtitle(recipe.getPicture().getUrl());
				}
			}
		}
		
		return item;
	}
	
	public final List loadRecipeIdGroups() {
		List sliderTypeHot = Util.loadIdsFromArrays(R.array.overview_slider_hot);
		List sliderTypeKids = Util.loadIdsFromArrays(R.array.overview_slider_kids);
		List sliderTypeNew = Util.loadIdsFromArrays(R.array.overview_slider_new);
		List sliderTypeSummer = Util.loadIdsFromArrays(R.array.overview_slider_summer);
		
		List results = new ArrayList();
		
		// Rows follow the fixed order hot, kids, new, summer, and an empty array adds no row.
		if(sliderTypeHot.size() > 0) {
			results.add(sliderTypeHot);
		}
		
		if(sliderTypeKids.size() > 0) {
			results.add(sliderTypeKids);
		}
		
		if(sliderTypeNew.size() > 0) {
			results.add(sliderTypeNew);
		}
		
		if(sliderTypeSummer.size() > 0) {
			results.add(sliderTypeSummer);
		}

		return results;
	}

	@Override
	public void reset() {
	}
	
}
