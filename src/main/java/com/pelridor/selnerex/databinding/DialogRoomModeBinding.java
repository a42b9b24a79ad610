/*
 * Binds the views of the room-mode dialog layout to typed, non-null fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up sixteen
 * child views by id in a fixed order and reuses the root itself as a seventeenth. It builds the
 * object only when every lookup succeeds; the first absent id stops the search and is reported by
 * resource name in a NullPointerException. The object stores nothing beyond the view references it
 * was given.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qgame.animplayer.AnimView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomModePurchaseView;
import com.pelridor.selnerex.ui.homepartyroom.view.RoomModeTruthOrDareSeatSelectView;

/**
 * Every public field is final and set once by the private constructor, so instances come only from
 * bind, directly or through inflate, and always hold a complete set of views.
 */
public final class DialogRoomModeBinding implements ViewBinding {
  /**
   * The layout's root view; getRoot returns it, and bind passes the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countDown;

  /**
   * groupMain and groupRule are ConstraintLayout Group helpers: they reference sibling widgets
   * rather than containing them, and a visibility set on a group applies to the widgets it
   * references.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final Group groupRule;

  @NonNull
  public final AppCompatTextView modeName;

  @NonNull
  public final AppCompatImageView modePreview;

  @NonNull
  public final AnimView modePreviewAnim;

  @NonNull
  public final AppCompatImageView modeRule;

  @NonNull
  public final AppCompatTextView purchase;

  @NonNull
  public final RecyclerView recyclerViewMicSeat;

  @NonNull
  public final RecyclerView recyclerViewRoomMode;

  @NonNull
  public final RoomModePurchaseView roomModePurchaseView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it can never be the view that
   * bind reports as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoomModeTruthOrDareSeatSelectView truthOrDareSeatSelectView;

  @NonNull
  public final AppCompatTextView use;

  @NonNull
  public final ImageView webViewBack;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final AppCompatTextView webViewTitle;

  /**
   * Only bind calls this, after it has rejected every null lookup, so the constructor stores the
   * references without checks.
   */
  private DialogRoomModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countDown, @NonNull Group groupMain, @NonNull Group groupRule,
      @NonNull AppCompatTextView modeName, @NonNull AppCompatImageView modePreview,
      @NonNull AnimView modePreviewAnim, @NonNull AppCompatImageView modeRule,
      @NonNull AppCompatTextView purchase, @NonNull RecyclerView recyclerViewMicSeat,
      @NonNull RecyclerView recyclerViewRoomMode,
      @NonNull RoomModePurchaseView roomModePurchaseView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull RoomModeTruthOrDareSeatSelectView truthOrDareSeatSelectView,
      @NonNull AppCompatTextView use, @NonNull ImageView webViewBack,
      @NonNull FrameLayout webViewContainer, @NonNull AppCompatTextView webViewTitle) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.groupMain = groupMain;
    this.groupRule = groupRule;
    this.modeName = modeName;
    this.modePreview = modePreview;
    this.modePreviewAnim = modePreviewAnim;
    this.modeRule = modeRule;
    this.purchase = purchase;
    this.recyclerViewMicSeat = recyclerViewMicSeat;
    this.recyclerViewRoomMode = recyclerViewRoomMode;
    this.roomModePurchaseView = roomModePurchaseView;
    this.rootLayout = rootLayout;
    this.truthOrDareSeatSelectView = truthOrDareSeatSelectView;
    this.use = use;
    this.webViewBack = webViewBack;
    this.webViewContainer = webViewContainer;
    this.webViewTitle = webViewTitle;
  }

  /**
   * The ConstraintLayout return type holds because bind casts the root to that type before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_room_mode and binds it. When attachToParent is true the parent must be
   * non-null because parent.addView is called on it; passing null with true throws a
   * NullPointerException there.
   */
  @NonNull
  public static DialogRoomModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters for the
    // root. The root is added to the parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_room_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root whose own type is ConstraintLayout and whose descendants carry all sixteen ids will
   * bind. Any other root type fails the casts below with ClassCastException.
   */
  @NonNull
  public static DialogRoomModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup a single exit. A break skips the constructor
    // and falls through to the error with id still holding the id that was not found. For example,
    // if modeRule is absent, the six lookups before it succeed, id is left at R.id.modeRule, the
    // later views are never searched, and the message names modeRule.
    missingId: {
      id = R.id.countDown;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent. Because the lookups run in this order, only the first missing view
      // is reported when several are missing.
      AppCompatTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.groupMain;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.groupRule;
      Group groupRule = ViewBindings.findChildViewById(rootView, id);
      if (groupRule == null) {
        break missingId;
      }

      id = R.id.modeName;
      AppCompatTextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.modePreview;
      AppCompatImageView modePreview = ViewBindings.findChildViewById(rootView, id);
      if (modePreview == null) {
        break missingId;
      }

      id = R.id.modePreviewAnim;
      AnimView modePreviewAnim = ViewBindings.findChildViewById(rootView, id);
      if (modePreviewAnim == null) {
        break missingId;
      }

      id = R.id.modeRule;
      AppCompatImageView modeRule = ViewBindings.findChildViewById(rootView, id);
      if (modeRule == null) {
        break missingId;
      }

      id = R.id.purchase;
      AppCompatTextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.recyclerViewMicSeat;
      RecyclerView recyclerViewMicSeat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMicSeat == null) {
        break missingId;
      }

      id = R.id.recyclerViewRoomMode;
      RecyclerView recyclerViewRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRoomMode == null) {
        break missingId;
      }

      id = R.id.roomModePurchaseView;
      RoomModePurchaseView roomModePurchaseView = ViewBindings.findChildViewById(rootView, id);
      if (roomModePurchaseView == null) {
        break missingId;
      }

      // rootLayout is taken to be the root itself rather than found by id, so it cannot fail the
      // missing-view check; this cast throws ClassCastException if the root is some other type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.truthOrDareSeatSelectView;
      RoomModeTruthOrDareSeatSelectView truthOrDareSeatSelectView = ViewBindings.findChildViewById(rootView, id);
      if (truthOrDareSeatSelectView == null) {
        break missingId;
      }

      id = R.id.use;
      AppCompatTextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.webViewBack;
      ImageView webViewBack = ViewBindings.findChildViewById(rootView, id);
      if (webViewBack == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewTitle;
      AppCompatTextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, with rootView and rootLayout passed
      // as the same object.
      return new DialogRoomModeBinding((ConstraintLayout) rootView, countDown, groupMain, groupRule,
          modeName, modePreview, modePreviewAnim, modeRule, purchase, recyclerViewMicSeat,
          recyclerViewRoomMode, roomModePurchaseView, rootLayout, truthOrDareSeatSelectView, use,
          webViewBack, webViewContainer, webViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // shows a name ending in id/webViewTitle, for example, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a checked exception, so callers are
    // not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
