/*
 * Full-screen dialog listing first-recharge rewards in a three-column grid. handleArguments reads
 * the STATUS int and AWARD_LIST from the arguments. The received flag derived from STATUS then
 * picks the title, the notice text and whether the receive button is enabled. Tapping the enabled
 * receive button or anywhere on the root layout dismisses the dialog, and it can also be
 * cancelled.
 */
package com.pelridor.selnerex.ui.wallet.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.fragment.BaseDialogFragment;
import com.pelridor.selnerex.ui.wallet.adapter.FirstRechargeAdapter;
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager;
import com.pelridor.xchat_core.pay.bean.ChargeAwardInfo;

import java.util.ArrayList;

public class FirstRechargeAwardDialog extends BaseDialogFragment {

    private RecyclerView awardRecycler;
    private TextView titleView;
    private TextView noticeView;
    private TextView receiveButton;
    private View rootLayout;

    private int status;
    private boolean received;
    private ArrayList<ChargeAwardInfo> awardList;

    @Override
    protected void handleArguments(Bundle arguments) {
        status = arguments.getInt("STATUS", -1);
        awardList = arguments.getParcelableArrayList("AWARD_LIST");

        // Only STATUS 1 counts as received; a missing STATUS defaults to -1, so the dialog shows
        // the unclaimed texts and a disabled button.
        received = status == 1;
    }

    @Override
    protected void initView(View view) {
        awardRecycler = (RecyclerView) view.findViewById(R.id.rv_list);
        titleView = view.findViewById(R.id.title_text_view);
        noticeView = view.findViewById(R.id.tv_notice);
        receiveButton = view.findViewById(R.id.tv_receive);
        rootLayout = view.findViewById(R.id.root_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_first_recharge_award;
    }

    @Override
    protected void initEvents() {
        // The button closes the dialog only when received is true; the root layout dismisses it in
        // either state.
        receiveButton.setEnabled(received);
        receiveButton.setOnClickListener(this::onCloseClick);

        rootLayout.setOnClickListener(this::onRootClick);
    }

    @Override
    protected void initData3() {
        titleView.setText(getString(received ? R.string.congratulations : R.string.first_pay_reward));
        noticeView.setText(getString(received ? R.string.successfully_receive_reward : R.string.reward_for_the_first_recharge));

        awardRecycler.setLayoutManager(new CustomGridLayoutManager(context, 3));
        BaseQuickAdapter<ChargeAwardInfo, BaseViewHolder> adapter = new FirstRechargeAdapter();
        awardRecycler.setAdapter(adapter);
        adapter.setNewData(awardList);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onRootClick(View view) {
        dismiss();
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void setDialogLayout(Window window) {
        // Matching the parent in both directions lets the root layout take taps across the whole
        // window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
