/*
 * Shows one bill page by reading a BillPreloadModel from the launch intent. Its title goes on the
 * toolbar, and its position picks the fragment added to the container. The toolbar's left button
 * finishes the activity.
 */
package com.pelridor.selnerex.ui.bills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.ActivityBillBinding
import bill.BillPreloadModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity

class BillActivity : BaseActivity() {

    lateinit var binding: ActivityBillBinding

    lateinit var preloadModel: BillPreloadModel

    companion object Launcher {

        /**
         * Returns a bare intent, so the caller must still put the BillPreloadModel under
         * "keyOfPreloadModel", because onCreate needs it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BillActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBillBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras

        val preloadModel = bundle?.getParcelable<BillPreloadModel>("keyOfPreloadModel")

        // Throws when the extra is missing.
        this.preloadModel = preloadModel!!

        binding.toolbar.setTitle(preloadModel.title)

        binding.toolbar.setOnLeftImgBtnClickListener { finish() }

        val fragments = ArrayList<Fragment>(6)


        supportFragmentManager.beginTransaction().add(
            R.id.fragment_root_container, fragments[preloadModel.position]
        ).commit()
    }

}
