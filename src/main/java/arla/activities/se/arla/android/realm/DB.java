/*
 * Opens and manages a set of separate Realm database files: bookmarks, last shown recipes,
 * ratings, shopping list, preferences, cached content, alarms, profile data, recipe state and
 * discovery swipes. Each file pairs a Realm module, which limits it to its own model classes, with
 * either a migration or deleteRealmIfMigrationNeeded. The singleton's init must run before any
 * accessor, because every config field is null until then and every accessor opens its Realm from
 * one of those configs. Public methods open the relevant Realm and run queries or transactions,
 * and the write work is done by the static helpers near the end. openCacheRealm and getAlarmRealm
 * recover from a file error by wiping the file through deleteRealm and opening it again.
 */
package arla.activities.se.arla.android.realm;

import android.content.Context;

import arla.activities.se.arla.android.models.alarms.Alarm;
import arla.activities.se.arla.android.models.alarms.AlarmPause;
import arla.activities.se.arla.android.models.daily_recipe.DailyRecipeCacheItem;
import arla.activities.se.arla.android.models.discovery.DiscoverySwipe;
import arla.activities.se.arla.android.models.interfaces.RealmId;
import arla.activities.se.arla.android.models.menus.WeeklyMenu;
import arla.activities.se.arla.android.models.menus.WeeklyMenuCacheWrapper;
import arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper;
import arla.activities.se.arla.android.models.menus.WeeklyMenuRecipe;
import arla.activities.se.arla.android.models.ratings.AverageRecipeRating;
import arla.activities.se.arla.android.models.ratings.AverageRecipeRatingCacheItem;
import arla.activities.se.arla.android.models.sup.SUPProfileResponse;
import arla.activities.se.arla.android.models.toplists.BestRated;
import arla.activities.se.arla.android.models.toplists.BestRatedCacheWrapper;
import arla.activities.se.arla.android.models.toplists.WeeklyMostRated;
import arla.activities.se.arla.android.models.toplists.WeeklyMostRatedCacheWrapper;
import arla.activities.se.arla.android.models.user.UserRecipeBookmark;
import arla.activities.se.arla.android.models.user.UserRecipeLastShown;
import arla.activities.se.arla.android.models.user.UserRecipeRating;
import arla.activities.se.arla.android.models.user.UserRecipeState;
import arla.activities.se.arla.android.models.user.UserShoppingListCheckedItem;
import arla.activities.se.arla.android.models.user.UserShoppingListRawItem;
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe;
import arla.activities.se.arla.android.models.user.UserShoppingListUpdateState;
import arla.activities.se.arla.android.models.user_prefs.UserPreferenceBool;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;
import arla.activities.se.arla.android.util.log.Log;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;
import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmFileException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.io.FilesKt;

/**
 * Holds one RealmConfiguration per database file and exposes typed read and write methods for
 * each, grouped by region.
 */
public class DB {


    /**
     * Limits the bookmark Realm to the UserRecipeBookmark class, so that file's schema holds
     * nothing else.
     */
    @RealmModule(classes = UserRecipeBookmark.class)
    public static class UserRecipeBookmarksModule {
        private UserRecipeBookmarksModule() {}
    }

    /**
     * Upgrades the bookmark file step by step to schema version 3, the version that bookmarkConfig
     * declares.
     */
    public static class UserRecipeBookmarkMigration implements RealmMigration {
        private UserRecipeBookmarkMigration() {}

        /**
         * The steps are cumulative. From version 1 both blocks run and add timestamp, isDeleted
         * and hasBeenSynced. From version 2 only the second block runs. Each new column is a
         * boxed, nullable type, so the existing rows read null, and the loops below replace null
         * with a concrete default.
         */
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            Log.debug("DB", "Migrating User Recipe Bookmarks from: " + oldVersion + " to " + newVersion);

            RealmSchema schema = realm.getSchema();

            // Rows that already existed get timestamp 0. They therefore sort after any bookmark
            // saved later, because bookmarkQuery orders by timestamp descending.
            if (oldVersion <= 1) {
                RealmObjectSchema bookmarks = schema.get("UserRecipeBookmark");
                if (bookmarks != null) {
                    bookmarks.addField("timestamp", Long.class);
                }

                RealmResults<DynamicRealmObject> all = realm.where("UserRecipeBookmark").isNull("timestamp").findAll();
                for (DynamicRealmObject obj : all) {
                    obj.setLong("timestamp", 0L);
                }
            }

