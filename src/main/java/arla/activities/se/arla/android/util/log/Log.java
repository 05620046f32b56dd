/*
 * Sends debug and error messages to a shared list of LogWriter objects, with every overload ending
 * in writeLog with an android.util.Log level. Engine.configure fills the list according to the
 * build type. Each read or change of the list locks on the list itself, so writing and
 * reconfiguring do not interleave.
 */
package arla.activities.se.arla.android.util.log;

import arla.activities.se.arla.android.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to provide a simple way to debugging.
 */
public class Log {

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        writeLog(android.util.Log.ERROR, tag, msg, tr);
    }

    public static void error(String tag, Throwable tr) {
        writeLog(android.util.Log.ERROR, tag, null, tr);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        writeLog(android.util.Log.DEBUG, tag, msg, tr);
    }

    /**
     * A writer that throws only has its stack trace printed, and the loop goes on to the next
     * writer. With no writers configured, the message is dropped.
     */
    public static void writeLog(int level, String tag, String msg, Throwable tr) {
        final List<LogWriter> writers = Engine.getWriters();
        synchronized (writers) {
            for (LogWriter writer : writers) {
                try {
                    writer.write(level, tag, msg, tr);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface LogWriter {
        void write(int level, String tag, String msg, Throwable tr);
    }

    public static class Engine {
        public static final List<LogWriter> writers = new ArrayList<>();

        public static void configure() {
            // Clearing first lets configure run again without adding a second writer.
            clearWriters();

            switch (AppConfig.INSTANCE.getBuildType()) {
                case RELEASE:
                    // A release build gets a writer only when it is an internal build, so other
                    // release builds log nothing.
                    if (AppConfig.INSTANCE.isInternalBuild())
                        Engine.addWriter(new LogCatLogWriter());
                    break;
                case DEBUG:
                    Engine.addWriter(new LogCatLogWriter());
                    break;
                case NIGHTLY:
                    Engine.addWriter(new LogCatLogWriter());
                    break;
                case TEST:
                    Engine.addWriter(new LogCatLogWriter());
                    break;
                default:
                    // Any build type not listed ends configuration with an exception and leaves
                    // the writer list empty.
                    throw new IllegalStateException("Unexpected BuildType: " + AppConfig.INSTANCE.getBuildType());
            }
        }

        public static List<LogWriter> getWriters() {
            return writers;
        }

        public static void addWriter(LogWriter writer) {
            synchronized (writers) {
                writers.add(writer);
            }
        }

        public static void clearWriters() {
            synchronized (writers) {
                writers.clear();
            }
        }
    }

}
