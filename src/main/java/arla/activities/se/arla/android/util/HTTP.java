/*
 * Empty class with no fields or methods.
 */
package arla.activities.se.arla.android.util;

public class HTTP {
}
