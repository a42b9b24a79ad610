/*
 * Shows a full-screen result dialog for a room PK with the left and right participants' IDs and
 * avatars, taken from a RoomPkResultAttachment. showPkResult binds the attachment and starts a 5
 * second timer that closes the dialog; a tap on the background, the back key or an outside touch
 * close it sooner. showPkResult doesn't call show, so the caller shows the dialog, and show
 * swallows any exception from super.show.
 */
package com.pelridor.selnerex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.im.custom.bean.RoomPkResultAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;

public class PkResultDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private ImageView leftAvatarView;
    private TextView leftNickView;
    private ImageView rightAvatarView;
    private TextView rightNickView;

    /**
     * Bound to the main looper, so the timed dismiss runs on the UI thread whichever thread posted
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a single field because removeCallbacks matches by the Runnable instance; a new
     * instance would leave the old timer pending.
     */
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            try {
                dismiss();
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    };

    public PkResultDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;

        setContentView(R.layout.dialog_pk_d);
        Window window = getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.root_layout).setOnClickListener(this);

        leftNickView = findViewById(R.id.tv_left_nick);
        rightNickView = findViewById(R.id.tv_right_nick);
        leftAvatarView = findViewById(R.id.left_avatar);
        rightAvatarView = findViewById(R.id.right_avatar);
    }

    @SuppressLint("SetTextI18n")
    private void bindResult(RoomPkResultAttachment attachment) {
        // Each side shows its number with an "ID: " prefix rather than a nickname.
        leftNickView.setText("ID: " + attachment.getLeftSelnerexNo());
        rightNickView.setText("ID: " + attachment.getRightSelnerexNo());

        // Both avatars load at the same square size taken from ScreenUtil2.
        ImageLoadUtils.loadImage(context, attachment.getLeftAvater(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), leftAvatarView);
        ImageLoadUtils.loadImage(context, attachment.getRightAvater(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), rightAvatarView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout: {
                dismiss();
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing else is set up here; all views are found in the constructor.
        super.onCreate(savedInstanceState);

    }

    public void showPkResult(RoomPkResultAttachment noticeAttachment) {
        // The 5000 ms timer runs on the UI thread through the dialog's own handler, which outlives
        // a detach of the window, so a new result removes a timer left from an earlier showing.
        // Exceptions from dismiss are reported to Bugly instead of crashing.
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, 5 * 1000);
        bindResult(noticeAttachment);
    }


    @Override
    public void show() {
        try {
            // Any exception from super.show is caught and dropped, so a failed show leaves the
            // dialog hidden without crashing.
            super.show();
        } catch (Exception e) {
        }
    }
}
