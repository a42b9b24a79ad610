/*
 * Stand-in for the app's server: the wallet and goods area (coins, records, gifts, shop, dress-up, levels, medals,
 * sign-in, couples). Coins are in "wallets" (goldNum a user), the gift list in "gifts" (the fields of GiftInfo),
 * each user's bag in "giftPurses", the gifts given in "giftRecords", each coin movement in "bills" (the record
 * types that the bill list names: 1 recharge, 2 gift sent, 3 gift received, 6 shop, 15 reward; 7 is a game's draw), the recharge
 * products in "chargeProducts", the first-recharge offer in "firstCharge" and each user's progress with it in
 * "rechargeOffers", the sign-in rewards in "signAwards" and each user's days in "signIns".
 */
package appserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

object Wallet {
    private const val DAY = 24 * 60 * 60 * 1000L

    fun register() {
        gifts()
        coins()
        signIn()
        goods()
        medals()
        levels()
        gameLevels()
        couples()
        ranks()
        giftWall()
        shares()
        lotteries()
    }

    /**
     * The game centre's coin games, whose prizes go to the bag: planting beans ("plantBeans", its draw config, with its
     * prizes in "plantBeanPrizes") and the egg lottery ("eggLottery", the silver and golden eggs' price a draw, with their
     * prizes in "eggPrizes" by eggType 1 silver, 2 golden). What a draw costs is kept as a game record (bill type 7), the
     * gifts won in "plantBeanWins" and "eggWins" (by how many), which the games' records and ranks read.
     */
    private fun lotteries() {
        AppServer.route("/user/giftPurse/v4/getDrawConf") { State.data["plantBeans"] }
        // type 1, 2, 4, 5: one, ten, fifty or a hundred beans at the config's price each.
        AppServer.route("/user/giftPurse/v4/draw") { call ->
            val count = mapOf(1 to 1, 2 to 10, 4 to 50, 5 to 100)[call.need("type").toInt()] ?: throw Refusal(1400, "No such draw")
            draw(call.me["uid"].asLong, State.data["plantBeans"].asJsonObject["price"].asDouble, count, State.objects("plantBeanPrizes"), "Plant beans")
                .onEach { (gift, num) ->
                    State.list("plantBeanWins").add(JsonObject().apply {
                        addProperty("uid", call.me["uid"].asLong); addProperty("giftId", gift["giftId"].asInt)
                        addProperty("num", num); addProperty("time", System.currentTimeMillis())
                    })
                }
                .map { (gift, num) -> beanGift(gift, num, System.currentTimeMillis()) }
        }
        // The prizes that beans grow, and the user's own wins (pageNum, pageSize), newest first.
        AppServer.route("/user/giftPurse/v4/drawGiftList") {
            mapOf("giftList" to State.objects("plantBeanPrizes").mapNotNull { gift(it["giftId"].asInt) }.map { beanGift(it, 1, 0) })
        }
        AppServer.route("/user/giftPurse/v4/record") { call ->
            call.page(State.objects("plantBeanWins").filter { it["uid"].asLong == call.me["uid"].asLong }.sortedByDescending { it["time"].asLong })
                .mapNotNull { win -> gift(win["giftId"].asInt)?.let { beanGift(it, win["num"].asInt, win["time"].asLong) } }
        }
        AppServer.route("/user/giftPurse/v4/ruleDescription") { State.data["plantBeanRules"] }
        // The users whose beans grew the most gift value: type 1 today, 2 since Monday, 3 in all.
        AppServer.route("/user/giftPurse/v4/getRank") { call ->
            val since = when (call.int("type")) { 1 -> LocalDate.now(); 2 -> LocalDate.now().minusDays(LocalDate.now().dayOfWeek.value - 1L); else -> LocalDate.MIN }
            mapOf("ranks" to winners(State.objects("plantBeanWins").filter { day(it["time"].asLong) >= since }).map { (user, score) ->
                mapOf("uid" to user["uid"].asLong, "nick" to user["nick"].asString, "avatar" to user["avatar"].asString, "score" to score)
            })
        }
        AppServer.route("/user/giftPurse/egg/config") { State.data["eggLottery"] }
        // type 1, 2, 3: one, ten or a hundred eggs of eggType.
        AppServer.route("/user/giftPurse/drawV2") { call ->
            val count = mapOf(1 to 1, 2 to 10, 3 to 100)[call.need("type").toInt()] ?: throw Refusal(1400, "No such draw")
            val eggType = call.need("eggType").toInt()
            val egg = State.data["eggLottery"].asJsonObject[if (eggType == 2) "golden" else "silver"].asJsonObject
            draw(call.me["uid"].asLong, egg["gold"].asDouble, count, State.objects("eggPrizes").filter { it["eggType"].asInt == eggType }, "Egg lottery")
                .onEach { (gift, num) ->
                    State.list("eggWins").add(JsonObject().apply {
                        addProperty("uid", call.me["uid"].asLong); addProperty("eggType", eggType)
                        addProperty("giftId", gift["giftId"].asInt); addProperty("num", num); addProperty("time", System.currentTimeMillis())
                    })
                }
                .map { (gift, num) -> mapOf("giftId" to gift["giftId"].asInt, "giftUrl" to gift["giftUrl"].asString, "number" to num) }
        }
        // The egg screen's banner: the latest prizes won with eggs of eggType ("eggWins"), newest first.
        AppServer.route("/user/giftPurse/egg/screen") { call ->
            val eggType = call.need("eggType").toInt()
            State.objects("eggWins").filter { it["eggType"].asInt == eggType }.sortedByDescending { it["time"].asLong }.take(20).mapNotNull { win ->
                val user = State.user(win["uid"].asLong) ?: return@mapNotNull null
                val gift = gift(win["giftId"].asInt) ?: return@mapNotNull null
                mapOf("uid" to user["uid"].asLong, "nick" to user["nick"].asString, "avatar" to user["avatar"].asString,
                    "selnerex_no" to user["selnerexNo"].asInt, "giftId" to gift["giftId"].asInt, "giftName" to gift["giftName"].asString,
                    "giftNameAr" to gift["giftName"].asString, "giftIcon" to gift["giftUrl"].asString, "giftPrice" to gift["goldPrice"].asInt,
                    "time" to win["time"].asLong)
            }
        }
        // The user's own egg records of eggType (page, size): each gift his eggs held, newest first.
        AppServer.route("/user/giftPurse/egg/record") { call ->
            call.page(myEggWins(call)).mapNotNull { win ->
                gift(win["giftId"].asInt)?.let { mapOf("icon" to it["giftUrl"].asString, "name" to it["giftName"].asString,
                    "nameAr" to it["giftName"].asString, "time" to win["time"].asLong) }
            }
        }
        // The user's rewards from eggs of eggType: each gift that his eggs held, once, with its coin price, latest first.
        AppServer.route("/user/giftPurse/egg/award") { call ->
            myEggWins(call).map { it["giftId"].asInt }.distinct().mapNotNull { gift(it) }.map {
                mapOf("icon" to it["giftUrl"].asString, "name" to it["giftName"].asString, "price" to it["goldPrice"].asInt)
            }
        }
        // The egg rank of type 1 silver, 2 golden eggs: the users whose eggs held the most gift value.
        AppServer.route("/user/giftPurse/getRank") { call ->
            winners(State.objects("eggWins").filter { it["eggType"].asInt == call.need("type").toInt() }).map { (user, tol) ->
                mapOf("uid" to user["uid"].asLong, "nick" to user["nick"].asString, "avatar" to user["avatar"].asString, "tol" to tol)
            }
        }
    }

