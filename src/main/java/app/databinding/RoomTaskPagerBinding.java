/*
 * Declares typed handles for the sixteen views of the view_pager_room_task layout: a button, an
 * image, a progress bar, five text views, three linear lists, a prize view, a box image view, an
 * indicator, a frame and a view pager. It also inflates that layout through the data binding
 * runtime. The concrete subclass passes the views to the protected constructor, after which the
 * fields are fixed and callers read them directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomLevelPrizeView;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomTaskLevelBigBoxImageView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;

public abstract class RoomTaskPagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnGet;

  @NonNull
  public final LinearLayoutCompat llFirstGiftList;

  @NonNull
  public final LinearLayoutCompat llSecondGiftList;

  @NonNull
  public final LinearLayoutCompat llThirdGiftList;

  @NonNull
  public final RoomTaskLevelBigBoxImageView ltgView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView memberIcon;

  @NonNull
  public final MagicIndicator phIndicator;

  @NonNull
  public final RoomLevelPrizeView phLevelPrizeView;

  @NonNull
  public final ProgressBar progressControlTaskBar;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvControlTaskAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvControlTaskCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvControlTaskDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvControlTaskTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvControlTaskInfo;

  @NonNull
  public final ViewPager viewpagerPageTask;

  /**
   * Parameters have their own order, not the field order below. The five AppCompatTextView
   * parameters are interchangeable to the compiler, and so are the three LinearLayoutCompat lists.
   * A caller that shifts one of them binds a text view or a list to the wrong field with no error.
   */
  protected RoomTaskPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame,
      androidx.appcompat.widget.AppCompatTextView tvControlTaskAction,
      androidx.appcompat.widget.AppCompatImageView memberIcon,
      androidx.appcompat.widget.AppCompatTextView tvControlTaskCount,
      ProgressBar progressControlTaskBar,
      androidx.appcompat.widget.AppCompatTextView tvControlTaskDetail,
      MagicIndicator phIndicator,
      androidx.appcompat.widget.AppCompatTextView tvControlTaskTitle,
      androidx.appcompat.widget.AppCompatTextView tvControlTaskInfo,
      RoomLevelPrizeView phLevelPrizeView, LinearLayoutCompat llFirstGiftList,
      LinearLayoutCompat llSecondGiftList, LinearLayoutCompat llThirdGiftList,
      RoomTaskLevelBigBoxImageView ltgView, androidx.appcompat.widget.AppCompatButton btnGet,
      ViewPager viewpagerPageTask) {
    // The superclass records the binding component, root view and local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.llFirstGiftList = llFirstGiftList;
    this.llSecondGiftList = llSecondGiftList;
    this.llThirdGiftList = llThirdGiftList;
    this.ltgView = ltgView;
    this.memberIcon = memberIcon;
    this.phIndicator = phIndicator;
    this.phLevelPrizeView = phLevelPrizeView;
    this.progressControlTaskBar = progressControlTaskBar;
    this.rootFrame = rootFrame;
    this.tvControlTaskAction = tvControlTaskAction;
    this.tvControlTaskCount = tvControlTaskCount;
    this.tvControlTaskDetail = tvControlTaskDetail;
    this.tvControlTaskTitle = tvControlTaskTitle;
    this.tvControlTaskInfo = tvControlTaskInfo;
    this.viewpagerPageTask = viewpagerPageTask;
  }

  @NonNull
  public static RoomTaskPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil's default component, so ordinary callers
    // can skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomTaskPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. As with LayoutInflater, root only provides layout parameters
    // when attachToRoot is false, and it becomes the parent when attachToRoot is true.
    return ViewDataBinding.<RoomTaskPagerBinding>inflateInternal(inflater, R.layout.view_pager_room_task, root, attachToRoot, component);
  }
}
