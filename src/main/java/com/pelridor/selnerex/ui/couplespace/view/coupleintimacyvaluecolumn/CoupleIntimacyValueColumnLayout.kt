/*
 * Fills one level page of the couple intimacy column from a single UI model: star row, page and
 * next level, intimacy total, status label and medal. For levels already reached, bind loads an
 * animated medal asynchronously and falls back to the static drawable from CoupleHonorMedalView's
 * mapper if the load fails. Each bind replaces compositeDisposable, so a load still pending from
 * an earlier bind cannot overwrite the new medal; detaching from the window cancels it too. The
 * star layout calls back into updateStarImage, which shows a balloon with the tapped star's value
 * under that star.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupleintimacyvaluecolumn

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnerex.uikit.utils.LocaleUtils
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.dpToPxInt
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_core.utils.release
import com.pelridor.xchat_framework.util.subscribeAndObserve
import app.databinding.CoupleIntimacyValueColumnBinding
import app.couple2.CoupleIntimacyValueColumnUIModel
import app.couple3.StarImageCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rank.CoupleService

class CoupleIntimacyValueColumnLayout : ConstraintLayout, StarImageCallback {

  val binding: CoupleIntimacyValueColumnBinding =
      CoupleIntimacyValueColumnBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Replaced on every bind, because a disposed CompositeDisposable at once disposes anything added
   * to it later.
   */
  var compositeDisposable: CompositeDisposable = CompositeDisposable()

  constructor(context: Context, set: AttributeSet?) : super(context, set)

  fun bind(uiModel: CoupleIntimacyValueColumnUIModel) {
    // Cancels the previous bind's medal load before the fresh container is created.
    compositeDisposable.dispose()
    compositeDisposable.clear()
    compositeDisposable = CompositeDisposable()
    binding.run {
      starLayout.setUIModel(uiModel.coupleIntimacyValueStarUIModel)
      starLayout.delegate = this@CoupleIntimacyValueColumnLayout
      footerText.text = "Lv.${uiModel.pageCoupleLevel}"
      drawableText.text = "Lv.${uiModel.nextCoupleLevel}"
      sizeMutableText.text = context.getString(R.string.s_1910_intimacy_points, uiModel.intimacyValue.toString())
      // A next level of -1 leaves the next-level text invisible but still laid out.
      drawableText.alpha = if (uiModel.nextCoupleLevel == -1) 0F else 1F
      labelText.alpha = 1F
      // A page below the couple's level shows "completed". On the couple's own page the label
      // shows the points still needed for the next level. A page above the couple's level shows
      // the points needed to reach that page's level.
      if (uiModel.coupleLevel > uiModel.pageCoupleLevel) {
        labelText.text = context.getString(R.string.s_1910_you_have_completed_the_level)
      } else if (uiModel.coupleLevel == uiModel.pageCoupleLevel) {
        if (uiModel.coupleLevel < 7) {
          // For example, maxPoints 1000, points 850 and level 3 give "150" missing for level "4".
          labelText.text =
            context.getString(
              R.string.s_1910_lack_,
              ((uiModel.pageCpLevelConfig.maxPoints) - uiModel.points).toString(),
              (uiModel.coupleLevel + 1).toString(),
            )
        } else {
          // Level 7 is treated as the top level. The label is hidden once the model reports being
          // over the maximum.
          if (uiModel.isOverMaxLevel) {
            labelText.alpha = 0F
          }
          if (uiModel.nextCoupleLevel < 0) {
            labelText.text = context.getString(R.string.s_1910_distance_to_max_level,
              uiModel.diffValue.toString())
          }
        }
      } else {
        // For example, page points 500, current points 320 and page level 5 give "180" missing for
        // level "5".
        labelText.text =
          context.getString(
            R.string.s_1910_lack_,
            ((uiModel.pageCpLevelConfig.points) - uiModel.points).toString(),
            uiModel.pageCoupleLevel.toString(),
          )
      }

      // Clears what the medal view held from the previous bind before the animated or static medal
      // is chosen.
      switchableImage.release()
      // 已达到的等级播放 SVGA 勋章，否则显示静态勋章
      if (uiModel.pageCoupleLevel <= uiModel.coupleLevel) {
        switchableImage.setColorEnabled(true)
        // The animation source depends on both the page level and the star count of the page's
        // star model.
        val s1 =
            CoupleService.getInstance()
                .getCpMedalSvgaIcon(
                    cpLevel = uiModel.pageCoupleLevel,
                    cpMedalLevel = uiModel.coupleIntimacyValueStarUIModel.star,
                )
        // The callbacks run after bind returns. Adding the subscription to compositeDisposable
        // lets a later bind or a detach cancel it first.
        SVGUtil.prepareSvg(s1)
            .subscribeAndObserve(
                onSuccess = { entity ->
                  switchableImage.videoItem = entity
                  switchableImage.startAnimation()
                },
                onError = {
                  switchableImage.setImageResource(
                      CoupleHonorMedalView.LevelMedalMapper.getMedalResId(uiModel.pageCoupleLevel)
                  )
                },
            )
            .addTo(compositeDisposable)
      } else {
        // Levels not yet reached always get the static drawable.
        switchableImage.setColorEnabled(false)
        switchableImage.setImageResource(
            CoupleHonorMedalView.LevelMedalMapper.getMedalResId(uiModel.pageCoupleLevel)
        )
      }
      // Opens the couple rules page in a web view.
      iconImage.setOnClickListener { showCpRule() }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // A later bind creates a new container, so the view can be bound again after being reattached.
    compositeDisposable.dispose()
    compositeDisposable.clear()
  }

  private fun showCpRule() {
    CommonWebViewActivity.start(context, BaseUrl.cpRuleH5())
  }

  companion object {}

  /**
   * Builds a small centred tooltip whose text is the raw value, with text-as-HTML enabled.
   */
  override fun updateStarImage(imageView: AppCompatImageView, star: Int, value: Long) {
    val context = context
    Balloon.Builder(context).run {
      setHeight(40)
      setArrowSize(8)
      setCornerRadius(4F)
      paddingLeft = dpToPxInt(5)
      paddingRight = dpToPxInt(5)
      // Only an AppCompatActivity context can serve as the balloon's lifecycle owner.
      if (context is AppCompatActivity) {
        setLifecycleOwner(context)
      }
      setText(value.toString())
      setTextGravity(Gravity.CENTER)
      setTextColorResource(R.color.white)
      setArrowPosition(0.5f)
      setArrowTopPadding(0)
      setDismissWhenTouchOutside(true)
      setTextIsHtml(true)
      arrowColor = Color.parseColor("#FFE280")
      // Uses the arrow colour for the body, so the arrow and the body match.
      setBackgroundColor(arrowColor)
      setBalloonAnimation(BalloonAnimation.FADE)

      setLifecycleOwner(lifecycleOwner)
      build()
    }.apply {
      // In right-to-left layouts the balloon is shifted horizontally by the star's measured width.
      // Otherwise it is centred under the star.
      if (LocaleUtils.isRtl) {
        showAlignBottom(imageView, imageView.measuredWidth)
      } else {
        showAlignBottom(imageView)
      }
    }
  }
}
