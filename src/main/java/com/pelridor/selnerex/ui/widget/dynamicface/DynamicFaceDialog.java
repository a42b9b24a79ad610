/*
 * Bottom-sheet picker for animated faces, with a tab row switching between the ordinary and the
 * noble face sets. initView fetches faces from the face core, drops hidden ones and hands them to
 * showFaces, which splits them into pages of 15 shown in a ViewPager with one indicator dot per
 * page. The dialog registers itself as a core client in onCreate and unregisters on detach, so a
 * face-unpack event rebuilds the view while it is open. Tapping a face sends it through the face
 * core and closes the dialog.
 */
package com.pelridor.selnerex.ui.widget.dynamicface;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.widget.adapter.FaceSortAdapter;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_core.room.face.IFaceCoreClient;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;
import com.pelridor.xchat_framework.util.util.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * <p> 动态表情对话框 </p>
 */
public class DynamicFaceDialog extends BottomSheetDialog implements FaceGridAdapter.FaceSelectListener {


    /**
     * Fixed at construction and passed to every FaceGridAdapter, whichever tab is open.
     */
    private boolean isNobleFace = false;
    private Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    @Nullable
    private List<FaceInfo> allFaces;
    @Nullable
    private List<FaceInfo> nobleFaces;
    private FaceSortAdapter faceSortAdapter;
    /**
     * Indicator dot edge length in pixels, set in initView from 6 dp.
     */
    private int faceCellSize;
    private int faceMargin;
    /**
     * Tab index whose faces are on screen; the click listener uses it to skip reloading the same
     * tab.
     */
    private int currentTab;

    public DynamicFaceDialog(Context context, boolean isNobleFace) {
        super(context, R.style.SelnerexBottomSheetDialog);
        this.isNobleFace = isNobleFace;
        this.context = context;
    }

    /**
     * Orders faces with a getResultCount() of 0 or less first, then those above 0, each group
     * keeping its input order, and cuts them into pages of 15. For 20 faces with 3 positive
     * counts, page one holds 15 of the 17 others and page two holds the last 2 followed by the 3
     * positive ones. With no faces the result is one empty page, so the pager always gets at least
     * one page.
     */
    private List<List<FaceInfo>> buildPages(@Nullable List<FaceInfo> faces) {
        List<List<FaceInfo>> temps = new ArrayList<>();
        temps.add(new ArrayList<FaceInfo>());
        temps.add(new ArrayList<FaceInfo>());
        List<List<FaceInfo>> faceInfoList = new ArrayList<>();
        if (ListUtils.isNotEmpty(faces)) {
            for (FaceInfo faceInfo : faces) {
                if (faceInfo.getResultCount() > 0) {
                    temps.get(1).add(faceInfo);
                } else {
                    temps.get(0).add(faceInfo);
                }
            }
        }
        faceInfoList.add(new ArrayList<FaceInfo>());
        int count = ListUtils.isNotEmpty(faces) ? faces.size() : 0;
        // Each pass moves exactly one face, since the two buckets together hold count items, so
        // every face is placed once.
        for (int i = 0; i < count; i++) {
            // A new page opens only when the last one is full, so only the final page can hold
            // fewer than 15.
            if (faceInfoList.get(faceInfoList.size() - 1).size() == 15) {
                faceInfoList.add(new ArrayList<FaceInfo>());
            }
            if (temps.get(0).size() > 0) {
                faceInfoList.get(faceInfoList.size() - 1).add(temps.get(0).remove(0));
            } else if (temps.get(1).size() > 0) {
                faceInfoList.get(faceInfoList.size() - 1).add(temps.get(1).remove(0));
            }
        }
        return faceInfoList;
    }

