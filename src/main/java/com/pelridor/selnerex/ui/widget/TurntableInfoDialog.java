/*
 * Drives the turntable panel. bindDetails stores a TurntableDetails, sorts its participants and
 * hands them to the LuckyPanView. It also sets the counter, pool, rule text and start button,
 * depending on whether the current user is the initiator or has already joined. A draw goes
 * through highlightParticipant, which records the picked user and spins the pan to that user's
 * index. When the pan stops, onLuckyFinish reports the pick to the Listener, drops that user and
 * schedules the next slowdown; clicks are turned into Listener calls.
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
import com.pelridor.selnerex.ui.user.LuckyPanView;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.result.TurntableDetails;
import com.pelridor.xchat_core.user.bean.TurntableUserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Collections;

/**
 * 转盘 信息
 */
public class TurntableInfoDialog extends AppCompatDialog implements View.OnClickListener, LuckyPanView.OnLuckyFinishListener {


    private Context context;
    private ImageView closeButton;
    private ImageView startButton;
    private TextView participantsView;
    private TextView goldView;
    private Listener listener;
    private TurntableDetails details;
    private LuckyPanView luckyPanView;
    /**
     * Set by bindDetails when the current uid is in the participant list; for a non-initiator it
     * blocks the onPayGold request.
     */
    private boolean isParticipating = false;
    /**
     * Set only on the initiator path of bindDetails: true when more than one participant is
     * listed.
     */
    private boolean canStart = false;
    private TextView ruleView;
    private String nickName;//抽中者昵称
    private String avatarUrl;//抽中者头像
    /**
     * Participant found by highlightParticipant; onLuckyFinish removes it from the list.
     */
    private TurntableUserInfo selectedUser;

    public TurntableInfoDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_turantable_info);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.iv_min).setOnClickListener(this);
        findViewById(R.id.iv_turntable_rank).setOnClickListener(this);
        // The content area gets a listener with no case of its own, so taps on it are consumed and
        // never reach root_layout, which would minimize and dismiss.
        findViewById(R.id.ll_content).setOnClickListener(this);
        luckyPanView = findViewById(R.id.lucky_view);
        participantsView = findViewById(R.id.tv_join_people);
        goldView = findViewById(R.id.tv_join_gold);
        ruleView = findViewById(R.id.tv_rule);
        startButton = findViewById(R.id.iv_t_op);
        startButton.setOnClickListener(this);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        luckyPanView.setLuckyPanViewListener(this);
    }

    public void resetView() {
        startButton.setVisibility(View.GONE);
        ruleView.setVisibility(View.GONE);
        luckyPanView.slowDown();
    }

    @Override
    public void onLuckyFinish() {
        if (listener != null) {
            listener.onTurntableJoin(avatarUrl, nickName);
        }
        // Removes the user picked by highlightParticipant; if that call found no uid match,
        // selectedUser still holds an earlier pick or null and the list may stay unchanged.
        details.getParticipate().remove(selectedUser);
        // Uses the list size rather than getPeople as bindDetails does: with five listed and a
        // total of eight, this reads 4/8.
        participantsView.setText(details.getParticipate().size() + "/" + details.getTotalPeople());
        luckyPanView.setDetails(details);
        // After 1550 ms slowDown runs again only while at least two participants remain; with one
        // left the pan is not restarted.
        luckyPanView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TurntableInfoDialog.this.details.getParticipate().size() > 1) {
                    luckyPanView.slowDown();
                }

            }
        }, 1550);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Backdrop and minimize icon both close the dialog; onMinimize fires only once details
            // are bound, but dismiss runs either way.
            case R.id.root_layout:
            case R.id.iv_min:
                if (listener != null && details != null) {
                    listener.onMinimize();
                }
                dismiss();
                break;
            // Close only notifies the listener and leaves dismissing to it; bindDetails shows this
            // button only to the initiator.
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.iv_t_op:
                if (listener != null && details != null) {
                    // The initiator can start only when canStart is set; anyone else is asked to
                    // pay details' gold, and only when not already participating.
                    if (details.getInitiatorUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                        if (canStart) {
                            listener.onStartGame();
                        }
                    } else {
                        if (!isParticipating) {
                            listener.onPayGold(details.getGold());
                        }
                    }
                }
                break;
            case R.id.iv_turntable_rank:
                if (listener != null) {
                    listener.onRankClick();
                }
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
    public void show() {
        // Any exception from showing the window is printed and swallowed, so the caller carries
        // on.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void highlightParticipant(String nick, String avatar, long uid) {
        nickName = nick;
        avatarUrl = avatar;
        // Searches the sorted list by uid and spins to the first match's index; with no details,
        // an empty list or no match, only nick and avatar are stored.
        if (details != null && ListUtils.isNotEmpty(details.getParticipate())) {
            for (int i = 0; i < details.getParticipate().size(); i++) {
                TurntableUserInfo userInfo = details.getParticipate().get(i);
                if (uid == userInfo.getUid()) {
                    selectedUser = userInfo;
                    luckyPanView.spinToIndex(i);
                    return;
                }
            }
        }
    }

    public void bindDetails(TurntableDetails details) {
        this.details = details;
        // Sorts the caller's list in place by TurntableUserInfo's natural order; the pan and the
        // indices given to spinToIndex both refer to this order.
        if (!ListUtils.isListEmpty(details.getParticipate())) {
            Collections.sort(details.getParticipate());
        }
        luckyPanView.setDetails(details);
        participantsView.setText(details.getPeople() + "/" + details.getTotalPeople());
        goldView.setText(String.valueOf(details.getPond()));
        isParticipating = false;
        // Start button and rule text show only while the game is not running; the branches below
        // may hide the button again.
        if (!details.isRun()) {
            startButton.setVisibility(View.VISIBLE);
            ruleView.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
            ruleView.setVisibility(View.GONE);

        }
        closeButton.setVisibility(View.GONE);
        if (details.getInitiatorUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
            ruleView.setText(context.getString(R.string.tv_truntable_rule5));
            closeButton.setVisibility(View.VISIBLE);
            // Two or more participants enable the start image and canStart; with zero or one the
            // disabled image is shown and start taps are ignored.
            if (ListUtils.isNotEmpty(details.getParticipate()) && details.getParticipate().size() > 1) {
                startButton.setImageResource(R.drawable.turntable_btn_start_eng_normal);
                canStart = true;
            } else {
                startButton.setImageResource(R.drawable.turntable_btn_start_eng_un);
                canStart = false;
            }
        } else {
            ruleView.setText(context.getString(R.string.tv_truntable_rule4));
            if (!ListUtils.isListEmpty(details.getParticipate())) {
                for (TurntableUserInfo userInfo : details.getParticipate()) {
                    if (userInfo.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid()) {
                        isParticipating = true;
                        break;
                    }
                }
            }
            // A joined user loses the start button; others get the join image, which onClick turns
            // into onPayGold.
            if (isParticipating) {
                startButton.setVisibility(View.GONE);
            } else {
                startButton.setImageResource(R.drawable.turntable_btn_start);
            }

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks. onTurntableJoin is sent from onLuckyFinish with the picked user's avatar and
     * nick, and the others from clicks.
     */
    public interface Listener {
        void onStartGame();

        void onRankClick();

        void onPayGold(int gold);

        void onTurntableJoin(String avatarUrl, String nickName);

        void onMinimize();

        void onClose();
    }

}
