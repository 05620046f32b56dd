// Stand-in for MSAL's PublicClientApplication (Azure AD B2C sign-in needs a browser and the B2C server, neither runs under Robolectric): the single-account client it hands out signs in the login hint, or the user the standin.user setting names, and returns an unsigned JWT whose "sub" is that user.
package com.microsoft.identity.client;

import android.content.Context;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalClientException;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

public class PublicClientApplication {
    private static String signedInUser;

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        // configFileResourceId is not read and onCreated runs at once, whereas MSAL reads that
        // configuration file and reports creation asynchronously.
        listener.onCreated((ISingleAccountPublicClientApplication) Proxy.newProxyInstance(
                PublicClientApplication.class.getClassLoader(),
                new Class<?>[]{ISingleAccountPublicClientApplication.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "acquireToken": acquireToken((AcquireTokenParameters) args[0]); return null;
                        case "signOut": signOut((ISingleAccountPublicClientApplication.SignOutCallback) args[0]); return null;
                        // Every other client method, getCurrentAccount among them, throws here,
                        // whereas MSAL implements it.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                }));
    }

    private static void acquireToken(AcquireTokenParameters parameters) {
        String user = parameters.getLoginHint() != null ? parameters.getLoginHint() : System.getProperty("standin.user");
        if (user == null || user.isEmpty()) {
            parameters.getCallback().onCancel();
            return;
        }
        signedInUser = user;
        long exp = System.currentTimeMillis() / 1000 + 3600;
        String token = segment("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + segment("{\"sub\":\"" + user + "\",\"exp\":" + exp + "}") + "." + segment("standin");
        parameters.getCallback().onSuccess((IAuthenticationResult) Proxy.newProxyInstance(
                PublicClientApplication.class.getClassLoader(), new Class<?>[]{IAuthenticationResult.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getAccessToken")) return token;
                    throw new UnsupportedOperationException(method.getName());
                }));
    }

    private static void signOut(ISingleAccountPublicClientApplication.SignOutCallback callback) {
        if (signedInUser == null) {
            callback.onError(new MsalClientException("no_current_account"));
            return;
        }
        signedInUser = null;
        callback.onSignOut();
    }

    private static String segment(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
