// Stand-in for Realm Java's RealmList: a list that, once stored, copies objects added to it into the in-memory store (Realm Java can't run on a JVM).
package io.realm;

import java.util.*;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    BaseRealm.Store store;

    public RealmList() {}

    @SafeVarargs
    public RealmList(E... objects) {
        items.addAll(Arrays.asList(objects));
    }

    private E managed(E element) {
        return store != null && element instanceof RealmModel ? store.copy(element, true, new IdentityHashMap<>()) : element;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, managed(element));
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, managed(element));
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }
}
