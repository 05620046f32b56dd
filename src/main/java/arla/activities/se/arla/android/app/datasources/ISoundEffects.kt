/*
 * Plays a SoundEffect; implementations decide how the sound is produced.
 */
package arla.activities.se.arla.android.app.datasources

interface ISoundEffects {
    fun play(soundEffect: SoundEffect)
}
