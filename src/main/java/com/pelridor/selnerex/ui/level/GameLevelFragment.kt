/*
 * Shows the game level page: a view built in code whose list is driven by an adapter given the
 * activity-scoped GameLevelViewModel. Two collectors redraw the list whenever the level sections
 * or the user's level change. The loads are started only after both collectors are in place.
 */
package com.pelridor.selnerex.ui.level

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelridor.selnerex.R
import kotlinx.coroutines.launch

/**
 * The game level page of My Level: the user's game level on top, then the level groups.
 */
class GameLevelFragment : Fragment() {
  /**
   * Scoped to the activity, so other fragments of the same activity get this same view model
   * instance.
   */
  private val viewModelDelegate = activityViewModels<GameLevelViewModel>()
  val viewModel: GameLevelViewModel
    get() = viewModelDelegate.value

  lateinit var binding: GameLevelView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is built in code rather than inflated, and it fills its container.
    binding = GameLevelView(requireActivity()).apply {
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
    val adapter = GameLevelAdapter(viewModel)
    adapter.helpClickListener = {
      GameHowToUpgradeDialog().show(childFragmentManager, "GameHowToUpgradeDialog")
    }
    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(requireActivity())
      this.adapter = adapter
    }
    // The rewards page lies over the level pages, as My Level lies over the Me tab; its back removes it.
    binding.rewardIcon.setOnClickListener {
      requireActivity().supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_none)
        .add(R.id.fragment_root_container, GameRewardFragment())
        .commit()
    }
    // repeatOnLifecycle collects only while the view is resumed and starts collecting again on
    // each resume. The adapter was given the view model, so each emission only asks it to redraw
    // everything.
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.sections.collect {
          adapter.notifyDataSetChanged()
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.myLevel.collect {
          // A null level causes no redraw.
          it?.let {
            adapter.notifyDataSetChanged()
          }
        }
      }
    }
    // Called after the collectors are launched, so each new view reloads both the config and the
    // user's level.
    viewModel.loadGameLevelConfig()
    viewModel.loadMyGameLevel()
  }
}
