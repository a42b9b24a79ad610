/*
 * Shows a PK card between two rooms: nicknames, room numbers, scores, a tug-of-war SeekBar, up to
 * three rank avatars per side, a gift image and a countdown that ticks once per second.
 * showDetails fills the card from a PkDetails snapshot and starts the countdown. updateRanking
 * later refreshes the scores, bar and rank avatars from live numbers. onClick turns taps into
 * PkDetailListener calls. When the current room's uid equals the snapshot's left uid, left data is
 * drawn on the left; otherwise both sides are swapped. remainingTime and timerRunning are shared
 * by showDetails, timerHandler and onDetachedFromWindow.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.result.PkDetails;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.DateTimeUtils;

import java.util.List;
import java.util.Map;

public class PkDetailDialog extends AppCompatDialog implements View.OnClickListener{

    private SeekBar pkBar;

    private TextView leftNick;
    private TextView rightNick;
    private TextView leftRoom;
    private TextView rightRoom;
    private TextView pkTime;
    private TextView leftScore;
    private TextView rightScore;
    private TextView addPkButton;
    private CircleImageView leftAvatar;
    private CircleImageView rightAvatar;
    private ImageView leftGift;
    private ImageView rightGift;

    private ImageView leftFirstAvatar;
    private ImageView leftSecondAvatar;
    private ImageView leftThirdAvatar;

    private ImageView rightFirstAvatar;
    private ImageView rightSecondAvatar;
    private ImageView rightThirdAvatar;

    private View leftFirstRow;
    private View leftSecondRow;
    private View leftThirdRow;

    private View rightFirstRow;
    private View rightSecondRow;
    private View rightThirdRow;

    private PkDetailListener listener;
    private Context context;

    /**
     * Countdown value shown in pkTime. showDetails resets it to the snapshot time, and each
     * one-second tick of timerHandler lowers it by one.
     */
    private long remainingTime;
    /**
     * Set when a tick chain is scheduled, so repeated showDetails calls never start a second
     * chain. It is cleared when the count reaches zero or the dialog leaves its window.
     */
    private boolean timerRunning = false;

    /**
     * Views are inflated and looked up here, not in onCreate, so showDetails and updateRanking can
     * be called before show().
     */
    public PkDetailDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initViews(context);
    }
    /**
     * Last snapshot passed to showDetails. It is stored even when that call returns early, and
     * onClick reads it to route avatar and add-button taps.
     */
    private PkDetails pkDetails;

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_pk_detail_info);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.root_layout).setOnClickListener(this);
        // Giving the card its own click listener makes taps on the card stop there, so they don't
        // bubble up to root_layout and close the dialog. onClick ignores this id.
        findViewById(R.id.ll_content).setOnClickListener(this);
        leftNick = findViewById(R.id.tv_left_nick);
        rightNick = findViewById(R.id.tv_right_nick);
        leftRoom = findViewById(R.id.tv_left_room);
        rightRoom = findViewById(R.id.tv_right_room);
        pkTime = findViewById(R.id.tv_pk_time);
        leftScore = findViewById(R.id.left_score);
        rightScore = findViewById(R.id.right_score);
        leftAvatar = findViewById(R.id.left_avatar);
        rightAvatar = findViewById(R.id.right_avatar);
        leftGift = findViewById(R.id.iv_left_gift);
        rightGift = findViewById(R.id.iv_right_gift);
        addPkButton = findViewById(R.id.tv_add_pk);

        leftFirstAvatar = findViewById(R.id.iv_left_first_avatar);
        leftSecondAvatar = findViewById(R.id.iv_left_second_avatar);
        leftThirdAvatar = findViewById(R.id.iv_left_third_avatar);

        rightFirstAvatar = findViewById(R.id.iv_right_first_avatar);
        rightSecondAvatar = findViewById(R.id.iv_right_second_avatar);
        rightThirdAvatar = findViewById(R.id.iv_right_third_avatar);

        pkBar = findViewById(R.id.pk_bar);

        leftFirstRow = findViewById(R.id.rl_left_first);
        leftSecondRow = findViewById(R.id.rl_left_second);
        leftThirdRow = findViewById(R.id.rl_left_third);

        rightFirstRow = findViewById(R.id.rl_right_first);
        rightSecondRow = findViewById(R.id.rl_right_second);
        rightThirdRow = findViewById(R.id.rl_right_third);

        rightAvatar.setOnClickListener(this);
        leftAvatar.setOnClickListener(this);

        addPkButton.setOnClickListener(this);

        findViewById(R.id.iv_min).setOnClickListener(this);
        // Returning true consumes every touch, so the user can't drag the bar. Its position is set
        // only by showDetails and updateRanking.
        pkBar.setOnTouchListener((v, event) -> {
            return true;
        });

    }



    /**
     * Fills the card from a snapshot. It draws nothing when the snapshot or the current room info
     * is null. Scores come as strings and are parsed with Integer.parseInt, so any score that is
     * not a decimal integer throws NumberFormatException in the branches that compute the bar.
     */
    public void showDetails(PkDetails pkDetails) {
        this.pkDetails = pkDetails;
        if (pkDetails == null || AvRoomDataManager.get().getCurrentRoomInfo() == null) {
            return;
        }
        // Every call first hides all six rank rows, so avatars from an earlier snapshot don't
        // linger when the new lists are shorter.
        rightNick.setVisibility(View.GONE);
        rightRoom.setVisibility(View.GONE);

        leftFirstRow.setVisibility(View.GONE);
        leftSecondRow.setVisibility(View.GONE);
        leftThirdRow.setVisibility(View.GONE);

        rightFirstRow.setVisibility(View.GONE);
        rightSecondRow.setVisibility(View.GONE);
        rightThirdRow.setVisibility(View.GONE);

        // Restarts the count from the snapshot. If a tick chain is already running, it carries on
        // from this new value.
        remainingTime = pkDetails.getTime();
        pkTime.setText(DateTimeUtils.formatMinutesSeconds(pkDetails.getTime()));
        // The same gift URL is loaded into both gift images at 58 dp square.
        ImageLoadUtils.loadImage(
                context, pkDetails.getGiftUrl(),
                ResizeMode.FILL.INSTANCE,
                ScreenUtil2.INSTANCE.getDp58Px(),
                ScreenUtil2.INSTANCE.getDp58Px(),
                leftGift);
        ImageLoadUtils.loadImage(
                context, pkDetails.getGiftUrl(),
                ResizeMode.FILL.INSTANCE,
                ScreenUtil2.INSTANCE.getDp58Px(),
                ScreenUtil2.INSTANCE.getDp58Px(),
                rightGift);

        // Chooses the layout. The true branch keeps initiator data on the left; the else branch
        // swaps the sides.
        if (pkDetails.getLeftUid() == AvRoomDataManager.get().getCurrentRoomInfo().getUid()) {
            leftNick.setText(pkDetails.getLeftNick());
            leftRoom.setText(context.getString(R.string.me_user_id, pkDetails.getInitiatorNo() + ""));
            leftScore.setText(pkDetails.getLeftScore());
            ImageLoadUtils.loadImage(context, pkDetails.getLeftAvatar()
                    , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                    leftAvatar);
            // Rank rows are filled in list order and at most three are used. With two entries, the
            // first two rows become visible and the third stays hidden.
            if (!ListUtils.isListEmpty(pkDetails.getLeftRnak())) {
                if (pkDetails.getLeftRnak().size() > 0) {
                    leftFirstRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getLeftRnak().get(0)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            leftFirstAvatar);
                }
                if (pkDetails.getLeftRnak().size() > 1) {
                    leftSecondRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getLeftRnak().get(1)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            leftSecondAvatar);
                }
                if (pkDetails.getLeftRnak().size() > 2) {
                    leftThirdRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getLeftRnak().get(2)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            leftThirdAvatar);
                }
            }



            // 主场
            if (pkDetails.getRightUid() == 0) {
                // A right uid of 0 means no opponent has joined yet. The right side shows an empty
                // name and room, a score of 0, the add image and the add button, and the bar sits
                // at the middle. No countdown starts in this case.
                rightNick.setText("");
                rightRoom.setText("");
                rightScore.setText("0");
                pkBar.setProgress(50);
                rightAvatar.setImageResource(R.drawable.pk_btn_add);
                addPkButton.setVisibility(View.VISIBLE);

            } else {
                // The countdown starts only once an opponent exists, with the first tick one
                // second from now.
                if (!timerRunning) {
                    timerRunning = true;
                    Message message = timerHandler.obtainMessage(1);
                    timerHandler.sendMessageDelayed(message, 1000);

                }
                addPkButton.setVisibility(View.GONE);
                rightRoom.setVisibility(View.VISIBLE);
                rightNick.setText(pkDetails.getRightNick());
                rightRoom.setText(context.getString(R.string.me_user_id, pkDetails.getReceiveNo() + ""));
                rightScore.setText(pkDetails.getRightScore());


                ImageLoadUtils.loadImage(context, pkDetails.getRightAvatar()
                        , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                        rightAvatar);
                // The bar shows the left share of the combined score, using integer division. For
                // example, scores 30 and 70 give total 100 and progress 30. With a total of 0 the
                // bar stays at 50.
                int total = Integer.parseInt(pkDetails.getLeftScore()) + Integer.parseInt(pkDetails.getRightScore());

                int progress = 50;
                if (total > 0) {
                    progress = (Integer.parseInt(pkDetails.getLeftScore()) * 100) / total;

                }
                // Clamping to 10..90 keeps both ends of the bar visible. Scores 5 and 95 give 5,
                // which is raised to 10.
                if (progress > 90) {
                    progress = 90;
                }
                if (progress < 10) {
                    progress = 10;
                }
                pkBar.setProgress(progress);

                // This return only skips the rank rows, because everything else on the card is
                // already set.
                if (ListUtils.isListEmpty(pkDetails.getRightRank())) {
                    return;
                }

                if (pkDetails.getRightRank().size() > 0) {
                    rightFirstRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getRightRank().get(0)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            rightFirstAvatar);
                }
                if (pkDetails.getRightRank().size() > 1) {
                    rightSecondRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getRightRank().get(1)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            rightSecondAvatar);
                }
                if (pkDetails.getRightRank().size() > 2) {
                    rightThirdRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getRightRank().get(2)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            rightThirdAvatar);
                }



            }
        } else {
            // Swapped layout: the receiving side's nick, room number, score and avatar go on the
            // left, and the initiator's go on the right.
            leftNick.setText(pkDetails.getRightNick());
            leftRoom.setText(context.getString(R.string.me_user_id, pkDetails.getReceiveNo() + ""));
            leftScore.setText(pkDetails.getRightScore());

            ImageLoadUtils.loadImage(context, pkDetails.getRightAvatar()
                    , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                    leftAvatar);




            // Same one-time countdown start as in the opponent branch above.
            if (!timerRunning) {
                timerRunning = true;
                Message message = timerHandler.obtainMessage(1);
                timerHandler.sendMessageDelayed(message, 1000);

            }
            // Right ranks fill the left rows here to match the swapped sides.
            if (!ListUtils.isListEmpty(pkDetails.getRightRank())) {
                if (pkDetails.getRightRank().size() > 0) {
                    leftFirstRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getRightRank().get(0)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            leftFirstAvatar);
                }
                if (pkDetails.getRightRank().size() > 1) {
                    leftSecondRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getRightRank().get(1)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            leftSecondAvatar);
                }
                if (pkDetails.getRightRank().size() > 2) {
                    leftThirdRow.setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadImage(context, pkDetails.getRightRank().get(2)
                            , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                            leftThirdAvatar);
                }
            }


            addPkButton.setVisibility(View.GONE);
            rightRoom.setVisibility(View.VISIBLE);
            rightNick.setText(pkDetails.getLeftNick());
            rightRoom.setText(context.getString(R.string.me_user_id, pkDetails.getInitiatorNo() + ""));
            rightScore.setText(pkDetails.getLeftScore());

            ImageLoadUtils.loadImage(context, pkDetails.getLeftAvatar()
                    , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                    rightAvatar);
            // The bar follows the side drawn on the left, which is the right score here. Scores 30
            // and 70 give 70, within the clamp.
            int total = Integer.parseInt(pkDetails.getLeftScore()) + Integer.parseInt(pkDetails.getRightScore());
            int progress = 50;
            if (total > 0) {
                progress = (Integer.parseInt(pkDetails.getRightScore()) * 100) / total;
            }
            if (progress > 90) {
                progress = 90;
            }
            if (progress < 10) {
                progress = 10;
            }
            pkBar.setProgress(progress);

            // An empty left rank list leaves the right rows hidden, and nothing else is left to
            // draw.
            if (ListUtils.isListEmpty(pkDetails.getLeftRnak())) {
                return;
            }

            if (pkDetails.getLeftRnak().size() > 0) {
                rightFirstRow.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(context, pkDetails.getLeftRnak().get(0)
                        , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                        rightFirstAvatar);
            }
            if (pkDetails.getLeftRnak().size() > 1) {
                rightSecondRow.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(context, pkDetails.getLeftRnak().get(1)
                        , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                        rightSecondAvatar);
            }
            if (pkDetails.getLeftRnak().size() > 2) {
                rightThirdRow.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(context, pkDetails.getLeftRnak().get(2)
                        , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                        rightThirdAvatar);
            }



        }

    }

    public void setListener(PkDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes the scores, bar and rank avatars from live values without touching names, rooms or
     * the countdown. isLeft picks the same orientation as showDetails: true draws left values on
     * the left, false swaps them. Each rank entry supplies its image through the "avatar" key, and
     * at most three entries per side are shown.
     */
    public void updateRanking(boolean isLeft, int left, int right, List<Map<String, String>> leftRank,List<Map<String, String>> rightRank) {
        leftFirstRow.setVisibility(View.GONE);
        leftSecondRow.setVisibility(View.GONE);
        leftThirdRow.setVisibility(View.GONE);

        rightFirstRow.setVisibility(View.GONE);
        rightSecondRow.setVisibility(View.GONE);
        rightThirdRow.setVisibility(View.GONE);
        // When left + right is not above zero, the rows stay hidden, the score texts keep their
        // old values and the bar goes to 50.
        int total = left + right;
        int progress = 50;
        if (total > 0) {
            if (isLeft) {

                if (!ListUtils.isListEmpty(leftRank)) {
                    if (leftRank.size() > 0) {
                        leftFirstRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, leftRank.get(0).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                leftFirstAvatar);
                    }
                    if (leftRank.size() > 1) {
                        leftSecondRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, leftRank.get(1).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                leftSecondAvatar);
                    }
                    if (leftRank.size() > 2) {
                        leftThirdRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, leftRank.get(2).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                leftThirdAvatar);
                    }
                }

                if (!ListUtils.isListEmpty(rightRank)) {
                    if (rightRank.size() > 0) {
                        rightFirstRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, rightRank.get(0).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                rightFirstAvatar);
                    }
                    if (rightRank.size() > 1) {
                        rightSecondRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, rightRank.get(1).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                rightSecondAvatar);
                    }
                    if (rightRank.size() > 2) {
                        rightThirdRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, rightRank.get(2).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                rightThirdAvatar);
                    }
                }

                leftScore.setText("" + left);
                rightScore.setText("" + right);
                // Left share with integer division: left 7 and right 3 give 70.
                progress = (left * 100) / total;

            } else {

                if (!ListUtils.isListEmpty(rightRank)) {
                    if (rightRank.size() > 0) {
                        leftFirstRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, rightRank.get(0).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                leftFirstAvatar);
                    }
                    if (rightRank.size() > 1) {
                        leftSecondRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, rightRank.get(1).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                leftSecondAvatar);
                    }
                    if (rightRank.size() > 2) {
                        leftThirdRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, rightRank.get(2).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                leftThirdAvatar);
                    }
                }

                if (!ListUtils.isListEmpty(leftRank)) {
                    if (leftRank.size() > 0) {
                        rightFirstRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, leftRank.get(0).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                rightFirstAvatar);
                    }
                    if (leftRank.size() > 1) {
                        rightSecondRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, leftRank.get(1).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                rightSecondAvatar);
                    }
                    if (leftRank.size() > 2) {
                        rightThirdRow.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(context, leftRank.get(2).get("avatar")
                                , ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(),
                                rightThirdAvatar);
                    }
                }
                // In the swapped layout the right value is shown on the left, so the bar uses the
                // right share. Left 7 and right 3 give 30.
                leftScore.setText("" + right);
                rightScore.setText("" + left);
                progress = (right * 100) / total;
            }
        }
        // Same 10..90 clamp as in showDetails, applied after every path including the zero-total
        // default.
        if (progress > 90) {
            progress = 90;
        }
        if (progress < 10) {
            progress = 10;
        }
        pkBar.setProgress(progress);

    }


    /**
     * Routes taps. The close icon and the backdrop both notify onClose and dismiss. The add button
     * and the right avatar share the opponent and add logic. The left avatar always reports a
     * user.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_min:
            case R.id.root_layout:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            // Needs both a listener and a snapshot. Right uid 0 asks for a new PK. Otherwise the
            // choice depends on which side matches the current room's uid.
            case R.id.tv_add_pk:
            case R.id.right_avatar:
                if (listener != null && pkDetails != null) {
                    if (pkDetails.getRightUid() == 0) {
                        listener.onAddPk();
                    }else if(pkDetails.getLeftUid() == AvRoomDataManager.get().getCurrentRoomInfo().getUid()) {
                        if(pkDetails.getRightUid() == AvRoomDataManager.get().getCurrentRoomInfo().getUid())
                            listener.onUserClicked(Long.parseLong(pkDetails.getReceiveUid()), pkDetails.getLeftNick(), pkDetails.getLeftAvatar());
                        else
                            listener.onOpponentClicked(pkDetails.getRightUid());
                    }else{
                        // In the swapped layout the right avatar shows the initiator, so the left
                        // uid is the opponent reported.
                        listener.onOpponentClicked(pkDetails.getLeftUid());
                    }
                }
                break;
            // The left avatar shows the current room's side. onUserClicked gets the initiator uid
            // and left profile when that side initiated, and otherwise the receive uid with the
            // right nick and avatar.
            case R.id.left_avatar:
                if (listener != null && pkDetails != null) {
                    if (pkDetails.getLeftUid() == AvRoomDataManager.get().getCurrentRoomInfo().getUid()) {
                        listener.onUserClicked(pkDetails.getInitiatorUid(), pkDetails.getLeftNick(), pkDetails.getLeftAvatar());
                    } else {
                        listener.onUserClicked(Long.parseLong(pkDetails.getReceiveUid()), pkDetails.getRightNick(), pkDetails.getRightAvatar());
                    }
                }
                break;
            default:
                break;
        }
    }




    /**
     * Transparent, undimmed, full-screen window. Taps around the card
     * therefore reach root_layout and close the dialog through onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog窗口背景设置完全透明
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        }
    }


    /**
     * Leaving the window drops every pending tick and clears timerRunning. The handler then stops
     * writing to pkTime, and a later showDetails can start a fresh chain.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timerRunning = false;
        timerHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Callbacks for the dialog's taps. onUserClicked carries a uid, nick and avatar;
     * onOpponentClicked carries only the opponent uid.
     */
    public interface PkDetailListener {
        void onClose();
        void onAddPk();
        void onUserClicked(long uid, String nick, String avatar);
        void onOpponentClicked(long uid);
    }

    /**
     * Any exception from showing the window is printed and swallowed, so callers never see it.
     */
    @Override
    public void show() {
        try {
            super.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // PK倒计时，每秒刷新一次剩余时间
    Handler timerHandler = new Handler() {
        // Handler() with no looper argument binds to the looper of the thread that builds the
        // dialog, so ticks run there and may update views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick lowers the count and shows it, then schedules the next tick only
                    // while the count is still above zero. From 3, the ticks show 2, 1 and 0, and
                    // the chain then stops with timerRunning cleared. A tick that arrives at 0
                    // does nothing.
                    if (remainingTime > 0) {
                        remainingTime--;
                        pkTime.setText(DateTimeUtils.formatMinutesSeconds(remainingTime));
                        if (remainingTime > 0) {
                            Message m = timerHandler.obtainMessage(1);
                            timerHandler.sendMessageDelayed(m, 1000);
                        } else {
                            remainingTime = 0;
                            timerRunning = false;
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


}
