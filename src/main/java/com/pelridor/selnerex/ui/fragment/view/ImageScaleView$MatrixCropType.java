/*
 * Maps an integer code to a crop anchor: 0 gives TOP_CENTER and 1 gives BOTTOM_CENTER.
 */
package com.pelridor.selnerex.ui.fragment.view;

enum ImageScaleView$MatrixCropType {
    TOP_CENTER(0),
    BOTTOM_CENTER(1);

    private int mValue = 0;

    private ImageScaleView$MatrixCropType(int value){
        this.mValue = value;
    }

    /**
     * Scans values() in order. Any code with no match, such as 5, falls back to TOP_CENTER.
     */
    public static ImageScaleView$MatrixCropType fromValue(int value) {
        for (ImageScaleView$MatrixCropType type : ImageScaleView$MatrixCropType.values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return TOP_CENTER;
    }
}
