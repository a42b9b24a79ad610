/*
 * Stand-in for the app's server: the accounts area (log in, tickets, the user's own info).
 */
package appserver

import com.google.gson.JsonObject
import com.pelridor.xchat_core.utils.DESUtils

object Accounts {
    fun register() {
        AppServer.route("/oauth/token") { call ->
            val user = State.find("users", "phone", call.need("username")) ?: throw Refusal(1404, "This phone number is not registered")
            if (user["password"].asString != DESUtils.DESAndBase64Decrypt(call.need("password"))) {
                throw Refusal(1405, "Wrong password")
            }
            val uid = user["uid"].asLong
            mapOf("uid" to uid, "access_token" to State.openSession(uid), "token_type" to "bearer", "expires_in" to "604800")
        }
        AppServer.route("/oauth/ticket") { call ->
            val uid = call.me["uid"].asLong
            mapOf("uid" to uid, "tickets" to listOf(mapOf("type" to "multi", "ticket" to State.openSession(uid))))
        }
        AppServer.route("/user/v4/get", "/user/get") { call ->
            publicView(State.user(call.long("uid")) ?: throw Refusal(1404, "No such user"))
        }
    }

    /** A user as other users and the app see it: all but the password. */
    fun publicView(user: JsonObject): JsonObject = user.deepCopy().apply { remove("password") }
}