            // Both flags start false on the old rows. A bookmark that existed before this version
            // therefore counts as not deleted and not yet synced, and getUnsyncedBookmarks will
            // pick it up.
            if (oldVersion <= 2) {
                RealmObjectSchema bookmarks = schema.get("UserRecipeBookmark");
                if (bookmarks != null) {
                    bookmarks.addField("isDeleted", Boolean.class);
                    bookmarks.addField("hasBeenSynced", Boolean.class);
                }

                RealmResults<DynamicRealmObject> all = realm.where("UserRecipeBookmark").isNull("isDeleted").findAll();
                for (DynamicRealmObject obj : all) {
                    obj.setBoolean("isDeleted", false);
                }

                all = realm.where("UserRecipeBookmark").isNull("hasBeenSynced").findAll();
                for (DynamicRealmObject obj : all) {
                    obj.setBoolean("hasBeenSynced", false);
                }
            }
        }
    }

    @RealmModule(classes = UserRecipeLastShown.class)
    public static class UserRecipeLastShownModule {
        private UserRecipeLastShownModule() {}
    }

    public static class UserRecipeLastShownMigration implements RealmMigration {
        private UserRecipeLastShownMigration() {}

        /**
         * Only logs the versions. The last-shown config is at schema version 1, so there is no
         * step to run.
         */
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            Log.debug("DB", "Migrating User Recipe Last Shown from: " + oldVersion + " to " + newVersion);
        }
    }

    @RealmModule(classes = UserRecipeRating.class)
    public static class UserRecipeRatingsModule {
        private UserRecipeRatingsModule() {}
    }

    public static class UserRecipeRatingMigration implements RealmMigration {
        private UserRecipeRatingMigration() {}

        /**
         * Runs only when coming from exactly version 1 to ratingConfig's version 2. It adds a
         * nullable Date timestamp column and backfills it.
         */
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            Log.debug("DB", "Migrating User Recipe Ratings from: " + oldVersion + " to " + newVersion);

            if (oldVersion == 1) {
                RealmSchema schema = realm.getSchema();
                RealmObjectSchema ratingSchema = schema.get(UserRecipeRating.TYPE_NAME);

                if (ratingSchema != null) {
                    ratingSchema.addField("timestamp", Date.class);
                }

                RealmResults<DynamicRealmObject> all = realm.where(UserRecipeRating.TYPE_NAME).isNull("timestamp").findAll();
                // A fresh Date is taken for each row, so the backfilled values can differ by a few
                // milliseconds. Each value is now minus 86,400,000 ms, which is 24 hours.
                for (DynamicRealmObject item : all) {
                    Date date = new Date();
                    // one day earlier than now
                    item.setDate("timestamp", new Date(date.getTime() - 86400000L));
                }
            }
        }
    }

    /**
     * Groups all four shopping-list classes in one file, so the recipes, raw items, checked items
     * and the update-state row share one Realm and one transaction scope.
     */
    @RealmModule(classes = {UserShoppingListRecipe.class, UserShoppingListRawItem.class, UserShoppingListCheckedItem.class, UserShoppingListUpdateState.class})
    public static class UserShoppingListModule {
        private UserShoppingListModule() {}
    }

    public static class UserShoppingListMigration implements RealmMigration {
        private UserShoppingListMigration() {}

        /**
         * Any file older than version 2 gains the UserShoppingListUpdateState class. It has a long
         * primary key id and two required boolean flags, which later feed isSyncPending and
         * isSyncRequired.
         */
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            Log.debug("DB", "Migrating User Shopping List from: " + oldVersion + " to " + newVersion);

            if (oldVersion < 2) {

                RealmSchema schema = realm.getSchema();
                schema.create("UserShoppingListUpdateState")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("hasUpdatedRecipesForBuySelf", boolean.class, FieldAttribute.REQUIRED)
                        .addField("hasUpdatedRecipesForDelivery", boolean.class, FieldAttribute.REQUIRED);

            }
        }
    }

    @RealmModule(classes = UserPreferenceBool.class)
    public static class UserPreferencesModule {
        private UserPreferencesModule() {}
    }

    /**
     * Puts every cached API payload class into one cache file. cacheConfig deletes and recreates
     * that file instead of migrating it, so all cached data is lost on any schema change.
     */
    @RealmModule(classes = {
            WeeklyMenuCacheWrapper.class, WeeklyMenuDataOuterWrapper.class, WeeklyMenu.class, WeeklyMenuRecipe.class,
            AverageRecipeRatingCacheItem.class, AverageRecipeRating.class, WeeklyMostRatedCacheWrapper.class, WeeklyMostRated.class,
            BestRatedCacheWrapper.class, BestRated.class,
            DailyRecipeCacheItem.class
    })
    public static class CacheModule {
        private CacheModule() {}
    }

    @RealmModule(classes = {
            Alarm.class, AlarmPause.class
    })
    public static class AlarmModule {
        private AlarmModule() {}
    }

    @RealmModule(classes = SUPProfileResponse.class)
    public static class SUPModule {
        private SUPModule() {}
    }

    public static class SUPMigration implements RealmMigration {
        private SUPMigration() {}

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            Log.debug("DB", "Migrating SUP from: " + oldVersion + " to " + newVersion);
        }
    }

    @RealmModule(classes = UserRecipeState.class)
    public static class RecipeStateModule {
        private RecipeStateModule() {}
    }

    @RealmModule(classes = DiscoverySwipe.class)
    public static class DiscoveryModule {
        private DiscoveryModule() {}
    }

    /**
     * Created lazily by getInstance. Construction does not call init, so the caller must still run
     * init once before any Realm is opened.
     */
    public static DB instance = null;

    public static DB getInstance() {
        if (instance == null) {
            instance = new DB();
        }

        return instance;
    }

    /**
     * Each config stays null until init assigns it. An accessor called before init passes null to
     * Realm.getInstance.
     */
    public RealmConfiguration bookmarkConfig = null;
    public RealmConfiguration lastShownConfig = null;
    public RealmConfiguration ratingConfig = null;
    public RealmConfiguration shoppingListConfig = null;
    public RealmConfiguration preferencesConfig = null;
    public RealmConfiguration cacheConfig = null;
    public RealmConfiguration alarmConfig = null;
    public RealmConfiguration supConfig = null;
    public RealmConfiguration recipeStateConfig = null;
    public RealmConfiguration discoveryConfig = null;

    /**
     * Sets up separate realms, each with its own module and migration.
     */
    public void init(Context context) {
        // Realm must be initialised with a Context before any RealmConfiguration.Builder is
        // created, so this call has to come first.
        Realm.init(context);

        // Every config sets compactOnLaunch, which lets Realm shrink the file when it is first
        // opened under its default rule. Every config also allows queries and writes on the UI
        // thread, so callers may use these methods from the main thread.
        this.bookmarkConfig = new RealmConfiguration.Builder()
                .name("user_recipe_bookmark.realm")
                .schemaVersion(3)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new UserRecipeBookmarksModule())
                .migration(new UserRecipeBookmarkMigration())
                .build();

        this.lastShownConfig = new RealmConfiguration.Builder()
                .name("user_recipe_last_shown.realm")
                .schemaVersion(1)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new UserRecipeLastShownModule())
                .migration(new UserRecipeLastShownMigration())
                .build();

        this.ratingConfig = new RealmConfiguration.Builder()
                .name("user_recipe_rating.realm")
                .schemaVersion(2)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new UserRecipeRatingsModule())
                .migration(new UserRecipeRatingMigration())
                .build();

        this.shoppingListConfig = new RealmConfiguration.Builder()
                .name("user_shopping_list.realm")
                .schemaVersion(2)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new UserShoppingListModule())
                .migration(new UserShoppingListMigration())
                .build();

        // deleteRealmIfMigrationNeeded means a schema change wipes the stored preferences instead
        // of migrating them. The cache, alarm and recipe-state configs follow the same rule.
        this.preferencesConfig = new RealmConfiguration.Builder()
                .name("user_preferences.realm")
                .schemaVersion(1)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new UserPreferencesModule())
                .deleteRealmIfMigrationNeeded()
                .build();

        this.cacheConfig = new RealmConfiguration.Builder()
                .name("cache.realm")
                .schemaVersion(2)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new CacheModule())
                .deleteRealmIfMigrationNeeded()
                .build();

        this.alarmConfig = new RealmConfiguration.Builder()
                .name("alarm.realm")
                .schemaVersion(1)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new AlarmModule())
                .deleteRealmIfMigrationNeeded()
                .build();

        this.supConfig = new RealmConfiguration.Builder()
                .name("sup_data.realm")
                .schemaVersion(1)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new SUPModule())
                .migration(new SUPMigration())
                .build();

        this.recipeStateConfig = new RealmConfiguration.Builder()
                .name("recipe_state.realm")
                .schemaVersion(1)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new RecipeStateModule())
                .deleteRealmIfMigrationNeeded()
                .build();

        // This config has neither a migration nor a delete-on-migration rule, so its schema is
        // expected to stay at version 1.
        this.discoveryConfig =  new RealmConfiguration.Builder()
                .name("discovery.realm")
                .schemaVersion(1)
                .compactOnLaunch()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .modules(new DiscoveryModule())
                .build();
    }

    /**
     * Thin wrapper over Realm.getInstance. Every typed accessor goes through it, and each caller
     * owns the Realm it receives.
     */
    public final Realm openRealm(RealmConfiguration config) {
        Realm realm = Realm.getInstance(config);

        return realm;
    }

    public Realm getUserRecipeBookmarkRealm() {
        return openRealm(bookmarkConfig);
    }

    public Realm getUserRecipeLastShownRealm() {
        return openRealm(lastShownConfig);
    }

    public Realm getUserRecipeRatingRealm() {
        return openRealm(ratingConfig);
    }

    public Realm getUserShoppingListRealm() {
        return openRealm(shoppingListConfig);
    }

    public Realm getUserPreferencesRealm() {
        return openRealm(preferencesConfig);
    }

    /**
     * Opens the cache Realm. On a RealmFileException it logs the error, deletes the cache file
     * with deleteRealm and tries once more. If the second open also throws, the exception reaches
     * the caller.
     */
    public final Realm openCacheRealm() {
        try {
            return openRealm(cacheConfig);
        } catch (RealmFileException e) {
            Log.error("DB", e);

            deleteRealm(cacheConfig);

            return openRealm(cacheConfig);
        }
    }

    /**
     * Uses the same open, delete and retry-once recovery as openCacheRealm, but for the alarm
     * file.
     */
    public Realm getAlarmRealm() {

        try {
            return openRealm(alarmConfig);
        } catch (RealmFileException e) {
            Log.error("DB", e);

            deleteRealm(alarmConfig);

            return openRealm(alarmConfig);
        }
    }

    public final Realm openSupRealm() {
        return openRealm(supConfig);
    }

    public Realm getRecipeStateRealm() {
        return openRealm(recipeStateConfig);
    }

    public Realm getDiscoveryRealm() { return openRealm(this.discoveryConfig); }

    // region User Recipe Bookmarks (No Sync)

    public List toIds(List objects) {
        // Casts each element to RealmId and collects getId() in order. An empty list gives an
        // empty list, and an element that is not a RealmId throws ClassCastException.
        List list = new ArrayList<>();

        for (RealmId object : (List<RealmId>) objects) {
            list.add(object.getId());
        }

        return list;
    }

    /**
     * @return all non-deleted bookmarks, newest first
     */
    public List<RealmId> getUserRecipeBookmarksRaw() {
        // The first false requests the timestamp sort and the second false leaves out bookmarks
        // flagged isDeleted.
        return bookmarkQuery(false, false).findAll();
    }

    /**
     * Takes the ids of the non-deleted bookmarks without sorting them, asks RecipeDB for those
     * recipes and returns how many it gives back. Nothing is written, and a bookmarked id for
     * which RecipeDB returns no recipe is not counted.
     */
    public long insertBookmark(RecipeDB recipeDB) {
        List recipeIds = toIds(bookmarkQuery(true, false).findAll());
        List recipes = recipeDB.getRecipesSorted(recipeIds, false);

        return recipes.size();
    }

    /**
     * Both flags are negative: isUnsorted=false adds the ordering and includeDeleted=false adds
     * the isDeleted filter. Ties on timestamp fall back to id descending, so two bookmarks with
     * the backfilled timestamp 0 and ids 5 and 9 come out as 9 then 5.
     */
    public final RealmQuery bookmarkQuery(boolean isUnsorted, boolean includeDeleted) {
        RealmQuery query = getUserRecipeBookmarkRealm().where(UserRecipeBookmark.class);

        if (includeDeleted == false) {
            query = query.equalTo("isDeleted", false);
        }

        if (isUnsorted == false) {
            query = query.sort("timestamp", Sort.DESCENDING, "id", Sort.DESCENDING);
        }

        return query;
    }

    /**
     * Matches on the id field. findFirst returns null when no row matches, or when the only match
     * is soft-deleted and includeDeleted is false.
     */
    public UserRecipeBookmark findBookmark(long recipeId, boolean includeDeleted) {
        RealmQuery query = getUserRecipeBookmarkRealm().where(UserRecipeBookmark.class).equalTo("id", recipeId);

        if (includeDeleted == false) {
            query = query.equalTo("isDeleted", false);
        }

        return (UserRecipeBookmark)query.findFirst();
    }

    /**
     * @return true if the given recipe has been bookmarked
     */
    public boolean isBookmarked(long recipeId) {
        // Soft-deleted bookmarks count as not bookmarked here.
        UserRecipeBookmark bookmark = findBookmark(recipeId, false);
        boolean isBookmarked = bookmark != null;

        return isBookmarked;
    }

    /**
     * Save a recipe to the user's bookmarks
     */
    public void saveBookmark(UserRecipeBookmark bookmark) {
        // copyToRealmOrUpdate inside the transaction inserts a new row or overwrites the existing
        // one with the same primary key.
        getUserRecipeBookmarkRealm().executeTransaction((realm) -> {
            putBookmark(bookmark, realm);
        });
    }

    /**
     * Remove a recipe from the user's bookmarks
     */
    public void deleteBookmark(long recipeId) {
        // Removes every row whose id matches, with no isDeleted soft flag set first, so
        // getDeletedUnsyncedBookmarks will not report this removal.
        getUserRecipeBookmarkRealm().executeTransaction((realm) -> {
            deleteBookmarkById(recipeId, realm);
        });

    }

    // endregion

    // region User Recipe Bookmarks (With Sync)

    public List getUnsyncedBookmarks() {
        // Returns the managed results themselves, not ids. They stay valid only while this Realm
        // instance is open.
        return getUserRecipeBookmarkRealm()
                .where(UserRecipeBookmark.class)
                .equalTo("isDeleted", false)
                .equalTo("hasBeenSynced", false)
                .findAll();
    }

    /**
     * Unlike getUnsyncedBookmarks, this turns the soft-deleted, unsynced rows into their ids
     * through toIds.
     */
    public List getDeletedUnsyncedBookmarks() {
        List realmResults = getUserRecipeBookmarkRealm()
                .where(UserRecipeBookmark.class)
                .equalTo("isDeleted", true)
                .equalTo("hasBeenSynced", false)
                .findAll();

        return toIds(realmResults);
    }

    /**
     * Runs resetBookmarkFlags in one transaction, which marks every stored bookmark, deleted or
     * not, as not synced.
     */
    public void resetAllBookmarkFlags() {
        getUserRecipeBookmarkRealm().executeTransaction((realm) -> {
            resetBookmarkFlags(realm);
        });
    }

    /**
     * Runs deleteSyncedBookmarks, which removes every row whose hasBeenSynced is true, rather than
     * setting any flag.
     */
    public void markBookmarksSynced() {
        getUserRecipeBookmarkRealm().executeTransaction((realm) -> {
            deleteSyncedBookmarks(realm);
        });
    }

    public void deleteAllBookmarks() {
        getUserRecipeBookmarkRealm().executeTransaction((realm) -> {
            deleteBookmarks(realm);
        });
    }

    // endregion

    // region User Discovery Swipes, migrated into the bookmark db
    public void migrateDiscoverySwipes() {
        // Copies every discovery swipe into a new unmanaged bookmark and then writes them all to
        // the bookmark Realm in one transaction. The discovery Realm itself is left unchanged.
        List swipedRecipes = new ArrayList<>();

        Realm swipesRealm = getDiscoveryRealm();
        try {
            // The values are read while the swipes Realm is still open and copied into unmanaged
            // objects, so the list stays usable after the finally block closes that Realm.
            for (DiscoverySwipe swipe : (RealmResults<DiscoverySwipe>) swipesRealm.where(DiscoverySwipe.class).findAll()) {
                UserRecipeBookmark bookmark = new UserRecipeBookmark();
                bookmark.setRecipeId(swipe.getRecipeId());

                // The bookmark id comes from the wall clock at the moment each swipe is processed.
                long t = System.currentTimeMillis();
                bookmark.setBookmarkId(t);
                bookmark.setIsSynced(false); // Have not been synced, so need to set that flag directly.

                swipedRecipes.add(bookmark);
            }
        } finally {
            if (swipesRealm != null) swipesRealm.close();
        }

        // With no swipes, the bookmark Realm is never opened.
        if (swipedRecipes.isEmpty()) {
            return;
        }

        Realm realm = getUserRecipeBookmarkRealm();
        try {
            // insertOrUpdate writes the whole list in one call, and rows whose primary key already
            // exists are overwritten.
            realm.executeTransaction((r) -> { insertBookmarks(swipedRecipes, r); });
        } finally {
            if (realm != null) realm.close();
        }
    }

    // endregion

    // region User Recipe Last Shown

    /**
     * @return query of last shown recipes, newest first unless unsorted
     */
    public final RealmQuery lastShownQuery(boolean isUnsorted) {
        RealmQuery query = getUserRecipeLastShownRealm().where(UserRecipeLastShown.class);

        // With isUnsorted true no ordering is applied. getLastShownRecipeIds asks for newest first.
        if (isUnsorted == false) {
            query = query.sort("timestamp", Sort.DESCENDING);
        }

        return query;
    }

    /**
     * Returns the managed last-shown records newest first, not bare ids. Each element is typed as
     * a RealmId, so toIds can turn the list into ids.
     */
    public List<RealmId> getLastShownRecipeIds() {
        return lastShownQuery(false).findAll();
    }

    // endregion

    // region User Shopping List Recipes

    /**
     * @return all saved shopping list recipe ids
     */
    public List<Long> getShoppingListRecipes() {
        // Returns the stored recipe ids in Realm's natural order, since no sort is applied.
        return toIds(getUserShoppingListRealm().where(UserShoppingListRecipe.class).findAll());
    }

    /**
     * Counts only the saved recipe ids for which RecipeDB.getRecipesSorted returns a recipe. This
     * mirrors insertBookmark, but reads the shopping-list recipes.
     */
    public long getShoppingListCount(RecipeDB recipeDB) {
        List recipeIds = toIds(getUserShoppingListRealm().where(UserShoppingListRecipe.class).findAll());
        List recipes = recipeDB.getRecipesSorted(recipeIds, false);

        return recipes.size();
    }

    /**
     * Returns null when that recipe id is not on the shopping list.
     */
    public UserShoppingListRecipe getShoppingListRecipe(long recipeId) {
        return (UserShoppingListRecipe) getUserShoppingListRealm()
                .where(UserShoppingListRecipe.class)
                .equalTo("id", recipeId)
                .findFirst();
    }

    /**
     * Opens the Realm, runs the update in a transaction and closes this instance in finally, even
     * if the transaction throws.
     */
    public void updateRecipeServings(long recipeId, int servings) {
        Realm realm = getUserShoppingListRealm();

        try {
            realm.executeTransaction((r) -> {
                applyRecipeServings(recipeId, servings, r);
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Does nothing when the recipe is not on the list. Otherwise it sets the new quantity and
     * writes the object back through r, which must be inside a transaction.
     */
    public final void applyRecipeServings(long recipeId, int servings, Realm r) {
        // getShoppingListRecipe opens its own shopping-list Realm handle for the lookup instead of
        // querying r.
        UserShoppingListRecipe recipe = getShoppingListRecipe(recipeId);
        if (recipe != null) {
            recipe.setQuantity(servings);
            r.copyToRealmOrUpdate(recipe);
        }
    }

    /**
     * Remove a recipe from the shopping list
     */
    public void removeShoppingListRecipe(long recipeId) {
        // Deletes every row with that id. An unknown id deletes nothing and raises no error.
        getUserShoppingListRealm().executeTransaction((r) -> {
            deleteShoppingListRecipeById(recipeId, r);
        });
    }

    public void clearShoppingListRecipes() {
        getUserShoppingListRealm().executeTransaction((realm) -> {
            deleteShoppingListRecipes(realm);
        });
    }

    // endregion

    // region User Shopping List Raw

    public void addShoppingListRawItem(UserShoppingListRawItem item) {
        // saveShoppingListItemWithId replaces any id already on the item, so this always adds a
        // new row and never updates an existing one.
        getUserShoppingListRealm().executeTransaction((realm) -> {
            saveShoppingListItemWithId(item, realm);
        });
    }

    /**
     * Sorted by id ascending. Ids are handed out as max plus one, so this is insertion order.
     */
    public List getShoppingListItems() {
        return getUserShoppingListRealm().where(UserShoppingListRawItem.class).sort("id").findAll();
    }

    public void clearShoppingList() {
        getUserShoppingListRealm().executeTransaction((realm) -> {
            deleteShoppingListRawItems(realm);
        });
    }

    public void removeShoppingListRawItem(long id) {
        getUserShoppingListRealm().executeTransaction((realm) -> {
            deleteShoppingListRawItemById(id, realm);
        });
    }
    /**
     * The flag is set on rawItem inside the transaction and then written back with
     * copyToRealmOrUpdate, which matches the stored row by its primary key.
     */
    public void setShoppingListRawItemChecked(UserShoppingListRawItem rawItem, boolean checked) {
        getUserShoppingListRealm().executeTransaction((realm) -> {
            setRawItemChecked(rawItem, checked, realm);
        });
    }

    // endregion

    // region User Shopping List Update State

    public boolean isSyncPending() {
        // The Realm opened here is closed in finally, so the state row is read into a plain
        // boolean before returning.
        Realm realm = getUserShoppingListRealm();

        try {
            // There is at most one state row in practice, because applyShoppingListState only
            // creates one when none exists. This returns the buy-yourself flag.
            UserShoppingListUpdateState state = realm.where(UserShoppingListUpdateState.class).findFirst();
            if (state != null) {
                return state.getHasUpdatedRecipesForBuySelf();
            }
        } finally {
            if (realm != null) realm.close();
        }

        // No state row yet, for example before setSyncFlags has ever run, reads as false.
        return false;
    }

    /**
     * Same lookup as isSyncPending, but returns the delivery flag.
     */
    public boolean isSyncRequired() {
        Realm realm = getUserShoppingListRealm();

        try {
            UserShoppingListUpdateState state = realm.where(UserShoppingListUpdateState.class).findFirst();
            if (state != null) {
                return state.getHasUpdatedRecipesForDelivery();
            }
        } finally {
            if (realm != null) realm.close();
        }

        return false;
    }

    /**
     * A null argument leaves that flag unchanged. For example, setSyncFlags(true, null) sets only
     * the buy-yourself flag and keeps the delivery flag as stored.
     */
    public void setSyncFlags(Boolean hasUpdatedRecipesForBuySelf, Boolean hasUpdatedForDelivery) {
        Realm realm = getUserShoppingListRealm();

        try {
            // The outer realm instance is passed as the first argument, so the helper queries the
            // same instance whose transaction is running.
            realm.executeTransaction((r) -> {
                applyShoppingListState(realm, hasUpdatedRecipesForBuySelf, hasUpdatedForDelivery, r);
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    // endregion

    // region User Preferences

    public void setPreference(UserPreferenceBool preference, boolean value) {
        // Sets the value on the given object and then upserts it, which inserts the preference row
        // on its first save.
        getUserPreferencesRealm().executeTransaction((realm) -> {
            setPreferenceValue(preference, value, realm);
        });
    }

    /**
     * Returns null when the preference has never been saved.
     */
    public UserPreferenceBool getPreference(long preferenceId) {
        return (UserPreferenceBool) getUserPreferencesRealm().where(UserPreferenceBool.class).equalTo("id", preferenceId).findFirst();
    }

    // endregion

    // region Weekly menu Cache

    public void saveWeeklyMenu(WeeklyMenuCacheWrapper cacheItem) {
        // copyToRealmOrUpdate replaces the stored wrapper that has the same primary key.
        // getWeeklyMenuCache then reads the first wrapper stored.
        openCacheRealm().executeTransaction((realm) -> {
            saveWeeklyMenuCache(cacheItem, realm);
        });
    }

    /**
     * Returns null when nothing is cached yet, or when the cache file was just recreated after an
     * error or a schema change.
     */
    public WeeklyMenuCacheWrapper getWeeklyMenuCache() {
        return openCacheRealm().where(WeeklyMenuCacheWrapper.class).findFirst();
    }

    // endregion

    // region Daily recipe cache
    public void saveDailyRecipe(DailyRecipeCacheItem cacheItem) {
        // Follows the same upsert pattern as the weekly menu cache.
        openCacheRealm().executeTransaction((realm) -> {
            saveDailyRecipeCache(cacheItem, realm);
        });
    }

    /**
     * Returns null until a daily recipe has been saved.
     */
    public DailyRecipeCacheItem getDailyRecipeCache() {
        return openCacheRealm().where(DailyRecipeCacheItem.class).findFirst();
    }


    // endregion

    // region Weekly most rated cache

    public void saveWeeklyMostRated(WeeklyMostRatedCacheWrapper cacheItem) {
        // Upserts the top-list wrapper in the shared cache file.
        openCacheRealm().executeTransaction((realm) -> {
            saveWeeklyMostRatedCache(cacheItem, realm);
        });
    }

    /**
     * Returns null when no weekly most-rated list is cached.
     */
    public WeeklyMostRatedCacheWrapper getWeeklyMostRatedCache() {
        return openCacheRealm().where(WeeklyMostRatedCacheWrapper.class).findFirst();
    }

    // endregion

    // region Best rated cache

    public void saveBestRated(BestRatedCacheWrapper cacheItem) {
        // Upserts the best-rated wrapper in the same cache file.
        openCacheRealm().executeTransaction((realm) -> {
            saveBestRatedCache(cacheItem, realm);
        });
    }

    /**
     * Returns null when no best-rated list is cached.
     */
    public BestRatedCacheWrapper getBestRatedCache() {
        return openCacheRealm().where(BestRatedCacheWrapper.class).findFirst();
    }

    // endregion

    // Alarm

    public Alarm getAlarmByRecipeId(long recipeId) {
        // Goes through getAlarmRealm, so an unreadable alarm file is wiped and reopened before the
        // query runs. Returns null when no alarm has that recipeId.
        return getAlarmRealm()
                .where(Alarm.class)
                .equalTo("recipeId", recipeId)
                .findFirst();
    }

    // endregion

    // region Helpers

    public static void applyShoppingListState(Realm realm, Boolean hasUpdatedRecipesForBuySelf, Boolean hasUpdatedForDelivery, Realm r) {
        // Must run inside a write transaction on realm, because it may create the state row and
        // then change its fields.
        UserShoppingListUpdateState state = realm.where(UserShoppingListUpdateState.class).findFirst();
        // The first call creates the single state row from a new UserShoppingListUpdateState, and
        // later calls reuse that row.
        if (state == null) {
            state = realm.copyToRealm(new UserShoppingListUpdateState());
        }

        // The boxed Boolean parameters let null mean that the field is left as it is.
        if (hasUpdatedRecipesForBuySelf != null) {
            state.setHasUpdatedRecipesForBuySelf(hasUpdatedRecipesForBuySelf);
        }

        if (hasUpdatedForDelivery != null) {
            state.setHasUpdatedRecipesForDelivery(hasUpdatedForDelivery);
        }
    }

    /**
     * Sets the field on the passed object before copying it, so the stored row takes the new
     * checked value.
     */
    public static void setRawItemChecked(UserShoppingListRawItem rawItem, boolean isChecked, Realm r) {
        rawItem.setChecked(isChecked);
        r.copyToRealmOrUpdate(rawItem);
    }

    public static void setPreferenceValue(UserPreferenceBool preference, boolean value, Realm r) {
        preference.setBoolValue(value);
        r.copyToRealmOrUpdate(preference);
    }

    /**
     * Matches every row with that id and deletes them in one call. It must run inside a
     * transaction.
     */
    public static void deleteShoppingListRecipeById(long recipeId, Realm r) {
        r.where(UserShoppingListRecipe.class).equalTo("id", recipeId).findAll().deleteAllFromRealm();
    }

    public static void deleteShoppingListRawItemById(long itemId, Realm r) {
        r.where(UserShoppingListRawItem.class).equalTo("id", itemId).findAll().deleteAllFromRealm();
    }

    /**
     * Removes the bookmark row outright, with no soft delete.
     */
    public static void deleteBookmarkById(long recipeId, Realm r) {
        r.where(UserRecipeBookmark.class).equalTo("id", recipeId).findAll().deleteAllFromRealm();
    }

    public static void deleteShoppingListRecipes(Realm r) {
        r.where(UserShoppingListRecipe.class).findAll().deleteAllFromRealm();
    }

    /**
     * Deletes every row whose hasBeenSynced is true. Unsynced rows, whether deleted or not, stay
     * in place.
     */
    public static void deleteSyncedBookmarks(Realm r) {
        r.where(UserRecipeBookmark.class).equalTo("hasBeenSynced", true).findAll().deleteAllFromRealm();
    }

    public static void deleteShoppingListRawItems(Realm r) {
        r.where(UserShoppingListRawItem.class).findAll().deleteAllFromRealm();
    }

    /**
     * Deletes every bookmark row, whatever its flags.
     */
    public static void deleteBookmarks(Realm r) {
        r.where(UserRecipeBookmark.class).findAll().deleteAllFromRealm();
    }

    /**
     * Writes the whole list with insertOrUpdate, so existing primary keys are overwritten.
     */
    public static void insertBookmarks(List bookmarks, Realm r) {
        r.insertOrUpdate(bookmarks);
    }

    /**
     * The id is assigned inside the same transaction as the write, so the max lookup and the
     * insert see the same data.
     */
    public final void saveShoppingListItemWithId(UserShoppingListRawItem item, Realm r) {
        item.setItemId(nextShoppingItemId(r));
        r.copyToRealmOrUpdate(item);
    }

    /**
     * Uses the current largest id plus one, and max returns null when the table is empty. For
     * example, stored ids 0, 3 and 7 give 8, and an empty table gives 0. Ids in gaps left by
     * deletions are never reused.
     */
    public final long nextShoppingItemId(Realm r) {
        Number currentIdNum = r.where(UserShoppingListRawItem.class).max("id");
        long nextId;
        if (currentIdNum != null) {
            nextId = currentIdNum.longValue() + 1;
        } else {
            nextId = 0;
        }

        return nextId;
    }

    /**
     * Walks every bookmark, including soft-deleted ones, so all of them will be sent again on the
     * next sync.
     */
    public static void resetBookmarkFlags(Realm r) {
        RealmResults<UserRecipeBookmark> bookmarks = r.where(UserRecipeBookmark.class).findAll();
        for (UserRecipeBookmark bookmark : bookmarks) {
            bookmark.setIsSynced(false);
            r.copyToRealmOrUpdate(bookmark);
        }
    }

    /**
     * Inserts a new bookmark or overwrites the one with the same primary key.
     */
    public static void putBookmark(UserRecipeBookmark bookmark, Realm r) {
        r.copyToRealmOrUpdate(bookmark);
    }

    /**
     * Removes every stored profile. It must run inside a transaction on the profile Realm.
     */
    public static void deleteAllSupProfiles(Realm r) {
        r.where(SUPProfileResponse.class).findAll().deleteAllFromRealm();
    }

    // endregion

    // region Sup profile
    public void saveSupProfile(SUPProfileResponse supProfileResponse) {
        // Upserts the profile. getSupProfile returns the first stored one.
        openSupRealm().executeTransaction((realm) -> {
            writeSupProfile(supProfileResponse, realm);
        });
    }

    /**
     * Returns null when no profile is stored.
     */
    public SUPProfileResponse getSupProfile() {
        return openSupRealm().where(SUPProfileResponse.class).findFirst();
    }

    /**
     * Runs deleteAllSupProfiles in one transaction, which empties the profile table.
     */
    public void clearSupProfiles() {
        openSupRealm().executeTransaction((realm) -> {
            deleteAllSupProfiles(realm);
        });
    }

    // endregion


    // region Helpers

    public static void writeSupProfile(SUPProfileResponse p, Realm r) {
        // Inserts or overwrites by primary key. The cache helpers below work the same way for
        // their wrapper types.
        r.copyToRealmOrUpdate(p);
    }

    public static void saveDailyRecipeCache(DailyRecipeCacheItem i, Realm r) {
        r.copyToRealmOrUpdate(i);
    }

    public static void saveWeeklyMenuCache(WeeklyMenuCacheWrapper w, Realm r) {
        r.copyToRealmOrUpdate(w);
    }

    public static void saveWeeklyMostRatedCache(WeeklyMostRatedCacheWrapper w, Realm r) {
        r.copyToRealmOrUpdate(w);
    }

    public static void saveBestRatedCache(BestRatedCacheWrapper b, Realm r) {
        r.copyToRealmOrUpdate(b);
    }

    // endregion

    // region File helpers

    public final boolean deleteRealm(RealmConfiguration config) {
        // First lets Realm delete the file and its companion files. If that fails or throws, it
        // removes the known files by hand.
        boolean deleted = false;

        try {
            // Realm.deleteRealm throws IllegalStateException while an instance of this Realm is
            // still open. The exception is logged and the manual route is tried next.
            deleted = Realm.deleteRealm(config);
        } catch (Exception e) {
            Log.error("DB", e);
        }

        if (deleted == false) {
            try {
                // For cacheConfig, the files are cache.realm, cache.realm.note, cache.realm.lock
                // and the cache.realm.management folder, all in the Realm directory.
                String realmPath = config.getPath();
                File realmFolder = config.getRealmDirectory();
                String realmName = config.getRealmFileName();
                File managementFolder = new File(realmFolder, realmName + ".management");
                File realmFile = new File(realmPath);
                File noteFile = new File(realmPath + ".note");
                File lockFile = new File(realmPath + ".lock");

                // Only the main file's deletion decides the result. The management folder, note
                // file and lock file are removed on a best-effort basis.
                boolean realmFileDeleted = realmFile.delete();
                FilesKt.deleteRecursively(managementFolder);
                noteFile.delete();
                lockFile.delete();
                deleted = realmFileDeleted;

            } catch (Exception e) {
                Log.error("DB", e);
            }
        }

        // True means the main data file is gone, so the next open creates a fresh, empty Realm.
        return deleted;
    }

    // endregion
}
