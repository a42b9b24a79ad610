/*
 * Holds typed references to the views of the couple list bottom sheet layout and inflates that
 * layout through the data binding library. Callers get an instance only from inflate, which
 * returns a concrete subclass whose constructor fills all six view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelridor.selnerex.R;

public abstract class CoupleListDialogBinding extends ViewDataBinding {
  
  public final FrameLayout contentFrame;
  
  public final AppCompatTextView emptyText;
  
  public final AppCompatTextView footerText;
  
  public final ConstraintLayout headerLayout;
  
  public final RecyclerView recycler;
  
  public final SmartRefreshLayout refreshLayout;
  
  /**
   * The parameters come in a different order from the field declarations, so a subclass must pass
   * views in this order; each field is set once here and never reassigned.
   */
  protected CoupleListDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, RecyclerView recycler, SmartRefreshLayout refreshLayout, AppCompatTextView emptyText, ConstraintLayout headerLayout, AppCompatTextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
  }
  
  public static CoupleListDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CoupleListDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params; the caller must attach it somewhere itself.
    return (CoupleListDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_couple_list, null, false, bindingComponent);
  }
}
