/*
 * Abstract holder for six views of a list screen: a container, a title bar with a title and an
 * action text, and a refresh layout around a RecyclerView. It declares no inflate or bind method,
 * so a concrete subclass or the data-binding runtime has to build it and pass each view to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.base.TitleBar;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleActionText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView titleText;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBar titleBar, AppCompatTextView titleText, AppCompatTextView titleActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.titleActionText = titleActionText;
  }
}
