/*
 * Abstract holder for a RtlFlowLayout of tags with title and subtitle text views. The constructor
 * forwards the root and local field count to ViewDataBinding and stores the three views, which
 * subclasses supply, as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelridor.xchat_framework.widget.tag.RtlFlowLayout;

public abstract class TagFlowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RtlFlowLayout tagLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  protected TagFlowLayoutBinding(Object bindingComponent, @NonNull View root, int localFieldCount,
      @NonNull RtlFlowLayout tagLayout, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
    this.tagLayout = tagLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
