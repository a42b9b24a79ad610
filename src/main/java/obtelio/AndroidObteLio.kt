package obtelio

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.compose.ui.graphics.vector.PathParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.ComplexColorCompat as ColorValue
import androidx.core.content.res.TypedArrayUtils as TypedArrayReader

/**
 * Reads the attributes of a vector asset and collects the configuration
 * changes they depend on.
 *
 * @property xmlParser parser used to parse the vector asset.
 * @property config a combination of [Configuration] flags with during parsing.
 */
internal data class AndroidObteLio(val xmlParser: XmlPullParser, var config: Int = 0) {

    /**
     * Flags are merged with OR and never cleared, so config only grows. For example, 0x1 then 0x4
     * gives 0x5.
     */
    private fun accumulateConfig(configStep: Int) {
        this.config = this.config or configStep
    }

    @JvmField
    val state: PathParser = PathParser()

    /**
     * Wrapper for [TypedArrayReader.obtainAttributes] to merge the
     * provided flags to the current configuration.
     */
    fun obtainAttributes(
        res: Resources,
        theme: Resources.Theme?,
        set: android.util.AttributeSet,
        attrs: IntArray
    ): TypedArray {
        val typedArray = TypedArrayReader.obtainAttributes(
            res,
            theme,
            set,
            attrs
        )
        // Merged right after obtaining, so config covers every TypedArray this parser has opened.
        accumulateConfig(typedArray.changingConfigurations)
        return typedArray
    }

    /**
     * Wrapper for [TypedArrayReader.getNamedFloat] to merge the
     * provided flags to the current configuration.
     */
    fun readNamedFloat(
        typedArray: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        // The value is held in a local so the flags are merged before returning. The merge runs
        // even when the default is returned.
        val namedFloat = TypedArrayReader.getNamedFloat(
            typedArray,
            xmlParser,
            name,
            index,
            defaultValue
        )
        // The merge repeats after each read, so any TypedArray passed in adds its flags, even one
        // this parser did not obtain.
        accumulateConfig(typedArray.changingConfigurations)
        return namedFloat
    }

    /**
     * Wrapper for [TypedArrayReader.getNamedInt] to merge the
     * provided flags to the current configuration.
     */
    fun readNamedInt(
        typedArray: TypedArray,
        name: String,
        index: Int,
        defaultValue: Int
    ): Int {
        val namedInt = TypedArrayReader.getNamedInt(
            typedArray,
            xmlParser,
            name,
            index,
            defaultValue
        )
        accumulateConfig(typedArray.changingConfigurations)
        return namedInt
    }

    /**
     * Wrapper for [TypedArrayReader.getNamedColor] to merge the
     * provided flags to the current configuration.
     */
    fun readBrush(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        name: String,
        index: Int,
        defaultValue: Int
    ): ColorValue? {
        // This can return null. The flags are merged either way.
        val brush = TypedArrayReader.getNamedComplexColor(
            typedArray,
            xmlParser,
            theme,
            name,
            index,
            defaultValue
        )
        accumulateConfig(typedArray.changingConfigurations)
        return brush
    }

    /**
     * Wrapper for [TypedArrayReader.getNamedColorStateList] to merge the
     * provided flags to the current configuration.
     */
    fun readColorStateList(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        name: String,
        index: Int
    ): ColorStateList? {
        val colorStateList = TypedArrayReader.getNamedColorStateList(
            typedArray,
            xmlParser,
            theme,
            name,
            index
        )
        accumulateConfig(typedArray.changingConfigurations)
        return colorStateList
    }

    /**
     * Wrapper for [TypedArrayReader.getNamedBoolean] to merge the
     * provided flags to the current configuration.
     */
    fun readBoolean(
        typedArray: TypedArray,
        name: String,
        index: Int,
        defaultValue: Boolean
    ): Boolean {
        val boolean = TypedArrayReader.getNamedBoolean(
            typedArray,
            xmlParser,
            name,
            index,
            defaultValue
        )
        accumulateConfig(typedArray.changingConfigurations)
        return boolean
    }

    /**
     * Wrapper for [TypedArray.getString] to merge the
     * provided flags to the current configuration.
     */
    fun readString(typedArray: TypedArray, index: Int): String? {
        // TypedArray.getString returns null when the attribute is not defined, and the flags are
        // still merged.
        val string = typedArray.getString(index)
        accumulateConfig(typedArray.changingConfigurations)
        return string
    }

    /**
     * Wrapper for [TypedArray.getFloat] to merge the
     * provided flags to the current configuration.
     */
    fun readFloat(typedArray: TypedArray, index: Int, defaultValue: Float): Float {
        val string = typedArray.getFloat(index, defaultValue)
        accumulateConfig(typedArray.changingConfigurations)
        return string
    }

    /**
     * Wrapper for [TypedArray.getInt] to merge the
     * provided flags to the current configuration.
     */
    fun readInt(typedArray: TypedArray, index: Int, defaultValue: Int): Int {
        val int = typedArray.getInt(index, defaultValue)
        accumulateConfig(typedArray.changingConfigurations)
        return int
    }

    /**
     * Wrapper for [TypedArray.getDimension] to merge the
     * provided flags to the current configuration.
     */
    fun readDimension(typedArray: TypedArray, index: Int, defaultValue: Float): Float {
        // getDimension returns pixels scaled by the resources' display metrics. defaultValue is
        // returned as given when the attribute is absent.
        val spFloat = typedArray.getDimension(index, defaultValue)
        accumulateConfig(typedArray.changingConfigurations)
        return spFloat
    }
}
