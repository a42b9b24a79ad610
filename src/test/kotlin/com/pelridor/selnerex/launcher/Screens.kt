package com.pelridor.selnerex.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.auth.AccountInfo
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Answers [path] with a successful reply holding [data]. */
fun LocalServer.answerData(path: String, data: String) = answer(path) { """{"code":200,"message":"ok","data":$data}""" }

/** The login answers for user [uid]: its token, and its ticket [ticket]. */
fun LocalServer.answerLogin(uid: Long = 42, ticket: String = "tk1") {
    answerData("/oauth/token", """{"uid":$uid,"access_token":"tok"}""")
    answerData("/oauth/ticket", """{"uid":$uid,"tickets":[{"type":"multi","ticket":"$ticket"}]}""")
}

/** Logs in, as the login screen does, and waits until the account is user [uid]'s. */
fun logInAs(uid: Long = 42) {
    val auth = CoreManager.getCore(IAuthCore::class.java)
    auth.login("5550100", "secret", AccountInfo.TYPE_LOGIN)
    until { auth.currentUid == uid }
}

/** A screen holding [page] as its content, as the app's pagers hold their pages; the test ends its life. */
fun hostPage(page: Fragment): ActivityController<FragmentActivity> {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    return controller
}

/** The row at [position], scrolled into view and laid out on a phone-sized screen. */
fun RecyclerView.laidOutRow(position: Int): View {
    scrollToPosition(position)
    measure(0, 0)
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The texts the view shows, in order. */
fun View.textsOf(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOf() }
    else -> emptyList()
}
