/*
 * Callback interface with one method that receives a CpHouseCleanResponse.
 */
package app.couple4

import com.pelridor.xchat_core.bean.CpHouseCleanResponse

interface HouseCleanListener {
    fun onHouseCleaned(houseResult: CpHouseCleanResponse)
}
