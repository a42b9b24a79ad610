/*
 * Drives phone registration through the screens as a user would. The steps are: choose a country,
 * request an SMS code, read the code back from the log, register, and then complete nick, gender
 * and country on the two profile screens. A local server records each register and update request
 * body under a kind label, and the tests parse those bodies to check the phone, region code,
 * DES-encrypted password, gender, country and birth that were sent. The server is started inside
 * each test, not in setup, so a test can add its own answers first. Every opened screen, the
 * word-filter flag and the login are reset after each test.
 */
package com.pelridor.selnerex.ui.register

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.RegisterActivityBinding
import com.fenrovio.mobile.XChatApplication
import com.pelridor.selnerex.MainActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.launcher.LocalServer
import com.pelridor.selnerex.launcher.answerData
import com.pelridor.selnerex.launcher.answerLogin
import com.pelridor.selnerex.launcher.endAppProcess
import com.pelridor.selnerex.launcher.formOf
import com.pelridor.selnerex.launcher.logInAs
import com.pelridor.selnerex.launcher.logOut
import com.pelridor.selnerex.launcher.text
import com.pelridor.selnerex.launcher.until
import com.pelridor.selnerex.ui.login.RegisterUserInfoFirstActivity
import com.pelridor.selnerex.ui.login.RegisterUserInfoSecondActivity
import com.pelridor.selnerex.ui.webview.common.JSInterface2
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import json.GsonHolder
import com.pelridor.xchat_core.libcommon.utils.SensitiveWordFilter
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import rankinglayout.AppConfig
import java.util.concurrent.CopyOnWriteArrayList

