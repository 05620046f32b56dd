/*
 * Dagger factory for SoundEffects that reads a Context from contextProvider on each get and passes
 * it to the SoundEffects constructor.
 */
package arla.activities.se.arla.android.app.datasources;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundEffects_Factory implements Factory<SoundEffects> {
  /**
   * Read on every get, so it must be assigned before first use.
   */
  public Provider<Context> contextProvider;

  @Override
  public SoundEffects get() {
    return newInstance(contextProvider.get());
  }

  public static SoundEffects newInstance(Context context) {
    return new SoundEffects(context);
  }
}
