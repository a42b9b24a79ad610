/*
 * Debug screen whose view is the combo-gift binding's root; it holds no state or logic of its own.
 */
package com.pelridor.selnerex.ui.debug.ui.combogift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelridor.selnerex.databinding.FragmentComboGiftBinding

class ComboGiftFragment : Fragment(){

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's layoutInflater property, not the inflater argument, and passes no
        // parent, so container goes unused here.
        return FragmentComboGiftBinding.inflate(layoutInflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
