/*
 * Holds typed references to the six views of the fragment_no_admittance_list layout: a toolbar, a
 * refresh layout, a content container, a recycler view and two empty-state texts. Inflation goes
 * through ViewDataBinding.inflateInternal, which builds the concrete subclass that calls the
 * protected constructor here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class FragmentNoAdmittanceListBinding extends ViewDataBinding {
  public final AppToolBar appToolBar;

  public final FrameLayout contentContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final AppCompatTextView emptyActionText;

  public final AppCompatTextView emptyTipText;

  /**
   * Parameter order matches field order. emptyActionText and emptyTipText share a type, so passing
   * them swapped compiles but mixes up the two texts.
   */
  protected FragmentNoAdmittanceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar appToolBar, FrameLayout contentContainer,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      AppCompatTextView emptyActionText, AppCompatTextView emptyTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyActionText = emptyActionText;
    this.emptyTipText = emptyTipText;
  }

  /**
   * A non-null root with attachToRoot false gives the returned view LayoutParams from root without
   * adding it to root, which is the usual form in a fragment's onCreateView.
   */
  public static FragmentNoAdmittanceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  public static FragmentNoAdmittanceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // R here is the imported com.pelridor.selnerex.R.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_admittance_list, root, attachToRoot, component);
  }
}
