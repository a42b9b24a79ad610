/*
 * Shows one level page of the room-info pager. newInstance stores the item model under the
 * "image_id" argument, onCreate reads it back, and onViewCreated fills the label, effect, images
 * and level button from it. The user's own pages describe progress relative to the current level
 * and open the couple dialog when the label is clicked. Other pages show the like count and open
 * the common dialog.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleroominfo

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.loadImageModel
import app.databinding.PagerCoupleRoomInfoBinding
import dialogs.CommonDialog
import app.talneno.PopularSytaZo
import couple.roominfo.CoupleRoomInfoItemUIModel

class PagerFragment : Fragment() {

    private var itemUiModel: CoupleRoomInfoItemUIModel? = null
    private var _binding: PagerCoupleRoomInfoBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding
        get() = _binding!!

    companion object {
        private fun invokeAction(action: () -> Unit, view: View) {
            action.invoke()
        }

        private fun showCoupleDialog(fragment: PagerFragment) {
            PopularSytaZo(
                fragment.requireContext(),
                fragment.itemUiModel?.uid ?: 0L,
                fragment.itemUiModel?.cpUid ?: 0L
            ).show()
        }

        private fun showLevelDialog(fragment: PagerFragment) {
            val dialog = CommonDialog(fragment.requireContext())
            dialog.show()
        }

        fun newInstance(imageId: CoupleRoomInfoItemUIModel) =
            PagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("image_id", imageId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing or is another type, so the fragment must be created
        // through newInstance.
        itemUiModel = requireArguments().getParcelable<Parcelable>("image_id")!! as CoupleRoomInfoItemUIModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PagerCoupleRoomInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chosen below by whether the page is the user's own, then run by the label's click
        // listener.
        val action: () -> Unit
        if (itemUiModel?.isSelf == true) {
            // Null levels count as 0. Example: page level 2 with current level 4 reads as
            // completed, level 4 of 4 shows the like count, and level 5 of 4 shows the not-reached
            // text with "5".
            if (itemUiModel?.pageLevel ?: 0 < itemUiModel?.currentLevel ?: 0) {
                binding.roomName.text = getString(R.string.s_1910_you_have_completed_the_level)
            } else if (itemUiModel?.pageLevel == itemUiModel?.currentLevel) {
                binding.roomName.text =
                    getString(R.string.empty_s_1910_like2, itemUiModel?.likeCount.toString())
            } else {
                binding.roomName.text = getString(
                    R.string.s_1910_you_havent_reached_lv,
                    itemUiModel?.pageLevel.toString()
                )
            }
            action = { showCoupleDialog(this) }
        } else {
            binding.roomName.text =
                getString(R.string.empty_s_1910_like2, itemUiModel?.likeCount.toString())
            action = { showLevelDialog(this) }
        }
        // The effect animates from current level 7 upward, and a missing level counts as 0.
        binding.effectView.setAnimating((itemUiModel?.currentLevel ?: 0) >= 7)
        // An enabled item hides the cover (alpha 0) and keeps the colour image enabled. Any other
        // value, including null, shows the cover at full opacity.
        if (itemUiModel?.isEnabled == true) {
            binding.colorImage.setColorEnabled(true)
            binding.coverImage.alpha = 0f
        } else {
            binding.colorImage.setColorEnabled(false)
            binding.coverImage.alpha = 1f
        }

        // Asserts the model is present, so this throws if onCreate did not set it.
        binding.colorImage.loadImageModel(itemUiModel!!.imageUIModel)
        binding.button.text =
            getString(R.string.s_1910_level_lv, itemUiModel?.pageLevel.toString())

        binding.roomName.setOnClickListener {
            invokeAction(action, it)
        }
    }
}
