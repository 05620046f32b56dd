// Stand-in for Realm Java's RealmModel (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm;

public interface RealmModel {}
