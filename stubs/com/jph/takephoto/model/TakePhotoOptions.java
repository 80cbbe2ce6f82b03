// Small replacement for the TakePhoto library's model.TakePhotoOptions. withOwnGallery picks
// through the system's document picker (ACTION_GET_CONTENT), which can pick several pictures;
// otherwise the system's gallery (ACTION_PICK) is used.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean withOwnGallery;

    private TakePhotoOptions() {
    }

    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
