// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.module.input.InputPanel): the text box, send button and
// action buttons under a chat.
package com.netease.nim.uikit.session.module.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class InputPanel {
    private final Container container;
    private final List<BaseAction> actions;
    private final LinearLayout view;
    private final EditText editText;

    public InputPanel(Container container, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions != null ? actions : new ArrayList<BaseAction>();
        Context context = container.activity;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setId(R.id.chat_input_panel);
        for (final BaseAction action : this.actions) {
            action.setContainer(container);
            ImageButton button = new ImageButton(context);
            if (action.getIconResId() != 0) button.setImageResource(action.getIconResId());
            if (action.getTitleId() != 0) button.setContentDescription(context.getText(action.getTitleId()));
            button.setOnClickListener(v -> action.onClick());
            view.addView(button);
        }
        editText = new EditText(context);
        editText.setId(R.id.chat_input_edit);
        editText.setHint(R.string.chat_input_edit);
        view.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setId(R.id.chat_send_button);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> onSend());
        view.addView(send);
    }

    public Container getContainer() {
        return container;
    }

    public List<BaseAction> getActions() {
        return actions;
    }

    public View getView() {
        return view;
    }

    private void onSend() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        if (container.proxy.sendMessage(MessageBuilder.createTextMessage(container.account, container.sessionType, text))) {
            editText.setText("");
        }
    }
}
