/*
 * Binds the header row of a game rank list with direct view lookups. bind finds a background view
 * and four text views by id, uses the root ConstraintLayout as the header layout, and keeps them
 * all in final fields. inflate creates the layout, adds it to the parent if asked, and delegates
 * to bind, so both paths fail the same way when a view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class RoomGameRankHeadBinding {
    public final View background;

    public final AppCompatTextView describeText;

    public final AppCompatTextView gameText;

    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    public final ConstraintLayout headerLayout;

    public final AppCompatTextView playerText;

    public final AppCompatTextView sentText;

    private final ConstraintLayout rootView;

    private RoomGameRankHeadBinding(ConstraintLayout rootView, View background,
            AppCompatTextView describeText, AppCompatTextView gameText,
            AppCompatTextView playerText, AppCompatTextView sentText,
            ConstraintLayout headerLayout) {
        this.rootView = rootView;
        this.background = background;
        this.describeText = describeText;
        this.gameText = gameText;
        this.playerText = playerText;
        this.sentText = sentText;
        this.headerLayout = headerLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RoomGameRankHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added afterwards, so parent supplies layout params even when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.list_item_room_game_rank_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoomGameRankHeadBinding bind(View rootView) {
        int id;
        // Lookups run background, describe, game, player, sent. id is updated before each one, so
        // a miss leaves id naming the first absent view; for example, it is R.id.game when
        // background and describe exist but game does not.
        missingId: {
            id = R.id.background;
            // Kept as a plain View, so any view type with this id is accepted, unlike the four
            // text views, which are cast.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.describe;
                AppCompatTextView describeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (describeText != null) {
                    id = R.id.game;
                    AppCompatTextView gameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (gameText != null) {
                        id = R.id.player;
                        AppCompatTextView playerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (playerText != null) {
                            id = R.id.sent;
                            AppCompatTextView sentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (sentText != null) {
                                // The root doubles as the header layout; a root that is not a
                                // ConstraintLayout throws ClassCastException here.
                                ConstraintLayout headerLayout = (ConstraintLayout) rootView;

                                return new RoomGameRankHeadBinding((ConstraintLayout) rootView, background, describeText, gameText, playerText, sentText, headerLayout);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full name of the missing id, which the NullPointerException
        // message carries.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
