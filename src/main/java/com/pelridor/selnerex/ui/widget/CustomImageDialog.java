/*
 * Full-screen dialog that shows an upload-audit tip from an HTML string resource and closes on any
 * tap on its root layout. The view is built in the constructor, and show catches and drops
 * exceptions thrown while showing.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

public class CustomImageDialog extends AppCompatDialog implements View.OnClickListener {

    private View rootView;
    private Context context;

    public CustomImageDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        setContentView(R.layout.layout_custom_image_dialog);
        // MATCH_PARENT on both sides lets root_layout cover the whole screen, so a tap anywhere
        // reaches onClick and dismisses the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        rootView = findViewById(R.id.root_layout);

        TextView tvSuccessTipDesc = findViewById(R.id.tv_success_tip);
        // Html.fromHtml turns the resource's markup into styled text before it is set.
        tvSuccessTipDesc.setText(Html.fromHtml(context.getString(R.string.upload_success_audit)));
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }
}
