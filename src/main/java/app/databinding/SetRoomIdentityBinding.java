/*
 * Abstract binding for the dialog_sheet_bottom_set_room_identity layout that exposes four
 * AppCompatTextViews as public final fields. Subclasses pass the views into the protected
 * constructor. Callers create instances through the static inflate methods, which use the data
 * binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class SetRoomIdentityBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;
    
    public final AppCompatTextView secondText;
    
    public final AppCompatTextView thirdText;
    
    public final AppCompatTextView fourthText;
    
    /**
     * Stores the four views in the order given, first to fourth; the base class sees only the root
     * and the field count.
     */
    protected SetRoomIdentityBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView firstText
        , AppCompatTextView secondText
        , AppCompatTextView thirdText
        , AppCompatTextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
    
    public static SetRoomIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SetRoomIdentityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout into root when attachToRoot is true and casts the result to this
        // type.
        return (SetRoomIdentityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_set_room_identity, root, attachToRoot, bindingComponent);
    }
}
