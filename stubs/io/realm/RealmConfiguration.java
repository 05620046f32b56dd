// Stand-in for Realm Java's RealmConfiguration: names the in-memory store and its schema (Realm Java can't run on a JVM).
package io.realm;

import io.realm.annotations.RealmModule;
import java.io.File;
import java.util.*;

public class RealmConfiguration {
    final File directory;
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final boolean deleteIfMigrationNeeded;
    final Set<Class<?>> classes;

    RealmConfiguration(Builder b) {
        directory = b.directory;
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        deleteIfMigrationNeeded = b.deleteIfMigrationNeeded;
        classes = b.classes;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        final File directory;
        String name = "default.realm";
        long schemaVersion;
        RealmMigration migration;
        boolean deleteIfMigrationNeeded;
        final Set<Class<?>> classes = new HashSet<>();

        public Builder() {
            if (Realm.directory == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            directory = Realm.directory;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * Does nothing in this stub, whereas Realm Java compacts the file when it is first opened.
         */
        public Builder compactOnLaunch() {
            return this;
        }

        /**
         * This and allowWritesOnUiThread are ignored here; in Realm Java, passing false makes
         * queries or writes on the UI thread throw.
         */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            List<Object> all = new ArrayList<>(Arrays.asList(additionalModules));
            all.add(baseModule);
            for (Object m : all) classes.addAll(Arrays.asList(m.getClass().getAnnotation(RealmModule.class).classes()));
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
