/*
 * Stand-in for the app's server: the social area (profiles, follows, fans, likes, photos, moments, topics, banners, games, messages, settings, feedback, push, web pages).
 */
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nimlib.server.ImServer

object Social {
    fun register() {
        // The counts on each user follow the seeded follows and likes.
        State.objects("users").forEach { user ->
            user.addProperty("followNum", follows().count { uidOf(it) == uidOf(user) })
            user.addProperty("fansNum", follows().count { uidOf(it, "likedUid") == uidOf(user) })
            user.addProperty("totalLike", State.objects("profileLikes").count { uidOf(it, "likedUid") == uidOf(user) })
        }
        // The seeded blocks are on the blockers' IM blacklists, where the phone reads them.
        State.objects("fansBlocks").forEach { ImServer.get().serverBlacklist(it["uid"].asString, it["blockUid"].asString) }
        profiles()
        moments()
        explore()
        messages()
        settings()
        push()
        pages()
    }

    private fun now() = System.currentTimeMillis()

    private fun uidOf(o: JsonObject, key: String = "uid") = o[key]?.takeIf { !it.isJsonNull }?.asLong ?: 0

    private fun myUid(call: Call) = uidOf(call.me)

    /** The page that pageNo (or pageNum/page) and pageSize ask for. */
    private fun <T> paged(call: Call, list: List<T>): List<T> {
        val size = (call.int("pageSize") ?: call.int("size") ?: 20).coerceAtLeast(1)
        val page = (call.int("pageNo") ?: call.int("pageNum") ?: call.int("page") ?: 1).coerceAtLeast(1)
        return list.drop((page - 1) * size).take(size)
    }

    private fun userOf(uid: Long) = State.user(uid) ?: throw Refusal(1404, "No such user")

    /** What lists show of a user. */
    private fun brief(uid: Long): JsonObject = JsonObject().also { out ->
        val user = State.user(uid) ?: return@also out.addProperty("uid", uid)
        for (key in listOf("uid", "nick", "avatar", "gender", "experLevel", "charmLevel", "vipGrade", "selnerexNo", "country", "region")) {
            user[key]?.let { out.add(key, it) }
        }
    }

    private fun add(user: JsonObject, key: String, by: Long) = user.addProperty(key, (user[key]?.asLong ?: 0) + by)

    // ---- profiles: follows, fans, likes, photos, my info ----

    private fun follows() = State.objects("follows")

    private fun isFollowing(uid: Long, other: Long) = follows().any { uidOf(it) == uid && uidOf(it, "likedUid") == other }

