// Stand-in for Microsoft Clarity (session recording; the SDK is not served and records nothing here): initialize and maskView accept their arguments and do nothing.
package com.microsoft.clarity

import android.content.Context
import android.view.View

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {}

    @JvmStatic
    fun maskView(view: View?) {}
}
