/*
 * Abstract binding for the dialog_room_welcome_user_list layout that exposes five views as public
 * final fields: a FrameLayout, an ImageView, a CardView and two AppCompatTextViews. A concrete
 * subclass supplies the views through the protected constructor. Callers get an instance through
 * the static inflate methods, which go through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;

public abstract class PelvoViaUserListBinding extends ViewDataBinding {
    public final FrameLayout container;
    
    public final ImageView welcomeImage;
    
    public final AppCompatTextView nameText;
    
    public final CardView cardView;
    
    public final AppCompatTextView levelText;
    
    /**
     * Stores each view as given; localFieldCount is passed straight to ViewDataBinding.
     */
    protected PelvoViaUserListBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , ImageView welcomeImage
        , AppCompatTextView nameText
        , CardView cardView
        , AppCompatTextView levelText
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.container = container;
        this.welcomeImage = welcomeImage;
        this.nameText = nameText;
        this.cardView = cardView;
        this.levelText = levelText;
    }
    
    public static PelvoViaUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root and attachToRoot are handed on
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static PelvoViaUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PelvoViaUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_welcome_user_list, root, attachToRoot, bindingComponent);
    }
}
