/*
 * Maps four shopping-list models to their schema names and generated proxy classes for Realm:
 * UserShoppingListUpdateState, UserShoppingListRecipe, UserShoppingListRawItem and
 * UserShoppingListCheckedItem. Each override that takes a class or a name runs an if-else chain
 * over the four in the same order and stops at the first equal one. A match returns a constant or
 * calls that model's own proxy static method; falling off the chain throws the exception from the
 * inherited h or i. Methods taking an object first map a RealmObjectProxy to the class it extends.
 * The only state is the fixed MODEL_CLASSES set.
 */
package io.realm;

import arla.activities.se.arla.android.models.user.UserShoppingListCheckedItem;
import arla.activities.se.arla.android.models.user.UserShoppingListRawItem;
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe;
import arla.activities.se.arla.android.models.user.UserShoppingListUpdateState;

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

/**
 * Covers four models, so each class test below is a four-way chain. Supporting another model needs
 * a branch in c, d, f, m, o, p, q, r and t, plus entries in MODEL_CLASSES and g.
 */
@RealmModule
class UserShoppingListModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the four model classes, built once in the static block and made unmodifiable,
     * so j returns this shared instance and no caller can change it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static
    {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(4);
        modelClasses.add(UserShoppingListUpdateState.class);
        modelClasses.add(UserShoppingListRecipe.class);
        modelClasses.add(UserShoppingListRawItem.class);
        modelClasses.add(UserShoppingListCheckedItem.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public UserShoppingListModuleMediator()
    {
    }

    @Override
    public RealmModel c(Realm realm, RealmModel obj, boolean update, Map cache, Set flags)
    {
        // A proxy instance resolves to the class it extends. Because the chain uses equals, a
        // subclass of any of the four models other than its proxy matches no branch and reaches h.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserShoppingListUpdateState.class))
        {
            // Each branch reads that model's column info with realm.J().f and casts it to the
            // matching proxy column-info type. If the mismatched type came back, the cast would
            // fail with ClassCastException before the proxy method runs.
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserShoppingListUpdateStateRealmProxy.n(realm, (arla_activities_se_arla_android_models_user_UserShoppingListUpdateStateRealmProxy.UserShoppingListUpdateStateColumnInfo) realm.J().f(UserShoppingListUpdateState.class), (UserShoppingListUpdateState) obj, update, cache, flags));
        }
        else if (clazz.equals(UserShoppingListRecipe.class))
        {
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserShoppingListRecipeRealmProxy.k(realm, (arla_activities_se_arla_android_models_user_UserShoppingListRecipeRealmProxy.UserShoppingListRecipeColumnInfo) realm.J().f(UserShoppingListRecipe.class), (UserShoppingListRecipe) obj, update, cache, flags));
        }
        else if (clazz.equals(UserShoppingListRawItem.class))
        {
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserShoppingListRawItemRealmProxy.p(realm, (arla_activities_se_arla_android_models_user_UserShoppingListRawItemRealmProxy.UserShoppingListRawItemColumnInfo) realm.J().f(UserShoppingListRawItem.class), (UserShoppingListRawItem) obj, update, cache, flags));
        }
        else if (clazz.equals(UserShoppingListCheckedItem.class))
        {
            return (RealmModel) clazz.cast(arla_activities_se_arla_android_models_user_UserShoppingListCheckedItemRealmProxy.d(realm, (arla_activities_se_arla_android_models_user_UserShoppingListCheckedItemRealmProxy.UserShoppingListCheckedItemColumnInfo) realm.J().f(UserShoppingListCheckedItem.class), (UserShoppingListCheckedItem) obj, update, cache, flags));
        }
        else
        {
            // Reached only when the class equals none of the four, for example an unrelated
            // RealmModel.
            throw h(clazz);
        }
    }

    @Override
    public ColumnInfo d(Class clazz, OsSchemaInfo schemaInfo)
    {
        a(clazz);
        if (clazz.equals(UserShoppingListUpdateState.class))
        {
            // Each model's ColumnInfo comes from a differently named static method on its own
            // proxy (o, l, q, f), so the method name cannot be inferred from one branch to the
            // next.
            return arla_activities_se_arla_android_models_user_UserShoppingListUpdateStateRealmProxy.o(schemaInfo);
        }
        else if (clazz.equals(UserShoppingListRecipe.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListRecipeRealmProxy.l(schemaInfo);
        }
        else if (clazz.equals(UserShoppingListRawItem.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListRawItemRealmProxy.q(schemaInfo);
        }
        else if (clazz.equals(UserShoppingListCheckedItem.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListCheckedItemRealmProxy.f(schemaInfo);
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
        // Tested in the same order as the class chains. For example, "UserShoppingListRawItem"
        // fails the first two tests and returns on the third.
        if (className.equals("UserShoppingListUpdateState"))
        {
            return UserShoppingListUpdateState.class;
        }
        else if (className.equals("UserShoppingListRecipe"))
        {
            return UserShoppingListRecipe.class;
        }
        else if (className.equals("UserShoppingListRawItem"))
        {
            return UserShoppingListRawItem.class;
        }
        else if (className.equals("UserShoppingListCheckedItem"))
        {
            return UserShoppingListCheckedItem.class;
        }
        // Any string that is not exactly one of the four simple names, including a differently
        // cased one, ends here.
        throw i(className);
    }

    @Override
    public Map g()
    {
        // A new four-entry map is built on every call, one entry per model, each value taken from
        // that model's proxy, so callers get independent copies.
        Map map = new HashMap<>(4);
        map.put(UserShoppingListUpdateState.class, arla_activities_se_arla_android_models_user_UserShoppingListUpdateStateRealmProxy.q());
        map.put(UserShoppingListRecipe.class, arla_activities_se_arla_android_models_user_UserShoppingListRecipeRealmProxy.n());
        map.put(UserShoppingListRawItem.class, arla_activities_se_arla_android_models_user_UserShoppingListRawItemRealmProxy.s());
        map.put(UserShoppingListCheckedItem.class, arla_activities_se_arla_android_models_user_UserShoppingListCheckedItemRealmProxy.h());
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
        if (clazz.equals(UserShoppingListUpdateState.class))
        {
            // Each string equals its class's simple name and is the same string f matches, so m
            // and f are inverses for these four classes.
            return "UserShoppingListUpdateState";
        }
        else if (clazz.equals(UserShoppingListRecipe.class))
        {
            return "UserShoppingListRecipe";
        }
        else if (clazz.equals(UserShoppingListRawItem.class))
        {
            return "UserShoppingListRawItem";
        }
        else if (clazz.equals(UserShoppingListCheckedItem.class))
        {
            return "UserShoppingListCheckedItem";
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean o(Class clazz)
    {
        // Unlike the equals chains, this accepts subclasses, and || stops at the first true test.
        // A UserShoppingListCheckedItem class runs all four tests, while a
        // UserShoppingListUpdateState class stops after the first.
        return  UserShoppingListUpdateState.class.isAssignableFrom(clazz) ||
                UserShoppingListRecipe.class.isAssignableFrom(clazz) ||
                UserShoppingListRawItem.class.isAssignableFrom(clazz) ||
                UserShoppingListCheckedItem.class.isAssignableFrom(clazz);
    }

    @Override
    public long p(Realm realm, RealmModel obj, Map cache)
    {
        // Same superclass step as in c, so a managed object and a plain one of the same model
        // reach the same proxy method. The long returned is whatever that model's proxy method
        // produces.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(UserShoppingListUpdateState.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListUpdateStateRealmProxy.r(realm, (UserShoppingListUpdateState) obj, cache);
        }
        else if (clazz.equals(UserShoppingListRecipe.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListRecipeRealmProxy.o(realm, (UserShoppingListRecipe) obj, cache);
        }
        else if (clazz.equals(UserShoppingListRawItem.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListRawItemRealmProxy.t(realm, (UserShoppingListRawItem) obj, cache);
        }
        else if (clazz.equals(UserShoppingListCheckedItem.class))
        {
            return arla_activities_se_arla_android_models_user_UserShoppingListCheckedItemRealmProxy.j(realm, (UserShoppingListCheckedItem) obj, cache);
        }
        else
        {
            throw h(clazz);
        }
    }

    @Override
    public boolean q(Class clazz)
    {
        // All four known classes give false. Only a class outside the four reaches h, so this
        // doubles as a membership check that throws on failure.
        if (clazz.equals(UserShoppingListUpdateState.class))
        {
            return false;
        }
        else if (clazz.equals(UserShoppingListRecipe.class))
        {
            return false;
        }
        else if (clazz.equals(UserShoppingListRawItem.class))
        {
            return false;
        }
        else if (clazz.equals(UserShoppingListCheckedItem.class))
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
            // The context is filled before any proxy constructor runs. The finally block calls a
            // on it on every exit, whether a branch returns, h throws, or a constructor throws.
            objectContext.g((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            a(clazz);
            if (clazz.equals(UserShoppingListUpdateState.class))
            {
                // clazz.cast checks that the new proxy is an instance of the requested model, so a
                // proxy paired with the wrong class would fail here with ClassCastException.
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserShoppingListUpdateStateRealmProxy());
            }
            else if (clazz.equals(UserShoppingListRecipe.class))
            {
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserShoppingListRecipeRealmProxy());
            }
            else if (clazz.equals(UserShoppingListRawItem.class))
            {
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserShoppingListRawItemRealmProxy());
            }
            else if (clazz.equals(UserShoppingListCheckedItem.class))
            {
                return (RealmModel) clazz.cast(new arla_activities_se_arla_android_models_user_UserShoppingListCheckedItemRealmProxy());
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
        // Unlike c and p, this takes the superclass unconditionally, so it expects managedObject
        // to be a proxy instance.
        if (superClass.equals(UserShoppingListUpdateState.class))
        {
            // Every branch of this chain throws. Each known model throws what k builds from its
            // fully qualified name.
            throw k("arla.activities.se.arla.android.models.user.UserShoppingListUpdateState");
        }
        else if (superClass.equals(UserShoppingListRecipe.class))
        {
            throw k("arla.activities.se.arla.android.models.user.UserShoppingListRecipe");
        }
        else if (superClass.equals(UserShoppingListRawItem.class))
        {
            throw k("arla.activities.se.arla.android.models.user.UserShoppingListRawItem");
        }
        else if (superClass.equals(UserShoppingListCheckedItem.class))
        {
            throw k("arla.activities.se.arla.android.models.user.UserShoppingListCheckedItem");
        }
        else
        {
            // A superclass that matches none of the four models throws the exception from h.
            throw h(superClass);
        }
    }
}
