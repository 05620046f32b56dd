/*
 * Declares an abstract class with no members, so it offers nothing to call.
 */
package com.microsoft.clarity.y3;

public abstract class n {
}
