/*
 * Declares the binding for a gift room level column, with title and value texts, a level text and
 * a linear progress indicator. Instances come from inflate, which creates
 * layout_gift_room_level_column through the data binding runtime and casts the result. Subclasses
 * fill the four views through the protected constructor, in the order title, value, progress,
 * level.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelridor.selnerex.R;

public abstract class LayoutGiftRoomLevelColumnBinding extends ViewDataBinding {
    public final LinearProgressIndicator levelProgress;
    public final AppCompatTextView levelText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    protected LayoutGiftRoomLevelColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView valueText, LinearProgressIndicator levelProgress, AppCompatTextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.levelProgress = levelProgress;
        this.levelText = levelText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static LayoutGiftRoomLevelColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGiftRoomLevelColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed through unchanged. The cast throws if the layout's binding class
        // is another type.
        return (LayoutGiftRoomLevelColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_gift_room_level_column, root, attachToRoot, component);
    }
}
