// Stand-in for Microsoft Clarity (session recording; the SDK is not served and records nothing here): initialize accepts the config and does nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {}
}
