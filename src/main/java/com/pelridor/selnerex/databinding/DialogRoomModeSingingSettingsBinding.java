/*
 * Binds the views of the singing-settings dialog layout: a title, cancel and confirm text views,
 * and three matching sets for the classic, lyric and rock choices. Each set is an AnimView, a name
 * text view and a "selected" image view. inflate loads the layout and hands its root to bind,
 * which looks up all twelve views by id in a fixed order. The object is built only when every
 * lookup succeeds; the first missing id is reported by resource name in a NullPointerException.
 * Nothing beyond the view references is stored.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qgame.animplayer.AnimView;
import com.pelridor.selnerex.R;

/**
 * The fields are final and non-null and the constructor is private, so a caller gets either all
 * twelve views or an exception from bind.
 */
public final class DialogRoomModeSingingSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * The per-choice views are ordered by kind, not by choice: first the three AnimView fields, then
   * the three name views, then the three selected images. bind looks them up in that same order,
   * which decides which id is reported when several are missing.
   */
  @NonNull
  public final AnimView modeClassic;

  @NonNull
  public final AnimView modeLyric;

  @NonNull
  public final AnimView modeRock;

  @NonNull
  public final AppCompatTextView nameClassic;

  @NonNull
  public final AppCompatTextView nameLyric;

  @NonNull
  public final AppCompatTextView nameRock;

  @NonNull
  public final AppCompatImageView selectedClassic;

  @NonNull
  public final AppCompatImageView selectedLyric;

  @NonNull
  public final AppCompatImageView selectedRock;

  @NonNull
  public final AppCompatTextView title;

  private DialogRoomModeSingingSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull AnimView modeClassic, @NonNull AnimView modeLyric, @NonNull AnimView modeRock,
      @NonNull AppCompatTextView nameClassic, @NonNull AppCompatTextView nameLyric,
      @NonNull AppCompatTextView nameRock, @NonNull AppCompatImageView selectedClassic,
      @NonNull AppCompatImageView selectedLyric, @NonNull AppCompatImageView selectedRock,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.modeClassic = modeClassic;
    this.modeLyric = modeLyric;
    this.modeRock = modeRock;
    this.nameClassic = nameClassic;
    this.nameLyric = nameLyric;
    this.nameRock = nameRock;
    this.selectedClassic = selectedClassic;
    this.selectedLyric = selectedLyric;
    this.selectedRock = selectedRock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent only for layout parameters and attaches through addView when asked.
   * If attachToParent is true and the parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static DialogRoomModeSingingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_mode_singing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout name is not checked: any root whose descendants carry these twelve ids and whose
   * own type is ConstraintLayout will bind. Any other root type fails the final cast with
   * ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static DialogRoomModeSingingSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break carries control out with id still set to the view that was not found. For
    // example, if only selectedLyric is absent, nine lookups succeed and the tenth breaks.
    // selectedRock and title are then never searched, and the message names selectedLyric's id.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.modeClassic;
      AnimView modeClassic = ViewBindings.findChildViewById(rootView, id);
      if (modeClassic == null) {
        break missingId;
      }

      id = R.id.modeLyric;
      AnimView modeLyric = ViewBindings.findChildViewById(rootView, id);
      if (modeLyric == null) {
        break missingId;
      }

      id = R.id.modeRock;
      AnimView modeRock = ViewBindings.findChildViewById(rootView, id);
      if (modeRock == null) {
        break missingId;
      }

      id = R.id.nameClassic;
      AppCompatTextView nameClassic = ViewBindings.findChildViewById(rootView, id);
      if (nameClassic == null) {
        break missingId;
      }

      id = R.id.nameLyric;
      AppCompatTextView nameLyric = ViewBindings.findChildViewById(rootView, id);
      if (nameLyric == null) {
        break missingId;
      }

      id = R.id.nameRock;
      AppCompatTextView nameRock = ViewBindings.findChildViewById(rootView, id);
      if (nameRock == null) {
        break missingId;
      }

      id = R.id.selectedClassic;
      AppCompatImageView selectedClassic = ViewBindings.findChildViewById(rootView, id);
      if (selectedClassic == null) {
        break missingId;
      }

      id = R.id.selectedLyric;
      AppCompatImageView selectedLyric = ViewBindings.findChildViewById(rootView, id);
      if (selectedLyric == null) {
        break missingId;
      }

      id = R.id.selectedRock;
      AppCompatImageView selectedRock = ViewBindings.findChildViewById(rootView, id);
      if (selectedRock == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null views.
      return new DialogRoomModeSingingSettingsBinding((ConstraintLayout) rootView, cancel, confirm,
          modeClassic, modeLyric, modeRock, nameClassic, nameLyric, nameRock, selectedClassic,
          selectedLyric, selectedRock, title);
    }
    // Converts the last attempted id to its full resource name, so the message shows the layout's
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
