/*
 * Win celebration dialog. The constructor starts the frame animation on the glow image's
 * background and spins the honor image without end, and onStop clears the spin. showWinResult
 * fills in nick, avatar and gold, and offers again only when the winner is the current user. It
 * dismisses the dialog after five seconds, and tapping again notifies OnAgainListener before
 * closing.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;

/**
 * 转盘 中奖
 */
public class TurntableWinDialog extends AppCompatDialog implements View.OnClickListener {


    private TextView nickTextView;
    private TextView goldTextView;
    private ImageView avatarView;
    private ImageView winAnimationView;
    private View honorView;
    private Context context;
    private TextView againTextView;
    private OnAgainListener againListener;


    public TurntableWinDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_turantable_win);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        // ll_content consumes its own taps, so only the backdrop dismisses.
        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.tv_again).setOnClickListener(this);
        honorView = findViewById(R.id.honor_image_view);
        nickTextView = findViewById(R.id.nick_text_view);
        avatarView = findViewById(R.id.user_avatar);
        winAnimationView = findViewById(R.id.iv_win_an);
        goldTextView = findViewById(R.id.tv_win_gold);
        againTextView = findViewById(R.id.tv_again);
        // The cast needs iv_win_an's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException in the constructor.
        AnimationDrawable animationDrawable = (AnimationDrawable) winAnimationView.getBackground();
        animationDrawable.start();
        // One full turn about the view's own center every 5000 ms at constant speed, repeating
        // without end; fillAfter keeps the final angle once stopped.
        Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        honorView.startAnimation(rotateAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            case R.id.tv_again:
                // The listener runs before dismiss, and the dialog closes even when no listener is
                // set.
                if (againListener != null)
                    againListener.onAgain();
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

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the endless rotation; the rotation is started only in the constructor.
        honorView.clearAnimation();
    }

    public void showWinResult(String avatarUrl, String nick, int gold, long uid) {
        nickTextView.setText(nick);
        ImageLoadUtils.loadImage(context, avatarUrl, ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), avatarView);
        // Concatenating with an empty string turns the int into text, so 1200 shows as 1200;
        // setText(int) would look up a string resource instead.
        goldTextView.setText("" + gold);
        // Again is offered only when the winner's uid equals the logged-in user's uid.
        if (uid == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            againTextView.setVisibility(View.VISIBLE);
        } else
            againTextView.setVisibility(View.GONE);
        // Auto-dismiss 5000 ms later; exceptions from it are ignored.
        nickTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {

                }
            }
        }, 5000L);
    }

    @Override
    public void show() {
        // A failed show is ignored silently.
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    public void setAgainListener(OnAgainListener againListener) {
        this.againListener = againListener;
    }

    /**
     * Single callback for the again button, set through setAgainListener; it may stay null.
     */
    public interface OnAgainListener {
        void onAgain();
    }

}
