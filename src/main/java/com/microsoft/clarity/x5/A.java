/*
 * Declares an abstract class with no fields or methods, so it holds no behavior.
 */
package com.microsoft.clarity.x5;

public abstract class A {
}
