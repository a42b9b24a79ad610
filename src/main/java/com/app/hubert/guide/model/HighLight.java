/*
 * Describes one highlighted area by its shape, padding and radius, the rectangle it covers for a
 * given target view, and a nullable tip view.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    int getPadding();

    float getRadius();

    Shape getShape();

    RectF getHighLightRect(View targetView);

    @Nullable
    b getTipView();

}
