/*
 * Builds AlarmEvents objects through the no-argument constructor, either statically or as a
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
public final class AlarmEvents_Factory implements Factory<AlarmEvents> {

    /**
     * Java class initialization creates the shared factory only when this holder is first touched.
     */
    public static final class InstanceHolder {
        public static final AlarmEvents_Factory INSTANCE = new AlarmEvents_Factory();
    }

    public static AlarmEvents newInstance() {
        return new AlarmEvents();
    }

    @Override // javax.inject.Provider
    public AlarmEvents get() {
        // Nothing is cached, so each get returns a fresh AlarmEvents.
        return newInstance();
    }
}
