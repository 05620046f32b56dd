/*
 * Links a two-button dialog to a coroutine waiting on notification permission: the first button
 * stores the continuation and asks for permission, while the second resumes it with false.
 */
package arla.activities.se.arla.android.util

import android.Manifest

import androidx.activity.result.ActivityResultLauncher

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AskPermissionFirstCallback (val continuation: Continuation<Boolean>,val launcher: ActivityResultLauncher<String>):GenericOKDialog.Callback(){
    override fun onFirstButtonClick() {
        //add the callback to pending ones
        App.pendingContinuations[this] = continuation
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    override fun onSecondButtonClick() {
        continuation.resume(false)
    }
}
