package com.microsoft.clarity.x5;

public abstract class r {
}
