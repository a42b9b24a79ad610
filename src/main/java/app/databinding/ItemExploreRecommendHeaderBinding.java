package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;

/**
 * Holds the views of item_explore_recommend_header, looked up by id from the root. Six child views
 * are required: the country view, three radio buttons, their group and the title.
 */
public final class ItemExploreRecommendHeaderBinding {
    private final ConstraintLayout rootView;

    public final CountryIconTextView countryIconView;

    public final AppCompatRadioButton allRadioButton;

    public final AppCompatRadioButton femaleRadioButton;

    public final AppCompatRadioButton maleRadioButton;

    public final RadioGroup sexRadioGroup;

    public final AppCompatTextView titleView;

    private ItemExploreRecommendHeaderBinding(ConstraintLayout rootView,
                                              CountryIconTextView countryIconView,
                                              AppCompatRadioButton allRadioButton,
                                              AppCompatRadioButton femaleRadioButton,
                                              AppCompatRadioButton maleRadioButton,
                                              RadioGroup sexRadioGroup, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.countryIconView = countryIconView;
        this.allRadioButton = allRadioButton;
        this.femaleRadioButton = femaleRadioButton;
        this.maleRadioButton = maleRadioButton;
        this.sexRadioGroup = sexRadioGroup;
        this.titleView = titleView;
    }

    /**
     * Binds the given {@code View}, inflated via
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, to a new instance of
     * {@link ItemExploreRecommendHeaderBinding}.
     *
     * @param view The view that was inflated.
     * @return An instance of the generated {@link ItemExploreRecommendHeaderBinding}
     * for the given {@code View}.
     * @throws NullPointerException If any required {@code View}s are found to be missing.
     */
    public static ItemExploreRecommendHeaderBinding bind(View view) {
        // Holds the id of the lookup in progress, so the exception below can name it.
        int id;
        missingId:
        {
            // Lookups run in a fixed order. When several views are missing, the error names the
            // earliest, e.g. countryIconTextView before radioGroupAll.
            id = R.id.countryIconTextView;
            CountryIconTextView countryIconView = ViewBindings.findChildViewById(view, id);
            if (countryIconView != null) {
                id = R.id.radioGroupAll;
                AppCompatRadioButton allRadioButton = ViewBindings.findChildViewById(view, id);
                if (allRadioButton != null) {
                    id = R.id.radioGroupFemale;
                    AppCompatRadioButton femaleRadioButton = ViewBindings.findChildViewById(view, id);
                    if (femaleRadioButton != null) {
                        id = R.id.radioGroupMale;
                        AppCompatRadioButton maleRadioButton = ViewBindings.findChildViewById(view, id);
                        if (maleRadioButton != null) {
                            id = R.id.sexRadioGroup;
                            RadioGroup sexRadioGroup = ViewBindings.findChildViewById(view, id);
                            if (sexRadioGroup != null) {
                                id = com.pelridor.selnerex.R.id.title;
                                AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    // Assumes the root is a ConstraintLayout. Any other root type
                                    // throws ClassCastException instead of the
                                    // NullPointerException below.
                                    return new ItemExploreRecommendHeaderBinding((ConstraintLayout) view,
                                            countryIconView, allRadioButton, femaleRadioButton, maleRadioButton,
                                            sexRadioGroup, titleView);
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when one of the six lookups returned null.
            break missingId;
        }
        // Converts the failed id to its resource name so the message identifies the view. An id
        // that is not a resource makes getResourceName throw instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflate and bind a new instance of {@link ItemExploreRecommendHeaderBinding}
     * as if it were inflated with {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
     *
     * @param inflater   The {@link LayoutInflater} to use to inflate the view.
     * @param parent     Optional {@link ViewGroup} to attach the new view as a child.
     * @param attachToParent Whether the inflated view should be attached when inflated.
     * @return The newly-instantiated {@link ItemExploreRecommendHeaderBinding}.
     */
    public static ItemExploreRecommendHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflated with attachToRoot false so this call returns the new view and not the parent.
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_explore_recommend_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root of the inflated layout. This is the view to place into a container or return from
     * an adapter.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
