// Stand-in for Realm Java's RealmMigration (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
