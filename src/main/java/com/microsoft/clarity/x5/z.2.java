/*
 * Offers one static method that takes no arguments and whose body is empty.
 */
package com.microsoft.clarity.x5;

public abstract class z {
    public static void a() {
    }
}
