/*
 * Full-screen dialog showing the turntable rules, with the first rule filled in from two AppConfig
 * proportions shown as percentages. A tap on the close icon just closes it. A tap on the
 * surrounding root layout notifies an optional OnCloseListener and then closes it. Taps on the
 * content area are absorbed.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_framework.util.util.AccountUtils;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import rankinglayout.AppConfig;
public class TurntableRuleDialog extends AppCompatDialog implements View.OnClickListener {

    private OnCloseListener listener;

    public TurntableRuleDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        setupViews(context);
    }

    private void setupViews(Context context) {
        setContentView(R.layout.dialog_turantable_rule);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Giving the content its own click handler stops taps inside it from reaching the root
        // layout, so those taps don't close the dialog.
        findViewById(R.id.ll_content).setOnClickListener(this);

        TextView tvRule1 = findViewById(R.id.tv_rule_1);
        String content;
        // Right-to-left languages put the percent sign in front of the number
        if (LanguageUtils.isRtlLanguage()) {
            // Multiplying by 100.0 yields a double, so the text keeps a decimal part; a proportion
            // of 0.5, for example, prints as 50.0.
            content = context.getString(R.string.tv_truntable_rule1, "%" + AppConfig.turntableProportion * 100.0, "%" + AppConfig.turntableLaunchProportion * 100.0);
        } else {
            content = context.getString(R.string.tv_truntable_rule1, AppConfig.turntableProportion * 100.0 + "%",AppConfig.turntableLaunchProportion * 100.0 + "%");
        }
        tvRule1.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Only this path calls the listener; the close icon dismisses without it.
            case R.id.root_layout:
                if (listener != null)
                    listener.close();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        try {
            // Failures while showing are printed and not thrown to the caller.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCloseListener {
        void close();
    }

}
