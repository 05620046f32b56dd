/*
 * Connects the one model UserRecipeBookmark to its schema name and its generated proxy class for
 * Realm. Each override that takes a class or a name tests for an exact match. On a match it
 * returns a fixed value or calls a static method of the proxy class; with no match it throws the
 * exception built by the inherited h or i. Methods that take an object first replace a proxy
 * instance with the class it extends, so managed and plain objects take the same branch.
 */
package io.realm;

import arla.activities.se.arla.android.models.user.UserRecipeBookmark;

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
class UserRecipeBookmarksModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so j hands out this one instance
     * and no caller can add to it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static
    {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(UserRecipeBookmark.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public UserRecipeBookmarksModuleMediator()
    {
    }

    @Override
    public RealmModel c(Realm realm, RealmModel obj, boolean update, Map cache, Set flags)
    {
        // A proxy instance resolves to the class it extends. Because the test below uses equals,
        // any other subclass of UserRecipeBookmark still reaches h.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserRecipeBookmark.class))
        {
            // The column info from realm.J().f is cast to the proxy's own column-info type; any
            // other type there raises ClassCastException before q is called.
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserRecipeBookmarkRealmProxy.q(realm, (arla_activities_se_arla_android_models_user_UserRecipeBookmarkRealmProxy.UserRecipeBookmarkColumnInfo) realm.J().f(UserRecipeBookmark.class), (UserRecipeBookmark) obj, update, cache, flags));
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
        if (clazz.equals(UserRecipeBookmark.class))
        {
            return arla_activities_se_arla_android_models_user_UserRecipeBookmarkRealmProxy.r(schemaInfo);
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
        // The match is exact and case-sensitive on the simple name, so "userRecipeBookmark" or the
        // fully qualified name falls through to i.
        if (className.equals("UserRecipeBookmark"))
        {
            return UserRecipeBookmark.class;
        }
        throw i(className);
    }

    @Override
    public Map g()
    {
        // A new one-entry map is built on each call, so a change made by one caller does not reach
        // the next.
        Map map = new HashMap<>(1);
        map.put(UserRecipeBookmark.class, arla_activities_se_arla_android_models_user_UserRecipeBookmarkRealmProxy.t());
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
        if (clazz.equals(UserRecipeBookmark.class))
        {
            // Inverse of f: passing this name to f gives UserRecipeBookmark.class back.
            return "UserRecipeBookmark";
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean o(Class clazz)
    {
        // Unlike the equals tests elsewhere, this also accepts subclasses, so a class can pass
        // here and still reach h in m or d.
        return UserRecipeBookmark.class.isAssignableFrom(clazz);
    }

    @Override
    public long p(Realm realm, RealmModel obj, Map cache)
    {
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserRecipeBookmark.class))
        {
            return arla_activities_se_arla_android_models_user_UserRecipeBookmarkRealmProxy.u(realm, (UserRecipeBookmark) obj, cache);
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean q(Class clazz)
    {
        if (clazz.equals(UserRecipeBookmark.class))
        {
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
            // The context is filled before the proxy is built, and the finally block calls a on it
            // whether the branch returns or h throws.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            a(clazz);
            if (clazz.equals(UserRecipeBookmark.class))
            {
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserRecipeBookmarkRealmProxy());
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
        if (superClass.equals(UserRecipeBookmark.class))
        {
            // No path returns normally. The known class throws what k builds from its fully
            // qualified name, and any other class throws what h builds.
            throw k("arla.activities.se.arla.android.models.user.UserRecipeBookmark");
        }
        else
        {
            throw h(superClass);
        }
    }
}
