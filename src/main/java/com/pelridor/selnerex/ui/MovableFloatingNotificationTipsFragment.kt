/*
 * Hosts a fragment that inflates the floating notification tips layout through view binding and
 * keeps that binding in a field; it adds no behaviour of its own beyond the base fragment.
 */
package com.pelridor.selnerex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FloatingNotificationTipsBinding
import com.pelridor.selnerex.base.fragment.BaseFragment

class MovableFloatingNotificationTipsFragment : BaseFragment() {

    private lateinit var binding : FloatingNotificationTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FloatingNotificationTipsBinding.inflate(inflater,container,false)
        // The lateinit field lets other members reach the views; reading it before onCreateView
        // has run throws.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
