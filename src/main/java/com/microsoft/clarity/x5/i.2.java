/*
 * Offers one static method that takes no arguments and has an empty body.
 */
package com.microsoft.clarity.x5;

public abstract class i {
    public static void a() {
    }
}
