/*
 * Holds the payload object decoded from a token, which stays null until setPayload is called.
 */
package arla.activities.se.arla.android.util.jwt;

public class JWTData<PAYLOAD> {

    public PAYLOAD payload;

    public PAYLOAD getPayload() {
        return payload;
    }

    public void setPayload(PAYLOAD payload) {
        this.payload = payload;
    }

}
