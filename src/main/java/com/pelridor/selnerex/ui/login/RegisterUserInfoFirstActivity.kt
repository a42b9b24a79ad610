/*
 * First registration step, where the user enters a nickname and picks a gender, and both are
 * forwarded to RegisterUserInfoSecondActivity. initViews binds the views and routes clicks on the
 * gender icons, the next button and the root layout to onClick. onClick then updates the gender
 * highlight, hides the keyboard, or runs onNextClick. onNextClick cleans and filters the nickname,
 * and goToSecondPage logs registration analytics and starts the next screen. The back key sends
 * the task to the background, and the screen finishes when the core reports the current user's
 * info complete or a logout.
 */
package com.pelridor.selnerex.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.utils.FacebookEvents
import analytics.EventTracker
import com.pelridor.xchat_core.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.StringUtils
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager

/**
 * <p> 注册用户信息 个人昵称
 */
class RegisterUserInfoFirstActivity : BaseActivity() {
    /**
     * 1 means male and 2 female, set by the icon clicks. updateGenderSelection does not run at
     * startup, so the first highlight is whatever the layout defines.
     */
    private var gender:Int = 1
    /**
     * These view fields are filled in initViews and later dereferenced with !!, so they must not
     * be used before onCreate.
     */
    private var etNick: EditText? = null
    private var maleSelect: View? = null
    private var femaleSelect: View? = null
    private var tvMale: TextView? = null
    private var tvFemale: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_first)
        initViews()
    }

    private fun initViews() {
        StatisticManager.get().onEvent("in_register_page")
        etNick = findView(R.id.et_nick)
        maleSelect = findView(R.id.iv_male_select)
        femaleSelect = findView(R.id.iv_female_select)
        tvMale = findView(R.id.tv_male)
        tvFemale = findView(R.id.tv_female)
        findView<View>(R.id.iv_male).setOnClickListener(this)
        findView<View>(R.id.iv_female).setOnClickListener(this)
        findView<View>(R.id.tv_next).setOnClickListener(this)
        findView<View>(R.id.root_layout).setOnClickListener(this)
    }

    private fun onNextClick() {
        // Trims first, then applies StringUtils.replaceBlank, then the word filter. The emptiness
        // check sees only what the filter leaves.
        var nick = etNick?.text?.toString()?.trim { it <= ' ' }
        nick = StringUtils.replaceBlank(nick)
        nick = WordFilterUtil.wordFilter(nick, WordFilterUtil.FILTER_TYPE_1)
        if (nick!!.isEmpty()) {
            Snackbar.make(etNick!!, getString(R.string.nick_empty_tip), Snackbar.LENGTH_SHORT).show()
            return
        }
        goToSecondPage(nick)
    }

    private fun goToSecondPage(nick: String) {
        // The analytics id is the current uid as text, falling back to the nickname only if that
        // text is empty.
        var uid = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        if (TextUtils.isEmpty(uid)) uid = nick

        FacebookEvents.logRegistration(this, uid)
        val eventValues: MutableMap<String, String> = HashMap(1)
        eventValues["af_content_id"] = uid
        // A one-entry map keyed af_content_id carries that id with the af_level_achieved event.
        EventTracker.trackEvent(this, "af_level_achieved", eventValues)
        // The nickname goes through FILTER_TYPE_1 again before it is put in the extras with the
        // gender.
        val wordFilter = WordFilterUtil.wordFilter(nick, WordFilterUtil.FILTER_TYPE_1)
        val intent = Intent(this, RegisterUserInfoSecondActivity::class.java)
        intent.putExtra("gender", gender)
        intent.putExtra("nick", wordFilter)
        startActivity(intent)
    }

    /**
     * Highlights the chosen gender: its marker is made visible and its label colored color_0BC998.
     * The other marker becomes INVISIBLE, so it keeps its space, and its label turns color_707070.
     */
    private fun updateGenderSelection() {
        if (1 == gender) {
            maleSelect!!.visibility = View.VISIBLE
            femaleSelect!!.visibility = View.INVISIBLE
            tvMale!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_0BC998))
            tvFemale!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_707070))
        } else {
            femaleSelect!!.visibility = View.VISIBLE
            maleSelect!!.visibility = View.INVISIBLE
            tvFemale!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_0BC998))
            tvMale!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_707070))
        }
    }

    override fun onClick(view: View) {
        // Base handling runs before the id dispatch, and unmatched ids fall to the empty else
        // branch.
        super.onClick(view)
        when (view.id) {
            R.id.iv_male -> {
                gender = 1
                updateGenderSelection()
            }
            R.id.iv_female -> {
                gender = 2
                updateGenderSelection()
            }
            R.id.root_layout -> {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The decor view can be null before it is created, and hiding the keyboard is
                // skipped in that case.
                val view = window.peekDecorView()
                if (view != null) imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            R.id.tv_next -> onNextClick()
            else -> {
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back press is consumed: the event is logged and the whole task moves to the
            // background rather than this screen finishing.
            StatisticManager.get().onEvent("click_reg_back")
            this.moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoComplete(userInfo: UserInfo?) {
        finish()
    }

    /**
     * Registered for IAuthClient, so a logout also closes this screen.
     */
    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onLogout() {
        finish()
    }
}
