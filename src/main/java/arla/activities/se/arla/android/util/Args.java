/*
 * Static helpers that read and write typed values in three places: a Fragment's argument Bundle,
 * an Activity's launch Intent extras, or a plain Bundle. The Fragment setters go through
 * getOrCreateArguments, so a Bundle exists before anything is written. The Fragment and Activity
 * getters return the caller's default when the host is null and otherwise delegate to the
 * Bundle-level getters at the end. Those getters also fall back to the default when the Bundle
 * itself is null. The Intent putters forward directly to the matching Intent.putExtra overload.
 */
package arla.activities.se.arla.android.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * These suppressions cover the unchecked casts to T in the generic getters and the deprecated
 * untyped getParcelable and getSerializable calls on Bundle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Args {

    public static void setBooleanArgument(Fragment fragment, String name, boolean value) {
        getOrCreateArguments(fragment).putBoolean(name, value);
    }

    public static void setIntArgument(Fragment fragment, String name, int value) {
        getOrCreateArguments(fragment).putInt(name, value);
    }

    public static void setLongArgument(Fragment fragment, String name, long value) {
        getOrCreateArguments(fragment).putLong(name, value);
    }

    public static void setParcelableArgument(Fragment fragment, String name, Parcelable parcelable) {
        getOrCreateArguments(fragment).putParcelable(name, parcelable);
    }

    public static void setSerializableArgument(Fragment fragment, String name, Serializable serializable) {
        getOrCreateArguments(fragment).putSerializable(name, serializable);
    }

    public static void setStringArgument(Fragment fragment, String name, String value) {
        getOrCreateArguments(fragment).putString(name, value);
    }

    // Returns the fragment's existing Bundle when it has one. Otherwise it attaches a new Bundle
    // with setArguments before returning it, so writes through the result land in the fragment's
    // arguments. A null fragment throws NullPointerException at getArguments.
    public static Bundle getOrCreateArguments(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return bundle;
    }

    public static boolean getBooleanArgument(Fragment fragment, String name, boolean defaultValue) {
        if (fragment == null) {
            return defaultValue;
        }
        return getBoolean(fragment.getArguments(), name, defaultValue);
    }

    public static int getIntArgument(Fragment fragment, String name, int defaultValue) {
        if (fragment == null) {
            return defaultValue;
        }
        return getInt(fragment.getArguments(), name, defaultValue);
    }

    public static long getLongArgument(Fragment fragment, String name, long defaultValue) {
        if (fragment == null) {
            return defaultValue;
        }
        return getLong(fragment.getArguments(), name, defaultValue);
    }

    // Unlike the other fragment getters, this one takes no default. A null fragment, a fragment
    // without arguments or an absent key all give null.
    public static <T extends Parcelable> T getParcelableArgument(Fragment fragment, String name, Class<T> clazz) {
        if (fragment != null) {
            return getParcelable(fragment.getArguments(), name, clazz);
        }
        return null;
    }

    // The default comes back for a null fragment and, through getSerializable, also when the
    // arguments are missing or hold null or nothing under name.
    public static <T extends Serializable> T getSerializableArgument(Fragment fragment, String name, T defaultValue) {
        if (fragment == null) {
            return defaultValue;
        }
        return getSerializable(fragment.getArguments(), name, defaultValue);
    }

    public static String getStringArgument(Fragment fragment, String name, String defaultValue) {
        if (fragment == null) {
            return defaultValue;
        }
        return getString(fragment.getArguments(), name, defaultValue);
    }

    public static boolean getBooleanExtra(Activity activity, String name, boolean defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        // getIntent() is dereferenced directly, while a null extras Bundle is turned into
        // defaultValue by getBoolean.
        return getBoolean(activity.getIntent().getExtras(), name, defaultValue);
    }

    public static <T extends Serializable> T getSerializableExtra(Activity activity, String name, T defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        return getSerializable(activity.getIntent().getExtras(), name, defaultValue);
    }

    public static String getStringExtra(Activity activity, String name, String defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        return getString(activity.getIntent().getExtras(), name, defaultValue);
    }

    // The intent must be non-null; each putter stores the value under name using the putExtra
    // overload that matches the value's type.
    public static void putBooleanExtra(Intent intent, String name, boolean value) {
        intent.putExtra(name, value);
    }

    public static void putLongExtra(Intent intent, String name, long value) {
        intent.putExtra(name, value);
    }

    public static void putParcelableExtra(Intent intent, String name, Parcelable parcelable) {
        intent.putExtra(name, parcelable);
    }

    public static void putSerializableExtra(Intent intent, String name, Serializable serializable) {
        intent.putExtra(name, serializable);
    }

    public static void putStringExtra(Intent intent, String name, String value) {
        intent.putExtra(name, value);
    }

    // A null Bundle gives defaultValue. Otherwise Bundle's own default-taking getter runs, so a
    // missing key also yields defaultValue.
    public static boolean getBoolean(Bundle bundle, String name, boolean defaultValue) {
        if (bundle != null) {
            return bundle.getBoolean(name, defaultValue);
        }
        return defaultValue;
    }

    public static int getInt(Bundle bundle, String name, int defaultValue) {
        if (bundle != null) {
            return bundle.getInt(name, defaultValue);
        }
        return defaultValue;
    }

    public static long getLong(Bundle bundle, String name, long defaultValue) {
        if (bundle != null) {
            return bundle.getLong(name, defaultValue);
        }
        return defaultValue;
    }

    public static <T extends Parcelable> T getParcelable(Bundle bundle, String name, Class<T> clazz) {
        if (bundle != null) {
            // From API 33 the type-checked getParcelable(name, clazz) is used. Older releases only
            // have the untyped form, whose result is cast to T without a check.
            if (Build.VERSION.SDK_INT >= 33) {
                return (T) bundle.getParcelable(name, clazz);
            }
            return bundle.getParcelable(name);
        }
        return null;
    }

    // Returns the Bundle it was given so calls can be chained; for a null Bundle nothing is stored
    // and null is returned.
    public static Bundle putParcelable(Bundle bundle, String name, Parcelable parcelable) {
        if (bundle != null) {
            bundle.putParcelable(name, parcelable);
        }
        return bundle;
    }

    public static <T extends Serializable> T getSerializable(Bundle bundle, String name, T defaultValue) {
        // A null Bundle, a missing key and a stored null all collapse to defaultValue. The cast to
        // T is unchecked and is not verified inside this method.
        Serializable serializable = bundle != null ? bundle.getSerializable(name) : null;
        return serializable == null ? defaultValue : (T) serializable;
    }

    public static String getString(Bundle bundle, String name, String defaultValue) {
        if (bundle != null) {
            return bundle.getString(name, defaultValue);
        }
        return defaultValue;
    }
}
