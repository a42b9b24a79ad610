package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.m_2;

/**
 * The layout is a single radio button. The parent constructor receives no views.
 */
public class RadioButtonBindingImpl extends RoomMemberPayItemBinding  {

    private static final androidx.databinding.m_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view besides the root is looked up by id.
        sViewsWithIds = null;
    }
    private final AppCompatRadioButton mboundView0;

    public RadioButtonBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // 1 slot: only the root at slot 0.
        this(bindingComponent, root, m_2.x(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioButtonBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Kept here because the parent has no field for it. The root must be an
        // AppCompatRadioButton or this cast throws.
        this.mboundView0 = (AppCompatRadioButton) bindings[0];
        this.mboundView0.setTag(null);
        F(root);
            t();
    }


    @Override
    public void t() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        D();
    }

    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean H(int variableId, Object variable)  {

        return true;
    }

    @Override
    protected boolean z(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
