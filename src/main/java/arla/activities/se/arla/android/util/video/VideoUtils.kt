/*
 * Builds ExoPlayer instances and media sources for markdown video items, and formats millisecond
 * durations as clock strings. createPlayer uses a load control with short buffers.
 * createMediaSource picks a progressive or HLS source over a cache data source factory by video
 * type, logging and returning null for YouTube and NONE. formatDuration stands apart from the
 * player code.
 */
package arla.activities.se.arla.android.util.video

import android.content.Context
import android.net.Uri
import arla.activities.se.arla.android.util.CacheDataSourceFactory
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.markdown.MarkDownVideoItem
import arla.activities.se.arla.android.util.markdown.MarkDownVideoType
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource

object VideoUtils {

    fun createPlayer(context: Context): ExoPlayer {
        // Arguments are min buffer 2000 ms, max buffer 3000 ms, buffer before playback 1750 ms and
        // after rebuffer 1500 ms; the builder requires the last two not to exceed the min buffer,
        // which holds.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                2000,
                3000,
                1750,
                1500
            ).build()

        return ExoPlayer.Builder(context).setLoadControl(loadControl).build()
    }

    fun createMediaSource(videoItem: MarkDownVideoItem): MediaSource? {
        // The when is used as an expression over an enum, so it must cover every type and a new
        // type will not compile until handled here.
        return when (videoItem.videoType) {
            MarkDownVideoType.YOUTUBE -> {
                Log.error("VideoUtils", "MarkDownVideoType.YOUTUBE")
                null
            }
            MarkDownVideoType.MP4_STREAM -> {
                // Each call creates its own cache data source factory.
                val dataSourceFactory = CacheDataSourceFactory()
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.Builder().setUri(Uri.parse(videoItem.videoUrl)).build())
            }
            MarkDownVideoType.HLS_STREAM -> {
                val dataSourceFactory = CacheDataSourceFactory()
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.Builder().setUri(Uri.parse(videoItem.videoUrl)).build())
            }
            MarkDownVideoType.NONE -> {
                Log.error("VideoUtils", "MarkDownVideoType.NONE")
                null
            }
        }
    }

    fun formatDuration(durationInMs: Long): String? {
        // Zero and anything under one second give null, e.g. 999 ms becomes 0 seconds at the next
        // check.
        if (durationInMs == 0L) {
            return null
        }
        var seconds = durationInMs / 1000
        if (seconds == 0L) {
            return null
        }
        // Example: 3,725,000 ms is 3725 s, giving hours 1, remainder 125, minutes 2, seconds 5, so
        // "01:02:05"; 65,000 ms gives "01:05".
        val hours = seconds / 3600
        seconds %= 3600
        val minutes = seconds / 60
        seconds %= 60

        var result = ""

        // Hours appear only from one hour up, while minutes are always printed with two digits.
        if (hours > 0) {
            val hoursStr = String.format("%02d", hours)
            result += "$hoursStr:"
        }

        val minutesStr = String.format("%02d", minutes)
        result += "$minutesStr:"

        val secondsStr = String.format("%02d", seconds)
        result += secondsStr

        return result
    }
}