    private fun profiles() {
        AppServer.route("/fans/like") { call ->
            val me = call.me
            val other = userOf(call.need("likedUid").toLong())
            val uid = uidOf(me)
            val target = uidOf(other)
            if (uid == target) throw Refusal(400, "You can't follow yourself")
            val followed = isFollowing(uid, target)
            if (call.str("type") == "2") {
                if (followed) {
                    State.list("follows").remove(follows().first { uidOf(it) == uid && uidOf(it, "likedUid") == target })
                    add(me, "followNum", -1)
                    add(other, "fansNum", -1)
                }
            } else if (!followed) {
                State.list("follows").add(JsonObject().apply {
                    addProperty("uid", uid); addProperty("likedUid", target); addProperty("createTime", now()); addProperty("seen", false)
                })
                add(me, "followNum", 1)
                add(other, "fansNum", 1)
            }
            null
        }
        AppServer.route("/fans/islike") { call ->
            isFollowing(call.long("uid") ?: myUid(call), call.need("isLikeUid").toLong())
        }
        AppServer.route("/fans/following") { call ->
            val uid = call.long("uid") ?: myUid(call)
            paged(call, follows().filter { uidOf(it) == uid }.sortedByDescending { it["createTime"].asLong }.map { brief(uidOf(it, "likedUid")) })
        }
        // My friends: those I follow who follow me back.
        AppServer.route("/fans/friends") { call ->
            val uid = myUid(call)
            paged(call, follows().filter { uidOf(it) == uid && isFollowing(uidOf(it, "likedUid"), uid) }.map { brief(uidOf(it, "likedUid")) })
        }
        AppServer.route("/fans/fanslist", "/fans/new/fans") { call ->
            val uid = myUid(call)
            val mine = follows().filter { uidOf(it, "likedUid") == uid }.sortedByDescending { it["createTime"].asLong }
            val page = paged(call, mine).map { f ->
                brief(uidOf(f)).apply {
                    addProperty("valid", true)
                    addProperty("time", f["createTime"].asLong)
                    addProperty("isFriend", isFollowing(uid, uidOf(f)))
                }
            }
            // Opening a list of my fans marks them seen.
            mine.forEach { it.addProperty("seen", true) }
            page
        }
        AppServer.route("/fans/fans/msg") { call ->
            val uid = myUid(call)
            mapOf("count" to follows().count { uidOf(it, "likedUid") == uid && it["seen"]?.asBoolean == false })
        }
        // The users I blocked (type 1) or unblocked (type 2): the phone keeps them on its IM blacklist, the server here.
        AppServer.route("/fans/block") { call ->
            val uid = myUid(call)
            val target = userOf(call.need("blockUid").toLong())
            State.list("fansBlocks").removeAll { uidOf(it.asJsonObject) == uid && uidOf(it.asJsonObject, "blockUid") == uidOf(target) }
            if (call.need("type") == "1") State.list("fansBlocks").add(JsonObject().apply {
                addProperty("uid", uid); addProperty("blockUid", uidOf(target)); addProperty("createTime", now())
            })
            null
        }
        // A profile's like: once a day from each user.
        AppServer.route("/user/like/add") { call ->
            val uid = myUid(call)
            val other = userOf(call.need("likedUid").toLong())
            val today = now() / 86_400_000
            if (State.objects("profileLikes").any { uidOf(it) == uid && uidOf(it, "likedUid") == uidOf(other) && it["day"].asLong == today }) {
                throw Refusal(400, "You have liked this user today")
            }
            State.list("profileLikes").add(JsonObject().apply {
                addProperty("uid", uid); addProperty("likedUid", uidOf(other)); addProperty("day", today); addProperty("recordDate", now())
            })
            add(other, "totalLike", 1)
            null
        }
        AppServer.route("/user/like/me/record") { call ->
            val uid = myUid(call)
            val today = now() / 86_400_000
            val likes = State.objects("profileLikes").filter { uidOf(it, "likedUid") == uid }
            val rank = likes.groupBy { uidOf(it) }.map { (from, records) ->
                brief(from).apply {
                    addProperty("likeTotal", records.size)
                    addProperty("recordDate", records.maxOf { it["recordDate"].asLong })
                    addProperty("todayIsLiked", State.objects("profileLikes").any { uidOf(it) == uid && uidOf(it, "likedUid") == from && it["day"].asLong == today })
                }
            }.sortedByDescending { it["recordDate"].asLong }
            mapOf("totalLike" to likes.size, "rankList" to paged(call, rank))
        }
        AppServer.route("/user/getUserPhoto") { call ->
            val uid = call.long("uid") ?: myUid(call)
            State.objects("photos").filter { uidOf(it) == uid }
        }
        AppServer.route("/photo/upload") { call ->
            val uid = myUid(call)
            State.list("photos").add(JsonObject().apply {
                addProperty("pid", State.nextId("photos", "pid")); addProperty("uid", uid); addProperty("photoUrl", call.need("photoStr"))
            })
            null
        }
        AppServer.route("/photo/delPhoto") { call ->
            val uid = myUid(call)
            val photo = State.objects("photos").firstOrNull { uidOf(it) == uid && it["pid"].asString == call.need("pid") }
                ?: throw Refusal(404, "No such photo")
            State.list("photos").remove(photo)
            null
        }
        AppServer.route("/photo/update/sort") { call ->
            val uid = myUid(call)
            val order = call.need("pids").split(',').filter { it.isNotBlank() }
            val mine = State.objects("photos").filter { uidOf(it) == uid }
            val sorted = mine.sortedBy { order.indexOf(it["pid"].asString).let { i -> if (i < 0) Int.MAX_VALUE else i } }
            mine.forEach { State.list("photos").remove(it) }
            sorted.forEach { State.list("photos").add(it) }
            null
        }
        // A report of a user (type 1) or what else the app reports, with its reason (reportType).
        AppServer.route("/user/report/save") { call ->
            userOf(call.need("reportUid").toLong())
            State.list("reports").add(JsonObject().apply {
                addProperty("id", State.nextId("reports")); addProperty("uid", myUid(call)); addProperty("createTime", now())
                for (key in listOf("reportUid", "type", "reportType")) addProperty(key, call.need(key))
            })
            null
        }
        // A nickname is usable when no other user has it; else a free one is suggested.
        AppServer.route("/acc/check/nick") { call ->
            val me = myUid(call)
            val taken = { nick: String -> State.objects("users").any { uidOf(it) != me && it["nick"]?.asString.equals(nick, ignoreCase = true) } }
            val nick = call.need("nick")
            mapOf("usable" to !taken(nick), "random" to generateSequence(1) { it + 1 }.map { "$nick$it" }.first { !taken(it) })
        }
        AppServer.route("/user/update") { call ->
            val me = call.me
            for (key in listOf("nick", "avatar", "gender", "signture", "userDesc", "region", "country", "userVoice", "voiceDura", "messageRestriction")) {
                call.str(key)?.let { me.addProperty(key, it) }
            }
            call.str("birth")?.let { birth ->
                me.addProperty("birthStr", birth)
                runCatching { java.time.LocalDate.parse(birth).toEpochDay() * 86_400_000 }.getOrNull()?.let { me.addProperty("birth", it) }
            }
            Accounts.toIm(me)
            Accounts.publicView(me)
        }
    }

