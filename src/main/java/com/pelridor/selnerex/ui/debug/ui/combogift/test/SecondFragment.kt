/*
 * The counterpart of the first screen: it inflates its own layout and sends its button back to the
 * first screen through the graph's reverse action. This needs the same ordering, with the click
 * listener attached only after onCreateView has produced the view.
 */
package com.pelridor.selnerex.ui.debug.ui.combogift.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelridor.selnerex.R

class SecondFragment : Fragment() {
    /**
     * The action id has to be defined from this destination in the current graph, or navigate
     * throws.
     */
    private fun navigateToFirstFragment(fragment: SecondFragment, view: View) {
        fragment.findNavController()
            .navigate(R.id.action_SecondFragment_to_FirstFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.button_second).setOnClickListener {
            // Every click triggers a new navigate call.
            navigateToFirstFragment(this, it)
        }
    }
}
