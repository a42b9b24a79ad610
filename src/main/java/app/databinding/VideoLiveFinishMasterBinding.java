/*
 * Holds references to thirteen child views of a ConstraintLayout: eleven AppCompatTextViews and
 * two Guidelines. bind looks up each child by id in a fixed order and builds the holder only when
 * all of them are found; otherwise it throws, naming the first missing id. inflate creates the
 * layout, attaches it only on request and always ends in bind, so a layout missing any view fails
 * as soon as it is inflated. Unlike the data binding classes above, nothing here tracks dirty
 * state or schedules rebinds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelridor.selnerex.R;

import androidx.viewbinding.ViewBindings;

public final class VideoLiveFinishMasterBinding {
  public final AppCompatTextView backView;
  
  public final Guideline backButtonGuideline;
  
  public final AppCompatTextView liveAudienceView;
  
  public final AppCompatTextView liveAudienceTextView;
  
  public final AppCompatTextView liveDurationView;
  
  public final AppCompatTextView liveDurationTextView;
  
  public final AppCompatTextView liveIncomeView;
  
  public final AppCompatTextView liveIncomeTextView;
  
  public final AppCompatTextView newFansView;
  
  public final AppCompatTextView newFansTextView;
  
  public final AppCompatTextView titleView;
  
  public final Guideline titleGuideline;
  
  public final AppCompatTextView titleStatisticsView;
  
  /**
   * The view passed to bind, exposed only through getRoot.
   */
  private final ConstraintLayout rootView;
  
  /**
   * Private, so instances come only from bind, which passes every view only after its lookup
   * returned non-null.
   */
  private VideoLiveFinishMasterBinding(ConstraintLayout rootView, AppCompatTextView backView, Guideline backButtonGuideline, AppCompatTextView liveAudienceView, AppCompatTextView liveAudienceTextView, AppCompatTextView liveDurationView, AppCompatTextView liveDurationTextView, AppCompatTextView liveIncomeView, AppCompatTextView liveIncomeTextView, AppCompatTextView newFansView, AppCompatTextView newFansTextView, AppCompatTextView titleView, Guideline titleGuideline, AppCompatTextView titleStatisticsView) {
    this.rootView = rootView;
    this.backView = backView;
    this.backButtonGuideline = backButtonGuideline;
    this.liveAudienceView = liveAudienceView;
    this.liveAudienceTextView = liveAudienceTextView;
    this.liveDurationView = liveDurationView;
    this.liveDurationTextView = liveDurationTextView;
    this.liveIncomeView = liveIncomeView;
    this.liveIncomeTextView = liveIncomeTextView;
    this.newFansView = newFansView;
    this.newFansTextView = newFansTextView;
    this.titleView = titleView;
    this.titleGuideline = titleGuideline;
    this.titleStatisticsView = titleStatisticsView;
  }
  
  /**
   * Each findChildViewById call searches the given view's children by id and runs only if the
   * previous lookup succeeded, so at most one missing view is ever reported.
   */
  public static VideoLiveFinishMasterBinding bind(View view) {
    // i holds the id of the view being looked up, for the error message
    int i = R.id.back;
    AppCompatTextView back = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
    if (back != null) {
      i = R.id.backButtonGuideline;
      Guideline backButtonGuideline = (Guideline)ViewBindings.findChildViewById(view, i);
      if (backButtonGuideline != null) {
        i = R.id.liveAudience;
        AppCompatTextView liveAudience = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
        if (liveAudience != null) {
          i = R.id.liveAudienceText;
          AppCompatTextView liveAudienceText = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
          if (liveAudienceText != null) {
            i = R.id.liveDuration;
            AppCompatTextView liveDuration = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
            if (liveDuration != null) {
              i = R.id.liveDurationText;
              AppCompatTextView liveDurationText = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
              if (liveDurationText != null) {
                i = R.id.liveIncome;
                AppCompatTextView liveIncome = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                if (liveIncome != null) {
                  i = R.id.liveIncomeText;
                  AppCompatTextView liveIncomeText = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                  if (liveIncomeText != null) {
                    i = R.id.newFans;
                    AppCompatTextView newFans = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                    if (newFans != null) {
                      i = R.id.newFansText;
                      AppCompatTextView newFansText = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                      if (newFansText != null) {
                        i = com.pelridor.selnerex.R.id.title;
                        AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                        if (title != null) {
                          i = R.id.titleGuideline;
                          Guideline titleGuideline = (Guideline)ViewBindings.findChildViewById(view, i);
                          if (titleGuideline != null) {
                            i = R.id.titleStatistics;
                            AppCompatTextView titleStatistics = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
                            // Reached only when all thirteen lookups are non-null; view is cast to
                            // ConstraintLayout, which throws ClassCastException if the root is
                            // another type.
                            if (titleStatistics != null)
                              return new VideoLiveFinishMasterBinding((ConstraintLayout)view, back, backButtonGuideline, liveAudience, liveAudienceText, liveDuration, liveDurationText, liveIncome, liveIncomeText, newFans, newFansText, title, titleGuideline, titleStatistics); 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached after the first null lookup; if liveDuration is absent, for example, i still holds
    // R.id.liveDuration and the message names that resource. getResourceName throws
    // Resources.NotFoundException if i has no resource name.
    String resourceName = view.getResources().getResourceName(i);
    StringBuilder message = new StringBuilder();
    message.append("Missing required view with ID: ");
    message.append(resourceName);
    // Throws instead of returning null, so callers never get a partly filled holder.
    throw new NullPointerException(message.toString());
  }
  
  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  public static VideoLiveFinishMasterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while still returning
    // the layout's own root; inflate with true would return parent, and bind would then search the
    // wrong view.
    View view = inflater.inflate(R.layout.fragment_video_live_finish_master, parent, false);
    if (attachToParent)
      parent.addView(view); 
    // bind can throw here if the inflated layout lacks any required view, even after the view was
    // added to parent.
    return bind(view);
  }
  
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
