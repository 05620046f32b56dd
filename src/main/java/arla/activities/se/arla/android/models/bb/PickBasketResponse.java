/*
 * Gson response holding a URL; getUrl returns an empty string instead of null when the URL is
 * absent.
 */
package arla.activities.se.arla.android.models.bb;

import com.google.gson.annotations.SerializedName;

public class PickBasketResponse {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        if (url != null) {
            return url;
        } else {
            return "";
        }
    }
}