    // ---- moments: feed, topics, publish, detail, likes, comments, notices ----

    private fun moment(id: String?) = State.find("moments", "id", id ?: throw Refusal(400, "Missing momentId"))
        ?: throw Refusal(404, "This moment has been deleted")

    private fun uids(o: JsonObject, key: String): JsonArray = o.getAsJsonArray(key) ?: JsonArray().also { o.add(key, it) }

    private fun has(array: JsonArray, uid: Long) = array.any { it.asLong == uid }

    private fun toggle(array: JsonArray, uid: Long): Boolean {
        val at = array.indexOfFirst { it.asLong == uid }
        if (at >= 0) array.remove(at) else array.add(uid)
        return at < 0
    }

    /** A moment as the feed and the detail read it, for user [me]. */
    private fun momentView(m: JsonObject, me: Long): JsonObject = brief(uidOf(m)).also { out ->
        for (key in listOf("id", "context", "createDate", "topicId", "status")) m[key]?.let { out.add(key, it) }
        State.find("topics", "id", m["topicId"]?.asLong)?.let { out.addProperty("title", it["title"].asString) }
        out.add("picList", JsonArray().apply { m.getAsJsonArray("pics")?.forEach { add(JsonObject().apply { add("url", it) }) } })
        out.addProperty("likeNum", uids(m, "likes").size())
        out.addProperty("isLike", has(uids(m, "likes"), me))
        out.addProperty("playerNum", m.getAsJsonArray("comments")?.size() ?: 0)
        out.addProperty("isFans", isFollowing(me, uidOf(m)))
    }

    private fun commentView(m: JsonObject, c: JsonObject, me: Long): JsonObject = brief(uidOf(c)).also { out ->
        for (key in listOf("id", "context", "createDate")) out.add(key, c[key])
        out.addProperty("momentId", m["id"].asLong)
        out.addProperty("momentUid", uidOf(m))
        out.addProperty("likeNum", uids(c, "likes").size())
        out.addProperty("isLike", has(uids(c, "likes"), me))
        val to = uidOf(c, "tuid")
        out.addProperty("type", if (to > 0) 2 else 1)
        if (to > 0) {
            out.addProperty("playerUid", to)
            out.addProperty("playerNick", State.user(to)?.get("nick")?.asString ?: "")
        }
    }

    /** A notice on the moments message list of [to]. */
    private fun notify(to: Long, from: Long, m: JsonObject, type: Int, text: String) {
        if (to == from || to <= 0) return
        State.list("momentMsgs").add(JsonObject().apply {
            addProperty("id", State.nextId("momentMsgs")); addProperty("uid", to); addProperty("fromUid", from)
            addProperty("momentId", m["id"].asString); addProperty("type", type); addProperty("context", text)
            addProperty("createDate", now()); addProperty("read", false)
        })
    }

