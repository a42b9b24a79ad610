/*
 * Full-screen medal rules dialog. The constructor inflates the layout, gives the window a
 * transparent background and stretches it to match the parent. A tap on the root layout closes it,
 * and because the dialog is cancelable the back key closes it too.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

/**
 * 勋章规则 说明
 */
public class MedalRuleDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;


    public MedalRuleDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_medal_rule);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The root layout fills the whole window, so any tap that no clickable child consumes
        // lands here and dismisses the dialog.
        findViewById(R.id.root_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
