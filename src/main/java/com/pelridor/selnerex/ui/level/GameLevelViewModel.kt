/*
 * Loads the game level configuration and the current user's own level from RoomApi on the IO
 * dispatcher. Results are published through StateFlows on the main thread. The sections list is a
 * title entry followed by one entry per icon, holding the levels inside that icon's range. The two
 * loads run independently, so they can be called in any order. On a failed response or an
 * exception, the message is logged and shown as a long toast, and no state changes.
 */
package com.pelridor.selnerex.ui.level

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import api.RoomApi
import gamelevel.LevelConfig
import gamelevel.LevelProgress
import gamelevel.LevelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class GameLevelViewModel:ViewModel() {
    // 1: title section, always kept as the first entry
    val sections = MutableStateFlow(mutableListOf(LevelState(1)))
    /**
     * Stays null until a config load succeeds with non-null data. It is assigned on the IO thread,
     * before the sections are rebuilt on main.
     */
    var tabs: List<LevelConfig.AwardItem>? = null

    private fun fetchCachedUser(): UserInfo {
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        // Throws NullPointerException when there is no cached login user. Through the lazy
        // property below, this throw happens on the first read of userInfo.
        return userInfo!!
    }

    val userInfo: UserInfo by lazy {
        fetchCachedUser()
    }

    var myLevel: MutableStateFlow<LevelProgress?> = MutableStateFlow(null)
    var rankItems: List<LevelConfig.LevelItem> = emptyList()
    fun loadGameLevelConfig() {
        viewModelScope.launch(Dispatchers.IO){
            val paramFinal = CommonParamUtil.getDefaultParam()
            try {
                val bean = RoomApi.getInstance().getGameLevelConfig(paramFinal)
                if (bean.isSuccess) {
                    bean.data?.let {
                        tabs = it.awardList
                        withContext(Dispatchers.Main){
                            // Reuses the current first entry and replaces everything after it, so
                            // repeated loads do not pile up icon sections. Index 0 always exists
                            // because the initial list and every rebuilt list start with it.
                            val newSections = mutableListOf(sections.value[0])
                            for(icon in it.iconList){
                                // 2: icon section holding the levels within the icon's range
                                val section = LevelState(2).apply {
                                    selectedIcon = icon
                                    levels = mutableListOf()
                                    for(level in it.levelList){
                                        // The range is inclusive. With levelMin 1 and levelMax 5,
                                        // levels 1 through 5 are kept. A level covered by two
                                        // icons appears in both sections, and a level covered by
                                        // none appears only in rankItems.
                                        if(level.level in (icon.levelMin..icon.levelMax)){
                                            (levels as MutableList).add(level)
                                        }
                                    }
                                }
                                newSections.add(section)
                            }
                            rankItems = it.levelList
                            // Assigns a new list rather than mutating the old one, because
                            // in-place changes would not reach StateFlow collectors.
                            sections.value = newSections
                        }

                    }
                } else {
                    LogUtil.i("GameLevelViewModel", "loadGameLevelConfig error: ${bean.message}")

                    withContext(Dispatchers.Main){
                        ToastUtils2.showLong(bean.message.toString())
                    }
                }
            } catch (e: Exception) {
                LogUtil.i("GameLevelViewModel", "loadMyGameLevel error: ${e.message}")
                withContext(Dispatchers.Main){
                    ToastUtils2.showLong(e.message.toString())
                }
            }
        }
    }

    fun loadMyGameLevel(){
        viewModelScope.launch(Dispatchers.IO){
            val paramFinal = CommonParamUtil.getDefaultParam()
            try {
                val bean = RoomApi.getInstance().getMyGameLevel(paramFinal)
                if (bean.isSuccess) {
                    // A successful response with null data leaves myLevel unchanged and shows no
                    // message.
                    bean.data?.let {
                        withContext(Dispatchers.Main){
                            myLevel.value = it
                        }

                    }
                } else {
                    LogUtil.i("GameLevelViewModel", "loadMyGameLevel error: ${bean.message}")

                    withContext(Dispatchers.Main){
                        ToastUtils2.showLong(bean.message.toString())
                    }
                }
            } catch (e: Exception) {
                LogUtil.i("GameLevelViewModel", "loadMyGameLevel error: ${e.message}")
                withContext(Dispatchers.Main){
                    ToastUtils2.showLong(e.message.toString())
                }
            }
        }
    }

    companion object
}
