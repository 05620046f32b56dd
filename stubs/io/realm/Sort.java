// Stand-in for Realm Java's Sort (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm;

public enum Sort { ASCENDING, DESCENDING }
