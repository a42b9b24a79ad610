/*
 * Shows a full-screen dialog with two participants' IDs and avatars from a PK result attachment,
 * and closes it on a tap or after a delay. The constructor inflates the layout and looks up the
 * views, so showResult can bind data right away. showResult starts the timer and fills the views;
 * it never calls show itself. A handler on the main looper and one shared runnable carry the timed
 * dismissal.
 */
package com.pelridor.selnerex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.im.custom.bean.RoomPkResultAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.Dimens;

public class PKDrawDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private TextView leftNick;
    private TextView rightNick;
    private ImageView leftAvatar;
    private ImageView rightAvatar;
    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread whichever thread
     * calls showResult.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            // An exception from dismiss is reported to the crash reporter rather than thrown out
            // of the handler callback.
            try {
                dismiss();
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    };

    public PKDrawDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        // The views exist once the constructor returns, and the empty onCreate adds nothing before
        // binding.
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_pk_d);
        if (getWindow() != null) {
            // The background is transparent and the window fills the screen, so the layout's own
            // root draws the visible area and catches taps.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.root_layout).setOnClickListener(this);
        leftNick = (TextView) findViewById(R.id.tv_left_nick);
        rightNick = (TextView) findViewById(R.id.tv_right_nick);
        leftAvatar = (ImageView) findViewById(R.id.left_avatar);
        rightAvatar = (ImageView) findViewById(R.id.right_avatar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("SetTextI18n")
    private void bindResult(RoomPkResultAttachment data) {
        // Each label is "ID: " plus the value, so a left number of 1234 reads "ID: 1234".
        leftNick.setText("ID: " + data.getLeftSelnerexNo());
        rightNick.setText("ID: " + data.getRightSelnerexNo());

        // Both avatars are requested at the same medium size for width and height.
        ImageLoadUtils.loadImage(context, data.getLeftAvater(), ResizeMode.FILL.INSTANCE,
                Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), leftAvatar);
        ImageLoadUtils.loadImage(context, data.getRightAvater(), ResizeMode.FILL.INSTANCE,
                Dimens.instance.getMediumAvatarSize(), Dimens.instance.getMediumAvatarSize(), rightAvatar);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    /**
     * Each call restarts the five seconds; a timer left from an earlier showing is removed.
     */
    public void showResult(RoomPkResultAttachment data) {
        // Close the result dialog automatically after five seconds
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, 5000);
        bindResult(data);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the root layout are handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
        }
    }
}
