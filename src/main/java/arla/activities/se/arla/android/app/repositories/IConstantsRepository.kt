package arla.activities.se.arla.android.app.repositories

interface IConstantsRepository {

    /**
     * Returns the minimum selectable portions for recipes
     */
    val minPortions: Int

    /**
     * Returns the maximum selectable portions for recipes
     */
    val maxPortions: Int
}
