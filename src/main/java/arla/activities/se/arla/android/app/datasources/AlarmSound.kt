/*
 * Plays the device's default alarm-type sound on the alarm audio stream and starts an endlessly
 * repeating vibration, and stop ends both. play always calls stop first. It then keeps the started
 * MediaPlayer and Vibrator in two state holders, which are the only state play and stop share, so
 * a later stop can stop, release and cancel them. Sound and vibration are independent: a missing,
 * muted or failing sound still vibrates.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class AlarmSound {
    private val playerState = MutableStateFlow<MediaPlayer?>(null)
    private val vibratorState = MutableStateFlow<Vibrator?>(null)
    /**
     * Waveform timings in milliseconds, starting with the off step: wait 600 ms, then vibrate for
     * 800 ms.
     */
    private val vibrationPattern = longArrayOf(600L, 800L)

    /**
     * Tries the alarm default first, then the notification default, then the ringtone default, and
     * returns null only if none is set.
     */
    private fun getDefaultRingtoneUri(): Uri? {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    }

    /**
     * Uses VibratorManager on Android 12 (S) and above and the older vibrator service below that,
     * giving null if the service is missing.
     */
    private fun Context.getVibrator(): Vibrator? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("Deprecation")
            this.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    fun play(context: Context) {
        // Releases any player and cancels any vibration left by an earlier play, so repeated calls
        // do not stack sounds.
        stop()

        val mediaPlayer = MediaPlayer()
        val alarmRingtone = getDefaultRingtoneUri()
        if (alarmRingtone != null) {
            runCatching {
                mediaPlayer.setDataSource(context, alarmRingtone)
                // Any exception from setDataSource, prepare or start is caught and dropped by
                // runCatching, and a missing audio manager just skips playback.
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return@runCatching
                // Stay silent when the alarm stream is muted
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
                // Returning here leaves playerState unset, so the unused player is released below.
                if (volume == 0) return@runCatching

                mediaPlayer.setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build())

                mediaPlayer.prepare()
                mediaPlayer.start()
                // The player is stored only after start succeeds, which is what the identity check
                // below relies on.
                playerState.value = mediaPlayer
            }
        }
        // Reference check: a player that never reached start, because there was no URI, the volume
        // was zero or an exception was thrown, is released here rather than kept.
        if (playerState.value !== mediaPlayer) mediaPlayer.release()

        context.getVibrator()?.also { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With amplitude control, amplitudes 0 and 255 make the 600 ms step silent and the
                // 800 ms step full strength, and repeat index 0 loops the whole pattern until it
                // is cancelled.
                val effect = if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect.createWaveform(
                        vibrationPattern,
                        intArrayOf(0, 255),
                        0
                    )
                } else {
                    VibrationEffect.createWaveform(vibrationPattern, 0)
                }
                vibrator.vibrate(effect)
            } else {
                // Before Oreo, the same pattern and repeat index go to the old vibrate call.
                @Suppress("Deprecation")
                vibrator.vibrate(vibrationPattern, 0)
            }
            // Kept so that stop can cancel a vibration that would otherwise never end.
            vibratorState.value = vibrator
        }
    }

    /**
     * Does nothing when nothing is playing, because both holders are then null.
     */
    fun stop() {
        playerState.value?.stop()
        playerState.value?.release()
        playerState.value = null

        vibratorState.value?.cancel()
        vibratorState.value = null
    }
}
