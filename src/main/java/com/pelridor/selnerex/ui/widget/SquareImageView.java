/*
 * Image view that always measures as a square whose side is the width it is offered.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
  public SquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

    // getDefaultSize returns 0 for an unspecified width, which gives a 0 by 0 view.
    int childWidthSize = getMeasuredWidth();
    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
    // Both dimensions get the width as an exact spec, so a 300 px width yields a 300 by 300 view
    // whatever height the parent offers.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
