/*
 * Shows a prize breakdown from a WinnersDetailsPreloadModel: a progress bar the user cannot drag,
 * whose thumb and caption depend on isBombing, then the first prize's image and coin value, then
 * every later prize in a horizontal grid of six per page. The model travels through the arguments
 * bundle that newInstance writes and onCreate reads, so it must be in place before onViewCreated
 * uses it. A pager listener records the page count and the current page, which set the arrows'
 * alpha and where scrollToPreviousPage scrolls.
 */
package com.pelridor.selnerex.ui.elrora.childfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.loadImageInto
import app.databinding.FragmentPrizesDetailsBinding
import elrora.ElroRaPrizesUIModel
import elrora.PrizeImageAdapter
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.res.ResourcesCompat
import app.winners.WinnersDetailsPreloadModel

class PrizesDetailsFragment : Fragment() {
    companion object {
        /**
         * The key written here must match the one onCreate reads; a fragment built without this
         * factory has no model for onViewCreated to read.
         */
        fun newInstance(preloadModel: WinnersDetailsPreloadModel): PrizesDetailsFragment {
            val fragment = PrizesDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("keyOfPreloadModel", preloadModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentPrizesDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrizesDetailsBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    private lateinit var preloadModel: WinnersDetailsPreloadModel
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            preloadModel = it.getParcelable("keyOfPreloadModel")!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes whatever is held; dispose then marks the container so that anything added
        // to it later is disposed at once.
        disposables.clear()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (preloadModel.isBombing()) {
            binding.seekBar.setThumb(ResourcesCompat.getDrawable(resources, R.drawable.ic_gift_bomb_progress_thumb, null))

            // The amount still needed, shown in the caption; for example, max 100 and current 70
            // give 30.
            val value = preloadModel.progressBarMaxValue - preloadModel.progressBarCurrentValue
            binding.tvEmpty.setText(
                view.context.getString(
                    R.string.s_1900_exploding_a_bomb_still_requires_,
                    "" + value
                )
            )
        } else {
            binding.seekBar.setThumb(null)
            binding.tvEmpty.setText(view.context.getString(R.string.s_1900_send_gifts_to_detonate_the_bomb))
        }
        binding.seekBar.isDraggable = false

        // Scaled by 100 and truncated toward zero, so a progress of 0.456 becomes 45.
        val progressAsInt = (preloadModel.progress * 100).toInt()
        binding.seekBar.setProgress(progressAsInt)

        val first = preloadModel.prizeImageUIModels.firstOrNull()
        if (first != null) {
            binding.ivIcon.loadImageInto(first.imageUIModel)
            binding.tvPrizeTitle.text = first.coin.toString()
        }

        layoutManager = PagerGridLayoutManager(2, 3, RecyclerView.HORIZONTAL, false)
        binding.prizeList.layoutManager = layoutManager
        // everything after the top prize; an empty list yields no items
        val prizeCount = preloadModel.prizeImageUIModels.size
        // With seven prizes the grid gets items 1 to 6; with exactly one, subList(1, 1) is empty.
        val prizeModel = ElroRaPrizesUIModel.create(preloadModel.prizeImageUIModels.subList(minOf(1, prizeCount), prizeCount))
        binding.prizeList.adapter = PrizeImageAdapter(prizeModel)
        layoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            var lastPosition = 0

            // The second argument, isLeft, is used as the page index; page 0 hides the back arrow
            // and shows the more arrow.
            override fun onPagerIndexSelected(position: Int, isLeft: Int) {
                currentPage = isLeft
                if (isLeft == 0) {
                    binding.ivBack.setAlpha(0f)
                    binding.ivPrize.setAlpha(1f)
                    return
                }

                // lastPosition holds the page count from onPagerCountChanged, so this matches only
                // the last page: with 3 pages, index 2 swaps the arrows, while middle pages leave
                // both alphas as they were.
                if (lastPosition == isLeft + 1) {
                    binding.ivPrize.setAlpha(0f)
                    binding.ivBack.setAlpha(1f)
                }

            }

            override fun onPagerCountChanged(position: Int) {
                lastPosition = position
            }

        })

        // ivBack is the back arrow (hidden on the first page), ivPrize the more one (on the last).
        binding.ivBack.setOnClickListener {
            scrollToPreviousPage()
        }

        binding.ivPrize.setOnClickListener {
            scrollToNextPage()
        }
    }

    /**
     * onViewCreated replaces this instance with the manager attached to prizeList, so
     * scrollToNextPage acts on that one.
     */
    private var layoutManager: PagerGridLayoutManager = PagerGridLayoutManager(2, 3, RecyclerView.HORIZONTAL, false)

    private fun scrollToNextPage() {
        layoutManager.T()
    }

    /** The page shown, as the pager listener last reported it. */
    private var currentPage = 0

    /**
     * From page 2 this scrolls to item 6, the first item of page 1; currentPage changes only when
     * the listener fires.
     */
    private fun scrollToPreviousPage() {
        // Six prizes a page; on the first page the list stays where it is.
        binding.prizeList.smoothScrollToPosition(maxOf(currentPage - 1, 0) * 6)
    }

}
