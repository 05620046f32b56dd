package arla.activities.se.arla.android.app.repositories

interface IConstantsRepository {

    /**
     * Returns the minimum selectable portions for recipes
     */
    val minPortions: Int

    /**
     * Returns the step by which portions are increased or decreased
     */
    val portionStep: Int
}
