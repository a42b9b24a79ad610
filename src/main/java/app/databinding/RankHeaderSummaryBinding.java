/*
 * Abstract binding for a ranking-list header that shows one user's avatar, country icon, VIP text,
 * gender view and name, plus the container holding them. The three-argument inflate supplies the
 * default component to the deprecated four-argument form. That form inflates the
 * view_rank_list_header_user_summary_info layout via ViewDataBinding.inflateInternal and casts the
 * result to this type. All six view fields are final, so they stay fixed for the binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.ui.user.UserGenderViewV2;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public abstract class RankHeaderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final CountryIconTextView countryIcon;
    @NonNull
    public final VipExclusiveTextView vipText;
    @NonNull
    public final UserGenderViewV2 genderView;
    @NonNull
    public final LinearLayoutCompat summaryContainer;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Subclasses must pass views in this parameter order. localFieldCount is the count of observed local fields
     * handed on to ViewDataBinding.
     */
    protected RankHeaderSummaryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView avatarImage, CountryIconTextView countryIcon, VipExclusiveTextView vipText, UserGenderViewV2 genderView, LinearLayoutCompat summaryContainer, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.countryIcon = countryIcon;
        this.vipText = vipText;
        this.genderView = genderView;
        this.summaryContainer = summaryContainer;
        this.nameText = nameText;
    }

    @NonNull
    public static RankHeaderSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the process-wide default binding component. attachToParent decides whether the root is attached
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankHeaderSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, viewGroup still supplies layout params for the root. With
        // true, the returned binding's root is already a child of viewGroup.
        return (RankHeaderSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_rank_list_header_user_summary_info, viewGroup, attachToParent, component);
    }
}
