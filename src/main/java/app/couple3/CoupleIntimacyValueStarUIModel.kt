/*
 * Holds the state of a star-rated intimacy progress bar and builds it from level data.
 * buildFromCpInfo compares the level the page shows with the level the couple holds. A lower page
 * level shows as full and a higher one as empty. At the same level, progress across the stars
 * comes from the couple's points and each star's starting points. createDefault fills the model
 * with random values and is passed through Parcelable like any other instance.
 */
package app.couple3

import android.os.Parcelable
import app.rank.CoupleService
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse
import kotlinx.parcelize.Parcelize

/**
 * @property starPointValues 每个星星对应的亲密值
 * @property starInstanceList 每个圆点之间的距离百分比
 */
@Parcelize
data class CoupleIntimacyValueStarUIModel(
    /**
     * 当前进度百分比 0~1.0
     */
    val progress: Float = 0F,
    /**
     * total星级
     */
    val maxStar: Int,
    /**
     * 当前星级，第一级是 1
     */
    val star: Int,
    /**
     * 每个星星对应的亲密值
     */
    val starPointValues: List<Long>,
    /**
     * 每个圆点之间的距离百分比
     */
    val starInstanceList: List<Float>,
    /**
     * 等级
     */
    val level: Int,
) : Parcelable {

    companion object {

        /**
         * 构建静态测试数据
         */
        fun createDefault(): CoupleIntimacyValueStarUIModel {
            // Only progress 0.5 and level 3 are fixed; the point values and spacings are random on
            // each call, and maxStar is taken from the level found for 5,000 points.
            return CoupleService.getInstance().findLevelByPoints(5_000).run {
                CoupleIntimacyValueStarUIModel(
                    progress = 0.5F,
                    maxStar = this.maxStar,
                    star = star,
                    starPointValues = (0..maxStar)
                        .map { (0..100000).random().toLong() },
                    starInstanceList = (0..maxStar).map {
                        (10..100).random() / 100F
                    },
                    level = 3,
                )
            }
        }

        /**
         * cpLevelConfigs is read as the star entries of the page's level in order, so entry i
         * holds the starting points of star i + 1, which the star - 1 lookups rely on.
         */
        fun buildFromCpInfo(
            pageCpLevelConfig: CpLevelConfigItemListResponse.CpLevel,
            cpLevelConfigs: List<CpLevelConfigItemListResponse.CpLevel>,
            cpInfo: CpClosestItemResponse,
        ): CoupleIntimacyValueStarUIModel {
            LogUtil.d("CoupleService", "1111")

            val cpLevel = cpInfo.level
            val cpPoint = cpInfo.points
            val cpLevelUiModel = CoupleService.getInstance().findLevelByPoints(cpPoint)

            // cpLevelConfigs must not be empty, because last() below throws NoSuchElementException
            // on an empty list.
            LogUtil.d("CoupleService", cpLevelUiModel.toString())
            // 各星级起点亲密值，末尾追加最后一级的上限
            val starPointValues = cpLevelConfigs.map { it.points } +
                cpLevelConfigs.last().maxPoints

            LogUtil.d("CoupleService", starPointValues.toString())
            val progress: Float
            val maxStar: Int
            val star: Int
            when {
                cpLevel == pageCpLevelConfig.level -> {
                    if (cpLevel != 0) {
                        // Point span of each star, e.g. starts [0,100,200,300,400] with upper
                        // bound 500 give [100,100,100,100,100].
                        val _points = starPointValues.zipWithNext { a, b -> b - a }
                        star = cpInfo.star
                        // Stars already passed count as whole fractions. With maxStar 5, star 3
                        // and 250 points: basic 2/5 = 0.4, piece (250 - 200) / 100 * 0.2 = 0.1,
                        // progress 0.5. Star must be at least 1 for the indexes to hold.
                        val basicProgress = (star.toFloat() - 1) / pageCpLevelConfig.maxStar
                        val pieceProgress = (cpInfo.points - cpLevelConfigs[star - 1].points).toFloat() / _points[star - 1] * (1F / pageCpLevelConfig.maxStar)
                        progress = basicProgress + pieceProgress
                        // Here maxStar comes from the level looked up by points, not from the page
                        // config as in the other branches.
                        maxStar = cpLevelUiModel.maxStar
                        LogUtil.d(
                            "taohui",
                            "basicProgress: $basicProgress, pieceProgress: $pieceProgress, _points: ${_points[star - 1]}, $cpLevel, $star"
                        )
                    } else {
                        // Level 0 has no stars, so progress is points over that level's upper
                        // bound.
                        progress =
                            cpInfo.points.toFloat() / pageCpLevelConfig.maxPoints.toFloat()
                        maxStar = 0
                        star = 0
                    }
                }

                pageCpLevelConfig.level > cpLevel -> {
                    // 当前等级大于已拥有的等级
                    progress = 0F
                    maxStar = pageCpLevelConfig.maxStar
                    star = 0
                }

                else -> {
                    progress = 1F
                    maxStar = pageCpLevelConfig.maxStar
                    star = pageCpLevelConfig.maxStar
                }
            }

            // The returned starPointValues leaves out the appended upper bound, and each spacing
            // is an entry's points over its own maxPoints.
            return CoupleIntimacyValueStarUIModel(
                progress = progress,
                maxStar = maxStar,
                star = star,
                starPointValues = cpLevelConfigs.map { it.points },
                starInstanceList = cpLevelConfigs.map {
                    it.points.toFloat() / it.maxPoints
                },
                level = pageCpLevelConfig.level,
            ).also {
                LogUtil.d("CoupleService", it.toString())
            }
        }
    }
}
