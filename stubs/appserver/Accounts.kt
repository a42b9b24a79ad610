/*
 * Stand-in for the app's server: the accounts area (log in, tickets, register, password reset, the user's own
 * info and its updates) and the start-up chain (client init and config, theme, version, sensitive words,
 * countries, newcomer guides, push token, thank letters, the birthday gift box, the heartbeat).
 */
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nimlib.server.ImServer
import com.pelridor.xchat_core.utils.DESUtils
import java.time.LocalDate
import java.time.ZoneOffset

object Accounts {
    /** Refused log-ins: the app offers to register for an unknown phone (PhoneLoginActivity). */
    private const val PHONE_NOT_REGISTERED = 10081

    /** The users who verified their bound phone, until they bind the new one. */
    private val phoneChecks = HashSet<Long>()

    fun register() {
        // The IM service knows every registered account by its nick and avatar, as the real server registers them there.
        State.objects("users").forEach { toIm(it) }
        // So is the official account (the customer service and activity notices), by the name and avatar of the client config.
        State.data.getAsJsonObject("clientConfig")?.let { ImServer.get().serverUser(it["customerService"].asString, it["customerServiceName"]?.asString, it["customerServiceAvatar"]?.asString) }
        AppServer.route("/oauth/token") { call ->
            val user = byPhone(call.need("username"))
            if (user["password"].asString != DESUtils.DESAndBase64Decrypt(call.need("password"))) {
                throw Refusal(1405, "Wrong password")
            }
            val uid = user["uid"].asLong
            mapOf("uid" to uid, "access_token" to State.openSession(uid), "netEaseToken" to State.openSession(uid),
                "token_type" to "bearer", "expires_in" to "604800")
        }
        AppServer.route("/oauth/ticket") { call ->
            val uid = call.me["uid"].asLong
            mapOf("uid" to uid, "tickets" to listOf(mapOf("type" to "multi", "ticket" to State.openSession(uid))))
        }
        AppServer.route("/user/v4/get", "/user/get") { call ->
            publicView(State.user(call.long("uid")) ?: throw Refusal(1404, "No such user"))
        }
        AppServer.route("/fb/account/kit") { call ->
            val phone = call.need("phone")
            if (State.find("users", "phone", phone) != null) throw Refusal(400, "This phone number is already registered")
            verified(call)
            val region = State.find("countries", "aliasCode", call.str("regionCode"))?.get("aliasAbbreviation")?.asString
                ?: call.str("regionNew") ?: ""
            val uid = State.nextId("users", "uid")
            State.list("users").add(JsonObject().apply {
                addProperty("uid", uid); addProperty("selnerexNo", uid); addProperty("phone", phone)
                addProperty("password", DESUtils.DESAndBase64Decrypt(call.need("password")))
                addProperty("nick", ""); addProperty("avatar", ""); addProperty("gender", 0); addProperty("region", region)
                addProperty("country", ""); addProperty("experLevel", 1); addProperty("charmLevel", 1)
                addProperty("followNum", 0); addProperty("fansNum", 0); addProperty("createTime", System.currentTimeMillis())
                addProperty("defUser", 1)
            })
            region
        }
        AppServer.route("/fb/acc/pwd/reset") { call ->
            val user = byPhone(call.need("phone"))
            verified(call)
            user.addProperty("password", DESUtils.DESAndBase64Decrypt(call.need("newPwd")))
            null
        }
        // Changing the phone: the bound phone is verified first (by Firebase, authType 0), then the new one is bound.
        AppServer.route("/user/acc/verifySmsCode") { call ->
            val user = call.me
            if (call.need("phoneNumber") != user["phone"]?.asString) throw Refusal(400, "This is not your bound phone number")
            if (call.str("authType") != "0") throw Refusal(400, "Unsupported verification")
            phoneChecks.add(user["uid"].asLong)
            null
        }
        // The accounts that signed in with Facebook on this phone (the login screen's bind list), each with its bound phone if any.
        AppServer.route("/acc/fb/list") {
            State.objects("accountBindings").filter { it["bindFaceBook"]?.asBoolean == true }.mapNotNull { State.user(it["uid"].asLong) }.map { u ->
                JsonObject().apply {
                    listOf("uid", "nick", "avatar", "gender", "selnerexNo", "phone", "country").forEach { k -> u[k]?.let { add(k, it) } }
                    addProperty("bindPhone", u.has("phone"))
                }
            }
        }
        // Binds the phone (a user who has one must have verified it first); the password sent, if any, is the phone's log-in password.
        AppServer.route("/user/bind/phone") { call ->
            val user = fbAccount(call) ?: call.me
            val phone = call.need("phone")
            if (State.objects("users").any { it !== user && it["phone"]?.asString == phone }) throw Refusal(400, "This phone number is already registered")
            verified(call)
            if (user.has("phone") && !phoneChecks.remove(user["uid"].asLong)) throw Refusal(400, "Please verify your bound phone number first")
            user.addProperty("phone", phone)
            call.str("password")?.let { DESUtils.DESAndBase64Decrypt(it) }?.takeIf { it.isNotEmpty() }?.let { user.addProperty("password", it) }
            State.find("accountBindings", "uid", user["uid"].asLong)?.addProperty("country", call.need("regionCode"))
            null
        }
        // The risk check before an SMS code is sent: no risk-control service stands behind this server, so it passes.
        AppServer.route("/acc/check/turing") { null }
        AppServer.route("/user/update") { call ->
            val user = call.me
            listOf("nick", "avatar", "country", "region", "signture", "userVoice", "userDesc").forEach { key ->
                call.str(key)?.let { user.addProperty(key, it) }
            }
            call.int("gender")?.let { user.addProperty("gender", it) }
            call.int("voiceDura")?.let { user.addProperty("voiceDura", it) }
            call.str("birth")?.let {
                user.addProperty("birthStr", it)
                user.addProperty("birth", LocalDate.parse(it).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            }
            // A profile completed without an uploaded picture gets the server's default avatar.
            if (user["avatar"]?.asString.isNullOrEmpty()) user.addProperty("avatar", "${AppServer.baseUrl}/img/avatar/default.png")
            toIm(user)
            publicView(user)
        }

        // Start-up chain: what the splash, InitModel and MainActivity ask for as they open.
        AppServer.route("/client/init") { State.data["clientInit"] }
        AppServer.route("/client/configure") {
            // This area's config ("appConfig") with what the other areas add under "clientConfig" (the customer service, badges).
            JsonObject().apply { listOf("appConfig", "clientConfig").forEach { State.data.getAsJsonObject(it)?.entrySet()?.forEach { (k, v) -> add(k, v) } } }
        }
        AppServer.route("/client/countryV3") { State.list("countries") }
        AppServer.route("/client/getTheme") { call ->
            State.find("themes", "country", call.str("language")) ?: mapOf("ifSwitch" to false, "id" to 0)
        }
        AppServer.route("/version/get") { call ->
            // The newest release, when it is newer than the version the app sends; none means no update.
            State.objects("appReleases").lastOrNull()?.takeIf { newer(it["updateVersion"].asString, call.str("appVersion") ?: "") }
        }
        AppServer.route("/sensitiveWord/file/version") { words().hashCode().toString() }
        AppServer.route("/sensitiveWord/file/download") {
            Raw("text/plain", words().joinToString("") { "${it["word"].asString}@#!${it["type"].asString}\n" }.toByteArray())
        }
        AppServer.route("/sensitiveWord/getByType") { call ->
            val type = call.need("type")
            mapOf("sensitiveWords" to words().filter { it["type"].asString == type || it["type"].asString == "3" }.map { it["word"].asString })
        }
        AppServer.route("/new/user/tips/type") { call ->
            val seen = guidesSeen(call.me["uid"].asLong)
            (1..14).associate { "guide$it" to (it !in seen.map { n -> n.asInt }) }
        }
        AppServer.route("/new/user/tips") { call ->
            val seen = guidesSeen(call.me["uid"].asLong)
            call.int("type")?.let { if (it !in seen.map { n -> n.asInt }) seen.add(it) }
            null
        }
        AppServer.route("/user/acc/updateFireToken") { call ->
            val uid = call.me["uid"].asLong
            val token = State.find("pushTokens", "uid", uid) ?: JsonObject().also { it.addProperty("uid", uid); State.list("pushTokens").add(it) }
            token.addProperty("fireToken", call.need("fireToken"))
            null
        }
        AppServer.route("/user/thank/letter") { call ->
            State.objects("thankLetters").filter { it["uid"].asLong == (call.long("uid") ?: call.me["uid"].asLong) }
        }
        AppServer.route("/user/birthday/pop") { call ->
            // Receiving (type 1) or closing (2) the birthday gift box: it pops once a birthday.
            val user = call.me
            if (!isBirthday(user) || user["birthdayPop"]?.asBoolean == true) throw Refusal(400, "No birthday gift box to open")
            user.addProperty("birthdayPop", true)
            State.data["birthdayGiftBox"]
        }
        AppServer.route("/info/sync") { call ->
            // The heartbeat: the user counts as online while the beats go on; the answer is who else is online.
            val user = call.me
            user.addProperty("lastBeat", System.currentTimeMillis())
            State.objects("users").filter { it !== user && online(it) }.map {
                mapOf("uid" to it["uid"].asLong, "nick" to it["nick"].asString, "selnerexNo" to it["selnerexNo"].asString,
                    "avatar" to it["avatar"].asString, "experLevel" to it["experLevel"].asInt)
            }
        }
    }

    /** A user as other users and the app see it: all but the password, with whether today is their birthday. */
    fun publicView(user: JsonObject): JsonObject = user.deepCopy().apply {
        remove("password")
        remove("lastBeat")
        // The user's switches (message settings and the like): none set yet is an empty set.
        if (!has("userConfig")) add("userConfig", JsonObject())
        addProperty("birthday", isBirthday(user))
        addProperty("onLine", online(user))
        // The user's country as the profile and the room's user card show it.
        State.find("countries", "aliasAbbreviation", user.get("region")?.asString)?.let { c ->
            add("countryInfo", JsonObject().apply {
                addProperty("countryCode", c.get("aliasCode").asString)
                addProperty("countryIcon", c.get("aliasNationFlagStr").asString)
                addProperty("countryId", c.get("countryId").asInt)
                addProperty("countryName", c.get("aliasName").asString)
                addProperty("countryNameAr", c.get("aliasNameAr").asString)
                addProperty("countryNameCn", c.get("aliasNameCn").asString)
                addProperty("countryShort", c.get("aliasAbbreviation").asString)
                addProperty("region", c.get("region").asInt)
            })
        }
    }

    /** The Facebook account of the bind list (optMode 2, by its uid), which binds its phone before any log-in. */
    fun fbAccount(call: Call): JsonObject? = if (call.str("optMode") != "2") null else
        State.find("accountBindings", "uid", call.long("uid"))?.takeIf { it["bindFaceBook"]?.asBoolean == true }?.let { State.user(it["uid"].asLong) }
            ?: throw Refusal(400, "This account did not sign in with Facebook")

    /** Tells the IM service the account of [user] with its nick and avatar. */
    fun toIm(user: JsonObject) = ImServer.get().serverUser(user["uid"].asString, user["nick"]?.asString, user["avatar"]?.asString)

    private fun byPhone(phone: String) = State.find("users", "phone", phone) ?: throw Refusal(PHONE_NOT_REGISTERED, "This phone number is not registered")

    /** The phone was verified: by Firebase (authType 0, its id token), the only SMS channel of the seeded countries. */
    private fun verified(call: Call) {
        if (call.str("authType") == "0") call.need("refreshToken") else throw Refusal(400, "Unsupported verification")
    }

    private fun isBirthday(user: JsonObject): Boolean {
        val birth = user["birthStr"]?.asString?.takeIf { it.isNotEmpty() } ?: return false
        return birth.substring(5) == LocalDate.now().toString().substring(5)
    }

    private fun online(user: JsonObject) = System.currentTimeMillis() - (user["lastBeat"]?.asLong ?: 0) < 60_000

    /** Whether version [a] (dotted numbers) is after [b]. */
    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 } - y.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it > 0 } ?: false
    }

    private fun words() = State.objects("sensitiveWords")

    private fun guidesSeen(uid: Long): JsonArray =
        (State.find("newUserGuides", "uid", uid) ?: JsonObject().also {
            it.addProperty("uid", uid)
            it.add("seen", JsonArray())
            State.list("newUserGuides").add(it)
        }).getAsJsonArray("seen")
}