    /** A gift won with beans, in the fields of EggGiftInfo. */
    private fun beanGift(gift: JsonObject, num: Int, time: Long) = mapOf("giftId" to gift["giftId"].asInt, "giftName" to gift["giftName"].asString,
        "giftNum" to num, "goldPrice" to gift["goldPrice"].asInt, "picUrl" to gift["giftUrl"].asString, "createTime" to time)

    /** The caller's egg wins ("eggWins") of the call's eggType, newest first. */
    private fun myEggWins(call: Call) = State.objects("eggWins")
        .filter { it["uid"].asLong == call.me["uid"].asLong && it["eggType"].asInt == call.need("eggType").toInt() }
        .sortedByDescending { it["time"].asLong }

    /** The users of [wins] with the coin value of the gifts they won, most first. */
    private fun winners(wins: List<JsonObject>): List<Pair<JsonObject, Long>> =
        wins.groupBy { it["uid"].asLong }.mapNotNull { (uid, list) ->
            State.user(uid)?.let { it to list.sumOf { win -> (win["num"]?.asLong ?: 1) * (gift(win["giftId"].asInt)?.get("goldPrice")?.asLong ?: 0) } }
        }.sortedByDescending { it.second }

    /** [count] draws at [price] each from [prizes] (giftId, weight), paid by [uid]; the gifts won, by how many, go to his bag. */
    private fun draw(uid: Long, price: Double, count: Int, prizes: List<JsonObject>, name: String): List<Pair<JsonObject, Int>> {
        pay(uid, price * count, 7, name)
        val total = prizes.sumOf { it["weight"].asInt }
        val won = (1..count).map {
            var roll = random.nextInt(total)
            prizes.first { p -> (roll - p["weight"].asInt).also { roll = it } < 0 }["giftId"].asInt
        }.groupingBy { it }.eachCount()
        return won.map { (giftId, num) -> addToBag(uid, giftId, num); gift(giftId)!! to num }
    }

    private val random = java.util.Random()

    private fun gifts() {
        // The bag (type 1) comes with /gift/list/package; the version is the list's own, so a changed list is fetched again.
        AppServer.route("/gift/all") {
            val gifts = State.objects("gifts").filter { it["giftType"].asInt != 1 }
            mapOf("giftVersion" to gifts.hashCode().toString(), "gift" to gifts)
        }
        AppServer.route("/gift/list/package") { call ->
            val uid = call.long("uid") ?: call.me["uid"].asLong
            mapOf("gift" to State.objects("giftPurses").filter { it["uid"].asLong == uid && it["num"].asInt > 0 }.mapNotNull { purse ->
                gift(purse["giftId"].asInt)?.deepCopy()?.apply { addProperty("userGiftPurseNum", purse["num"].asInt) }
            })
        }
        AppServer.route("/gift/list/advanced") { JsonArray() }
        AppServer.route("/gift/sendV10") { call ->
            val me = call.me
            val target = State.user(call.need("targetUid").toLong()) ?: throw Refusal(1404, "No such user")
            giveGift(me, target, call.need("giftId").toInt(), call.int("giftNum") ?: 1,
                fromBag = call.str("useGold") == "0" || call.str("giftType") == "1", roomUid = call.long("roomUid")?.takeIf { it > 0 })
                .also { info -> call.long("roomUid")?.takeIf { it > 0 }?.let { Rooms.sentInRoom(it, me, target, info) } }
        }
        // The week's stars: for each week-star gift, the user who received most of it since Monday (one gift when giftId is sent).
        AppServer.route("/gift/list/weekStar") { call ->
            val stars = State.objects("gifts").filter { it["isWeekStar"]?.asBoolean == true }.mapNotNull { gift ->
                weekReceivers(gift["giftId"].asInt).firstOrNull()?.let { (uid, _) ->
                    State.user(uid)?.let { mapOf("giftId" to gift["giftId"].asInt, "uidOfName" to uid, "nickOfName" to it["nick"].asString,
                        "avatarOfName" to it["avatar"].asString, "selnerexNoOfName" to it["selnerexNo"].asInt) }
                }
            }
            val giftId = call.int("giftId")
            if (giftId == null) stars else stars.firstOrNull { it["giftId"] == giftId }
        }
    }

    fun gift(giftId: Int): JsonObject? = State.find("gifts", "giftId", giftId)

    /** The receivers of gift [giftId] (all week-star gifts when null) since Monday, with how many they got, most first. */
    private fun weekReceivers(giftId: Int?): List<Pair<Long, Int>> {
        val monday = LocalDate.now().minusDays(LocalDate.now().dayOfWeek.value - 1L)
        val stars = State.objects("gifts").filter { it["isWeekStar"]?.asBoolean == true }.map { it["giftId"].asInt }
        return State.objects("giftRecords").filter { if (giftId != null) it["giftId"].asInt == giftId else it["giftId"].asInt in stars }
            .filter { day(it["time"].asLong) >= monday }.groupBy { it["targetUid"].asLong }
            .map { (uid, list) -> uid to list.sumOf { it["giftNum"].asInt } }.sortedByDescending { it.second }
    }

    private fun day(time: Long) = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

    /**
     * [from] gives [num] of gift [giftId] to [to]: paid from the bag or in coins (refused with 10062 when they are too
     * few), kept in the sender's and the receiver's records and on the receiver's gift wall. Answers what GiftReceiveInfo reads.
     */
    fun giveGift(from: JsonObject, to: JsonObject, giftId: Int, num: Int, fromBag: Boolean, roomUid: Long? = null): JsonObject {
        val gift = gift(giftId) ?: throw Refusal(8000, "This gift is no longer available")
        val uid = from["uid"].asLong
        val price = gift["goldPrice"].asLong * num
        if (fromBag) {
            val purse = State.objects("giftPurses").firstOrNull { it["uid"].asLong == uid && it["giftId"].asInt == giftId }
            if (purse == null || purse["num"].asInt < num) throw Refusal(8001, "Not enough of this gift in your bag")
            purse.addProperty("num", purse["num"].asInt - num)
        } else {
            pay(uid, price.toDouble(), 2, gift["giftName"].asString, to)
        }
        val now = System.currentTimeMillis()
        State.list("giftRecords").add(JsonObject().apply {
            addProperty("id", State.nextId("giftRecords"))
            addProperty("uid", uid)
            addProperty("targetUid", to["uid"].asLong)
            addProperty("giftId", giftId)
            addProperty("giftNum", num)
            addProperty("goldPrice", gift["goldPrice"].asLong)
            roomUid?.let { addProperty("roomUid", it) }
            addProperty("time", now)
        })
        bill(to["uid"].asLong, 3, gift["giftName"].asString, price.toDouble(), balance(to["uid"].asLong), from, gift)
        if (fromBag) bill(uid, 2, gift["giftName"].asString, 0.0, balance(uid), to, gift)
        return JsonObject().apply {
            addProperty("uid", uid)
            addProperty("nick", from["nick"].asString)
            addProperty("avatar", from["avatar"]?.asString)
            addProperty("targetUid", to["uid"].asLong)
            addProperty("targetNick", to["nick"].asString)
            addProperty("targetAvatar", to["avatar"]?.asString)
            addProperty("giftId", giftId)
            addProperty("giftType", gift["giftType"].asInt)
            addProperty("giftNum", num)
            addProperty("goldPrice", gift["goldPrice"].asInt)
            addProperty("giftUrl", gift["giftUrl"].asString)
            addProperty("sendTime", now)
        }
    }

