/*
 * Guesses whether the app runs on an emulator by adding up matches between device properties and
 * known emulator values. The score is computed once and cached. The result is true only when the
 * score goes above 3.
 */
package arla.activities.se.arla.android.util

import android.opengl.GLES20
import android.os.Build
import android.os.Environment
import arla.activities.se.arla.android.util.log.Log
import java.io.File

object EmulatorDetector {

    /**
     * -1 means the score has not been computed yet. Every computed score is 0 or more, so the
     * checks run at most once per process.
     */
    private var emulatorScore = -1

    val isEmulator: Boolean
        get() {
            // Each Build property check below adds at most 1, whichever of its branches matches,
            // so these seven checks give at most 7. A matching renderer string and a matching
            // shared folder add 10 each.
            if (emulatorScore < 0) {
                var score = 0
                val product = Build.PRODUCT
                // contains means any product name that includes one of these values counts.
                // Several entries overlap, but a match still adds only 1.
                if (product.contains("sdk") ||
                    product.contains("Andy") ||
                    product.contains("ttVM_Hdragon") ||
                    product.contains("google_sdk") ||
                    product.contains("Droid4X") ||
                    product.contains("nox") ||
                    product.contains("sdk_x86") ||
                    product.contains("sdk_google") ||
                    product.contains("vbox86p") ||
                    product.contains("sdk_gphone_x86") ||
                    product.contains("sdk_gphone64_x86_64")
                ) {
                    score++
                }

                val manufacturer = Build.MANUFACTURER
                // The exact matches and the contains matches are alternatives, so a manufacturer
                // adds at most 1.
                if (manufacturer == "unknown" ||
                    manufacturer == "Genymotion"
                ) {
                    score++
                } else if (manufacturer.contains("Andy") ||
                    manufacturer.contains("MIT") ||
                    manufacturer.contains("nox") ||
                    manufacturer.contains("TiantianVM")
                ) {
                    score++
                }

                val brand = Build.BRAND
                if (brand == "generic" ||
                    brand == "generic_x86" ||
                    brand == "TTVM"
                ) {
                    score++
                } else if (brand.contains("Andy")) {
                    score++
                }

                val device = Build.DEVICE
                if (device.contains("generic") ||
                    device.contains("Andy") ||
                    device.contains("ttVM_Hdragon") ||
                    device.contains("Droid4X") ||
                    device.contains("nox") ||
                    device.contains("generic_x86") ||
                    device.contains("generic_x86_64") ||
                    device.contains("vbox86p") ||
                    device.contains("emulator64_x86_64_arm64")
                ) {
                    score++
                }

                val model = Build.MODEL
                if (model == "sdk" ||
                    model == "google_sdk"
                ) {
                    score++
                } else if (model.contains("Droid4X") ||
                    model.contains("TiantianVM") ||
                    model.contains("Andy") ||
                    model == "Android SDK built for x86_64" ||
                    model == "Android SDK built for x86" ||
                    model == "sdk_gphone64_x86_64"
                ) {
                    score++
                }

                val hardware = Build.HARDWARE
                if (hardware == "goldfish" ||
                    hardware == "ranchu" ||
                    hardware == "vbox86"
                ) {
                    score++
                } else if (hardware.contains("nox") ||
                    hardware.contains("ttVM_x86")
                ) {
                    score++
                }

                val fingerprint = Build.FINGERPRINT
                if (fingerprint.contains("generic/sdk/generic") ||
                    fingerprint.contains("generic_x86/sdk_x86/generic_x86") ||
                    fingerprint.contains("Andy") ||
                    fingerprint.contains("ttVM_Hdragon") ||
                    fingerprint.contains("generic_x86_64") ||
                    fingerprint.contains("generic/google_sdk/generic") ||
                    fingerprint.contains("vbox86p") ||
                    fingerprint.contains("generic/vbox86p/vbox86p") ||
                    fingerprint.contains("sdk_gphone_x86/generic_x86") ||
                    fingerprint.contains("sdk_gphone64_x86_64/emulator64_x86_64_arm64")
                ) {
                    score++
                }

                try {
                    // The renderer string can be null, for example when no GL context is current.
                    // A null adds nothing, and any exception is logged so the rest of the checks
                    // still run.
                    val openGlRenderer = GLES20.glGetString(GLES20.GL_RENDERER)
                    if (openGlRenderer != null &&
                        (openGlRenderer.contains("Bluestacks") ||
                            openGlRenderer.contains("Translator") ||
                            openGlRenderer.contains("youwave"))
                    ) {
                        // One strong signal like this is enough by itself to pass the threshold of
                        // 3.
                        score += 10
                    }
                } catch (exception: Exception) {
                    Log.error("EmulatorDetector", exception)
                }

                try {
                    // Looks for a specific folder path under external storage. Any exception, such
                    // as a storage access failure, is logged and adds nothing.
                    if (File("${Environment.getExternalStorageDirectory()}" + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder").exists()) {
                        score += 10
                    }
                } catch (e: Exception) {
                    Log.error("EmulatorDetector", e)
                }

                // Stored even when it is 0, so later calls skip every check and reuse the result.
                emulatorScore = score
            }

            // For example, four Build matches give 4 and return true, while three give 3 and
            // return false.
            return emulatorScore > 3
        }
}
