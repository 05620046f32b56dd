// Stand-in for Realm Java's @RealmModule (in-memory io.realm stand-in: Realm Java can't run on a JVM).
package io.realm.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes() default {};
}
