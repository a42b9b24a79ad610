/*
 * Lists the accounts bound to a Facebook account and sends each item's action either to phone
 * login or to phone binding. `onCreate` inflates the layout and builds the list wrapper with this
 * activity as its item listener. `onResume` then reloads the list every time the screen comes back
 * to the front, so the list is fresh after returning from login or binding. `updateEmptyState`
 * switches the notice text by whether the wrapper holds data.
 */
package com.pelridor.selnerex.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.FacebookBindListBinding
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.selnerex.ui.login.presenter.LoginPresenter
import com.pelridor.selnerex.ui.setting.PhoneBindActivity
import com.pelridor.xchat_core.bean.AccFBListItem
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import listener.ItemClickListener
import com.pelridor.selnerex.ui.login.facebookbindlist.FaceBookBindItemListViewWrapper as FacebookBindItemListViewWrapper

@CreatePresenter(LoginPresenter::class)
class FacebookBindListActivity : BaseMvpActivity<IMvpBaseView, LoginPresenter>(), IMvpBaseView, ItemClickListener<AccFBListItem> {
    /**
     * Set in `onCreate`, which must run before `onResume` and `updateEmptyState` touch it.
     */
    private lateinit var faceBookBindItemListViewWrapper: FacebookBindItemListViewWrapper

    private lateinit var binding: FacebookBindListBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FacebookBindListActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FacebookBindListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.toolbar.setOnLeftImgBtnClickListener {
            finish()
        }

        faceBookBindItemListViewWrapper = FacebookBindItemListViewWrapper(binding.root).apply {
            setItemClickListener(this@FacebookBindListActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the front, not only on first creation.
        faceBookBindItemListViewWrapper.loadData(0)
    }

    override fun onItemAction(item: AccFBListItem, position: Int, tag: String?) {
        // Tags are matched by exact string, and any other tag is ignored.
        when (tag) {
            "clickTagOfLoggin" -> {
                // Opens phone login already filled with the item's phone and country.
                startActivity(
                    PhoneLoginActivity.createLoginIntent(
                        this,
                        item.phone,
                        item.country
                    )
                )
            }
            "clickTagOfBindPhone" -> {
                // Opens phone binding for the item's uid with mode "2".
                PhoneBindActivity.startPhoneBindWithMode(this, "2", item.uid)
            }
        }
    }

    override fun updateEmptyState() {
        // The notice is shown when the list holds data and hidden when it is null or empty.
        if (faceBookBindItemListViewWrapper.getDataList().isNullOrEmpty().not()) {
            binding.noticeText.visibility = View.VISIBLE
        } else {
            binding.noticeText.visibility = View.GONE
        }
    }
}
