/*
 * Pick-up or delivery; DELIVERY is the default, readable statically from Java.
 */
package arla.activities.se.arla.android.models.bb

enum class DeliveryOption {
    PICK_UP, DELIVERY;

    companion object {
        @JvmStatic
        val default = DELIVERY
    }
}
