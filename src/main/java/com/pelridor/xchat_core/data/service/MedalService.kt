/*
 * Requests medal details and medal lists from the server through RxNet, mapping each reply with
 * mapServiceResult. Detail lookups for another user build a parameter map from the common
 * defaults, overlaid with the call's own values.
 */
package com.pelridor.xchat_core.data.service

import reactive.ApiCall
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.MedalDetail
import com.pelridor.xchat_framework.util.mapServiceResult

/**
 * 勋章
 */
class MedalService {

    companion object {
        val TAG = "MedalService"
        /**
         * Created eagerly when the companion object loads, not lazily like the shared instances of
         * FriendService and NotificationService.
         */
        val shared = MedalService()
    }

    /**
     * 勋章详情
     */
    fun fetchMedalDetail(
        uid: Long,
        operationUid: Long,
        medalId: Long,
        ticket: String
    ): ApiCall<MedalDetail> {
        return RxNet.get().serverApi.medalDetails(
            uid = uid,
            operationUid = operationUid,
            medalId = medalId,
            ticket = ticket
        )
            .mapServiceResult();
    }

    /**
     * 获取个人的勋章列表
     * @param page 分页
     */
    fun fetchMedalList(uid: Long, page: Int, type: Int? = null): ApiCall<List<Medal>> {
        return RxNet.get().serverApi.fetchMedalList(operationUid = uid, type = page, getAll = type)
            .mapServiceResult();
    }

    /**
     * 获取其他人的勋章详情
     * @param uid 我的uid
     * @param operationUid 他的uid
     */
    fun fetchMedalOtherDetail(
        uid: Long,
        operationUid: Long,
        medalId: Long,
        grade: Long = 0,
        ticket: String
    ): ApiCall<MedalDetail> {

        // mapValues turns null defaults into empty strings and returns a new map, so
        // CommonParamUtil.defaultParam itself is never modified.
        val params = CommonParamUtil.defaultParam.mapValues { it.value.orEmpty() }.toMutableMap();
        // Keys set below replace any default entry of the same name.
        params["uid"] = uid.toString();
        params["operationUid"] = operationUid.toString();
        params["medalId"] = medalId.toString();
        // Grade is sent only when positive: grade 3 adds "3", while the default 0 leaves the key
        // out.
        if (grade > 0) {
            params["grade"] = grade.toString();
        }
        params["ticket"] = ticket;

        return RxNet.get().serverApi.medalOthersDetails(params = params)
            .mapServiceResult();
    }
}
