/*
 * An image view that switches between a normal and a selected drawable. Both drawables are read
 * from the MainTabImageView styleable, with message-icon defaults, and the view starts unselected.
 * setIcon can also set any drawable directly, bypassing the pair.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.selnerex.R;

public class DynamicMessageIconImageView extends AppCompatImageView {

    private int normalIconRes;
    private int selectedIconRes;


    public DynamicMessageIconImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicMessageIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed along but not used when the attributes are read.
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTabImageView);
        // Indices 0 and 1 are positions in the MainTabImageView array. A missing attribute falls
        // back to the default drawable.
        normalIconRes = typedArray.getResourceId(0, R.drawable.ic_overseas_main_msg_select);
        selectedIconRes = typedArray.getResourceId(1, R.drawable.ic_overseas_main_msg_selected);
        // The TypedArray must be recycled once both ids are copied out.
        typedArray.recycle();
        updateIcon(false);
    }

    public void updateIcon(boolean isSelect) {
        int iconRes = isSelect ? selectedIconRes : normalIconRes;
        setIcon(iconRes);
    }

    public void setIcon(int icon) {
        setImageResource(icon);
    }
}
