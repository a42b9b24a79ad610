/*
 * Gives TabListAdapter direct access to the tab item views through the binding it keeps.
 */
package com.pelridor.selnerex.ui.elrora

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.databinding.ItemElroRaTabBinding

@StabilityInferred(parameters = 0)
class ViewHolder(val binding: ItemElroRaTabBinding) : RecyclerView.ViewHolder(binding.root)
