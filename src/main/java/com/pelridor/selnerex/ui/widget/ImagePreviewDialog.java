/*
 * Full-screen dialog that shows an image file and lets the user accept or reject it through a
 * PreviewListener. The constructor inflates the layout and wires the three tap targets. loadImage
 * then draws the file into the back image view, and tapping that image shows or hides the bottom
 * action bar. Cancel and complete each call the listener before dismissing.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.io.File;

public class ImagePreviewDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;

    private View rootLayout;
    private View bottomLayout;
    private ImageView backImage;

    private PreviewListener listener;
    private File imageFile;

    public ImagePreviewDialog(Context context, PreviewListener listener) {
        super(context, R.style.mateDialogStyle);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        setContentView(R.layout.dialog_image_preview);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        rootLayout = findViewById(R.id.root_layout);
        bottomLayout = findViewById(R.id.ll_bottom);
        backImage = findViewById(R.id.iv_back);

        backImage.setOnClickListener(this);

        findViewById(R.id.tv_complete).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Flips the bottom bar between VISIBLE and GONE, so a second tap brings it back.
                bottomLayout.setVisibility(bottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;

            case R.id.tv_cancel:
                // Both the listener call and the dismiss sit inside the null check, so with no
                // listener the dialog stays open.
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;

            case R.id.tv_complete:
                if (listener != null) {
                    listener.complete();
                    dismiss();
                }
                break;

        }
    }

    /**
     * Keeps the file and hands it to the image loader with the saved context. backImage is only
     * found in initView, so this works after construction.
     */
    public void loadImage(File file) {
        imageFile = file;
        ImageLoadUtils.loadImage(context, file, backImage);
    }

    @Override
    public void show() {
        // Any exception from super.show() is caught and dropped, so the caller gets no signal when
        // the dialog does not appear.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    public interface PreviewListener {
        void cancel();

        void complete();
    }
}