    private fun moments() {
        AppServer.route("/user/moment/listMomenTopic") { State.objects("topics") }
        AppServer.route("/user/moment/list") { call ->
            val me = myUid(call)
            val all = State.objects("moments").filter { !has(uids(it, "hiddenBy"), me) }.sortedByDescending { it["createDate"].asLong }
            val list = when (call.str("type")) {
                "2" -> all.filter { uidOf(it) == (call.long("queryUid") ?: me) }
                "4" -> all.filter { isFollowing(me, uidOf(it)) }
                "5" -> all.filter { it["topicId"]?.asLong == call.long("topicId") }
                else -> all
            }
            paged(call, list).map { momentView(it, me) }
        }
        AppServer.route("/user/moment/push") { call ->
            val text = call.str("content")?.trim()
            if (text.isNullOrEmpty()) throw Refusal(400, "The moment is empty")
            val topic = call.long("topicId")?.takeIf { it > 0 }
            if (topic != null && State.find("topics", "id", topic) == null) throw Refusal(404, "No such topic")
            State.list("moments").add(JsonObject().apply {
                addProperty("id", State.nextId("moments")); addProperty("uid", myUid(call)); addProperty("context", text)
                addProperty("createDate", now()); addProperty("status", 1)
                topic?.let { addProperty("topicId", it) }
                add("pics", JsonArray().apply { call.str("picUrls")?.split(',')?.filter { it.isNotBlank() }?.forEach { add(it) } })
                add("likes", JsonArray()); add("comments", JsonArray())
            })
            JsonObject()
        }
        AppServer.route("/user/moment/info") { call ->
            val me = myUid(call)
            val m = moment(call.str("momentId"))
            momentView(m, me).apply {
                val comments = m.getAsJsonArray("comments")?.map { it.asJsonObject }.orEmpty().sortedByDescending { it["createDate"].asLong }
                add("playerList", JsonArray().apply { paged(call, comments).forEach { add(commentView(m, it, me)) } })
            }
        }
        AppServer.route("/user/moment/like") { call ->
            val me = myUid(call)
            val m = moment(call.str("momentId"))
            if (toggle(uids(m, "likes"), me)) notify(uidOf(m), me, m, 1, "Liked your moment")
            null
        }
        AppServer.route("/user/moment/player/push") { call ->
            val me = myUid(call)
            val m = moment(call.str("momentId"))
            val text = call.str("content")?.trim()
            if (text.isNullOrEmpty()) throw Refusal(400, "The comment is empty")
            val to = call.long("tuid") ?: 0
            val comments = m.getAsJsonArray("comments") ?: JsonArray().also { m.add("comments", it) }
            comments.add(JsonObject().apply {
                addProperty("id", (State.data.getAsJsonArray("moments").flatMap { it.asJsonObject.getAsJsonArray("comments") ?: JsonArray() }
                    .maxOfOrNull { it.asJsonObject["id"].asLong } ?: 0) + 1)
                addProperty("uid", me); addProperty("context", text); addProperty("createDate", now()); addProperty("tuid", to)
                add("likes", JsonArray())
            })
            notify(uidOf(m), me, m, 2, text)
            if (to != uidOf(m)) notify(to, me, m, 3, text)
            null
        }
        AppServer.route("/user/moment/player/like") { call ->
            val me = myUid(call)
            val comment = State.objects("moments").flatMap { it.getAsJsonArray("comments")?.map { c -> c.asJsonObject }.orEmpty() }
                .firstOrNull { it["id"].asString == call.need("playerId") } ?: throw Refusal(404, "This comment has been deleted")
            toggle(uids(comment, "likes"), me)
            null
        }
        AppServer.route("/user/moment/delPlayer") { call ->
            val m = moment(call.str("momentId"))
            val comments = m.getAsJsonArray("comments") ?: JsonArray()
            val at = comments.indexOfFirst { it.asJsonObject["id"].asString == call.need("playerId") }
            if (at < 0) throw Refusal(404, "This comment has been deleted")
            val me = myUid(call)
            if (uidOf(comments[at].asJsonObject) != me && uidOf(m) != me) throw Refusal(403, "You can only delete your own comments")
            comments.remove(at)
            null
        }
        AppServer.route("/user/moment/delMoment") { call ->
            val m = moment(call.str("momentId"))
            if (uidOf(m) != myUid(call)) throw Refusal(403, "You can only delete your own moments")
            State.list("moments").remove(m)
            null
        }
        // A hidden moment is out of that user's feeds.
        AppServer.route("/user/moment/hideMoment") { call ->
            uids(moment(call.str("momentId")), "hiddenBy").add(myUid(call))
            null
        }
        // A report of a moment (type 1) or a room (type 2); a moment reported as objectionable (reportType 1) is hidden too.
        AppServer.route("/user/report/other") { call ->
            val m = if (call.str("type") == "1") moment(call.need("reportId")) else null
            State.list("reports").add(JsonObject().apply {
                addProperty("id", State.nextId("reports")); addProperty("uid", myUid(call)); addProperty("createTime", now())
                for (key in listOf("reportUid", "reportId", "type", "reportType")) addProperty(key, call.need(key))
            })
            if (m != null && call.str("reportType") == "1") uids(m, "hiddenBy").add(myUid(call))
            null
        }
        // A report of a moment from its detail: the reason's words and the moment's author (playerId).
        AppServer.route("/user/moment/report") { call ->
            val m = moment(call.str("momentId"))
            State.list("reports").add(JsonObject().apply {
                addProperty("id", State.nextId("reports")); addProperty("uid", myUid(call)); addProperty("createTime", now())
                addProperty("type", 1); addProperty("reportId", m["id"].asLong); addProperty("reportUid", uidOf(m)); addProperty("reason", call.need("reason"))
            })
            null
        }
        AppServer.route("/user/moment/listMsg") { call ->
            val me = myUid(call)
            val mine = State.objects("momentMsgs").filter { uidOf(it) == me }.sortedByDescending { it["createDate"].asLong }
            val page = paged(call, mine).map { n ->
                val m = State.find("moments", "id", n["momentId"].asString)
                JsonObject().apply {
                    for (key in listOf("context", "createDate", "fromUid", "type", "momentId")) add(key, n[key])
                    val from = State.user(uidOf(n, "fromUid"))
                    addProperty("fromNick", from?.get("nick")?.asString ?: "")
                    addProperty("fromAvatar", from?.get("avatar")?.asString ?: "")
                    addProperty("momentInfo", m?.get("context")?.asString ?: "")
                    addProperty("momentType", if (m?.getAsJsonArray("pics")?.size() ?: 0 > 0) 2 else 1)
                    addProperty("isLike", isFollowing(me, uidOf(n, "fromUid")))
                }
            }
            mine.forEach { it.addProperty("read", true) }
            page
        }
        AppServer.route("/user/moment/newMsg") { call ->
            val me = myUid(call)
            State.objects("momentMsgs").count { uidOf(it) == me && !it["read"].asBoolean }
        }
        AppServer.route("/user/moment/emptyMsg") { call ->
            val me = myUid(call)
            State.objects("momentMsgs").filter { uidOf(it) == me }.forEach { State.list("momentMsgs").remove(it) }
            null
        }
    }

