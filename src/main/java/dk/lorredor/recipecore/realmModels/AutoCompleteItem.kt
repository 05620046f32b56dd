/*
 * Realm autocomplete entry keyed by its text, caching that text's length in a separate field.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class AutoCompleteItem : RealmObject {

    @PrimaryKey
    var text: String? = ""

    /**
     * Matches text.length only when text is set through updateText, not by assigning text
     * directly.
     */
    var textLength: Int = 0

    // Stores the text together with its length.
    fun updateText(text: String) {
        this.text = text
        textLength = text.length
    }

}
