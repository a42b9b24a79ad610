/*
 * Holds one animation frame's opacity, layout rectangle, 3x3 transform matrix, optional clip path
 * and shape list. It is built either from a JSON object or from the proto FrameEntity. Both
 * constructors start from the field defaults and overwrite only what the input carries, so a
 * missing transform leaves the matrix as identity and a missing layout leaves a zero rect. release
 * drops these references, after which matrix, clipPath and shapes read as null.
 */
package app.svga

import android.graphics.Matrix
import com.opensource.svgaplayer.entities.SVGAVideoShapeEntity
import com.opensource.svgaplayer.proto.FrameEntity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.FrameRect

class SvgaFrameEntity {
    /**
     * 当前帧的透明度
     */
    var alpha: Double = 0.0
        private set

    /**
     * Frame布局
     */
    var layout: FrameRect = FrameRect(0.0, 0.0, 0.0, 0.0)
        private set

    /**
     * 变形矩阵
     */
    var matrix: Matrix? = Matrix()
        private set

    var shapes: List<SVGAVideoShapeEntity>? = emptyList()

    /**
     * 路径
     */
    var clipPath: ClipPath? = null
        private set

    @Throws(JSONException::class)
    constructor(obj: JSONObject) {
        // A missing alpha reads as 0.0.
        alpha = obj.optDouble("alpha", 0.0)
        val layoutObject = obj.optJSONObject("layout")
        if (layoutObject != null) {
            layout = FrameRect(
                layoutObject.optDouble("x", 0.0),
                layoutObject.optDouble("y", 0.0),
                layoutObject.optDouble("width", 0.0),
                layoutObject.optDouble("height", 0.0)
            )
        }
        val transformObject = obj.optJSONObject("transform")
        if (transformObject != null) {
            // Absent keys fall back to identity terms: a and d become 1, and the rest become 0.
            val a = transformObject.optDouble("a", 1.0)
            val b = transformObject.optDouble("b", 0.0)
            val c = transformObject.optDouble("c", 0.0)
            val d = transformObject.optDouble("d", 1.0)
            val tx = transformObject.optDouble("tx", 0.0)
            val ty = transformObject.optDouble("ty", 0.0)
            // Android Matrix takes its values row by row, giving rows [a c tx], [b d ty], [0 0 1],
            // so x' = a*x + c*y + tx; e.g. a=2 and tx=10 map x=5 to 20.
            val values =
                floatArrayOf(a.toFloat(), c.toFloat(), tx.toFloat(), b.toFloat(), d.toFloat(), ty.toFloat(), 0.0f, 0.0f, 1.0f)
            matrix?.setValues(values)
        }
        val path: String? = obj.optString("clipPath")
        // A missing or empty clipPath leaves clipPath null.
        if (path != null && path.isNotEmpty()) {
            clipPath = ClipPath(path)
        }
        // Entries that are not JSON objects are skipped; without a shapes array, the list stays
        // empty.
        val shapesArray: JSONArray? = obj.optJSONArray("shapes")
        if (shapesArray != null) {
            val shapes: MutableList<SVGAVideoShapeEntity> = mutableListOf()
            for (i in 0 until shapesArray.length()) {
                val shapeObject = shapesArray.optJSONObject(i)
                if (shapeObject != null) {
                    shapes.add(SVGAVideoShapeEntity(shapeObject))
                }
            }
            this.shapes = shapes.toList()
        }
    }

    /**
     * Calls f on every shape before dropping the list; afterwards matrix, clipPath and shapes are
     * all null.
     */
    fun release() {
        matrix = null
        clipPath = null
        shapes?.forEach {
            it.f()
        }
        shapes = null
    }

    constructor(obj: FrameEntity) {
        alpha = (obj.alpha ?: 0.0f).toDouble()
        val layoutObj = obj.layout
        if (layoutObj != null) {
            layout = FrameRect(
                layoutObj.x?.toDouble() ?: 0.0,
                layoutObj.y?.toDouble() ?: 0.0,
                layoutObj.width?.toDouble() ?: 0.0,
                layoutObj.height?.toDouble() ?: 0.0
            )
        }

        val transform = obj.transform
        if (transform != null) {
            val values = floatArrayOf(
                transform.a ?: 1.0f,
                transform.c ?: 0.0f,
                transform.tx ?: 0.0f,
                transform.b ?: 0.0f,
                transform.d ?: 1.0f,
                transform.ty ?: 0.0f,
                0.0f,
                0.0f,
                1.0f
            )
            matrix?.setValues(values)
        }

        val path = obj.clipPath
        if (!path.isNullOrEmpty()) {
            clipPath = ClipPath(path)
        }

        // Unlike the JSON path, every proto shape is converted and none is skipped.
        shapes = obj.shapes.map { SVGAVideoShapeEntity(it) }
    }
}
