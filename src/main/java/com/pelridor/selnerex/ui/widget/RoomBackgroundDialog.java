/*
 * Full-screen dialog that shows one background image loaded from a URL. It closes on back, on a
 * touch outside, or on a tap on its root layout.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class RoomBackgroundDialog extends AppCompatDialog {

    private String backgroundUrl;
    private Context context;

    public RoomBackgroundDialog(Context context) {
        super(context, R.style.roomBackgroundStyle);
        this.context = context;
    }

    /**
     * iv_bg exists only once onCreate has set room_bg_dialog as the content view, so this must be
     * called after the dialog has been created, for example after show().
     */
    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        ImageView imageView = findViewById(R.id.iv_bg);
        ImageLoadUtils.loadImage(context, backgroundUrl, imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.room_bg_dialog);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // A tap anywhere on ll_root dismisses, in addition to the outside-touch cancel set above.
        findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(dm);

        // The window size is set in onCreate, after setContentView, so the full-size layout
        // applies from the first show.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window fills the screen in both directions.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