    private fun coins() {
        AppServer.route("/purse/query") { call ->
            val uid = call.long("uid") ?: call.me["uid"].asLong
            mapOf("uid" to uid, "goldNum" to balance(uid))
        }
        AppServer.route("/chargeprod/list") { State.list("chargeProducts") }
        AppServer.route("/charge/act/first/charge/config") { State.data["firstCharge"] }
        AppServer.route("/charge/act/v2/first/charge/status") { call -> rechargeStatus(call.me) }
        // The first-recharge rewards, which the wallet lists.
        AppServer.route("/charge/act/first/charge/award") {
            State.data["firstCharge"].asJsonObject["rewards"].asJsonArray.map { mapOf("url" to it.asJsonObject["giftPic"].asString, "num" to 1) }
        }
        // 1001: the user closed the first-recharge super discount, which is offered only once.
        AppServer.route("/client/user/behavior") { call ->
            if (call.int("type") == 1001) offer(call.me["uid"].asLong).addProperty("superDiscountPopover", false)
            null
        }
        bills()
    }

    /** The user's progress with the recharge offers: a first recharge not done yet is offered at a super discount once. */
    private fun offer(uid: Long): JsonObject = State.find("rechargeOffers", "uid", uid)
        ?: JsonObject().apply {
            addProperty("uid", uid)
            addProperty("firstChargeStatus", 0)
            addProperty("superDiscountPopover", true)
            State.list("rechargeOffers").add(this)
        }

    /** The first-recharge status; a user who has not recharged yet has the 24-hour offer in the first day after sign-up. */
    private fun rechargeStatus(user: JsonObject): JsonObject {
        val offer = offer(user["uid"].asLong)
        val status = offer["firstChargeStatus"].asInt
        val left = if (status == 0) ((user["createTime"]?.asLong ?: 0) + DAY - System.currentTimeMillis()) / 1000 else 0
        val rewards = State.data["firstCharge"].asJsonObject["rewards"].asJsonArray.mapIndexed { i, r ->
            val reward = r.asJsonObject
            mapOf("awardId" to i + 1, "name" to reward["name"].asString, "num" to 1, "type" to 3, "url" to reward["giftPic"].asString)
        }
        return JsonObject().apply {
            addProperty("firstChargeStatus", status)
            addProperty("superDiscountPopover", status == 0 && offer["superDiscountPopover"].asBoolean)
            addProperty("benefits24HCountdown", left.coerceAtLeast(0))
            addProperty("benefits24HPopover", left > 0)
            add("firstChargeAwardVos", gson.toJsonTree(rewards))
            add("benefits24HAwardVos", gson.toJsonTree(rewards))
            add("superDiscountAwardVos", gson.toJsonTree(rewards))
        }
    }

    fun wallet(uid: Long): JsonObject = State.find("wallets", "uid", uid)
        ?: JsonObject().apply { addProperty("uid", uid); addProperty("goldNum", 0); State.list("wallets").add(this) }

    fun balance(uid: Long): Double = wallet(uid)["goldNum"].asDouble

    /** Takes [amount] coins from [uid] for a record of [type] (10062 when they are too few). */
    fun pay(uid: Long, amount: Double, type: Int, name: String, target: JsonObject? = null, gift: JsonObject? = null) {
        val left = balance(uid) - amount
        if (left < 0) throw Refusal(10062, "Not enough coins")
        wallet(uid).addProperty("goldNum", left)
        bill(uid, type, name, amount, left, target, gift)
        gain(uid, amount)
    }

    /** Gives [amount] coins to [uid] for a record of [type]. */
    fun earn(uid: Long, amount: Double, type: Int, name: String) {
        val now = balance(uid) + amount
        wallet(uid).addProperty("goldNum", now)
        bill(uid, type, name, amount, now, null, null)
    }

    private fun bill(uid: Long, type: Int, name: String, amount: Double, remain: Double, target: JsonObject?, gift: JsonObject?) {
        State.list("bills").add(JsonObject().apply {
            addProperty("id", State.nextId("bills"))
            addProperty("uid", uid)
            addProperty("type", type)
            addProperty("name", name)
            target?.let { addProperty("targetUid", it["uid"].asLong); addProperty("targetNick", it["nick"].asString) }
            gift?.let { addProperty("giftName", it["giftName"].asString); addProperty("giftPic", it["giftUrl"].asString); addProperty("giftGold", it["goldPrice"].asLong) }
            addProperty("goldNum", amount)
            addProperty("remainGold", remain)
            addProperty("recordTime", System.currentTimeMillis())
        })
    }

    /** The record types of each bill category (the categories of "billTypes"): gifts, coins moved, coins spent. */
    private val categoryTypes = mapOf(1 to setOf(2, 3), 3 to setOf(1, 2, 6, 15), 4 to setOf(2, 6))

