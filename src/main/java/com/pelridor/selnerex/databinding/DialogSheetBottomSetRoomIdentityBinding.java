/*
 * Holds typed references to a room identity bottom sheet: its root ConstraintLayout and four text
 * views. inflate builds the view tree from the layout and passes its root to bind, which requires
 * all four children. If any is absent, bind throws, naming the first missing id in lookup order.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

/**
 * View binding for dialog_sheet_bottom_set_room_identity: a title and the three role actions.
 */
public final class DialogSheetBottomSetRoomIdentityBinding implements ViewBinding {

    /**
     * The root passed to bind, already cast; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final AppCompatTextView setRoomAdministratorTextView;
    @NonNull
    public final AppCompatTextView setRoomMemberTextView;
    @NonNull
    public final AppCompatTextView deleteRoomRoleTextView;

    /**
     * Private, so only bind constructs instances, after every lookup has succeeded.
     */
    private DialogSheetBottomSetRoomIdentityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView setRoomAdministratorTextView, @NonNull AppCompatTextView setRoomMemberTextView, @NonNull AppCompatTextView deleteRoomRoleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.setRoomAdministratorTextView = setRoomAdministratorTextView;
        this.setRoomMemberTextView = setRoomMemberTextView;
        this.deleteRoomRoleTextView = deleteRoomRoleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSheetBottomSetRoomIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSheetBottomSetRoomIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the sheet's own root. When
        // attaching is asked for, it is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sheet_bottom_set_room_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSheetBottomSetRoomIdentityBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only path to the error below; the normal path
        // returns from inside it.
        missingId: {
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.set_room_administrator_text_view;
            AppCompatTextView setRoomAdministratorTextView = ViewBindings.findChildViewById(rootView, id);
            if (setRoomAdministratorTextView == null) {
                break missingId;
            }
            // The field setRoomMemberTextView is filled from the id set_room_membeer_text_view.
            id = R.id.set_room_membeer_text_view;
            AppCompatTextView setRoomMemberTextView = ViewBindings.findChildViewById(rootView, id);
            if (setRoomMemberTextView == null) {
                break missingId;
            }
            id = R.id.delete_room_role_text_view;
            AppCompatTextView deleteRoomRoleTextView = ViewBindings.findChildViewById(rootView, id);
            if (deleteRoomRoleTextView == null) {
                break missingId;
            }
            // Reached with four non-null children; a root other than ConstraintLayout fails the
            // cast with ClassCastException.
            return new DialogSheetBottomSetRoomIdentityBinding((ConstraintLayout) rootView, titleTextView, setRoomAdministratorTextView, setRoomMemberTextView, deleteRoomRoleTextView);
        }
        // For example, if delete_room_role_text_view is the only child missing, the three earlier
        // lookups succeed, id is left at that id, and the message reads "Missing required view
        // with ID: <package>:id/delete_room_role_text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
