/*
 * Exposes the views of the dialog_sheet_bottom_pound_egg_record_list layout, each held in a final
 * field: a refresh layout, a list, an empty-state text and a WingTitleTextView title. Unlike the
 * parentless inflate methods beside it, both overloads here take a parent and an attach flag and
 * hand them unchanged to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.quavivio.resuable.WingTitleTextView;

public abstract class DialogSheetQuaviVioRecordListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView emptyTipText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WingTitleTextView titleText;

  protected DialogSheetQuaviVioRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView emptyTipText,
      ConstraintLayout rootLayout, WingTitleTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyTipText = emptyTipText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Pass the container the sheet will sit in as root, so the inflated root gets layout params for
   * it. attachToRoot decides whether the root is also added to that container straight away.
   */
  @NonNull
  public static DialogSheetQuaviVioRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuaviVioRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the root is already added to root on return. Adding it again
    // throws IllegalStateException, because the view already has a parent.
    return ViewDataBinding.<DialogSheetQuaviVioRecordListBinding>inflateInternal(inflater, R.layout.dialog_sheet_bottom_pound_egg_record_list, root, attachToRoot, bindingComponent);
  }
}
