/*
 * Ties the single model UserRecipeRating to its schema name and its generated proxy class for
 * Realm. Each override that takes a class or a name tests for equality with UserRecipeRating. A
 * match yields a constant or the result of a static method on the proxy class; a mismatch throws
 * what the inherited h or i returns. Methods taking an object first turn a RealmObjectProxy into
 * the class it extends. MODEL_CLASSES is the only state.
 */
package io.realm;

import arla.activities.se.arla.android.models.user.UserRecipeRating;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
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

@RealmModule
class UserRecipeRatingsModuleMediator extends RealmProxyMediator {

    /**
     * Assigned once in the static block as an unmodifiable view, so j can return it directly
     * without callers changing it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static
    {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(UserRecipeRating.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public UserRecipeRatingsModuleMediator()
    {
    }

    @Override
    public RealmModel c(Realm realm, RealmModel obj, boolean update, Map cache, Set flags)
    {
        // A proxy instance is matched by its superclass, and only an object whose class is exactly
        // UserRecipeRating, directly or through its proxy, takes the branch below.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserRecipeRating.class))
        {
            // Casts the column info from realm.J().f to UserRecipeRatingColumnInfo, so any other
            // type there fails with ClassCastException before m runs.
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserRecipeRatingRealmProxy.m(realm, (arla_activities_se_arla_android_models_user_UserRecipeRatingRealmProxy.UserRecipeRatingColumnInfo) realm.J().f(UserRecipeRating.class), (UserRecipeRating) obj, update, cache, flags));
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public ColumnInfo d(Class clazz, OsSchemaInfo schemaInfo)
    {
        a(clazz);
        if (clazz.equals(UserRecipeRating.class))
        {
            return arla_activities_se_arla_android_models_user_UserRecipeRatingRealmProxy.n(schemaInfo);
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public Class f(String className)
    {
        b(className);
        // The test is case-sensitive and exact, so "userreciperating" or a package-qualified name
        // reaches i.
        if (className.equals("UserRecipeRating"))
        {
            return UserRecipeRating.class;
        }
        throw i(className);
    }

    @Override
    public Map g()
    {
        // A new map is built on every call, holding one entry produced by the proxy's p.
        Map map = new HashMap<>(1);
        map.put(UserRecipeRating.class, arla_activities_se_arla_android_models_user_UserRecipeRatingRealmProxy.p());
        return map;
    }

    @Override
    public Set j()
    {
        return MODEL_CLASSES;
    }

    @Override
    public String m(Class clazz)
    {
        a(clazz);
        if (clazz.equals(UserRecipeRating.class))
        {
            // The string returned here is the one f maps back to UserRecipeRating.class.
            return "UserRecipeRating";
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean o(Class clazz)
    {
        // Accepts subclasses as well, whereas m, d, q and the object methods require the exact
        // class.
        return UserRecipeRating.class.isAssignableFrom(clazz);
    }

    @Override
    public long p(Realm realm, RealmModel obj, Map cache)
    {
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserRecipeRating.class))
        {
            return arla_activities_se_arla_android_models_user_UserRecipeRatingRealmProxy.q(realm, (UserRecipeRating) obj, cache);
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean q(Class clazz)
    {
        if (clazz.equals(UserRecipeRating.class))
        {
            // Always false for the known class; unknown classes throw instead.
            return false;
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public RealmModel r(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields)
    {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.K.get();
        try
        {
            // The context is populated before the proxy is constructed, and a is called on it in
            // the finally block whether the branch returns or throws.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            a(clazz);
            if (clazz.equals(UserRecipeRating.class))
            {
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserRecipeRatingRealmProxy());
            }
            else
            {
                throw h(clazz);
            }
        }
        finally
        {
            objectContext.a();
        }
    }

    @Override
    public boolean s()
    {
        return true;
    }

    @Override
    public void t(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, Map cache, Set flags)
    {
        Class superClass = managedObject.getClass().getSuperclass();
        if (superClass.equals(UserRecipeRating.class))
        {
            // This method never returns normally. The known class throws the result of k with its
            // qualified name, and anything else throws the result of h.
            throw k("arla.activities.se.arla.android.models.user.UserRecipeRating");
        }
        else
        {
            throw h(superClass);
        }
    }
}
