/*
 * Links the single model UserRecipeLastShown to its schema name and its generated proxy class for
 * Realm. Each override that takes a class or a name compares it for equality with that one model.
 * A match returns a constant or forwards to a static method on the proxy; a miss throws the
 * exception returned by the inherited h or i. Object arguments that are RealmObjectProxy instances
 * are first mapped to their superclass, so both kinds are dispatched alike. The only state is the
 * fixed MODEL_CLASSES set.
 */
package io.realm;

import arla.activities.se.arla.android.models.user.UserRecipeLastShown;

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
class UserRecipeLastShownModuleMediator extends RealmProxyMediator {

    /**
     * Filled once during class initialisation and made read-only, so the set j returns is shared
     * and cannot be changed.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static
    {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(UserRecipeLastShown.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public UserRecipeLastShownModuleMediator()
    {
    }

    @Override
    public RealmModel c(Realm realm, RealmModel obj, boolean update, Map cache, Set flags)
    {
        // For a proxy object the superclass is taken, so a managed UserRecipeLastShown and a plain
        // one both equal UserRecipeLastShown.class below.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserRecipeLastShown.class))
        {
            // The column info returned by realm.J().f must be the proxy's
            // UserRecipeLastShownColumnInfo or the cast fails with ClassCastException, and
            // clazz.cast likewise rejects a result that is not a UserRecipeLastShown.
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserRecipeLastShownRealmProxy.j(realm, (arla_activities_se_arla_android_models_user_UserRecipeLastShownRealmProxy.UserRecipeLastShownColumnInfo) realm.J().f(UserRecipeLastShown.class), (UserRecipeLastShown) obj, update, cache, flags));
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
        if (clazz.equals(UserRecipeLastShown.class))
        {
            return arla_activities_se_arla_android_models_user_UserRecipeLastShownRealmProxy.k(schemaInfo);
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
        // Only the exact simple name "UserRecipeLastShown" matches; any other spelling or case
        // goes to i.
        if (className.equals("UserRecipeLastShown"))
        {
            return UserRecipeLastShown.class;
        }
        throw i(className);
    }

    @Override
    public Map g()
    {
        // Each call creates a separate one-entry map whose value comes from the proxy's m.
        Map map = new HashMap<>(1);
        map.put(UserRecipeLastShown.class, arla_activities_se_arla_android_models_user_UserRecipeLastShownRealmProxy.m());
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
        if (clazz.equals(UserRecipeLastShown.class))
        {
            // Round-trips with f: f("UserRecipeLastShown") returns the class that produces this
            // string.
            return "UserRecipeLastShown";
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean o(Class clazz)
    {
        // isAssignableFrom makes this true for UserRecipeLastShown and every subclass of it, while
        // m, d and q accept only the exact class.
        return UserRecipeLastShown.class.isAssignableFrom(clazz);
    }

    @Override
    public long p(Realm realm, RealmModel obj, Map cache)
    {
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserRecipeLastShown.class))
        {
            return arla_activities_se_arla_android_models_user_UserRecipeLastShownRealmProxy.n(realm, (UserRecipeLastShown) obj, cache);
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean q(Class clazz)
    {
        if (clazz.equals(UserRecipeLastShown.class))
        {
            // The one known class gives false; any other class throws rather than returning a
            // value.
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
            // The context is set up before the proxy constructor runs, and the finally block calls
            // a on it on every exit, including the throw from h.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            a(clazz);
            if (clazz.equals(UserRecipeLastShown.class))
            {
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserRecipeLastShownRealmProxy());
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
        if (superClass.equals(UserRecipeLastShown.class))
        {
            // Every branch throws. The known class uses k with its fully qualified name, and any
            // other class uses h.
            throw k("arla.activities.se.arla.android.models.user.UserRecipeLastShown");
        }
        else
        {
            throw h(superClass);
        }
    }
}
