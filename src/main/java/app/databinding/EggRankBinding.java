/*
 * Wraps a ranking layout whose ConstraintLayout root holds a divider image, a radio group with
 * three radio buttons and a RecyclerView. bind looks up each child by id in a fixed order and
 * builds the object only once all six are found. The first missing view ends the search and is
 * reported by its resource name. The fields are final and point at views of the bound tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelridor.selnerex.R;

public final class EggRankBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and kept privately.
     */
    private final ConstraintLayout rootView;
    public final ImageView dividerImage;
    public final RadioButton rankAllButton;
    public final RadioButton rankDayButton;
    public final RadioButton rankWeekButton;
    public final RadioGroup rankGroup;
    public final RecyclerView rankList;

    private EggRankBinding(ConstraintLayout rootView, ImageView dividerImage, RadioButton rankAllButton, RadioButton rankDayButton, RadioButton rankWeekButton, RadioGroup rankGroup, RecyclerView rankList) {
        this.rootView = rootView;
        this.dividerImage = dividerImage;
        this.rankAllButton = rankAllButton;
        this.rankDayButton = rankDayButton;
        this.rankWeekButton = rankWeekButton;
        this.rankGroup = rankGroup;
        this.rankList = rankList;
    }

    @NonNull
    public static EggRankBinding bind(@NonNull View view) {
        // id always holds the id being searched, so after a failed lookup it names the view that
        // was not found.
        int id = R.id.iv_divider;

        ImageView dividerImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_divider);


        // Each check nests the next lookup. For example, if rb_tab_day is absent, id stays
        // rb_tab_day and the week, group and list lookups never run.
        if (dividerImage != null) {


            id = R.id.rb_tab_all;
            RadioButton rankAllButton = (RadioButton)ViewBindings.findChildViewById(view, R.id.rb_tab_all);


            if (rankAllButton != null) {


                id = R.id.rb_tab_day;
                RadioButton rankDayButton = (RadioButton)ViewBindings.findChildViewById(view, R.id.rb_tab_day);


                if (rankDayButton != null) {


                    id = R.id.rb_tab_week;
                    RadioButton rankWeekButton = (RadioButton)ViewBindings.findChildViewById(view, R.id.rb_tab_week);


                    if (rankWeekButton != null) {


                        id = R.id.rg_rank;
                        RadioGroup rankGroup = (RadioGroup)ViewBindings.findChildViewById(view, R.id.rg_rank);


                        if (rankGroup != null) {


                            id = R.id.rv_egg_rank;
                            RecyclerView rankList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_egg_rank);


                            if (rankList != null) {


                                // The root cast throws ClassCastException if the view passed in is
                                // not a ConstraintLayout.
                                return new EggRankBinding((ConstraintLayout)view, dividerImage, rankAllButton, rankDayButton, rankWeekButton, rankGroup, rankList);

                            }

                        }

                    }

                }

            }

        }

        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is unknown.
        String missingId = view.getResources().getResourceName(id);

        // Throws instead of returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
