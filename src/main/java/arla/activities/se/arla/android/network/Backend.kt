package arla.activities.se.arla.android.network

import androidx.annotation.StringRes
import arla.activities.se.arla.android.R

/** The REST backends RestClientFactory builds clients for; each base URL (ending in '/') is a string resource. */
enum class Backend(@StringRes val urlResourceId: Int) {
    RDB(R.string.backend_url_rdb),
    ARLA_THEMES(R.string.backend_url_arla_themes),
    COUPONS(R.string.backend_url_coupons),
    BUY_BUTTON(R.string.backend_url_buy_button),
    KILL_SWITCH(R.string.backend_url_kill_switch),
    SUP(R.string.backend_url_sup),
    CDB(R.string.backend_url_cdb),
    CDB_STAGING(R.string.backend_url_cdb_staging),
    CDB_IDENTITY(R.string.backend_url_cdb_identity),
    CDB_IDENTITY_STAGING(R.string.backend_url_cdb_identity_staging)
}
