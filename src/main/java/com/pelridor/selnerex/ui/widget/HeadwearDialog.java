/*
 * Shows a full-screen dialog that previews a user's avatar with a headwear image drawn over it.
 * The constructor inflates the layout and caches the views. After that, loadHeadwear fills them,
 * switching between a static ImageView and an SVGA view depending on its flag. A tap on the root
 * layout dismisses the dialog, and detaching from the window stops any running SVGA animation.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.utils.SvgaLoader;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

public class HeadwearDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private ImageView avatarView;
    private ImageView staticImageView;
    private SVGAImageView caltaDor;

    public HeadwearDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_headwear_p);
        if (getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own backgrounds
            // show. MATCH_PARENT on both axes lets root_layout take taps across the whole screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The views must be looked up after setContentView, since findViewById only searches the
        // inflated content.
        findViewById(R.id.root_layout).setOnClickListener(this);
        avatarView = findViewById(R.id.user_avatar);
        staticImageView = findViewById(R.id.iv_head_wear);
        caltaDor = findViewById(R.id.svga_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops SVGA playback once the window goes away, so the animation doesn't keep running for
        // a view nobody sees. The null check covers a layout that lacks svga_view.
        if (caltaDor != null) {
            caltaDor.stopAnimation();
        }
    }

    @Override
    public void show() {
        // Any exception from showing the dialog is printed instead of reaching the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadHeadwear(String avatar, String headWear, boolean isSvga) {
        // A null or empty avatar leaves the avatar view as it was. headWear gets no such check.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoadUtils.loadImage(context, avatar, avatarView);
        }
        // Only one headwear view is visible afterwards. True hides staticImageView and hands
        // headWear to SvgaLoader with a loop count of -1; false hides caltaDor and loads headWear
        // as a plain image.
        if (isSvga) {
            staticImageView.setVisibility(View.GONE);
            caltaDor.setVisibility(View.VISIBLE);
            caltaDor.setLoops(-1);
            SvgaLoader.loadSvga(headWear, context, caltaDor);
        } else {
            staticImageView.setVisibility(View.VISIBLE);
            caltaDor.setVisibility(View.GONE);
            ImageLoadUtils.loadImage(context, headWear, staticImageView);
        }
    }
}
