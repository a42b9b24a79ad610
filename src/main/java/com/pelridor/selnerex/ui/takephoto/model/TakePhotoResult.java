package com.pelridor.selnerex.ui.takephoto.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the photo controller hands to TakePhotoListener: the images of one pick or capture.
 */
public class TakePhotoResult {
    private final List<TImage> images;

    private TakePhotoResult(List<TImage> images) {
        this.images = images;
    }

    public static TakePhotoResult of(TImage image) {
        List<TImage> images = new ArrayList<>();
        images.add(image);
        return new TakePhotoResult(images);
    }

    /** The first image; every result holds at least one. */
    public TImage getImage() {
        return images.get(0);
    }

    public List<TImage> getImages() {
        return images;
    }

    @Override
    public String toString() {
        return "TakePhotoResult{images=" + images + "}";
    }
}
