package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.util.Constants

/**
 * Both values are read from Constants on every access; nothing is cached here.
 */
class ConstantsRepository: IConstantsRepository {

    override val minPortions: Int
        get() = Constants.getSecondarySpacing()

    override val portionStep: Int
        get() = Constants.getPrimarySpacing()
}
