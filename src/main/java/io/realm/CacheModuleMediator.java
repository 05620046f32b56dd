/*
 * Routes Realm's per-class operations for a fixed set of eleven cache model classes (top lists,
 * ratings, weekly menus and daily recipes) to the proxy class that matches each one. Most methods
 * take a model class or its simple name and test it against each registered class in the same
 * fixed order. On a match they either forward to that proxy's static method or return a constant,
 * and anything unmatched ends in getMissingProxyClassException. The registered set, the schema map
 * and every branch chain must list the same classes, so adding a model means adding a branch to
 * each of them. The only shared state is the static immutable class set; instances hold no fields.
 */
package io.realm;

import arla.activities.se.arla.android.models.daily_recipe.DailyRecipeCacheItem;
import arla.activities.se.arla.android.models.menus.WeeklyMenu;
import arla.activities.se.arla.android.models.menus.WeeklyMenuCacheWrapper;
import arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper;
import arla.activities.se.arla.android.models.menus.WeeklyMenuRecipe;
import arla.activities.se.arla.android.models.ratings.AverageRecipeRating;
import arla.activities.se.arla.android.models.ratings.AverageRecipeRatingCacheItem;
import arla.activities.se.arla.android.models.toplists.BestRated;
import arla.activities.se.arla.android.models.toplists.BestRatedCacheWrapper;
import arla.activities.se.arla.android.models.toplists.WeeklyMostRated;
import arla.activities.se.arla.android.models.toplists.WeeklyMostRatedCacheWrapper;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marked as a Realm module and kept free of instance fields, so every instance of this mediator
 * behaves the same and can be created with the no-argument constructor.
 */
@RealmModule
class CacheModuleMediator extends RealmProxyMediator {

