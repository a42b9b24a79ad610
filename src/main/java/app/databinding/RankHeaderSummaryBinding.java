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

/**
 * Typed view holder for view_rank_list_header_user_summary_info. Subclasses fill it from the
 * inflated layout.
 */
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
     * Subclasses must pass views in this parameter order. i is the count of observed local fields
     * handed on to ViewDataBinding.
     */
    protected RankHeaderSummaryBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, CountryIconTextView countryIconTextView, VipExclusiveTextView vipExclusiveTextView, UserGenderViewV2 userGenderViewV2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.avatarImage = appCompatImageView;
        this.countryIcon = countryIconTextView;
        this.vipText = vipExclusiveTextView;
        this.genderView = userGenderViewV2;
        this.summaryContainer = linearLayoutCompat;
        this.nameText = appCompatTextView;
    }

    @NonNull
    public static RankHeaderSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the process-wide default binding component. z decides whether the root is attached
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RankHeaderSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RankHeaderSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_rank_list_header_user_summary_info, viewGroup, z, obj);
    }
}
