/*
 * Declares an abstract class whose body is empty, with no fields or methods.
 */
package com.microsoft.clarity.z3;

public abstract class f {
}
