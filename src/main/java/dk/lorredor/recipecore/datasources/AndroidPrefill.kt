/*
 * Copies a bundled Realm database from the app assets into the files directory and decides whether
 * that copy is needed. The bundled sync time is compared with the last sync time passed in.
 */
package dk.lorredor.recipecore.datasources

import android.content.Context
import kotlinx.datetime.Instant
import java.io.File
import java.io.FileOutputStream

class AndroidPrefill(val context: Context): Prefill {
    override fun prefill() {
        val dstDatabaseTempFile =
            File(context.filesDir,"Recipes-temp.realm")

        val dstDatabaseFile =
            File(context.filesDir,"Recipes.realm")

        // Any failure is swallowed, and the temp file is deleted afterwards either way.
        runCatching {
            context.assets.open("Recipes.realm").use { database ->
                FileOutputStream(dstDatabaseTempFile).use { output ->
                    database.copyTo(output)
                }

                // The copy is written to a temp file first, so the live file is replaced only
                // after the whole asset was copied.
                dstDatabaseFile.delete()
                dstDatabaseTempFile.renameTo(dstDatabaseFile)
            }
        }

        dstDatabaseTempFile.delete()
    }

    override fun isPrefillNeeded(lastSyncTime: Instant): Boolean {
        // A missing or unreadable asset, or text that is not a number, gives false.
        return try {
            (readSyncTime()?: return false) > lastSyncTime
        } catch (e: Throwable) {
            return false
        }
    }

    fun readSyncTime(): Instant?  {
        val syncTimeText = context.assets.open("SyncTime.txt").use { input ->
            input.readBytes().decodeToString()
        }

        // The text must be whole epoch milliseconds with nothing around it, since toLongOrNull
        // rejects spaces and line breaks.
        val epochMillis = syncTimeText.toLongOrNull() ?: return null
        return Instant.fromEpochMilliseconds(epochMillis)
    }
}
