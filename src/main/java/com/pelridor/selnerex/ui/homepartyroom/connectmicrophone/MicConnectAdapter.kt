/*
 * Feeds MicConnectItemView rows from the current value of the view model's micConnectListFlow;
 * binding and the count both read that value directly, so the adapter holds no copy.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MicConnectAdapter(private val viewModel: MicConnectViewModel) :
    RecyclerView.Adapter<MicConnectViewHolder>() {

    override fun onBindViewHolder(holder: MicConnectViewHolder, position: Int) {
        // Leaves the row unbound when the list has shrunk below this position.
        if (position in viewModel.micConnectListFlow.value.indices) {
            holder.bind(viewModel.micConnectListFlow.value[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicConnectViewHolder {
        return MicConnectViewHolder(MicConnectItemView(parent.context), viewModel)
    }

    override fun getItemCount(): Int {
        return viewModel.micConnectListFlow.value.size
    }
}
