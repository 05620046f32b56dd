/*
 * Names the video kinds markdown handling distinguishes: none, YouTube, MP4 or HLS stream.
 */
package arla.activities.se.arla.android.util.markdown

enum class MarkDownVideoType { NONE, YOUTUBE, MP4_STREAM, HLS_STREAM }
