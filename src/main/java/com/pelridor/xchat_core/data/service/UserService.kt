/*
 * Wraps server API calls for account, profile, sign-in, report and user-setting requests, mostly
 * returning ApiCall values the caller subscribes to, with mapServiceResult unwrapping the
 * ServiceResult envelope where applied. A few methods subscribe themselves and only log the
 * outcome. The country list is cached as JSON in MmkvPrefs under one key that
 * fetchCountryListByRegion and initCountryConfig both write, so either call refreshes what the
 * other reads. The many switch methods funnel into one private config update that sends a fixed
 * option code and a 1/0 status. A lazily built shared instance is offered in the companion.
 */
package com.pelridor.xchat_core.data.service

import retrofit2.http.Field as FormField
import com.jakewharton.rxrelay2.BehaviorRelay
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.AccCheckNickResponse
import com.pelridor.xchat_core.bean.AccFBListItem
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.bean.SignInResponse
import com.pelridor.xchat_core.bean.UserBirthdayPopResponse
import com.pelridor.xchat_core.home.NewcomerSign
import com.pelridor.xchat_core.home.SignGift
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.CarInfoResponse
import com.pelridor.xchat_core.user.bean.HeadWearInfoResponse
import com.pelridor.xchat_core.user.bean.Medal
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.UserPhoto
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import json.GsonHolder
import reactive.ApiCall
import schedulers.RxSchedulers

@Suppress("MemberVisibilityCanBePrivate", "NOTHING_TO_INLINE", "SpellCheckingInspection")
class UserService {
  enum class UpdateEvent { GUILD, THEME }

  /**
   * Starts with a GUILD event paired with a placeholder object, so any subscriber gets a value at
   * once; the relay replays the latest pair to each new subscriber.
   */
  val updateEventRelay = BehaviorRelay.createDefault(UpdateEvent.GUILD to Any())

  fun checkInNickConflict(nick: String): ApiCall<AccCheckNickResponse> =
      RxNet.get().serverApi.accCheckNick(nick).mapServiceResult(true)

  fun accFbList(fake: Boolean = false): ApiCall<ServiceResult<List<AccFBListItem>>> {
    // Generated sample items instead of a server request
    if (fake)
      return ApiCall.create { emitter ->
        val l = mutableListOf<AccFBListItem>()
        (0..20).forEach { l.add(AccFBListItem.fake()) }
        emitter.onSuccess(ServiceResult.success(l))
      }
    return RxNet.get().serverApi.accFbList()
  }

  fun commitFeedback(
      @FormField("uid") uid: Long,
      @FormField("feedbackDesc") feedbackDesc: String,
      @FormField("contact") contact: String,
      @FormField("type") type: Int,
      @FormField("subType") subType: Int,
      @FormField("photoStr") photoStr: String?
  ): ApiCall<ServiceResult<String>> {
    // Forwards every argument in order after the fixed "V2" version argument used by the other V2
    // endpoints here.
    return RxNet.get().serverApi.feedback(
        "V2", uid, feedbackDesc,
        contact, type, subType, photoStr,
    )
  }
  fun checkInNewUser(): ApiCall<NewcomerSign> = RxNet.get().serverApi.newUserList().mapServiceResult(true)
  fun dailySignInRewards(): ApiCall<SignInResponse> = RxNet.get().serverApi.signInRewards().mapServiceResult()
  fun dutyReceiveSignIn(gid: Long) = RxNet.get().serverApi.dutyReceiveSignIn(gid)

  /**
   * Starts the request at once and returns its subscription; success and failure are only logged,
   * and both subscribing and observing run on the background scheduler. authorUid is passed before
   * targetUid, the reverse of the parameter order.
   */
  fun fansContactedPoint(
      targetUid: Long = 0, authorUid: Long = 0
  ): Disposable = RxNet.get().serverApi
      .fansContactedPoint("V2", authorUid, targetUid)
      .mapServiceResult()
      .subscribeOn(RxSchedulers.background())
      .observeOn(RxSchedulers.background())
      .subscribe({
                   LogUtil.i(TAG, it)
                 }, {
                   LogUtil.i(TAG, it.localizedMessage)
                 })
      .addTo(CompositeDisposable())

