/*
 * Shows user levels in a list that follows the view model's data. The view is built in code rather
 * than inflated. The adapter is given the view model itself, and two flows (all levels and
 * experience) only trigger full redraws. Once the collectors are set up, the fragment asks the
 * view model to load both.
 */
package com.pelridor.selnerex.ui.level

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch

class UserLevelFragment : Fragment() {
  /**
   * The getter below reads this delegate, so the view model is created on first access and scoped
   * to this fragment.
   */
  private val viewModelDelegate = viewModels<UserLevelViewModel>()
  val viewModel: UserLevelViewModel
    get() = viewModelDelegate.value

  lateinit var binding: UserLevelView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = UserLevelView(requireActivity()).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
    return binding
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = UserLevelAdapter(viewModel)
    adapter.setHelpClickListener {
      val dialog = UserHowToUpgradeDialog()
      dialog.show(
        childFragmentManager,
        "UserHowToUpgradeDialog"
      )
    }
    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(requireActivity())
      this.adapter = adapter
    }
    // Collection restarts on each resume and stops when the view leaves RESUMED, so no redraw
    // targets a paused view.
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.allLevels.collect {
          adapter.notifyDataSetChanged()
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.levelExperience.collect {
          // A null experience is skipped, so no redraw happens until experience exists.
          it?.let {
            adapter.notifyDataSetChanged()
          }
        }
      }
    }
    // Both loads run on every view creation, including after configuration changes.
    viewModel.getAllUserLevel()
    viewModel.getUserLevelExperience()
  }
}
