// Stand-in for Realm Java's RealmObjectSchema: the in-memory store lays out objects by their Java class, so it only checks added fields against it (Realm Java can't run on a JVM).
package io.realm;

public class RealmObjectSchema {
    final Class<?> clazz;

    RealmObjectSchema(Class<?> clazz) {
        this.clazz = clazz;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (clazz != null) BaseRealm.field(clazz, fieldName);
        return this;
    }
}
