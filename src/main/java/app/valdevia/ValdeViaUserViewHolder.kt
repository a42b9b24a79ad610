/*
 * Binds one row: nick as subtitle, selnerexNo as name, and the avatar loaded at the dp58Px size on
 * both sides.
 */
package app.valdevia

import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.databinding.MicroExceptionItemBinding
import recycler.BaseViewHolder2

/**
 * binding is public so the adapter can attach its remove click listener to actionButton when
 * creating the holder.
 */
class ValdeViaUserViewHolder(val binding: MicroExceptionItemBinding) : BaseViewHolder2(binding.root) {

    fun bind(itemUIModel: ValdeViaUserItemUIModel) {
        with(binding){
            subtitleText.text = itemUIModel.nick
            // The name field shows selnerexNo, while the subtitle shows the nick.
            nameText.text = itemUIModel.selnerexNo.toString()
            root.context.let { context ->
                ImageLoadUtils.loadImage(
                    context,
                    itemUIModel.avatar,
                    ScreenUtil2.dp58Px,
                    ScreenUtil2.dp58Px,
                    avatarImage
                )
            }
        }
    }

    companion object
}
