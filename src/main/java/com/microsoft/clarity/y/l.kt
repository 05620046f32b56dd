package com.microsoft.clarity.y

import androidx.compose.animation.core.Transition

object l {

    // Whether the given pair of states matches the segment's two states.
    @JvmStatic
    fun a(seg: Transition.Segment<*>, from: Any?, to: Any?) =
        from == seg.d() && to == seg.c()
}
