// Stand-in for Realm Java's RealmSet of values (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm;

import java.util.Collection;
import java.util.LinkedHashSet;

public class RealmSet<E> extends LinkedHashSet<E> {
    public RealmSet() {}

    public RealmSet(Collection<E> collection) {
        super(collection);
    }
}