  /**
   * Serves the cached list unless force is true or the cache is empty; otherwise it fetches from
   * the server and stores the result as JSON before emitting it.
   */
  fun fetchCountryListByRegion(force: Boolean = false): ApiCall<List<ClientCountryV2Item>> {
    val cachedList = MmkvPrefs.get(keyOfFetchCountryListByRegion, "") as String

    // The cache string is read when this method is called, but it is parsed only when the returned
    // ApiCall is subscribed.
    if (force.not() && cachedList.isNotEmpty()) return ApiCall.create { emitter ->
      val list: List<ClientCountryV2Item>? = try {
        GsonHolder.get().fromJson(cachedList, genericType<List<ClientCountryV2Item>>())
      } catch (e: Exception) {
        // A parse failure drops the cached entry and falls through to the null branch below.
        LogUtil.e(TAG, e.localizedMessage)
        MmkvPrefs.remove(keyOfFetchCountryListByRegion)
        null
      }
      LogUtil.e(TAG, cachedList)
      if (list == null) {
        MmkvPrefs.remove(keyOfFetchCountryListByRegion)
        // Retries with force set, which skips the cache and asks the server, passing its result or
        // error to this emitter; the retry's map step writes the cache again.
        fetchCountryListByRegion(true).subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
      } else {
        emitter.onSuccess(list)
      }
    }

    return RxNet.get().serverApi.clientCountryV2()
        .mapServiceResult<List<ClientCountryV2Item>>(true)
        .map {
          // Stores the server result so the next non-forced call can serve it without a request.
          MmkvPrefs.putSafely(keyOfFetchCountryListByRegion, GsonHolder.get().toJson(it))
          it
        }
  }

  /**
   * Same request and cache write as the forced path of fetchCountryListByRegion, without reading
   * the cache first.
   */
  fun initCountryConfig(): ApiCall<List<ClientCountryV2Item>> = RxNet.get().serverApi.clientCountryV2()
      .mapServiceResult<List<ClientCountryV2Item>>(true)
      .map {
        MmkvPrefs.putSafely(keyOfFetchCountryListByRegion, GsonHolder.get().toJson(it))
        it
      }

  fun fetchUserInfoByUID(targetUid: Long): ApiCall<ServiceResult<UserInfo>> {
    // Takes the logged-in uid from the auth core as the requesting user; the two-argument overload
    // lets the caller supply it instead.
    val authorUID = CoreManager.getCore<IAuthCore>(IAuthCore::class.java).currentUid
    return RxNet.get().serverApi.userV2Get("V2", targetUid, authorUID)
  }

  fun fetchUserInfoByUID(targetUid: Long, authorUid: Long): ApiCall<ServiceResult<UserInfo>> {
    return RxNet.get().serverApi.userV2Get("V2", targetUid, authorUid)
  }

  fun requestMedalWearV2(map: List<String>): ApiCall<ServiceResult<List<Medal>>> =
      RxNet.get().serverApi.medalWearV2("V2", map.joinToString(","))

  fun guildV2IsHasApplication(guildId: Long): ApiCall<ServiceResult<Double>> =
      RxNet.get().serverApi.guildV2IsHasApplication("V2", guildId)

  object ApiParameters {
    /**
     * 礼包领取
     */
    sealed class UserBirthdayPop {
      companion object {
        /**
         * Values for optType in receiveGiftBox, where CLOSE is the default.
         */
        const val CLOSE: Byte = 2
        const val RECEIVE: Byte = 1
      }
    }
  }

  fun receiveGiftBox(
      optType: Byte = ApiParameters.UserBirthdayPop.CLOSE,
      fake: Boolean = false
  ): ApiCall<UserBirthdayPopResponse> {
    // Fake mode blocks the subscribing thread for two seconds, then succeeds or fails with about
    // equal chance, since (0..1).random() yields 0 or 1.
    if (fake) {
      return ApiCall.create { emitter ->
        Thread.sleep(2000)
        if ((0..1).random() == 1)
          emitter.onSuccess(UserBirthdayPopResponse.fake())
        else emitter.onError(Throwable(""))
      }
    }
    return RxNet.get().serverApi.userBirthdayPop("V2", optType).mapServiceResult()
  }

  /**
   * Sends report type 1, with option 1 when foe is true and 2 otherwise.
   */
  fun userReportMoment(
      momentId: Long,
      uid: Long,
      foe: Boolean = true
  ): ApiCall<ServiceResult<Double>> = userReportOther(momentId, uid, 1, if (foe) 1 else 2)

  /**
   * Sends report type 2, with option 1 when sexy is true and 2 otherwise.
   */
  fun userReportRoom(
      roomId: Long,
      uid: Long,
      sexy: Boolean = true
  ): ApiCall<ServiceResult<Double>> = userReportOther(roomId, uid, 2, if (sexy) 1 else 2)

  private fun userReportOther(
      reportId: Long, reportedId: Long,
      reportType: Short, reportOptionType: Short
  ): ApiCall<ServiceResult<Double>> {
    // Without a cached login user, the report goes out with an empty phone and uid 0.
    val userInfo: UserInfo? =
        CoreManager.getCore<IUserCore>(IUserCore::class.java).cacheLoginUserInfo
    val phone = userInfo?.phone ?: ""
    val uid = userInfo?.uid ?: 0L
    return RxNet.get().serverApi.userReportOther(
        "V2", uid, phone, reportId, reportedId, reportType, reportOptionType
    )
  }

