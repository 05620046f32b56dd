/*
 * Hashing helpers: HMAC with an algorithm named by the caller, HMAC-SHA256 rendered as lowercase
 * hex, and SHA-1 of a string as raw bytes or hex. Hex output uses a table built once in the static
 * block, so toHex needs only two array lookups per input byte.
 */
package arla.activities.se.arla.android.util;

import arla.activities.se.arla.android.util.log.Log;

import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Cryptography {

    /**
     * Holds 512 chars: the entries at 2*b and 2*b+1 are the high and low hex digits of the byte
     * value b.
     */
    public static final char[] HEX_CHARS;

    // Lookup table holding the two hex characters for every byte value
    static {
        char[] hexChars = "0123456789abcdef".toCharArray();
        HEX_CHARS = new char[256 * 2];

        int i = 0;

        for (int j = 0; j < 256; j++) {
            HEX_CHARS[i++] = hexChars[j >>> 4];
            HEX_CHARS[i++] = hexChars[j & 0xf];
        }
    }

    public static String hmacSha256Hex(final String message, final String key) throws InvalidKeyException, NoSuchAlgorithmException {
        // getBytes() without a charset uses the platform default, so the bytes that get hashed
        // depend on that charset for non-ASCII text.
        return toHex(hmac("HmacSHA256", key.getBytes(), message.getBytes()));
    }

    public static String toHex(final byte[] bytes) {
        final int len = bytes.length;
        final char[] hexChars = new char[len * 2];

        int i = 0;

        for (int j = 0; j < len; j++) {
            // Masking with 0xff maps a negative byte into 0..255 before doubling. For example,
            // byte 0xAB (-85) becomes 171, so b = 342, and HEX_CHARS[342] and [343] hold 'a' and
            // 'b'.
            final int b = (bytes[j] & 0xff) << 1;
            hexChars[i++] = HEX_CHARS[b];
            hexChars[i++] = HEX_CHARS[b + 1];
        }

        return new String(hexChars);
    }

    public static byte[] sha1(final String message) {
        MessageDigest messageDigest = null;

        byte[] bytes;

        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (final NoSuchAlgorithmException e) {
            Log.error("Cryptography", e);
        }

        try {
            // ISO-8859-1 encodes each char as exactly one byte; chars above 255 become the
            // replacement byte '?'.
            bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        } catch (final UnsupportedCharsetException e) {
            Log.error("Cryptography", e);
            bytes = new byte[0];
        }

        if (messageDigest == null) {
            return bytes;
        }

        messageDigest.update(bytes, 0, message.length());
        bytes = messageDigest.digest();
        messageDigest.reset();

        return bytes;
    }

    public static String sha1Hex(final String message) {
        return toHex(sha1(message));
    }

    /**
     * Mac.getInstance throws NoSuchAlgorithmException for an unknown algorithm name, and init
     * throws InvalidKeyException for a rejected key; both propagate to the caller. The same
     * algorithm string also labels the key spec.
     */
    public static byte[] hmac(final String algorithm, final byte[] key, final byte[] message) throws InvalidKeyException, NoSuchAlgorithmException {
        final Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(message);
    }
}
