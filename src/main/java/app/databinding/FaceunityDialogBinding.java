/*
 * Holds direct references to the views of a layout with beauty, filter and sticker sections, so
 * callers avoid repeated id lookups. inflate builds the layout and passes it to bind. bind looks
 * up each required view by id in a fixed order and then either returns a binding holding all of
 * them or throws, naming the first id it could not find. Every field is final, and the binding
 * keeps no state beyond these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.FaceuCheckBox;

import androidx.viewbinding.ViewBindings;

/**
 * Unlike the data-binding classes beside it, this class has no rebind cycle: its fields are filled
 * once in bind and never change.
 */
public final class FaceunityDialogBinding {

    /**
     * The inflated root, returned by getRoot; bind casts it to ConstraintLayout before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView beautyBarValueTv;

    @NonNull
    public final FaceuCheckBox beautyBigEyesFcb;

    @NonNull
    public final FaceuCheckBox beautyBuffingFcb;

    @NonNull
    public final FaceuCheckBox beautyFaceLiftFcb;

    /**
     * Typed as plain View, so any view class under this id is accepted; filterIv and stickerIv
     * work the same way.
     */
    @NonNull
    public final View beautyIv;

    @NonNull
    public final AppCompatSeekBar beautySeekBar;

    @NonNull
    public final FaceuCheckBox beautySkinFcb;

    @NonNull
    public final AppCompatTextView beautyTv;

    @NonNull
    public final View filterIv;

    @NonNull
    public final RecyclerView filterRv;

    @NonNull
    public final AppCompatTextView filterTv;

    /**
     * A ConstraintLayout Group, which sets the visibility of all the views it references at once.
     */
    @NonNull
    public final Group groupBeauty;

    @NonNull
    public final Space spaceBar;

    @NonNull
    public final View stickerIv;

    @NonNull
    public final RecyclerView stickerRv;

    @NonNull
    public final AppCompatTextView stickerTv;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private FaceunityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView beautyBarValueTv,
                                   @NonNull FaceuCheckBox beautyBigEyesFcb, @NonNull FaceuCheckBox beautyBuffingFcb,
                                   @NonNull FaceuCheckBox beautyFaceLiftFcb, @NonNull View beautyIv,
                                   @NonNull AppCompatSeekBar beautySeekBar, @NonNull FaceuCheckBox beautySkinFcb,
                                   @NonNull AppCompatTextView beautyTv, @NonNull View filterIv,
                                   @NonNull RecyclerView filterRv, @NonNull AppCompatTextView filterTv,
                                   @NonNull Group groupBeauty, @NonNull Space spaceBar, @NonNull View stickerIv,
                                   @NonNull RecyclerView stickerRv, @NonNull AppCompatTextView stickerTv) {
        this.rootView = rootView;
        this.beautyBarValueTv = beautyBarValueTv;
        this.beautyBigEyesFcb = beautyBigEyesFcb;
        this.beautyBuffingFcb = beautyBuffingFcb;
        this.beautyFaceLiftFcb = beautyFaceLiftFcb;
        this.beautyIv = beautyIv;
        this.beautySeekBar = beautySeekBar;
        this.beautySkinFcb = beautySkinFcb;
        this.beautyTv = beautyTv;
        this.filterIv = filterIv;
        this.filterRv = filterRv;
        this.filterTv = filterTv;
        this.groupBeauty = groupBeauty;
        this.spaceBar = spaceBar;
        this.stickerIv = stickerIv;
        this.stickerRv = stickerRv;
        this.stickerTv = stickerTv;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaceunityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the root's layout
        // parameters. The view is then added by hand below, only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_live_room_faceunity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceunityDialogBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported when it is missing
        @IdRes int id = R.id.beauty_bar_value_tv;
        // Any failed lookup breaks out of this block, which skips the return and lands on the
        // exception below while id still holds the id that failed.
        missing_id:
        {
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when the id is absent.
            AppCompatTextView beautyBarValueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (beautyBarValueTv == null) {
                break missing_id;
            }

            // id is updated before each lookup and never after, which keeps it in step with the
            // view being searched.
            id = R.id.beauty_big_eyes_fcb;
            FaceuCheckBox beautyBigEyesFcb = (FaceuCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautyBigEyesFcb == null) {
                break missing_id;
            }

            id = R.id.beauty_buffing_fcb;
            FaceuCheckBox beautyBuffingFcb = (FaceuCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautyBuffingFcb == null) {
                break missing_id;
            }

            id = R.id.beauty_face_lift_fcb;
            FaceuCheckBox beautyFaceLiftFcb = (FaceuCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautyFaceLiftFcb == null) {
                break missing_id;
            }

            id = R.id.beauty_iv;
            View beautyIv = ViewBindings.findChildViewById(rootView, id);
            if (beautyIv == null) {
                break missing_id;
            }

            id = R.id.beauty_seek_bar;
            AppCompatSeekBar beautySeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (beautySeekBar == null) {
                break missing_id;
            }

            id = R.id.beauty_skin_fcb;
            FaceuCheckBox beautySkinFcb = (FaceuCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (beautySkinFcb == null) {
                break missing_id;
            }

            id = R.id.beauty_tv;
            AppCompatTextView beautyTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (beautyTv == null) {
                break missing_id;
            }

            id = R.id.filter_iv;
            View filterIv = ViewBindings.findChildViewById(rootView, id);
            if (filterIv == null) {
                break missing_id;
            }

            id = R.id.filter_rv;
            RecyclerView filterRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filterRv == null) {
                break missing_id;
            }

            id = R.id.filter_tv;
            AppCompatTextView filterTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (filterTv == null) {
                break missing_id;
            }

            id = R.id.group_beauty;
            Group groupBeauty = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupBeauty == null) {
                break missing_id;
            }

            id = R.id.space_bar;
            Space spaceBar = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceBar == null) {
                break missing_id;
            }

            id = R.id.sticker_iv;
            View stickerIv = ViewBindings.findChildViewById(rootView, id);
            if (stickerIv == null) {
                break missing_id;
            }

            id = R.id.sticker_rv;
            RecyclerView stickerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stickerRv == null) {
                break missing_id;
            }

            id = R.id.sticker_tv;
            AppCompatTextView stickerTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (stickerTv == null) {
                break missing_id;
            }

            // Reached only when all sixteen lookups succeed. The root must itself be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new FaceunityDialogBinding((ConstraintLayout) rootView, beautyBarValueTv, beautyBigEyesFcb,
                    beautyBuffingFcb, beautyFaceLiftFcb, beautyIv, beautySeekBar, beautySkinFcb,
                    beautyTv, filterIv, filterRv, filterTv, groupBeauty, spaceBar, stickerIv,
                    stickerRv, stickerTv);
        }
        // For example, if the tree has the first five views but no beauty_seek_bar, id equals
        // R.id.beauty_seek_bar here and the message ends with that id's full resource name. Only
        // the first missing view is ever reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
