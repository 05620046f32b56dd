// Stand-in for Realm Java's RealmChangeListener (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
