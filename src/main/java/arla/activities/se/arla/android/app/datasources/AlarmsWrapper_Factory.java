/*
 * Builds AlarmsWrapper objects through the no-argument constructor, either statically or as a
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
public final class AlarmsWrapper_Factory implements Factory<AlarmsWrapper> {

    /**
     * Java class initialization creates the shared factory only when this holder is first touched.
     */
    public static final class InstanceHolder {
        public static final AlarmsWrapper_Factory INSTANCE = new AlarmsWrapper_Factory();
    }

    public static AlarmsWrapper newInstance() {
        return new AlarmsWrapper();
    }

    @Override // javax.inject.Provider
    public AlarmsWrapper get() {
        // Nothing is cached, so each get returns a fresh AlarmsWrapper.
        return newInstance();
    }
}
