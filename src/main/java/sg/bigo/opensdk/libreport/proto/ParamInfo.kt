/*
 * Describes one named, typed parameter attached to an event, and moves it to and from a
 * ByteBuffer. paramType is a tag from 0 to 5 that chooses the single value field in use: 0 u8Val,
 * 1 u16Val, 2 u32Val, 3 u64Val, 4 strVal, 5 arrVal. marshall, size, unmarshall and toString each
 * branch on that tag, so a new tag must be added to all four.
 */
package sg.bigo.opensdk.libreport.proto

import java.nio.ByteBuffer

import k.a.b.e.a

import z.z.z.y.m

class ParamInfo : a {
    var paramName: String? = ""
    var paramType: Byte = 0
    var u8Val: Byte = 0
    var u16Val: Short = 0
    var u32Val: Int = 0
    var u64Val: Long = 0
    var strVal: String? = ""
    /**
     * arrVal is written and read only when paramType is 5, and the other value fields are used
     * only for their own tags.
     */
    var arrVal: MutableList<Byte> = mutableListOf()

    /**
     * The name is written first and then the tag byte. A tag outside 0 to 5 writes nothing after
     * the tag.
     */
    override fun marshall(out: ByteBuffer): ByteBuffer {
        m.a(out, paramName)
        out.put(paramType)
        // paramType decides which value field follows the header
        when (paramType) {
            (0).toByte() -> {
                out.put(u8Val)
            }
            (1).toByte() -> {
                out.putShort(u16Val)
            }

            (2).toByte() -> {
                out.putInt(u32Val)
            }

            (3).toByte() -> {
                out.putLong(u64Val)
            }

            (4).toByte() -> {
                m.a(out, strVal)
            }

            (5).toByte() -> {
                m.a(out, arrVal.toByteArray())
            }

        }
        return out
    }

    /**
     * This mirrors marshall. For example, tag 2 gives 1 byte for the tag, plus the name's size,
     * plus 4 for the Int.
     */
    override fun size(): Int {
        val typeSize = when (paramType) {
            (0).toByte() -> 1

            (1).toByte() -> 2

            (2).toByte() -> 4

            (3).toByte() -> 8

            (4).toByte() -> m.e(strVal)

            (5).toByte() -> m.a(arrVal.toByteArray())
            else -> 0
        }
        return 1 + m.e(paramName) + typeSize
    }

    /**
     * A null buffer leaves every field unchanged. For a tag outside 0 to 5, only the name and the
     * tag are read, and the value fields keep their previous contents.
     */
    override fun unmarshall(buffer: ByteBuffer?) {
        buffer?.apply {
            paramName = m.a(buffer)
            paramType = buffer.get()
            when (paramType) {
                (0).toByte() -> {
                    u8Val = buffer.get()
                }
                (1).toByte() -> {
                    u16Val = buffer.getShort()
                }

                (2).toByte() -> {
                    u32Val = buffer.getInt()
                }

                (3).toByte() -> {
                    u64Val = buffer.getLong()
                }

                (4).toByte() -> {
                    strVal = m.a(buffer)
                }

                (5).toByte() -> {
                    arrVal = m.b(buffer).toMutableList()
                }

            }

        }
    }

    /**
     * Only the value field chosen by paramType is printed.
     */
    override fun toString(): String {
        return "ParamInfo(paramName='$paramName', paramType=$paramType,${
        when (paramType) {
            (0).toByte() -> "u8Val=$u8Val"
            (1).toByte() -> "u16Val=$u16Val"

            (2).toByte() -> "u32Val=$u32Val"

            (3).toByte() -> "u64Val=$u64Val"

            (4).toByte() -> "strVal='$strVal'"

            (5).toByte() -> "arrVal=$arrVal"
            else -> Unit
        }
        }"
    }


    constructor()


    /**
     * Overload resolution follows the Kotlin type of the argument. ParamInfo("x", 5) picks the Int
     * overload and gives tag 2, while ParamInfo("x", 5.toByte()) gives tag 0.
     */
    constructor(name: String, u8Val: Byte) {
        this.paramName = name;
        paramType = 0
        this.u8Val = u8Val
    }

    constructor(name: String, u16Val: Short) {
        this.paramName = name;
        paramType = 1
        this.u16Val = u16Val
    }

    constructor(name: String, u32Val: Int) {
        this.paramName = name;
        paramType = 2
        this.u32Val = u32Val
    }

    constructor(name: String, u64Val: Long) {
        this.paramName = name;
        paramType = 3
        this.u64Val = u64Val
    }

    /**
     * A String value gives tag 4. Its size is then measured with m.e(strVal), the same measure
     * used for the name.
     */
    constructor(name: String, value: String) {
        this.paramName = name;
        paramType = 4
        this.strVal = value
    }
}
