/*
 * Shows a bottom dialog, full width and half the screen tall, listing microphone-connect
 * applications held in a view model owned by the parent fragment. The list is fetched again on
 * every resume, and refreshIfResumed lets callers request a fetch only while the dialog is in
 * front. Three flows from the view model are collected only while the fragment is resumed. They
 * drive the switch image, the empty-state views plus adapter refresh, and the applicant count
 * text. Tapping the switch icon sends the toggle to the view model.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseStatusDialogFragment
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.databinding.MicConnectListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MicConnectListFragment : BaseStatusDialogFragment() {
    // Shared with the parent fragment
    val viewModel by viewModels<MicConnectViewModel>(ownerProducer = { requireParentFragment() })
    lateinit var binding: MicConnectListBinding

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun applyWindowLayout(window: Window?) {
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ScreenUtil2.screenHeight / 2
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchMicConnectList()
    }

    /**
     * A fetch skipped here is still covered, because onResume fetches whenever the dialog returns
     * to the front.
     */
    fun refreshIfResumed() {
        if (isResumed) {
            viewModel.fetchMicConnectList()
        }
    }

    override fun findPresetView(container: ViewGroup?): View {
        binding = MicConnectListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Lazy so the view model is first touched in initView, after the fragment is attached to its
     * parent.
     */
    private val adapter by lazy {
        MicConnectAdapter(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        lifecycleScope.launch {
            // Each collector runs in its own child coroutine because collectLatest never returns;
            // collecting in sequence would block the second flow.
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.canConnectMicFlow.collectLatest {
                        setSwitchImage(it)
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.micConnectListFlow.collectLatest {
                        setListVisibility(it.isEmpty())
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initView() {
        // Empty views start visible until the first list emission hides them.
        setListVisibility(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.switchIcon.setOnClickListener {
            viewModel.toggleMicConnectSwitch()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.connectCount.collectLatest {
                    showApplyCount(it)
                }
            }
        }
    }

    private fun showApplyCount(count: Int) {
        // A count of 3 shows the label text followed by ":3".
        binding.numberText.text = getString(R.string.video_room_mic_connect_apply) + ":$count"
    }

    private fun setListVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
        }
    }

    private fun setSwitchImage(isConnected: Boolean) {
        if (isConnected) {
            binding.switchIcon.setImageResource(R.drawable.icon_video_room_mic_connect_switch_on)
        } else {
            binding.switchIcon.setImageResource(R.drawable.icon_video_room_mic_connect_switch_off)
        }
    }

    override fun isCancelableDefault(): Boolean {
        return true
    }
}
