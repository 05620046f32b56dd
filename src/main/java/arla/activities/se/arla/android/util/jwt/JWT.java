/*
 * Splits a dot-separated token into segments and decodes each one from URL-safe Base64 as UTF-8
 * text. The second segment is then mapped from JSON into a JWTData with Gson.
 */
package arla.activities.se.arla.android.util.jwt;

import android.text.TextUtils;
import android.util.Base64;

import arla.activities.se.arla.android.util.Gsons;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class JWT {

    public static String[] decodeSegments(String token) {
        String[] pieces = token.split("\\.");
        String[] decryptedPieces = new String[pieces.length];

        for(int i = 0; i < pieces.length; i++) {
            // Every segment is decoded, including the last one, and Base64.decode throws
            // IllegalArgumentException on invalid input.
            byte[] bytes = Base64.decode(pieces[i], Base64.URL_SAFE);
            decryptedPieces[i] = new String(bytes, StandardCharsets.UTF_8);
        }

        return decryptedPieces;
    }

    public static <PAYLOAD> JWTData<PAYLOAD> parsePayload(
        Class<PAYLOAD> PAYLOADClass,
        String token) {

        if (TextUtils.isEmpty(token)) {
            return null;
        }

        JWTData<PAYLOAD> jwt = new JWTData<>();
        String[] pieces = decodeSegments(token);

        Gson gson = Gsons.create();
        // A token with one segment yields a JWTData whose payload stays null, while a null or
        // empty token yields null.
        if (pieces.length > 1) {
            jwt.setPayload(gson.fromJson(pieces[1], PAYLOADClass));
        }

        return jwt;
    }

}
