/*
 * LoginError subtype that wraps a SUP.LoginErrorType value.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.util.sup.SUP

class ErrorType(val loginErrorType: SUP.LoginErrorType) : LoginError()
