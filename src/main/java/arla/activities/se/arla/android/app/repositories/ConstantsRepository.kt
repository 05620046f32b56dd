package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.util.Constants

/**
 * Both bounds are read from Constants on every access; nothing is cached here.
 */
class ConstantsRepository: IConstantsRepository {

    override val minPortions: Int
        get() = Constants.secondarySpacing

    override val maxPortions: Int
        get() = Constants.primarySpacing
}
