/*
 * Stores a measurement unit as a Realm object, with singular and plural names, an abbreviation and
 * a type, and exposes the Amount records that link to it.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.ext.backlinks
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class AmountUnit : RealmObject {

    /**
     * Realm requires each stored AmountUnit to have a distinct id.
     */
    @PrimaryKey
    public var id: String = ""
    public var nameSingular: String? = null
    public var namePlural: String? = null
    public var abbreviation: String? = null
    public var unitType: String? = null

    // Amounts whose unit points at this object
    public val referencingAmounts: RealmResults<Amount> by backlinks(Amount::unit)
}
