// Stand-in for Realm Java's FieldAttribute (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm;

public enum FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }
