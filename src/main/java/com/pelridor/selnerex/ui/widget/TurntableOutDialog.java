/*
 * Shows the picked user's nickname and avatar in a full-screen, transparent, undimmed dialog. The
 * dialog closes itself one second after showUserInfo. Backdrop taps dismiss it, and exceptions
 * from show or the timed dismiss are ignored.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;

/**
 * 转盘 抽中 头像信息
 */
public class TurntableOutDialog extends AppCompatDialog implements View.OnClickListener {


    private TextView nickTextView;
    private ImageView avatarView;
    private Context context;


    public TurntableOutDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_turantable_out);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        // Content gets a listener with no case of its own, so taps on it are consumed and never
        // fall through to root_layout's dismiss.
        findViewById(R.id.ll_content).setOnClickListener(this);
        nickTextView = findViewById(R.id.nick_text_view);
        avatarView = findViewById(R.id.user_avatar);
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
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    /**
     * The avatar is loaded at the getDp58Px size for both width and height, and the dismiss is
     * posted on the nick view to run 1000 ms later.
     */
    public void showUserInfo(String avatarUrl, String nick) {
        nickTextView.setText(nick);
        ImageLoadUtils.loadImage(context, avatarUrl, ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), avatarView);
        nickTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from the delayed dismiss is dropped, so a late timer does not
                // propagate an error.
                try {
                    dismiss();
                } catch (Exception e) {

                }
            }
        }, 1000L);
    }

    @Override
    public void show() {
        // A failed show is dropped silently, whereas TurntableInfoDialog prints its stack trace.
        try {
            super.show();
        } catch (Exception e) {

        }
    }


}
