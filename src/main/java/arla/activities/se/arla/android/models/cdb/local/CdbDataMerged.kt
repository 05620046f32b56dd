/*
 * Holds the content-bundle, article and author wrappers together as one value; none of the three
 * may be null.
 */
package arla.activities.se.arla.android.models.cdb.local

import arla.activities.se.arla.android.models.cdb.CdbArticlesWrapper
import arla.activities.se.arla.android.models.cdb.CdbAuthorsWrapper
import arla.activities.se.arla.android.models.cdb.CdbContentBundlesWrapper

class CdbDataMerged(
	val cdbContentBundlesWrapper: CdbContentBundlesWrapper,
	val cdbArticlesWrapper: CdbArticlesWrapper,
	val cdbAuthorsWrapper: CdbAuthorsWrapper
)
