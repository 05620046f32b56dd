/*
 * Realm-storable autocomplete suggestion with a display label, a numeric score and a value. Its
 * fields are public with no setters, and the empty constructor leaves them null.
 */
package arla.activities.se.arla.android.models.search;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class AutoCompleteItem implements RealmModel {
    public String label;
    public Integer score;
    public String value;

    public AutoCompleteItem() {}

    public String getLabel() {
        return this.label;
    }

    public Integer getScore() {
        return this.score;
    }

    public String getValue() {
        return this.value;
    }
}
