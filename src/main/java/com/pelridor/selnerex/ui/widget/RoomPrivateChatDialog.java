/*
 * A bottom-anchored dialog with a transparent, non-dimming window that hosts a NIM MessageFragment
 * for a one-to-one chat with the account passed in the arguments. onCreate resolves that account
 * and installs a guild click listener on NimUIKit. onViewCreated builds a session customization
 * with image and gift actions plus stickers, embeds the message fragment, sets the title and
 * registers an observer that refreshes the title when this account's user info changes. Guild
 * invite clicks go to joinGuild2, whose callback stores a status in the message's local extension
 * and redraws the list. onDestroy removes the listener and the observer.
 */
package com.pelridor.selnerex.ui.widget;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ViewHolderOperaClickListener;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.actions.PickImageAction;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.im.actions.GiftActionBottomSheet;
import com.pelridor.xchat_core.common.BaseUrl;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim.INimMsgCore;
import com.pelridor.xchat_core.nim.uinfo.UserInfoHelper;
import com.pelridor.xchat_core.nim.uinfo.UserInfoObservable;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import rankinglayout.AppConfig;
public class RoomPrivateChatDialog extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Chat peer id, read in onCreate; it is an empty string when no argument was given.
     */
    protected String account;
    /**
     * Created in onCreateDialog, then cleared and disposed in dismiss.
     */
    protected CompositeDisposable disposables;
    private MessageFragment messageFragment;
    private SessionCustomization customization;
    private UserInfo userInfo;
    private UserInfoObservable.UserInfoObserver userInfoObserver;
    private TextView titleView;
    private ImageView closeView;
    private ImageView backView;


    /**
     * Set as NimUIKit's shared listener in onCreate and cleared in onDestroy, so message cells
     * route guild clicks here only while this dialog exists.
     */
    private ViewHolderOperaClickListener operaClickListener = new ViewHolderOperaClickListener() {

        @Override
        public void onEnterGuild(long uid) {
            // The uid is not used; the guild anchor page opens only when a session listener is
            // set.
            if (NimUIKit.getSessionListener() != null) {
                NimUIKit.getSessionListener().onEnterWebView(BaseUrl.GUILD_ANCHOR);
            }
        }

        @Override
        public void onInviteAnchorClick(long targetUid, long roomUid, IMMessage message) {
            joinGuild2(targetUid, roomUid, message);
        }
    };

    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * The title is redrawn only when the changed accounts include this chat's peer.
     */
    private void onUserInfoChanged(List<String> accounts) {
        if (accounts.contains(account)) {
            refreshTitle();
        }
    }

    public static RoomPrivateChatDialog newInstance(String account) {
        RoomPrivateChatDialog roomPrivateChatDialog = new RoomPrivateChatDialog();
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        roomPrivateChatDialog.setArguments(bundle);
        return roomPrivateChatDialog;
    }

    private void joinGuild2(long targetUid, long roomUid, IMMessage message) {
        // On success the message gets status 1; on failure code 12000 it gets status 2, and any
        // other failure only shows the server message.
        CoreManager.getCore(INimMsgCore.class).joinGuild(targetUid, roomUid, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils2.showLong(msg);
                // 12000: the request was already sent
                if (code == 12000) {
                    updateLocalStatus(message, 2);
                }
            }

            @Override
            public void onSuccess(String msg, Object response) {
                ToastUtils2.showLong(msg);
                updateLocalStatus(message, 1);
            }
        });
    }

    private void registerUserInfoObserver() {
        // Created once and reused, so unregisterUserInfoObserver removes the same instance that
        // was registered.
        if (userInfoObserver == null) {
            userInfoObserver = accounts -> RoomPrivateChatDialog.this.onUserInfoChanged(accounts);
        }
        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void refreshTitle() {
        if (titleView != null) {
            // Official accounts get a fixed name from resources; any other account gets its P2P
            // title, which is also written into the shared static AppConfig.officialTitle.
            if (AppConfig.isOfficial(account, null)) {
                titleView.setText(getString(R.string.official_name));
            } else {
                String userTitleName = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
                titleView.setText(userTitleName);
                AppConfig.officialTitle = userTitleName;
            }
        }
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    private void updateLocalStatus(IMMessage message, int status) {
        // The new map replaces the message's whole local extension with only the "status" key,
        // which is saved through MsgService and then shown by refreshing the list.
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("status", status);
        message.setLocalExtension(map);
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        refreshMessageList();
    }

    public void refreshMessageList() {
        if (messageFragment != null) {
            messageFragment.refreshMessageList();
        }
    }

    @Override
    public void dismiss() {
        // Disposables are released here after the dialog closes; they are null if onCreateDialog
        // never ran.
        super.dismiss();
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results arrive at this dialog, so they are forwarded to the message fragment and to the
        // customization, whose actions, such as image picking, wait for them.
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != messageFragment)
            messageFragment.onActivityResult(requestCode, resultCode, intent);
        if (null != customization)
            customization.onActivityResult(getActivity(), requestCode, resultCode, intent);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_dialog || id == R.id.iv_close_dialog) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When restoring state, a saved "account" wins, then the argument, then the current field
        // value.
        if (savedInstanceState != null) {
            account = savedInstanceState.getString("account",
                    getArguments() != null ? getArguments().getString("account", "") : account);
        } else if (getArguments() != null) {
            account = getArguments().getString("account", "");
        }
        // The cached login user supplies the experience level that is passed to the image action.
        userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        NimUIKit.setViewHolderOperaClickListener(operaClickListener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_room_private_chat,
                (ViewGroup) window.findViewById(android.R.id.content),
                false);

        // A transparent background and the zero dim below let the room behind stay fully visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置透明度,0.0f 完全透明,1.0f完全不透明
        params.dimAmount = 0f;
        window.setGravity(Gravity.BOTTOM);
        // Zero turns off the window's open and close animations.
        window.setWindowAnimations(0);
        setCancelable(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NimUIKit.setViewHolderOperaClickListener(null);
        registerObservers(false);
        operaClickListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.tv_list_data_title);

        closeView = view.findViewById(R.id.iv_close_dialog);
        closeView.setOnClickListener(this);

        backView = view.findViewById(R.id.iv_back_dialog);
        backView.setOnClickListener(this);

        messageFragment = new MessageFragment();
        // The dialog's own arguments bundle, which holds "account", is reused and extended with
        // the customization and the P2P session type for the message fragment.
        Bundle args = getArguments();
        customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<BaseAction>();
        PickImageAction pickImageAction = new ImageAction();
        GiftActionBottomSheet giftAction = new GiftActionBottomSheet();
        if (userInfo != null) {
            pickImageAction.setExperLevel(userInfo.getExperLevel());
        }
        actions.add(pickImageAction);
        actions.add(giftAction);

        customization.actions = actions;
        customization.withSticker = true;

        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("customization", customization);
        args.putSerializable("type", SessionTypeEnum.P2P);
        messageFragment.setArguments(args);
        messageFragment.setContainerId(R.id.msg_fragment_container);
        // 添加聊天界面
        getChildFragmentManager().beginTransaction().replace(R.id.fl_room_msg_container, messageFragment).commit();

        // The title is set before the observer is registered, so the first view already shows the
        // current name.
        refreshTitle();
        registerObservers(true);

        // The official badge is shown only when AppConfig returns a non-empty icon, and it is
        // loaded at a 58dp square.
        String avatar = AppConfig.getOfficialIcon(account);
        if (!TextUtils.isEmpty(avatar)) {
            ImageView ivOfficial = view.findViewById(R.id.iv_official);
            ivOfficial.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(getContext(), avatar, ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), ivOfficial);
        }
    }


}