    // ---- explore: recommended users, activity banners, game centre ----

    private fun explore() {
        // The users recommended on Explore, as its rows read them: the age from the birth date, and the signature as userDesc.
        AppServer.route("/home/v3/home/find/v3") { call ->
            val me = myUid(call)
            val gender = call.int("gender")
            val country = call.str("country")
            val users = State.objects("users").filter { uidOf(it) != me && (gender == null || it["gender"]?.asInt == gender) && (country == null || it["country"]?.asString == country) }
            mapOf("homeFindList" to paged(call, users).map { user ->
                Accounts.publicView(user).apply {
                    ageOf(user)?.let { addProperty("age", it) }
                    addProperty("userDesc", user["userDesc"]?.asString?.takeIf { it.isNotEmpty() } ?: user["signture"]?.asString.orEmpty())
                }
            })
        }
        AppServer.route("/home/v3/recommend/user") { call ->
            val me = myUid(call)
            paged(call, State.objects("users").filter { uidOf(it) != me }.sortedByDescending { it["charmLevel"]?.asInt ?: 0 }
                .map { Accounts.publicView(it) })
        }
        // The activity banners that passed review (status 1) and have not ended.
        AppServer.route("/banner/act/list") { call ->
            paged(call, State.objects("banners").filter { it["end"].asLong > now() && it["status"].asInt == 1 }.sortedBy { it["start"].asLong }.map { bannerView(it) })
        }
        // How many activity banners wait for review.
        AppServer.route("/banner/act/auditInfo") { mapOf("size" to State.objects("banners").count { it["isReview"]?.asBoolean == true }) }
        // What a banner costs for each duration (type) that the create screen offers.
        AppServer.route("/banner/act/conf") { State.objects("bannerDurations").map { mapOf("type" to it["type"].asInt, "name" to it["name"].asString, "gold" to it["gold"].asInt) } }
        // A new banner is paid for its duration (10062 when the coins are too few) and waits for review (status 0).
        AppServer.route("/banner/act/establish") { call ->
            val uid = myUid(call)
            val duration = State.find("bannerDurations", "type", call.need("type")) ?: throw Refusal(400, "No such duration")
            val start = call.need("start").toLong()
            val banner = JsonObject().apply {
                addProperty("id", State.nextId("banners")); addProperty("uid", uid); addProperty("bannerUrl", call.need("bannerUrl"))
                addProperty("theme", call.need("theme")); addProperty("desc", call.str("desc") ?: ""); addProperty("start", start)
                addProperty("end", start + duration["hours"].asLong * 3_600_000); addProperty("createTime", now()); addProperty("status", 0); addProperty("isReview", true)
            }
            Wallet.pay(uid, duration["gold"].asDouble, 6, "Activity banner")
            State.list("banners").add(banner)
            null
        }
        // The user's own banners, newest first.
        AppServer.route("/banner/act/bill") { call ->
            paged(call, State.objects("banners").filter { uidOf(it) == myUid(call) }.sortedByDescending { it["id"].asLong }.map { bannerView(it) })
        }
        // The banners waiting for review, and a review (type 1 passes, 2 refuses): for the app's super admins (role 6) only.
        AppServer.route("/banner/act/auditList") { call ->
            reviewer(call)
            paged(call, State.objects("banners").filter { it["isReview"]?.asBoolean == true }.sortedBy { it["id"].asLong }.map { bannerView(it) })
        }
        AppServer.route("/banner/act/audit") { call ->
            reviewer(call)
            val banner = State.find("banners", "id", call.need("id"))?.takeIf { it["isReview"]?.asBoolean == true } ?: throw Refusal(404, "This banner has been reviewed")
            banner.addProperty("status", if (call.need("type") == "1") 1 else 2)
            banner.addProperty("isReview", false)
            null
        }
        // The explore tab's latest gifts sent in rooms (type 1) and wins in games (type 2), newest first, before lastId.
        AppServer.route("/home/v3/streamer/record") { call ->
            val before = call.long("lastId") ?: Long.MAX_VALUE
            val records = if (call.int("type") == 2) State.objects("gameWins").map { w ->
                brief(uidOf(w)).apply {
                    val game = State.find("games", "gameId", w["gameId"].asInt)
                    addProperty("id", w["id"].asLong); addProperty("gold", w["gold"].asInt)
                    addProperty("gameName", game?.get("title")?.asString ?: ""); addProperty("gameIcon", game?.get("icon")?.asString ?: "")
                }
            } else State.objects("roomGiftRecords").mapIndexed { i, r ->
                val room = Rooms.byId(r["roomId"].asLong)
                val gift = Wallet.gift(r["giftId"].asInt)
                brief(uidOf(r)).apply {
                    val to = brief(uidOf(r, "targetUid"))
                    addProperty("id", i + 1L); addProperty("sub", 1); addProperty("gold", r["gold"].asInt); addProperty("giftNum", r["giftNum"].asInt)
                    addProperty("roomUid", room?.get("uid")?.asLong ?: 0); addProperty("roomType", room?.get("type")?.asInt ?: 3)
                    addProperty("giftPrice", gift?.get("goldPrice")?.asInt ?: 0); addProperty("giftIcon", gift?.get("giftUrl")?.asString ?: "")
                    addProperty("passivityNick", to["nick"]?.asString ?: ""); addProperty("passivityAvatar", to["avatar"]?.asString ?: "")
                    addProperty("passivitySelnerexNo", to["selnerexNo"]?.asString ?: "")
                }
            }
            records.filter { it["id"].asLong < before }.sortedByDescending { it["id"].asLong }.take(call.int("pageSize") ?: 10)
        }
        // Today's game ranking: the users by the coins they spent on games today (the rooms' "roomGameRecords"), and the asking user's place (0: none).
        AppServer.route("/game/V2/rank/day") { call ->
            val me = myUid(call)
            val since = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            val ranked = State.objects("roomGameRecords").filter { (it["time"]?.asLong ?: 0) >= since }.groupBy { uidOf(it) }
                .map { (uid, list) -> uid to list.sumOf { it["gold"].asLong } }.sortedByDescending { it.second }
            val entry = { uid: Long, score: Long, rank: Int -> brief(uid).apply { addProperty("score", score); addProperty("rank", rank) } }
            val mine = ranked.indexOfFirst { it.first == me }
            mapOf("ranks" to paged(call, ranked.mapIndexed { i, (uid, score) -> entry(uid, score, i + 1) }),
                "me" to entry(me, ranked.getOrNull(mine)?.second ?: 0, mine + 1))
        }
        AppServer.route("/game/V2/listV2") { call ->
            // The room whose game centre the games play in: the one asked for, else the user's own party room (the explore page asks for none).
            mapOf("roomId" to (call.long("roomId") ?: Rooms.room(myUid(call), 3)?.get("roomId")?.asLong), "gameList" to State.objects("games").filter { it["show"]?.asBoolean != false }.sortedBy { it["sort"].asInt })
        }
    }

