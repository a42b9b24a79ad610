/*
 * Shows a bottom sheet of share targets: in-app friends and fans, three external platforms, and
 * cancel. Each target tap logs a statistics event, forwards to the OnShareSourceListener (friends,
 * fans) or the OnPlatformListener (external platforms) when one is set, and then dismisses. The
 * layout is built in onCreate rather than in the constructor, so the limited flag and both
 * listeners can be set before the dialog is first shown. When limited, the friends and fans rows
 * are hidden and the sheet's peek height shrinks by 60dp; otherwise the fans row appears only for
 * a room owner or admin.
 */
package com.pelridor.selnerex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.share.Platform;

public class ShareBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Used to build Platform objects and read resources; the platform branches cast it to
     * Activity, so those taps need an Activity context.
     */
    private Context context;

    private TextView friendsView;
    private TextView facebookView;
    private TextView fansView;
    private TextView whatsappView;
    private TextView lineView;
    private TextView cancelView;
    /**
     * Read in onCreate; set only through the two-argument constructor.
     */
    private boolean limited;

    public ShareBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.SelnerexBottomSheetDialog);
        this.context = context;
    }

    private OnPlatformListener platformListener;
    private OnShareSourceListener shareListener;

    public void setShareListener(OnShareSourceListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_friends:
                StatisticManager.get().onEvent("click_room_share_fr");
                if (null != shareListener) {
                    shareListener.onFriendsShare();
                }
                dismiss();
                break;
            case R.id.tv_facebook:
                StatisticManager.get().onEvent("click_room_share_fb");
                if (null != platformListener) {
                    platformListener.onPlatformSelected(Platform.getPlatform(Platform.Facebook, (Activity) this.context));
                }
                dismiss();
                break;
            case R.id.tv_share_fans:
                StatisticManager.get().onEvent("click_room_share_fans");
                if (null != shareListener) {
                    shareListener.onFansShare();
                }
                dismiss();
                break;
            case R.id.tv_whatsapp:
                StatisticManager.get().onEvent("click_room_share_wa");
                if (null != platformListener) {
                    platformListener.onPlatformSelected(Platform.getPlatform(Platform.WhatsApp, (Activity) this.context));
                }
                dismiss();
                break;
            case R.id.tv_line:
                StatisticManager.get().onEvent("click_room_share_line");
                if (null != platformListener) {
                    platformListener.onPlatformSelected(Platform.getPlatform(Platform.Line, (Activity) this.context));
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        TextView title = findViewById(R.id.title_text_view);
        facebookView = findViewById(R.id.tv_facebook);
        fansView = findViewById(R.id.tv_share_fans);
        friendsView = findViewById(R.id.tv_share_friends);
        whatsappView = findViewById(R.id.tv_whatsapp);
        lineView = findViewById(R.id.tv_line);
        cancelView = findViewById(R.id.tv_cancel);
        if (limited) {
            friendsView.setVisibility(View.GONE);
            fansView.setVisibility(View.GONE);
        } else {
            // Room role is read once, when the dialog is created, so later shows of the same
            // instance keep the first result.
            if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin()) {
                fansView.setVisibility(View.VISIBLE);
            } else {
                fansView.setVisibility(View.GONE);
            }
        }


        friendsView.setOnClickListener(this);
        facebookView.setOnClickListener(this);
        fansView.setOnClickListener(this);
        whatsappView.setOnClickListener(this);
        lineView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // design_bottom_sheet is the container BottomSheetDialog wraps the content in; the null
        // check skips the peek-height setup if it is absent.
        FrameLayout sheetView = findViewById(R.id.design_bottom_sheet);
        if (sheetView != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheetView);
            behavior.setSkipCollapsed(false);
            int peekHeight = (int) context.getResources().getDimension(R.dimen.dialog_share_height);
            // Example: at density 3.0, 60dp is 180px, so the limited sheet peeks 180px less than
            // the dimension value.
            if (limited) peekHeight -= DisplayUtils.dip2px(context, 60.0F);
            BottomSheetBehavior.from(sheetView).setPeekHeight(peekHeight);
        }
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = -1;
        lp.height = -1;
        getWindow().setAttributes(lp);

    }

    public void setPlatformListener(OnPlatformListener platformListener) {
        this.platformListener = platformListener;
    }


    public interface OnPlatformListener {
        void onPlatformSelected(Platform platform);
    }

    /**
     * Both callbacks run before the dialog is dismissed.
     */
    public interface OnShareSourceListener {
        void onFriendsShare();

        void onFansShare();
    }

    /**
     * limited is assigned after this(context) returns, which still comes before onCreate because
     * onCreate only runs when the dialog is first created for showing.
     */
    public ShareBottomSheetDialog(@NonNull Context context, boolean limited) {
        this(context);
        this.limited = limited;
    }
}
