package dk.lorredor.recipecore.realmModels

import doist.x.normalize.Form
import doist.x.normalize.normalize
import kotlin.text.Regex

private val diacriticsRegex = Regex("""\p{InCombiningDiacriticalMarks}+""")
private val multiSpaceRegex = Regex(" {2,}")

// Strips diacritics, lowercases, trims and collapses runs of spaces into one.
fun String.normalize() : String {
    // NFD must run first so accents become separable marks: "Crème" becomes "creme".
    return this.normalize(Form.NFD).replace(diacriticsRegex, "").lowercase().trim().replace(multiSpaceRegex, " ")
}
