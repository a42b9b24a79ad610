/*
 * Gives typed access to the views of the fragment_prizes_details layout through the data binding
 * library. The abstract class only stores what its constructor receives. The three-argument
 * inflate adds DataBindingUtil's default component, and both overloads hand the container and
 * attach flag to inflateInternal, which has the library build the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;
import com.pelridor.selnerex.ui.widget.DraggableSeekBar;

public abstract class FragmentPrizesDetailsBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivPrize;

  public final FrameLayout flContainer;

  public final AppCompatTextView tvEmpty;

  public final AutoScrollTextView scrollText;

  public final DrawableTextView tvPrizeTitle;

  public final DraggableSeekBar seekBar;

  public final RecyclerView prizeList;

  public final LinearLayoutCompat llTabs;

  /**
   * ivBack, ivClose, ivIcon and ivPrize are all AppCompatImageView and are not all adjacent in
   * this list, so the caller's argument order is the only thing keeping each image bound to the
   * right field.
   */
  protected FragmentPrizesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivClose,
      FrameLayout flContainer, DrawableTextView tvPrizeTitle, LinearLayoutCompat llTabs,
      AppCompatImageView ivIcon, AutoScrollTextView scrollText, AppCompatImageView ivPrize,
      RecyclerView prizeList, AppCompatTextView tvEmpty, DraggableSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.flContainer = flContainer;
    this.tvPrizeTitle = tvPrizeTitle;
    this.llTabs = llTabs;
    this.ivIcon = ivIcon;
    this.scrollText = scrollText;
    this.ivPrize = ivPrize;
    this.prizeList = prizeList;
    this.tvEmpty = tvEmpty;
    this.seekBar = seekBar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot()
   * later. With true, the tree is added to root at once.
   */
  public static FragmentPrizesDetailsBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrizesDetailsBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_prizes_details, root, attachToRoot, component);
  }
}