    private fun bills() {
        AppServer.route("/billrecord/getTypeListV2") { State.list("billTypes") }
        AppServer.route("/billrecord/getV2") { call ->
            val uid = call.me["uid"].asLong
            val types = categoryTypes[call.int("type")] ?: emptySet()
            val sub = call.int("sub") ?: 0
            val until = (call.long("date") ?: System.currentTimeMillis()).let { it - it % DAY + DAY }
            val size = call.int("pageSize") ?: 50
            val records = State.objects("bills").filter {
                it["uid"].asLong == uid && it["type"].asInt in types && (sub == 0 || it["type"].asInt == sub) && it["recordTime"].asLong < until
            }.sortedByDescending { it["id"].asLong }
            val page = records.drop(((call.int("pageNo") ?: 1) - 1) * size).take(size)
            val day = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US)
            mapOf(
                "pageCount" to (records.size + size - 1) / size,
                "billList" to page.groupBy { day.format(Date(it["recordTime"].asLong)) }.map { (key, list) -> mapOf(key to list.map { bean(it) }) }
            )
        }
        AppServer.route("/billrecord/consumption/details") { call ->
            val record = State.objects("bills").firstOrNull { it["id"].asLong == call.need("id").toLong() && it["uid"].asLong == call.me["uid"].asLong }
                ?: throw Refusal(1404, "No such record")
            JsonObject().apply {
                listOf("id", "uid", "type", "name", "targetNick").forEach { key -> record[key]?.let { add(key, it) } }
                record["targetUid"]?.let { add("targetId", it) }
                addProperty("goldNum", record["goldNum"].asDouble.toLong())
                addProperty("typeName", if (record["type"].asInt == 2) "Gift" else "Shop")
                addProperty("createTime", record["recordTime"].asLong)
                record["giftPic"]?.let { add("icon", it) }
            }
        }
    }

    /** A record as the bill list reads it (IncomeInfo). */
    private fun bean(record: JsonObject) = record.deepCopy().apply { remove("uid"); remove("targetUid") }

    private fun signIn() {
        AppServer.route("/user/isShow") { call ->
            val uid = call.me["uid"].asLong
            mapOf("countryShow" to call.me["country"].isNullOrEmpty(), "signInShow" to !signedToday(uid), "signInDay" to signedDays(uid))
        }
        AppServer.route("/duty/daily/signin/config") { mapOf("signAwardList" to State.list("signAwards")) }
        AppServer.route("/duty/receive/sign/in/V2") { call ->
            val uid = call.me["uid"].asLong
            if (signedToday(uid)) throw Refusal(10090, "You have already signed in today")
            val day = signedDays(uid) % 7 + 1
            val record = State.find("signIns", "uid", uid) ?: JsonObject().apply { addProperty("uid", uid); State.list("signIns").add(this) }
            record.addProperty("days", day)
            record.addProperty("last", LocalDate.now().toString())
            val award = State.objects("signAwards").first { it["day"].asInt == day }
            val type = award["type"].asString.toInt()
            if (type == 2 || type == 7) earn(uid, award["number"].asDouble, 15, "Sign-in day $day")
            else award["rewardId"]?.asString?.toIntOrNull()?.let { addToBag(uid, it, award["number"].asString.toInt()) }
            mapOf("id" to day, "awardType" to type, "type" to type, "name" to award["name"].asString, "num" to award["number"].asString, "url" to award["url"].asString)
        }
    }

    private fun signedToday(uid: Long) = State.find("signIns", "uid", uid)?.get("last")?.asString == LocalDate.now().toString()

    /** Days signed in a row before today (0 once a day is missed), which the sign-in dialog counts. */
    private fun signedDays(uid: Long): Int {
        val record = State.find("signIns", "uid", uid) ?: return 0
        val last = LocalDate.parse(record["last"].asString)
        return if (last >= LocalDate.now().minusDays(1)) record["days"].asInt else 0
    }

    fun addToBag(uid: Long, giftId: Int, num: Int) {
        val purse = State.objects("giftPurses").firstOrNull { it["uid"].asLong == uid && it["giftId"].asInt == giftId }
            ?: JsonObject().apply { addProperty("uid", uid); addProperty("giftId", giftId); addProperty("num", 0); State.list("giftPurses").add(this) }
        purse.addProperty("num", purse["num"].asInt + num)
    }

    private fun JsonElement?.isNullOrEmpty() = this == null || isJsonNull || asString.isEmpty()

    private val gson = com.google.gson.Gson()

    /** Each kind of goods: its collection, its addresses' path, the id field that the app sends, and its key in /my/purchase. */
    private class Kind(val name: String, val items: String, val path: String, val idKey: String, val listKey: String, val userField: String)

    private val kinds = listOf(
        Kind("headwear", "headwears", "/headwear", "headwearId", "head", "headwear"),
        Kind("car", "cars", "/giftCar", "carId", "giftCar", "car"),
        Kind("floating", "floatViews", "/floating", "id", "floatingList", "floating"),
        Kind("bubble", "bubbles", "/bubble", "id", "bubbleList", "bubble"),
        Kind("wave", "waves", "/wave", "id", "waveList", "wave"),
        Kind("barrage", "barrages", "/barrage/decoration", "id", "barrageDecorationList", "barrage"),
    )

    private fun goods() {
        for (kind in kinds) {
            AppServer.route("${kind.path}/list") { call ->
                val uid = call.me["uid"].asLong
                val hornType = call.int("type")
                State.objects(kind.items).filter { hornType == null || it["hornType"].asInt == hornType }.map { item ->
                    item.deepCopy().apply {
                        val owned = owned(uid, kind, item["id"].asInt)
                        addProperty("isPurse", if (owned == null) 0 else if (owned["inUse"].asBoolean) 2 else 1)
                        owned?.let { addProperty("daysRemaining", daysLeft(it)) }
                    }
                }
            }
            // type 1 buys, 2 renews: either way the item's days are added to what is left of them.
            AppServer.route("${kind.path}/purse") { call ->
                val uid = call.me["uid"].asLong
                val item = item(kind, call.need(kind.idKey).toInt())
                buy(uid, kind, item, item["name"].asString)
                null
            }
            AppServer.route("${kind.path}/give") { call ->
                val me = call.me
                val target = State.user(call.need("targetUid").toLong()) ?: throw Refusal(1404, "No such user")
                val item = item(kind, call.need(kind.idKey).toInt())
                pay(me["uid"].asLong, item["goldPrice"].asDouble, 6, "${item["name"].asString} for ${target["nick"].asString}", target)
                add(target["uid"].asLong, kind, item, given = true)
                null
            }
            // Puts an owned item in use; -1 takes the one in use off.
            AppServer.route("${kind.path}/use") { call ->
                val user = call.me
                val id = call.need(kind.idKey).toInt()
                val owned = if (id == -1) null else owned(user["uid"].asLong, kind, id) ?: throw Refusal(8002, "You don't own this item")
                State.objects("userGoods").filter { it["uid"].asLong == user["uid"].asLong && it["kind"].asString == kind.name }
                    .forEach { it.addProperty("inUse", it === owned) }
                owned?.let { item(kind, id) }.also { wear(user, kind, it) }
            }
        }
        // Seeded goods run for their "days" from the server's start.
        State.objects("userGoods").filter { it["expire"] == null }.forEach { it.addProperty("expire", System.currentTimeMillis() + it["days"].asLong * DAY) }
        State.objects("userGoods").filter { it["inUse"].asBoolean }.forEach { owned ->
            val kind = kinds.first { it.name == owned["kind"].asString }
            State.user(owned["uid"].asLong)?.let { wear(it, kind, item(kind, owned["goodsId"].asInt)) }
        }
        AppServer.route("/my/purchase") { call ->
            val uid = call.me["uid"].asLong
            kinds.associate { kind ->
                kind.listKey to State.objects("userGoods").filter { it["uid"].asLong == uid && it["kind"].asString == kind.name && daysLeft(it) > 0 }.map { owned ->
                    val item = item(kind, owned["goodsId"].asInt)
                    JsonObject().apply {
                        item.entrySet().forEach { (k, v) -> add(if (k == "id" || k == "name") kind.name + k.replaceFirstChar { c -> c.uppercase() } else k, v) }
                        addProperty("id", item["id"].asInt)
                        addProperty("name", item["name"].asString)
                        addProperty("isPurse", if (owned["inUse"].asBoolean) 2 else 1)
                        addProperty("${kind.name}Status", 1)
                        addProperty("status", 1)
                        addProperty("daysRemaining", daysLeft(owned))
                    }
                }
            } + ("background" to State.objects("roomBgPurchases").filter { it["uid"].asLong == uid && daysLeft(it) > 0 }.mapNotNull { bought ->
                // The room backgrounds bought (RoomBackground): the days left, and whether the user's room has it on.
                State.find("roomBackgrounds", "id", bought["rbId"].asInt)?.deepCopy()?.apply {
                    addProperty("remainingDay", daysLeft(bought))
                    addProperty("isUse", Rooms.room(uid, 3)?.get("background")?.asString == this["url"].asString)
                }
            })
        }
        // The shop's room backgrounds of one tab (type: the hornType, 1 new, 2 activity, 3 noble, 4 level), with the user's days left of each.
        AppServer.route("/room/bg/purchase/list") { call ->
            val uid = call.me["uid"].asLong
            State.objects("roomBackgrounds").filter { it["hornType"]?.asInt == call.int("type") }.map { bg ->
                bg.deepCopy().apply {
                    val left = bgDaysLeft(uid, bg["id"].asInt)
                    addProperty("isPurse", if (left > 0) 1 else 0)
                    addProperty("daysRemaining", left)
                }
            }
        }
        // Buying a background again adds its days to what is left of them.
        AppServer.route("/room/bg/purchase") { call ->
            val uid = call.me["uid"].asLong
            val bg = State.find("roomBackgrounds", "id", call.need("rbId")) ?: throw Refusal(8003, "This item is no longer sold")
            pay(uid, bg["goldPrice"].asDouble, 6, bg["name"].asString)
            val bought = State.objects("roomBgPurchases").firstOrNull { it["uid"].asLong == uid && it["rbId"].asInt == bg["id"].asInt }
                ?: JsonObject().apply { addProperty("uid", uid); addProperty("rbId", bg["id"].asInt); addProperty("expire", 0); State.list("roomBgPurchases").add(this) }
            bought.addProperty("expire", maxOf(bought["expire"].asLong, System.currentTimeMillis()) + bg["day"].asLong * DAY)
            null
        }
    }

    private fun bgDaysLeft(uid: Long, rbId: Int) = State.objects("roomBgPurchases").firstOrNull { it["uid"].asLong == uid && it["rbId"].asInt == rbId }
        ?.let { daysLeft(it) }?.coerceAtLeast(0) ?: 0

    /** What the user's profile shows of the item in use (headwearUrl, carName, ... of UserInfo). */
    private fun wear(user: JsonObject, kind: Kind, item: JsonObject?) {
        listOf("Url", "Name", "Vgg").forEach { user.remove(kind.userField + it) }
        item?.let {
            user.addProperty(kind.userField + "Url", it["picUrl"].asString)
            user.addProperty(kind.userField + "Name", it["name"].asString)
        }
    }

    private fun item(kind: Kind, id: Int) = State.objects(kind.items).firstOrNull { it["id"].asInt == id } ?: throw Refusal(8003, "This item is no longer sold")

    private fun owned(uid: Long, kind: Kind, id: Int) = State.objects("userGoods")
        .firstOrNull { it["uid"].asLong == uid && it["kind"].asString == kind.name && it["goodsId"].asInt == id && daysLeft(it) > 0 }

    private fun daysLeft(owned: JsonObject) = ((owned["expire"].asLong - System.currentTimeMillis() + DAY - 1) / DAY).toInt()

    /** Pays for [item] (10062 when the coins are too few) and adds its days to [uid]'s goods. */
    private fun buy(uid: Long, kind: Kind, item: JsonObject, name: String) {
        pay(uid, item["goldPrice"].asDouble, 6, name)
        add(uid, kind, item)
    }

    private fun add(uid: Long, kind: Kind, item: JsonObject, given: Boolean = false) {
        val days = item["effectiveTime"].asLong * DAY
        val owned = State.objects("userGoods").firstOrNull { it["uid"].asLong == uid && it["kind"].asString == kind.name && it["goodsId"].asInt == item["id"].asInt }
        if (owned == null) State.list("userGoods").add(JsonObject().apply {
            addProperty("uid", uid); addProperty("kind", kind.name); addProperty("goodsId", item["id"].asInt)
            addProperty("expire", System.currentTimeMillis() + days); addProperty("inUse", false)
            if (given) addProperty("given", true)
        }) else owned.addProperty("expire", maxOf(owned["expire"].asLong, System.currentTimeMillis()) + days)
    }

    private fun medals() {
        // type 0: the medals the user wears; 1 and 2: the medals of that tab, with whether the user has each.
        AppServer.route("/medal/list") { call ->
            val uid = call.long("operationUid") ?: call.me["uid"].asLong
            val type = call.int("type") ?: 0
            if (type == 0) worn(uid) else State.objects("medals").filter { it["type"].asInt == type }.map { medal(it, uid) }
        }
        AppServer.route("/medal/wear/v2", "/medal/wear") { call ->
            val user = call.me
            val uid = user["uid"].asLong
            val ids = call.str("medalIds")?.split(',')?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
            if (ids.any { have(uid, it) == null }) throw Refusal(8004, "You can only wear medals you have")
            val record = State.find("medalWears", "uid", uid) ?: JsonObject().apply { addProperty("uid", uid); State.list("medalWears").add(this) }
            record.add("medalIds", gson.toJsonTree(ids))
            wearMedals(user)
            worn(uid)
        }
        // The medals that a user has, a page at a time (the profile's medal wall).
        AppServer.route("/medal/have/list/V2") { call ->
            val uid = call.long("operationUid") ?: call.me["uid"].asLong
            val had = State.objects("medals").filter { have(uid, it["id"].asInt) != null }.map { medal(it, uid) }
            mapOf("list" to call.page(had), "total" to had.size)
        }
        AppServer.route("/medal/details", "/medal/others/details") { call ->
            val uid = call.long("operationUid") ?: call.me["uid"].asLong
            val medal = State.find("medals", "id", call.need("medalId")) ?: throw Refusal(1404, "No such medal")
            mapOf("detail" to medal["details"].asString, "url" to medal["url"].asString, "grade" to medal["grade"].asInt,
                "time" to (have(uid, medal["id"].asInt)?.get("time")?.asLong ?: 0L))
        }
        // Users ranked by the medals they have.
        AppServer.route("/medal/rank") { call ->
            val me = call.me
            val ranked = State.objects("users").map { it to State.objects("userMedals").count { m -> m["uid"].asLong == it["uid"].asLong } }
                .filter { it.second > 0 }.sortedByDescending { it.second }
            val mine = ranked.indexOfFirst { it.first["uid"].asLong == me["uid"].asLong }
            fun entry(user: JsonObject) = JsonObject().apply {
                listOf("uid", "nick", "avatar", "gender", "birth", "selnerexNo").forEach { k -> user[k]?.let { add(k, it) } }
                // The rows read the country by its code.
                user["region"]?.let { add("country", it) }
            }
            entry(me).apply {
                addProperty("rank", mine + 1)
                addProperty("myScore", if (mine < 0) 0 else ranked[mine].second)
                add("myWear", gson.toJsonTree(worn(me["uid"].asLong)))
                add("list", gson.toJsonTree(ranked.map { (user, score) ->
                    entry(user).apply { addProperty("score", score); add("wear", gson.toJsonTree(worn(user["uid"].asLong))) }
                }))
            }
        }
        State.objects("medalWears").forEach { State.user(it["uid"].asLong)?.let(::wearMedals) }
    }

    /** The medals that the user's profile shows (wearMedals of UserInfo), in their pits. */
    private fun wearMedals(user: JsonObject) =
        user.add("wearMedals", gson.toJsonTree(worn(user["uid"].asLong).mapIndexed { i, m -> m.apply { addProperty("pit", i + 1) } }))

    private fun have(uid: Long, medalId: Int) = State.objects("userMedals").firstOrNull { it["uid"].asLong == uid && it["medalId"].asInt == medalId }

    private fun medal(medal: JsonObject, uid: Long) = medal.deepCopy().apply { addProperty("have", have(uid, medal["id"].asInt) != null) }

    private fun worn(uid: Long): List<JsonObject> = State.find("medalWears", "uid", uid)?.get("medalIds")?.asJsonArray
        ?.mapNotNull { id -> State.find("medals", "id", id.asInt)?.let { medal(it, uid) } } ?: emptyList()

    private fun levels() {
        AppServer.route("/user/getAllUserLevel") { State.data["levelConfig"] }
        // How far the user is on the way to the next level: the coins still to spend and the share done.
        AppServer.route("/level/exeperience/get") { call ->
            val exp = experience(call.me["uid"].asLong)["exp"].asLong
            val table = levelTable()
            val next = table.firstOrNull { it.second > exp } ?: table.last()
            val current = table.lastOrNull { it.second <= exp } ?: table.first()
            val span = (next.second - current.second).coerceAtLeast(1)
            mapOf("leftGoldNum" to (next.second - exp).coerceAtLeast(0), "levelPercent" to ((exp - current.second).toDouble() / span).coerceIn(0.0, 1.0))
        }
    }

    /**
     * The game level: the coins that a user spent on the game centre's games (bill type 7) are its experience; the
     * levels, their icons and the awards of each range are in "gameLevelConfig".
     */
    private fun gameLevels() {
        AppServer.route("/game/V2/gameLevelConfig") { State.data["gameLevelConfig"] }
        AppServer.route("/game/V2/myGameLevel") { call ->
            val games = State.objects("bills").filter { it["uid"].asLong == call.me["uid"].asLong && it["type"].asInt == 7 }
            val exp = games.sumOf { it["goldNum"].asDouble }.toLong()
            val config = State.data["gameLevelConfig"].asJsonObject
            val levels = config["allLevel"].asJsonArray.map { it.asJsonObject }
            val level = (levels.lastOrNull { it["exp"].asLong <= exp } ?: levels.first())["level"].asInt
            val next = levels.firstOrNull { it["exp"].asLong > exp }?.get("exp")?.asLong ?: exp
            mapOf("level" to level, "exp" to exp, "nextExp" to next - exp,
                "icon" to config["allIcons"].asJsonArray.map { it.asJsonObject }.firstOrNull { level in it["levelMin"].asInt..it["levelMax"].asInt }?.get("icon")?.asString,
                "todayExp" to games.filter { day(it["recordTime"].asLong) == LocalDate.now() }.sumOf { it["goldNum"].asDouble }.toLong())
        }
    }

    /** The levels and the experience each needs, from "levelConfig". */
    private fun levelTable() = State.data["levelConfig"].asJsonObject["allLevel"].asJsonArray.map { it.asJsonObject["level"].asInt to it.asJsonObject["exp"].asLong }

    private fun experience(uid: Long): JsonObject = State.find("experience", "uid", uid)
        ?: JsonObject().apply { addProperty("uid", uid); addProperty("exp", 0); State.list("experience").add(this) }

    /** Spent coins are experience: the user's level (experLevel) follows it. */
    private fun gain(uid: Long, coins: Double) {
        val record = experience(uid)
        val exp = record["exp"].asLong + coins.toLong()
        record.addProperty("exp", exp)
        levelTable().lastOrNull { it.second <= exp }?.let { State.user(uid)?.addProperty("experLevel", it.first) }
    }

    private fun couples() {
        AppServer.route("/cp/level/config") { State.data["cpConfig"] }
        AppServer.route("/cp/getOne") { call ->
            val couple = couple(call.need("uid").toLong(), call.need("cpUid").toLong()) ?: throw Refusal(8010, "There is no couple space yet")
            val likes = State.objects("coupleLikes").filter { it["coupleId"].asLong == couple["id"].asLong }
            val me = call.me["uid"].asLong
            mapOf(
                "cpInfo" to cpInfo(couple, call.need("uid").toLong()),
                "ifClear" to (couple["cleaned"]?.asString == LocalDate.now().toString()),
                "likeNum" to likes.size,
                "togetherOnMicTime" to 0,
                "weekExe" to couple["weekExe"].asInt,
                "ifLike" to (State.objects("coupleLikes").count { it["uid"].asLong == me && it["day"].asString == LocalDate.now().toString() } >= LIKES_A_DAY)
            )
        }
        AppServer.route("/cp/getAll") { call ->
            val uid = call.long("uid") ?: call.me["uid"].asLong
            couplesOf(uid).map { cpInfo(it, uid) }
        }
        AppServer.route("/cp/closest") { call ->
            val uid = call.long("uid") ?: call.me["uid"].asLong
            couplesOf(uid).maxByOrNull { it["points"].asLong }?.let { cpInfo(it, uid) }
        }
        // Cleaning the couple's room, once a day, is one of the weekly tasks: it adds the task's points.
        AppServer.route("/cp/house/clean") { call ->
            val couple = couple(call.need("uid").toLong(), call.need("cpUid").toLong()) ?: throw Refusal(8010, "There is no couple space yet")
            val today = LocalDate.now().toString()
            val cleaned = couple["cleaned"]?.asString != today
            if (cleaned) {
                couple.addProperty("cleaned", today)
                addPoints(couple, State.data["cpConfig"].asJsonObject["clean"].asLong)
            }
            mapOf("cpClear" to cleaned)
        }
        // A visitor has a few likes a day to give to couples' spaces; the answer counts the ones left.
        AppServer.route("/cp/house/like") { call ->
            val couple = couple(call.need("targetUid").toLong(), call.need("targetCpUid").toLong()) ?: throw Refusal(8010, "There is no couple space yet")
            val uid = call.me["uid"].asLong
            val today = LocalDate.now().toString()
            val used = State.objects("coupleLikes").count { it["uid"].asLong == uid && it["day"].asString == today }
            if (used >= LIKES_A_DAY) throw Refusal(8011, "You have no likes left today")
            State.list("coupleLikes").add(JsonObject().apply {
                addProperty("coupleId", couple["id"].asLong); addProperty("uid", uid); addProperty("day", today); addProperty("time", System.currentTimeMillis())
            })
            addPoints(couple, State.data["cpConfig"].asJsonObject["cp_like_1"].asLong)
            mapOf("remain" to LIKES_A_DAY - used - 1)
        }
        AppServer.route("/cp/list/house/like") { call ->
            val couple = couple(call.need("targetUid").toLong(), call.need("cpUid").toLong()) ?: throw Refusal(8010, "There is no couple space yet")
            val likes = State.objects("coupleLikes").filter { it["coupleId"].asLong == couple["id"].asLong }.sortedByDescending { it["time"].asLong }
            val weekAgo = System.currentTimeMillis() - 7 * DAY
            mapOf("totalLike" to likes.size, "weekLike" to likes.count { it["time"].asLong > weekAgo },
                "users" to call.page(likes).mapNotNull { like ->
                    State.user(like["uid"].asLong)?.let { mapOf("uid" to it["uid"].asLong, "nick" to it["nick"].asString, "avatar" to it["avatar"].asString, "time" to like["time"].asLong) }
                })
        }
        // Ending a couple: the space, its likes and the partners on both profiles go.
        AppServer.route("/activity/cp/del") { call ->
            val me = call.me["uid"].asLong
            val couple = couple(me, call.need("passiveUid").toLong()) ?: throw Refusal(8010, "You are not a couple")
            State.list("couples").remove(couple)
            State.list("coupleLikes").removeAll { it.asJsonObject["coupleId"].asLong == couple["id"].asLong }
            listOf(couple["uid"].asLong, couple["cpUid"].asLong).forEach { syncCouple(it) }
            null
        }
        State.objects("users").forEach { syncCouple(it["uid"].asLong) }
    }

    private const val LIKES_A_DAY = 3

    private fun couple(uid: Long, cpUid: Long) = State.objects("couples").firstOrNull {
        (it["uid"].asLong == uid && it["cpUid"].asLong == cpUid) || (it["uid"].asLong == cpUid && it["cpUid"].asLong == uid)
    }

    private fun couplesOf(uid: Long) = State.objects("couples").filter { it["uid"].asLong == uid || it["cpUid"].asLong == uid }

    /** The couple as [uid] sees it (CpClosestItemResponse): [uid] first, the level and its star from the points. */
    private fun cpInfo(couple: JsonObject, uid: Long): JsonObject {
        val me = State.user(uid)!!
        val cp = State.user(if (couple["uid"].asLong == uid) couple["cpUid"].asLong else couple["uid"].asLong)!!
        val points = couple["points"].asLong
        val level = State.data["cpConfig"].asJsonObject["cpLevel"].asJsonArray.map { it.asJsonObject }
            .lastOrNull { points >= it["points"].asLong }
        return JsonObject().apply {
            addProperty("uid", uid); addProperty("nick", me["nick"].asString); addProperty("avatar", me["avatar"].asString)
            addProperty("cpUid", cp["uid"].asLong); addProperty("cpNick", cp["nick"].asString); addProperty("cpAvatar", cp["avatar"].asString)
            addProperty("level", level?.get("level")?.asInt ?: 0)
            addProperty("points", points)
            addProperty("star", level?.let { l ->
                val step = (l["maxPoints"].asLong - l["points"].asLong + 1) / l["maxStar"].asLong
                (1 + (points - l["points"].asLong) / step.coerceAtLeast(1)).coerceAtMost(l["maxStar"].asLong).toInt()
            } ?: 0)
            addProperty("togetherDay", ((System.currentTimeMillis() - couple["since"].asLong) / DAY).toInt() + 1)
        }
    }

    private fun addPoints(couple: JsonObject, points: Long) {
        couple.addProperty("points", couple["points"].asLong + points)
        couple.addProperty("weekExe", couple["weekExe"].asLong + points)
    }

    /** The partner that the user's profile shows (cpUid, cpNick, cpAvatar of UserInfo): the closest one. */
    private fun syncCouple(uid: Long) {
        val user = State.user(uid) ?: return
        val cp = couplesOf(uid).maxByOrNull { it["points"].asLong }?.let { cpInfo(it, uid) }
        if (cp == null) listOf("cpUid", "cpNick", "cpAvatar").forEach { user.remove(it) }
        else listOf("cpUid", "cpNick", "cpAvatar").forEach { user.add(it, cp[it]) }
    }

    private fun ranks() {
        // Seeded gift records were given at the server's start.
        State.objects("giftRecords").filter { it["time"] == null }.forEach { it.addProperty("time", System.currentTimeMillis()) }
        // The room's week-star label: the users who received most week-star gifts this week, and the ranking's page.
        AppServer.route("/room/weekGift/rank") {
            mapOf("weekGiftRankUrl" to "${AppServer.baseUrl}/front/weekStar/index.html",
                "list" to weekReceivers(null).take(3).mapNotNull { (uid, _) -> State.user(uid)?.let { Accounts.publicView(it) } })
        }
        AppServer.route("/allrank/h5/group") { call -> mapOf("groupMap" to State.data["rankGroups"], "userGroup" to call.me["region"]?.asString) }
        // type 1 charm (gifts received), 2 wealth (gifts sent), 3 rooms (gifts sent in a room); datetype 1 day, 2 week, 3 month.
        AppServer.route("/allrank/geth5") { call ->
            val me = call.me["uid"].asLong
            val type = call.int("type") ?: 2
            val now = LocalDate.now()
            val start = when (call.int("datetype")) {
                2 -> now.minusDays(now.dayOfWeek.value - 1L)
                3 -> now.withDayOfMonth(1)
                else -> now
            }
            val end = when (call.int("datetype")) { 2 -> start.plusWeeks(1); 3 -> start.plusMonths(1); else -> start.plusDays(1) }
            val zone = java.time.ZoneId.systemDefault()
            val from = start.atStartOfDay(zone).toInstant().toEpochMilli()
            val until = end.atStartOfDay(zone).toInstant().toEpochMilli()
            val records = State.objects("giftRecords").filter { it["time"].asLong in from until until }
            val key = when (type) { 1 -> "targetUid"; 3 -> "roomUid"; else -> "uid" }
            val totals = records.filter { it[key] != null }.groupBy { it[key].asLong }
                .mapValues { (_, list) -> list.sumOf { it["goldPrice"].asLong * it["giftNum"].asLong } }
                .toList().sortedByDescending { it.second }.take(call.int("pageSize") ?: 50)
            mapOf(
                "countdown" to (until - System.currentTimeMillis()) / 1000,
                // The user's place counted from 0 (the app shows it plus one).
                "rank" to totals.indexOfFirst { it.first == me },
                "mycharmLevel" to (call.me["charmLevel"]?.asInt ?: 0),
                "rankVoList" to totals.mapNotNull { (uid, total) ->
                    State.user(uid)?.let { user ->
                        JsonObject().apply {
                            listOf("uid", "selnerexNo", "nick", "avatar", "gender", "experLevel", "charmLevel", "birth").forEach { k -> user[k]?.let { add(k, it) } }
                            // The rows read the country by its code.
                            user["region"]?.let { add("country", it) }
                            addProperty("totalNum", total)
                        }
                    }
                }
            )
        }
        // The couples ranked by their points (the sweetness), with the user's own couples.
        AppServer.route("/activity/cp/list") { call ->
            val ranked = State.objects("couples").sortedByDescending { it["points"].asLong }
            fun entry(couple: JsonObject) = JsonObject().apply {
                listOf(1 to couple["uid"].asLong, 2 to couple["cpUid"].asLong).forEach { (n, uid) ->
                    State.user(uid)?.let { addProperty("uid$n", uid.toString()); addProperty("nick$n", it["nick"].asString); addProperty("head$n", it["avatar"].asString); addProperty("gender$n", it["gender"].asInt) }
                }
                addProperty("sweet", couple["points"].asString)
                addProperty("rank", (ranked.indexOf(couple) + 1).toString())
            }
            mapOf("data" to call.page(ranked).map(::entry), "my" to couplesOf(call.me["uid"].asLong).map(::entry),
                "gift" to State.objects("gifts").filter { it["giftType"].asInt == GIFT_COUPLE }.map { it["giftName"].asString })
        }
    }

    private const val GIFT_COUPLE = 11

    private fun giftWall() {
        // The gifts that a user received, one entry a gift with how many came; gifts the owner hid are left out for visitors.
        AppServer.route("/prinolia/get") { call ->
            val uid = call.need("uid").toLong()
            val hidden = hiddenGifts(uid)
            val wall = received(uid).filter { call.long("visitorUid") == uid || it["giftId"].asInt !in hidden }
            if (call.int("pageSize") != null) call.page(wall) else wall
        }
        AppServer.route("/prinolia/detail") { call -> mapOf("giftTotal" to received(call.need("uid").toLong()).sumOf { it["reciveCount"].asInt }) }
        // Who sent a user the most of one gift, and how many the visitor sent.
        AppServer.route("/prinolia/get/prinolia/info") { call ->
            val uid = call.need("passiveUid").toLong()
            val giftId = call.need("giftId").toInt()
            val senders = State.objects("giftRecords").filter { it["targetUid"].asLong == uid && it["giftId"].asInt == giftId }
                .groupBy { it["uid"].asLong }.mapValues { (_, list) -> list.sumOf { it["giftNum"].asInt } }
            val top = senders.maxByOrNull { it.value }
            val mine = senders[call.long("operationUid") ?: call.me["uid"].asLong] ?: 0
            mapOf("me" to mapOf("sendNum" to mine, "balance" to ((top?.value ?: 0) - mine).coerceAtLeast(0)),
                "top" to (top?.let { (sender, num) -> State.user(sender)?.let { mapOf("uid" to sender, "nick" to it["nick"].asString, "avatar" to it["avatar"].asString,
                    "selnerexNo" to it["selnerexNo"].asInt, "gender" to it["gender"].asInt, "sendNum" to num) } } ?: JsonObject()))
        }
        AppServer.route("/prinolia/hideOrDisplay") { call ->
            val uid = call.me["uid"].asLong
            val record = State.find("hiddenGifts", "uid", uid) ?: JsonObject().apply { addProperty("uid", uid); State.list("hiddenGifts").add(this) }
            record.add("giftIds", call.json?.get("displayOrHide") ?: JsonArray())
            null
        }
        // The cars and headwear that others gave the user.
        AppServer.route("/giftwall/get/car/V2") { call -> goodsWall(call, "car") }
        AppServer.route("/giftwall/get/headwear/V2") { call -> goodsWall(call, "headwear") }
    }

    private fun hiddenGifts(uid: Long) = State.find("hiddenGifts", "uid", uid)?.get("giftIds")?.asJsonArray?.map { it.asString.toInt() } ?: emptyList()

    private fun received(uid: Long): List<JsonObject> {
        val hidden = hiddenGifts(uid)
        return State.objects("giftRecords").filter { it["targetUid"].asLong == uid }.groupBy { it["giftId"].asInt }.mapNotNull { (giftId, list) ->
            gift(giftId)?.let { gift ->
                JsonObject().apply {
                    addProperty("uid", uid); addProperty("giftId", giftId); addProperty("reciveCount", list.sumOf { it["giftNum"].asInt })
                    addProperty("giftName", gift["giftName"].asString); addProperty("picUrl", gift["giftUrl"].asString); addProperty("goldPrice", gift["goldPrice"].asInt)
                    addProperty("isHiddenGift", if (giftId in hidden) 1 else 0)
                }
            }
        }.sortedByDescending { it["goldPrice"].asInt }
    }

    private fun goodsWall(call: Call, kind: String): Any {
        val uid = call.long("uid") ?: call.me["uid"].asLong
        val k = kinds.first { it.name == kind }
        val owned = State.objects("userGoods").filter { it["uid"].asLong == uid && it["kind"].asString == kind && it["given"]?.asBoolean == true }
        return mapOf("total" to owned.size, "list" to call.page(owned).map { o ->
            val item = item(k, o["goodsId"].asInt)
            mapOf("name" to item["name"].asString, "url" to item["picUrl"].asString, "day" to daysLeft(o), "overdue" to (daysLeft(o) <= 0))
        })
    }

    private fun shares() {
        AppServer.route("/user/last/share/user") { call ->
            val uid = call.me["uid"].asLong
            State.objects("shares").filter { it["uid"].asLong == uid }.sortedByDescending { it["time"].asLong }
                .map { it["targetUid"].asLong }.distinct().mapNotNull { State.user(it) }
                .map { mapOf("uid" to it["uid"].asLong, "nick" to it["nick"].asString, "selnerexNo" to it["selnerexNo"].asString, "avatar" to it["avatar"].asString, "experLevel" to it["experLevel"].asInt) }
        }
        AppServer.route("/user/share/report") { call ->
            val uid = call.me["uid"].asLong
            call.need("targetUid").split(',').mapNotNull { it.trim().toLongOrNull() }.forEach { target ->
                State.list("shares").add(JsonObject().apply { addProperty("uid", uid); addProperty("targetUid", target); addProperty("time", System.currentTimeMillis()) })
            }
            "ok"
        }
        // The user's invitation code and what the users he invited brought him: today (bonus, number) and in all (bonusTotal, numberTotal).
        AppServer.route("/invitation/my/list") { call ->
            val uid = call.me["uid"].asLong
            val mine = State.objects("invitations").filter { it["uid"].asLong == uid }
            val today = mine.filter { day(it["time"].asLong) == LocalDate.now() }
            mapOf("code" to invitationCode(uid), "bonus" to "%.2f".format(Locale.US, today.sumOf { it["bonus"].asDouble }),
                "bonusTotal" to "%.2f".format(Locale.US, mine.sumOf { it["bonus"].asDouble }), "number" to today.size, "numberTotal" to mine.size)
        }
        // The users who entered the user's code, newest first, with how many came today and in all.
        AppServer.route("/invitation/invitation/list") { call ->
            val mine = State.objects("invitations").filter { it["uid"].asLong == call.me["uid"].asLong }.sortedByDescending { it["time"].asLong }
            mapOf("invitationNew" to mine.count { day(it["time"].asLong) == LocalDate.now() }, "invitationTotal" to mine.size,
                "recordList" to call.page(mine).mapNotNull { invited ->
                    State.user(invited["invitedUid"].asLong)?.let { mapOf("uid" to it["uid"].asLong, "nick" to it["nick"].asString, "avatar" to it["avatar"].asString, "registerTime" to invited["time"].asLong) }
                })
        }
        // The bonus that each invited user brought (of the coins he recharged), grouped by day (its start in ms), in the month asked for (time "yyyy-MM-00") or all.
        AppServer.route("/invitation/bonus/list") { call ->
            val mine = State.objects("invitations").filter { it["uid"].asLong == call.me["uid"].asLong && it["bonus"].asDouble > 0 }.sortedByDescending { it["time"].asLong }
            val month = call.str("time")?.take(7)
            mapOf("bonusNew" to "%.2f".format(Locale.US, mine.filter { day(it["time"].asLong) == LocalDate.now() }.sumOf { it["bonus"].asDouble }),
                "bonusTotal" to "%.2f".format(Locale.US, mine.sumOf { it["bonus"].asDouble }),
                "bonusList" to call.page(mine.filter { month == null || day(it["time"].asLong).toString().startsWith(month) }).groupBy { day(it["time"].asLong) }.map { (date, list) ->
                    mapOf(date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli().toString() to list.map {
                        mapOf("nick" to State.user(it["invitedUid"].asLong)?.get("nick")?.asString,
                            "bonusNum" to "%.2f".format(Locale.US, it["bonus"].asDouble), "goldNum" to (it["goldNum"]?.asString ?: "0"))
                    })
                })
        }
        // A user enters the code of the friend who invited him, once.
        AppServer.route("/invitation/check/code") { call ->
            val uid = call.me["uid"].asLong
            val inviter = State.find("invitationCodes", "code", call.need("code").uppercase())?.get("uid")?.asLong ?: throw Refusal(1404, "No such invitation code")
            if (inviter == uid) throw Refusal(400, "You can't enter your own invitation code")
            if (State.find("invitations", "invitedUid", uid) != null) throw Refusal(400, "You have already entered an invitation code")
            State.list("invitations").add(JsonObject().apply {
                addProperty("uid", inviter); addProperty("invitedUid", uid); addProperty("time", System.currentTimeMillis()); addProperty("bonus", 0)
            })
            null
        }
    }

    /** The user's invitation code, made the first time he is asked for it. */
    private fun invitationCode(uid: Long): String = (State.find("invitationCodes", "uid", uid) ?: JsonObject().apply {
        addProperty("uid", uid); addProperty("code", "IV" + uid.toString(36).uppercase()); State.list("invitationCodes").add(this)
    })["code"].asString
}
