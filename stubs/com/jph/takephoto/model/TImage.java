// Small replacement for the TakePhoto library's model.TImage: one picture that was taken or
// picked, by its file path.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
