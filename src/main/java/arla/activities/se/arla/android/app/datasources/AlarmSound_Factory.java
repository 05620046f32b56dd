/*
 * Builds AlarmSound objects through the no-argument constructor, either statically or as a
 * Provider.
 */
package arla.activities.se.arla.android.app.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlarmSound_Factory implements Factory<AlarmSound> {

    /**
     * Java class initialization creates the shared factory only when this holder is first touched.
     */
    public static final class InstanceHolder {
        public static final AlarmSound_Factory INSTANCE = new AlarmSound_Factory();
    }

    public static AlarmSound newInstance() {
        return new AlarmSound();
    }

    @Override // javax.inject.Provider
    public AlarmSound get() {
        // Nothing is cached, so each get returns a fresh AlarmSound.
        return newInstance();
    }
}
