// Stand-in for Realm Java's DynamicRealmObject: sets a stored object's fields by name (Realm Java can't run on a JVM).
package io.realm;

import java.util.Date;

public class DynamicRealmObject {
    final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    private void set(String fieldName, Object value) {
        BaseRealm.write(object, BaseRealm.field(object.getClass(), fieldName), value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }
}
