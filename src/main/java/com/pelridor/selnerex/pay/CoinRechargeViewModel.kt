/*
 * Fetches the recharge product list on the IO dispatcher and passes either the list or an error
 * message to the caller's callbacks on the main thread. The work runs in viewModelScope, so
 * clearing the ViewModel cancels it and the callbacks may never fire.
 */
package com.pelridor.selnerex.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.pay.bean.ChargeBean
import api.RoomApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoinRechargeViewModel : ViewModel() {

    fun getChargeList(
        onSuccess: (List<ChargeBean>) -> Unit,
        onFail: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val param = CommonParamUtil.getDefaultParam()
                // Every request sends channelType "1" on top of the default parameters.
                param["channelType"] = "1"
                val serviceResult = RoomApi.getApi().getChargeProdList(param)
                if (serviceResult.isSuccess) {
                    // If the call succeeds but returns null data, an empty list is passed on, so
                    // onSuccess never receives null.
                    val data = serviceResult.data ?: emptyList()
                    withContext(Dispatchers.Main) {
                        onSuccess.invoke(data)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFail.invoke(serviceResult.message ?: "")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail.invoke(e.message ?: "")
                }
            }
        }

    }


}
