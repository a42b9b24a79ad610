/*
 * Shows a full-screen notice that an uploaded image was received and is awaiting review, and
 * closes when the backdrop is tapped. Everything is set up in the constructor.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;

/**
 * Description: 上传图片成功提示框
 */
public class UploadSuccessDialog extends AppCompatDialog implements View.OnClickListener {

    private View rootView;

    private Context context;

    public UploadSuccessDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.layout_custom_image_dialog);
        // Full-screen window. Any tap that reaches root_layout dismisses the
        // dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The tip text is parsed with Html.fromHtml, so markup in the upload_success_audit string
        // is rendered as styled text.
        rootView = findViewById(R.id.root_layout);
        rootView.setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_success_tip)).setText(Html.fromHtml(context.getString(R.string.upload_success_audit)));

    }

    /**
     * Only root_layout closes the dialog; taps on any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Any exception from showing the window is swallowed with no logging, so a failed show stays
     * silent.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ignored) {

        }
    }
}
