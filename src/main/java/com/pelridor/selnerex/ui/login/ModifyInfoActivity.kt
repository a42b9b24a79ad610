/*
 * Edits either the user's nickname or their personal signature, and returns the edited text to the
 * caller as an activity result. The "pageType" intent extra picks the mode: 1 for nickname, 2 for
 * signature, and 1 when the extra is absent. onCreate inflates the binding, then init shows the
 * matching input with a live length counter and wires the listeners. initData then prefills that
 * input from the cached profile of the logged-in user. On save, a signature is word-filtered and
 * returned under "content", while a nickname is filtered, validated and checked for conflicts by
 * the server before it is returned under "contentNick".
 */
package com.pelridor.selnerex.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity
import com.pelridor.selnerex.utils.SpanUtils
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.CoinFormatter
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.ActivityModifyInfoBinding

class ModifyInfoActivity : BaseActivity() {

    /**
     * Read once in init from the intent. Any value other than 1 or 2 shows neither input and adds
     * no counter.
     */
    private var pageType = 1 // 1：修改昵称 2：修改个人签名

    private lateinit var binding: ActivityModifyInfoBinding

    companion object {
        const val MAX_COUNT = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initData()
    }

    private fun init() {
        pageType = intent.getIntExtra("pageType", 1)
        if (pageType == 2) {
            binding.etContent.visibility = View.VISIBLE
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Rebuilds the counter after each edit and passes the count part with a color
                    // pair: typing "hello" gives "5/60" with "5" as the colored part. A null
                    // Editable counts as 0.
                    binding.textCount.text = SpanUtils.colorMultiple("${s?.length ?: 0}/60", Pair((s?.length ?: 0).toString(), 0xFF3BF1A8.toInt()))
                }
            })
        } else if (pageType == 1) {
            binding.etContentNick.visibility = View.VISIBLE
            binding.etContentNick.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same counter for the nickname with 24 as the limit shown, e.g. "5/24".
                    binding.textCountNick.text = SpanUtils.colorMultiple("${s?.length ?: 0}/24", Pair((s?.length ?: 0).toString(), 0xFF3BF1A8.toInt()))
                }

            })
        }
        // Called after the visible field is chosen, because initListeners reads pageType to pick
        // the title.
        initListeners()
    }

    private fun initData() {

        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        val cacheUserInfoByUid = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(currentUid)

        // If the user is not in the cache, both fields stay empty.
        cacheUserInfoByUid?.apply {
            if (pageType == 2) {
                // An empty or null signature leaves the field blank and shows a hint instead, so
                // saving without typing takes the empty-signature path in the save handler.
                if (userDesc.isNullOrEmpty()) binding.etContent.hint = getString(R.string.user_info_about_me_empty_tips) else binding.etContent.setText(userDesc)
                val lp = binding.editBackground.layoutParams
                // Only the signature page enlarges the input background, to the sw_dp_138
                // dimension.
                lp.height = resources.getDimension(R.dimen.sw_dp_138).toInt()
                binding.editBackground.layoutParams = lp
            } else {
                binding.etContentNick.setText(nick)
            }
        }
    }

    fun initListeners() {
        LogUtil.d("wenzi", "currentLocale2222=" + resources.configuration.locales[0].language)
        binding.titleBar.setTitle(if (pageType == 1) getString(R.string.nick) else getString(R.string.user_info_signature_title))
        binding.titleBar.setOnBackBtnListener { finish() }
        binding.save.setOnClickListener {
            // 完成按钮
            var content = binding.etContent.text.toString()
            var contentNick = binding.etContentNick.text.toString()
            // The branch depends on which field holds text, not on pageType. Trimming with it <= '
            // ' drops spaces and control characters, so a whitespace-only signature falls through
            // to the nickname check. On the signature page, initData never fills the nickname
            // field.
            if (content.trim { it <= ' ' }.isEmpty()) {
                if (contentNick.trim { it <= ' ' }.isEmpty()) {
                    ToastUtils2.showShort("所填内容为空!")
                } else {
                    contentNick = WordFilterUtil.wordFilter(contentNick, WordFilterUtil.FILTER_TYPE_1)
                    // Both this check and the blank check run on the filtered nickname rather than
                    // the raw input.
                    if (CoinFormatter.isBadNumber(contentNick)) {
                        ToastUtils2.showShortRes(R.string.empty_s_1790_this_nickname_is_unavailable1)
                        return@setOnClickListener
                    }
                    if (contentNick.isBlank()) {
                        ToastUtils2.showShortRes(R.string.nick_empty_tip)
                        return@setOnClickListener
                    }
                    // 昵称重名校验
                    UserService.shared.checkInNickConflict(contentNick).subscribeAndObserve({ result ->
                        dialogManager.dismissDialog()
                        if (result.usable) {
                            val intent = Intent()
                            intent.putExtra("contentNick", contentNick)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            ToastUtils2.showShort(getString(R.string.s_1922_this_nickname_is_already_in_use))
                        }
                    }, { throwable ->
                        ToastUtils2.showShort(throwable.localizedMessage)
                        dialogManager.dismissDialog()
                    })
                }
            } else {
                // Signatures skip the bad-number, blank and conflict checks and are returned at
                // once.
                content = WordFilterUtil.wordFilter(content, WordFilterUtil.FILTER_TYPE_2)
                val intent = Intent()
                intent.putExtra("content", content)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
