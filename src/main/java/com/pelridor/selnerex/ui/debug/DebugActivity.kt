/*
 * Shows the debug layout through view binding. onCreate inflates DebugActivityBinding and sets its
 * root as the content view, and onDestroy unbinds it after the base class teardown.
 */
package com.pelridor.selnerex.ui.debug

import android.os.Bundle
import app.databinding.DebugActivityBinding
import com.pelridor.selnerex.base.activity.BaseActivity

class DebugActivity : BaseActivity() {
    private lateinit var binding: DebugActivityBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebugActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
