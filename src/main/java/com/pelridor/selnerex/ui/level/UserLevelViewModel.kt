/*
 * Loads the level catalogue and the user's experience progress from RoomApi on the IO dispatcher,
 * then publishes each result to its own StateFlow on the main thread. The two loads are
 * independent and only start when a caller invokes them. An unsuccessful response or null data
 * leaves a flow unchanged, and any exception is only logged.
 */
package com.pelridor.selnerex.ui.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import gamelevel.LevelGoldProgress
import gamelevel.LiteLevelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class UserLevelViewModel : ViewModel() {

    companion object {
        private const val TAG = "UserLevelViewModel"
    }

    /**
     * Starts as a one-entry list, so collectors get a value before any load completes.
     */
    val allLevels = MutableStateFlow<List<LiteLevelState>>(listOf(LiteLevelState(1)))

    /**
     * Stays null until getUserLevelExperience first succeeds.
     */
    val levelExperience = MutableStateFlow<LevelGoldProgress?>(null)

    fun getAllUserLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = CommonParamUtil.getDefaultParam()
            try {
                val api = RoomApi.instance()
                val data = api.getAllUserLevel(params)
                if (data.isSuccess) {
                    data.data?.apply {
                        val list = mutableListOf<LiteLevelState>()
                        // The loaded list also begins with a LiteLevelState(1), so its first entry
                        // matches the initial value.
                        list.add(LiteLevelState(1))
                        // One entry per icon, holding the levels that fall into its range
                        iconList.forEach { icon ->
                            list.add(LiteLevelState(2).apply {
                                // The range is inclusive, so an icon with 1..10 collects levels 1
                                // through 10. A level in overlapping ranges appears under each
                                // icon, and one outside every range appears nowhere. If levels is
                                // not really mutable, the cast throws and the catch below leaves
                                // allLevels unchanged.
                                selectedIcon = icon
                                (levels as MutableList).addAll(levelList.filter { it.level in icon.levelMin..icon.levelMax })
                            })
                        }
                        withContext(Dispatchers.Main) {
                            allLevels.value = list
                        }
                    }
                }
            } catch (e: Exception) {
                // Nothing is retried and no state changes, so the flow keeps its previous list.
                LogUtil.i(TAG, "getAllUserLevel error: $e")
            }
        }
    }

    fun getUserLevelExperience() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = CommonParamUtil.getDefaultParam()
                val api = RoomApi.instance()
                val response = api.getExperience(params)
                if (response.isSuccess) {
                    response.data?.apply {
                        withContext(Dispatchers.Main) {
                            // Inside withContext, `this` is the coroutine scope, so the label is
                            // needed to publish the data object itself.
                            levelExperience.value = this@apply
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtil.i(TAG, "getUserLevelExperience error: $e")
            }
        }
    }

    /**
     * Read once on first access: `!!` throws if no login user is cached then, and later reads keep
     * returning that same object.
     */
    val userInfo: UserInfo by lazy { CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!! }
}
