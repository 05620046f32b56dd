// Stand-in for Realm Java's DynamicRealm: the in-memory store by class name, for migrations (Realm Java can't run on a JVM).
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, Store store) {
        super(configuration, store);
    }

    Class<?> classFor(String className) {
        for (Class<?> c : store.schema) if (c.getSimpleName().equals(className)) return c;
        return null;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkOpen();
        Class<?> c = classFor(className);
        if (c == null) throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        return new RealmQuery<>(this, c);
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }
}
