/*
 * Abstract CoreBaseFragment subclass that adds a public, nullable EmptyFridgeCallback property for
 * subclasses and their creators.
 */
package arla.activities.se.arla.android.app.fragment

import androidx.compose.runtime.internal.StabilityInferred
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridgeCallback

@StabilityInferred(parameters = 0)
abstract class EmptyFridgeBaseFragment: CoreBaseFragment() {

    var callback: EmptyFridgeCallback? = null

}
