/*
 * Maps the two model classes AlarmPause and Alarm to their generated Realm proxy classes,
 * dispatching each mediator operation by class or by table name. Each dispatching method checks
 * AlarmPause first, then Alarm, and throws through RealmProxyMediator for anything else, except o,
 * which returns false. AlarmPause is treated as embedded: p refuses to insert it alone and t is
 * the only path that updates it, while Alarm goes through copy and insert. The class set a, the
 * table names in f and m, and the schema map in g must all list the same two classes.
 */
package io.realm;

import arla.activities.se.arla.android.models.alarms.Alarm;
import arla.activities.se.arla.android.models.alarms.AlarmPause;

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

@RealmModule
class AlarmModuleMediator extends RealmProxyMediator {
    /**
     * Holds exactly AlarmPause and Alarm; it is built once in the static initializer and wrapped
     * as unmodifiable, so j hands out the same read-only set on every call.
     */
    public static final Set<Class<? extends RealmModel>> a;

    static {
        HashSet hashSet = new HashSet(2);
        hashSet.add(AlarmPause.class);
        hashSet.add(Alarm.class);
        a = Collections.unmodifiableSet(hashSet);
    }

    public AlarmModuleMediator() {
    }

    // Copies the given object into the realm through the matching proxy.
    @Override // io.realm.internal.RealmProxyMediator
    public RealmModel c(Realm realm, RealmModel realmModel, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A managed object is a proxy subclass, so its superclass is taken to recover the model
        // class; an unmanaged object already is the model class and is used as is.
        Class<?> superclass = realmModel instanceof RealmObjectProxy ? realmModel.getClass().getSuperclass() : realmModel.getClass();
        // Matching uses equals, so only the exact model class selects a branch; the result is cast
        // back to that class before returning.
        if (superclass.equals(AlarmPause.class)) {
            return superclass.cast(arla_activities_se_arla_android_models_alarms_AlarmPauseRealmProxy.f(realm, (arla_activities_se_arla_android_models_alarms_AlarmPauseRealmProxy.AlarmPauseColumnInfo) realm.J().f(AlarmPause.class), (AlarmPause) realmModel, z, map, set));
        } else if (superclass.equals(Alarm.class)) {
            return superclass.cast(arla_activities_se_arla_android_models_alarms_AlarmRealmProxy.C(realm, (arla_activities_se_arla_android_models_alarms_AlarmRealmProxy.AlarmColumnInfo) realm.J().f(Alarm.class), (Alarm) realmModel, z, map, set));
        } else {
            throw RealmProxyMediator.h(superclass);
        }
    }

    // Creates the column info of the given model class.
    @Override // io.realm.internal.RealmProxyMediator
    public ColumnInfo d(Class<? extends RealmModel> cls, OsSchemaInfo osSchemaInfo) {
        // RealmProxyMediator.a runs on cls before any comparison, so it takes effect even for the
        // known classes.
        RealmProxyMediator.a(cls);
        if (cls.equals(AlarmPause.class)) {
            return arla_activities_se_arla_android_models_alarms_AlarmPauseRealmProxy.g(osSchemaInfo);
        } else if (cls.equals(Alarm.class)) {
            return arla_activities_se_arla_android_models_alarms_AlarmRealmProxy.D(osSchemaInfo);
        } else {
            throw RealmProxyMediator.h(cls);
        }
    }

    // Looks up a model class by its table name.
    @Override // io.realm.internal.RealmProxyMediator
    public Class<? extends RealmModel> f(String str) {
        // The names are compared case-sensitively and must match the strings m returns, for
        // example "Alarm" maps to Alarm.class while "alarm" falls through to the exception from i.
        RealmProxyMediator.b(str);
        if (str.equals("AlarmPause")) {
            return AlarmPause.class;
        }
        if (str.equals("Alarm")) {
            return Alarm.class;
        }
        throw RealmProxyMediator.i(str);
    }

    @Override // io.realm.internal.RealmProxyMediator
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> g() {
        // A new map is built on each call, holding the schema info from each proxy under the same
        // two keys as the set a.
        HashMap hashMap = new HashMap(2);
        hashMap.put(AlarmPause.class, arla_activities_se_arla_android_models_alarms_AlarmPauseRealmProxy.j());
        hashMap.put(Alarm.class, arla_activities_se_arla_android_models_alarms_AlarmRealmProxy.F());
        return hashMap;
    }

    @Override // io.realm.internal.RealmProxyMediator
    public Set<Class<? extends RealmModel>> j() {
        return a;
    }

