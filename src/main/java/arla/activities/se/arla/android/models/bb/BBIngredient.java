/*
 * Gson model of one ingredient read from JSON, exposing its name.
 */
package arla.activities.se.arla.android.models.bb;

import com.google.gson.annotations.SerializedName;

public class BBIngredient {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
