/*
 * Hosts the play-list screen: onCreate inflates the view binding, keeps it in a field and sets its
 * root as the content view. The start helper opens the screen with a slide-in-from-right
 * transition, and the layout supplies all visible content.
 */
package com.pelridor.selnerex.ui.audio.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpActivity
import com.pelridor.xchat_core.libcommon.base.EmptyPresenter
import com.pelridor.xchat_core.libcommon.base.IEmptyView
import app.databinding.AddMusicListActivityBinding

/**
 * 点播列表页面
 */
class AddMusicListActivity : BaseMvpActivity<IEmptyView, EmptyPresenter>(), IEmptyView {

    private var binding: AddMusicListActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AddMusicListActivityBinding.inflate(LayoutInflater.from(this))
        this.binding = binding
        setContentView(binding.root)
    }

    companion object {
        /**
         * The transition override is applied only when the caller is an AppCompatActivity; from
         * any other context the system default transition is used.
         */
        fun start(context: Context) {
            val intent = Intent(context, AddMusicListActivity::class.java)
            context.startActivity(intent)
            if (context is androidx.appcompat.app.AppCompatActivity) {
                context.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_none)
            }
        }
    }
    /**
     * Returns true without finishing or calling super, so the up action does nothing further in
     * this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        return true
    }

}
