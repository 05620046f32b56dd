/*
 * Reports which build type the app is running as and answers questions that depend on it. The
 * build type is resolved on first use and kept in the field; getBuildType always resolves to
 * RELEASE. Because isInternalBuild returns false, isPublicRelease gives the same answer as
 * isRelease.
 */
package arla.activities.se.arla.android.util

object AppConfig {
    /**
     * Null until getBuildType first runs, then cached for every later call.
     */
    private var buildType: BuildType? = null

    fun getBuildType(): BuildType {
        if (buildType != null) {
            return buildType!!
        }
        // Every first resolution sets RELEASE, so isDebug and isTest return false.
        buildType = BuildType.RELEASE
        if (buildType == null) {
            throw IllegalStateException("Unable to determine BuildType: release")
        }
        return buildType!!
    }

    fun isInternalBuild(): Boolean {
        return false
    }

    fun isDebug(): Boolean {
        return getBuildType() == BuildType.DEBUG
    }

    fun isRelease(): Boolean {
        return getBuildType() == BuildType.RELEASE
    }

    fun isTest(): Boolean {
        return getBuildType() == BuildType.TEST
    }

    fun isPublicRelease(): Boolean {
        return isRelease() && !isInternalBuild()
    }
}
