/*
 * Stand-in for the app's server: the rooms area (room lists, entering, seats, members, settings, ranking).
 * Rooms are kept in "rooms" (one per owner and room type), who is inside in "roomPresence", the joined members in
 * "roomMembers", admins in "roomAdmins", the blacklist in "roomBlacklist", the seats' lock and mute in "roomSeats",
 * the followed rooms are those of the owners a user follows ("follows", the social area's),
 * each user's visits in "roomVisits", the families in "families", the backgrounds in "roomBackgrounds" and the room
 * gifts sent in "roomGiftRecords" (its wealth and contribution ranking, and the rooms' hour ranking; what was spent on its games would be in
 * "roomGameRecords"; the level rewards in "roomLevelRewards"; the more sheet's games and web items in "roomMenuGames"; the room's activities banner in "roomActivities"). What a room's members see changes through the IM stand-in,
 * as the real server tells a chat room: the seats' states in the chat room's extension, the seated members in its queue,
 * and notices.
 */
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.server.ImServer

object Rooms {
    fun register() {
        gifts()
        // ---- lists ----
        AppServer.route("/home/v3/home/list") { call ->
            mapOf("listRoom" to call.page(openRooms(3).sortedByDescending { heat(it) }.map { view(it, call.me) }), "rank" to rankBanners())
        }
        AppServer.route("/home/v3/new/room") { call ->
            val country = countryCode(call.str("country"))
            mapOf("roomList" to call.page(openRooms(3).filter { country == null || it["country"]?.asString == country }
                .sortedByDescending { it["createTime"]?.asLong ?: 0 }.map { view(it, call.me) }))
        }
        // The banners shown at a place of the app (type 6: the Hot list's header); the Hot list waits for them.
        AppServer.route("/display/banner/list") { call ->
            val type = call.int("type")
            State.objects("displayBanners").filter { it["type"]?.asInt == type }
        }
        AppServer.route("/home/v3/video/list") { call ->
            mapOf("list" to call.page(openRooms(6).sortedByDescending { heat(it) }.map { view(it, call.me) }))
        }
        AppServer.route("/room/myRoom") { call ->
            val me = call.me
            val uid = me["uid"].asLong
            val visits = State.objects("roomVisits").filter { it["uid"].asLong == uid }.sortedByDescending { it["time"].asLong }
            val family = familyOf(uid)
            mapOf(
                "myRoom" to room(uid, 3)?.let { view(it, me) },
                "roomNews" to visits.mapNotNull { v -> room(v["roomUid"].asLong, v["roomType"]?.asInt ?: 3) }.map { view(it, me) },
                "family" to family?.let { f -> f["members"].asJsonArray.map { it.asLong }.filter { it != uid }.mapNotNull { room(it, 3) }.map { view(it, me) } },
                "isFamily" to (family != null),
            )
        }
        AppServer.route("/user/room/join/get") { call ->
            val uid = call.me["uid"].asLong
            call.page(State.objects("roomMembers").filter { it["uid"].asLong == uid }.mapNotNull { byId(it["roomId"].asLong) }.map { view(it, call.me) })
        }
        AppServer.route("/user/room/follow/get") { call ->
            val uid = call.me["uid"].asLong
            call.page(State.objects("follows").filter { it["uid"].asLong == uid }.mapNotNull { room(it["likedUid"].asLong, 3) }.map { view(it, call.me) })
        }
        AppServer.route("/search/room") { call ->
            val key = call.need("key").lowercase()
            State.objects("rooms").filter { r ->
                val owner = State.user(r["uid"].asLong)
                r["title"].asString.lowercase().contains(key) || r["roomId"].asString == key || owner?.get("selnerexNo")?.asString == key ||
                    owner?.get("nick")?.asString?.lowercase()?.contains(key) == true
            }.map { view(it, call.me) }
        }

        // ---- one room ----
        AppServer.route("/room/get", "/userroom/get") { call ->
            val type = call.int("roomType")?.takeIf { it > 0 } ?: 3
            val uid = call.long("uid") ?: call.me["uid"].asLong
            // No such room: no data, which the callers read as "no room" (LiveStreamCreateViewModel, the room cores' callbacks).
            room(uid, type)?.let { view(it, call.me) }
        }
        // The room's details: the room, its level, its owner (with his fans) and the asking user's role in it.
        AppServer.route("/room/getInfo") { call ->
            val room = room(call.need("roomUid").toLong(), call.int("roomType") ?: 3) ?: throw Refusal(1404, "No such room")
            val owner = State.user(room["uid"].asLong) ?: throw Refusal(1404, "No such room")
            val family = familyOf(owner["uid"].asLong)
            mapOf("roomInfo" to view(room, call.me), "roomLevel" to level(room),
                "roomUser" to Accounts.publicView(owner).apply {
                    addProperty("fansNum", State.objects("follows").count { it["likedUid"].asLong == owner["uid"].asLong })
                    family?.let { addProperty("familyName", it["name"].asString) }
                },
                "userRole" to mapOf("isManager" to (call.me["uid"].asLong in admins(room["roomId"].asLong))))
        }
        // The activities running now (of type 2, the room's), which the room's activities banner shows on entry.
        AppServer.route("/activity/query") { call ->
            val now = System.currentTimeMillis()
            State.objects("roomActivities").filter { it["type"].asInt == (call.int("type") ?: 2) && it["start"].asLong <= now && now < it["end"].asLong }
                .map { mapOf("alertWinPic" to it["alertWinPic"].asString, "skipUrl" to it["skipUrl"].asString, "tagUrl" to it["tagUrl"]?.asString) }
        }
        AppServer.route("/room/open") { call ->
            val me = call.me
            val uid = me["uid"].asLong
            val type = call.int("type") ?: call.int("roomType") ?: 3
            val room = room(uid, type) ?: JsonObject().also {
                it.addProperty("uid", uid)
                it.addProperty("roomId", State.nextId("rooms", "roomId").coerceAtLeast(7001))
                it.addProperty("type", type)
                it.addProperty("createTime", System.currentTimeMillis())
                it.addProperty("country", me["region"]?.asString ?: "")
                it.addProperty("micNum", 9)
                it.addProperty("roomLevelV2", 1)
                State.list("rooms").add(it)
            }
            update(room, call, "title", "roomDesc", "roomPwd", "avatar", "backPic", "tagId", "roomNotice")
            if ((room["title"]?.asString ?: "").isEmpty()) room.addProperty("title", "${me["nick"].asString}'s room")
            room.addProperty("valid", true)
            view(room, me)
        }
        AppServer.route("/room/close") { call ->
            room(call.me["uid"].asLong, call.int("roomType") ?: 3)?.addProperty("valid", false)
            null
        }
        AppServer.route("/room/enterWithOpenRoom") { call ->
            val me = call.me
            val uid = me["uid"].asLong
            val type = call.int("roomType")?.takeIf { it > 0 } ?: 3
            val roomUid = call.long("roomUid") ?: uid
            var room = room(roomUid, type)
            if (room == null && roomUid == uid) room = JsonObject().also {
                it.addProperty("uid", uid)
                it.addProperty("roomId", State.nextId("rooms", "roomId").coerceAtLeast(7001))
                it.addProperty("type", type)
                it.addProperty("title", "${me["nick"].asString}'s room")
                it.addProperty("createTime", System.currentTimeMillis())
                it.addProperty("country", me["region"]?.asString ?: "")
                it.addProperty("micNum", 9)
                it.addProperty("roomLevelV2", 1)
                State.list("rooms").add(it)
            }
            if (room == null) throw Refusal(1404, "This room does not exist")
            if (roomUid == uid) room.addProperty("valid", true)
            if (room["valid"]?.asBoolean != true) return@route mapOf("key" to "", "appId" to "", "liveStatus" to 0, "roomInfo" to view(room, me))
            val roomId = room["roomId"].asLong
            val pwd = room["roomPwd"]?.asString.orEmpty()
            val sent = call.str("roomPwd").orEmpty()
            if (pwd.isNotEmpty() && roomUid != uid && sent.isNotEmpty() && sent != pwd) throw Refusal(1409, "Wrong room password")
            if (kicked(roomId).any { it["uid"].asLong == uid }) throw Refusal(1410, "You were put out of this room; try again later")
            openChatRoom(room)
            if (pwd.isEmpty() || roomUid == uid || sent == pwd) visit(uid, room)
            mapOf("key" to "ticket-$roomId-$uid", "appId" to "local", "liveStatus" to 1, "roomInfo" to view(room, me).apply {
                // The owner and whoever sent the right password go in; the others are asked for it.
                addProperty("needPws", pwd.isNotEmpty() && roomUid != uid && sent != pwd)
            }, "roomUser" to Accounts.publicView(State.user(roomUid)!!), "member" to Accounts.publicView(me), "intRoomId" to roomId)
        }
        // The room's members page (uid: the room's owner): the owner, the admins and a page of the joined members, with how many joined and may join.
        AppServer.route("/room/myRoomMember") { call ->
            val room = room(call.need("uid").toLong(), call.int("roomType")?.takeIf { it > 0 } ?: 3) ?: throw Refusal(1404, "No such room")
            val roomId = room["roomId"].asLong
            val member = { uid: Long -> State.user(uid)?.let { u ->
                JsonObject().apply {
                    listOf("uid", "nick", "avatar", "experLevel", "vipGrade", "gender", "birth").forEach { k -> u[k]?.let { add(k, it) } }
                    addProperty("isOnLine", uid in inside(roomId)); addProperty("isValid", true)
                }
            } }
            val joined = State.objects("roomMembers").filter { it["roomId"].asLong == roomId }.map { it["uid"].asLong }
            val first = (call.int("pageNum") ?: 1) <= 1
            mapOf("myRoom" to (if (first) member(room["uid"].asLong) else null), "adminRoom" to (if (first) admins(roomId).mapNotNull(member) else emptyList()),
                "vipRoom" to call.page(joined).mapNotNull(member), "newMember" to joined.size, "maxMember" to (room["maxMember"]?.asInt ?: MAX_MEMBERS))
        }
        AppServer.route("/room/all/member") { call ->
            val room = room(call.need("roomUid").toLong(), call.int("roomType") ?: 3) ?: throw Refusal(1404, "No such room")
            val roomId = room["roomId"].asLong
            mapOf("admin" to listOf(room["uid"].asLong) + admins(roomId), "member" to State.objects("roomMembers").filter { it["roomId"].asLong == roomId }.map { it["uid"].asLong })
        }
        AppServer.route("/room/online/members") { call ->
            val room = room(call.need("roomUid").toLong(), call.int("roomType") ?: 3) ?: throw Refusal(1404, "No such room")
            val roomId = room["roomId"].asLong
            val leave = call.long("leaveUid")
            inside(roomId).filter { it != leave }.mapNotNull { State.user(it) }.map { onlineMember(it, room) }
        }

        // The hot room recommended to a user who stays on the home page (the main screen's home-stay timer): the liveliest open party room but his own.
        AppServer.route("/home/v3/recommend/room") { call ->
            openRooms(3).filter { it["uid"].asLong != call.me["uid"].asLong }.maxByOrNull { heat(it) }?.let { view(it, call.me) }
        }
        // The rooms that a swipe moves on to from roomUid: the other open party rooms, the liveliest first.
        AppServer.route("/home/v3/home/nextRoomUid") { call ->
            val from = call.need("roomUid").toLong()
            openRooms(3).filter { it["uid"].asLong != from }.sortedByDescending { heat(it) }.map { mapOf("roomUid" to it["uid"].asLong) }
        }
        // The broadcasts sent from rooms to the whole app ("roomBroadcasts"), newest first, before lastId.
        AppServer.route("/room/broadcast/list") { call ->
            val before = call.long("lastId")?.takeIf { it > 0 } ?: Long.MAX_VALUE
            State.objects("roomBroadcasts").filter { it["id"].asLong < before }.sortedByDescending { it["id"].asLong }.take(call.int("pageSize") ?: 10).map { b ->
                val sender = State.user(b["sendUid"].asLong)
                b.deepCopy().apply {
                    byId(b["roomId"].asLong)?.let { addProperty("roomUid", it["uid"].asLong) }
                    listOf("nick", "avatar", "gender", "selnerexNo", "birth").forEach { k -> sender?.get(k)?.let { add(k, it) } }
                    addProperty("crateTimeStr", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(java.util.Date(b["crateTime"].asLong)))
                }
            }
        }
        // How many applications to join the user's family wait (the Me tab's family dot).
        AppServer.route("/family/isHasApplication") { call ->
            val family = familyOf(call.long("uid") ?: call.me["uid"].asLong)
            State.objects("familyApplications").count { family != null && it["familyId"].asLong == family["familyId"].asLong && it["status"]?.asInt == 0 }
        }

        // The room's more sheet: its games and web items (the daily task, VIP, web games), in their order.
        AppServer.route("/game/V2/list") { State.objects("roomMenuGames").filter { it["show"]?.asBoolean != false }.sortedBy { it["sort"].asInt } }

        // ---- seats ----
        // A seat locked or unlocked (state 1/0): the room's members see it through the chat room's seats.
        AppServer.route("/room/mic/lockpos") { call -> seat(call, "posState"); null }
        // A seat's voice muted or let through (state 1/0).
        AppServer.route("/room/mic/lockmic") { call -> seat(call, "micState"); null }
        // The owner or an admin took a member down from his seat (kuid): the room's seats no longer hold him.
        AppServer.route("/room/mic/kick/report") { call ->
            val room = managed(call)
            val uid = call.need("kuid").toLong()
            State.objects("roomSeats").filter { it["roomId"].asLong == room["roomId"].asLong && it["uid"]?.asLong == uid }.forEach { it.remove("uid") }
            null
        }

        // ---- settings ----
        AppServer.route("/room/update") { call ->
            val me = call.me
            val room = room(me["uid"].asLong, call.int("roomType")?.takeIf { it > 0 } ?: 3) ?: throw Refusal(1404, "You have no room yet")
            settings(room, call, me)
        }
        AppServer.route("/room/updateByAdmin") { call ->
            val me = call.me
            val room = room(call.need("roomUid").toLong(), call.int("roomType")?.takeIf { it > 0 } ?: 3) ?: throw Refusal(1404, "No such room")
            if (me["uid"].asLong !in admins(room["roomId"].asLong)) throw Refusal(1403, "Only the room's admins can change it")
            settings(room, call, me)
        }
        AppServer.route("/room/tag/all") { State.list("roomTags") }
        // The owner buys his room's password lock (the config's roomLockPrice, in coins); from then on the room takes a password.
        AppServer.route("/room/buy/lock") { call ->
            val me = call.me
            val room = room(me["uid"].asLong, call.int("roomType")?.takeIf { it > 0 } ?: 3) ?: throw Refusal(1404, "You have no room yet")
            Wallet.pay(me["uid"].asLong, State.data["clientConfig"].asJsonObject["roomLockPrice"].asDouble, 6, "Room lock")
            room.addProperty("buyLock", false)
            null
        }
        // Whether the room's special effects are on (the main screen asks for the user's own room); no room has none on.
        AppServer.route("/room/getRoomSpecial") { call ->
            val room = room(call.long("roomUid") ?: call.me["uid"].asLong, call.int("roomType")?.takeIf { it > 0 } ?: 3)
            mapOf("isOpenSpecial" to (room?.get("isOpenSpecial")?.asBoolean ?: false))
        }
        // Who may take a seat (1 everyone, 2 the room's members) and what joining the room's members costs.
        AppServer.route("/room/mic/mic/status") { call -> room(call.need("roomUid").toLong(), 3)?.get("micStatus")?.asInt ?: 1 }
        AppServer.route("/room/mic/setup/mic") { call -> managed(call).addProperty("micStatus", call.need("type").toInt()); null }
        // The owner or an admin invites the owner's fans into the room (the real server notifies them; nothing here reads it).
        AppServer.route("/room/invite/fans") { call -> managed(call); null }
        AppServer.route("/room/memberPayMoney") { call -> room(call.need("roomUid").toLong(), 3)?.get("memberCharge")?.asString ?: "0" }
        // The backgrounds the room may use (its own choice marked); rbId 0 takes the room's off.
        AppServer.route("/room/bg/list") { call ->
            val room = room(call.me["uid"].asLong, call.int("roomType")?.takeIf { it > 0 } ?: 3)
            State.objects("roomBackgrounds").map { bg -> bg.deepCopy().apply { addProperty("isUse", room?.get("background")?.asString == bg["url"].asString) } }
        }
        AppServer.route("/room/bg/use") { call ->
            val room = room(call.me["uid"].asLong, 3) ?: throw Refusal(1404, "You have no room yet")
            val id = call.need("rbId").toInt()
            val bg = if (id == 0) JsonObject().apply { addProperty("id", 0); addProperty("url", "") }
            else State.find("roomBackgrounds", "id", id)?.deepCopy() ?: throw Refusal(1404, "No such background")
            if (id == 0) room.remove("background") else room.addProperty("background", bg["url"].asString)
            bg.apply { addProperty("isUse", id != 0) }
        }
        AppServer.route("/room/kick/members") { call ->
            kicked(call.need("roomId").toLong()).mapNotNull { k -> State.user(k["uid"].asLong)?.let { u ->
                mapOf("uid" to u["uid"].asLong, "nick" to u["nick"].asString, "avatar" to u["avatar"].asString, "selnerexNo" to u["selnerexNo"].asLong,
                    "countdown" to (k["until"].asLong - System.currentTimeMillis()))
            } }
        }
        AppServer.route("/room/kick/remove") { call ->
            val roomId = call.need("roomId").toLong()
            val uid = call.need("removeUid").toLong()
            State.list("roomKicks").removeAll { it.asJsonObject["roomId"].asLong == roomId && it.asJsonObject["uid"].asLong == uid }
            null
        }
        AppServer.route("/room/list/roomMode") { State.list("roomModes") }

        // ---- admins, blacklist, kicks ----
        AppServer.route("/room/myRoomAdmin") { call ->
            val room = managed(call)
            admins(room["roomId"].asLong).mapNotNull { State.user(it) }.map { Accounts.publicView(it) }
        }
        AppServer.route("/room/setupAdmin") { call ->
            val room = managed(call, ownerOnly = true)
            val roomId = room["roomId"].asLong
            val target = call.need("targetUid").toLong()
            State.list("roomAdmins").removeAll { it.asJsonObject["roomId"].asLong == roomId && it.asJsonObject["uid"].asLong == target }
            if (call.int("type") == 1) State.list("roomAdmins").add(JsonObject().apply { addProperty("roomId", roomId); addProperty("uid", target) })
            null
        }
        AppServer.route("/room/pull/black") { call ->
            val room = managed(call)
            val roomId = room["roomId"].asLong
            val target = (call.str("targetUid") ?: call.need("passiveUid")).toLong()
            if (target == room["uid"].asLong) throw Refusal(1403, "The room's owner can't be blacklisted")
            val add = call.str("isAdd")?.toBoolean() ?: (call.int("type") == 1)
            State.list("roomBlacklist").removeAll { it.asJsonObject["roomId"].asLong == roomId && it.asJsonObject["uid"].asLong == target }
            if (add) {
                State.list("roomBlacklist").add(JsonObject().apply { addProperty("roomId", roomId); addProperty("uid", target) })
                putOut(roomId, target)
                ImServer.get().kick("$roomId", "$target", ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED, true)
            } else {
                ImServer.get().unblacklist("$roomId", "$target")
            }
            null
        }
        // A kick keeps the member out for a while (timeType, as the user card sends it: 1 a day, 2 three days, 3 a week, else a
        // quarter hour): the room's no-admittance list, whose countdown is in milliseconds.
        AppServer.route("/room/kick/people") { call ->
            val room = managed(call)
            val target = (call.str("targetUid") ?: call.need("passiveUid")).toLong()
            if (target == room["uid"].asLong) throw Refusal(1403, "The room's owner can't be kicked out")
            putOut(room["roomId"].asLong, target)
            call.int("timeType")?.let { type ->
                val until = System.currentTimeMillis() + 60_000L * when (type) { 1 -> 24 * 60; 2 -> 3 * 24 * 60; 3 -> 7 * 24 * 60; else -> 15 }
                State.list("roomKicks").removeAll { it.asJsonObject["roomId"].asLong == room["roomId"].asLong && it.asJsonObject["uid"].asLong == target }
                State.list("roomKicks").add(JsonObject().apply { addProperty("roomId", room["roomId"].asLong); addProperty("uid", target); addProperty("until", until) })
            }
            ImServer.get().kick(room["roomId"].asString, "$target", ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, false)
            null
        }
    }

