/*
 * Binds a rooms page with a header view, a tab indicator, a radio group of four room-type buttons
 * and a view pager. mapBindings walks root into a nine-slot array keyed by sViewsWithIds. The
 * private constructor passes slots 1 to 8 to the superclass and keeps slot 0 as mRootView. The
 * dirty flag changes only through invalidateAll and executeBindings, since there are no variables
 * or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.related.view.RelatedOwnRoomHeadView;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

public class RelatedRoomBinding extends FragmentRelatedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.related_own_room_head_view, 1);
        sViewsWithIds.put(R.id.room_indicator, 2);
        sViewsWithIds.put(R.id.room_type_radio_group, 3);
        // The recenty_radio_button, joined, follow and guild button ids take slots 4 to 7, one
        // slot each.
        sViewsWithIds.put(R.id.recenty_radio_button, 4);
        sViewsWithIds.put(R.id.joined_radio_button, 5);
        sViewsWithIds.put(R.id.follow_radio_button, 6);
        sViewsWithIds.put(R.id.guild_radio_button, 7);
        sViewsWithIds.put(R.id.room_viewpager, 8);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mRootView;

    private long mDirtyFlags = -1L;

    public RelatedRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent, root, 9, sIncludes, sViewsWithIds
                )
        );
    }

    private RelatedRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four radio buttons go in as slots 6, 7, 5, 4 to match the superclass parameters. All
        // four share a type, so reordering them would attach the wrong button to each field
        // without any error.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatRadioButton) bindings[6],
                (AppCompatRadioButton) bindings[7],
                (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[4],
                (RelatedOwnRoomHeadView) bindings[1],
                (MagicIndicator) bindings[2],
                (RadioGroup) bindings[3],
                (RtlViewPager) bindings[8]
        );
        mRootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so
        // hasPendingBindings reports true until then.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
