// Stand-in for Realm Kotlin's change notifications (io.realm.kotlin.notifications), used because its native library is x86-64 only.
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject

class ResultsChange<T : BaseRealmObject> internal constructor(val list: RealmResults<T>)

class SingleQueryChange<O : BaseRealmObject> internal constructor(val obj: O?)
