/*
 * Implemented by articles and content bundles to expose their app tag strings.
 */
package arla.activities.se.arla.android.models.cdb

interface CdbAppTaggable {
    fun getAppTags(): List<String>
}
