/*
 * Shows two three-column grids, one of finger options loaded from a string array resource and one
 * of exactly three caller-supplied items, and reports the chosen finger code and item when the OK
 * view is tapped. The constructor only inflates the layout and looks up the two lists; adapters
 * are built later by setItems, which must receive a three-element list before either grid has data
 * or OK does anything. Selections live in selectedChoice and selectedItem, both reset to the first
 * entries each time setItems accepts a list.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.adapter.FingerGoldSortAdapter;
import com.pelridor.selnerex.ui.widget.adapter.FingerSortAdapter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.Arrays;
import java.util.List;

public class SendMoraDialog extends AppCompatDialog implements View.OnClickListener {

    private OnMoraSelectedListener listener;
    private RecyclerView fingerRecycler;
    private RecyclerView goldRecycler;
    private FingerSortAdapter fingerAdapter;
    private FingerGoldSortAdapter goldAdapter;


    private String selectedItem;
    /**
     * Choice code for the finger grid; starts at 1, the code that position 1 maps to.
     */
    private int selectedChoice = 1;
    private List<String> items;

    public SendMoraDialog(Context context) {
        super(context, R.style.mateDialogStyle);
        initView();
    }

    // maps the finger item position to the choice code passed to the listener
    private void setChoiceFromIndex(int index) {
        // Position 0 gives code 2, position 1 gives 1, position 2 gives 3; any other position
        // leaves the previous code unchanged.
        switch (index) {
            case 0:
                selectedChoice = 2;
                break;
            case 1:
                selectedChoice = 1;
                break;
            case 2:
                selectedChoice = 3;
                break;
        }
    }


    private void initView() {
        setContentView(R.layout.dialog_mora);
        // Width matches the parent and height is the full screen height in pixels, so root_layout
        // covers the screen and its click handler dismisses on taps around the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getContext()));

        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        fingerRecycler = findViewById(R.id.rv_finger_list);
        goldRecycler = findViewById(R.id.rv_gold_list);
    }

    /**
     * Runs on each accepted setItems call, creating fresh adapters that replace any earlier ones
     * on both lists.
     */
    private void setupAdapters() {
        //手指adapter
        fingerAdapter = new FingerSortAdapter();
        fingerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<String> fingerList = Arrays.asList(getContext().getResources().getStringArray(R.array.finger_item));
        fingerAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (fingerAdapter == null || ListUtils.isListEmpty(fingerAdapter.getData())) return;
            fingerAdapter.setSelectedPosition(i);
            setChoiceFromIndex(i);
        });
        fingerRecycler.setAdapter(fingerAdapter);
        fingerAdapter.setNewData(fingerList);

        //金币adapter
        goldAdapter = new FingerGoldSortAdapter();
        goldRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        goldAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (goldAdapter == null || ListUtils.isListEmpty(goldAdapter.getData())) return;
            goldAdapter.setSelectedPosition(i);
            selectItem(i);
        });
        goldRecycler.setAdapter(goldAdapter);
        goldAdapter.setNewData(items);
    }

    public void setListener(OnMoraSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                dismiss();
                break;
            case R.id.tv_ok:
                // OK calls the listener only after setItems has accepted a list, and it does not
                // dismiss the dialog.
                if (null != listener && items != null) {
                    listener.onMoraSelected(selectedChoice, selectedItem);
                }
                break;
        }
    }

    private void selectItem(int position) {
        if (ListUtils.isListEmpty(items)) return;
        // position comes from the gold grid, which shows this same list, so it indexes items
        // directly.
        selectedItem = items.get(position);
    }

    public void setItems(List<String> items) {
        // Lists that are null, empty or not exactly three long are ignored, leaving any earlier
        // items and adapters in place.
        if (ListUtils.isListEmpty(items) || items.size() != 3) return;

        this.items = items;
        setupAdapters();
        // Resets the stored selection to the first entries: choice code 2 and the first item.
        setChoiceFromIndex(0);
        selectItem(0);
    }

    public interface OnMoraSelectedListener {
        void onMoraSelected(int choice, String selected);
    }
}
