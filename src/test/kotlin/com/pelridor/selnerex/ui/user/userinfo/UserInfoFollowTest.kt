/*
 * Opens other users' profiles through UserInfoActivity against a server whose answers depend on
 * the query. The user fetch picks one of four users by uid, the moment list has one moment only
 * for uid 83, and the gift wall is empty on every page. Each test logs in as uid 42 and waits for
 * ticket tk1 before building a profile. Handlers record follow request bodies, gift-wall page
 * numbers and gift-summary queries in copy-on-write lists, because the server writes them on its
 * own thread while the test polls them. Views are read only after polling, since each profile
 * loads asynchronously.
 */
package com.pelridor.selnerex.ui.user.userinfo

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.specialfriends.SpecialFriendsActivity
import com.pelridor.selnerex.ui.user.userinfo.profile.ProfileFragment
import com.pelridor.selnerex.ui.user.userinfo.memories.MemoriesFragment
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.praise.IPraiseCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Another user's profile: the name and counts the server gives; the follow button follows them on the server and turns to
 * followed; the special friends row opens their special friends; the guild joined and the gender icon on the moments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class UserInfoFollowTest {
    private val server = LocalServer()
    /**
     * Bodies of /fans/like requests, sent both by the profile's follow button and by IPraiseCore.
     */
    private val likeForms = CopyOnWriteArrayList<String>()
    /**
     * The pageNum of each /prinolia/get request, in call order.
     */
    private val giftPages = CopyOnWriteArrayList<String>()
    /**
     * Raw queries of /prinolia/detail requests; only their count is checked.
     */
    private val giftSummaries = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        answer("/oauth/token", """{"uid":42,"access_token":"tok"}""")
        answer("/oauth/ticket", """{"uid":42,"tickets":[{"type":"multi","ticket":"tk1"}]}""")
        // Marked isVideo with no videoUrl, the case aProfileMarkedAsVideoWithoutAVideoOpens opens.
        val cleo = """{"uid":78,"selnerexNo":7800,"nick":"Cleo","avatar":"","carUrl":"","isVideo":true}"""
        // Dina leads no guild (an empty president guild) and has joined Sea Guild.
        val dina = """{"uid":83,"selnerexNo":8300,"nick":"Dina","avatar":"","carUrl":"","videoUrl":"","gender":2,
            "guild":{"gid":"5","name":"Sea Guild","region":"US"},"presidentGuild":{"gid":"","name":"None"}}"""
        server.answer("/user/v4/get") {
            // Matches a uid substring in the raw query: 78, 83 and 9601 each get their own user,
            // and anything else gets uid 77 with followNum 3, fansNum 5, totalLike 7 and a
            // signature. orEmpty sends a request with no query to that last user.
            val user = if ("uid=78" in it.requestURI.rawQuery.orEmpty()) cleo else if ("uid=83" in it.requestURI.rawQuery.orEmpty()) dina else
                if ("uid=9601" in it.requestURI.rawQuery.orEmpty()) """{"uid":9601,"selnerexNo":9601,"nick":"Gil","avatar":"","carUrl":"","videoUrl":""}""" else
                """{"uid":77,"selnerexNo":7700,"nick":"Bob","avatar":"","carUrl":"","videoUrl":"","followNum":3,"fansNum":5,"totalLike":7,"userDesc":"Hi from Bob"}"""
            """{"code":200,"message":"ok","data":$user}"""
        }
        // Every profile here starts unfollowed, so the follow icon starts as profile_btn_unlike.
        answer("/fans/islike", "false")
        server.answer("/user/moment/list") {
            // Only queryUid=83 has a moment; every other profile gets null data.
            val moments = if ("queryUid=83" in it.requestURI.rawQuery.orEmpty())
                """[{"id":31,"uid":83,"nick":"Dina","gender":2,"context":"A day at sea","createDate":1700000000000}]""" else "null"
            """{"code":200,"message":"ok","data":$moments}"""
        }
        // The gift wall: no gifts on any page.
        server.answer("/prinolia/get") { giftPages += formOf(it.requestURI.rawQuery)["pageNum"]!!; """{"code":200,"message":"ok","data":[]}""" }
        // The gift summary answers giftTotal 0.
        server.answer("/prinolia/detail") { giftSummaries += it.requestURI.rawQuery; """{"code":200,"message":"ok","data":{"giftTotal":0}}""" }
        server.answer("/fans/like") { likeForms += it.text(); """{"code":200,"message":"ok","data":null}""" }
        answer("/", "null")
        server.start()
    }

    private fun answer(path: String, data: String) = server.answer(path) { """{"code":200,"message":"ok","data":$data}""" }

    @After
    fun stopServer() {
        server.stop()
        endAppProcess()
    }

    @Test
    fun followingAnotherUserFromTheProfile() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 77)).setup()
        val profile = controller.get()
        until { profile.findViewById<TextView>(R.id.nickname_text_view).text == "Bob" }
        assertEquals("Bob", profile.findViewById<TextView>(R.id.nickname_text_view).text.toString())
        // fansNum 5 and followNum 3 come from the fallback user 77.
        assertEquals("5", profile.findViewById<TextView>(R.id.tv_user_fans).text.toString())
        assertEquals("3", profile.findViewById<TextView>(R.id.tv_user_attentions).text.toString())
        assertEquals("Hi from Bob", profile.findViewById<TextView>(R.id.tv_signature).text.toString())

        // Tapping the button's background sends the follow request.
        profile.findViewById<View>(R.id.attention_image_view_bg).performClick()
        until { likeForms.isNotEmpty() }
        val form = formOf(likeForms.first())
        // type 1, likedUid 77 for this profile, and uid 42 from the token answer.
        assertEquals("1", form["type"])
        assertEquals("77", form["likedUid"])
        assertEquals("42", form["uid"])
        val button = profile.findViewById<ImageView>(R.id.attention_image_view)
        // The icon turns to profile_btn_like after the follow is answered; the drawable is
        // compared through its shadow's source resource id.
        until { shadowOf(button.drawable).createdFromResId == R.drawable.profile_btn_like }
        assertEquals(R.drawable.profile_btn_like, shadowOf(button.drawable).createdFromResId)

        // The special friends row's click starts an intent that names SpecialFriendsActivity.
        profile.findViewById<View>(R.id.sfv_view).performClick()
        assertEquals(SpecialFriendsActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun aProfileMarkedAsVideoWithoutAVideoOpens() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 78)).setup()
        val profile = controller.get()
        // Reaching the nick shows that the profile opened despite isVideo true with no videoUrl.
        until { profile.findViewById<TextView>(R.id.nickname_text_view).text == "Cleo" }
        assertEquals("Cleo", profile.findViewById<TextView>(R.id.nickname_text_view).text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aProfileShowsTheJoinedGuildAndTheFemaleIconOnHerMoments() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 83)).setup()
        val profile = controller.get()
        // The safe call covers agencyName not existing yet. The view is expected to show the
        // joined guild, not the president guild whose gid is empty.
        until { profile.findViewById<TextView>(R.id.agencyName)?.text == "Sea Guild" }
        assertEquals("Sea Guild", profile.findViewById<TextView>(R.id.agencyName).text.toString())

        // Pager page 2 hosts MemoriesFragment, which is then found among the activity's fragments.
        profile.binding.pagerView.currentItem = 2
        val moments = profile.supportFragmentManager.fragments.first { it is MemoriesFragment } as MemoriesFragment
        // Three items, with the one moment at adapter position 2; momentRow lays out the list so
        // that holder exists.
        until { moments.adapter.itemCount == 3 && momentRow(moments.binding.recyclerView) != null }
        val gender = momentRow(moments.binding.recyclerView)!!.findViewById<ImageView>(R.id.iv_gender)
        // The moment's gender 2 shows icon_mic_female.
        assertEquals(R.drawable.icon_mic_female, shadowOf(gender.drawable).createdFromResId)
        controller.pause().stop().destroy()
    }

    @Test
    fun anEmptyGiftWallReloadsFromItsFirstPage() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 9601)).setup()
        val profile = controller.get()
        // Waits until ProfileFragment has a view before its gift wall is asked to reload.
        until { profile.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val gifts = profile.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
        // The wall is loaded once and comes back empty; asked again, it loads again.
        until { if (giftPages.size < 2) gifts.reloadPrinoLiaIfEmpty(); giftPages.size >= 2 && giftSummaries.size >= 2 }
        assertEquals(listOf("1", "1"), giftPages.take(2))
        assertEquals(2, giftSummaries.size)
        controller.pause().stop().destroy()
    }

    /**
     * Lays the list out at 1080 by 1920 and returns the row at adapter position 2, or null while
     * that holder does not exist.
     */
    private fun momentRow(list: RecyclerView): View? {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(2)?.itemView
    }

    @Test
    fun followingAnotherUserLeavesTheProfileUnfollowed() {
        CoreManager.getCore(IAuthCore::class.java).login("5550100", "secret", AccountInfo.TYPE_LOGIN)
        until { CoreManager.getCore(IAuthCore::class.java).ticket == "tk1" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, UserInfoActivity.createIntent(app, 77)).setup()
        val profile = controller.get()
        until { profile.findViewById<TextView>(R.id.nickname_text_view).text == "Bob" }

        // While Bob's profile is open, another screen follows user 88.
        CoreManager.getCore(IPraiseCore::class.java).praise(88)
        until { likeForms.isNotEmpty() }
        // The praise for 88 reaches /fans/like, the same handler the follow button uses.
        assertEquals("88", formOf(likeForms.first())["likedUid"])
        // The server's answer reaches the app.
        val answered = System.currentTimeMillis() + 2000
        // Polls wall-clock time for two seconds, so the answer for 88 has time to arrive before
        // the icon is checked.
        until { System.currentTimeMillis() > answered }
        val button = profile.findViewById<ImageView>(R.id.attention_image_view)
        // The profile of user 77 keeps profile_btn_unlike: a follow of uid 88 must not mark this
        // profile as followed.
        assertEquals(R.drawable.profile_btn_unlike, shadowOf(button.drawable).createdFromResId)
        controller.pause().stop().destroy()
    }
}
