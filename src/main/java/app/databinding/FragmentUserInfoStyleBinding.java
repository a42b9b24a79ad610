/*
 * Gives typed access to the views of the fragment_user_info_style layout: three lists, six text
 * views, two linear containers, two dividers, a ConstraintLayout and a NestedScrollView. A
 * subclass passes them by position to the protected constructor, which stores each in a public
 * final field. Callers get an instance from inflate, which uses the default binding component and
 * inflates without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.selnerex.R;

public abstract class FragmentUserInfoStyleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView topRecyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final LinearLayoutCompat firstLayout;

    @NonNull
    public final LinearLayoutCompat secondLayout;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView fourthTextView;

    @NonNull
    public final AppCompatTextView fifthTextView;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final AppCompatTextView sixthTextView;

    @NonNull
    public final NestedScrollView scrollView;


    /**
     * Arguments are stored by position, and many share a type: three RecyclerViews, six
     * AppCompatTextViews, two LinearLayoutCompats and two Views. A subclass that swaps two
     * same-typed arguments compiles but fills the wrong fields. The argument named
     * firstConstraintLayout is stored as constraintRoot.
     */
    protected FragmentUserInfoStyleBinding(@NonNull final Object bindingComponent,
                                           @NonNull final View root,
                                           final int localFieldCount,
                                           @NonNull final RecyclerView topRecyclerView,
                                           @NonNull final AppCompatTextView titleText,
                                           @NonNull final RecyclerView listRecyclerView,
                                           @NonNull final LinearLayoutCompat firstLayout,
                                           @NonNull final LinearLayoutCompat secondLayout,
                                           @NonNull final AppCompatTextView firstTextView,
                                           @NonNull final AppCompatTextView secondTextView,
                                           @NonNull final AppCompatTextView thirdTextView,
                                           @NonNull final RecyclerView thirdRecyclerView,
                                           @NonNull final View firstDivider,
                                           @NonNull final View secondDivider,
                                           @NonNull final AppCompatTextView fourthTextView,
                                           @NonNull final AppCompatTextView fifthTextView,
                                           @NonNull final ConstraintLayout firstConstraintLayout,
                                           @NonNull final AppCompatTextView sixthTextView,
                                           @NonNull final NestedScrollView scrollView) {
        // The base class sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount
        );
        this.topRecyclerView = topRecyclerView;
        this.titleText = titleText;
        this.listRecyclerView = listRecyclerView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.constraintRoot = firstConstraintLayout;
        this.sixthTextView = sixthTextView;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentUserInfoStyleBinding inflate(@NonNull final LayoutInflater inflater) {
        // The default component may be null if none was ever set on DataBindingUtil.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserInfoStyleBinding inflateInternal(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Null parent and attachToRoot false: the tree is returned detached, and the root
        // element's layout attributes are ignored until the caller adds it with its own
        // parameters.
        return inflateInternal(inflater, R.layout.fragment_user_info_style, null, false, component);
    }


}
