/*
 * Final class implementing the ExoPlayer DebugViewProvider interface while declaring no members
 * itself.
 */
package com.microsoft.clarity.y3;

import com.google.android.exoplayer2.util.DebugViewProvider;

public final class a_2 implements DebugViewProvider {
}
