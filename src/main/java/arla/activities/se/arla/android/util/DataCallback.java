/*
 * Empty generic interface with type parameter T that declares no methods.
 */
package arla.activities.se.arla.android.util;

public interface DataCallback<T> {
}
