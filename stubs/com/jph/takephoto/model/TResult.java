// Small replacement for the TakePhoto library's model.TResult: the pictures of one take or pick.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    /** The first picture, or null when there is none. */
    public TImage getImage() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
