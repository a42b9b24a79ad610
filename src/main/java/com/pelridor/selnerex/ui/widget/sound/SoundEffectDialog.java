/*
 * Shows the available sound effects in a bottom sheet as swipeable pages of eight-cell grids, with
 * one indicator dot per page. onCreate sets the layout, registers the dialog for core events and
 * loads the effects from the effect core. If the effect list is still empty, it shows a loading
 * toast and builds nothing; the IEffectCoreClient unzip event then reloads into the same views.
 * Tapping an effect passes it to the listener and closes the dialog, and dismissing clears the
 * listener.
 */
package com.pelridor.selnerex.ui.widget.sound;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.room.effect.EffectCoreImpl;
import com.pelridor.xchat_core.room.effect.EffectInfo;
import com.pelridor.xchat_core.room.effect.IEffectCore;
import com.pelridor.xchat_core.room.effect.IEffectCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreFactory;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectDialog extends BottomSheetDialog implements EffectGridAdapter.EffectClickListener {

    /**
     * Kept for inflating page layouts and creating indicator dots.
     */
    private Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private int indicatorWidth;
    private int indicatorMargin;

    /**
     * Cleared by dismiss, so each listener receives at most one selection.
     */
    private SoundEffectDialog.OnEffectSelectListener listener;

    public SoundEffectDialog(Context context) {
        super(context, R.style.SelnerexBottomSheetDialog);
        this.context = context;
    }

    /**
     * Registers the effect core implementation if needed so that getCore can resolve it. On an
     * empty or null list it returns before finding any views, so viewPager stays null until a
     * later call finds effects.
     */
    private void loadEffects(View parent) {
        if (!CoreFactory.isRegistered(IEffectCore.class)) {
            CoreFactory.register(IEffectCore.class, EffectCoreImpl.class);
        }
        List<EffectInfo> effectList = CoreManager.getCore(IEffectCore.class).getEffectInfos();
        if (effectList == null || effectList.size() == 0) {
            ToastUtils2.showToast(getContext().getResources().getString(R.string.loading));
            return;
        }

        viewPager = parent.findViewById(R.id.viewpager);
        indicatorLayout = parent.findViewById(R.id.ll_dynamic_face_dialog_indicator);

        // Each dot is a 6dp square with a 5dp gap, converted once to pixels here for the dot
        // layout params.
        indicatorWidth = ConvertUtils.dp2px(6.0F);
        indicatorMargin = ConvertUtils.dp2px(5.0F);
        setupPages(effectList);
    }

    /**
     * 分页
     */
    private List<List<EffectInfo>> paginateEffects(List<EffectInfo> faceList) {
        // A new page starts only when the last one is full and another effect arrives. For
        // example, 19 effects give pages of 8, 8 and 3, while 16 give exactly two full pages. An
        // empty input yields one empty page.
        final int pageSize = 8;
        List<List<EffectInfo>> pages = new ArrayList<>();
        pages.add(new ArrayList<EffectInfo>());
        for (EffectInfo face : faceList) {
            if (pages.get(pages.size() - 1).size() == pageSize) {
                pages.add(new ArrayList<EffectInfo>());
            }

            pages.get(pages.size() - 1).add(face);
        }
        return pages;
    }

    /**
     * 创建分页Adapter
     */
    private void setupPages(List<EffectInfo> gifts) {
        final List<View> pagerList = new ArrayList<>();
        GridView gv;
        List<EffectInfo> aPageOfGifts;
        EffectGridAdapter mGiftGvAdapter;
        List<List<EffectInfo>> paginatedGifts = paginateEffects(gifts);
        int pageSize = paginatedGifts.size();
        for (int i = 0; i < pageSize; i++) {
            // Passing viewPager as parent with attachToRoot false sizes the page for the pager,
            // while the adapter adds it later in instantiateItem.
            View pageView = LayoutInflater.from(context).inflate(R.layout.layout_effect_grid_view, viewPager, false);
            gv = pageView.findViewById(R.id.gift_purchase_menu_rtl_view_pager);
            aPageOfGifts = paginatedGifts.get(i);
            mGiftGvAdapter = new EffectGridAdapter(context, aPageOfGifts);
            mGiftGvAdapter.setClickListener(this);
            gv.setAdapter(mGiftGvAdapter);
            mGiftGvAdapter.notifyDataSetChanged();
            pagerList.add(pageView);
        }

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(pagerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Clears the dots from an earlier load so a reload after the unzip event does not append a
        // second set.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageSize; i++) {
            View guideDot = new View(context);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorWidth);
            // The first dot has no margin. Later dots get the gap on the side facing the previous
            // dot, which is the right side in RTL layouts.
            if (i != 0) {
                if (LanguageUtils.isRtl()) {
                    params.rightMargin = indicatorMargin;
                } else {
                    params.leftMargin = indicatorMargin;
                }
            }
            guideDot.setLayoutParams(params);
            guideDot.setBackgroundResource(R.drawable.bg_dynamic_face_dialog_selector);
            indicatorLayout.addView(guideDot);
        }
        highlightChild(indicatorLayout, 0);
        viewPager.setCurrentItem(0);
        // Keeps the selected dot in step with swipes; page 0 was already highlighted above.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                highlightChild(indicatorLayout, position);
            }
        });
    }

    /**
     * Marks only the matching child as selected, so the dot selector drawable shows one active
     * dot. An out-of-range index deselects them all.
     */
    private void highlightChild(final ViewGroup viewGroup, final int childIndexToSelect) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = viewGroup.getChildAt(i);
            child.setSelected(i == childIndexToSelect);
        }
    }

    public void setListener(SoundEffectDialog.OnEffectSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener = null;
        }
        super.dismiss();
    }

    @Override
    public void onEffectClick(EffectInfo effectInfo) {
        if (null != effectInfo && null != listener) {
            listener.onEffectSelected(effectInfo);
            dismiss();
        }
    }

    public interface OnEffectSelectListener {
        void onEffectSelected(EffectInfo face);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_bottom_effect);
        // Registering before loadEffects lets the unzip event reach this dialog if the effects
        // were not ready yet.
        CoreManager.register(this);
        loadEffects(findViewById(R.id.rl_dynamic_effect_dialog_root));
        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Stretches the dialog window to the full screen width and height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pairs with the register in onCreate so core events stop arriving once the dialog leaves
        // the window.
        CoreManager.unregister(this);
        super.onDetachedFromWindow();

    }

    @CoreEvent(coreClientClass = IEffectCoreClient.class)
    public void onUnzipEffectSuccess() {
        SoundEffectDialog.this.loadEffects(findViewById(R.id.rl_dynamic_effect_dialog_root));
    }

    /**
     * Holds every page view, built up front. Each page view serves as its own key, so
     * isViewFromObject is an identity check and destroyItem just detaches the view.
     */
    public static class MyViewPagerAdapter extends PagerAdapter {

        private List<View> pagerList;

        MyViewPagerAdapter(List<View> pagerList) {
            this.pagerList = pagerList;
        }

        @Override
        public int getCount() {
            return pagerList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pagerList.get(position));
            return pagerList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }
}
