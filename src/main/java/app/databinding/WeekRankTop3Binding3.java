/*
 * Concrete binding for a weekly top-three ranking layout with no bound variables. The public
 * constructor maps the view tree into seventeen slots: sixteen have view-id entries and slot 0 has
 * none. The private constructor casts each slot to its widget type for WeekRankTop3Binding2. Dirty
 * flags guarded by the instance lock record whether a rebind is pending, and executeBindings binds
 * nothing except clearing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WeekRankTop3Binding3 extends WeekRankTop3Binding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Each rank takes five consecutive slots in the order container, circle image, head wear, then
    // medal and summary. Rank two is the exception: its summary (10) comes before its medal (11).
    // The constructor below depends on these exact numbers.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.pelridor.selnerex.R.id.week_rank_top3_users_view, 1);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top1_root_container, 2);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top1_circle_image_view, 3);
    viewsWithIds.put(com.pelridor.selnerex.R.id.head_wear_top1_image_view, 4);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top1_vip_level_medal_view, 5);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top1_rank_list_header_user_summary_info_view, 6);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top2_root_container, 7);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top2_circle_image_view, 8);
    viewsWithIds.put(com.pelridor.selnerex.R.id.head_wear_top2_image_view, 9);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top2_rank_list_header_user_summary_info_view, 10);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top2_vip_level_medal_view, 11);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top3_root_container, 12);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top3_circle_image_view, 13);
    viewsWithIds.put(com.pelridor.selnerex.R.id.head_wear_top3_image_view, 14);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top3_vip_level_medal_view, 15);
    viewsWithIds.put(com.pelridor.selnerex.R.id.top3_rank_list_header_user_summary_info_view, 16);
  }

  public WeekRankTop3Binding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }
  private WeekRankTop3Binding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are grouped rather than ordered by slot. First come the three head wear images (4,
    // 9, 14) and the FrameLayout in slot 0. Then each rank passes its circle image, summary view,
    // container and medal, and the users layout in slot 1 comes last. For example,
    // R.id.top2_circle_image_view maps to slot 8, which becomes the ninth argument, cast to
    // CircleImageView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.FrameLayout) bindings[0]
        , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[3]
        , (com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[5]
        , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[8]
        , (com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[11]
        , (com.pelridor.selnerex.common.widget.CircleImageView) bindings[13]
        , (com.pelridor.selnerex.ui.fragment.view.RankListHeaderUserSummaryInfoView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.pelridor.selnerex.ui.widget.VipLevelMedalView) bindings[15]
        , (com.pelridor.selnerex.ui.widget.WeekRankTop3UsersLayout) bindings[1]
        );
    // crownContainer, a superclass field, has its tag cleared before the root is tagged.
    // invalidateAll then schedules the first binding pass.
    this.crownContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every dirty bit, so hasPendingBindings returns false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
