package com.microsoft.clarity.n

import android.os.Trace

import com.microsoft.clarity.e.n

object k {

    // Runs [code] inside a trace section and reports its duration in milliseconds to [listener].
    @JvmStatic
    inline fun <T> a(section: String, listener: n?, code: () -> T): T {
        // If code() throws, listener is not called, but the finally block still ends the trace
        // section.
        try {
            Trace.beginSection(section)
            val timeStart = System.currentTimeMillis()
            val result = code()
            // Wall-clock difference, so 1000 → 1250 reports 250 ms.
            val timeConsumed = System.currentTimeMillis() - timeStart
            listener?.k(section, timeConsumed)
            return result
        } finally {
            Trace.endSection()
        }
    }
}
