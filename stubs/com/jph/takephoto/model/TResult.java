/*
 * Replacement for TakePhoto's TResult, written from the app's calls: the outcome of a pick,
 * holding its image (null on failure).
 */
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
