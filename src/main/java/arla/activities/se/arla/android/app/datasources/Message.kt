package arla.activities.se.arla.android.app.datasources

import android.content.Intent

/** An in-app message, sent as a local broadcast. */
sealed class Message(private val action: String) {
    fun toIntent(): Intent = Intent(action)

    data object ShoppingListCountChanged : Message("LOCAL_BROADCAST_SHOPPING_COUNT_CHANGED")
}
