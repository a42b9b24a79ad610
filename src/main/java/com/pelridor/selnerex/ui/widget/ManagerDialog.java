/*
 * Bottom sheet that lets the viewer change another member's role in the current room: make or
 * remove an admin, make a VIP guest, or strip a role. onCreate wires the three buttons and sizes
 * the window. It then calls updateRoleViews, which reads the target's admin and VIP-guest flags
 * from AvRoomDataManager and reveals only the buttons the viewer's own role allows. onClick uses
 * those stored flags to pick which IMNetEaseManager request to send, reports the result in a toast
 * and dismisses the dialog. Registration with CoreManager in onCreate is undone in
 * onDetachedFromWindow.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

public class ManagerDialog extends BottomSheetDialog implements View.OnClickListener {

    private Context context;
    /**
     * Must be a decimal long string, since updateRoleViews passes it to Long.parseLong, which
     * throws NumberFormatException otherwise; onClick sends it to the requests as a string.
     */
    private String userId;
    private RoomInfo roomInfo;
    /**
     * Snapshots of the target's roles taken in updateRoleViews. They are not updated after a
     * request, so onClick always acts on the state seen when the dialog was created.
     */
    private boolean isVipGuest, isAdmin;

    /**
     * Null until onCreate looks them up, so updateRoleViews and onClick depend on onCreate having
     * run.
     */
    private View memberButton, managerButton, deleteButton;
    private ImageView roleImageView;
    private TextView managerText;

    public ManagerDialog(Context context, String userId, RoomInfo roomInfo) {
        super(context, R.style.SelnerexUserInfoDialog);
        this.context = context;
        this.userId = userId;
        this.roomInfo = roomInfo;
    }

    /**
     * Sets which buttons are visible and how the manager toggle is labelled. The viewer's role
     * decides the branch; the argument-taking calls above check the target. For example, an owner
     * viewing a target who is an admin sees the manager toggle labelled as cancel-admin plus the
     * delete button, and the member button is left untouched. A viewer who is neither owner nor
     * admin gets no visibility changes here.
     */
    private void updateRoleViews() {


        isAdmin = AvRoomDataManager.get().isRoomAdmin(Long.parseLong(userId));
        isVipGuest = AvRoomDataManager.get().isRoomVipGuest(Long.parseLong(userId));
        if (AvRoomDataManager.get().isRoomOwner()) {//房主
            if (!isAdmin) {
                managerButton.setVisibility(View.VISIBLE);
                roleImageView.setImageResource(R.drawable.room_btn_manage);
                managerText.setText(R.string.set_manager);
            } else {
                managerButton.setVisibility(View.VISIBLE);
                roleImageView.setImageResource(R.drawable.room_btn_unmanage);
                managerText.setText(R.string.cancel_team_admin);
            }
            // An owner sees delete when the target holds either role, and the member button only
            // for a target with no role.
            if (isVipGuest || isAdmin) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                memberButton.setVisibility(View.VISIBLE);
            }
        } else if (AvRoomDataManager.get().isRoomAdmin()) {//管理员
            // An admin gets no manager toggle, so admins can only add or remove VIP guests.
            if (isVipGuest) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                memberButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each case sends a request, and the dialog closes right away without waiting for the
        // callback. Toasts therefore appear after the sheet is gone, which is why they use the
        // stored context and not any view.
        switch (v.getId()) {
            case R.id.member_manager_btn:
                // With the target not an admin, the request is sent with 1; with the target
                // already an admin, it is sent with 3.
                if (!isAdmin) {
                    IMNetEaseManager.get().setManagerByService(String.valueOf(roomInfo.getRoomId()), userId, 1, new CallBack<ChatRoomMember>() {
                        @Override
                        public void onSuccess(ChatRoomMember data) {
                            ToastUtils2.show(context.getString(R.string.set_room_admin_success));
                        }

                        @Override
                        public void onFail(int code, String error) {
                            ToastUtils2.show(error);
                        }
                    });
                    // Flips the icon and label to the opposite state as soon as the request is
                    // sent, not when its callback answers.
                    roleImageView.setImageResource(R.drawable.room_btn_unmanage);
                    managerText.setText(R.string.cancel_team_admin);
                } else {
                    IMNetEaseManager.get().setManagerByService(String.valueOf(roomInfo.getRoomId()), userId, 3, new CallBack<ChatRoomMember>() {
                        @Override
                        public void onSuccess(ChatRoomMember data) {
                            ToastUtils2.show(context.getString(R.string.cancel_room_admin_member));
                        }

                        @Override
                        public void onFail(int code, String error) {
                            ToastUtils2.show(error);
                        }
                    });
                    roleImageView.setImageResource(R.drawable.room_btn_manage);
                    managerText.setText(R.string.set_manager);
                }
                dismiss();
                break;
            case R.id.member_member_btn:
                // If the target is already a VIP guest, nothing is sent and the tap only closes
                // the dialog.
                if (!isVipGuest) {
                    IMNetEaseManager.get().setVipGuestByService(String.valueOf(roomInfo.getRoomId()), userId, true, new CallBack<ChatRoomMember>() {
                        @Override
                        public void onSuccess(ChatRoomMember data) {
                            ToastUtils2.show(context.getString(R.string.set_room_admin_member));
                        }

                        @Override
                        public void onFail(int code, String error) {
                            ToastUtils2.show(error);
                        }
                    });
                }
                dismiss();
                break;
            case R.id.member_delete_btn:
                // The admin role takes priority: for a target who is both admin and VIP guest,
                // only the admin request (with 2) is sent, and VIP-guest status stays.
                if (isAdmin) {
                    IMNetEaseManager.get().setManagerByService(String.valueOf(roomInfo.getRoomId()), userId, 2, new CallBack<ChatRoomMember>() {
                        @Override
                        public void onSuccess(ChatRoomMember data) {
                            ToastUtils2.show(context.getString(R.string.del_room_admin_member));
                        }

                        @Override
                        public void onFail(int code, String error) {
                            ToastUtils2.show(error);
                        }
                    });
                } else {
                    IMNetEaseManager.get().setVipGuestByService(String.valueOf(roomInfo.getRoomId()), userId, false, new CallBack<ChatRoomMember>() {
                        @Override
                        public void onSuccess(ChatRoomMember data) {
                            ToastUtils2.show(context.getString(R.string.del_room_admin_member));
                        }

                        @Override
                        public void onFail(int code, String error) {
                            ToastUtils2.show(error);
                        }
                    });
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.register(this);
        // The buttons below can only be found after the layout is set, and updateRoleViews must
        // come after them.
        setContentView(R.layout.dialog_manager);
        setCanceledOnTouchOutside(true);
        managerButton = findViewById(R.id.member_manager_btn);
        memberButton = findViewById(R.id.member_member_btn);
        deleteButton = findViewById(R.id.member_delete_btn);
        roleImageView = findViewById(R.id.setup_user_role_image_view);
        managerText = findViewById(R.id.tv_manager);
        managerButton.setOnClickListener(this);
        memberButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        Window window = this.getWindow();
        // Window attributes are changed after setContentView and written back with setAttributes
        // so the full-screen size takes effect.
        WindowManager.LayoutParams lp = window.getAttributes();
        // With lp.height below, the window fills the screen in both
        // directions.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置窗口宽度为充满全屏
        //获取屏幕高度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        //拿到屏幕信息集合
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.SelnerexCommonWindowAnimationStyle);
        // Runs last because it needs every view found above.
        updateRoleViews();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with CoreManager.register in onCreate, so the dialog stays registered only while
        // it is attached.
        super.onDetachedFromWindow();
        CoreManager.unregister(this);
    }

}
