/*
 * Binds the ranking reward layout whose ids are listed in the static table, passing its 20
 * id-mapped views and its root into the fields of DialogActiveRoomRankingTop3RewardTipsBinding.
 * Construction maps the view tree into a 21-slot array once, tags the root and schedules a bind.
 * The bind pass only clears dirtyFlags, since this binding has no variables or expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.common.widget.CircleImageView;

public class RankingItemBinding2 extends DialogActiveRoomRankingTop3RewardTipsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * The -1 takes effect only after the super constructor returns, as Java runs field
	 * initializers then; invalidateAll in the constructor body then sets it to 1.
	 */
	private long dirtyFlags = -1L;

	// Maps each view id of the layout to its index in the bindings array.
	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 0 holds the root, so ids start at 1.
		sViewsWithIds.put(com.pelridor.selnerex.R.id.halo_image_view, 1);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.background_image_view, 2);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.top1_active_room_ranking_head_view_base_line_view, 3);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.top1_active_room_ranking_head_view, 4);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.cornered_image_view, 5);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.head_wear_image_view, 6);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.nickname_text_view, 7);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.reward_descrption_text_view, 8);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.ranking_number_image_view, 9);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.reward_details_container, 10);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.reward_title_text_view, 11);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.full_banner_title_text_view, 12);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.room_cover_title_text_view, 13);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.reward_details_barrier, 14);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.full_banner_image_view, 15);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.ranking_top1_label_image_view, 16);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.ranking_top1_group, 17);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.contributor_title_text_view, 18);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.recycler_view, 19);
		sViewsWithIds.put(com.pelridor.selnerex.R.id.dismiss_image_button, 20);
	}

	public RankingItemBinding2(DataBindingComponent bindingComponent, View view) {
		// 21 slots: the root at 0 plus ids 1 to 20.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
	}

	private RankingItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Arguments follow the superclass parameter order. Slot 0, the root ConstraintLayout, also
		// goes to the superclass, so this class keeps no root field of its own.
		super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[18], (CircleImageView) bindings[5], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[12], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (DrawableSizeMutableTextView) bindings[7], (AppCompatImageView) bindings[9], (Group) bindings[17], (AppCompatImageView) bindings[16], (RecyclerView) bindings[19], (AppCompatTextView) bindings[8], (Barrier) bindings[14], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4], (View) bindings[3]);
		// Clears the tag on the superclass field thirdLayout before setRootTag attaches this
		// binding to the root view.
		this.thirdLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Nonzero, -1 or 1, means a pass is still pending.
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		// Only schedules the pass; executeBindings runs later.
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		// With no observed fields, changes never trigger a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flag is the whole pass; no view is touched.
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any variableId without storing it.
		return true;
	}
}
