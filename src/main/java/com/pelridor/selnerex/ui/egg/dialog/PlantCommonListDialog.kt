/*
 * A bottom dialog that hosts one of four list screens, chosen by an integer type passed through
 * its arguments: 0 for the prize pool, 1 for the ranking, 2 for the user's own records and 3 for
 * the rules. newInstance stores the type. onViewCreated reads it, then picks the child fragment,
 * the title image and the container height, and commits that child into the list container.
 * onDestroyView removes the child again. getCustomView must run before onViewCreated, because that
 * is where the binding is created.
 */
package com.pelridor.selnerex.ui.egg.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.egg.fragment.MyPlantRewordFragment
import com.pelridor.selnerex.ui.egg.fragment.PlantRankListFragment
import com.pelridor.selnerex.ui.egg.fragment.PlantRewardListFragment
import com.pelridor.selnerex.ui.egg.fragment.PlantRuleListFragment
import app.databinding.DialogPlantCommonListBinding
import app.ui.DensityUtils
import kotlin.LazyThreadSafetyMode

class PlantCommonListDialog : BaseDialogFragment() {
    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        fun newInstance(type: Int): PlantCommonListDialog {
            val dialogFragment = PlantCommonListDialog()
            val bundle = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    /**
     * Read once, on first use. If the arguments or the key are missing, it falls back to 0, the
     * prize pool list.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_TYPE, 0) ?: 0
    }

    private var _binding: DialogPlantCommonListBinding? = null
    /**
     * Throws if read before getCustomView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var currentFragment: BaseMvpFragment<*, *>? = null

    override fun getCustomView(): View {
        val viewBinding = DialogPlantCommonListBinding.inflate(layoutInflater, null, false)
        _binding = viewBinding
        return viewBinding.root
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isCancelableDialog(): Boolean = true

    override fun getWindowAnimationStyle(): Int = R.style.SelnerexWindowAnimationStyle

    override fun setDialogLayout(window: Window?) {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats the full-width, content-height sizing of setDialogLayout on the dialog's window
        // once the view exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Container height in dp. Every type uses 420 except the rules list, which uses 225.
        var height = 420
        // Title image resource. The -1 placeholder is never applied, because leftBg is only read
        // when a known type has set a fragment.
        var leftBg: Int = -1

        // A type outside 0 to 3 leaves currentFragment null. In that case no child is added, and
        // the container and title image are left as inflated.
        when (type) {
            0 -> {
                // 奖池列表
                currentFragment = PlantRewardListFragment.newInstance()
                leftBg = R.drawable.bg_egg_reward_list_title
            }

            1 -> {
                // 榜单列表
                currentFragment = PlantRankListFragment.newInstance()
                leftBg = R.drawable.bg_plant_rank_list_title
            }

            2 -> {
                currentFragment = MyPlantRewordFragment.newInstance()
                leftBg = R.drawable.bg_plant_bean_record_title
            }

            3 -> {
                currentFragment = PlantRuleListFragment.newInstance()
                leftBg = R.drawable.bg_plant_bean_rule_title
                height = 225
            }
        }

        currentFragment?.let {
            // Changes the container's existing layout params in place. Because this runs in
            // onViewCreated, it happens before the view is first laid out.
            binding.listContainer.layoutParams.height = DensityUtils.dpToPx(requireContext(), height.toFloat())
            binding.imageLeft.setImageResource(leftBg)
            // replace keeps at most one list child in the container.
            childFragmentManager
                .beginTransaction()
                .replace(binding.listContainer.id, it)
                .commit()
        }
        // Tapping the background view closes the dialog.
        binding.imageBackground.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        // The child is removed with commitAllowingStateLoss so that teardown after state has been
        // saved does not throw. The field is then cleared so a later view creation starts with no
        // child.
        if (null != currentFragment) {
            childFragmentManager.beginTransaction().remove(currentFragment!!).commitAllowingStateLoss()
            currentFragment = null
        }
        super.onDestroyView()
    }
}
