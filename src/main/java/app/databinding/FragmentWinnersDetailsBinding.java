/*
 * Holds nine views of the fragment_winners_details layout as final fields: ranking heads, name
 * texts, scrolling notices, titles and a ranking list. Callers choose the parent and whether to
 * attach through the three-argument inflate, which adds the default binding component. The
 * four-argument overload inflates the layout against that parent and casts the library's result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.res.widget.IDTextView;
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadView;
import com.pelridor.selnerex.ui.widget.AutoScrollTextView;

public abstract class FragmentWinnersDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView rankTitle;

  @NonNull
  public final ActiveRoomRankingHeadView firstRankingHead;

  @NonNull
  public final IDTextView firstName;

  @NonNull
  public final AutoScrollTextView firstNotice;

  @NonNull
  public final IDTextView secondName;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final AppCompatTextView thirdRankTitle;

  @NonNull
  public final ActiveRoomRankingHeadView thirdRankingHead;

  @NonNull
  public final AutoScrollTextView thirdNotice;

  /**
   * The arguments are stored in the order given; several share a type (two heads, two names, two
   * notices, two titles), so passing two of them swapped compiles but binds the wrong view to a
   * field.
   */
  protected FragmentWinnersDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView rankTitle,
      ActiveRoomRankingHeadView firstRankingHead, IDTextView firstName,
      AutoScrollTextView firstNotice, IDTextView secondName, RecyclerView rankList,
      AppCompatTextView thirdRankTitle, ActiveRoomRankingHeadView thirdRankingHead,
      AutoScrollTextView thirdNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTitle = rankTitle;
    this.firstRankingHead = firstRankingHead;
    this.firstName = firstName;
    this.firstNotice = firstNotice;
    this.secondName = secondName;
    this.rankList = rankList;
    this.thirdRankTitle = thirdRankTitle;
    this.thirdRankingHead = thirdRankingHead;
    this.thirdNotice = thirdNotice;
  }

  @NonNull
  public static FragmentWinnersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets that parent create the root's layout params
    // without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentWinnersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and attach flag go straight to the library inflate; if attachToRoot is true, the
    // inflated views are added to root as part of this call.
    return (FragmentWinnersDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_winners_details, root, attachToRoot, bindingComponent);
  }
}