  fun userGetUserPhoto(uid: Long = 0): ApiCall<List<UserPhoto>> {
    return RxNet.get().serverApi.userGetUserPhoto("V2", uid).mapServiceResult()
  }

  /**
   * Target uids are comma-joined, e.g. [5, 9] gives "5,9"; the result is only logged and nothing
   * is returned.
   */
  fun userShareReport(targetUids: Array<Long>) {
    RxNet.get().serverApi
        .userShareReport("V2", targetUids.joinToString(","))
        .subscribeAndObserve({
                               LogUtil.d(TAG, it)
                             }, {
                               LogUtil.e(TAG, it.localizedMessage)
                             })
        .addTo(CompositeDisposable())
  }

  /**
   * Sends the token and logs the response or error; the caller gets no result.
   */
  fun turingReport(token: String) {
    RxNet.get().serverApi
        .userTuringShield("V2", token)
        .subscribeAndObserve({
                               LogUtil.d(TAG, it.toString())
                             }, {
                               LogUtil.e(TAG, it.localizedMessage.toString())
                             })
        .addTo(CompositeDisposable())
  }

  fun newcomerRewards(type: Long): ApiCall<List<SignGift>> = RxNet.get().serverApi.newComerRewards(type).mapServiceResult()

  /**
   * uid is passed before targetId in the API call, the reverse of the parameter order; the
   * defaults ask for page 1 with 9 items.
   */
  fun prinoliaGetHeadwear(
      targetId: Long,
      uid: Long,
      pageNum: Int = 1,
      pageSize: Int = 9
  ): ApiCall<HeadWearInfoResponse> = RxNet.get().serverApi.prinoliaGetHeadwear("V2", uid, targetId, pageNum, pageSize).mapServiceResult()

  fun prinoliaGetCar(
      targetId: Long,
      uid: Long,
      pageNum: Int = 1,
      pageSize: Int = 9
  ): ApiCall<CarInfoResponse> = RxNet.get().serverApi.prinoliaGetCar("V2", uid, targetId, pageNum, pageSize).mapServiceResult()

  /**
   * Each switch method maps its flag to status 1 for true or 0 for false and sends its own fixed
   * option code through userUpdateUserConfig.
   */
  fun showBadges(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(15, if (isShow) 1 else 0)

  fun showCpAvatar(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(14, if (isShow) 1 else 0)

  fun switchImNotificationSwitch(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(11, if (isShow) 1 else 0)

  fun switchSystemAssistantNotification(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(12, if (isShow) 1 else 0)

  fun switchSystemRoomRecommendNotification(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(13, if (isShow) 1 else 0)


  fun switchHiStatusNotification(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(10, if (isShow) 1 else 0)

  fun switchIntoRoomStealth(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(2, if (isShow) 1 else 0)

  fun switchRankStealth(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(1, if (isShow) 1 else 0)

  fun switchNamespaceGift(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(3, if (isShow) 1 else 0)

  fun switchLuckyGiftNotice(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(5, if (isShow) 1 else 0)

  fun switchGiftEffect(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(6, if (isShow) 1 else 0)

  fun switchLuckyGiftEffect(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(8, if (isShow) 1 else 0)

  fun switchRoomFullBanner(isShow: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(7, if (isShow) 1 else 0)

  fun switchCarEffect(isUse: Boolean): ApiCall<ServiceResult<Any>> =
      userUpdateUserConfig(4, if (isUse) 1 else 0)

  /**
   * Returns the ServiceResult envelope without applying mapServiceResult.
   */
  private fun userUpdateUserConfig(
      optType: Byte, status: Byte
  ): ApiCall<ServiceResult<Any>> =
      RxNet.get().serverApi.userUpdateUserConfig(optType, status)

  /**
   * Stored only in local preferences with no server call; returns the flag it was given.
   */
  fun switchBirthdayTipsInRoom(isShow: Boolean): Boolean {
    MmkvPrefs.putSafely("keyOfBirthdayTipsInRoom", isShow)
    return isShow
  }

  /**
   * Yields true when the key is absent or holds a value that is not a Boolean.
   */
  fun isEnableBirthdayTipsInRoom(): Boolean =
      MmkvPrefs.get("keyOfBirthdayTipsInRoom", true) as? Boolean ?: true

  /**
   * Has no initial value, so subscribers receive nothing until a string is accepted; after that
   * the latest string is replayed.
   */
  var receiveH5RewardsInfo = BehaviorRelay.create<String>()

  companion object {
    // Key under which both country-list methods store the JSON cache.
    const val keyOfFetchCountryListByRegion = "fetchCountryListByRegionV3"
    val TAG = "UserService"
    val shared: UserService by lazy { UserService() }
  }
}
