/*
 * Shows a full-screen list of PK durations in minutes and reports the chosen one to a listener.
 * bindTimes takes the saved default from MmkvPrefs, falling back to the first offered time, and
 * fills the adapter, which checks the row equal to selectedTime. Picking a row, tapping the root
 * layout or tapping the back icon all pass selectedTime to the listener and dismiss.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.result.PkCreateInfo;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

public class PKTimeDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private RecyclerView recyclerView;
    private PkTimeAdapter adapter;

    private OnTimeSelectedListener listener;

    /**
     * Minutes of the current pick; the adapter compares each row against it to choose the checked
     * icon.
     */
    private int selectedTime;

    public PKTimeDialog(Context context) {
        super(context, R.style.SelnerexUserInfoDialog);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_pk_time_info);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.iv_select_back).setOnClickListener(this);
        // ll_content gets this listener but onClick has no branch for it, so taps on the content
        // are consumed without closing the dialog.
        findViewById(R.id.ll_content).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new PkTimeAdapter(R.layout.layout_pk_time_item_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's value becomes the selection, and the refresh redraws the
                // checked icons before the dialog closes.
                selectedTime = (int) PKTimeDialog.this.adapter.getData().get(position);
                PKTimeDialog.this.adapter.notifyDataSetChanged();
                if (PKTimeDialog.this.listener != null) {
                    PKTimeDialog.this.listener.onTimeSelected(selectedTime);
                }
                dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindTimes(PkCreateInfo pkCreateInfo) {
        // The list needs at least one time, since get(0) is evaluated as the fallback even when a
        // saved default exists; a saved value not in the list leaves every row unchecked.
        selectedTime = (Integer) MmkvPrefs.get("PK_DEFAULT_TIME", pkCreateInfo.getTime().get(0));
        adapter.setNewData(pkCreateInfo.getTime());
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both the root layout and the back icon report the current selection, even when no row
        // was tapped.
        int id = v.getId();
        if (id == R.id.root_layout) {
            if (listener != null) {
                listener.onTimeSelected(selectedTime);
            }
            dismiss();
        } else if (id == R.id.iv_select_back) {
            if (listener != null) {
                listener.onTimeSelected(selectedTime);
            }
            dismiss();
        }
    }

    public class PkTimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public PkTimeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setText(R.id.tv_time, item + PKTimeDialog.this.context.getString(R.string.minute));
            // item is an Integer and selectedTime an int, so == unboxes and compares values, not
            // references.
            if (item == selectedTime) {
                helper.setImageResource(R.id.iv_select, R.drawable.pk_btn_choose);
                return;
            }
            helper.setImageResource(R.id.iv_select, R.drawable.pk_btn_nochoose);
        }
    }

    @Override
    public void show() {
        // Exceptions from showing the window are swallowed, so a failed show leaves the dialog
        // hidden instead of crashing.
        try {
            super.show();
        } catch (Exception ignored) {

        }

    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int time);
    }
}
