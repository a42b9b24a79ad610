package app.couple3

import androidx.appcompat.widget.AppCompatImageView

/**
 * 获取评星背景图
 */
fun interface StarImageCallback {

    /**
     * 更新背景
     * @param imageView 要更新背景的 ImageView
     * @param level 星级位置
     */
    fun updateStarImage(imageView: AppCompatImageView, level: Int, nobleMedal: Long)
}
