/*
 * Offers one static method that takes no arguments and has an empty body.
 */
package com.microsoft.clarity.y3;

public abstract class j {
    public static void a() {
    }
}
