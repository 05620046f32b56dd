/*
 * Builds lenient Gson instances that share one setup: a field exclusion rule based on the
 * declaring class, and a Date adapter that reads JSON strings through Dates.parseDate. create
 * applies configure to a new lenient GsonBuilder and returns the built parser.
 */
package arla.activities.se.arla.android.util;

import androidx.annotation.Nullable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmModel;

import java.io.IOException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class Gsons {

    /**
     * Fields are skipped when getDeclaringClass() returns RealmModel.class; no class is skipped as a whole.
     */
    public static GsonBuilder configure(GsonBuilder gsonBuilder) {
        return gsonBuilder
                .setExclusionStrategies(
                        new ExclusionStrategy() {
                            @Override
                            public boolean shouldSkipField(FieldAttributes f) {
                                return f.getDeclaringClass().equals(RealmModel.class);
                            }

                            @Override
                            public boolean shouldSkipClass(Class clazz) {
                                return false;
                            }
                        })
                .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                    @Override
                    public void write(final JsonWriter out, final Date value) {
                        //not needed
                    }

                    @Override
                    @Nullable
                    public Date read(final @NotNull JsonReader in) throws IOException {
                        // A JSON null must be consumed with nextNull before returning, so that the
                        // reader moves past that token.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }

                        // nextString also accepts number tokens and returns their text. An epoch
                        // number such as 1500000000000 matches none of parseDate's forms, so the
                        // field becomes null.
                        String value = in.nextString();

                        return Dates.parseDate(value);
                    }
                });
    }

    public static Gson create() {
        // setLenient lets the reader accept input that strict JSON rejects, such as unquoted
        // names.
        final GsonBuilder builder = new GsonBuilder().setLenient();
        return configure(builder).create();
    }
}
