/*
 * Holds typed references to the views of the fragment_prepare_room layout, so callers need no
 * lookups of their own. inflate creates the view tree and passes it to bind, which looks up each
 * required view in a fixed order. bind either builds the binding or throws, naming the first ID it
 * could not find. The fields never change after construction, and the root ConstraintLayout is
 * stored twice: as rootView for getRoot and as the public rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.view.VideoRoomSeatLayout;
import com.pelridor.selnerex.ui.widget.IconView;
import com.pelridor.selnerex.ui.widget.UnderLineTextView;

public final class FragmentPrepareRoomBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout.
   */
  private final ConstraintLayout rootView;

  public final UnderLineTextView agreement;

  public final AppCompatTextView agreementTips;

  public final View clickLayer;

  public final AppCompatImageView close;

  public final AppCompatImageView cover;

  public final AppCompatEditText editText;

  public final AppCompatTextView editTextNumber;

  public final View editTextUnderline;

  public final LinearLayout gifCoverGuideView;

  public final Guideline guidelineStartLive;

  public final Guideline guidelineTitleLayout;

  public final IconView iconBeauty;

  public final IconView iconConnectMic;

  public final IconView iconFlip;

  public final View liveBackground;

  /**
   * Not looked up by ID: bind assigns the root view itself here.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView startLive;

  public final AppCompatTextView tabAudio;

  public final View tabAudioIcon;

  public final AppCompatTextView tabVideo;

  public final View tabVideoIcon;

  public final View titleBackground;

  public final AppCompatTextView videoMode1;

  public final AppCompatTextView videoMode4;

  public final AppCompatTextView videoMode6;

  public final AppCompatTextView videoMode9;

  public final VideoRoomSeatLayout videoSeatLayout;

  /**
   * Only bind calls this, after every view has been found, so no argument is null; the constructor
   * just stores them.
   */
  private FragmentPrepareRoomBinding(ConstraintLayout root,
      UnderLineTextView agreement, AppCompatTextView agreementTips,
      View clickLayer, AppCompatImageView close, AppCompatImageView cover,
      AppCompatEditText editText, AppCompatTextView editTextNumber,
      View editTextUnderline, LinearLayout gifCoverGuideView,
      Guideline guidelineStartLive, Guideline guidelineTitleLayout,
      IconView iconBeauty, IconView iconConnectMic, IconView iconFlip,
      View liveBackground, ConstraintLayout rootLayout,
      AppCompatTextView startLive, AppCompatTextView tabAudio,
      View tabAudioIcon, AppCompatTextView tabVideo, View tabVideoIcon,
      View titleBackground, AppCompatTextView videoMode1,
      AppCompatTextView videoMode4, AppCompatTextView videoMode6,
      AppCompatTextView videoMode9, VideoRoomSeatLayout videoSeatLayout) {
    this.rootView = root;
    this.agreement = agreement;
    this.agreementTips = agreementTips;
    this.clickLayer = clickLayer;
    this.close = close;
    this.cover = cover;
    this.editText = editText;
    this.editTextNumber = editTextNumber;
    this.editTextUnderline = editTextUnderline;
    this.gifCoverGuideView = gifCoverGuideView;
    this.guidelineStartLive = guidelineStartLive;
    this.guidelineTitleLayout = guidelineTitleLayout;
    this.iconBeauty = iconBeauty;
    this.iconConnectMic = iconConnectMic;
    this.iconFlip = iconFlip;
    this.liveBackground = liveBackground;
    this.rootLayout = rootLayout;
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

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPrepareRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters without adding the view. The view is added by hand only when asked, and with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_prepare_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the new root, so a layout missing any required view fails here
    // rather than at first use.
    return bind(root);
  }

  public static FragmentPrepareRoomBinding bind(View rootView) {
    // Holds the ID being looked up. When the labeled block is left early, it still names the view
    // that was not found.
    int id;
    missingId: {
      id = com.pelridor.selnerex.R.id.agreement;
      // findChildViewById searches below the children of rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup. The result is not type-checked, so a view
      // of another class under this ID throws ClassCastException at this assignment.
      UnderLineTextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        // Leaving the block skips every later lookup and falls through to the throw at the end.
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.agreementTips;
      AppCompatTextView agreementTips = ViewBindings.findChildViewById(rootView, id);
      if (agreementTips == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.clickLayer;
      View clickLayer = ViewBindings.findChildViewById(rootView, id);
      if (clickLayer == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.editTextNumber;
      AppCompatTextView editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.editTextUnderline;
      View editTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnderline == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.gifCoverGuideView;
      LinearLayout gifCoverGuideView = ViewBindings.findChildViewById(rootView, id);
      if (gifCoverGuideView == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.guidelineStartLive;
      Guideline guidelineStartLive = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartLive == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.guidelineTitleLayout;
      Guideline guidelineTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleLayout == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iconBeauty;
      IconView iconBeauty = ViewBindings.findChildViewById(rootView, id);
      if (iconBeauty == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iconConnectMic;
      IconView iconConnectMic = ViewBindings.findChildViewById(rootView, id);
      if (iconConnectMic == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.iconFlip;
      IconView iconFlip = ViewBindings.findChildViewById(rootView, id);
      if (iconFlip == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.liveBackground;
      View liveBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveBackground == null) {
        break missingId;
      }

      // The root is not searched for. Its ConstraintLayout cast happens here, so a root of another
      // type throws ClassCastException before startLive is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.pelridor.selnerex.R.id.startLive;
      AppCompatTextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tabAudio;
      AppCompatTextView tabAudio = ViewBindings.findChildViewById(rootView, id);
      if (tabAudio == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tabAudioIcon;
      View tabAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabAudioIcon == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tabVideo;
      AppCompatTextView tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.tabVideoIcon;
      View tabVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoIcon == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.titleBackground;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.videoMode1;
      AppCompatTextView videoMode1 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode1 == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.videoMode4;
      AppCompatTextView videoMode4 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode4 == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.videoMode6;
      AppCompatTextView videoMode6 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode6 == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.videoMode9;
      AppCompatTextView videoMode9 = ViewBindings.findChildViewById(rootView, id);
      if (videoMode9 == null) {
        break missingId;
      }

      id = com.pelridor.selnerex.R.id.videoSeatLayout;
      VideoRoomSeatLayout videoSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSeatLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. rootView is passed twice, as root and as
      // rootLayout, and the argument order must match the constructor's parameter list.
      return new FragmentPrepareRoomBinding((ConstraintLayout) rootView, agreement, agreementTips,
          clickLayer, close, cover, editText, editTextNumber, editTextUnderline, gifCoverGuideView,
          guidelineStartLive, guidelineTitleLayout, iconBeauty, iconConnectMic, iconFlip,
          liveBackground, rootLayout, startLive, tabAudio, tabAudioIcon, tabVideo, tabVideoIcon,
          titleBackground, videoMode1, videoMode4, videoMode6, videoMode9, videoSeatLayout);
    }
    // getResourceName turns the stored ID into its full package:type/entry name, such as
    // ...:id/startLive, so the message shows which layout entry is absent. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a layout that does not match this class fails when inflate or bind is
    // called, with the missing view named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
