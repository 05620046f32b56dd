/*
 * Coordinates the user's shopping list through a lazily created shared instance: raw text items
 * and recipe entries are stored through the DB singleton, while recipe and ingredient data come
 * from a RecipeDB and a UserCoreDatabase looked up from Hilt on each use. mergeIngredients scales
 * each listed recipe's ingredient rows by its stored quantity and folds rows with the same
 * singular ingredient and unit names into one decorator. Recipe changes run the database step
 * first, then push the surviving ingredient names, set both sync flags and send a local broadcast,
 * while raw item edits only set the changed flag.
 */
package arla.activities.se.arla.android.util.user;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.models.user.UserShoppingListRawItem;
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe;
import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;
import arla.activities.se.arla.android.util.RateOurApp;
import arla.activities.se.arla.android.util.decorators.ShoppingListIngredientDecorator;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import dk.lorredor.recipecore.realmModels.Amount;
import dk.lorredor.recipecore.realmModels.AmountUnit;
import dk.lorredor.recipecore.realmModels.IngredientRow;
import dk.lorredor.recipecore.realmModels.Recipe;
import dk.lorredor.usercore.UserCoreDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingListUtils {

    public static ShoppingListUtils instance = null;
    /**
     * Set to true by raw item edits and clearShoppingList; only the constructor sets it to false,
     * and isChanged reports it.
     */
    public boolean changed;

    public static ShoppingListUtils getInstance() {
        if ( instance == null )
            instance = new ShoppingListUtils();

        return instance;
    }

    public ShoppingListUtils() {
        this.changed = false;
    }

    /**
     * Broadcasts locally that the shopping count changed.
     */
    public void broadcastShoppingCountChanged() {
        // Receivers must register for this exact action string with the same
        // LocalBroadcastManager; the intent carries no extras.
        Intent intent = new Intent( "LOCAL_BROADCAST_SHOPPING_COUNT_CHANGED" );
        LocalBroadcastManager.getInstance( App.getAppInstance() ).sendBroadcast( intent );
    }

    /**
     * Merges the ingredients from recipes in the shopping list
     */
    public Collection<ShoppingListIngredientDecorator> mergeIngredients( Map<Recipe, Float> outRecipeAmounts ) {
        // Fetched even when the caller supplies the recipe map, because the ingredient rows of
        // each recipe are always read from it.
        RecipeDB recipeDB = getRecipeDb();

        Map<Recipe, Float> recipeAmounts = outRecipeAmounts != null ? outRecipeAmounts : buildRecipeAmountMap( recipeDB ); // Go and fetch the actual recipes unless the caller supplied them
        // Insertion-ordered, so the result lists ingredients in the order they are first met,
        // following recipe order and then row order.
        Map<RecipeMapKey, ShoppingListIngredientDecorator> all = new LinkedHashMap<>();

        for ( Map.Entry<Recipe, Float> recipeAmount : recipeAmounts.entrySet() ) {
            // The scale from computeScale, which is 0 when no shopping list entry matched the
            // recipe.
            float multiplier = recipeAmount.getValue();

            List<IngredientRow> recipeIngredients = recipeDB.getIngredientRows( recipeAmount.getKey().getUid() );

            for ( IngredientRow currentIngredientRow : recipeIngredients ) {
                // Rows hidden from the shopping list never reach the merge.
                if ( !currentIngredientRow.getVisibleInShoppingList() ) {
                    continue;
                }

                AmountUnit amountUnit = currentIngredientRow.getAmountUnit() != null ? currentIngredientRow.getAmountUnit().getUnit() : null;

                // Rows lacking a unit, an ingredient or a singular unit name are dropped, so they
                // appear neither in the result nor among the names pushIngredientNames sends.
                if ( amountUnit == null || currentIngredientRow.getIngredient() == null || amountUnit.getNameSingular() == null ) {
                    continue;
                }

                // For example, milk in dl from two recipes lands under one key and is merged,
                // while milk in dl and milk in l stay two entries.
                RecipeMapKey key = new RecipeMapKey( currentIngredientRow.getIngredient().getNameSingular(), amountUnit.getNameSingular() );

                ShoppingListIngredientDecorator ingredient = all.get( key );

                // The first row for a key creates the decorator with its recipe's multiplier;
                // later rows add to it with their own multiplier.
                if ( ingredient == null ) {
                    all.put( key, new ShoppingListIngredientDecorator( currentIngredientRow, multiplier ) );
                } else {
                    ingredient.addIngredient( currentIngredientRow, multiplier );
                }
            }
        }

        // Returns the map's values view in insertion order.
        return all.values();
    }

    /**
     * Gets the shopping list items
     */
    public List getShoppingListItems() {
        return DB.getInstance().getShoppingListItems();
    }

    public final void pushIngredientNames() {
        // Passing null makes mergeIngredients rebuild the recipe map from the database, so the
        // names reflect whatever change the caller made just before.
        Collection<ShoppingListIngredientDecorator> ingredients = mergeIngredients( null );
        String[] ingredientNames = new String[ ingredients.size() ];
        int i = 0;
        for ( ShoppingListIngredientDecorator shoppingListIngredient : ingredients ) {
            ingredientNames[ i++ ] = shoppingListIngredient.getIngredientName();
        }
        // The list holds one name per merged ingredient; callers run this after changing the
        // recipe list, so names that came only from removed recipes are no longer in it.
        getUserCoreDatabase().deleteIngredientsNotIn( Arrays.asList( ingredientNames ) );
    }

    public void addItem( String item ) {
        // Items added through this method start unchecked.
        addRawItem( item, false );
    }

    public void addRawItem( String item, boolean isChecked ) {
        UserShoppingListRawItem raw = new UserShoppingListRawItem();
        raw.setRawText( item );
        raw.setChecked( isChecked );
        DB.getInstance().addShoppingListRawItem( raw );
        // Raw item edits only mark the instance changed; unlike recipe edits they set no sync
        // flags and send no broadcast.
        changed = true;
    }

    public void clearRecipes() {
        // Recipes are cleared before pushIngredientNames so that the merge sees the emptied list.
        DB.getInstance().clearShoppingListRecipes();
        pushIngredientNames();
        // Both flags are set to true here, as in removeRecipeAndRate and updateRecipeServings;
        // resetFirstFlag and resetSecondFlag each set one of them to false.
        DB.getInstance().setSyncFlags( true, true );
        broadcastShoppingCountChanged();
    }

    public void removeRecipe( long recipeId ) {
        removeRecipeAndRate( recipeId, true );
    }

    /**
     * Removes a recipe from the shopping list; when shouldRate is set, the removal also
     * counts as a rate-our-app interaction.
     */
    public void removeRecipeAndRate( long recipeId, boolean shouldRate ) {
        if ( shouldRate ) {
            // The interaction is recorded before the recipe is removed.
            RateOurApp.getInstance().recordSession();
        }
        DB.getInstance().removeShoppingListRecipe( recipeId );
        pushIngredientNames();
        DB.getInstance().setSyncFlags( true, true );
        broadcastShoppingCountChanged();
    }

    /**
     * Clear all objects
     */
    public void clearShoppingList() {
        // Unlike clearRecipes, this pushes no ingredient names, sets no sync flags and sends no
        // broadcast; it only marks the instance changed.
        DB.getInstance().clearShoppingList();
        changed = true;
    }

    public void removeRawItem( UserShoppingListRawItem raw ) {
        DB.getInstance().removeShoppingListRawItem( raw.getItemId() );
        changed = true;
    }

    public void updateRawItemChecked( UserShoppingListRawItem raw ) {
        // Passes the negation of the item's current checked value, so a checked item becomes
        // unchecked and an unchecked one becomes checked.
        DB.getInstance().setShoppingListRawItemChecked( raw, !raw.getChecked() );
        changed = true;
    }

    public Map<Recipe, Float> getRecipeAmounts() {
        return buildRecipeAmountMap( getRecipeDb() );
    }

    public final Map<Recipe, Float> buildRecipeAmountMap( RecipeDB recipeDB ) {
        Map<Recipe, Float> recipeAmounts = new LinkedHashMap<>();

        List<UserShoppingListRecipe> shoppingListRecipes = recipeDB.getShoppingListRecipes();

        List<Long> ids = new ArrayList<>();

        for ( UserShoppingListRecipe s : shoppingListRecipes ) {
            ids.add( s.getId() );
        }

        // Fetches the recipes for all listed ids in one call; the map is filled in the order this
        // list comes back, which sets the order of mergeIngredients' output.
        List<Recipe> recipes = recipeDB.getRecipesSorted( ids, true );

        // loop through the recipes to compute their scale
        for ( Recipe recipe : recipes ) {
            recipeAmounts.put( recipe, computeScale( recipe, shoppingListRecipes ) );
        }

        return recipeAmounts;
    }

    /**
     * Uses the first shopping list entry whose id equals the recipe's legacy id; a null or zero
     * quantity, or a recipe without an amount, gives 1, and with no matching entry the result
     * stays 0, so that recipe's ingredients are scaled to nothing.
     */
    public final float computeScale( Recipe recipe, List<UserShoppingListRecipe> shoppingListRecipes ) {
        // loop all recipes to find local values
        float multiplier = 0;
        for ( UserShoppingListRecipe shoppingListRecipe : shoppingListRecipes ) {
            // recipe equal and key ok
            if ( (shoppingListRecipe.getId() != null) && shoppingListRecipe.getId().equals( recipe.getLegacyId() ) ) {
                Amount recipeAmount = recipe.getAmount();
                Integer amount = shoppingListRecipe.getQuantity();
                // recipe adjusted
                if ( recipeAmount != null && amount != null && amount != 0 ) {
                    // Float division; for example, a recipe amount of 2 and a stored quantity of 3
                    // give 1.5.
                    multiplier = (float) (amount / recipeAmount.getValue());
                } else {
                    // no adjustment
                    multiplier = 1f;
                }
                break;
            }
        }
        return multiplier;
    }

    /**
     * Update servings for a recipe
     */
    public void updateRecipeServings( long id, int servings ) {
        // Changes the servings and sets both sync flags, but sends no broadcast and pushes no
        // ingredient names.
        DB.getInstance().updateRecipeServings( id, servings );
        DB.getInstance().setSyncFlags( true, true );
    }

    /**
     * Get number of rows in shopping list
     */
    public long getShoppingListCount() {
        return DB.getInstance().getShoppingListCount( getRecipeDb() );
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isSyncPending() {
        return DB.getInstance().isSyncPending();
    }

    public boolean isSyncRequired() {
        return DB.getInstance().isSyncRequired();
    }

    public void resetFirstFlag() {
        DB.getInstance().setSyncFlags( false, null );
    }

    public void resetSecondFlag() {
        DB.getInstance().setSyncFlags( null, false );
    }

    /**
     * Hilt entry point through which this class, which is not injected itself, reaches the
     * singleton-scoped RecipeDB and UserCoreDatabase bindings.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ShoppingListUtilsEntryPoint {
        RecipeDB recipeDatabase();

        UserCoreDatabase userCoreDatabase();
    }

    public final RecipeDB getRecipeDb() {
        // Resolves the entry point from the application on every call instead of caching it.
        ShoppingListUtilsEntryPoint entryPoint = EntryPointAccessors.fromApplication(
                App.getAppInstance(),
                ShoppingListUtilsEntryPoint.class
        );
        return entryPoint.recipeDatabase();
    }

    public final UserCoreDatabase getUserCoreDatabase() {
        ShoppingListUtilsEntryPoint entryPoint = EntryPointAccessors.fromApplication(
                App.getAppInstance(),
                ShoppingListUtilsEntryPoint.class
        );
        return entryPoint.userCoreDatabase();
    }

    /**
     * Merge key for mergeIngredients: two keys are equal when both their name and unit strings are
     * equal, and hashCode combines the same two fields, so equal keys land in the same bucket.
     */
    public static class RecipeMapKey {
        public final String name;
        public final String unit;

        public RecipeMapKey( String name, String unit ) {
            this.name = name;
            this.unit = unit;
        }

        @Override
        public boolean equals( Object o ) {
            if ( this == o ) return true;
            if ( o == null ) return false;
            // Exact class comparison means an instance of any subclass never equals a
            // RecipeMapKey.
            if ( getClass() != o.getClass() ) return false;
            RecipeMapKey recipeMapKey = (RecipeMapKey) o;

            if ( !name.equals( recipeMapKey.name ) ) return false;
            return unit.equals( recipeMapKey.unit );
        }

        @Override
        public int hashCode() {
            // Combines both fields with the multiplier 31, so swapping name and unit usually gives
            // a different hash.
            int result = 31 + name.hashCode();
            result = 31 * result + unit.hashCode();
            return result;
        }
    }
}
