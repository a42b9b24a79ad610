/*
 * Binds the home ranks layout, whose LinearLayoutCompat root holds banners, an activities
 * container and a top-room list, by handing its views to HotHeaderBinding. The constructor maps
 * eight slots, keeps slot 0 as the root, clears its tag, registers itself on the root, and then
 * schedules one pass that just clears dirtyFlags. It accepts no variable data and observes no
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.contrib.FixedBanner;
import com.youth.banner.Banner;

public class HomeRanksBinding extends HotHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayoutCompat rootLayout;

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_banner, 1);
        sparseIntArray.put(R.id.ranks_activities_container, 2);
        sparseIntArray.put(R.id.ranks_banner, 3);
        sparseIntArray.put(R.id.ranks_game_banner, 4);
        sparseIntArray.put(R.id.top_room_recycler_view, 5);
        sparseIntArray.put(R.id.activityBannerContainer, 6);
        sparseIntArray.put(R.id.activityBanner, 7);
    }

    public HomeRanksBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root and slots 1 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeRanksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[7], the activityBanner view, is passed
        // first. The two FixedBanner arguments, slots 7 and 1, and the two Banner arguments, slots
        // 3 and 4, must keep their positions, since swapping views of the same type would still
        // compile.
        super(bindingComponent, root, 0, (FixedBanner) bindings[7], (CardView) bindings[6], (LinearLayoutCompat) bindings[2], (Banner) bindings[3], (Banner) bindings[4], (FixedBanner) bindings[1], (RecyclerView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
