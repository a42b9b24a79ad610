/*
 * Bill record calls for a category list, a single record's details, and paged income records. The
 * category list is unwrapped by mapServiceResult, while details and income records come back still
 * wrapped in ServiceResult for the caller to inspect. fetchBillDetailsInfo can instead produce a
 * mock detail. A lazily created shared instance is exposed in the companion.
 */
package com.pelridor.xchat_core.data.service

import reactive.ApiCall
import com.pelridor.xchat_core.bean.BillDetailInfoResponse
import com.pelridor.xchat_core.bills.bean.BillCategoryItem
import com.pelridor.xchat_core.bills.bean.IncomeListInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.mapServiceResult

class BillService constructor() {
    fun fetchBillCategoryList(): ApiCall<List<BillCategoryItem>> {
        return mapServiceResult(RxNet.get().serverApi.billRecordGetTypeList());
    }

    fun fetchBillDetailsInfo(id: Long, type: Int, mock: Boolean = false): ApiCall<ServiceResult<BillDetailInfoResponse>> {
        if (mock) {
            return ApiCall.create<ServiceResult<BillDetailInfoResponse>> {
                // The mock blocks the subscribing thread for two seconds, then emits a detail with
                // id 0 regardless of the id and type passed in.
                Thread.sleep(2000);
                val response = BillDetailInfoResponse(
                        id = 0
                );
                it.onSuccess(ServiceResult.success(response));
            }
        } else {
            return RxNet.get().serverApi.billrecordConsumptionDetails(id = id, type = type);
        }
    }

    /**
     * The paging and filter arguments are passed through by name unchanged; the result is left
     * wrapped in ServiceResult.
     */
    fun billrecordGetV2(pageNo: Int, pageSize: Int, date: Long, type: Int, sub: Int): ApiCall<ServiceResult<IncomeListInfo>> {
        return RxNet.get().serverApi.billrecordGetV2(pageNo = pageNo, pageSize = pageSize, date = date, type = type, sub = sub);
    }

    companion object {
        const val TAG = "BillService";
        /**
         * The instance is created on first access to shared.
         */
        val shared: BillService by lazy {
            BillService();
        }

        /**
         * Key for raw JSON of fetching region list
         */
        const val keyOfFetchCountryListByRegion = "fetchCountryListByRegion";
    }
}
