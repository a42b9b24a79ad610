// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.activity.P2PMessageActivity): the screen of a one-to-one
// (or team) chat; it shows a MessageFragment for the contact.
package com.netease.nim.uikit.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PMessageActivity extends UI {
    private SessionCustomization customization;

    public static Intent intent(Context context, String contactId, String name, SessionCustomization customization,
                                IMMessage anchor, boolean fromProfile, boolean greet) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", contactId);
        intent.putExtra("name", name);
        intent.putExtra("customization", customization);
        intent.putExtra("anchor", anchor);
        intent.putExtra("type", SessionTypeEnum.P2P);
        intent.putExtra("fromProfile", fromProfile);
        intent.putExtra("greet", greet);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String name = extras.getString("name");
        setTitle(TextUtils.isEmpty(name) ? extras.getString("account") : name);
        customization = (SessionCustomization) extras.getSerializable("customization");
        if (savedInstanceState == null) {
            MessageFragment fragment = new MessageFragment();
            fragment.setArguments(extras);
            fragment.setContainerId(root.getId());
            getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization != null) customization.onActivityResult(this, requestCode, resultCode, data);
    }
}
