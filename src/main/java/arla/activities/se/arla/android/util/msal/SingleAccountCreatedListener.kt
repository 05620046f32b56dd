/*
 * Adapts MSAL's single-account creation listener to MSAL.AppCallback. The created app goes to
 * onAppReady and any creation failure goes to onError, so the AppCallback classes need no listener
 * code.
 */
package arla.activities.se.arla.android.util.msal

import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class SingleAccountCreatedListener(private val callback: MSAL.AppCallback) :
        IPublicClientApplication.ISingleAccountApplicationCreatedListener {

    override fun onCreated(application: ISingleAccountPublicClientApplication) = callback.onAppReady(application)

    override fun onError(exception: MsalException) = callback.onError(exception)
}
