/*
 * Declares four build types as plain enum constants, without fields or behaviour.
 */
package arla.activities.se.arla.android.util

enum class BuildType { DEBUG, TEST, RELEASE, NIGHTLY }