/** Registering a new phone: the SMS code, the account, then the nick and gender, and the country that complete the profile and open the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = XChatApplication::class)
class RegisterTest {
    /**
     * Gives the word-filter test a throwaway file for its word list.
     */
    @get:Rule val folder = TemporaryFolder()
    private val server = LocalServer()
    /**
     * Pairs each recorded request kind with its raw body, in arrival order. A copy-on-write list
     * is used because server threads append while the test reads.
     */
    private val forms = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Every controller built by open goes here so that stopServer can tear each one down.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun startServer() {
        System.setProperty("xchat.des.key", "test-key")
        // The register endpoint answers with the region "SA", which the first test later reads
        // back through JSInterface2.
        server.answer("/fb/account/kit") { forms += "register" to it.text(); """{"code":200,"message":"ok","data":"SA"}""" }
        server.answer("/user/update") {
            forms += "update" to it.text()
            """{"code":200,"message":"ok","data":{"uid":4103,"nick":"Nova","avatar":"a.png","country":"SA"}}"""
        }
        // The profile fetch returns a user with an empty nick, avatar and country.
        server.answerData("/user/v4/get", """{"uid":4103,"nick":"","avatar":"","country":""}""")
        server.answerData("/", "null")
    }

    @After
    fun stopServer() {
        // Screens are destroyed before logout and server stop, so none of them is still alive to
        // make a call.
        screens.forEach { it.pause().stop().destroy() }
        // The word-filter test turns this global flag on, and it would otherwise carry into later
        // tests.
        AppConfig.isOpenWordFilter = false
        logOut()
        server.stop()
        endAppProcess()
    }

    /**
     * Builds and fully sets up the activity, optionally from a given intent, and records its
     * controller for teardown.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()

    /**
     * A country parsed with the app's own Gson. Its aliasCode 966 is expected as regionCode in the
     * register form, and its aliasAbbreviation SA as country in the update form.
     */
    private val saudiArabia = GsonHolder.get().fromJson(
        """{"continent":1,"aliasCode":"966","aliasNationFlagStr":"flag.png","countryId":682,"countryLanguage":2,"aliasName":"Saudi Arabia",""" +
            """"aliasNameAr":"Saudi Arabia","aliasNameCn":"Saudi Arabia","aliasAbbreviation":"SA","isHot":true,"region":2,"smsChannel":0}""",
        ClientCountryV2Item::class.java
    )

    /**
     * Parses the first body recorded under the given kind; first throws if no such request has
     * arrived.
     */
    private fun form(kind: String) = formOf(forms.first { it.first == kind }.second)

    @Test
    fun theSmsCodeRegistersThePhoneAndOpensTheProfileSteps() {
        server.answerLogin(uid = 4103)
        server.start()
        val screen = open(RegisterActivity::class.java)
        // The country first: its dialling code goes with the phone.
        screen.findViewById<View>(R.id.select_country_container).performClick()
        // The country picker is started for a result, and its request intent is needed to deliver
        // the choice back.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("selectedCountry", saudiArabia))
        // Clears the picker from the started queue, so that the later nextStartedActivity read
        // returns the screen opened after registering.
        shadowOf(screen).clearNextStartedActivities()
        screen.findViewById<EditText>(R.id.phone_edit_text).setText("5550199")
        screen.findViewById<View>(R.id.verification_code_text_view).performClick()
        // The sent code is taken from the log under this tag; the test waits for a log entry there
        // before reading the code.
        until { ShadowLog.getLogsForTag("FirebaseAuthSms").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle() // the code is sent: the screen keeps its verification id
        // The code is the last six characters of the latest log message under that tag.
        screen.findViewById<EditText>(R.id.verification_code_edit_text).setText(ShadowLog.getLogsForTag("FirebaseAuthSms").last().msg.takeLast(6))
        screen.findViewById<EditText>(R.id.password_edit_text).setText("pass5678")
        screen.findViewById<View>(R.id.register_button).performClick()

        // Registering is asynchronous, so the test waits until a next activity has been started.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(RegisterUserInfoFirstActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val form = form("register")
        assertEquals("5550199", form["phone"])
        // The password goes out DES-encrypted and Base64-encoded with the key set in setup;
        // decrypting it with that key must give the typed text back.
        assertEquals("pass5678", DESUtils.DESAndBase64Decrypt(form["password"], "test-key"))
        assertEquals("966", form["regionCode"])
        // authType is sent as the string "0".
        assertEquals("0", form["authType"])
        assertTrue(form["refreshToken"]!!.isNotEmpty())
        // Web pages then get the region that the server gave the new account.
        assertEquals("SA", JSInterface2(screen).area)
    }

    @Test
    fun theBindingsPhoneCodeAndPasswordInputsAreTheirFields() {
        server.start()
        val screen = open(RegisterActivity::class.java)
        // The content view's first child is the binding root; getBinding returns the binding
        // already attached to it.
        val binding = DataBindingUtil.getBinding<RegisterActivityBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(listOf(R.id.phone_edit_text, R.id.verification_code_edit_text, R.id.password_edit_text),
            listOf(binding.phoneInput.id, binding.codeInput.id, binding.passwordInput.id))
    }

    @Test
    fun theNickGenderAndCountryCompleteTheProfile() {
        server.answerLogin(uid = 4103)
        server.start()
        logInAs(4103)
        // The first profile screen is opened directly, with user 4103 logged in beforehand.
        val first = open(RegisterUserInfoFirstActivity::class.java)
        first.findViewById<EditText>(R.id.et_nick).setText("Nova")
        first.findViewById<View>(R.id.iv_female).performClick()
        first.findViewById<View>(R.id.tv_next).performClick()
        // The second screen is built from the intent the first one started, so the nick and gender
        // typed there carry over.
        val second = open(RegisterUserInfoSecondActivity::class.java, shadowOf(first).nextStartedActivity)
        second.findViewById<View>(R.id.ll_country).performClick()
        val pick = shadowOf(second).nextStartedActivityForResult
        shadowOf(second).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("selectedCountry", saudiArabia))
        shadowOf(second).clearNextStartedActivities()
        second.findViewById<View>(R.id.tv_ok).performClick()

        until { shadowOf(second).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        val form = form("update")
        assertEquals("Nova", form["nick"])
        // Female, chosen with iv_female, is sent as gender "2".
        assertEquals("2", form["gender"])
        assertEquals("SA", form["country"])
        // The birth that is sent must match the text the second screen shows in its title.
        assertEquals(second.findViewById<TextView>(R.id.title_text_view).text.toString(), form["birth"])
    }

    @Test
    fun withTheServersWordFilterOnAListedWordInTheNickIsMasked() {
        // The client configuration answers isOpenSensitiveWord "1", which is what turns
        // AppConfig.isOpenWordFilter on.
        server.answer("/client/configure") { """{"code":200,"message":"ok","data":{"isOpenSensitiveWord":"1"}}""" }
        server.start()
        // The filter is loaded with a one-line word file before the configuration is fetched.
        SensitiveWordFilter.getInstance().init(folder.newFile("words.txt").apply { writeText("scam@#!1\n") })
        CoreManager.getCore(VersionsCore::class.java).getConfig()
        until { AppConfig.isOpenWordFilter }
        val first = open(RegisterUserInfoFirstActivity::class.java)
        first.findViewById<EditText>(R.id.et_nick).setText("scam")
        // The nick is masked before it travels, in the next screen's "nick" extra.
        first.findViewById<View>(R.id.tv_next).performClick()
        // Each of the four letters of "scam" becomes one asterisk.
        assertEquals("****", shadowOf(first).nextStartedActivity.getStringExtra("nick"))
    }
}
