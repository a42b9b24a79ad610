package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;
import com.pelridor.selnerex.ui.widget.RoomOnlineNumTipsView;

/**
 * Holds the seven views of the item_gaming_rooms row: two image views, a country text, a cornered
 * avatar, an online-count tips view, a name and a subtitle. The constructor stores each view in a
 * public final field so an adapter can fill a row without findViewById. inflate takes a parent and
 * an attach flag so rows can be created inside a list without adding them to it.
 */
public abstract class GamingRoomsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final CountryIconTextView countryText;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final CorneredImageView avatarView;
    @NonNull
    public final RoomOnlineNumTipsView onlineTips;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Arguments come in the same order as the fields, and each is stored unchanged.
     * _localFieldCount is forwarded to the base class for observable tracking.
     */
    protected GamingRoomsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarImage
        , CountryIconTextView countryText
        , AppCompatImageView badgeImage
        , CorneredImageView avatarView
        , RoomOnlineNumTipsView onlineTips
        , AppCompatTextView nameText
        , AppCompatTextView subtitleText
    ) {
        // The base class must be set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.countryText = countryText;
        this.badgeImage = badgeImage;
        this.avatarView = avatarView;
        this.onlineTips = onlineTips;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static GamingRoomsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used and may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamingRoomsItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // For RecyclerView rows, pass the list as root with attachToRoot false. The row then gets
        // the list's layout params and the list adds it later. Passing true would add the row at
        // once. A layout mapped to another binding class makes the cast throw.
        return (GamingRoomsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gaming_rooms, root, attachToRoot, _bindingComponent);
    }
}
