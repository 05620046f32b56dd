// Stand-in for Realm Java's RealmFileException (in-memory io.realm stand-in: Realm Java can't run on a JVM; no file, so never thrown).
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {}
