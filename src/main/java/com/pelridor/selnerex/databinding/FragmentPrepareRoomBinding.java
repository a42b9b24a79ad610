/*
 * Wraps an inflated prepare-room layout, a ConstraintLayout root plus twenty-five child views
 * found by ID, in one object whose public final fields hand the views straight to callers. inflate
 * builds the view tree from the layout resource and passes it to bind. bind looks up each child in
 * a fixed order and calls the private constructor to store them only once every one is found. The
 * first failed lookup ends the search and becomes a NullPointerException naming that ID, so a
 * binding never exists with a view missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.MultiVideoGuideView;
import com.pelridor.selnerex.ui.homepartyroom.view.VideoRoomSeatLayout;
import com.pelridor.selnerex.ui.widget.IconView;
import com.pelridor.selnerex.ui.widget.UnderLineTextView;

public final class FragmentPrepareRoomBinding implements ViewBinding {

  /**
   * Returned by getRoot. It is the same object as contentLayout, because bind passes the one cast
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final UnderLineTextView agreement;

  @NonNull
  public final AppCompatTextView agreementTips;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView editTextNumber;

  @NonNull
  public final View editTextUnderline;

  /**
   * Guidelines are invisible positioning helpers inside a ConstraintLayout. They are still
   * required here, so a layout without them fails bind like any other missing view.
   */
  @NonNull
  public final Guideline guidelineStartLive;

  @NonNull
  public final Guideline guidelineTitleLayout;

  @NonNull
  public final IconView iconBeauty;

  @NonNull
  public final IconView iconConnectMic;

  @NonNull
  public final IconView iconFlip;

  @NonNull
  public final View liveBackground;

  @NonNull
  public final MultiVideoGuideView multiVideoGuideView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot()
   * always give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView startLive;

  @NonNull
  public final AppCompatTextView tabAudio;

  @NonNull
  public final View tabAudioIcon;

  @NonNull
  public final AppCompatTextView tabVideo;

  @NonNull
  public final View tabVideoIcon;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final AppCompatTextView videoMode1;

  @NonNull
  public final AppCompatTextView videoMode4;

  @NonNull
  public final AppCompatTextView videoMode6;

  @NonNull
  public final AppCompatTextView videoMode9;

  @NonNull
  public final VideoRoomSeatLayout videoSeatLayout;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument against null. It only stores references and does no further work.
   */
  private FragmentPrepareRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnderLineTextView agreement, @NonNull AppCompatTextView agreementTips,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView cover,
      @NonNull androidx.appcompat.widget.AppCompatEditText editText,
      @NonNull AppCompatTextView editTextNumber, @NonNull View editTextUnderline,
      @NonNull Guideline guidelineStartLive, @NonNull Guideline guidelineTitleLayout,
      @NonNull IconView iconBeauty, @NonNull IconView iconConnectMic, @NonNull IconView iconFlip,
      @NonNull View liveBackground, @NonNull MultiVideoGuideView multiVideoGuideView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView startLive,
      @NonNull AppCompatTextView tabAudio, @NonNull View tabAudioIcon,
      @NonNull AppCompatTextView tabVideo, @NonNull View tabVideoIcon,
      @NonNull View titleBackground, @NonNull AppCompatTextView videoMode1,
      @NonNull AppCompatTextView videoMode4, @NonNull AppCompatTextView videoMode6,
      @NonNull AppCompatTextView videoMode9, @NonNull VideoRoomSeatLayout videoSeatLayout) {
    this.rootLayout = rootView;
    this.agreement = agreement;
    this.agreementTips = agreementTips;
    this.close = close;
    this.cover = cover;
    this.editText = editText;
    this.editTextNumber = editTextNumber;
    this.editTextUnderline = editTextUnderline;
    this.guidelineStartLive = guidelineStartLive;
    this.guidelineTitleLayout = guidelineTitleLayout;
    this.iconBeauty = iconBeauty;
    this.iconConnectMic = iconConnectMic;
    this.iconFlip = iconFlip;
    this.liveBackground = liveBackground;
    this.multiVideoGuideView = multiVideoGuideView;
    this.contentLayout = contentLayout;
    this.startLive = startLive;
    this.tabAudio = tabAudio;
    this.tabAudioIcon = tabAudioIcon;
    this.tabVideo = tabVideo;
    this.tabVideoIcon = tabVideoIcon;
    this.titleBackground = titleBackground;
    this.videoMode1 = videoMode1;
    this.videoMode4 = videoMode4;
    this.videoMode6 = videoMode6;
    this.videoMode9 = videoMode9;
    this.videoSeatLayout = videoSeatLayout;
  }

  /**
   * Returns the view that bind received as rootView, the top of the wrapped tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and lets parent only supply layout parameters, then attaches by hand when
   * asked. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentPrepareRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the inflated layout's own top
    // view rather than parent, which is the view bind needs to search its children.
    View root = inflater.inflate(R.layout.fragment_prepare_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID before searching so that, on a miss, the code after the labelled block
   * can name exactly that view, and lookups stop at the first miss. For example, if agreement,
   * agreementTips and close are found but cover is not, id holds R.id.cover, the remaining
   * twenty-one views are never searched, and the exception names cover.
   */
  @NonNull
  public static FragmentPrepareRoomBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break jumps past the return to the error code below, and the block can
    // only be left normally through its final return.
    missingId: {
      id = R.id.agreement;
      // findChildViewById returns null instead of throwing when no child has the ID. Its generic
      // return type puts the result into the declared view type without an explicit cast.
      UnderLineTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementTips;
      AppCompatTextView agreementTips = ViewBindings.findChildViewById(rootView, id);
      if (agreementTips == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.editText;
      androidx.appcompat.widget.AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      AppCompatTextView editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.editTextUnderline;
      View editTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnderline == null) {
        break missingId;
      }

      id = R.id.guidelineStartLive;
      Guideline guidelineStartLive = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartLive == null) {
        break missingId;
      }

      id = R.id.guidelineTitleLayout;
      Guideline guidelineTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleLayout == null) {
        break missingId;
      }

      id = R.id.iconBeauty;
      IconView iconBeauty = ViewBindings.findChildViewById(rootView, id);
      if (iconBeauty == null) {
        break missingId;
      }

      id = R.id.iconConnectMic;
      IconView iconConnectMic = ViewBindings.findChildViewById(rootView, id);
      if (iconConnectMic == null) {
        break missingId;
      }

      id = R.id.iconFlip;
      IconView iconFlip = ViewBindings.findChildViewById(rootView, id);
      if (iconFlip == null) {
        break missingId;
      }

      id = R.id.liveBackground;
      View liveBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveBackground == null) {
        break missingId;
      }

      id = R.id.multiVideoGuideView;
      MultiVideoGuideView multiVideoGuideView = ViewBindings.findChildViewById(rootView, id);
      if (multiVideoGuideView == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so it needs no lookup or null check. A root of
      // any other type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.startLive;
      AppCompatTextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.tabAudio;
      AppCompatTextView tabAudio = ViewBindings.findChildViewById(rootView, id);
      if (tabAudio == null) {
        break missingId;
      }

      id = R.id.tabAudioIcon;
      View tabAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabAudioIcon == null) {
        break missingId;
      }

      id = R.id.tabVideo;
      AppCompatTextView tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.tabVideoIcon;
      View tabVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoIcon == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.videoMode1;
      AppCompatTextView videoMode1 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode1 == null) {
        break missingId;
      }

      id = R.id.videoMode4;
      AppCompatTextView videoMode4 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode4 == null) {
        break missingId;
      }

      id = R.id.videoMode6;
      AppCompatTextView videoMode6 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode6 == null) {
        break missingId;
      }

      id = R.id.videoMode9;
      AppCompatTextView videoMode9 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode9 == null) {
        break missingId;
      }

      id = R.id.videoSeatLayout;
      VideoRoomSeatLayout videoSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSeatLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root is cast a second time for
      // rootLayout, so it gets the same object as contentLayout.
      return new FragmentPrepareRoomBinding((ConstraintLayout) rootView, agreement, agreementTips,
          close, cover, editText, editTextNumber, editTextUnderline, guidelineStartLive,
          guidelineTitleLayout, iconBeauty, iconConnectMic, iconFlip, liveBackground,
          multiVideoGuideView, contentLayout, startLive, tabAudio, tabAudioIcon, tabVideo,
          tabVideoIcon, titleBackground, videoMode1, videoMode4, videoMode6, videoMode9,
          videoSeatLayout);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
