/*
 * Eleven static methods each take a VideoRendererEventListener plus event data such as decoder
 * counters, formats, sizes, outputs or errors, and every body is empty, so a call neither reaches
 * the listener nor changes any state.
 */
package com.microsoft.clarity.z3;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public abstract class g {
    public static void g(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void d(VideoRendererEventListener videoRendererEventListener, String name, long time, long duration) {
    }

    public static void i(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    public static void j(VideoRendererEventListener videoRendererEventListener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * Takes the count before the time, the reverse of h, so callers must keep each method's own
     * argument order.
     */
    public static void a(VideoRendererEventListener videoRendererEventListener, int count, long time) {
    }

    public static void h(VideoRendererEventListener videoRendererEventListener, long time, int count) {
    }

    public static void e(VideoRendererEventListener videoRendererEventListener, String name) {
    }

    public static void f(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void k(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {
    }

    /**
     * The output parameter is typed Object, so any value is accepted here.
     */
    public static void b(VideoRendererEventListener videoRendererEventListener, Object output, long time) {
    }

    public static void c(VideoRendererEventListener videoRendererEventListener, Exception error) {
    }
}
