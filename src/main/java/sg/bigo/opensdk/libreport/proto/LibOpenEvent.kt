/*
 * Describes one reported event as a timestamp, a node type byte, an event id and a list of
 * ParamInfo entries, and moves it to and from a ByteBuffer. marshall and unmarshall use the same
 * field order, and size gives the byte count that marshall writes.
 */
package sg.bigo.opensdk.libreport.proto

import java.nio.ByteBuffer

import k.a.b.e.a

import z.z.z.y.m

class LibOpenEvent : a {
    var timestamp: Int = 0
    var nodeType: Byte = 0
    var eventId: Short = 0
    var params: MutableList<ParamInfo> = mutableListOf()

    override fun marshall(out: ByteBuffer): ByteBuffer {
        out.putInt(timestamp)
        out.put(nodeType)
        out.putShort(eventId)
        m.b(out, params, ParamInfo::class.java)
        return out
    }

    /**
     * The fixed part is 4 + 1 + 2 = 7 bytes, for the Int timestamp, the Byte nodeType and the
     * Short eventId. The params list adds its own share on top of that.
     */
    override fun size(): Int = 7 + m.a(params)

    override fun unmarshall(buffer: ByteBuffer?) {
        buffer?.apply {
            timestamp = buffer.getInt()
            nodeType = buffer.get()
            eventId = buffer.getShort()
            m.a(buffer, params, ParamInfo::class.java)
        }
    }

    override fun toString(): String {
        return "ClientEvent(timestamp=$timestamp, nodeType=$nodeType, eventId=$eventId, params=$params)"
    }

    constructor()

    constructor(nodeType: Byte, eventId: Short, timestamp: Int) {
        this.nodeType = nodeType
        this.eventId = eventId
        this.timestamp = timestamp
    }
}
