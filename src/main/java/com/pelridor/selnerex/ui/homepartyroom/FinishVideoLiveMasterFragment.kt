/*
 * Shows the host's end-of-live summary: duration, income, audience and new fans. It shares the
 * activity-scoped AVRoomViewModel, starts collecting endDataFlow and then calls
 * requestVideoRoomEnd, so the fetched totals fill the text views. Both the back press and the back
 * view finish the whole activity rather than popping this fragment.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.VideoLiveFinishMasterBinding
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import kotlinx.coroutines.launch
import backpress.BackPressHandler

class FinishVideoLiveMasterFragment : Fragment(), BackPressHandler {

    lateinit var binding: VideoLiveFinishMasterBinding

    companion object {

        fun newInstance(): FinishVideoLiveMasterFragment = FinishVideoLiveMasterFragment()
    }

    /**
     * Returning true marks the back press as handled, so no other handler runs after the activity
     * is asked to finish.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoLiveFinishMasterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backView.setOnClickListener { onBackPressed() }
        // Because the provider is scoped to the activity, this is the same model instance the
        // activity and its other fragments use.
        val model = ViewModelProvider(requireActivity()).get(AVRoomViewModel::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed. It is cancelled on pause and
            // restarted on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                model.endDataFlow.collect { data ->
                    data ?: return@collect
                    binding.liveDurationView.text = data.liveTime
                    binding.liveIncomeView.text = data.earnings.toString()
                    binding.liveAudienceView.text = data.watchNum.toString()
                    binding.newFansView.text = data.fansNum.toString()
                }
            }
        }
        // This runs on every view creation, so a recreated view sends the end request again.
        model.requestVideoRoomEnd()
    }
}
