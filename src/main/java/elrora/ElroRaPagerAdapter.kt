/*
 * Hosts one fragment per page model. Exploded pages get a winners fragment and all others a prizes
 * fragment; both are built through the same WinnersDetailsPreloadModel conversion.
 */
package elrora

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelridor.selnerex.ui.elrora.childfragment.PrizesDetailsFragment
import com.pelridor.selnerex.ui.elrora.childfragment.WinnersDetailsFragment
import app.winners.WinnersDetailsPreloadModel

/**
 * The page fragments are hosted by whichever FragmentManager and Lifecycle the caller passes in.
 */
class ElroRaPagerAdapter(
    private val elroRaPageUIModels: List<ElroRaPageUIModel>,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return elroRaPageUIModels.size
    }

    override fun createFragment(position: Int): Fragment {
        val model = elroRaPageUIModels[position]
        return if (model.isBomb) {
            WinnersDetailsFragment.newInstance(
                WinnersDetailsPreloadModel.fromElroRaPage(
                    model
                )
            )
        } else {
            PrizesDetailsFragment.newInstance(
                WinnersDetailsPreloadModel.fromElroRaPage(
                    model
                )
            )
        }
    }
}
