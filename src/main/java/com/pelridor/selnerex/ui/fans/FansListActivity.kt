/*
 * Activity that hosts the fans list fragment in a container and slides in from the left. The
 * binding is nullable so that onDestroy can release it. The _binding getter throws if it is read
 * before onCreate inflates the binding or after onDestroy clears it.
 */
package com.pelridor.selnerex.ui.fans

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import app.databinding.FansActivityBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseActivity

class FansListActivity : BaseActivity() {
    private var binding: FansActivityBinding? = null
    private val _binding: FansActivityBinding get() = binding!!

    companion object{
        /**
         * Private extension used by the toolbar's back button, and it only calls finish().
         */
        private fun FansListActivity.finishActivity() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FansActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(_binding.root)

        // One Slide object from the left edge, lasting 250ms, is shared by the reenter and exit
        // transitions.
        initActivityTransition()

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        
        binding = null
    }

    private fun initActivityTransition() {
        Slide().apply {
            slideEdge = Gravity.LEFT
            duration = 250
        }.run {
            window.reenterTransition = this
            window.exitTransition = this
        }
    }

    private fun initView() {

        _binding.toolbar.apply {
            setOnLeftImgBtnClickListener {
                finishActivity()
            }
        }
        // The tag lookup stops a second fragment from being added when the activity is recreated
        // and the fragment manager has already restored the first one.
        if (supportFragmentManager.findFragmentByTag(FansListFragment::class.java.simpleName) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    FansListFragment.newInstance(101),
                    FansListFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()
        }
    }
}
