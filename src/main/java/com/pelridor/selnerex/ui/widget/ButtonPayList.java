/*
 * Inflates a fixed layout into itself when built and hands out its title and line views, so
 * callers style them directly.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelridor.selnerex.R;

public class ButtonPayList extends RelativeLayout {
    private View tabView;//自定义View

    private TextView tabName;//标题
    private View line;

    public ButtonPayList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // lookups below search its new children.
        tabView = View.inflate(context, R.layout.button_pay_list, this);
        tabName = tabView.findViewById(R.id.tv_button_pay_list);
        line = tabView.findViewById(R.id.line_button_pay_list);
    }

    public View getLine() {
        return this.line;
    }

    public TextView getTabName() {
        return tabName;
    }
}
