/*
 * Scales its drawable so the image width fills the view width, keeping the aspect ratio, through a
 * custom image matrix. The image is pinned to the top edge, or to the bottom edge for the bottom
 * crop type.
 */
package com.pelridor.selnerex.ui.fragment.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Header background image: scaled to fill the view's width and cropped from the top or the bottom,
 * as its crop type says (top by default).
 */
public class ImageScaleView extends AppCompatImageView {

    private ImageScaleView$MatrixCropType cropType = ImageScaleView$MatrixCropType.TOP_CENTER;

    public ImageScaleView(Context context) {
        this(context, null);
    }

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The matrix built in setFrame only takes effect under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        // A drawable with no intrinsic width keeps its previous matrix, and the check keeps the
        // division finite.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            // Example: a view 1080 wide and a drawable 540 wide give a scale of 2.
            float scale = (float) (r - l) / drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            if (cropType == ImageScaleView$MatrixCropType.BOTTOM_CENTER) {
                // Example: a view 600 high and an image 400 high scaled to 800 shift by -200, so
                // the top 200 pixels fall outside the view.
                matrix.postTranslate(0, (b - t) - drawable.getIntrinsicHeight() * scale);
            }
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
