/*
 * Builds a FileSystemException carrying the given path and returns it without throwing it.
 */
package com.microsoft.clarity.x5;

import java.nio.file.FileSystemException;

public abstract class h {
    public static FileSystemException a(String path) {
        return new FileSystemException(path);
    }
}
