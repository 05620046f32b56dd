// Stand-in for Realm Java's RealmSchema of the in-memory store, for migrations (Realm Java can't run on a JVM).
package io.realm;

public class RealmSchema {
    final DynamicRealm realm;

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    public RealmObjectSchema get(String className) {
        return realm.classFor(className) == null ? null : new RealmObjectSchema(realm.classFor(className));
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(realm.classFor(className));
    }
}