    /** A user's age in whole years, from his seeded birth date (null without one). */
    private fun ageOf(user: JsonObject?): Int? = user?.get("birth")?.asLong?.let { birth ->
        val born = java.time.Instant.ofEpochMilli(birth).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        java.time.Period.between(born, java.time.LocalDate.now()).years
    }

    /** A banner as the lists read it (ActivityBannerBean): its creator's and its own fields, his age, and the time left. */
    private fun bannerView(b: JsonObject): JsonObject = brief(uidOf(b)).apply {
        ageOf(State.user(uidOf(b)))?.let { addProperty("age", it) }
        b.entrySet().forEach { (k, v) -> if (k != "isReview") add(k, v) }
        addProperty("countdown", (b["end"].asLong - now()).coerceAtLeast(0))
        // 0 in review, 1 passed, 2 refused, 3 over.
        if (b["status"].asInt == 1 && b["end"].asLong <= now()) addProperty("status", 3)
    }

    private fun reviewer(call: Call) {
        if (call.me.getAsJsonArray("userRoles")?.any { it.asInt == 6 } != true) throw Refusal(403, "Only the app's admins can review banners")
    }

    // ---- messages tab: notices, special-friend applications, recommended rooms ----

    private fun messages() {
        AppServer.route("/bestfriend/bestFriendApplyList") { call ->
            val me = myUid(call)
            paged(call, State.objects("bestFriendApplies").filter { uidOf(it, "fUid") == me }.sortedByDescending { it["createTime"].asLong }
                .map { a -> brief(uidOf(a)).apply { a.entrySet().forEach { (k, v) -> add(k, v) } } })
        }
        // An application to me agreed (type 1: its sender and I become special friends, "bestFriends") or ignored (type 2).
        AppServer.route("/bestfriend/agreeApply") { call ->
            val me = myUid(call)
            val apply = State.objects("bestFriendApplies").firstOrNull { it["id"].asString == call.need("applyId") && uidOf(it, "fUid") == me && it["status"].asInt == 0 }
                ?: throw Refusal(404, "This application has been handled")
            val agreed = call.need("type") == "1"
            apply.addProperty("status", if (agreed) 1 else 2)
            if (agreed) State.list("bestFriends").add(JsonObject().apply {
                addProperty("id", State.nextId("bestFriends")); addProperty("uid", uidOf(apply)); addProperty("fUid", me)
                addProperty("level", apply["level"].asInt); addProperty("levelName", apply["levelName"].asString); addProperty("createTime", now())
            })
            null
        }
        // A user's special friends (queryUid), each with the days since they became friends.
        AppServer.route("/bestfriend/bestFriendList") { call ->
            val uid = call.long("queryUid") ?: myUid(call)
            paged(call, State.objects("bestFriends").filter { uidOf(it) == uid || uidOf(it, "fUid") == uid }.sortedByDescending { it["createTime"].asLong }.map { f ->
                val other = if (uidOf(f) == uid) uidOf(f, "fUid") else uidOf(f)
                brief(other).apply {
                    addProperty("id", f["id"].asLong); addProperty("uid", uid); addProperty("fUid", other)
                    for (key in listOf("level", "levelName", "createTime")) add(key, f[key])
                    addProperty("day", ((now() - f["createTime"].asLong) / 86_400_000).toInt() + 1)
                }
            })
        }
        AppServer.route("/bestfriend/relieveBestFriend") { call ->
            val me = myUid(call)
            val other = call.need("fUid").toLong()
            val ended = State.objects("bestFriends").filter { setOf(uidOf(it), uidOf(it, "fUid")) == setOf(me, other) }
            if (!State.list("bestFriends").removeAll { it in ended }) {
                throw Refusal(404, "You are not special friends")
            }
            ended.forEach { State.list("bestFriendRecords").add(it.deepCopy().apply { addProperty("recordTime", now()) }) }
            null
        }
        // My past special friends (ended by a lock), each with the days they were friends.
        AppServer.route("/bestfriend/bestFriendRecordList") { call ->
            val me = myUid(call)
            paged(call, State.objects("bestFriendRecords").filter { uidOf(it) == me || uidOf(it, "fUid") == me }.sortedByDescending { it["recordTime"].asLong }.map { r ->
                val other = if (uidOf(r) == me) uidOf(r, "fUid") else uidOf(r)
                brief(other).apply {
                    addProperty("id", r["id"].asLong); addProperty("uid", me); addProperty("fUid", other)
                    for (key in listOf("level", "levelName", "createTime", "recordTime")) add(key, r[key])
                    addProperty("day", ((r["recordTime"].asLong - r["createTime"].asLong) / 86_400_000).toInt())
                }
            })
        }
        // Rooms whose owners I may follow: followed owners show as live, the others as a follow button.
        AppServer.route("/room/friends/recommend") { call ->
            val me = myUid(call)
            State.objects("rooms").filter { uidOf(it) != me }.take(call.int("size") ?: 10).map { room ->
                brief(uidOf(room)).apply {
                    addProperty("roomUid", uidOf(room))
                    addProperty("followFlag", isFollowing(me, uidOf(room)))
                }
            }
        }
    }

