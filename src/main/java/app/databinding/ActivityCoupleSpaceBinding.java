/*
 * Holds direct references to the views of the R.layout.activity_couple_space layout and inflates
 * that layout through the data binding library. A concrete subclass locates each view in the
 * inflated tree and passes it to the protected constructor. This class only stores those views in
 * final fields, so each field is set once and never reassigned. Callers use inflate and then read
 * the public view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn.CoupleIntimacyValueColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupleprivilege.CouplePrivilegeColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupleroominfo.CoupleRoomInfoPagerColumnLayout;
import com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.CoupleTaskColumnLayout;
import com.pelridor.selnerex.ui.reusable.IconNumberTextView;

public abstract class ActivityCoupleSpaceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCoupleAction;

    @NonNull
    public final AppCompatButton btnSecond;

    @NonNull
    public final FrameLayout flAvatarLeft;

    @NonNull
    public final FrameLayout flAvatarRight;

    @NonNull
    public final CoupleIntimacyValueColumnLayout intimacyColumn;

    @NonNull
    public final RoundedImageView ivAvatarLeft;

    @NonNull
    public final RoundedImageView ivAvatarRight;

    @NonNull
    public final AppCompatImageView ivLeftBadge;

    @NonNull
    public final AppCompatImageView ivRightBadge;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final IconNumberTextView numberText;

    @NonNull
    public final CouplePrivilegeColumnLayout privilegeColumn;

    @NonNull
    public final CoupleRoomInfoPagerColumnLayout roomInfoColumn;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final CoupleTaskColumnLayout taskColumn;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    /**
     * Parameters come in a different order from the field declarations, and callers must follow
     * the parameter order. Several arguments share a type, such as the two AppCompatButton,
     * RoundedImageView, FrameLayout and AppCompatImageView pairs, so swapping one pair still
     * compiles but binds the wrong view to each field. _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected ActivityCoupleSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppToolBar toolbar, CoupleIntimacyValueColumnLayout intimacyColumn, AppCompatButton btnCoupleAction, CouplePrivilegeColumnLayout privilegeColumn, CoupleRoomInfoPagerColumnLayout roomInfoColumn, LinearLayoutCompat llContent, CoupleTaskColumnLayout taskColumn, IconNumberTextView numberText, AppCompatTextView tvSubtitle, RoundedImageView ivAvatarLeft, FrameLayout flAvatarLeft, AppCompatImageView ivLeftBadge, AppCompatButton btnSecond, RoundedImageView ivAvatarRight, FrameLayout flAvatarRight, AppCompatImageView ivRightBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.intimacyColumn = intimacyColumn;
        this.btnCoupleAction = btnCoupleAction;
        this.privilegeColumn = privilegeColumn;
        this.roomInfoColumn = roomInfoColumn;
        this.llContent = llContent;
        this.taskColumn = taskColumn;
        this.numberText = numberText;
        this.tvSubtitle = tvSubtitle;
        this.ivAvatarLeft = ivAvatarLeft;
        this.flAvatarLeft = flAvatarLeft;
        this.ivLeftBadge = ivLeftBadge;
        this.btnSecond = btnSecond;
        this.ivAvatarRight = ivAvatarRight;
        this.flAvatarRight = flAvatarRight;
        this.ivRightBadge = ivRightBadge;
    }

    @NonNull
    public static ActivityCoupleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCoupleSpaceBinding inflateInternal(@NonNull LayoutInflater inflater,
            Object component) {
        // The parent is null and attachToRoot is false, so the returned binding's root is a
        // detached tree that the caller must add to a container or set as content itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_couple_space, null, false, component);
    }
}
