/*
 * Robolectric tests of the My level page, run against a local HTTP server that answers with canned
 * JSON for login, user info, level and game-level requests. Each answer is registered in @Before
 * before the server starts, and @After stops the server and ends the app process, so every test
 * begins from a fresh app. openMyLevel logs in, opens the main screen, switches to the Me tab and
 * taps its level item, and every test starts with it. showGameLevel can only run after that,
 * because it needs the My level fragment that the tap adds.
 */
package com.pelridor.selnerex.ui.level

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.widget.MainNewTabLayout
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** My level, opened from the Me tab: my level, the experience still needed and one row per level icon range, as the server gives them; the game level's rewards page, and back from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class MyLevelTest {
    private val server = LocalServer()

    @Before
    fun startServer() {
        // The DES key is set as a system property before any login request runs.
        System.setProperty("xchat.des.key", "test-key")
        // Login needs two answers, one for the token and one for the ticket. Both carry uid 42,
        // the same uid the IM login and the user info answer use.
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // experLevel 3 is the level the header shows as "Lv.3", and the next level shown is
        // "Lv.4".
        answer("/user/v4/get", """{"uid":42,"selnerexNo":4242,"nick":"Ada","avatar":"","carUrl":"","videoUrl":"","experLevel":3,"userRoles":[]}""")
        // leftGoldNum 250 must appear in the upgrade tips, and a levelPercent of 0.5 drives the
        // progress bar to 50.
        answer("/level/exeperience/get", """{"leftGoldNum":250,"levelPercent":0.5}""")
        // Levels 1 and 2 fall in the icon range 1..10, and level 11 falls in 11..20, so the two
        // range rows hold 2 levels and 1 level.
        answer("/user/getAllUserLevel", """{"allLevel":[{"level":1,"exp":0},{"level":2,"exp":100},{"level":11,"exp":900}],
            "allIcons":[{"levelMin":1,"levelMax":10,"icon":""},{"levelMin":11,"levelMax":20,"icon":""}]}""")
        // The single allAwards range is why the rewards list has exactly one row.
        answer("/game/V2/gameLevelConfig", """{"allLevel":[{"level":1,"exp":0},{"level":2,"exp":100},{"level":3,"exp":500}],
            "allIcons":[{"levelMin":1,"levelMax":3,"icon":""}],"allAwards":[{"levelMin":1,"levelMax":3,"awards":[{"count":1,"type":1,"icon":""}]}]}""")
        // The header shows level 2 as "Lv.2" and the next level as "Lv.3", and the tips contain
        // nextExp 320.
        answer("/game/V2/myGameLevel", """{"level":2,"exp":180,"nextExp":320,"todayExp":40}""")
        // The "/" path is answered with a success envelope whose data is null.
        answer("/", "null")
        server.start()
    }

    /**
     * Each registered answer wraps its data in the envelope {"code":200,"message":"ok","data":…}.
     * For example, "null" becomes a success whose data is null.
     */
    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    private fun openMyLevel(): Pair<ActivityController<MainActivity>, MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // These permissions are granted before the main screen is built, so it finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        // The test waits for the ticket "tk1" from the /oauth/ticket answer. Token and ticket are
        // both fetched by then, and the requests that follow carry them.
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        // The IM login uses account "42", matching the uid the server answers with.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("42", "t42"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val main = controller.get()
        main.findViewById<MainNewTabLayout>(R.id.mainNewTabLayout).mineTab.performClick()
        // requireView on the next line would throw if the fragment had no view yet, so the test
        // first waits for the Me fragment to be visible.
        until { main.supportFragmentManager.findFragmentByTag("MeFragment")?.isVisible == true }
        main.supportFragmentManager.findFragmentByTag("MeFragment")!!.requireView().findViewById<View>(R.id.me_item_level).performClick()
        // The controller is returned so the test can tear the activity down, and the activity is
        // returned so later steps can look up its fragments.
        return controller to main
    }

    @Test
    fun theLevelItemShowsMyLevelAndTheLevelRanges() {
        val (controller, main) = openMyLevel()

        // The lookup is a lambda so that each call searches again: it gives null until the My
        // level fragment and its child page both exist.
        val userLevel = { main.supportFragmentManager.fragments.filterIsInstance<MyLevelFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<UserLevelFragment>()?.firstOrNull() }
        // The test waits for both the row count and the level experience, because each is filled
        // from a different answer. The 3 rows are the header at position 0 plus the two icon-range
        // rows.
        until { (userLevel()?.binding?.recyclerView?.adapter?.itemCount ?: 0) == 3 && userLevel()!!.viewModel.levelExperience.value != null }
        val list = userLevel()!!.binding.recyclerView
        // Measuring and laying the list out by hand makes it bind rows, so
        // findViewHolderForAdapterPosition(0) returns the header instead of null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView as UserLevelHeaderView
        assertEquals("Lv.3", header.currentLevel.text.toString())
        assertEquals("Lv.4", header.nextLevel.text.toString())
        assertTrue(header.upgradeTips.text.toString(), header.upgradeTips.text.contains("250"))
        assertEquals(50, header.progressBar.progress)
        // One row per icon range, holding the levels inside it.
        assertEquals(listOf(2, 1), userLevel()!!.viewModel.allLevels.value.drop(1).map { it.levels.size })
        controller.pause().stop().destroy()
    }

    /** My level's game level tab, as a tap on it shows it: look-ups of the My level page and of its game level. */
    private fun showGameLevel(main: MainActivity): Pair<() -> MyLevelFragment?, () -> GameLevelFragment?> {
        // This lambda searches the activity's fragments again on every call, since the My level
        // fragment is added after the tap.
        val myLevel = { main.supportFragmentManager.fragments.filterIsInstance<MyLevelFragment>().firstOrNull() }
        // The test waits for the view so that binding and its viewPager can be used on the next
        // line.
        until { myLevel()?.view != null }
        // Page index 1 is the game level tab. Setting it is what creates the GameLevelFragment.
        myLevel()!!.binding.viewPager.currentItem = 1
        // The pager's pages live in the My level fragment's child fragment manager, so the game
        // level lookup searches there and not in the activity.
        return myLevel to { myLevel()!!.childFragmentManager.fragments.filterIsInstance<GameLevelFragment>().firstOrNull() }
    }

    @Test
    fun theGameLevelTabShowsMyGameLevel() {
        val (controller, main) = openMyLevel()
        val (_, gameLevel) = showGameLevel(main)
        // The test waits for both the user's game level and the rank items before laying out the
        // list.
        until { gameLevel()?.viewModel?.myLevel?.value != null && gameLevel()!!.viewModel.rankItems.isNotEmpty() }
        val list = gameLevel()!!.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The game level header is a UserLevelProgressView, not the UserLevelHeaderView used on
        // the user level page.
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView as UserLevelProgressView
        assertEquals("Lv.2", header.currentLevel.text.toString())
        assertEquals("Lv.3", header.nextLevel.text.toString())
        // 320 is the nextExp from the /game/V2/myGameLevel answer.
        assertTrue(header.upgradeTips.text.toString(), header.upgradeTips.text.contains("320"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theGameLevelRewardsEntranceOpensTheRewardsAndBackReturns() {
        val (controller, main) = openMyLevel()
        val (myLevel, gameLevel) = showGameLevel(main)
        // The reward icon is tapped only after the view model's tabs are loaded.
        until { gameLevel()?.viewModel?.tabs != null }
        gameLevel()!!.binding.rewardIcon.performClick()
        // The rewards page is found in the activity's fragment manager, not in the My level
        // fragment's children.
        val rewards = { main.supportFragmentManager.fragments.filterIsInstance<GameRewardFragment>().firstOrNull() }
        until { rewards()?.view != null }
        // One row per award range of the game level's config.
        assertEquals(1, rewards()!!.binding.recyclerView.adapter!!.itemCount)
        // A back press has to remove the rewards page and leave the My level page as the top
        // fragment.
        main.onBackPressed()
        until { rewards() == null }
        // My level must again be the last fragment the activity holds.
        assertEquals(myLevel(), main.supportFragmentManager.fragments.last())
        controller.pause().stop().destroy()
    }

    @Test
    fun theGameLevelRewardsShowAgainWhenTheScreenIsRecreated() {
        val (controller, main) = openMyLevel()
        val (_, gameLevel) = showGameLevel(main)
        until { gameLevel()?.viewModel?.tabs != null }
        gameLevel()!!.binding.rewardIcon.performClick()
        until { main.supportFragmentManager.fragments.filterIsInstance<GameRewardFragment>().firstOrNull()?.view != null }
        // The phone turns: the screen is built again, with the pages it held.
        controller.recreate()
        // recreate replaces the activity instance, so this lookup goes through controller.get()
        // rather than the old `main`, which no longer holds the rebuilt fragments.
        val rewards = { controller.get().supportFragmentManager.fragments.filterIsInstance<GameRewardFragment>().firstOrNull() }
        until { rewards()?.view != null }
        // The single award range is shown again after the rebuild.
        assertEquals(1, rewards()!!.binding.recyclerView.adapter!!.itemCount)
        controller.pause().stop().destroy()
    }
}
