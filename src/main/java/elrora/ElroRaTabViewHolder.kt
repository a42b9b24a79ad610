/*
 * Holds a tab item binding so the adapter can reach its views directly.
 */
package elrora

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemElroRaTabBinding

class ElroRaTabViewHolder(val binding: ItemElroRaTabBinding) :
    RecyclerView.ViewHolder(binding.root)
