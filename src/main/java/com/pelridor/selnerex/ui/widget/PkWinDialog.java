/*
 * Shows a full-screen winner dialog for a room PK: the winner's ID and avatar, a gift image with
 * its count, and up to three ranked entries, all from a RoomPkResultAttachment. showResult binds
 * the data and starts a 5 second timer that closes the dialog through dismissSafely; a background
 * tap, the back key or an outside touch close it sooner. bindResult hides every rank row first and
 * then shows only those the rank list fills, so a dialog reused for a new result keeps no rows
 * from the last one. show and the timed dismiss print exceptions instead of crashing.
 */
package com.pelridor.selnerex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.im.custom.bean.RoomPkResultAttachment;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;

public class PkWinDialog extends AppCompatDialog implements View.OnClickListener {


    private Context context;


    private ImageView winAvatarView;
    private TextView winNickView;
    private ImageView giftImageView;
    private TextView giftNumView;

    private ImageView firstAvatarView;
    private TextView firstNickView;

    private ImageView secondAvatarView;
    private TextView secondNickView;

    private ImageView thirdAvatarView;
    private TextView thirdNickView;

    private View firstRankLayout;
    private View secondRankLayout;
    private View thirdRankLayout;

    /**
     * Bound to the main looper so the timed dismiss always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once, because removeCallbacks matches by the Runnable instance; a fresh method
     * reference would not cancel a timer posted earlier.
     */
    private final Runnable dismissRunnable = this::dismissSafely;

    public PkWinDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;

        setContentView(R.layout.dialog_pk_win);

        Window window = getWindow();
        // The window is used without a null check here.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.root_layout).setOnClickListener(this);

        winNickView = findViewById(R.id.tv_win_nick);
        firstNickView = findViewById(R.id.tv_first_nick);
        secondNickView = findViewById(R.id.tv_second_nick);
        thirdNickView = findViewById(R.id.tv_third_nick);

        giftNumView = findViewById(R.id.tv_gift_num);

        winAvatarView = findViewById(R.id.iv_win_avatar);
        firstAvatarView = findViewById(R.id.pk_first_avatar);
        secondAvatarView = findViewById(R.id.pk_second_avatar);
        thirdAvatarView = findViewById(R.id.pk_third_avatar);

        giftImageView = findViewById(R.id.iv_pk_gift);

        firstRankLayout = findViewById(R.id.ll_first);
        secondRankLayout = findViewById(R.id.ll_second);
        thirdRankLayout = findViewById(R.id.ll_third);
    }

    /**
     * Only the timer calls this; any exception from dismiss is printed and swallowed so the posted
     * callback can't crash the app.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindResult( RoomPkResultAttachment attachment) {
        // Rows are hidden before binding, so a shorter rank list than last time shows no stale
        // rows.
        firstRankLayout.setVisibility(View.GONE);
        secondRankLayout.setVisibility(View.GONE);
        thirdRankLayout.setVisibility(View.GONE);

        // The pk_win_nick string resource is formatted with "ID: " plus the winner's number and
        // parsed as HTML, so markup in the resource styles the text.
        winNickView.setText(Html.fromHtml(context.getString(R.string.pk_win_nick, "ID: " + attachment.getSelnerexNo())));
        // The count shows as "x" followed by the win number, for example "x3".
        giftNumView.setText("x" + attachment.getWinNum());

        ImageLoadUtils.loadImage(context, attachment.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), winAvatarView);
        // The gift image comes from a URL and loads at the same size as the avatars.
        ImageLoadUtils.loadImage(context, attachment.getGiftUrl(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), giftImageView);

        // Each rank entry is a map read by the keys "selnerexNo" and "avatar". At most three are
        // shown. For example, two entries show first and second, and third stays hidden.
        if (!ListUtils.isListEmpty(attachment.getRank())) {
            if (attachment.getRank().size() > 0) {
                firstRankLayout.setVisibility(View.VISIBLE);
                // Without "selnerexNo" the text view is left empty.
                firstNickView.setText("");
                if (attachment.getRank().get(0).containsKey("selnerexNo"))
                    firstNickView.setText("ID: " + attachment.getRank().get(0).get("selnerexNo"));
                // An entry without "avatar" yields null from get, and that null is passed to
                // loadImage.
                ImageLoadUtils.loadImage(context, attachment.getRank().get(0).get("avatar"), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), firstAvatarView);
            }
            if (attachment.getRank().size() > 1) {
                secondRankLayout.setVisibility(View.VISIBLE);
                secondNickView.setText("");
                if (attachment.getRank().get(1).containsKey("selnerexNo"))
                    secondNickView.setText("ID: " + attachment.getRank().get(1).get("selnerexNo"));
                ImageLoadUtils.loadImage(context, attachment.getRank().get(1).get("avatar"), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), secondAvatarView);
            }
            if (attachment.getRank().size() > 2) {
                thirdRankLayout.setVisibility(View.VISIBLE);
                thirdNickView.setText("");
                if (attachment.getRank().get(2).containsKey("selnerexNo"))
                    thirdNickView.setText("ID: " + attachment.getRank().get(2).get("selnerexNo"));
                ImageLoadUtils.loadImage(context, attachment.getRank().get(2).get("avatar"), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), thirdAvatarView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout: {
                // A background tap calls dismiss directly, without the exception guard the timer
                // uses.
                dismiss();
                break;
            }

        }
    }

    @Override
    public void show() {
        try {
            // A failed show is printed and otherwise ignored, leaving the dialog hidden.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showResult( RoomPkResultAttachment noticeAttachment) {
        // Any earlier pending timer is removed, then the 5000 ms timer is posted before binding.
        // The dialog's own handler is used: a view posts to its window's handler, and a timer left
        // from an earlier showing can't be removed through the view once the window was re-made.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 5 * 1000);
        bindResult( noticeAttachment);
    }
}
