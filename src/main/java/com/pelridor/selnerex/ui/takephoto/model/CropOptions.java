package com.pelridor.selnerex.ui.takephoto.model;

import java.io.Serializable;

/**
 * How a picked or captured image is cropped. With no aspect or output size set, an own crop is
 * square.
 */
public class CropOptions implements Serializable {
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class CropOptionsBuilder {
        private final CropOptions options = new CropOptions();

        public CropOptionsBuilder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public CropOptionsBuilder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public CropOptionsBuilder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public CropOptionsBuilder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public CropOptionsBuilder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        /** Same as setWithOwnCrop; the avatar screens use this name. */
        public CropOptionsBuilder setFlag(boolean withOwnCrop) {
            return setWithOwnCrop(withOwnCrop);
        }

        /** Same as setWithOwnCrop; the register screen uses this name. */
        public CropOptionsBuilder setCircle(boolean withOwnCrop) {
            return setWithOwnCrop(withOwnCrop);
        }

        public CropOptions build() {
            return options;
        }
    }
}