    // Returns the table name of the given model class.
    @Override // io.realm.internal.RealmProxyMediator
    public String m(Class<? extends RealmModel> cls) {
        RealmProxyMediator.a(cls);
        if (cls.equals(AlarmPause.class)) {
            return "AlarmPause";
        } else if (cls.equals(Alarm.class)) {
            return "Alarm";
        } else {
            throw RealmProxyMediator.h(cls);
        }
    }

    @Override // io.realm.internal.RealmProxyMediator
    public boolean o(Class<? extends RealmModel> cls) {
        // Returns true for Alarm or any subclass of it; AlarmPause and any unknown class give
        // false instead of an exception.
        return Alarm.class.isAssignableFrom(cls);
    }

    // Inserts the given object; embedded objects are rejected.
    @Override // io.realm.internal.RealmProxyMediator
    public long p(Realm realm, RealmModel realmModel, Map<RealmModel, Long> map) {
        // Uses the same proxy-or-plain class resolution as c before choosing the insert path.
        Class<?> superclass = realmModel instanceof RealmObjectProxy ? realmModel.getClass().getSuperclass() : realmModel.getClass();
        if (superclass.equals(AlarmPause.class)) {
            // AlarmPause is embedded, as q reports, so it can only be stored through a parent
            // object and is refused here.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (superclass.equals(Alarm.class)) {
            // Returns the row key from the Alarm proxy's insert, with map passed through so
            // objects already inserted in this batch can be recognized.
            return arla_activities_se_arla_android_models_alarms_AlarmRealmProxy.G(realm, (Alarm) realmModel, map);
        } else {
            throw RealmProxyMediator.h(superclass);
        }
    }

    // Whether the given model class is embedded.
    @Override // io.realm.internal.RealmProxyMediator
    public boolean q(Class<? extends RealmModel> cls) {
        // AlarmPause reports true and Alarm false; this split matches p refusing AlarmPause and t
        // accepting only AlarmPause.
        if (cls.equals(AlarmPause.class)) {
            return true;
        }
        if (cls.equals(Alarm.class)) {
            return false;
        }
        throw RealmProxyMediator.h(cls);
    }

    // Creates a new proxy instance bound to the given realm and row.
    @Override // io.realm.internal.RealmProxyMediator
    public <E extends RealmModel> E r(Class<E> cls, Object obj, Row row, ColumnInfo columnInfo, boolean z, List<String> list) {
        // The shared object context is filled with the realm, row, column info, flag and list
        // before the proxy is constructed, and reset by a() in the finally block so the reset also
        // runs when cls is unknown and h throws.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.K.get();
        try {
            realmObjectContext.g((BaseRealm) obj, row, columnInfo, z, list);
            RealmProxyMediator.a(cls);
            if (cls.equals(AlarmPause.class)) {
                return cls.cast(new arla_activities_se_arla_android_models_alarms_AlarmPauseRealmProxy());
            } else if (cls.equals(Alarm.class)) {
                return cls.cast(new arla_activities_se_arla_android_models_alarms_AlarmRealmProxy());
            } else {
                throw RealmProxyMediator.h(cls);
            }
        } finally {
            realmObjectContext.a();
        }
    }

    @Override // io.realm.internal.RealmProxyMediator
    public boolean s() {
        // Always true, with no dependence on the classes in this module.
        return true;
    }

    // Updates an embedded object; only AlarmPause is embedded.
    @Override // io.realm.internal.RealmProxyMediator
    public void t(Realm realm, RealmModel realmModel, RealmModel realmModel2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // getSuperclass is applied without a proxy check, so realmModel2 must be a proxy instance
        // whose direct superclass is the model class for a branch to match.
        Class<?> superclass = realmModel2.getClass().getSuperclass();
        if (!superclass.equals(AlarmPause.class)) {
            if (superclass.equals(Alarm.class)) {
                // Alarm is a known class but not embedded, so it gets the error from k, named by
                // its fully qualified class name, rather than the unknown-class error from h.
                throw RealmProxyMediator.k("arla.activities.se.arla.android.models.alarms.Alarm");
            }
            throw RealmProxyMediator.h(superclass);
        }
        // Only reached for AlarmPause; realmModel is the unmanaged source and realmModel2 the
        // managed target, with map and set passed through to the proxy's update.
        arla_activities_se_arla_android_models_alarms_AlarmPauseRealmProxy.n(realm, (AlarmPause) realmModel, (AlarmPause) realmModel2, map, set);
    }
}