    /**
     * The classes this mediator serves, published as a read-only view. Every class here needs a
     * matching branch in each dispatch method. A class added here without one would pass this set
     * but fall through to getMissingProxyClassException at runtime.
     */
    public static final Set<Class<? extends RealmModel>> registeredModelClasses;
    static {
        // A capacity of 11 matches the eleven entries. HashMap rounds it up to 16 buckets with a
        // threshold of 12, so all eleven adds happen without a resize.
        Set<Class<? extends RealmModel>> set = new HashSet<>(11);
        set.add(WeeklyMostRatedCacheWrapper.class);
        set.add(WeeklyMostRated.class);
        set.add(BestRatedCacheWrapper.class);
        set.add(BestRated.class);
        set.add(AverageRecipeRatingCacheItem.class);
        set.add(AverageRecipeRating.class);
        set.add(WeeklyMenuRecipe.class);
        set.add(WeeklyMenuDataOuterWrapper.class);
        set.add(WeeklyMenuCacheWrapper.class);
        set.add(WeeklyMenu.class);
        set.add(DailyRecipeCacheItem.class);
        // Only the unmodifiable wrapper escapes this block and the local set has no other
        // reference, so neither callers nor getModelClasses can change the registered classes
        // later.
        registeredModelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Keeps no state; every answer comes from the static set or from the fixed branches below.
     */
    public CacheModuleMediator() {}

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(11);
        map.put(WeeklyMostRatedCacheWrapper.class, arla_activities_se_arla_android_models_toplists_WeeklyMostRatedCacheWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeeklyMostRated.class, arla_activities_se_arla_android_models_toplists_WeeklyMostRatedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BestRatedCacheWrapper.class, arla_activities_se_arla_android_models_toplists_BestRatedCacheWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BestRated.class, arla_activities_se_arla_android_models_toplists_BestRatedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AverageRecipeRatingCacheItem.class, arla_activities_se_arla_android_models_ratings_AverageRecipeRatingCacheItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AverageRecipeRating.class, arla_activities_se_arla_android_models_ratings_AverageRecipeRatingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeeklyMenuRecipe.class, arla_activities_se_arla_android_models_menus_WeeklyMenuRecipeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeeklyMenuDataOuterWrapper.class, arla_activities_se_arla_android_models_menus_WeeklyMenuDataOuterWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeeklyMenuCacheWrapper.class, arla_activities_se_arla_android_models_menus_WeeklyMenuCacheWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WeeklyMenu.class, arla_activities_se_arla_android_models_menus_WeeklyMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DailyRecipeCacheItem.class, arla_activities_se_arla_android_models_daily_recipe_DailyRecipeCacheItemRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself rather than a copy. Any attempt to add or
        // remove a class through it throws UnsupportedOperationException.
        return registeredModelClasses;
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E obj, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();
        if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.toplists.WeeklyMostRatedCacheWrapper");
        } else if (clazz.equals(WeeklyMostRated.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.toplists.WeeklyMostRated");
        } else if (clazz.equals(BestRatedCacheWrapper.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.toplists.BestRatedCacheWrapper");
        } else if (clazz.equals(BestRated.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.toplists.BestRated");
        } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.ratings.AverageRecipeRatingCacheItem");
        } else if (clazz.equals(AverageRecipeRating.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.ratings.AverageRecipeRating");
        } else if (clazz.equals(WeeklyMenuRecipe.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.menus.WeeklyMenuRecipe");
        } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper");
        } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.menus.WeeklyMenuCacheWrapper");
        } else if (clazz.equals(WeeklyMenu.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.menus.WeeklyMenu");
        } else if (clazz.equals(DailyRecipeCacheItem.class)) {
            throw getNotEmbeddedClassException("arla.activities.se.arla.android.models.daily_recipe.DailyRecipeCacheItem");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass()
            : (Class<E>) obj.getClass();

        // Branches test exact class equality, not assignability, so the superclass step above is
        // what lets an already managed proxy object be matched to its model class here.
        if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_toplists_WeeklyMostRatedCacheWrapperRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_toplists_WeeklyMostRatedCacheWrapperRealmProxy.WeeklyMostRatedCacheWrapperColumnInfo) realm.getSchema().getColumnInfo(WeeklyMostRatedCacheWrapper.class), (WeeklyMostRatedCacheWrapper) obj, update, cache, flags));
        } else if (clazz.equals(WeeklyMostRated.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_toplists_WeeklyMostRatedRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_toplists_WeeklyMostRatedRealmProxy.WeeklyMostRatedColumnInfo) realm.getSchema().getColumnInfo(WeeklyMostRated.class), (WeeklyMostRated) obj, update, cache, flags));
        } else if (clazz.equals(BestRatedCacheWrapper.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_toplists_BestRatedCacheWrapperRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_toplists_BestRatedCacheWrapperRealmProxy.BestRatedCacheWrapperColumnInfo) realm.getSchema().getColumnInfo(BestRatedCacheWrapper.class), (BestRatedCacheWrapper) obj, update, cache, flags));
        } else if (clazz.equals(BestRated.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_toplists_BestRatedRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_toplists_BestRatedRealmProxy.BestRatedColumnInfo) realm.getSchema().getColumnInfo(BestRated.class), (BestRated) obj, update, cache, flags));
        } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_ratings_AverageRecipeRatingCacheItemRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_ratings_AverageRecipeRatingCacheItemRealmProxy.AverageRecipeRatingCacheItemColumnInfo) realm.getSchema().getColumnInfo(AverageRecipeRatingCacheItem.class), (AverageRecipeRatingCacheItem) obj, update, cache, flags));
        } else if (clazz.equals(AverageRecipeRating.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_ratings_AverageRecipeRatingRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_ratings_AverageRecipeRatingRealmProxy.AverageRecipeRatingColumnInfo) realm.getSchema().getColumnInfo(AverageRecipeRating.class), (AverageRecipeRating) obj, update, cache, flags));
        } else if (clazz.equals(WeeklyMenuRecipe.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_menus_WeeklyMenuRecipeRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_menus_WeeklyMenuRecipeRealmProxy.WeeklyMenuRecipeColumnInfo) realm.getSchema().getColumnInfo(WeeklyMenuRecipe.class), (WeeklyMenuRecipe) obj, update, cache, flags));
        } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_menus_WeeklyMenuDataOuterWrapperRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_menus_WeeklyMenuDataOuterWrapperRealmProxy.WeeklyMenuDataOuterWrapperColumnInfo) realm.getSchema().getColumnInfo(WeeklyMenuDataOuterWrapper.class), (WeeklyMenuDataOuterWrapper) obj, update, cache, flags));
        } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_menus_WeeklyMenuCacheWrapperRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_menus_WeeklyMenuCacheWrapperRealmProxy.WeeklyMenuCacheWrapperColumnInfo) realm.getSchema().getColumnInfo(WeeklyMenuCacheWrapper.class), (WeeklyMenuCacheWrapper) obj, update, cache, flags));
        } else if (clazz.equals(WeeklyMenu.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_menus_WeeklyMenuRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_menus_WeeklyMenuRealmProxy.WeeklyMenuColumnInfo) realm.getSchema().getColumnInfo(WeeklyMenu.class), (WeeklyMenu) obj, update, cache, flags));
        } else if (clazz.equals(DailyRecipeCacheItem.class)) {
            return clazz.cast(arla_activities_se_arla_android_models_daily_recipe_DailyRecipeCacheItemRealmProxy.copyOrUpdate(realm, (arla_activities_se_arla_android_models_daily_recipe_DailyRecipeCacheItemRealmProxy.DailyRecipeCacheItemColumnInfo) realm.getSchema().getColumnInfo(DailyRecipeCacheItem.class), (DailyRecipeCacheItem) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, so if it fails, the finally block still clears the
            // context that was just filled.
            checkClass(clazz);
            // Each branch creates a new proxy with no constructor arguments; realm, row and column
            // info reach it only through the context filled above.
            if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_toplists_WeeklyMostRatedCacheWrapperRealmProxy());
            } else if (clazz.equals(WeeklyMostRated.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_toplists_WeeklyMostRatedRealmProxy());
            } else if (clazz.equals(BestRatedCacheWrapper.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_toplists_BestRatedCacheWrapperRealmProxy());
            } else if (clazz.equals(BestRated.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_toplists_BestRatedRealmProxy());
            } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_ratings_AverageRecipeRatingCacheItemRealmProxy());
            } else if (clazz.equals(AverageRecipeRating.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_ratings_AverageRecipeRatingRealmProxy());
            } else if (clazz.equals(WeeklyMenuRecipe.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_menus_WeeklyMenuRecipeRealmProxy());
            } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_menus_WeeklyMenuDataOuterWrapperRealmProxy());
            } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_menus_WeeklyMenuCacheWrapperRealmProxy());
            } else if (clazz.equals(WeeklyMenu.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_menus_WeeklyMenuRealmProxy());
            } else if (clazz.equals(DailyRecipeCacheItem.class)) {
                return clazz.cast(new arla_activities_se_arla_android_models_daily_recipe_DailyRecipeCacheItemRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a proxy was returned or checkClass or the missing-proxy
            // branch threw, so values from one call are not left in the context for the next.
            objectContext.clear();
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);
        if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
            return arla_activities_se_arla_android_models_toplists_WeeklyMostRatedCacheWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeeklyMostRated.class)) {
            return arla_activities_se_arla_android_models_toplists_WeeklyMostRatedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BestRatedCacheWrapper.class)) {
            return arla_activities_se_arla_android_models_toplists_BestRatedCacheWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BestRated.class)) {
            return arla_activities_se_arla_android_models_toplists_BestRatedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
            return arla_activities_se_arla_android_models_ratings_AverageRecipeRatingCacheItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AverageRecipeRating.class)) {
            return arla_activities_se_arla_android_models_ratings_AverageRecipeRatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeeklyMenuRecipe.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuRecipeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuDataOuterWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuCacheWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeeklyMenu.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DailyRecipeCacheItem.class)) {
            return arla_activities_se_arla_android_models_daily_recipe_DailyRecipeCacheItemRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
            return "WeeklyMostRatedCacheWrapper";
        } else if (clazz.equals(WeeklyMostRated.class)) {
            return "WeeklyMostRated";
        } else if (clazz.equals(BestRatedCacheWrapper.class)) {
            return "BestRatedCacheWrapper";
        } else if (clazz.equals(BestRated.class)) {
            return "BestRated";
        } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
            return "AverageRecipeRatingCacheItem";
        } else if (clazz.equals(AverageRecipeRating.class)) {
            return "AverageRecipeRating";
        } else if (clazz.equals(WeeklyMenuRecipe.class)) {
            return "WeeklyMenuRecipe";
        } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
            return "WeeklyMenuDataOuterWrapper";
        } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
            return "WeeklyMenuCacheWrapper";
        } else if (clazz.equals(WeeklyMenu.class)) {
            return "WeeklyMenu";
        } else if (clazz.equals(DailyRecipeCacheItem.class)) {
            return "DailyRecipeCacheItem";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends RealmModel> Class<T> getClazzImpl(String className) {
        // checkClassName runs before any comparison. The lookup uses String.equals, so it is exact
        // and case-sensitive: "weeklymenu" matches nothing and ends in
        // getMissingProxyClassException.
        checkClassName(className);
        if (className.equals("WeeklyMostRatedCacheWrapper")) {
            return (Class<T>) WeeklyMostRatedCacheWrapper.class;
        } else if (className.equals("WeeklyMostRated")) {
            return (Class<T>) WeeklyMostRated.class;
        } else if (className.equals("BestRatedCacheWrapper")) {
            return (Class<T>) BestRatedCacheWrapper.class;
        } else if (className.equals("BestRated")) {
            return (Class<T>) BestRated.class;
        } else if (className.equals("AverageRecipeRatingCacheItem")) {
            return (Class<T>) AverageRecipeRatingCacheItem.class;
        } else if (className.equals("AverageRecipeRating")) {
            return (Class<T>) AverageRecipeRating.class;
        } else if (className.equals("WeeklyMenuRecipe")) {
            return (Class<T>) WeeklyMenuRecipe.class;
        } else if (className.equals("WeeklyMenuDataOuterWrapper")) {
            return (Class<T>) WeeklyMenuDataOuterWrapper.class;
        } else if (className.equals("WeeklyMenuCacheWrapper")) {
            return (Class<T>) WeeklyMenuCacheWrapper.class;
        } else if (className.equals("WeeklyMenu")) {
            return (Class<T>) WeeklyMenu.class;
        } else if (className.equals("DailyRecipeCacheItem")) {
            return (Class<T>) DailyRecipeCacheItem.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public long p(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects are proxies, so their model class is the superclass
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
            ? (Class<RealmModel>) object.getClass().getSuperclass()
            : (Class<RealmModel>) object.getClass();

        // Both the cast and the method name change per branch; calling p on a proxy that only
        // declares j would not compile.
        if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
            return arla_activities_se_arla_android_models_toplists_WeeklyMostRatedCacheWrapperRealmProxy.p(realm, (WeeklyMostRatedCacheWrapper) object, cache);
        } else if (clazz.equals(WeeklyMostRated.class)) {
            return arla_activities_se_arla_android_models_toplists_WeeklyMostRatedRealmProxy.j(realm, (WeeklyMostRated) object, cache);
        } else if (clazz.equals(BestRatedCacheWrapper.class)) {
            return arla_activities_se_arla_android_models_toplists_BestRatedCacheWrapperRealmProxy.p(realm, (BestRatedCacheWrapper) object, cache);
        } else if (clazz.equals(BestRated.class)) {
            return arla_activities_se_arla_android_models_toplists_BestRatedRealmProxy.m(realm, (BestRated) object, cache);
        } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
            return arla_activities_se_arla_android_models_ratings_AverageRecipeRatingCacheItemRealmProxy.k(realm, (AverageRecipeRatingCacheItem) object, cache);
        } else if (clazz.equals(AverageRecipeRating.class)) {
            return arla_activities_se_arla_android_models_ratings_AverageRecipeRatingRealmProxy.p(realm, (AverageRecipeRating) object, cache);
        } else if (clazz.equals(WeeklyMenuRecipe.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuRecipeRealmProxy.k(realm, (WeeklyMenuRecipe) object, cache);
        } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuDataOuterWrapperRealmProxy.j(realm, (WeeklyMenuDataOuterWrapper) object, cache);
        } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuCacheWrapperRealmProxy.p(realm, (WeeklyMenuCacheWrapper) object, cache);
        } else if (clazz.equals(WeeklyMenu.class)) {
            return arla_activities_se_arla_android_models_menus_WeeklyMenuRealmProxy.o(realm, (WeeklyMenu) object, cache);
        } else if (clazz.equals(DailyRecipeCacheItem.class)) {
            return arla_activities_se_arla_android_models_daily_recipe_DailyRecipeCacheItemRealmProxy.s(realm, (DailyRecipeCacheItem) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return (WeeklyMostRatedCacheWrapper.class.isAssignableFrom(clazz)) || (BestRatedCacheWrapper.class.isAssignableFrom(clazz)) || (AverageRecipeRatingCacheItem.class.isAssignableFrom(clazz)) || (WeeklyMenuCacheWrapper.class.isAssignableFrom(clazz)) || (DailyRecipeCacheItem.class.isAssignableFrom(clazz));
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(WeeklyMostRatedCacheWrapper.class)) {
            return false;
        } else if (clazz.equals(WeeklyMostRated.class)) {
            return false;
        } else if (clazz.equals(BestRatedCacheWrapper.class)) {
            return false;
        } else if (clazz.equals(BestRated.class)) {
            return false;
        } else if (clazz.equals(AverageRecipeRatingCacheItem.class)) {
            return false;
        } else if (clazz.equals(AverageRecipeRating.class)) {
            return false;
        } else if (clazz.equals(WeeklyMenuRecipe.class)) {
            return false;
        } else if (clazz.equals(WeeklyMenuDataOuterWrapper.class)) {
            return false;
        } else if (clazz.equals(WeeklyMenuCacheWrapper.class)) {
            return false;
        } else if (clazz.equals(WeeklyMenu.class)) {
            return false;
        } else if (clazz.equals(DailyRecipeCacheItem.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
