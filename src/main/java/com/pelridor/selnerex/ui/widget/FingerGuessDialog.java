/*
 * Full-screen dialog in which the user picks one of three finger options and one of three gold
 * amounts, then confirms. The constructor only inflates the layout. setGoldItems must then be
 * called with exactly three items to build both grids, reset the selection to the first entries
 * and enable confirmation. Item clicks update the adapters' highlighted position and the moraMode
 * and selectedItem fields. The OK button passes these fields to the OnMoraResultListener without
 * closing the dialog, and tapping the root layout closes it.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.adapter.FingerGoldSortAdapter;
import com.pelridor.selnerex.ui.widget.adapter.FingerSortAdapter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

import java.util.Arrays;
import java.util.List;

public class FingerGuessDialog extends AppCompatDialog implements View.OnClickListener {
  private List<String> goldItems;
  private OnMoraResultListener listener;
  private RecyclerView fingerList;
  private RecyclerView goldList;
  private FingerSortAdapter fingerAdapter;
  private FingerGoldSortAdapter goldAdapter;
  /**
   * Starts at 1, the value that index 1 maps to, until setGoldItems resets it from index 0.
   */
  private int moraMode = 1;
  /**
   * Stays null until setGoldItems succeeds.
   */
  private String selectedItem;

  public FingerGuessDialog(Context context) {
    super(context, R.style.mateDialogStyle);
    initViews();
  }

  private void selectGoldItem(int position) {
    if (ListUtils.isListEmpty(goldItems)) {
      return;
    }
    // Assumes position lies within goldItems, which holds exactly three entries once set.
    selectedItem = goldItems.get(position);
  }

  // Maps the finger item position to the mode value sent with the result
  private void setModeFromIndex(int position) {
    // For example, tapping the third finger item gives moraMode 3, and an index outside 0..2 keeps
    // the previous mode.
    switch (position) {
      case 0:
        moraMode = 2;
        break;
      case 1:
        moraMode = 1;
        break;
      case 2:
        moraMode = 3;
        break;
      default:
        break;
    }
  }

  private void initViews() {
    setContentView(R.layout.dialog_mora);
    getWindow()
        .setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());

    findViewById(R.id.root_layout).setOnClickListener(this);
    findViewById(R.id.tv_ok).setOnClickListener(this);
    fingerList = findViewById(R.id.rv_finger_list);
    goldList = findViewById(R.id.rv_gold_list);
  }

  private void setupAdapters() {
    //finger adapter
    fingerAdapter = new FingerSortAdapter();
    // Three columns lay out each three-item list on a single row.
    fingerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    // Finger labels come from a string array resource, so their order fixes which index maps to
    // which mode.
    List<String> fingerData =
        Arrays.asList(getContext().getResources().getStringArray(R.array.finger_item));
    fingerAdapter.setOnItemClickListener(this::onFingerItemClick);
    fingerList.setAdapter(fingerAdapter);
    fingerAdapter.setNewData(fingerData);
    //gold adapter
    goldAdapter = new FingerGoldSortAdapter();
    goldList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    goldAdapter.setOnItemClickListener(this::onGoldItemClick);
    goldList.setAdapter(goldAdapter);
    // goldItems is shown as given, and selectedItem is taken from the same list, so adapter
    // positions and list indexes match.
    goldAdapter.setNewData(goldItems);
  }

  private void onFingerItemClick(
      final BaseQuickAdapter adapter, final View view, final int position) {
    if (fingerAdapter != null && !ListUtils.isListEmpty(fingerAdapter.getData())) {
      fingerAdapter.setSelectedPosition(position);
      setModeFromIndex(position);
    }
  }

  private void onGoldItemClick(
      final BaseQuickAdapter adapter, final View view, final int position) {
    if (goldAdapter != null && !ListUtils.isListEmpty(goldAdapter.getData())) {
      goldAdapter.setSelectedPosition(position);
      selectGoldItem(position);
    }
  }

  public void setGoldItems(List<String> items) {
    // A list that is null, empty or not exactly three long is ignored, leaving any earlier items
    // and adapters in place.
    if (ListUtils.isListEmpty(items) || items.size() != 3) {
      return;
    }
    this.goldItems = items;
    setupAdapters();
    // Sets the mode and gold choice to match the first items; the adapters' highlighted positions
    // are not set here.
    setModeFromIndex(0);
    selectGoldItem(0);
  }

  public void setResultListener(OnMoraResultListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_ok:
        // Before setGoldItems succeeds there is nothing to report, so the tap is ignored; after
        // reporting, the dialog stays open.
        if (listener != null && goldItems != null) {
          listener.onResult(moraMode, selectedItem);
        }
        break;
      case R.id.root_layout:
        dismiss();
        break;
      default:
        break;
    }
  }

  public interface OnMoraResultListener {
    void onResult(int mode, String item);
  }
}
