/*
 * Gives typed access to the four views of the item_room_task_list layout: a cornered image, a
 * title text, a task progress view and a reward text. A subclass passes them by position to the
 * protected constructor, which stores them in public final fields. inflate uses the default
 * binding component and inflates without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.TaskProcessView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

/**
 * A Data Binding Utils Class Definition Of Your Xml Layout
 * {@link R.layout#item_room_task_list}
 */
@SuppressWarnings("unused")
public abstract class ItemRoomTaskListBinding extends ViewDataBinding {

    @NonNull
    public final CorneredImageView cornerImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TaskProcessView taskProgressView;

    @NonNull
    public final AppCompatTextView rewardText;

    /**
     * titleText and rewardText share a type, so their argument order must match the field order or
     * the fields swap silently.
     */
    protected ItemRoomTaskListBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final CorneredImageView cornerImage
            , final AppCompatTextView titleText
            , final TaskProcessView taskProgressView
            , final AppCompatTextView rewardText) {
        super(bindingComponent, root, localFieldCount
        );
        this.cornerImage = cornerImage;
        this.titleText = titleText;
        this.taskProgressView = taskProgressView;
        this.rewardText = rewardText;
    }

    @NonNull
    public static ItemRoomTaskListBinding inflate(@NonNull final LayoutInflater inflater) {
        // The default component is read from DataBindingUtil and may be null.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomTaskListBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Null parent and attachToRoot false: the item's root layout attributes are ignored and
        // the tree is returned detached. When used as a list item, the caller must set layout
        // parameters itself.
        return inflateInternal(inflater, R.layout.item_room_task_list, null, false, component);
    }
}
