/*
 * Plays short sonification sounds from resource ids using the application context. Each call
 * creates a separate MediaPlayer, so overlapping effects can play together. Each player releases
 * itself when playback completes.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SoundEffects @Inject constructor(@ApplicationContext private val context: Context) : ISoundEffects {
    /**
     * The session id is generated lazily on the first play and then reused, so every effect shares
     * one audio session.
     */
    private val audioSessionId = lazy {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).generateAudioSessionId()
    }

    override fun play(soundEffect: SoundEffect) {
        val audioAttribute = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Setting the completion listener before start means the player is released as soon as the
        // sound finishes.
        MediaPlayer.create(
            context, soundEffect.resId,
            audioAttribute, audioSessionId.value
        ).apply { setOnCompletionListener { it.release() } }.start()
    }
}
