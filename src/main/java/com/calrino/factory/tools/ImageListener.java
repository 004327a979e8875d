/*
 * Receives the compressed image file once compression succeeds.
 */
package com.calrino.factory.tools;

import java.io.File;

public interface ImageListener {
    void imageBack(File file);
}
