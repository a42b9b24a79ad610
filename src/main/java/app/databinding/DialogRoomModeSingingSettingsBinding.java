/*
 * Holds direct references to the views of the dialog_room_mode_singing_settings layout through
 * view binding, with no data binding or rebind state. inflate builds the view tree and passes it
 * to bind. bind looks up each required child by id and constructs the holder only when all twelve
 * are found; otherwise it throws, naming the first missing id. Three parallel groups, classic,
 * lyric and rock, each have an AnimView, a name text and a selected image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qgame.animplayer.AnimView;
import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRoomModeSingingSettingsBinding {

    /**
     * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
     * casts the root to that class.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView cancelText;

    public final AnimView classicMode;

    public final AppCompatTextView classicName;

    public final AppCompatImageView classicSelected;

    public final AppCompatTextView confirmText;

    public final AnimView lyricMode;

    public final AppCompatTextView lyricName;

    public final AppCompatImageView lyricSelected;

    public final AnimView rockMode;

    public final AppCompatTextView rockName;

    public final AppCompatImageView rockSelected;

    public final AppCompatTextView titleText;

    /**
     * The parameters follow a different order from the field declarations, and bind passes them in
     * this order, so adding a view means changing both.
     */
    private DialogRoomModeSingingSettingsBinding(ConstraintLayout rootView,
                                                 AppCompatTextView cancelText, AppCompatTextView confirmText, AnimView classicMode,
                                                 AnimView lyricMode, AnimView rockMode, AppCompatTextView classicName,
                                                 AppCompatTextView lyricName, AppCompatTextView rockName,
                                                 AppCompatImageView classicSelected, AppCompatImageView lyricSelected,
                                                 AppCompatImageView rockSelected, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.classicMode = classicMode;
        this.lyricMode = lyricMode;
        this.rockMode = rockMode;
        this.classicName = classicName;
        this.lyricName = lyricName;
        this.rockName = rockName;
        this.classicSelected = classicSelected;
        this.lyricSelected = lyricSelected;
        this.rockSelected = rockSelected;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRoomModeSingingSettingsBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and, when attachToParent is true, added with
        // addView afterwards; parent must then be non-null. The returned binding's root is the
        // inflated layout root, not parent.
        View root = inflater.inflate(R.layout.dialog_room_mode_singing_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since the final constructor call casts it. Each child
     * is searched for under that root with ViewBindings.findChildViewById.
     */
    public static DialogRoomModeSingingSettingsBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name
        int id;
        missingId:
        {
            id = R.id.cancel;
            AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                // Leaves the labeled block at once, so id still holds the identifier that was not
                // found and the remaining lookups are skipped.
                break missingId;
            }

            id = R.id.confirm;
            AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.modeClassic;
            AnimView classicMode = (AnimView) ViewBindings.findChildViewById(rootView, id);
            if (classicMode == null) {
                break missingId;
            }

            id = R.id.modeLyric;
            AnimView lyricMode = (AnimView) ViewBindings.findChildViewById(rootView, id);
            if (lyricMode == null) {
                break missingId;
            }

            id = R.id.modeRock;
            AnimView rockMode = (AnimView) ViewBindings.findChildViewById(rootView, id);
            if (rockMode == null) {
                break missingId;
            }

            id = R.id.nameClassic;
            AppCompatTextView classicName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (classicName == null) {
                break missingId;
            }

            id = R.id.nameLyric;
            AppCompatTextView lyricName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lyricName == null) {
                break missingId;
            }

            id = R.id.nameRock;
            AppCompatTextView rockName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rockName == null) {
                break missingId;
            }

            id = R.id.selectedClassic;
            AppCompatImageView classicSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (classicSelected == null) {
                break missingId;
            }

            id = R.id.selectedLyric;
            AppCompatImageView lyricSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (lyricSelected == null) {
                break missingId;
            }

            id = R.id.selectedRock;
            AppCompatImageView rockSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rockSelected == null) {
                break missingId;
            }

            id = com.pelridor.selnerex.R.id.title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new DialogRoomModeSingingSettingsBinding((ConstraintLayout) rootView, cancelText,
                    confirmText, classicMode, lyricMode, rockMode, classicName, lyricName, rockName,
                    classicSelected, lyricSelected, rockSelected, titleText);
        }
        // getResourceName gives the package:type/entry form, so a missing modeLyric yields a
        // message ending in id/modeLyric. When several views are missing, only the first in lookup
        // order is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException instead of returning null, so callers never receive a
        // holder with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
