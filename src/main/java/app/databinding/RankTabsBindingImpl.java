/*
 * Concrete binding for the rank tabs header layout that finds eight views, the root
 * ConstraintLayout plus seven children, and hands them to FindRootBinding. The constructor maps
 * views into an array, passes them up, clears the root tag, registers the binding on the root and
 * schedules a rebind; hasPendingBindings reports true until that rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.magicindicator.MagicIndicator;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

/**
 * Binding for the rank tabs header layout. setVariable ignores every variable, so the dirty flag is set by
 * invalidateAll() and cleared by executeBindings(), never by a variable.
 */
public class RankTabsBindingImpl extends FindRootBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven id slots, 1 to 7, for the header image, title bar, three period text views,
        // indicator and pager; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_header_bg_image_view, 1);
        sViewsWithIds.put(R.id.child_bar_title, 2);
        sViewsWithIds.put(R.id.tv_daily, 3);
        sViewsWithIds.put(R.id.tv_weekly, 4);
        sViewsWithIds.put(R.id.tv_monthly, 5);
        sViewsWithIds.put(R.id.magicIndicator, 6);
        sViewsWithIds.put(R.id.view_pager_item, 7);
    }

    public RankTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 covers slot 0 plus the seven id slots; a new id slot past 7 needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RankTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: tv_monthly from slot 5 is passed before
        // tv_weekly from slot 4, so matching arguments by slot number would swap them.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (MagicIndicator) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (RtlViewPager) bindings[7]
            );
        // Clears the root's binding tag, which mapBindings needed to put it in slot 0.
        this.constraintContainer.setTag(null);
        setRootTag(root);
            invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs a bit, since 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag is the whole rebind; the views keep
            // whatever state other code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
