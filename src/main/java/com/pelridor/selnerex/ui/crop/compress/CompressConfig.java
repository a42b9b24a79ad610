/*
 * Builds image compression limits only through CompressConfigBuilder, since the constructor is
 * private: the builder sets fields on one instance and build hands it out. The object is
 * Serializable, so it can be put in a Bundle or Intent extra. Size and pixel limits keep public
 * setters, but the two enable flags can only be set through the builder.
 */
package com.pelridor.selnerex.ui.crop.compress;

import java.io.Serializable;

/**
 * Limits for compressing a picked or captured image: maxSize in bytes of the JPEG file, maxPixel
 * for the longer side of the bitmap.
 */
public class CompressConfig implements Serializable {
    /**
     * The default is 100 * 1024 = 102400 bytes, that is 100 KB.
     */
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableQualityCompress = true;
    private boolean enablePixelCompress = true;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public void setMaxPixel(int maxPixel) {
        this.maxPixel = maxPixel;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public static class CompressConfigBuilder {
        private final CompressConfig config = new CompressConfig();

        public CompressConfigBuilder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfigBuilder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfigBuilder enableQualityCompress(boolean enable) {
            config.enableQualityCompress = enable;
            return this;
        }

        public CompressConfigBuilder enablePixelCompress(boolean enable) {
            config.enablePixelCompress = enable;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy: calling build twice gives the same
         * object, and builder calls made after build still change it.
         */
        public CompressConfig build() {
            return config;
        }
    }
}
