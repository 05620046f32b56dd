package arla.activities.se.arla.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.models.cdb.CdbArticle;
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeMatchImp;
import arla.activities.se.arla.android.models.mealplan.MealPlanDayItem;
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem;
import arla.activities.se.arla.android.util.extensions.ViewExtKt;
import arla.activities.se.arla.android.util.log.Log;
import arla.activities.se.arla.android.util.views.Fonts;
import arla.activities.se.arla.android.util.views.Fragments;
import arla.activities.se.arla.android.widget.CustomTypefaceSpan;
import arla.activities.se.arla.android.widget.GenericLong;
import arla.activities.se.arla.android.widget.infinite.InfiniteViewPager;

import dk.lorredor.recipecore.realmModels.Recipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Util {

    /** The screen height, converted from dp to pixels. */
    public static int screenHeightDp = -1;
    
    /** The screen width, converted from dp to pixels. */
    public static int screenWidthDp = -1;
    
    /** The screen diagonal inches. */
    public static double screenDiagonalInches = -1.0d;

    /** The cached device speed. */
    public static DeviceSpeed speed;
    
    public enum DeviceSpeed { FAST, NORMAL, SLOW, SUPER_SLOW}
    
    /** 
     * Retrieves an integer resource from the {@link App} context.
     * @param resourceId the resource id; may be 0
     * @return Associated integer value; 0 if resource id was 0
     */
    public static int getIntegerRes(int resourceId) {
    	// An id of 0 returns 0 without a resource lookup.
    	if(resourceId == 0) {
    		return 0;
    	}    	
        return App.getAppInstance().getResources().getInteger(resourceId);
    }
    
    /**
     * Gives you the last word in a string. 
     *
     * @param text the input text
     * @return the last word
     */
    public static String getLastWord(String text){
    	if(TextUtils.isEmpty(text)){
    		return "";
    	}
    	// Splits on single spaces only. "Hello big world" gives "world".
    	String[] split = text.split(" ");
    	return split[split.length - 1];
    }
    
    /**
     * Loads longs from the specified resource arrays and returns them combined as a single Long array.
     *
     * @param arrayResIds the array res ids
     * @return the Long[]
     */
    public static Long[] loadLongArray(int... arrayResIds) {
    	return toLongArray(loadIdsFromArrays(arrayResIds));
    }
    
    /**
     * Load longs from an arbitrary number of resource arrays and return them in a single list.
     *
     * @param arrayResIds Varargs of the resource arrays.
     * @return A list containing the long values.
     */
    public static List loadIdsFromArrays(int... arrayResIds) {
    	List list = new ArrayList();
    	int[] array = arrayResIds;
        int length = array.length;

        for (int index = 0; index < length; ++index) {
    		int idArray = array[index];
    		// Arrays are read in argument order. Duplicates across arrays are kept.
    		list.addAll(loadIdsFromArray(idArray));
    	}
    	
    	return list;
    }
    
    /**
     * Load an array of IDs from resource and return them as a list of longs, skipping -1 entries.
     *
     * @param arrayResId The resource id of the array.
     * @return A list containing the IDs from the specified array.
     */
    public static List loadIdsFromArray(int arrayResId) {
    	Context context = App.getAppInstance();
    	List list = new ArrayList();
    	if(arrayResId == 0) {
    		return list;
    	}
    	final String[] stringArray = context.getResources().getStringArray(arrayResId);
    	for (String entry : stringArray) {
			// Every entry must parse as a long, or NumberFormatException is thrown. Entries of -1
			// are placeholders and are dropped.
			long parsed = Long.parseLong(entry);
			if(parsed != -1L) {
				list.add( parsed );
			}			
		}
		return list;
    }

    /**
     * Gets the status bar height.
     * 
     * @param ctx
     *            the context
     * @return the status bar height
     */
    public static int getStatusBarHeight(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        int result = 0;
        // getIdentifier returns 0 when the system dimension does not exist, and the height then
        // stays 0.
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }    
    
   /**
    * Retrieves a string resource from the {@link App} context.
    * @param resourceId the resource id; may be 0
    * @return Associated string value; "" if resource id was 0
    */
    public static String getStringRes(int resourceId) {
    	if(resourceId == 0) {
    		return "";
    	}
        return App.getAppInstance().getString(resourceId);
    }
    
    /**
     * Retrieves a formatted string resource from the {@link android.app.Application} context.
     * @param stringId The resource ID for the string to be processed as the format string.
     * @param formatArgs The format arguments that will be used for substitution.
     * @return The string data associated with the resource ID; "" if resource id was 0
     */
    public static String getFormattedString(int stringId, Object... formatArgs) {
    	if(stringId == 0){
    		return "";
    	}
    	return App.getAppInstance().getString(stringId, formatArgs);
    }
    
    /**
     * Retrieves a string from the specified context; will return an empty string if the passed in
     * context is null or the string resource ID is 0.
     * @param context The context used to retrieve the string.
     * @param resourceId The ID for the string to be retrieved from. Pass in 0 to get an empty string.
     * @return The string retrieved from the resource ID, or "" if the passed in ID was 0.
     */
    public static String getStringOrEmpty(Context context, int resourceId) {
    	if(context==null){
    		return "";
    	}
        if(resourceId == 0) {
            return "";
        }
        return context.getString(resourceId);
    }
    

    /**
     * Utility helper method to format seconds into a time interval (HH:mm:ss) or time interval (mm:ss); that is, if the
     * total time is at least 1 hour, we format time as HH:mm:ss. Otherwise we format the time as a mm:ss interval.
     *
     * @param seconds the seconds
     * @return the string
     */
    public static String formatDuration(long seconds) {
        // 3725 seconds gives "01:02:05" and 125 gives "02:05". Hours past 99 widen the first
        // field.
        long h = TimeUnit.SECONDS.toHours(seconds);        
        long m = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(h));
        long s = TimeUnit.SECONDS.toSeconds(seconds - TimeUnit.HOURS.toSeconds(h) - TimeUnit.MINUTES.toSeconds(m));
        if (h >= 1) {
            return String.format(Locales.numberFormatLocale, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locales.numberFormatLocale, "%02d:%02d", m, s);
    }
    
    /**
     * Returns the index into the specified list of an item with a particular ID number.
     *
     * @param list the list
     * @param id the id to look for
     * @return the index or -1 if the item could not be found
     */
    public static int indexOfId(List list, Long id) {
        if (list==null) {
            return -1;
        }
        // Only Recipe, GenericLong, EmptyFridgeMatchImp and meal plan items advance the index.
        // All other types are skipped through the continue below. For example, in
        // [String header, Recipe with id 5], the recipe is found at 0. id must be non-null
        // whenever an item of a matching type is reached.
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object listItem = it.next();
            if (listItem instanceof Recipe) {
                if (id.equals(((Recipe)listItem).getLegacyId())) {
                    return i;
                }
            } else if (listItem instanceof GenericLong) {
                if (id.equals(((GenericLong)listItem).getId())) {
                    return i;
                }
            } else if (listItem instanceof EmptyFridgeMatchImp) {
                if (id.equals(((EmptyFridgeMatchImp)listItem).getRecipeId())) {
                    return i;
                }
            } else {
                // Meal plan items can match and advance the index
                if (listItem instanceof MealPlanDayItem) {
                    MealPlanDayItem dayItem = (MealPlanDayItem)listItem;
                    // A day item that is not valid never matches, even when its id is equal.
                    if (dayItem.isValid() && id.equals(dayItem.getDayId())) {
                        return i;
                    }
                } else if (listItem instanceof MealPlanWrapperDayItem) {
                    MealPlanWrapperDayItem wrapperItem = (MealPlanWrapperDayItem)listItem;
                    if (wrapperItem.getMealPlanDayItem().isValid() && id.equals(wrapperItem.getMealPlanDayItem().getDayId())) {
                        return i;
                    }
                } else {
                    continue;
                }
            }
            i++;
        }
        return -1;
    }

    /**
     * Helper method that generates text for a standard "unknown type" message.
     *
     * @param type The unknown type.
     * @return A string message with standard formatting for unknown types.
     */
    public static String unknownTypeMessage(int type) {
        return "Unknown type: " + type;
    }

    /**
     * Helper method that generates text for a standard "unknown object" message.
     *
     * @param unknown The unknown object.
     * @return A string message with standard formatting for unknown objects.
     */
    public static String unknownTypeMessageFor(Object unknown) {
        String type = (unknown != null ? unknown.getClass().getName() : "null object");
        return "Unknown type: " + type;
    }

    /**
     * Utility helper method that creates a new {@link android.os.Handler} bound to the main (UI) thread.
     *
     * @return The newly created {@link android.os.Handler}.
     */
    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
    
    /**
     * Checks whether an int is even.
     * @param n The int to look at
     * @return true if n is even
     */
    public static boolean isEven(int n) {
        // The bit test also holds for negatives: -3 & 1 is 1.
        return ((n & 1) == 0);
    }

    /**
     * Returns true if the given string ends with a space.
     *
     * @param string Given string
     * @return True if last character is a space.
     */
    public static boolean endsWithSpace(final String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // Only a space character counts. Tabs and other whitespace do not.
        return string.charAt(string.length() - 1) == ' ';
    }

    /**
     * Whether network is available
     *
     * @param context
     * @return a boolean indicating if network is available
     */
    public static boolean isNetworkConnected(Context context) {


        // context must not be null.
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {            
        	return false;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Handle touch interceptor.
     * 
     * @param v
     *            the v
     * @param evt
     *            the evt
     * @return always false, so the event is not consumed
     */

    public static boolean handleTouchInterceptor(View v, android.view.MotionEvent evt ) {
    	final int action = evt.getAction();

    	// Parents are kept from intercepting for every event of the gesture. Only ACTION_UP hands
    	// interception back.
    	v.getParent().requestDisallowInterceptTouchEvent(true);
    	// ACTION_MASK strips the pointer index bits, so multi-touch variants compare by action
    	// alone.
    	if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
    		v.getParent().requestDisallowInterceptTouchEvent(false);
    	}

    	return false;
    }
    

    /**
     * PreloadPages iterates a number of pages and makes sure that they're rendered (see {@link InfiniteViewPager#setCurrentItem(int, boolean)}.
     * It uses the specified callback to know how many pages to iterate, yielding a completely rendered
     * set of pages in the specified viewPager. The raw index is checked to ensure that we're always moving forward, keeping in mind that
     * the view pager is infinite.
     *
     * @param fragment the Fragment that hosts the viewPager
     * @param viewPager the viewPager whose pages will be iterated
     * @param adapter the adapter holding data to render in the pages
     * @param callback the callback that tells us how many pages to iterate through (see {@link ItemSelectionCheckCallback}. If
     *                 callback isn't provided, nothing is preloaded.
     */
    public static void preloadPages(Fragment fragment, InfiniteViewPager viewPager,
            FragmentStatePagerAdapter adapter, final ItemSelectionCheckCallback callback) {
        // Fragments is asked first and can end the preload before the null checks run.
        if (Fragments.isFragmentGone(fragment)) return;
        if (fragment == null || viewPager == null || adapter == null || callback == null) {
            return;
        }
        
        final int selectedIndex = callback.getSelectedIndex();
        // -1 means nothing is selected. The callback hears false and the pager is left where it
        // is.
        if (selectedIndex == -1) {
            callback.onSelectionChanged(false);
            return;
        }
        
        int rawItem = viewPager.getCurrentItemRawSuper();
        // The adapter count must be above zero, because it is used as the modulo divisor.
        final int count = adapter.getCount();
        // Worked example: with count 5 and raw item 12, mod is 2 and base is 10. A selected index
        // of 1 lies behind the current page, so endPos is 10 + 5 + 1 = 16. A selected index of 3
        // gives endPos 13. Pages are visited from the current raw item up to and including endPos,
        // so the pager never moves backwards.
        final int mod = rawItem % count;
        final int base = rawItem - mod;   // The index of the first page for the current loop. This value mod page count == 0

        // Continue into the next loop if the selected index lies behind the current page
        int endPos = (mod > selectedIndex ? base + count : base) + selectedIndex;

        while (rawItem <= endPos) {

            // Each page in turn is made current without animation, so every fragment up to the
            // selected one gets created and rendered.
            viewPager.setCurrentItem(rawItem, false);
            rawItem++;
        }
        callback.onSelectionChanged(true);
    }
    
    /**
     * Runs {@link #preloadPages(Fragment, InfiniteViewPager, FragmentStatePagerAdapter, ItemSelectionCheckCallback)}
     * once the viewPager has been laid out, provided its adapter has at least one page.
     *
     * @param fragment the Fragment that hosts the viewPager
     * @param viewPager the viewPager whose pages will be iterated
     * @param adapter the adapter holding data to render in the pages
     * @param callback the callback that tells us how many pages to iterate through (see {@link ItemSelectionCheckCallback}.
     */
    public static void preloadPagesWhenReady(final Fragment fragment, final InfiniteViewPager viewPager, final FragmentStatePagerAdapter adapter,
                                      final ItemSelectionCheckCallback callback) {
        if (fragment == null || viewPager == null || adapter == null) {
            return;
        }


        final PagerAdapter pagerAdapter = viewPager.getAdapter();

        if(pagerAdapter == null || pagerAdapter.getCount() <= 0 ) {
            return;
        }

        // Waits for a global layout pass of the pager, so the pages are iterated only after it has
        // been laid out.
        ViewExtKt.addOnGlobalLayoutListenerOnce(viewPager, () -> preloadPages(fragment, viewPager, adapter, callback));
    }
    
  /**
    * Adds the status bar height to the top margin of the specified view.
    * No-op if view is null. 
    * @param view The view to apply margin to
    */
    public static void addStatusBarTopMargin(View view) {
        if (view == null) {
            return;
        }

        final int statusBarHeight = getStatusBarHeight(view.getContext());
        // The layout params must be MarginLayoutParams, otherwise the cast fails. The height is
        // added to the margin, so each call grows it again.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        params.topMargin += statusBarHeight;
        view.setLayoutParams(params);
    }
    
    /**
     * Lets the layout extend below the status bar and sets the status bar color.
     * @param activity the fragment activity for this fragment
     */
    public static void setTransparentStatusBar(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Window w = activity.getWindow();
        if (w == null) {
            return;
        }
        // The layout flags are OR-ed in, leaving any other visibility flags on the decor view
        // untouched.
        int flags = w.getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        w.getDecorView().setSystemUiVisibility(flags);
        // API 23 is the level where the light status bar flag becomes available. The two branches
        // use different color resources.
        if (Build.VERSION.SDK_INT >= 23) {
            w.setStatusBarColor(ContextCompat.getColor(activity, 2131100811));
        } else {
            w.setStatusBarColor(ContextCompat.getColor(activity, 2131100784));
        }
    }
    
    /**
     * Sets the status bar style of the fragment's activity.
     *
     * @param fragment the fragment
     * @param lightThemeValue the integer resource for the theme value
     */
    public static void applyFragmentStatusBarStyle(Fragment fragment, int lightThemeValue) {
    	if (fragment == null) {
            return;
        }
    	applyStatusBarStyle(fragment.getActivity(), lightThemeValue);
    }
 
    /**
     * Sets the status bar style: light status bar for the light theme value, dark otherwise.
     * Nothing is changed for the shop theme value or below API level 23.
     *
     * @param activity the activity
     * @param lightThemeValue the integer resource for the theme value
     */
    public static void applyStatusBarStyle(FragmentActivity activity, int lightThemeValue) {
        // The comparisons use the integer values behind the resources, not the resource ids. Two
        // ids with equal values count as the same theme. An id of 0 reads as 0.
        int lightTheme = Util.getIntegerRes(lightThemeValue);
        int shopTheme = Util.getIntegerRes(2131427440);
        if (activity == null || lightTheme == shopTheme) {
        	return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        	return;
        }
        Window w = activity.getWindow();
        if (w == null) {
            return;
        }
        // The existing flags are read and changed in place, so visibility flags set elsewhere are
        // kept.
        int flags = w.getDecorView().getSystemUiVisibility();
        if (lightTheme == Util.getIntegerRes(2131427434)) {
        	flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
        	flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        
        w.getDecorView().setSystemUiVisibility(flags);
    }
    
    /**
     * Sets the height of the view equal to the device status bar height.
     *
     * @param view the view to set the height
     */
    public static void matchStatusBarHeight(View view) {
    	if (view == null) {
            return;
        }
    	
    	// The view must already have layout params.
    	ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int statusUnderHeight = getStatusBarHeight(view.getContext());
        layoutParams.height = statusUnderHeight;
        view.setLayoutParams(layoutParams);

    }
    
    /**
     * Checks if the screen diagonal is at least 6 inches and both screen dimensions are at least 960. Such devices are considered tablets.
     *
     * @return True if the device is considered a tablet.
     */
    public static boolean isTabletDevice() {
        if(AppConfig.INSTANCE.isInternalBuild() && EmulatorDetector.INSTANCE.isEmulator()) {
            // Emulator on an internal build is always treated as a tablet.
            return true;
        }
        // All three checks must pass. Until updateScreenMetrics runs, the fields are -1, so this
        // returns false.
        if (screenDiagonalInches < 6.0) {
            return false;
        }
        // 960 is compared against pixels, because updateScreenMetrics stores pixel values in these
        // fields.
        if (screenHeightDp < 960) {
            return false;
        }
        if (screenWidthDp < 960) {
            return false;
        }
        return true;
    }
    
    /**
     * Extracts the ids of the passed in list of {@link CdbArticle}, returning the results in a list.
     * Individual entries may be duplicates of each other.
     * @param articles A list of articles. Individual entries may be null
     * @return The ids of the non-null articles, or an empty list if the list was empty.
     */
    public static List extractArticleIds(List articles) {
    	List list = new ArrayList();
    	// articles must not be null, and every element must be a CdbArticle or null.
    	Iterator it  = articles.iterator();
    	while (it.hasNext()) {
			CdbArticle cdbArticle = (CdbArticle)it.next();
			if(cdbArticle != null){
				list.add(cdbArticle.getGuid());			
			}            
        }
        
        return list;
    }
    
    /**
     * Chooses between two values depending on whether the amount is one.
     *
     * @param amount the amount
     * @param def the value to return in case the amount is one
     * @param val the value to return for other cases than one
     * @return the chosen value
     */
    public static int chooseInt(int amount, int def, int val) {
    	// Picks the singular value only for exactly 1. 0 and 2 both get val.
    	return amount == 1 ? def : val;
    }
    
    /**Capitalize first letter and lowercase the rest.
    *
    * @param val the val
    * @return the string */
    public static String capitalize(String val)
    {
    	if(!TextUtils.isEmpty(val)){
    		// "hELLO" gives "Hello".
    		return val.substring(0, 1).toUpperCase(Locales.systemLocale) + val.substring(1).toLowerCase(Locales.systemLocale);
    	}
    	return "";
    }
    
    /**
     * Chooses between two values depending on whether the amount is one.
     *
     * @param amount the amount
     * @param def the value to return in case the amount is one
     * @param val the value to return for other cases than one
     * @return the chosen value
     */
    public static int chooseIntByLong(long amount, int def, int val) {
    	return amount == 1 ? def : val;
    }
   
   /**
    * Trims the string and capitalizes its first character.
    * @param str The string to process. If empty string is supplied "" is returned,
    * and if null is supplied null is returned.
    * @param toLowercase If true the remaining string (i.e., other than the first letter) 
    * will be lowercased.
    * @return The trimmed string with the first character capitalized. If the trimmed string
    * is empty, null is returned.
    */
    public static String capitalizeFirst(String str, boolean toLowercase){
    	if(str == null){
    		return null;
    	}
    	if(TextUtils.isEmpty(str)){
    		return "";
    	}
    	// Whitespace-only input trims to empty and returns null, unlike "", which returns "". For
    	// example, "  hello World " with toLowercase false gives "Hello World".
    	str = str.trim();
    	if(str.length() > 0){
    		str = str.substring(0, 1).toUpperCase(Locales.systemLocale) + 
    		       (toLowercase ? str.substring(1).toLowerCase(Locales.systemLocale) : str.substring(1));
    		return str;
    	}
    	return null;
    }
    
    /**
	 * Splits the string into a list separated by commas
	 * 
	 * @param commaSeparatedList
	 *            the comma separated list
	 * @return the list of parts
	 */
	public static List splitCommaList(String commaSeparatedList){
		if(TextUtils.isEmpty(commaSeparatedList)){
			return new ArrayList();
		}
		// The parts are not trimmed: "a, b" gives ["a", " b"]. Arrays.asList returns a fixed-size
		// list, while the empty case returns a growable one.
		return Arrays.asList(commaSeparatedList.split(","));
	}

    /**
     * Applies tintColor to the color in drawable as a color filter.
     *
     * @param tintColor the tintColor
     * @param drawable the drawable to mutate
     */
    public static void tintDrawable(int tintColor, Drawable drawable) {
        if(drawable == null) {
            return;
        }
        // mutate() keeps the filter from reaching other drawables that share this one's constant
        // state. SRC_ATOP keeps the drawable's own alpha.
        drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }
    
    /**
     * Creates a string array from the strings in a list.
     *
     * @param list the list
     * @return the string[]
     */
    public static String[] toStringArray(List list) {
    	// Every element must be a String, otherwise toArray throws ArrayStoreException.
    	return (String[])list.toArray(new String[list.size()]);
    }
    
    /**
     * Creates a Long array from the values in a list.
     *
     * @param list the list
     * @return the Long[]
     */
    public static Long[] toLongArray(List list) {
    	// Every element must be a Long, otherwise toArray throws ArrayStoreException.
    	return (Long[])list.toArray(new Long[0]);
    }
    
    /**
     * Overloaded version of {@link #tintDrawable(int, Drawable)}
     * @param context Context
     * @param tintres the color resource to obtain color value from
     * @param drawable the drawable
     */
    public static void tintDrawableRes(Context context, int tintres, Drawable drawable) {
        int tintColor = ContextCompat.getColor(context, tintres);
        tintDrawable(tintColor, drawable);
    }
    
    /**
     * Update screen metrics.
     *
     * @param activity the activity
     * @param newConfig the new activity configuration
     */
    public static void updateScreenMetrics(Activity activity, Configuration newConfig) {
    	if(activity == null || newConfig == null) {
    		return;
    	}
    	// The dp values from the configuration are converted to pixels before being stored, so the
    	// fields named Dp hold pixels. For example, 480dp at density 2.0 is stored as 960.
    	screenHeightDp = newConfig.screenHeightDp;
    	screenWidthDp = newConfig.screenWidthDp;
    	
    	screenHeightDp = Util.dipToPixels(activity, screenHeightDp);
    	screenWidthDp = Util.dipToPixels(activity, screenWidthDp);
    	
    	DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each pixel size divided by its dpi gives inches. For example, 1080 px at xdpi 400 is 2.7
        // in and 1920 px at ydpi 400 is 4.8 in, so the diagonal is sqrt(7.29 + 23.04) ≈ 5.51 in.
        final double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        final double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

        screenDiagonalInches = Math.sqrt(x + y);
    }
    
    /**
     * Converts an argb-int to a hex-color string.
     * e.g. 0xFF000000 => "#000000"
     * @param color the argb-int value
     * @return a string like "#AAAAAA"
     */
    public static String toHexColor(int color) {
        // The alpha byte is dropped: 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Is launched from history.
     *
     * @param intent the intent
     * @return true, if is launched from history
     */
    public static boolean isLaunchedFromHistory(Intent intent) {
    	if(intent == null) {
    		return false;
    	}    	
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
    }
    
    /**
     * Returns true if the specified text contains ANY of the supplied element strings
     * @param text The text to search for substrings
     * @param substrings A list of substrings
     * @return true if specified text contains any of the supplied substrings
     */
    public static boolean containsAny(String text, List<String> substrings) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String e : substrings) {
            // Elements must be non-null. An empty element matches any non-empty text.
            if (text.contains(e)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Counts the number of characters removed when all matches of the regex subText are removed from text.
     *
     * @param text The text to search for occurrences in.
     * @param subText The regex to look for.
     * @return The number of removed characters.
     */
    public static int countOccurrences(String text, String subText) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // This counts removed characters, not matches. For "banana" with "an", 6 - 2 = 4. Because
        // subText is a regex, metacharacters must be quoted to be matched literally.
        return (text.length() - text.replaceAll(subText, "").length());
    }

    /**
     * Builds a regex alternation that can be used for detecting any of the non-empty items.
     *
     * @param items lists of strings to combine
     * @return the alternation e.g. "(a|b|c)" or "" for empty input
     */
    public static String buildRegexAlternation(List<String>... items) {
    	List<String> list = new ArrayList<>();
        for (List<String> nameList : items) {
            for (String name : nameList) {
                if (!TextUtils.isEmpty(name)) {
                    list.add(name);
                }
            }
        }
        if (list.isEmpty()) {
            return "";
        }
        // Names are inserted as they stand, so any regex metacharacters in them keep their
        // meaning. (["a", ""], ["b"]) gives "(a|b)".
        return "(" + TextUtils.join("|", list) + ")";
    }
    
    /**
     * Applies a custom typeface to the first occurrence of substring in text.
     * 
     * @param text
     *            the full text
     * @param substring
     *            the part to use the custom typeface on
     * @return Spannable that can be used in a textview
     */
    public static Spannable applyFontToSubstring(Context context, String text,
            String substring) {
        Spannable spnnbl = new SpannableString(text);

        // substring must occur in text, otherwise startPos is -1 and setSpan throws. Only the
        // first occurrence is styled.
        int startPos = text.indexOf(substring);
        spnnbl.setSpan(new CustomTypefaceSpan(Fonts.loadFont(context, 2131296267)), startPos, startPos + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spnnbl;
    }
    
    /**
     * Formats characters with the provided color resource and a custom typeface
     *
     * @param context
     * @param text
     * @param color the color resource
     * @return the formatted text
     */
    public static SpannableString makeColoredSpannable(Context context,
                                                       CharSequence text,
                                                       int color) {
        SpannableString result = new SpannableString(text);
        int realColor = ContextCompat.getColor(context, color);
        // Both spans cover the whole text.
        result.setSpan(new ForegroundColorSpan(realColor), 0, result.length(), 0);
        result.setSpan(new CustomTypefaceSpan(Fonts.loadFont(context,
                2131296272)), 0, result.length(), 0);
        return result;
    }
    
    /**
     * Attaches a touch interceptor to the target view so that its parents
     * do not intercept touch events until the touch is released.
     * 
     * @param myTarget
     *            the my target
     */
    public static void setTouchInterceptor(View myTarget) {

        if (myTarget == null) {
            return;
        }

        myTarget.setOnTouchListener((v, evt) -> {

            return Util.handleTouchInterceptor(v, evt);

        });
    }
    
    /**
     * Is wide screen.
     *
     * @return true, if is wide screen
     */
    public static boolean isWideScreen() {
    	// Compares stored pixels, not dp. This stays false until updateScreenMetrics has run,
    	// while the width is still -1.
    	return getScreenWidthDp() > 1500;
    }
    
    /**
     * Converts a specific value in dp units to pixel units. The resulting value is truncated
     * to a whole pixel.
     *
     * @param dp A value in dp units.
     * @return An integer value representing the specified pixels.
     */
    public static int dpToPx(float dp) {
        return dipToPixels(App.getAppInstance(), dp);
    }
    
    /**
     * Get the stored screen width (converted to pixels by {@link #updateScreenMetrics(Activity, Configuration)}).
     *
     * @return the width
     */
    public static int getScreenWidthDp() {
    	return screenWidthDp;
    }
    
    /**
     * Get the stored screen height (converted to pixels by {@link #updateScreenMetrics(Activity, Configuration)}).
     *
     * @return the height
     */
    public static int getScreenHeightDp() {
    	return screenHeightDp;
    }
    
    /**
     * Get the total physical memory measured in Gb.
     *
     * @return the gigabytes as a float or -1 if failed
     */
    public static float getTotalMemoryGb() {
    	ActivityManager am = (ActivityManager)App.getAppInstance().getSystemService(Context.ACTIVITY_SERVICE);
    	if(am == null) {
    		return -1f;
    	}
    	ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    	am.getMemoryInfo(memoryInfo);
    	if(memoryInfo.totalMem == 0) {
    		return -1f;
    	}
    	
    	// Device memory is divided by 1e9 instead of 1024^3
    	return memoryInfo.totalMem / 1E9F;
    }
    
    /**
     * Gets the device speed.
     *
     * @return the device speed
     */
    public static DeviceSpeed getDeviceSpeed() {
    	// The first computed speed is kept for the life of the process. Later memory readings are
    	// never consulted.
    	if(speed != null) {
    		return speed;
    	}
    	
    	if(EmulatorDetector.INSTANCE.isEmulator()) {
    		speed = DeviceSpeed.FAST;
    		return speed; 
    	}
    	
    	// Example thresholds: 3.5 GB is SLOW, 5.9 GB is NORMAL, 1.5 GB is SUPER_SLOW. An
    	// unreadable size (-1) falls back to NORMAL.
    	float totalMemoryGb = getTotalMemoryGb();
    	if(totalMemoryGb == -1) {
    		speed = DeviceSpeed.NORMAL;
    	} else if(totalMemoryGb >= 6) {
    		speed = DeviceSpeed.FAST;
    	} else if(totalMemoryGb >= 4) {
    		speed = DeviceSpeed.NORMAL;
    	} else if(totalMemoryGb >= 2) {
    		speed = DeviceSpeed.SLOW;
    	} else {
    		speed = DeviceSpeed.SUPER_SLOW;
    	}
    	
    	return speed;
    }
    
    /**
     * Converts a value in dp units to pixel units. The resulting value is truncated
     * to a whole pixel.
     *
     * @param context The context used for resource accessing.
     * @param dp A value in dp units.
     * @return An integer value representing the specified pixels.
     */
    public static int dipToPixels(Context context, float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics() );
    }
    
    /**
     * Trim or null.
     *
     * @param str the str
     * @return the trimmed string or null
     */
    public static String trimOrNull(String str) {
		if(TextUtils.isEmpty(str)) {
			return null;
		}
		
		// A whitespace-only string such as "  " trims to empty and gives null.
		String trimmed = str.trim();
		if(TextUtils.isEmpty(trimmed)) {
			return null;
		}
		
		return trimmed;
	}
    
    public static Integer parseIntDigits(String text){
    	if(TextUtils.isEmpty(text)){
    		return null;
    	}
    	// Every non-digit is dropped, including a minus sign. "1 234 kr" gives 1234 and "-5" gives
    	// 5. Digits beyond the int range fail to parse, which is logged and returns null.
    	text = text.replaceAll("[^0-9]", "");
    	if(TextUtils.isEmpty(text)){
    		return null;
    	}
    	try{
    		return Integer.parseInt(text);
    	}catch(Exception e){
    		Log.error(Util.class.getSimpleName(), e);
    		return null;
    	}    	
    }
    
    /** 
     * Removes any occurrence of an id whose long value is -1 or 0.
     * @param list The list whose elements we want filtered
     * @return A list where all -1 and 0 values have been removed
     */
    public static List filterValidIds(List list) {
        List newList = new ArrayList(); 
        for(Object oid: list) {
        	// Elements must be Longs. Rejected ids are logged rather than thrown.
        	Long id = (Long)oid;
            if(id != -1 && id != 0) {
                newList.add(id);
            } else {
                Log.error(Util.class.getSimpleName(), "Unusable ID found in list: " + id);
            }
        }
        return newList;
    }
    
    /**
     * Safely extracts a sublist from a given list.
     * This method can safely be called with any int values for start and finish
     * @param list The list to extract the sublist from.
     * @param start The first index to include in the result
     * @param finish The upper bound of indexes to include - i.e., the result will contain elements [start, finish) - including start but excluding finish.
     * @return A list of objects in the range specified. Potentially zero length according to args.
     */
    public static List safeSublist(List list, int start, int finish) {
        if (list == null || start >= list.size() || finish <= 0 || start >= finish) {
            return new ArrayList();
        }
        int truncatedStart = Math.max(0, start);
        int truncatedFinish = Math.min(list.size(), finish);
        // For list size 5, start -2 and finish 10, this returns elements [0, 5). The result is a
        // view backed by the list, while the empty case is a new list.
        return list.subList(truncatedStart, truncatedFinish);
    }
    
    public static String removeLastWord(String name){
    	if(TextUtils.isEmpty(name)) {
    		return "";
    	}
    	// "Hello big world" gives "Hello big". A single word gives "".
    	String[] parts = name.split(" ");
   		StringBuilder sb = new StringBuilder();
   		for(int i = 0; i < parts.length; i++) {
   			if(i != parts.length - 1) {
    			sb.append(parts[i]);
    			sb.append(" ");
    		}    		
   		}
   		return sb.toString().trim();
   		
    }
    
    /**
     * Takes a list with a size larger than 1
     * and adds its elements enough times to reach at least 4 elements
     * @param list The list to pad to 4 elements
     * @return The resulting padded list
     */
    public static List padListToFourItems(List list) {
        List result = new ArrayList();
        if (list.size() > 1) {
            // The whole list is repeated until there are at least four items. [a, b] becomes [a,
            // b, a, b] and [a, b, c] becomes [a, b, c, a, b, c]. A list of zero or one item is
            // copied unchanged.
            while (result.size() < 4) {
                result.addAll(list);
            }
        } else {
            result.addAll(list);
        }
        return result;
    }
    
    /**
     * Interface definition for a callback that can receive information about selection (i.e., whether it has been selected).
     * Also defines the selection itself
     */
    public static interface ItemSelectionCheckCallback {
        /**
         * @param changed true if the pages up to the selected index were preloaded, false if no index was selected.
         */
        public void onSelectionChanged(boolean changed);
        
        public int getSelectedIndex();
        
    }
    
    public static class URLSpanNoUnderline extends URLSpan {
    	
    	public int colorResId;
    	
    	/**
    	 * The span is built with a null URL.
    	 */
    	protected URLSpanNoUnderline(){super((String)null);}

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // colorResId must hold a valid color resource before the span is drawn. The color is
            // resolved on every draw.
            ds.setColor(ContextCompat.getColor(App.getAppInstance(), colorResId));
        }
    }

	/**
	 * Gets the navigation bar height.
	 *
	 * @param ctx
	 *            the context
	 * @return the navigation bar height
	 */
	public static int getNavigationBarHeight(Context ctx) {
		if (ctx == null) {
			return 0;
		}
		int result = 0;
		// getIdentifier returns 0 when the system dimension does not exist, and the height then
		// stays 0.
		int resourceId = ctx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = ctx.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

}
