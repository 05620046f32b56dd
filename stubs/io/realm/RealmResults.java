// Stand-in for Realm Java's RealmResults: a query's matches, refreshed for change listeners after each commit (Realm Java can't run on a JVM).
package io.realm;

import java.util.*;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    private List<E> items;

    RealmResults(RealmQuery<E> query, List<E> items) {
        this.query = query;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        query.realm.store.checkWrite();
        for (E e : items) query.realm.store.delete(e instanceof DynamicRealmObject ? ((DynamicRealmObject) e).object : e);
        boolean any = !items.isEmpty();
        items = new ArrayList<>();
        return any;
    }

    // Frozen objects are new instances holding this version's values (Realm's frozen proxies are unequal across versions).
    public RealmResults<E> freeze() {
        List<E> frozen = new ArrayList<>();
        for (E e : items) frozen.add(e instanceof DynamicRealmObject ? e : query.realm.store.freeze(e));
        return new RealmResults<>(query, frozen);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.listeners.put(listener, () -> {
            items = query.run();
            listener.onChange(this);
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.listeners.remove(listener);
    }
}
