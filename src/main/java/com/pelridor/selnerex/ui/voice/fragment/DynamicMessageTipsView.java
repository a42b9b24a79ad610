/*
 * A centred RelativeLayout that inflates dynamic_message_tips_view into itself and holds a message
 * icon plus a number badge. setNumber controls only the badge.
 */
package com.pelridor.selnerex.ui.voice.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelridor.selnerex.R;

public class DynamicMessageTipsView extends RelativeLayout {
    private DynamicMessageIconImageView iconView;
    private TextView numberText;


    public DynamicMessageTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicMessageTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.dynamic_message_tips_view, this);
        setGravity(Gravity.CENTER);
        iconView = (DynamicMessageIconImageView) findViewById(R.id.main_tab_msg);
        numberText = (TextView) findViewById(R.id.msg_number);
    }

    @SuppressLint("SetTextI18n")
    public void setNumber(int number) {
        // Zero or negative counts hide the badge, though its text is still updated.
        numberText.setVisibility(number > 0 ? VISIBLE : GONE);
        // Counts are capped: 100 shows "99+", while 99 shows "99".
        if (number > 99) {
            numberText.setText("99+");
        } else {
            numberText.setText(String.valueOf(number));
        }
    }
}
