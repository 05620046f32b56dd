/*
 * Builds a FileSystemLoopException carrying the given path and returns it, leaving throwing to the
 * caller.
 */
package com.microsoft.clarity.x5;

import java.nio.file.FileSystemLoopException;

public abstract class y {
    public static FileSystemLoopException a(String path) {
        return new FileSystemLoopException(path);
    }
}
