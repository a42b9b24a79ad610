/*
 * Shows a full-screen dialog with one label per tab, preselects the label that matches the room's
 * current tag, and reports the chosen tab and label text to a listener. The label text is the room
 * tag's name, or its RTL variant, and falls back to the tab name when that text is empty. Labels
 * are built in the same order as the tabs, so a click position indexes straight into the tab list.
 * Tapping the background first hides a visible keyboard; a tap with no keyboard showing dismisses
 * the dialog.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.home.TabInfo;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.bean.RoomTag;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 房间标签选择
 */
public class RoomLabelDialog extends AppCompatDialog implements View.OnClickListener,
        LabelsView.OnLabelClickListener {

    /**
     * Kept so onClick can fetch the input method service.
     */
    private Context context;
    private LabelsView labelsView;
    private List<String> labels;
    private TabInfo selectedTab;
    /**
     * Starts false and is set only in onLabelClick, so the listener always receives true.
     */
    private boolean labelSelected;
    private List<TabInfo> tabs;
    private OnLabelSelectedListener listener;
    private RoomInfo roomInfo = null;
    private String selectedLabel;

    public RoomLabelDialog(Context context, RoomInfo roomInfo, List<TabInfo>
            tabInfoList, OnLabelSelectedListener listener) {
        super(context, R.style.mateDialogStyle);
        this.labelSelected = false;
        this.roomInfo = roomInfo;
        this.tabs = tabInfoList;
        this.listener = listener;
        // Fields are assigned before initView because populateLabels reads tabs and roomInfo while
        // the dialog is being built.
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_room_label);
        // Full-screen layout lets root_layout cover the screen, so taps outside the labels reach
        // onClick.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        labelsView = findViewById(R.id.labels_view);
        findViewById(R.id.root_layout).setOnClickListener(this);
        labelsView.setOnLabelClickListener(this);
        // With null tabs no labels are shown until populateLabels is called later; it requires
        // non-null roomInfo, since it reads the room tag first.
        if (tabs != null) {
            populateLabels();
        }
    }

    /**
     * 检查键盘是否显示
     */
    private boolean isKeyboardShowing() {
        // The root window insets tell whether the input method is visible; gaps left by
        // navigation bars or other insets do not count.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public void populateLabels() {
        labels = new ArrayList<>();
        // Defaults to the room's tag text and is replaced when a tab id equals roomInfo.tagId,
        // e.g. tagId 3 with tab 3's tag name empty selects tab 3's own name.
        String selectedLabel = roomInfo.getRoomTag();
        RoomTag roomTag;
        for (TabInfo tabInfo : tabs) {
            //取属性
            roomTag = CoreManager.getCore(VersionsCore.class).getRoomTagColor(tabInfo.getId());
            String tmpName = roomTag.name;
            if (LanguageUtils.isRtl()) {
                tmpName = roomTag.nameA;
            }
            if (roomInfo.tagId == tabInfo.getId()) {
                selectedLabel = TextUtils.isEmpty(tmpName) ? tabInfo.getName() : tmpName;
            }
            // One label per tab in tab order, which onLabelClick relies on when it maps position
            // back to a tab.
            labels.add(TextUtils.isEmpty(tmpName) ? tabInfo.getName() : tmpName);
        }
        labelsView.setLabels((ArrayList) labels);
        // Selection applies only when the room has a non-empty tag and that text is among the
        // labels; duplicate texts select the first match.
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getRoomTag())
                && labels.contains(selectedLabel)) {
            labelsView.setSelects(labels.indexOf(selectedLabel));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.root_layout) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            // With the keyboard up, the tap only hides it, so closing the dialog takes a second
            // tap.
            if (isKeyboardShowing()) {
                labelsView.requestFocus();
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else {
                dismiss();
            }
        }

    }

    @Override
    public void show() {
        // Any exception from showing the window is swallowed, so callers get no sign that the
        // dialog did not appear.
        try {
            super.show();
        } catch (Exception e) {
            // Ignore Exception
        }
    }

    @Override
    public void onLabelClick(View label, String data, int position) {
        // With an empty tab list, selectedTab keeps its previous value, which is null before any
        // click.
        if (!ListUtils.isListEmpty(tabs)) {
            selectedTab = tabs.get(position);
        }
        labelSelected = true;
        selectedLabel = data;
        if (listener != null) {
            listener.onLabelSelected(selectedTab, labelSelected, this.selectedLabel);
        }
        dismiss();
    }

    public interface OnLabelSelectedListener {
        void onLabelSelected(TabInfo labelInfo, boolean isSelected, String selectedLabel);
    }
}
