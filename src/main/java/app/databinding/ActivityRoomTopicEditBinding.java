/*
 * Exposes the title bar and the two edit fields of the activity_room_topic_edit layout through
 * data binding. The short inflate supplies the default binding component to the deprecated
 * overload. That overload inflates without a parent, so the root comes back detached and takes its
 * sizes from the layout alone.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.base.TitleBar;

public abstract class ActivityRoomTopicEditBinding extends ViewDataBinding {

    public final AppCompatEditText contentEdit;
    public final TitleBar titleBar;
    public final AppCompatEditText titleEdit;

    public static ActivityRoomTopicEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomTopicEditBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_topic_edit, null, false, component);
    }

    /**
     * Subclasses pass in the views they mapped from the layout, and this constructor only stores
     * them; the title edit comes before the content edit.
     */
    protected ActivityRoomTopicEditBinding(Object component, View view, int localFieldCount, TitleBar titleBar, AppCompatEditText titleEdit, AppCompatEditText contentEdit) {
        super(component, view, localFieldCount);
        this.titleBar = titleBar;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
    }
}
