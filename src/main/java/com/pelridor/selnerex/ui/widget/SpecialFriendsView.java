/*
 * Header view showing a title with a friend count above a horizontal list of at most three
 * SpecialFriendInfo entries. The constructor inflates the layout, remembers the layout's title
 * text as the base for counts and attaches a SpecialFriendsAdapter. Each call to
 * setupSpecialFriendsView then rewrites the title and replaces the adapter data from the new list.
 */
package com.pelridor.selnerex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.user.adapter.SpecialFriendsAdapter;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import java.util.ArrayList;
import java.util.List;

public class SpecialFriendsView extends ConstraintLayout {
  private SpecialFriendsAdapter adapter;
  private AppCompatTextView titleView;
  /**
   * Saved once, so each update rebuilds the title from the layout text instead of appending to an
   * earlier count.
   */
  private CharSequence baseTitle;

  public SpecialFriendsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpecialFriendsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.layout_widget_special_friends, this);
    titleView = findViewById(R.id.special_title_text_view);
    baseTitle = titleView.getText();
    RecyclerView recyclerView = findViewById(R.id.rv_list);

    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

    adapter = new SpecialFriendsAdapter();
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    // Touches on the list go to this view's onTouchEvent, and when that returns true the list does
    // not handle the touch itself.
    recyclerView.setOnTouchListener((v, event) -> dispatchTouch(v, event));
  }

  private boolean dispatchTouch(View v, MotionEvent event) {
    return this.onTouchEvent(event);
  }

  @SuppressLint("SetTextI18n")
  public void setupSpecialFriendsView(List<SpecialFriendInfo> datas) {
    // A null or empty list shows a count of 0 and three blank entries, so the row keeps its three
    // slots.
    if (ListUtils.isListEmpty(datas)) {
      // In a right-to-left layout the count goes before the title, separated by a tab.
      if (isRtl()) {
        titleView.setText("(0)\t" + baseTitle);
      } else {
        titleView.setText(baseTitle + "\t(0)");
      }

      ArrayList<SpecialFriendInfo> list = new ArrayList<>();
      list.add(new SpecialFriendInfo());
      list.add(new SpecialFriendInfo());
      list.add(new SpecialFriendInfo());
      adapter.setNewData(list);
    } else if (datas.size() > 3) {
      if (isRtl()) {
        titleView.setText("(" + datas.size() + ")\t" + baseTitle);
      } else {
        titleView.setText(baseTitle + "\t(" + datas.size() + ")");
      }

      List<SpecialFriendInfo> list = new ArrayList<>(3);
      // Copying the sublist into a new list means the adapter does not hold a view backed by the
      // caller's list.
      list.addAll(datas.subList(0, 3));

      adapter.setNewData(list);
    } else {
      if (isRtl()) {
        titleView.setText("(" + datas.size() + ")\t" + baseTitle);
      } else {
        titleView.setText(baseTitle + "\t(" + datas.size() + ")");
      }

      // One to three entries are shown as given, with no blank entries added.
      adapter.setNewData(datas);
    }
  }
}
