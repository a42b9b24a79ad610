/*
 * Shows the duty rocket ranking for one room and grade: the detonator and the top rank fill fixed
 * header slots, and the remaining ranks fill a list. newInstance stores a parcelable preload model
 * in the arguments, and onCreate reads it back. onViewCreated then uses the model's roomUid and
 * grade to fetch the ranking, reshapes the response in map, and passes it to bindWinners, which
 * writes it into the binding. The subscription is held in a disposable container that is cleared
 * when the view is destroyed.
 */
package com.pelridor.selnerex.ui.elrora.childfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentWinnersDetailsBinding
import app.rank.RoomRepository
import app.winners.WinnersDetailsPreloadModel
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadUIModel
import com.pelridor.xchat_core.bean.DutyRocketRankResponse
import com.pelridor.xchat_framework.util.subscribeAndObserve
import elrora.UserListAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jalvilix.ItemUIModel as RankingItemUIModel

class WinnersDetailsFragment : Fragment() {
    private val compositeDisposable = CompositeDisposable()

    private lateinit var preloadModel: WinnersDetailsPreloadModel

    private lateinit var binding: FragmentWinnersDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is only read when arguments exist, so the fragment must be built through
        // newInstance; otherwise preloadModel stays unset and the fetch in onViewCreated cannot
        // read it.
        arguments?.let { args ->
            preloadModel =
                args.getParcelable<WinnersDetailsPreloadModel>(KEY_OF_PRELOAD_MODEL)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWinnersDetailsBinding.inflate(
            LayoutInflater.from(requireContext()), container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RoomRepository.getInstance()
            .fetchDutyRocketRank(preloadModel.roomUid, preloadModel.grade)
            .map { rankResponse ->
                // The first rank is shown in the header, the rest go to the list
                val rankingItems: MutableList<RankingItemUIModel> = if (rankResponse.rank.size <= 1) {
                    mutableListOf()
                } else {
                    rankResponse.rank.subList(1, rankResponse.rank.size)
                        .map { RankingItemUIModel.fromDutyRocketRank(it) }
                        .toMutableList()
                }

                // The whole response travels on with the list so bindWinners can fill the header
                // from the raw ranks and the detonator.
                Pair(rankResponse, rankingItems)
            }
            .subscribeAndObserve(
                onSuccess = ::bindWinners,
                onError = ::logError,
            )
            .addTo(compositeDisposable)
    }

    override fun onDestroyView() {
        // clear disposes the pending fetch so bindWinners never runs against the binding of a
        // destroyed view. Unlike dispose, it leaves the container usable for the next
        // onCreateView.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun bindWinners(
        pair: Pair<DutyRocketRankResponse, List<RankingItemUIModel>>,
    ) {
        val (rankResponse, dutyRocketRankItems) = pair

        binding.firstNotice.text = rankResponse.detonator.nick
        // With no ranks, the slots for the top rank keep whatever the layout shows, while the
        // detonator slots below are still filled.
        rankResponse.rank.getOrNull(0)?.let {
            binding.secondName.updateDisplayFromString(it.selnerexNo, it.hasPrettySelnerexNo)

            binding.thirdRankingHead.bindUiModel(ActiveRoomRankingHeadUIModel.createFromRank(it))

            binding.thirdNotice.text = it.nick

            // Here it is the captured rank, not the clicked view, so a tap opens that ranked
            // user's profile.
            binding.thirdRankingHead.setOnClickListener { _ -> openRankUserInfo(it) }
        }

        binding.firstRankingHead.bindUiModel(ActiveRoomRankingHeadUIModel.createFromDetonator(rankResponse.detonator))
        binding.firstNotice.text = rankResponse.detonator.nick

        binding.firstName.updateDisplayFromString(rankResponse.detonator.selnerexNo, rankResponse.detonator.hasPrettySelnerexNo)

        binding.firstRankingHead.setOnClickListener { openDetonatorUserInfo(rankResponse) }

        binding.rankList.adapter = UserListAdapter(dutyRocketRankItems)
    }

    private fun openRankUserInfo(rank: DutyRocketRankResponse.Rank) {
        UserInfoActivity.start(requireContext(), rank.uid)
    }

    private fun openDetonatorUserInfo(rankResponse: DutyRocketRankResponse) {
        UserInfoActivity.start(requireContext(), rankResponse.detonator.uid)
    }

    private fun logError(error: Throwable) {
        LogUtil.e("ElroRaBottomSheetDialog", error.localizedMessage)
    }

    companion object {
        private const val KEY_OF_PRELOAD_MODEL = "keyOfPreloadModel"

        fun newInstance(preloadModel: WinnersDetailsPreloadModel): WinnersDetailsFragment {
            return WinnersDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_OF_PRELOAD_MODEL, preloadModel)
                }
            }
        }
    }
}
