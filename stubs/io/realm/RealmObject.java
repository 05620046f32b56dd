// Stand-in for Realm Java's RealmObject statics over the in-memory store (Realm Java can't run on a JVM).
package io.realm;

public abstract class RealmObject implements RealmModel {
    public static <E extends RealmModel> boolean isManaged(E object) {
        return BaseRealm.owner(object) != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        BaseRealm.Store store = BaseRealm.owner(object);
        if (store == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        store.delete(object);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        BaseRealm.Store store = BaseRealm.owner(object);
        if (store == null) throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        store.listeners.put(listener, () -> {
            if (store.contains(object)) listener.onChange(object);
        });
    }

    /**
     * Unlike Realm Java, an unmanaged object throws nothing here, and the listener is removed from
     * every store.
     */
    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        synchronized (BaseRealm.STORES) {
            for (BaseRealm.Store store : BaseRealm.STORES.values()) store.listeners.remove(listener);
        }
    }
}
