/*
 * Carries the room's face message: the sender's uid, a type value, and one entry per face. Each
 * entry holds who sent it, the face id and its result indexes. packData and parseData mirror each
 * other and nest the face list under a second "data" key inside the message's own "data".
 */
package com.pelridor.xchat_core.im.custom.bean

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelridor.xchat_core.room.face.FaceReceiveInfo

/**
 * Face message of the room (first 9): the faces sent, with the sender in uid and the badge
 * mode in type.
 */
class FaceAttachment(
    first: Int,
    second: Int
) : CustomAttachment(first, second) {

    var uid: Long = 0L
    var type: Int = 0
    var faceReceiveInfos: List<FaceReceiveInfo> = emptyList()

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("uid", uid)
        data.put("type", type)
        val faces = JSONArray()
        faceReceiveInfos.forEach { info ->
            val face = JSONObject()
            face.put("uid", info.uid)
            face.put("nick", info.nick)
            face.put("faceId", info.faceId)
            // Mapping to Any boxes the ints, so the list fits JSONArray's List<Object>
            // constructor.
            face.put("resultIndexes", JSONArray(info.resultIndexes.map { it as Any }))
            faces.add(face)
        }
        data.put("data", faces)
        return data
    }

    override fun parseData(data: JSONObject) {
        uid = data.getLongValue("uid")
        type = data.getIntValue("type")
        // With no inner "data" array, the method returns after uid and type. faceReceiveInfos then
        // keeps its previous value, which is empty on a fresh object.
        val faces = data.getJSONArray("data") ?: return
        faceReceiveInfos = (0 until faces.size).map { i ->
            val face = faces.getJSONObject(i)
            FaceReceiveInfo().apply {
                uid = face.getLongValue("uid")
                nick = face.getString("nick")
                faceId = face.getIntValue("faceId")
                val indexes = face.getJSONArray("resultIndexes")
                // A missing "resultIndexes" gives an empty list rather than null.
                resultIndexes = if (indexes == null) emptyList() else (0 until indexes.size).map { indexes.getIntValue(it) }
            }
        }
    }

    companion object {
        const val FIRST = 9
        const val SECOND = 9
    }
}