    // ---- settings: switches kept on the user, account bindings, feedback ----

    private fun settings() {
        // The help page: the question categories and the questions with their answers.
        AppServer.route("/client/getFaq") { mapOf("faqList" to State.objects("faqCategories"), "questionList" to State.objects("faqQuestions")) }
        // Feedback: a text or one of the questions (subType) is needed; contact and photos are optional.
        AppServer.route("/feedback") { call ->
            if (call.str("feedbackDesc").isNullOrBlank() && (call.int("subType") ?: 0) == 0) throw Refusal(400, "Please describe the problem")
            State.list("feedback").add(JsonObject().apply {
                addProperty("id", State.nextId("feedback")); addProperty("uid", myUid(call)); addProperty("createTime", now())
                call.params.forEach { (k, v) -> if (k != "ticket") addProperty(k, v) }
            })
            null
        }
        AppServer.route("/user/update/user/config") { call ->
            val me = call.me
            val config = me.getAsJsonObject("userConfig") ?: JsonObject().also { me.add("userConfig", it) }
            config.addProperty(call.need("type"), call.need("value").toInt())
            null
        }
        AppServer.route("/user/bind/status") { call ->
            val me = Accounts.fbAccount(call) ?: call.me
            val binding = State.find("accountBindings", "uid", uidOf(me))
            JsonObject().apply {
                me["phone"]?.let { add("phone", it); addProperty("bindPhone", true) }
                binding?.entrySet()?.forEach { (k, v) -> if (k != "uid") add(k, v) }
            }
        }
    }

