/*
 * Callbacks for PK features: fetching the list, joining, fetching create info and adding.
 * getPkListSuccess passes two separate lists, and addPkFail carries a code and a nullable message.
 */
package com.pelridor.xchat_core.room.view

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.result.PkCreateInfo
import com.pelridor.xchat_core.result.PkListInfo

interface IPkView : IMvpBaseView {
    fun getPkListSuccess(list: List<PkListInfo>, customList: List<PkListInfo>)

    fun getPkListFail()

    fun joinPkSuccess()

    fun joinPkFail(error: String)

    fun getPkCreateInfoSuccess(pkCreateInfo: PkCreateInfo)

    fun getPkCreateInfoFail()

    fun addPkSuccess()

    fun addPkFail(code: Int, error: String?)

}
