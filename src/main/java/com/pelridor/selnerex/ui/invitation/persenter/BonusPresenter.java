/*
 * Fetches one page of the user's bonus records and flattens them into a single list of date
 * headers and entries for BonusView. loadBonusPage sends uid, ticket, a fixed page size, the page
 * number and a time filter, then passes the flattened list together with bonusNew and bonusTotal
 * to showBonusList, or sends an error message to showBonusError. buildItems reads the view's
 * current list through containsDateHeader so that a later page continuing a date already shown
 * does not repeat its header.
 */
package com.pelridor.selnerex.ui.invitation.persenter;

import com.pelridor.xchat_core.BaseMvpPresenter;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_core.invitation.BonusResult;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import invitation.BonusView;

public class BonusPresenter extends BaseMvpPresenter<BonusView> {

    public void loadBonusPage(final int page, final String time) {
        Map<String, String> param = CommonParamUtil.getDefaultParam();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Pages are always 10 records, and the caller chooses which page.
        param.put("pageSize", "10");
        param.put("pageNum", String.valueOf(page));
        param.put("time", time);
        OkHttpManager.getInstance().getRequest(UriProvider.getBonusLists(), param, new OkHttpManager.MyCallBack<ServiceResult<BonusResult>>() {
            @Override
            public void onError(Exception e) {
                // Callbacks run after the request returns and the view may have detached by then,
                // which is why every path checks it.
                if (getMvpView() != null) {
                    getMvpView().showBonusError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<BonusResult> response) {
                // A null response matches neither branch, because the error branch also requires a
                // non-null response, so the view hears nothing.
                if (response != null && response.isSuccess()) {
                    // A success with no data is dropped silently.
                    if (getMvpView() != null && response.getData() != null) {
                        getMvpView().showBonusList(buildItems(response.getData().getBonusList(), page), response.getData().getBonusNew(), response.getData().getBonusTotal());
                    }
                } else {
                    if (getMvpView() != null && response != null) {
                        getMvpView().showBonusError(response.getErrorMessage());
                    }
                }
            }
        });
    }

    /**
     * Flattens the grouped bonus data into date header items followed by their entries.
     * A header is only added on the first page or when the current list does not already have it.
     */
    private List<BonusInfo> buildItems(List<Map<String, List<BonusInfo>>> list, int pageNum) {
        // Item type 1 marks a date header that carries the group's key as its time, and type 2
        // marks a bonus entry.
        List<BonusInfo> items = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            Map<String, List<BonusInfo>> map = list.get(j);
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                List<BonusInfo> childData = map.get(key);
                // Example: page 1 with key D always gets a header, while page 2 with key D gets
                // none when the view's list already holds a D header, so its entries continue
                // under the existing one.
                if (1 == pageNum || !containsDateHeader(getMvpView().getBonusList(), key)) {
                    items.add(new BonusInfo(1, key));
                }
                // A header is still added for a group with no entries.
                if (ListUtils.isListEmpty(childData)) {
                    continue;
                }
                for (BonusInfo item : childData) {
                    // The server's objects are changed in place to mark them as entries.
                    item.setItemType(2);
                    items.add(item);
                }
            }
        }
        return items;
    }

    private boolean containsDateHeader(List<BonusInfo> bonusList, final String time) {
        if (ListUtils.isListEmpty(bonusList)) {
            return false;
        }
        boolean isContainsHeader = false;
        // The loop scans the whole list without stopping early, and the result is true if any
        // header matches.
        for (BonusInfo bonusInfo : bonusList) {
            if (1 == bonusInfo.getItemType() && bonusInfo.getTime().equals(time)) {
                isContainsHeader = true;
            }
        }
        return isContainsHeader;
    }

}