    // ---- push: the phone's push token, the taps on pushes, and pushes a user sends to another ----

    private fun push() {
        AppServer.route("/user/acc/updateFireToken") { call ->
            val uid = myUid(call)
            State.find("pushTokens", "uid", uid)?.let { State.list("pushTokens").remove(it) }
            State.list("pushTokens").add(JsonObject().apply { addProperty("uid", uid); addProperty("fireToken", call.need("fireToken")) })
            null
        }
        AppServer.route("/user/acc/countPushClickNum") { call ->
            State.list("pushClicks").add(JsonObject().apply {
                addProperty("uid", myUid(call)); addProperty("pushId", call.str("pushId") ?: ""); addProperty("time", now())
            })
            null
        }
        // A room's share to a friend: the push goes to the friend's phone.
        AppServer.route("/client/outside/push") { call ->
            State.list("outsidePushes").add(JsonObject().apply {
                addProperty("uid", call.need("operationUid").toLong()); addProperty("targetUid", call.need("targetUid").toLong())
                addProperty("title", call.need("title")); addProperty("content", call.need("content")); addProperty("time", now())
            })
            null
        }
    }

    // ---- web pages that the app opens ----

    private fun pages() {
        State.objects("webPages").forEach { page ->
            AppServer.page(page["path"].asString) {
                val title = page["title"].asString
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1></body></html>"
            }
        }
    }
}
