/*
 * Saves objects as JSON files in a DataFiles folder under the app's files directory, using the
 * Gson from Gsons.create for both writing and reading. The CdbAccessToken helpers wrap the generic
 * read, write and delete methods with a fixed file name. Exceptions raised inside the try blocks
 * are logged and swallowed, so a failed read returns null and a failed write or delete just stops.
 */
package arla.activities.se.arla.android.util;

import androidx.annotation.Nullable;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.models.cdb.CdbAccessToken;
import arla.activities.se.arla.android.util.log.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Files {

    public static void deleteCdbAccessToken() {
        deleteFile("CdbAccessToken.json");
    }

    public static void deleteFile(final String name) {
        try {
            File file = getDataFile(name);
            file.delete();
        } catch (Exception e) {
            Log.error("Files", e);
        }
    }

    public static CdbAccessToken readCdbAccessToken() {
        return (CdbAccessToken) readFile(CdbAccessToken.class, "CdbAccessToken.json");
    }

    @Nullable
    public static Object readFile(Class resultType, final String name) {
        try {
            File file = getDataFile(name);

            if (!file.exists()) {
                return null;
            }

            StringBuilder sb = new StringBuilder();

            // Open the file
            try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                String line;
                // Read the file line by line and add it to the StringBuilder
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            }

            String jsonData = sb.toString();

            // Create the Gson parser
            Gson gson = Gsons.create();

            // Read the result from the JSON string
            return gson.fromJson(jsonData, resultType);
        } catch (Exception e) {
            Log.error("Files", e);
        }

        return null;
    }

    public static File getDataFile(final String name) {
        // The folder is created on demand so that a later write has a parent directory; the result
        // of mkdirs is not checked.
        File dataDir = new File(App.getAppInstance().getApplicationContext().getFilesDir(), "DataFiles");

        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }

        return new File(dataDir, name);
    }

    public static void writeCdbAccessToken(CdbAccessToken cdbAccessToken) {
        writeFile(cdbAccessToken, "CdbAccessToken.json");
    }

    // toJson runs before the try block, so an exception from serialisation reaches the caller
    // instead of being logged. FileWriter replaces any existing file with the same name.
    public static void writeFile(Object data, final String name) {
        // Create the Gson parser
        Gson gson = Gsons.create();

        // Create the JSON string
        String jsonStr = gson.toJson(data);

        try {
            File file = getDataFile(name);

            // Open the file
            BufferedWriter out = new BufferedWriter(new FileWriter(file));
            // Write the JSON string to the file
            out.write(jsonStr);
            // Close the file
            out.close();
        } catch (Exception e) {
            Log.error("Files", e);
        }
    }
}
