/*
 * Stand-in for the app's server: its state, in memory. It is seeded from seed.json (collections by name:
 * "users", ...); the areas' addresses read and write these objects, whose fields are the ones that the
 * app's beans read. Sessions (access tokens and tickets) are made at login.
 */
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID

object State {
    /** The whole state: each collection of seed.json under its name. */
    lateinit var data: JsonObject
        private set

    private val sessions = HashMap<String, Long>()
    private var lastUid: Long? = null

    /** Seeds the state from [file]; "{server}" in it stands for the server's address [base]. */
    fun load(file: File, base: String) {
        data = JsonParser.parseString(file.readText().replace("{server}", base)).asJsonObject
    }

    /** The collection [name] (made empty when the data has none). */
    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    fun objects(name: String): List<JsonObject> = list(name).map { it.asJsonObject }

    /** The object of collection [name] whose [key] is [value]. */
    fun find(name: String, key: String, value: Any?): JsonObject? =
        objects(name).firstOrNull { it.get(key)?.takeIf { v -> !v.isJsonNull }?.asString == value?.toString() }

    fun user(uid: Long?): JsonObject? = find("users", "uid", uid)

    /** A new id for collection [name]: one past the largest [key] in it. */
    fun nextId(name: String, key: String = "id"): Long =
        (objects(name).mapNotNull { it.get(key)?.asLong }.maxOrNull() ?: 0) + 1

    /** Opens a session for [uid]: the token or ticket that its requests will carry. */
    fun openSession(uid: Long): String {
        lastUid = uid
        return UUID.randomUUID().toString().replace("-", "").also { sessions[it] = uid }
    }

    /** The user of [ticket], else the one who logged in last on this phone. */
    fun sessionUser(ticket: String?): JsonObject? = user(ticket?.let { sessions[it] } ?: lastUid)
}
