/*
 * Builds the fragment's tab indicator from a tab list plus skin colours, and rebuilds it whenever
 * a theme update arrives. observeThemeUpdates binds once with the saved skin, then listens on the
 * user service's update relay. That relay keeps only THEME events carrying a SkinPreloadModel, and
 * each of them calls bindTabs again. The subscription is added to the fragment's
 * compositeDisposable.
 */
@file:JvmName("FindVoiceGroupFragmentKt")

package com.pelridor.selnerex.ui.voice.fragment

import activitybanner.TabNavigatorAdapter
import app.theme.SkinPreloadModel
import com.pelridor.selnerex.ui.reusable.skin.SkinSubscriber
import com.pelridor.selnerex.ui.reusable.skin.SkinUIModel
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_framework.util.getMainThreadScheduler
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Each call creates a new adapter and navigator and replaces the old ones, so calling it
 * repeatedly does not stack tabs.
 */
private fun FindVoiceGroupFragment.bindTabs(
  tabInfoList: List<TabInfo>,
  skinPreloadModel: SkinPreloadModel?
) {
  // The tab text colours come from the skin model, so a new skin is applied only by rebinding.
  val skinModel = SkinUIModel.FACTORY.fromPreloadModel(skinPreloadModel)
  recyclerAdapter = TabNavigatorAdapter(requireContext(), tabInfoList, 0)
  recyclerAdapter.textSize = 18
  recyclerAdapter.normalColor = skinModel.magicIndicatorUnSelectedTextColor
  recyclerAdapter.selectedColor = skinModel.magicIndicatorSelectedTextColor
  recyclerAdapter.setOnTabClickListener(this)
  recyclerAdapter.setIndicatorType(1)
  val commonNavigator = CommonNavigator(context).apply {
    adapter = recyclerAdapter
    isAdjustMode = true
  }
  magicIndicator.navigator = commonNavigator
}

/**
 * Binding first means the tabs appear at once, even if no theme event ever comes.
 */
fun FindVoiceGroupFragment.observeThemeUpdates(tabInfoList: List<TabInfo>) {
  bindTabs(tabInfoList, SkinSubscriber.loadSavedSkin())
  // Rebuild the tabs whenever the theme changes
  UserService.shared.updateEventRelay
    .subscribeOn(getMainThreadScheduler())
    .observeOn(getMainThreadScheduler())
    .filter { it.first == UserService.UpdateEvent.THEME && it.second is SkinPreloadModel }
    .map { it.second as SkinPreloadModel }
    .subscribe({ skinPreloadModel ->
      bindTabs(tabInfoList, skinPreloadModel)
    }) { }
    .addTo(compositeDisposable)
}
