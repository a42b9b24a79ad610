/*
 * Shows a full-screen rewards page built in code from the activity-scoped GameLevelViewModel, with
 * its list driven by GameLevelAdapter2. Both system back and the page's back button close it
 * through onBackPressed.
 */
package com.pelridor.selnerex.ui.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.selnerex.R
import backpress.BackPressHandler

class GameRewardFragment : Fragment(), BackPressHandler {
    // The game level page's model, shared through the screen, so a recreated screen can build this page again.
    private val viewModel: GameLevelViewModel by activityViewModels()
    lateinit var binding: LevelRewardsPage

    /**
     * Commits removal of this fragment with only an exit animation, since the enter animation is
     * 0. Returns true so the press counts as handled, even when activity is null and nothing is
     * removed.
     */
    override fun onBackPressed(): Boolean {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(0, R.anim.anim_right_out)
            ?.remove(this)
            ?.commit()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LevelRewardsPage(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null tabs neither the back button nor the list is wired, so only system back closes
        // the page.
        viewModel.tabs ?: return
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = GameLevelAdapter2(viewModel)
    }


}
