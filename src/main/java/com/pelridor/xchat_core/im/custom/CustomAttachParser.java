/*
 * Turns the JSON of a received custom IM message into an attachment object. parse reads "first"
 * and "second", looks up the class in one of two static tables, builds it through create by
 * reflection, and then lets it read its own "data" through fromJson. When "first" is 100064, the
 * class is looked up by "second" instead, since that one type carries four kinds. Both tables are
 * written only in the static block; parse only reads them.
 */
package com.pelridor.xchat_core.im.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.pelridor.xchat_core.im.custom.bean.CoupleSpaceInvitationNoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.CreateRoomLuckyBagAttachment;
import com.pelridor.xchat_core.im.custom.bean.CustomAttachment;
import com.pelridor.xchat_core.im.custom.bean.FaceAttachment;
import com.pelridor.xchat_core.im.custom.bean.GiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.InviteAnchorAttachment;
import com.pelridor.xchat_core.im.custom.bean.LotteryAttachment;
import com.pelridor.xchat_core.im.custom.bean.MultiGiftAttachment;
import com.pelridor.xchat_core.im.custom.bean.NoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.RedPacketAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomActivityInvitationNoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomActivitySVGABannerNoticeAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomCPUpMicAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomConstellationRewardAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomDataContentRefreshAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomKitOutAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomMoraAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomPkFullAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomPkResultAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomRoomMemberAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomSudLudoAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomTipAttachment;
import com.pelridor.xchat_core.im.custom.bean.RoomTurntableAttachment;
import com.pelridor.xchat_core.im.custom.bean.WelviRoNewAttachment;
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingLiquidateAttachment;
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingTop1BannerAttachment;
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingTop3RewardTipsAttachment;
import com.pelridor.xchat_core.im.custom.bean.roomhourranking.RoomHourRankingUpdateAttachment;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> Rebuilds the app's own attachments from the JSON they travel as: {"first", "second", "data"}.</p>
 * The type ("first", and "second" where one type has several kinds) picks the subclass, as the
 * screens that show and handle each one read it; a type of no known subclass stays a plain
 * {@link CustomAttachment}. The subclass then reads "data" ({@link CustomAttachment#fromJson}).
 * It is registered with the IM where the app starts it, for the chat room and the P2P chat alike.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Maps a message's "first" to the class that carries it. Several firsts may share one class. A
     * first that is not present gives null, which parse turns into a plain CustomAttachment.
     */
    private static final Map<Integer, Class<? extends CustomAttachment>> BY_FIRST = new HashMap<>();
    /**
     * Used only when first is 100064. It is keyed by "second", so that one first can give four
     * different classes.
     */
    private static final Map<Integer, Class<? extends CustomAttachment>> HOUR_RANKING_BY_SECOND = new HashMap<>();

    static {
        BY_FIRST.put(2, RoomTipAttachment.class);
        BY_FIRST.put(3, GiftAttachment.class);
        // FaceAttachment.FIRST is 9, declared as a constant on that class.
        BY_FIRST.put(FaceAttachment.FIRST, FaceAttachment.class);
        BY_FIRST.put(10, NoticeAttachment.class);
        BY_FIRST.put(11, RedPacketAttachment.class);
        BY_FIRST.put(12, MultiGiftAttachment.class);
        BY_FIRST.put(13, LotteryAttachment.class);
        BY_FIRST.put(28, RoomCPUpMicAttachment.class);
        BY_FIRST.put(32, RoomMoraAttachment.class);
        BY_FIRST.put(263, RoomActivityInvitationNoticeAttachment.class);
        BY_FIRST.put(100011, RoomPkFullAttachment.class);
        BY_FIRST.put(100016, RoomPkResultAttachment.class);
        BY_FIRST.put(100017, RoomRoomMemberAttachment.class);
        // Three firsts (100022, 100025 and 100027) share RoomTurntableAttachment. create passes
        // the real first to the constructor, so getFirst still tells them apart.
        BY_FIRST.put(100022, RoomTurntableAttachment.class);
        BY_FIRST.put(100025, RoomTurntableAttachment.class);
        BY_FIRST.put(100027, RoomTurntableAttachment.class);
        BY_FIRST.put(100029, InviteAnchorAttachment.class);
        BY_FIRST.put(100035, WelviRoNewAttachment.class);
        BY_FIRST.put(100038, CreateRoomLuckyBagAttachment.class);
        BY_FIRST.put(100041, RoomConstellationRewardAttachment.class);
        BY_FIRST.put(100046, CoupleSpaceInvitationNoticeAttachment.class);
        BY_FIRST.put(100065, RoomActivitySVGABannerNoticeAttachment.class);
        BY_FIRST.put(100068, RoomDataContentRefreshAttachment.class);
        BY_FIRST.put(100070, RoomKitOutAttachment.class);
        BY_FIRST.put(100079, RoomSudLudoAttachment.class);
        // The room's hour ranking (100064): the kind is its second, as the room's dispatcher reads it.
        HOUR_RANKING_BY_SECOND.put(1, RoomHourRankingLiquidateAttachment.class);
        HOUR_RANKING_BY_SECOND.put(2, RoomHourRankingUpdateAttachment.class);
        HOUR_RANKING_BY_SECOND.put(3, RoomHourRankingTop1BannerAttachment.class);
        HOUR_RANKING_BY_SECOND.put(4, RoomHourRankingTop3RewardTipsAttachment.class);
    }

    @Override
    public MsgAttachment parse(String json) {
        // getIntValue below gives 0 for a missing key, so a message without "second" reads as
        // second 0.
        JSONObject object = JSON.parseObject(json);
        int first = object.getIntValue("first");
        int second = object.getIntValue("second");
        // Example: {"first":100064,"second":2} picks RoomHourRankingUpdateAttachment.
        // {"first":100064,"second":7} finds nothing and falls back to CustomAttachment.
        // {"first":3} picks GiftAttachment whatever its second is.
        Class<? extends CustomAttachment> type = first == 100064 ? HOUR_RANKING_BY_SECOND.get(second) : BY_FIRST.get(first);
        // The fallback still keeps first and second, and fromJson stores the raw "data", so an
        // unmapped type can be read through getData.
        CustomAttachment attachment = create(type == null ? CustomAttachment.class : type, first, second);
        // getJSONObject gives null when "data" is missing, and fromJson then skips parseData, so
        // the subclass fields keep their defaults.
        attachment.fromJson(object.getJSONObject("data"));
        return attachment;
    }

    /** The subclass made with its (first, second) constructor, else its empty one and the two set. */
    private static CustomAttachment create(Class<? extends CustomAttachment> type, int first, int second) {
        try {
            // getConstructors lists public constructors only, so a (first, second) constructor
            // must be public to be found here.
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                // Both parameters must be primitive int; a constructor taking Integer would not
                // match. A Kotlin primary constructor with (Int, Int), as in the Kotlin
                // attachments here, compiles to int and matches.
                if (parameters.length == 2 && parameters[0] == int.class && parameters[1] == int.class) {
                    return (CustomAttachment) constructor.newInstance(first, second);
                }
            }
            // Classes without that constructor need a public no-argument one. first and second are
            // then set afterwards, which gives the same state as the two-argument path.
            CustomAttachment attachment = type.getConstructor().newInstance();
            attachment.setFirst(first);
            attachment.setSecond(second);
            return attachment;
        } catch (ReflectiveOperationException e) {
            // Lands here with NoSuchMethodException when neither constructor exists, or with the
            // wrapped exception when a constructor throws. parse then fails with an unchecked
            // exception instead of returning an attachment.
            throw new IllegalStateException("can't make " + type.getName(), e);
        }
    }
}