    /** The room's gifts: each send is paid from the sender's wallet, kept for the room's charms, ranking and level, and told to the room. */
    private fun gifts() {
        // The gifts that the room's sheet offers (its own list; the sheet groups them by type).
        AppServer.route("/gift/listUsers") { mapOf("gift" to State.objects("gifts").mapIndexed { i, g -> mapOf("giftId" to g["giftId"], "giftType" to g["giftType"], "seqNo" to i) }) }
        // Several receivers (targetUids), or the whole room (typeV2 5: everyone inside but the sender).
        AppServer.route("/gift/sendWholeMicroV10") { call ->
            val me = call.me
            val room = room(call.need("roomUid").toLong(), 3) ?: throw Refusal(1404, "No such room")
            val whole = call.int("typeV2") == 5
            val targets = (if (whole) inside(room["roomId"].asLong).map { "$it" } else call.need("targetUids").split(','))
                .mapNotNull { it.trim().toLongOrNull() }.filter { it != me["uid"].asLong }.mapNotNull { State.user(it) }
            if (targets.isEmpty()) throw Refusal(1400, "No one to send the gift to")
            val gift = gift(call.need("giftId").toInt())
            val num = call.int("giftNum") ?: 1
            pay(me, gift, num, targets.size)
            targets.forEach { record(room, me, it, gift, num, gift["goldPrice"].asLong * num) }
            val info = received(me, gift, num).apply {
                add("targetUids", com.google.gson.Gson().toJsonTree(targets.map { it["uid"].asLong }))
                if (whole) addProperty("typeV2", 5)
            }
            ImServer.get().serverPost(room["roomId"].asString, me["uid"].asString, null, attachment(12, 121, info))
            info
        }
        // Blind boxes: each box opens to one of its prizes, drawn by weight; the receiver gets the prize's worth.
        AppServer.route("/gift/sendLuckBox", "/gift/sendWholeMicroLuckBox") { call ->
            val me = call.me
            val room = room(call.need("roomUid").toLong(), 3) ?: throw Refusal(1404, "No such room")
            val box = gift(call.need("giftId").toInt())
            val num = call.int("giftNum") ?: 1
            val targets = (call.str("targetUids") ?: call.need("targetUid")).split(',').mapNotNull { it.trim().toLongOrNull() }.mapNotNull { State.user(it) }
            if (targets.isEmpty()) throw Refusal(1400, "No one to send the gift to")
            pay(me, box, num, targets.size)
            val prizes = State.objects("blindBoxPrizes").filter { it["boxId"].asInt == box["giftId"].asInt }
            val won = targets.flatMap { target ->
                (1..num).map {
                    var roll = random.nextInt(prizes.sumOf { it["weight"].asInt })
                    val prize = gift(prizes.first { p -> (roll - p["weight"].asInt).also { roll = it } < 0 }["giftId"].asInt)
                    record(room, me, target, prize, 1, prize["goldPrice"].asLong)
                    val info = received(me, prize, 1).apply {
                        addProperty("targetUid", target["uid"].asLong); addProperty("targetNick", target["nick"].asString)
                        addProperty("targetAvatar", target["avatar"].asString); addProperty("roomId", room["roomId"].asString)
                    }
                    ImServer.get().serverPost(room["roomId"].asString, me["uid"].asString, null, attachment(3, 31, info))
                    mapOf("giftId" to prize["giftId"].asInt, "giftNum" to 1, "uid" to target["uid"].asLong, "giftName" to prize["giftName"].asString)
                }
            }
            received(me, box, num).apply {
                addProperty("targetNick", targets.first()["nick"].asString); addProperty("targetAvatar", targets.first()["avatar"].asString)
                add("giftList", com.google.gson.Gson().toJsonTree(won)); addProperty("type", 2); addProperty("comboId", System.currentTimeMillis())
            }
        }
        // The charm of each member on the room's seats: what they received in the room.
        AppServer.route("/userroom/getRoomCharm") { call ->
            val room = room(call.need("roomId").toLong(), 3) ?: byId(call.need("roomId").toLong()) ?: throw Refusal(1404, "No such room")
            JsonObject().apply { received(room).forEach { (uid, gold) -> addProperty("$uid", gold) } }
        }
        // The room's contribution ranking (RoomConsumeInfo): type 1 its senders by the gold they gave in the room, 2 its receivers by
        // the gold they got; dataType 1 today, 2 this week (from Monday).
        AppServer.route("/roomctrb/queryByType") { call ->
            val owner = call.need("uid").toLong()
            val room = room(owner, 3) ?: room(owner, 6) ?: throw Refusal(1404, "No such room")
            val since = if (call.int("dataType") == 2) today() - 86_400_000L * (java.time.LocalDate.now().dayOfWeek.value - 1) else today()
            val key = if (call.int("type") == 2) "targetUid" else "uid"
            ranked(State.objects("roomGiftRecords").filter { it["roomId"].asLong == room["roomId"].asLong && it["time"].asLong >= since }, key)
                .onEach { it.addProperty("ctrbUid", it["uid"].asLong) }
        }
        // The room's game ranking (RoomGameRank): the gold that members spent on games played in the room, kept in "roomGameRecords";
        // no game of the stand-in spends coins in a room, so no one is ranked yet.
        AppServer.route("/roomctrb/gameRank") { call ->
            ranked(State.objects("roomGameRecords").filter { it["roomId"].asLong == call.need("roomId").toLong() }, "uid")
        }
        // The rooms' hour ranking (RoomHourRankResponse): the rooms by the gold given in them this hour (the top 50, each by its
        // owner, live while open, "distance" its gap to the room above), the last hour's top three, and the room asked about
        // ("me": its rank and gap, or rank 99, outside the ranking, and what it needs to get on it).
        AppServer.route("/room/hour/rank") { call ->
            val now = System.currentTimeMillis()
            val hour = java.time.ZonedDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).toInstant().toEpochMilli()
            fun rooms(from: Long, to: Long) = State.objects("roomGiftRecords").filter { it["time"].asLong in from until to }
                .groupBy { it["roomId"].asLong }.mapValues { (_, r) -> r.sumOf { it["gold"].asLong } }.entries.sortedByDescending { it.value }
                .mapNotNull { (id, gold) -> byId(id)?.let { it to gold } }.take(50)
            fun row(room: JsonObject, rank: Int, amountKey: String, amount: Long) = JsonObject().apply {
                val owner = State.user(room["uid"].asLong)
                addProperty("uid", room["uid"].asLong); addProperty("nick", owner?.get("nick")?.asString ?: room["title"].asString)
                addProperty("avatar", owner?.get("avatar")?.asString ?: ""); addProperty("selnerexNo", owner?.get("selnerexNo")?.asInt ?: 0)
                addProperty("live", room["valid"]?.asBoolean == true); addProperty("rank", rank); addProperty(amountKey, "$amount")
            }
            val ranks = rooms(hour, now + 1)
            val gaps = ranks.mapIndexed { i, (_, gold) -> if (i == 0) 0L else ranks[i - 1].second - gold }
            val mine = ranks.indexOfFirst { it.first["roomId"].asLong == call.long("roomId") }
            val asked = call.long("roomId")?.let { byId(it) } ?: room(call.need("roomUid").toLong(), 3) ?: throw Refusal(1404, "No such room")
            mapOf("now" to now, "countdown" to hour + 3_600_000L - now,
                "ranks" to ranks.mapIndexed { i, (room, _) -> row(room, i + 1, "distance", gaps[i]) },
                "lastRanks" to rooms(hour - 3_600_000L, hour).take(3).mapIndexed { i, (room, gold) -> row(room, i + 1, "score", gold) },
                "me" to if (mine >= 0) row(asked, mine + 1, "distance", gaps[mine])
                    else row(asked, 99, "distance", if (ranks.size < 50) 1 else ranks.last().second + 1))
        }
        AppServer.route("/room/level/get") { call -> level(room(call.need("roomUid").toLong(), call.int("roomType") ?: 3) ?: throw Refusal(1404, "No such room")) }
        // What each range of room levels brings (the owner's level page shows the rewards of the room's range).
        AppServer.route("/room/level/reward/icon/list") { State.list("roomLevelRewards") }
        // Today's tasks of the user in the room: 0 to do, 1 done and not claimed, 2 claimed.
        AppServer.route("/room/level/mission") { call ->
            val room = room(call.need("roomUid").toLong(), call.int("roomType") ?: 3) ?: throw Refusal(1404, "No such room")
            val uid = call.me["uid"].asLong
            val sent = State.objects("roomGiftRecords").count { it["roomId"].asLong == room["roomId"].asLong && it["uid"].asLong == uid && it["time"].asLong >= today() }
            mapOf("send3Gift" to 1, "send5Gift" to 2, "send30Gift" to 3).mapValues { (_, id) ->
                val need = mapOf(1 to 3, 2 to 5, 3 to 30)[id]!!
                when {
                    claimed(uid, room, id) -> 2
                    sent >= need -> 1
                    else -> 0
                }
            }
        }
        AppServer.route("/room/level/mission/receive") { call ->
            val room = room(call.need("roomUid").toLong(), call.int("roomType") ?: 3) ?: throw Refusal(1404, "No such room")
            val uid = call.me["uid"].asLong
            val id = call.need("missionId").toInt()
            val need = mapOf(1 to 3, 2 to 5, 3 to 30)[id] ?: throw Refusal(1400, "This task can't be claimed")
            val sent = State.objects("roomGiftRecords").count { it["roomId"].asLong == room["roomId"].asLong && it["uid"].asLong == uid && it["time"].asLong >= today() }
            if (sent < need) throw Refusal(1400, "This task isn't done yet")
            if (claimed(uid, room, id)) throw Refusal(10008, "Already claimed")
            State.list("roomMissionClaims").add(JsonObject().apply {
                addProperty("uid", uid); addProperty("roomId", room["roomId"].asLong); addProperty("missionId", id); addProperty("time", System.currentTimeMillis())
            })
            null
        }
    }

    /** One receiver's gift sent in room [roomUid] (the wallet area's /gift/sendV10 pays it, [info] its answer): kept for the room and told to it. */
    fun sentInRoom(roomUid: Long, from: JsonObject, to: JsonObject, info: JsonObject) {
        val room = room(roomUid, 3) ?: room(roomUid, 6) ?: return
        record(room, from, to, gift(info["giftId"].asInt), info["giftNum"].asInt, info["goldPrice"].asLong * info["giftNum"].asInt)
        info.addProperty("roomId", room["roomId"].asString)
        ImServer.get().serverPost(room["roomId"].asString, from["uid"].asString, null, attachment(3, 31, info))
    }

    /** How many members a room may have, unless the room says otherwise. */
    private const val MAX_MEMBERS = 50

    private val random = java.util.Random()

    private fun today() = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun claimed(uid: Long, room: JsonObject, id: Int) = State.objects("roomMissionClaims").any {
        it["uid"].asLong == uid && it["roomId"].asLong == room["roomId"].asLong && it["missionId"].asInt == id && it["time"].asLong >= today()
    }

    fun gift(giftId: Int): JsonObject = State.find("gifts", "giftId", giftId) ?: throw Refusal(8000, "This gift is no longer available")

    /** Takes [targets] x [num] of [gift] from [user]'s coins; too few coins are refused as the room's gift sends expect (10062). */
    private fun pay(user: JsonObject, gift: JsonObject, num: Int, targets: Int) {
        val wallet = State.find("wallets", "uid", user["uid"].asLong) ?: JsonObject().also { it.addProperty("uid", user["uid"].asLong); it.addProperty("goldNum", 0); State.list("wallets").add(it) }
        val price = gift["goldPrice"].asLong * num * targets
        if (wallet["goldNum"].asLong < price) throw Refusal(10062, "Not enough coins")
        wallet.addProperty("goldNum", wallet["goldNum"].asLong - price)
    }

    private fun record(room: JsonObject, from: JsonObject, to: JsonObject, gift: JsonObject, num: Int, gold: Long) {
        State.list("roomGiftRecords").add(JsonObject().apply {
            addProperty("roomId", room["roomId"].asLong); addProperty("uid", from["uid"].asLong); addProperty("targetUid", to["uid"].asLong)
            addProperty("giftId", gift["giftId"].asInt); addProperty("giftNum", num); addProperty("gold", gold); addProperty("time", System.currentTimeMillis())
        })
    }

    /** What the gift's receivers read of a send (GiftReceiveInfo, MultiGiftReceiveInfo, BlindBoxGiftReceiveInfo). */
    private fun received(from: JsonObject, gift: JsonObject, num: Int) = JsonObject().apply {
        addProperty("uid", from["uid"].asLong); addProperty("nick", from["nick"].asString); addProperty("avatar", from["avatar"].asString)
        addProperty("giftId", gift["giftId"].asInt); addProperty("giftType", gift["giftType"].asInt); addProperty("giftNum", num)
        addProperty("goldPrice", gift["goldPrice"].asInt); addProperty("giftUrl", gift["giftUrl"].asString); addProperty("sendTime", System.currentTimeMillis())
    }

    /** A custom attachment as it travels: {"first", "second", "data"}. */
    private fun attachment(first: Int, second: Int, data: JsonObject) =
        JsonObject().apply { addProperty("first", first); addProperty("second", second); add("data", data) }.toString()

    /** What each member received in [room], in gold. */
    private fun received(room: JsonObject): Map<Long, Long> = State.objects("roomGiftRecords").filter { it["roomId"].asLong == room["roomId"].asLong }
        .groupBy { it["targetUid"].asLong }.mapValues { (_, r) -> r.sumOf { it["gold"].asLong } }

    /** The users that [records] name under [key], by the gold of their records, most first, as the rankings show them (sumGold). */
    private fun ranked(records: List<JsonObject>, key: String) = records.groupBy { it[key].asLong }.mapValues { (_, r) -> r.sumOf { it["gold"].asLong } }
        .entries.sortedByDescending { it.value }.mapNotNull { (uid, gold) ->
            State.user(uid)?.let { user ->
                JsonObject().apply {
                    listOf("uid", "nick", "avatar", "gender", "birth", "experLevel", "charmLevel", "vipGrade").forEach { k -> user[k]?.let { add(k, it) } }
                    addProperty("sumGold", gold)
                }
            }
        }

    /** The room's level from the gold given in it (its seeded start "levelGold" and the gifts since), by the "roomLevels" table. */
    private fun level(room: JsonObject): Map<String, Any?> {
        val gold = (room["levelGold"]?.asLong ?: 0) + received(room).values.sum()
        val levels = State.objects("roomLevels")
        val current = levels.lastOrNull { it["from"].asLong <= gold } ?: levels.first()
        val next = levels.firstOrNull { it["from"].asLong > gold }
        return mapOf("currentGoldValue" to gold, "currentLevel" to current["level"].asInt, "currentLevelGoldFrom" to current["from"].asLong,
            "currentLevelGoldTo" to (next?.get("from")?.asLong ?: gold), "nextLevelDiffGoldValue" to ((next?.get("from")?.asLong ?: gold) - gold))
    }

    private fun kicked(roomId: Long) = State.objects("roomKicks").filter { it["roomId"].asLong == roomId && it["until"].asLong > System.currentTimeMillis() }

    /** The room that the request names (roomUid, else roomId, else the user's own) and that its user manages. */
    private fun managed(call: Call, ownerOnly: Boolean = false): JsonObject {
        val uid = call.me["uid"].asLong
        val type = call.int("roomType")?.takeIf { it > 0 } ?: 3
        val room = call.long("roomUid")?.let { room(it, type) } ?: call.long("roomId")?.let { byId(it) ?: room(it, type) } ?: room(uid, type)
            ?: throw Refusal(1404, "No such room")
        val owner = room["uid"].asLong == uid
        if (!owner && (ownerOnly || uid !in admins(room["roomId"].asLong))) throw Refusal(1403, "Only the room's owner or admins can do this")
        return room
    }

    /** The settings that [call] sends, kept on [room]; the members inside see the new ones. */
    private fun settings(room: JsonObject, call: Call, me: JsonObject): JsonObject {
        if (call.params["title"]?.isBlank() == true) throw Refusal(1400, "The room's name can't be empty")
        update(room, call, "title", "roomDesc", "roomNotice", "roomPwd", "avatar", "backPic", "tagId", "micNum", "memberCharge", "charmSwitch", "vipSeatOpen")
        if (call.params["micNum"] == "0") room.remove("micNum")
        ImServer.get().updateRoomExtension(room["roomId"].asString, mapOf("micQueue" to micQueue(room).toString(), "roomInfo" to view(room, null).toString()), true)
        return view(room, me)
    }

    /** Locks/unlocks or mutes/unmutes ([field]) the seat that [call] names, by the room's owner or an admin. */
    private fun seat(call: Call, field: String) {
        val room = managed(call)
        val roomId = room["roomId"].asLong
        val position = call.need("position").toInt()
        val seat = State.objects("roomSeats").firstOrNull { it["roomId"].asLong == roomId && it["position"].asInt == position }
            ?: JsonObject().also { it.addProperty("roomId", roomId); it.addProperty("position", position); State.list("roomSeats").add(it) }
        seat.addProperty(field, call.need("state").toInt())
        ImServer.get().updateRoomExtension("$roomId", mapOf("micQueue" to micQueue(room).toString()), true)
    }

    // ---- helpers ----

    /** The country code of [country]: the app sends the code (the region filter and the country tab's list, the user's country) or a country's name. */
    private fun countryCode(country: String?): String? =
        State.objects("countries").firstOrNull { it["aliasName"]?.asString == country }?.get("aliasAbbreviation")?.asString ?: country

    /**
     * The Hot tab's ranking banners (RankListInfo): the first three avatars of the wealth (gifts given), charm (gifts
     * received), room (gifts given in rooms) and recharge rankings.
     */
    private fun rankBanners(): JsonObject {
        fun top(records: List<JsonObject>, key: String, gold: (JsonObject) -> Double) = records.filter { it.has(key) }.groupBy { it[key].asLong }
            .mapValues { (_, r) -> r.sumOf(gold) }.entries.sortedByDescending { it.value }.take(3).map { it.key }
        val gifts = State.objects("giftRecords")
        val given = { r: JsonObject -> r["goldPrice"].asDouble * r["giftNum"].asDouble }
        fun avatars(uids: List<Long>) = JsonArray().apply { uids.mapNotNull { State.user(it)?.get("avatar")?.asString }.forEach { add(it) } }
        return JsonObject().apply {
            add("localTyrantList", avatars(top(gifts, "uid", given)))
            add("charismaList", avatars(top(gifts, "targetUid", given)))
            add("roomList", JsonArray().apply {
                top(State.objects("roomGiftRecords"), "roomId") { it["gold"].asDouble }.mapNotNull { byId(it) }.forEach { add(view(it, null)["avatar"].asString) }
            })
            add("onlineRechargeList", avatars(top(State.objects("bills").filter { it["type"].asInt == 1 }, "uid") { it["goldNum"].asDouble }))
        }
    }

    fun byId(roomId: Long): JsonObject? = State.find("rooms", "roomId", roomId)

    /** The room of owner [uid] of [type] (3 party, 6 video). */
    fun room(uid: Long, type: Int): JsonObject? =
        State.objects("rooms").firstOrNull { it["uid"].asLong == uid && (it["type"]?.asInt ?: 3) == type }

    private fun openRooms(type: Int) = State.objects("rooms").filter { (it["type"]?.asInt ?: 3) == type && it["valid"]?.asBoolean == true }

    /** Who is inside room [roomId]: the members the server knows inside from other phones, and the chat room's. */
    private fun inside(roomId: Long): Set<Long> = (State.objects("roomPresence").filter { it["roomId"].asLong == roomId }.map { it["uid"].asLong } +
        ImServer.get().roomMembers("$roomId").mapNotNull { it.toLongOrNull() }).toSet()

    private fun online(roomId: Long) = inside(roomId).size

    private fun heat(room: JsonObject) = online(room["roomId"].asLong) * 10 + (room["hotScore"]?.asDouble ?: 0.0)

    private fun admins(roomId: Long) = State.objects("roomAdmins").filter { it["roomId"].asLong == roomId }.map { it["uid"].asLong }

    private fun familyOf(uid: Long) = State.objects("families").firstOrNull { f -> f["members"].asJsonArray.any { it.asLong == uid } }

    /** The room as the app's RoomInfo/HomeRoom read it for [viewer]: its stored fields, its owner's and the counts. */
    fun view(room: JsonObject, viewer: JsonObject?): JsonObject = room.deepCopy().apply {
        val roomId = room["roomId"].asLong
        val owner = State.user(room["uid"].asLong)
        val viewerUid = viewer?.get("uid")?.asLong
        addProperty("onlineNum", online(roomId))
        addProperty("needPws", room["roomPwd"]?.asString.orEmpty().isNotEmpty())
        if (owner != null) {
            addProperty("nick", owner["nick"].asString)
            addProperty("gender", owner["gender"].asInt)
            addProperty("selnerexNo", owner["selnerexNo"].asString)
            addProperty("roomSelnerexNo", owner["selnerexNo"].asString)
            if (!has("avatar")) addProperty("avatar", owner["avatar"].asString)
        }
        familyOf(room["uid"].asLong)?.let { addProperty("familyName", it["name"].asString) }
        // The room's topic, as its rows show it: the tag's name and picture.
        State.find("roomTags", "id", room["tagId"]?.asString)?.let { addProperty("roomTag", it["name"].asString); addProperty("tagPict", it["pict"].asString) }
        if (viewerUid != null) {
            val follows = State.objects("follows").any { it["uid"].asLong == viewerUid && it["likedUid"].asLong == room["uid"].asLong }
            addProperty("isFollow", if (follows) 1 else 0)
            addProperty("hadFollow", follows)
            addProperty("memberType", when {
                room["uid"].asLong == viewerUid -> 1
                viewerUid in admins(roomId) -> 2
                else -> 0
            })
        }
        addProperty("screen", room["screen"]?.asBoolean ?: true)
        addProperty("roomLevelV2", level(room)["currentLevel"] as Int)
        // The room's wealth, as its header shows it: the gold given in it, and spent on its games.
        addProperty("totalWealth", received(room).values.sum())
        addProperty("gameInWealth", State.objects("roomGameRecords").filter { it["roomId"].asLong == roomId }.sumOf { it["gold"].asLong })
    }

    /** A user as the online-member list reads him in [room]. */
    private fun onlineMember(user: JsonObject, room: JsonObject): JsonObject = Accounts.publicView(user).apply {
        val uid = user["uid"].asLong
        val roomId = room["roomId"].asLong
        addProperty("isRoomOwner", room["uid"].asLong == uid)
        addProperty("isManager", uid in admins(roomId))
        addProperty("isOnMic", seatOf(roomId, uid) != null)
    }

    /** Copies the fields of [names] that [call] sends into [target]. */
    fun update(target: JsonObject, call: Call, vararg names: String) = names.forEach { n ->
        call.params[n]?.let { v -> if (v.toLongOrNull() != null && n != "roomPwd" && n != "title") target.addProperty(n, v.toLong()) else target.addProperty(n, v) }
    }

    /** Keeps [uid]'s visit of [room], newest first in his recent rooms. */
    private fun visit(uid: Long, room: JsonObject) {
        val visits = State.list("roomVisits")
        visits.removeAll { it.asJsonObject["uid"].asLong == uid && it.asJsonObject["roomUid"].asLong == room["uid"].asLong && it.asJsonObject["roomType"]?.asInt == room["type"]?.asInt }
        visits.add(JsonObject().apply {
            addProperty("uid", uid); addProperty("roomUid", room["uid"].asLong); addProperty("roomType", room["type"]?.asInt ?: 3)
            addProperty("time", System.currentTimeMillis())
        })
    }

    /** [uid] is put out of room [roomId]: off his seat (the chat room drops him from its queue) and out of the members known inside. */
    private fun putOut(roomId: Long, uid: Long) {
        State.objects("roomSeats").filter { it["roomId"].asLong == roomId && it["uid"]?.asLong == uid }.forEach { it.remove("uid") }
        State.list("roomPresence").removeAll { it.asJsonObject["roomId"].asLong == roomId && it.asJsonObject["uid"].asLong == uid }
    }

    private fun seatOf(roomId: Long, uid: Long) = State.objects("roomSeats").firstOrNull { it["roomId"].asLong == roomId && it["uid"]?.asLong == uid }

    /** The seats of [room] as its chat room's extension carries them: position, lock and mute. */
    private fun micQueue(room: JsonObject): JsonObject {
        val roomId = room["roomId"].asLong
        val queue = JsonObject()
        for (position in -1 until (room["micNum"]?.asInt ?: 9) - 1) {
            val seat = State.objects("roomSeats").firstOrNull { it["roomId"].asLong == roomId && it["position"].asInt == position }
            queue.add("$position", JsonObject().apply {
                addProperty("position", position)
                addProperty("posState", seat?.get("posState")?.asInt ?: 0)
                addProperty("micState", seat?.get("micState")?.asInt ?: 0)
            })
        }
        return queue
    }

    /** The room's chat room as the real server keeps it: its seats, its blacklist, and the members who are inside and seated. */
    private fun openChatRoom(room: JsonObject) {
        val roomId = room["roomId"].asLong
        val im = ImServer.get()
        im.updateRoomExtension("$roomId", mapOf("micQueue" to micQueue(room).toString()), false)
        State.objects("roomBlacklist").filter { it["roomId"].asLong == roomId }.forEach {
            im.kick("$roomId", it["uid"].asString, ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED, true)
        }
        State.objects("roomPresence").filter { it["roomId"].asLong == roomId }.forEach { p ->
            val user = State.user(p["uid"].asLong) ?: return@forEach
            im.serverEnter("$roomId", user["uid"].asString, user["nick"].asString, user["avatar"].asString)
        }
        State.objects("roomSeats").filter { it["roomId"].asLong == roomId && it.has("uid") }.forEach { seat ->
            val user = State.user(seat["uid"].asLong) ?: return@forEach
            im.serverQueue("$roomId", seat["position"].asString, JsonObject().apply {
                addProperty("uid", user["uid"].asString); addProperty("nick", user["nick"].asString)
                addProperty("avatar", user["avatar"].asString); addProperty("gender", user["gender"].asInt)
            }.toString())
        }
    }

    @Suppress("unused")
    private fun JsonArray.longs() = map { it.asLong }
}
