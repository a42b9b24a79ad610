/*
 * Shows the current room's description as a title and its notice as content in a small transparent
 * dialog sized to its text. The room data is read once from AvRoomDataManager when the view is
 * created, so later changes are not reflected. The close icon dismisses it, and show adds it to
 * the back stack with an open transition.
 */
package com.pelridor.selnerex.ui.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;

public class RoomTopicDialog extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflating against the window's content view gives the root layout params matching the
        // dialog window.
        View view = inflater.inflate(R.layout.dialog_room_topic, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The dialog is sized by its text.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTopicTitle = view.findViewById(R.id.tv_topic_title);
        TextView tvTopicContent = view.findViewById(R.id.tv_topic_content);
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // With no current room, the layout's default texts stay.
        if (roomInfo != null) {
            if (!TextUtils.isEmpty(roomInfo.getRoomNotice())){
                tvTopicContent.setText(roomInfo.getRoomNotice().trim());
            }
            if (!TextUtils.isEmpty(roomInfo.getRoomDesc())){
                tvTopicTitle.setText(roomInfo.getRoomDesc().trim());
            }
            // These checks trim before testing. For a notice of "  ", the block above already set
            // an empty string and this one is skipped; for non-blank text, the same trimmed value
            // is set again.
            if (roomInfo.getRoomNotice() != null && !TextUtils.isEmpty(roomInfo.getRoomNotice().trim())) {
                tvTopicContent.setText(roomInfo.getRoomNotice().trim());
            }
            if (roomInfo.getRoomDesc() != null && !TextUtils.isEmpty(roomInfo.getRoomDesc().trim())) {
                tvTopicTitle.setText(roomInfo.getRoomDesc().trim());
            }
        }
        view.findViewById(R.id.iv_topic_close_dialog).setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }
}
