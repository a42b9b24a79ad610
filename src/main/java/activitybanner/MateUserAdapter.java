/*
 * Binds a list of mate user records to list rows, filling in the avatar, an age badge styled by
 * gender, the country name and flag, the distance and a report button. Rows are recycled through a
 * holder stored in the view's tag, so each bind resets every styled field. Tapping report passes
 * the row's uid to the callback set through setOnReportListener, if there is one.
 */
package activitybanner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.mate.MateFragment;
import com.pelridor.selnerex.ui.reusable.view.CountryIconTextView;
import com.pelridor.selnerex.utils.CountryLookup;
import com.pelridor.xchat_core.bean.ClientCountryV2Item;
import com.pelridor.xchat_core.libcommon.utils.TextViewDrawableUtils;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ResizeMode;
import com.pelridor.xchat_framework.util.ScreenUtil2;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import java.util.List;

public class MateUserAdapter extends BaseAdapter {
    private Context context;
    private MateFragment.ReportCallback listener;
    private LayoutInflater inflater;
    private List<MateUserInfo> users;

    public MateUserAdapter(Context context, List<MateUserInfo> users) {
        this.context = context;
        // The list is held by reference, not copied, so changes to it show once the owner reports
        // that the data changed.
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The clicked view is not used, and with no listener set the tap does nothing.
     */
    private void onReportClick(MateUserInfo info, View view) {
        if (listener != null) {
            listener.onReport(info.getUid());
        }
    }

    public void setOnReportListener(MateFragment.ReportCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot rather than a user and shifts when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            // A null convertView means no row can be reused, so one is inflated and its child
            // views are looked up once and stored as the tag.
            if ( convertView == null ) {
                convertView = inflater.inflate(R.layout.mate_user_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.avatarView = convertView.findViewById(R.id.helloText);
                viewHolder.countryIconView = convertView.findViewById(R.id.iv_country);
                viewHolder.reportView = convertView.findViewById(R.id.report);
                viewHolder.birthView = convertView.findViewById(R.id.birth_text_view);
                viewHolder.countryView = convertView.findViewById(R.id.country_text_view);
                viewHolder.distanceView = convertView.findViewById(R.id.distance);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            MateUserInfo item = users.get(position);
            // The avatar is requested as a 58 dp square, converted to pixels, with fill resizing.
            ImageLoadUtils.loadImage(context, item.getAvatar(), ResizeMode.FILL.INSTANCE, ScreenUtil2.INSTANCE.getDp58Px(), ScreenUtil2.INSTANCE.getDp58Px(), viewHolder.avatarView);

            int genderIcon = R.drawable.mate_woman;
            // Gender 1 gets the man badge background and the male icon, and every other value,
            // including 0, gets the default woman styling. Both branches set the background, so a
            // recycled row never keeps the previous user's style.
            if (1 == item.getGender()) {
                viewHolder.birthView.setBackgroundResource(R.drawable.bg_mate_man_brith);
                genderIcon = R.drawable.mate_male;
            } else {
                viewHolder.birthView.setBackgroundResource(R.drawable.bg_mate_brith);
            }
            // Right-to-left layouts put the gender icon on the right side
            if (LanguageUtils.isRtl()) {
                viewHolder.birthView.setCompoundDrawables(null, null, TextViewDrawableUtils.getCompoundDrawables(context, genderIcon), null);
            } else {
                viewHolder.birthView.setCompoundDrawables(TextViewDrawableUtils.getCompoundDrawables(context, genderIcon), null, null, null);
            }
            viewHolder.birthView.setText(String.valueOf(item.getAge()));
            ClientCountryV2Item countryV2Item = CountryLookup.getCountryByCode(item.getRegion());
            // A region with no matching country clears the view, so a reused row shows no stale
            // flag.
            if (countryV2Item != null) {
                viewHolder.countryIconView.showNameAndIcon(countryV2Item.getNameOfI18N(), countryV2Item.getNationFlagStr());
            } else {
                viewHolder.countryIconView.clearContent();
            }
            // INVISIBLE rather than GONE keeps the distance slot's space, so rows have the same
            // layout with or without a distance.
            if (TextUtils.isEmpty(item.getDistance())) {
                viewHolder.distanceView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.distanceView.setVisibility(View.VISIBLE);
                viewHolder.distanceView.setText(item.getDistance());
            }

            // The listener is replaced on every bind so it captures this row's item, not the item
            // a recycled view showed before.
            viewHolder.reportView.setOnClickListener(v -> onReportClick(item, v));
        } catch (Exception e) {
            Log.e("CardAdapter", e.getLocalizedMessage());
            e.printStackTrace();
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView avatarView;
        CountryIconTextView countryIconView;
        TextView birthView;
        TextView countryView;
        TextView distanceView;
        ImageView reportView;
    }
}
