/*
 * Header summary of one ranking row. It shows or masks the name and VIP grade and fills in the
 * value, country, gender and level icon from a RankingListItemUIModel. bindUserSummary first
 * decides what is visible, from rank stealth and showUserAvatar, and then writes content only when
 * a model is given. The binding is inflated once by the three-argument constructor, which the
 * two-argument one calls.
 */
package com.pelridor.selnerex.ui.fragment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelridor.selnerex.ui.fragment.RankingListItemUIModel
import com.pelridor.selnerex.utils.CountryLookup
import app.databinding.RankHeaderSummaryBinding

class RankListHeaderUserSummaryInfoView : FrameLayout {
    private lateinit var binding: RankHeaderSummaryBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = RankHeaderSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Visibility is set first. Stealth hides country, gender and level icon regardless of
     * showUserAvatar; otherwise true hides all three and false shows all three. A null model takes
     * the non-stealth path, clears the name and skips the content block below.
     */
    fun bindUserSummary(rankingListItemUiModel: RankingListItemUIModel?, showUserAvatar: Boolean) {
        if (rankingListItemUiModel != null && rankingListItemUiModel.isRankStealth) {
            binding.countryIcon.visibility = View.GONE
            binding.genderView.visibility = View.GONE
            binding.avatarImage.visibility = View.GONE
            binding.vipText.text = "******"
        } else {
            binding.countryIcon.visibility = View.VISIBLE
            binding.genderView.visibility = View.VISIBLE
            binding.avatarImage.visibility = View.VISIBLE
            binding.vipText.text = rankingListItemUiModel?.nick
            if (showUserAvatar){
                binding.genderView.visibility = View.GONE
                binding.countryIcon.visibility = View.GONE
                binding.avatarImage.visibility = View.GONE
            }else{
                binding.genderView.visibility = View.VISIBLE
            }
        }

        // Sets vipText again with the same choice as above; stealth also passes grade 0 to
        // setVipGrade.
        rankingListItemUiModel?.run {
            // Rank-stealth users keep their name masked
            binding.vipText.text = if (isRankStealth) "******" else nick
            binding.vipText.setVipGrade(if (isRankStealth) 0 else vipGrade, Color.WHITE)
            binding.nameText.text = totalNum

            binding.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(valueDrawable, null, null, null)
            // When CountryLookup knows the code, showNameAndIcon then sets the name and flag from
            // that entry on top of showCountryByCode.
            binding.countryIcon.showCountryByCode(country)
            val countryByCode = CountryLookup.getCountryByCode(country)
            if (countryByCode != null) {
                binding.countryIcon.showNameAndIcon(countryByCode.countryName, countryByCode.nationFlagStr)
            }

            binding.genderView.setUserGender(gender)
            binding.genderView.userBirth = birth

            // Shows the level icon that create loaded from experLevel; a null drawable, as in
            // empty rows, clears the image.
            binding.avatarImage.setImageDrawable(experLevelDrawable)
        }
    }
}