    /**
     * Rebuilds the pager and indicator from scratch on every call, so switching tabs replaces all
     * pages and dots.
     */
    private void showFaces(@Nullable List<FaceInfo> list) {
        List<View> viewPagerList = new ArrayList<>();
        List<List<FaceInfo>> pages = buildPages(list);
        int size = pages.size();
        // One inflated grid per page, each with its own adapter reporting taps back to this
        // dialog.
        for (int i = 0; i < size; i++) {
            View gridView = LayoutInflater.from(context).inflate(R.layout.layout_face_grid_view,
                    viewPager, false);
            GridView gridViewPage = gridView.findViewById(R.id.gift_purchase_menu_rtl_view_pager);
            FaceGridAdapter mFaceAdapter = new FaceGridAdapter(context, isNobleFace, pages.get(i));
            mFaceAdapter.setFaceSelectListener(this);
            gridViewPage.setAdapter(mFaceAdapter);
            mFaceAdapter.notifyDataSetChanged();
            viewPagerList.add(gridView);
        }
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
        viewPager.setAdapter(myViewPagerAdapter);
        myViewPagerAdapter.notifyDataSetChanged();
        // Old dots are removed first so the count matches the new number of pages.
        indicatorLayout.removeAllViews();

        for (int i = 0; i < size; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(faceCellSize, faceCellSize);
            // The first dot has no margin; each later one is spaced on the side facing the
            // previous dot, which is the right side in right-to-left layouts.
            if (i != 0) {
                if (LanguageUtils.isRtl()) {
                    params.rightMargin = faceMargin;
                } else {
                    params.leftMargin = faceMargin;
                }
            }
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.bg_dynamic_face_dialog_selector);
            indicatorLayout.addView(view);
        }
        // The view starts on page 0 with the first dot selected; the listener below keeps the dot
        // in step as pages are swiped.
        updateIndicator(indicatorLayout, 0);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(indicatorLayout, position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_bottom_face);
        // Registering here is what routes the @CoreEvent callback below to this dialog.
        CoreManager.addClient(this);
        // Runs before the window is sized, so the content is built even if no window is available.
        initView(findViewById(R.id.rl_dynamic_face_dialog_root));
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the addClient in onCreate so the dialog stops receiving face events once
        // gone.
        CoreManager.removeClient(this);
    }

    /**
     * Fetches the face list again and rebuilds the tabs, pager and dots on the open dialog.
     */
    @CoreEvent(coreClientClass = IFaceCoreClient.class)
    public void onUnzipSuccess() {
        initView(findViewById(R.id.rl_dynamic_face_dialog_root));
    }

    /**
     * Works on the given list in place; for each hidden id, only the first face with that id is
     * removed.
     */
    private void removeHiddenFaces(List<FaceInfo> list) {
        List<Integer> hideFaces = AvRoomDataManager.get().getHideFace();
        if (hideFaces != null && hideFaces.size() > 0) {
            for (int i = 0; i < hideFaces.size(); i++) {
                Iterator<FaceInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    FaceInfo next = iterator.next();
                    if (hideFaces.get(i).intValue() == next.getId()) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * When the face core returns no faces, a toast is shown and no tab row, pager or dots are set
     * up.
     */
    private void initView(View view) {
        allFaces = CoreManager.getCore(IFaceCore.class).getFaceInfos(false);
        if (ListUtils.isListEmpty(allFaces)) {
            ToastUtils2.showToast(getContext().getResources().getString(R.string.prepare_face));
            return;
        }

        // 排除被隐藏的表情
        removeHiddenFaces(allFaces);

        // tab
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Tab titles come from a string array; the click listener acts only on positions 0 and 1.
        List<String> tabs = Arrays.asList(context.getResources().getStringArray(R.array.face_item));
        faceSortAdapter = new FaceSortAdapter(tabs);
        faceSortAdapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(faceSortAdapter);
        recyclerView.setHasFixedSize(true);
        // bottom
        viewPager = view.findViewById(R.id.viewpager);
        indicatorLayout = view.findViewById(R.id.ll_dynamic_face_dialog_indicator);


        // Fields used by showFaces for dot sizing, so they must be set before it runs.
        faceCellSize = DisplayUtils.dip2px(context, 6.0F);
        faceMargin = DisplayUtils.dip2px(context, 5.0F);

        currentTab = 0;
        showFaces(allFaces);

    }

    /**
     * The tab highlight moves on every click, even on the tab already open, but faces reload only
     * on a real change.
     */
    private final BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        if (faceSortAdapter != null && !ListUtils.isListEmpty(faceSortAdapter.getData())) {
            faceSortAdapter.setSelectedIndex(position);
            switch (position) {
                case 0:
                    if (currentTab == 0) {
                        return;
                    }
                    // Ordinary faces are fetched again and filtered for hidden ones on each return
                    // to this tab.
                    allFaces = CoreManager.getCore(IFaceCore.class).getFaceInfos(false);
                    if (allFaces != null) {
                        removeHiddenFaces(allFaces);
                    }
                    showFaces(allFaces);
                    currentTab = 0;
                    break;
                case 1:
                    if (currentTab == 1) {
                        return;
                    }
                    StatisticManager.get().onEvent("click_dynamic_noble_face");
                    // Noble faces are shown without the hidden-face filter.
                    nobleFaces = CoreManager.getCore(IFaceCore.class).getFaceInfos(true);
                    showFaces(nobleFaces);
                    currentTab = 1;
                    break;
                // Other tabs only move the highlight; the pages stay as they were.
                default:
                    break;
            }
        }
    };

    /**
     * Serves views built up front, so the pager adds and removes them but never inflates any.
     */
    public static class MyViewPagerAdapter extends PagerAdapter {
        private final List<View> pages;

        MyViewPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by the view itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }
    }

    /**
     * Marks only the dot at position as selected, which the dot background selector shows.
     */
    private void updateIndicator(ViewGroup indicatorLayout, int position) {
        int childCount = indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            indicatorLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Taps are ignored while the face core reports a face is already showing; otherwise the face
     * is sent and the dialog closes.
     */
    @Override
    public void onFaceSelected(FaceInfo faceInfo) {
        if (CoreManager.getCore(IFaceCore.class).isShowingFace()) {
            return;
        }
        if (faceInfo == null) {
            return;
        }
        CoreManager.getCore(IFaceCore.class).sendFace(faceInfo);
        dismiss();
    }

}
