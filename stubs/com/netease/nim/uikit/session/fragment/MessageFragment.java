// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.session.fragment.MessageFragment): a chat: the session's messages
// (history from MsgService, new ones as they arrive) above an input panel that sends text and
// runs the customization's actions. Arguments: "account", "type" (SessionTypeEnum),
// "customization" (SessionCustomization), optional "anchor" (IMMessage).
package com.netease.nim.uikit.session.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements ModuleProxy {
    private static final int PAGE = 20;

    private String sessionId;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private int containerId;
    private RecyclerView list;
    private MsgAdapter adapter;
    private InputPanel inputPanel;

    private final Observer<List<IMMessage>> incoming = messages -> {
        List<IMMessage> mine = new ArrayList<>();
        for (IMMessage m : messages) {
            if (m.getSessionType() == sessionType && m.getSessionId().equals(sessionId)) mine.add(m);
        }
        if (!mine.isEmpty() && adapter != null) {
            adapter.loadMoreComplete(mine);
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    };

    /** Id of the view this fragment is placed in. */
    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        sessionId = args.getString("account");
        Object type = args.getSerializable("type");
        sessionType = type instanceof SessionTypeEnum ? (SessionTypeEnum) type : SessionTypeEnum.P2P;
        Object custom = args.getSerializable("customization");
        customization = custom instanceof SessionCustomization ? (SessionCustomization) custom : NimUIKit.getCommonP2PSessionCustomization();

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MsgAdapter(list);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Container session = new Container(requireActivity(), sessionId, sessionType, this);
        inputPanel = new InputPanel(session, customization == null ? null : customization.actions);
        root.addView(inputPanel.getView());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        IMMessage anchor = getArguments() == null ? null : (IMMessage) getArguments().getSerializable("anchor");
        if (anchor == null) anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        if (adapter == null) return;
                        adapter.setNewData(messages);
                        if (adapter.getItemCount() > 0) list.scrollToPosition(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        adapter = null;
        super.onDestroyView();
    }

    public void refreshMessageList() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        if (message == null || adapter == null) return false;
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (adapter != null) adapter.notifyDataItemChanged(message);
            }

            @Override
            public void onFailed(int code) {
                if (adapter != null) adapter.notifyDataItemChanged(message);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        List<IMMessage> one = new ArrayList<>();
        one.add(message);
        adapter.loadMoreComplete(one);
        list.scrollToPosition(adapter.getItemCount() - 1);
        return true;
    }

    /** Shows each message with the view holder registered for its attachment, text otherwise. */
    private static final class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Holder> {
        private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

        MsgAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final MsgViewHolderBase base;

            Holder(View view, MsgViewHolderBase base) {
                super(view);
                this.base = base;
            }
        }

        @Override
        public int getItemViewType(int position) {
            Class<? extends MsgViewHolderBase> type = NimUIKit.getMsgItemViewHolder(getItem(position).getAttachment());
            if (type == null) type = MsgViewHolderText.class;
            int index = types.indexOf(type);
            if (index < 0) {
                types.add(type);
                index = types.size() - 1;
            }
            return index;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            MsgViewHolderBase base;
            try {
                base = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                base = new MsgViewHolderText(this);
            }
            return new Holder(base.createView(parent), base);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.base.bind(getItem(position));
        }
    }
}
