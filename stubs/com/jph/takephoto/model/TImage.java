/*
 * Replacement for TakePhoto's TImage, written from the app's calls: the file the picked or taken
 * image was saved to.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
