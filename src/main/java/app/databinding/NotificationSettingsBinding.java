/*
 * Binds the notification settings screen, a LinearLayoutCompat root with a toolbar, five switch
 * buttons and five text views, to MessageSettingBinding. The public constructor maps twelve views
 * with mapBindings, and the private one hands eleven of them to the superclass, keeps and untags
 * the root and schedules one binding pass. No variables or observed fields are bound, so the
 * switches' state is not set here; dirtyFlags just records whether the pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualerix.androidx.widget.AppToolBar;
import com.suke.widget.SwitchButton;
import com.pelridor.selnerex.R;

public class NotificationSettingsBinding
extends MessageSettingBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private final LinearLayoutCompat rootLayout;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        includes = null;
        viewIds.put(R.id.app_tool_bar, 1);
        viewIds.put(R.id.tv_tips, 2);
        viewIds.put(R.id.friend_verification_notification_switch_button, 3);
        viewIds.put(R.id.tv_tip1, 4);
        viewIds.put(R.id.hi_status_notification_switch_button, 5);
        viewIds.put(R.id.tv_tip2, 6);
        viewIds.put(R.id.im_notification_switch_button, 7);
        viewIds.put(R.id.tv_tip3, 8);
        viewIds.put(R.id.system_assistant_notification_switch_button, 9);
        viewIds.put(R.id.tv_tip4, 10);
        // Slot 1 holds the toolbar and slot 2 tv_tips; from slot 3 the ids alternate switch button
        // and tip text, ending with the last switch at 11.
        viewIds.put(R.id.system_room_recommend_notification_switch_button, 11);
    }

    @Override
    public boolean setVariable(int taskId, Object target) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private NotificationSettingsBinding(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // The odd slots 3 to 11 become the five SwitchButtons and the even slots 4, 6, 8, 10 and
        // then 2 the text views; these share types, so reordering compiles but swaps views, e.g.
        // slot 2 (tv_tips) must stay last.
        super(view, root, 0, (AppToolBar)bindings[1], (SwitchButton)bindings[3], (SwitchButton)bindings[5], (SwitchButton)bindings[7], (SwitchButton)bindings[9], (SwitchButton)bindings[11], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[2]);
        rootLayout = (LinearLayoutCompat)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NotificationSettingsBinding(androidx.databinding.DataBindingComponent view, View root) {
        // Twelve slots: the root at index 0 plus the eleven id-matched views, the highest at 11.
        this(view, root, androidx.databinding.ViewDataBinding.mapBindings(view, root, 12, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int n2) {
        return false;
    }
}
