/*
 * Gives typed access to the fragment_related layout's views, each set once in a final field: four
 * radio buttons and their RadioGroup, a RelatedOwnRoomHeadView header, a MagicIndicator and an
 * RtlViewPager. inflate loads the layout with no parent through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.related.view.RelatedOwnRoomHeadView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public abstract class FragmentRelatedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  @NonNull
  public final AppCompatRadioButton thirdRadioButton;

  @NonNull
  public final AppCompatRadioButton fourthRadioButton;

  @NonNull
  public final RelatedOwnRoomHeadView headView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Each view goes into the field of the same name. The buttons are kept apart from radioGroup, so
   * a single button can be reached without searching the group.
   */
  protected FragmentRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton firstRadioButton, AppCompatRadioButton secondRadioButton,
      AppCompatRadioButton thirdRadioButton, AppCompatRadioButton fourthRadioButton,
      RelatedOwnRoomHeadView headView, MagicIndicator indicator, RadioGroup radioGroup,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.headView = headView;
    this.indicator = indicator;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and forwards to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because the parent is null and attach is false, the root comes back detached and without
    // layout params from any container, so the code hosting it must add it.
    return ViewDataBinding.<FragmentRelatedBinding>inflateInternal(inflater, R.layout.fragment_related, null, false, bindingComponent);
  }
}
