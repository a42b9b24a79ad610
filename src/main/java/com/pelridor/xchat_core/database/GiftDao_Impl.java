/*
 * Stores and loads gift records in the gift_info table and gift-list records in the gift_list_info
 * table through a Room database, running each GiftDao operation as hand-written SQL on a
 * connection lent by DBUtil.performBlocking. Writes ask for a writable connection inside a
 * transaction, and they go either through one of two EntityInsertAdapter fields or through a
 * prepared DELETE. The adapters bind an object's properties to an INSERT OR REPLACE statement.
 * Reads ask for a read-only connection, find each column's index by name, step through the rows
 * and copy each column onto a fresh object. The bind positions in the adapters and the column
 * names in the readers must therefore match the table schema. Each statement this class prepares
 * is closed in a finally block, and the two replace methods run the interface's default bodies
 * inside one outer write block.
 */
package com.pelridor.xchat_core.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.pelridor.xchat_core.gift.GiftInfo;
import com.pelridor.xchat_core.gift.GiftListInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * Each public method blocks the calling thread until its database work ends and returns the result
 * directly. No results are cached between calls, so every read goes back to the tables.
 */
public final class GiftDao_Impl implements GiftDao {
    /**
     * This is the database whose connections every method borrows through DBUtil.performBlocking.
     * It is set once in the constructor and never reassigned.
     */
    private final RoomDatabase __db;
    /**
     * Turns one GiftInfo into one executed INSERT OR REPLACE. upsertGift and upsertGifts both use
     * this adapter, so a column added to the table must be added to the query string, to bind and
     * to each reader below.
     */
    private final EntityInsertAdapter<GiftInfo> __insertAdapterOfGiftInfo = new EntityInsertAdapter<GiftInfo>() {
        @Override
        protected String createQuery() {
            // The statement lists 41 columns and 41 placeholders, and the Nth column name pairs
            // with bind index N in bind. OR REPLACE means a row that clashes on a unique or
            // primary key is deleted and the new row is inserted in its place. An upsert therefore
            // overwrites every column of the stored gift rather than merging old and new values.
            return "INSERT OR REPLACE INTO `gift_info` (`blindBoxLevel`,`giftId`,`giftType`,`nobleId`,`giftName`,`goldPrice`,`giftUrl`,`gifUrl`,`gifFile`,`hasVggPic`,`vggUrl`,`hasLatest`,`hasTimeLimit`,`hasEffect`,`isVoice`,`userGiftPurseNum`,`isWeekStar`,`giftNum`,`voiceUrl`,`bannerUrl`,`bannerSkip`,`bannerTitle`,`isAdvanced`,`displayable`,`maxProportion`,`luckyGiftTips`,`isNobleGift`,`giftCustomName`,`discountFlag`,`actIcon`,`actUrl`,`actTitle`,`isSelected`,`condition`,`isPea`,`peaPrice`,`isVideo`,`videoUrl`,`celebrityMine`,`celebrityRank`,`raffleRule`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Fills the 1-based placeholders in the same order as the column list. Numbers go in with
        // bindLong and booleans as 1 or 0. A nullable string becomes SQL NULL when absent, because
        // it is checked for null before it reaches bindText.
        @Override
        protected void bind(SQLiteStatement sqliteStatement, GiftInfo giftInfo) {
            // Position 1 is blindBoxLevel. The int widens to long without loss, and the readers
            // cast it back to int.
            sqliteStatement.bindLong(1, (long) giftInfo.getBlindBoxLevel());
            // giftId is the column that getGiftById, getGiftsByIds, getGiftsByTypeAndIds and
            // deleteGiftById match on.
            sqliteStatement.bindLong(2, (long) giftInfo.giftId);
            // giftType is the value that every type filter in this class compares with the
            // method's int argument.
            sqliteStatement.bindLong(3, (long) giftInfo.giftType);
            sqliteStatement.bindLong(4, (long) giftInfo.getNobleId());
            // Each nullable text column follows the same pattern: read the field once into a
            // local, then bind NULL or the text. A stored NULL therefore reads back as null, not
            // as an empty string.
            String giftName = giftInfo.giftName;
            if (giftName == null) {
                sqliteStatement.bindNull(5);
            } else {
                sqliteStatement.bindText(5, giftName);
            }
            // goldPrice, like the other int fields, is widened to long for binding and narrowed
            // back to int by the readers.
            sqliteStatement.bindLong(6, (long) giftInfo.goldPrice);
            String giftUrl = giftInfo.giftUrl;
            if (giftUrl == null) {
                sqliteStatement.bindNull(7);
            } else {
                sqliteStatement.bindText(7, giftUrl);
            }
            String gifUrl = giftInfo.gifUrl;
            if (gifUrl == null) {
                sqliteStatement.bindNull(8);
            } else {
                sqliteStatement.bindText(8, gifUrl);
            }
            String gifFile = giftInfo.gifFile;
            if (gifFile == null) {
                sqliteStatement.bindNull(9);
            } else {
                sqliteStatement.bindText(9, gifFile);
            }
            // Booleans are stored as the integers 1 and 0. The readers turn any nonzero stored
            // value back into true.
            sqliteStatement.bindLong(10, giftInfo.hasVggPic ? 1 : 0);
            String vggUrl = giftInfo.vggUrl;
            if (vggUrl == null) {
                sqliteStatement.bindNull(11);
            } else {
                sqliteStatement.bindText(11, vggUrl);
            }
            sqliteStatement.bindLong(12, giftInfo.hasLatest ? 1 : 0);
            sqliteStatement.bindLong(13, giftInfo.hasTimeLimit ? 1 : 0);
            sqliteStatement.bindLong(14, giftInfo.hasEffect ? 1 : 0);
            sqliteStatement.bindLong(15, giftInfo.isVoice ? 1 : 0);
            // userGiftPurseNum is the stored count that getPackageGiftsWithCount requires to be
            // above zero.
            sqliteStatement.bindLong(16, (long) giftInfo.userGiftPurseNum);
            sqliteStatement.bindLong(17, giftInfo.isWeekStar ? 1 : 0);
            sqliteStatement.bindLong(18, (long) giftInfo.giftNum);
            String voiceUrl = giftInfo.voiceUrl;
            if (voiceUrl == null) {
                sqliteStatement.bindNull(19);
            } else {
                sqliteStatement.bindText(19, voiceUrl);
            }
            String bannerUrl = giftInfo.bannerUrl;
            if (bannerUrl == null) {
                sqliteStatement.bindNull(20);
            } else {
                sqliteStatement.bindText(20, bannerUrl);
            }
            String bannerSkip = giftInfo.bannerSkip;
            if (bannerSkip == null) {
                sqliteStatement.bindNull(21);
            } else {
                sqliteStatement.bindText(21, bannerSkip);
            }
            String bannerTitle = giftInfo.bannerTitle;
            if (bannerTitle == null) {
                sqliteStatement.bindNull(22);
            } else {
                sqliteStatement.bindText(22, bannerTitle);
            }
            // The value is read through the isAdvanced() accessor and stored in the isAdvanced
            // column. The readers restore it with setAdvanced, so the accessor pair must stay in
            // step with this column name.
            sqliteStatement.bindLong(23, giftInfo.isAdvanced() ? 1 : 0);
            sqliteStatement.bindLong(24, giftInfo.displayable ? 1 : 0);
            sqliteStatement.bindLong(25, (long) giftInfo.maxProportion);
            String luckyGiftTips = giftInfo.luckyGiftTips;
            if (luckyGiftTips == null) {
                sqliteStatement.bindNull(26);
            } else {
                sqliteStatement.bindText(26, luckyGiftTips);
            }
            sqliteStatement.bindLong(27, giftInfo.isNobleGift ? 1 : 0);
            String giftCustomName = giftInfo.giftCustomName;
            if (giftCustomName == null) {
                sqliteStatement.bindNull(28);
            } else {
                sqliteStatement.bindText(28, giftCustomName);
            }
            // discountFlag is stored as a plain integer, not as a boolean, so every int value
            // survives the round trip.
            sqliteStatement.bindLong(29, (long) giftInfo.discountFlag);
            String actIcon = giftInfo.actIcon;
            if (actIcon == null) {
                sqliteStatement.bindNull(30);
            } else {
                sqliteStatement.bindText(30, actIcon);
            }
            String actUrl = giftInfo.actUrl;
            if (actUrl == null) {
                sqliteStatement.bindNull(31);
            } else {
                sqliteStatement.bindText(31, actUrl);
            }
            String actTitle = giftInfo.actTitle;
            if (actTitle == null) {
                sqliteStatement.bindNull(32);
            } else {
                sqliteStatement.bindText(32, actTitle);
            }
            sqliteStatement.bindLong(33, giftInfo.isSelected ? 1 : 0);
            // condition is bound without an int cast, and the readers pass the full long to
            // setCondition. Unlike most numeric columns it keeps all 64 bits; peaPrice at position
            // 36 is handled the same way.
            sqliteStatement.bindLong(34, giftInfo.getCondition());
            sqliteStatement.bindLong(35, giftInfo.getPea() ? 1 : 0);
            sqliteStatement.bindLong(36, giftInfo.getPeaPrice());
            sqliteStatement.bindLong(37, giftInfo.isVideo() ? 1 : 0);
            // getVideoUrl() is called once for the null test and again for the bind, so the bound
            // text is whatever the getter returns on its second call.
            if (giftInfo.getVideoUrl() == null) {
                sqliteStatement.bindNull(38);
            } else {
                sqliteStatement.bindText(38, giftInfo.getVideoUrl());
            }
            // celebrityMine is read through isCelebrityMine() and stored as 1 or 0 like the other
            // flags.
            sqliteStatement.bindLong(39, giftInfo.isCelebrityMine() ? 1 : 0);
            sqliteStatement.bindLong(40, (long) giftInfo.getCelebrityRank());
            // Position 41 is the last placeholder. A new column means extending the query string
            // and continuing the numbering from here.
            sqliteStatement.bindLong(41, (long) giftInfo.getRaffleRule());
        }
    };
    /**
     * A second adapter, for the two-column gift_list_info table; only upsertGiftListInfo uses it.
     */
    private final EntityInsertAdapter<GiftListInfo> __insertAdapterOfGiftListInfo = new EntityInsertAdapter<GiftListInfo>() {
        @Override
        protected String createQuery() {
            // Two columns and two placeholders. A stored row that clashes on a unique or primary
            // key is replaced; otherwise a new row is added.
            return "INSERT OR REPLACE INTO `gift_list_info` (`giftVersion`,`giftPurseNum`) VALUES (?,?)";
        }

        @Override
        protected void bind(SQLiteStatement sqliteStatement, GiftListInfo giftListInfo) {
            // giftVersion may be null and is then stored as SQL NULL. getLatestGiftListInfo sorts
            // on this column, so how it is stored decides which row counts as latest.
            if (giftListInfo.getGiftVersion() == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindText(1, giftListInfo.getGiftVersion());
            }
            // giftPurseNum is an int widened to long and narrowed back to int on read.
            sqliteStatement.bindLong(2, (long) giftListInfo.getGiftPurseNum());
        }
    };

    /**
     * Returns an empty list, meaning no TypeConverter classes are needed. Every column here is
     * bound and read as a long, a boolean stored as an integer, or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only keeps the database. No statement is prepared here; each method prepares its own
     * statement when called and closes it before returning.
     */
    public GiftDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    /**
     * Inserts or overwrites one gift. The arguments read-only false and in-transaction true give a
     * writable connection inside a transaction, and the call blocks until the block finishes or
     * throws.
     */
    @Override
    public void upsertGift(final GiftInfo giftInfo) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // insert prepares the adapter's query on this connection, binds giftInfo through bind
            // above and executes the statement.
            this.__insertAdapterOfGiftInfo.insert(connection, giftInfo);
            // The block's result type needs a value, and there is nothing to report, so null is
            // returned and discarded.
            return null;
        });
    }

    /**
     * Writes the whole list inside one transaction. If an exception escapes the block, the
     * transaction is not committed and the earlier rows in the list are not kept. Two list items
     * that share a key both go through INSERT OR REPLACE, so the later one wins.
     */
    @Override
    public void upsertGifts(final List<? extends GiftInfo> list) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // The adapter's list overload runs the same INSERT OR REPLACE query once for each
            // element, in list order.
            this.__insertAdapterOfGiftInfo.insert(connection, list);
            return null;
        });
    }

    /**
     * Returns every gift whose giftType equals the argument, each as a new GiftInfo. There is no
     * ORDER BY, so the list follows the order SQLite produces. A type with no rows gives an empty
     * list, never null.
     */
    @Override
    public List<GiftInfo> getGiftsByType(final int i) {
        // read-only true and in-transaction false: the query runs on a read-only connection
        // without an explicit transaction, and a single SELECT is still atomic in SQLite.
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            SQLiteStatement prepare = connection.prepare("SELECT * FROM gift_info WHERE giftType = ?");
            try {
                // The single placeholder sits at index 1, and the int argument widens to long.
                prepare.bindLong(1, (long) i);
                // Columns are found by name, not position, so SELECT * may return them in any
                // order. A missing column throws here before any row is read, which exposes a
                // schema mismatch at once.
                int indexOfBlindBoxLevel = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "blindBoxLevel");
                int indexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftId");
                int indexOfGiftType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftType");
                int indexOfNobleId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nobleId");
                int indexOfGiftName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftName");
                int indexOfGoldPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "goldPrice");
                int indexOfGiftUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftUrl");
                int indexOfGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifUrl");
                int indexOfGifFile = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifFile");
                int indexOfHasVggPic = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasVggPic");
                int indexOfVggUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "vggUrl");
                int indexOfHasLatest = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasLatest");
                int indexOfHasTimeLimit = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasTimeLimit");
                int indexOfHasEffect = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasEffect");
                int indexOfIsVoice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVoice");
                int indexOfUserGiftPurseNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userGiftPurseNum");
                int indexOfIsWeekStar = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isWeekStar");
                int indexOfGiftNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftNum");
                int indexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceUrl");
                int indexOfBannerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerUrl");
                int indexOfBannerSkip = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerSkip");
                int indexOfBannerTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerTitle");
                int indexOfIsAdvanced = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isAdvanced");
                int indexOfDisplayable = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "displayable");
                int indexOfMaxProportion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxProportion");
                int indexOfLuckyGiftTips = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "luckyGiftTips");
                int indexOfIsNobleGift = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isNobleGift");
                int indexOfGiftCustomName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftCustomName");
                int indexOfDiscountFlag = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "discountFlag");
                int indexOfActIcon = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actIcon");
                int indexOfActUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actUrl");
                int indexOfActTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actTitle");
                int indexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isSelected");
                int indexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "condition");
                int indexOfIsPea = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isPea");
                int indexOfPeaPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "peaPrice");
                int indexOfIsVideo = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVideo");
                int indexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoUrl");
                int indexOfCelebrityMine = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityMine");
                int indexOfCelebrityRank = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityRank");
                int indexOfRaffleRule = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "raffleRule");
                // Filled one row at a time. It stays empty when the first step() already returns
                // false.
                ArrayList<GiftInfo> arrayList = new ArrayList<>();
                // step() moves to the next row and returns false once the rows are used up, which
                // ends the loop.
                while (prepare.step()) {
                    GiftInfo giftInfo = new GiftInfo();
                    // Each integer column is read as a long and narrowed with an int cast, the
                    // reverse of the widening done in bind.
                    giftInfo.setBlindBoxLevel((int) prepare.getLong(indexOfBlindBoxLevel));
                    giftInfo.giftId = (int) prepare.getLong(indexOfGiftId);
                    // giftType comes back as stored, so every object in this list carries the type
                    // that was asked for.
                    giftInfo.giftType = (int) prepare.getLong(indexOfGiftType);
                    giftInfo.setNobleId((int) prepare.getLong(indexOfNobleId));
                    // Text columns test isNull first, so SQL NULL becomes Java null instead of
                    // being read through getText.
                    giftInfo.giftName = prepare.isNull(indexOfGiftName) ? null : prepare.getText(indexOfGiftName);
                    giftInfo.goldPrice = (int) prepare.getLong(indexOfGoldPrice);
                    giftInfo.giftUrl = prepare.isNull(indexOfGiftUrl) ? null : prepare.getText(indexOfGiftUrl);
                    giftInfo.gifUrl = prepare.isNull(indexOfGifUrl) ? null : prepare.getText(indexOfGifUrl);
                    giftInfo.gifFile = prepare.isNull(indexOfGifFile) ? null : prepare.getText(indexOfGifFile);
                    // Booleans compare the narrowed value with 0. A stored 1 gives true, 0 gives
                    // false, and a stored 2 would also give true.
                    giftInfo.hasVggPic = ((int) prepare.getLong(indexOfHasVggPic)) != 0;
                    giftInfo.vggUrl = prepare.isNull(indexOfVggUrl) ? null : prepare.getText(indexOfVggUrl);
                    giftInfo.hasLatest = ((int) prepare.getLong(indexOfHasLatest)) != 0;
                    giftInfo.hasTimeLimit = ((int) prepare.getLong(indexOfHasTimeLimit)) != 0;
                    giftInfo.hasEffect = ((int) prepare.getLong(indexOfHasEffect)) != 0;
                    giftInfo.isVoice = ((int) prepare.getLong(indexOfIsVoice)) != 0;
                    giftInfo.userGiftPurseNum = (int) prepare.getLong(indexOfUserGiftPurseNum);
                    giftInfo.isWeekStar = ((int) prepare.getLong(indexOfIsWeekStar)) != 0;
                    giftInfo.giftNum = (int) prepare.getLong(indexOfGiftNum);
                    giftInfo.voiceUrl = prepare.isNull(indexOfVoiceUrl) ? null : prepare.getText(indexOfVoiceUrl);
                    giftInfo.bannerUrl = prepare.isNull(indexOfBannerUrl) ? null : prepare.getText(indexOfBannerUrl);
                    giftInfo.bannerSkip = prepare.isNull(indexOfBannerSkip) ? null : prepare.getText(indexOfBannerSkip);
                    giftInfo.bannerTitle = prepare.isNull(indexOfBannerTitle) ? null : prepare.getText(indexOfBannerTitle);
                    giftInfo.setAdvanced(((int) prepare.getLong(indexOfIsAdvanced)) != 0);
                    giftInfo.displayable = ((int) prepare.getLong(indexOfDisplayable)) != 0;
                    giftInfo.maxProportion = (int) prepare.getLong(indexOfMaxProportion);
                    giftInfo.luckyGiftTips = prepare.isNull(indexOfLuckyGiftTips) ? null : prepare.getText(indexOfLuckyGiftTips);
                    giftInfo.isNobleGift = ((int) prepare.getLong(indexOfIsNobleGift)) != 0;
                    giftInfo.giftCustomName = prepare.isNull(indexOfGiftCustomName) ? null : prepare.getText(indexOfGiftCustomName);
                    giftInfo.discountFlag = (int) prepare.getLong(indexOfDiscountFlag);
                    giftInfo.actIcon = prepare.isNull(indexOfActIcon) ? null : prepare.getText(indexOfActIcon);
                    giftInfo.actUrl = prepare.isNull(indexOfActUrl) ? null : prepare.getText(indexOfActUrl);
                    giftInfo.actTitle = prepare.isNull(indexOfActTitle) ? null : prepare.getText(indexOfActTitle);
                    giftInfo.isSelected = ((int) prepare.getLong(indexOfIsSelected)) != 0;
                    // condition here, and peaPrice two lines below, go in as full longs with no
                    // cast, matching how bind stored them.
                    giftInfo.setCondition(prepare.getLong(indexOfCondition));
                    giftInfo.setPea(((int) prepare.getLong(indexOfIsPea)) != 0);
                    giftInfo.setPeaPrice(prepare.getLong(indexOfPeaPrice));
                    giftInfo.setVideo(((int) prepare.getLong(indexOfIsVideo)) != 0);
                    giftInfo.setVideoUrl(prepare.isNull(indexOfVideoUrl) ? null : prepare.getText(indexOfVideoUrl));
                    giftInfo.setCelebrityMine(((int) prepare.getLong(indexOfCelebrityMine)) != 0);
                    giftInfo.setCelebrityRank((int) prepare.getLong(indexOfCelebrityRank));
                    giftInfo.setRaffleRule((int) prepare.getLong(indexOfRaffleRule));
                    // Appending keeps the rows in the order SQLite returned them.
                    arrayList.add(giftInfo);
                }
                // performBlocking hands this list back to the caller unchanged.
                return arrayList;
            } finally {
                // Closing in finally releases the statement even when a column lookup or a row
                // mapping throws.
                prepare.close();
            }
        });
    }

    /**
     * Looks up one gift by giftId and returns it, or null when no row matches. LIMIT 1 caps the
     * result at one row, so if several rows shared an id, only the first one SQLite produced would
     * come back.
     */
    @Override
    public GiftInfo getGiftById(final int i) {
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            // Same read-only, non-transactional block as the list queries; only the WHERE clause
            // and the row limit differ.
            SQLiteStatement prepare = connection.prepare("SELECT * FROM gift_info WHERE giftId = ? LIMIT 1");
            try {
                prepare.bindLong(1, (long) i);
                // The column indexes are the same names as in getGiftsByType, since the query
                // selects every column of the same table.
                int indexOfBlindBoxLevel = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "blindBoxLevel");
                int indexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftId");
                int indexOfGiftType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftType");
                int indexOfNobleId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nobleId");
                int indexOfGiftName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftName");
                int indexOfGoldPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "goldPrice");
                int indexOfGiftUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftUrl");
                int indexOfGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifUrl");
                int indexOfGifFile = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifFile");
                int indexOfHasVggPic = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasVggPic");
                int indexOfVggUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "vggUrl");
                int indexOfHasLatest = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasLatest");
                int indexOfHasTimeLimit = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasTimeLimit");
                int indexOfHasEffect = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasEffect");
                int indexOfIsVoice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVoice");
                int indexOfUserGiftPurseNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userGiftPurseNum");
                int indexOfIsWeekStar = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isWeekStar");
                int indexOfGiftNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftNum");
                int indexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceUrl");
                int indexOfBannerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerUrl");
                int indexOfBannerSkip = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerSkip");
                int indexOfBannerTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerTitle");
                int indexOfIsAdvanced = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isAdvanced");
                int indexOfDisplayable = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "displayable");
                int indexOfMaxProportion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxProportion");
                int indexOfLuckyGiftTips = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "luckyGiftTips");
                int indexOfIsNobleGift = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isNobleGift");
                int indexOfGiftCustomName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftCustomName");
                int indexOfDiscountFlag = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "discountFlag");
                int indexOfActIcon = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actIcon");
                int indexOfActUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actUrl");
                int indexOfActTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actTitle");
                int indexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isSelected");
                int indexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "condition");
                int indexOfIsPea = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isPea");
                int indexOfPeaPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "peaPrice");
                int indexOfIsVideo = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVideo");
                int indexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoUrl");
                int indexOfCelebrityMine = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityMine");
                int indexOfCelebrityRank = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityRank");
                int indexOfRaffleRule = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "raffleRule");
                // Starts as null, so a missing id returns null rather than an empty GiftInfo.
                GiftInfo giftInfo = null;
                // An if rather than a while: at most one row is read, matching LIMIT 1.
                if (prepare.step()) {
                    giftInfo = new GiftInfo();
                    giftInfo.setBlindBoxLevel((int) prepare.getLong(indexOfBlindBoxLevel));
                    giftInfo.giftId = (int) prepare.getLong(indexOfGiftId);
                    giftInfo.giftType = (int) prepare.getLong(indexOfGiftType);
                    giftInfo.setNobleId((int) prepare.getLong(indexOfNobleId));
                    giftInfo.giftName = prepare.isNull(indexOfGiftName) ? null : prepare.getText(indexOfGiftName);
                    giftInfo.goldPrice = (int) prepare.getLong(indexOfGoldPrice);
                    giftInfo.giftUrl = prepare.isNull(indexOfGiftUrl) ? null : prepare.getText(indexOfGiftUrl);
                    giftInfo.gifUrl = prepare.isNull(indexOfGifUrl) ? null : prepare.getText(indexOfGifUrl);
                    giftInfo.gifFile = prepare.isNull(indexOfGifFile) ? null : prepare.getText(indexOfGifFile);
                    giftInfo.hasVggPic = ((int) prepare.getLong(indexOfHasVggPic)) != 0;
                    giftInfo.vggUrl = prepare.isNull(indexOfVggUrl) ? null : prepare.getText(indexOfVggUrl);
                    giftInfo.hasLatest = ((int) prepare.getLong(indexOfHasLatest)) != 0;
                    giftInfo.hasTimeLimit = ((int) prepare.getLong(indexOfHasTimeLimit)) != 0;
                    giftInfo.hasEffect = ((int) prepare.getLong(indexOfHasEffect)) != 0;
                    giftInfo.isVoice = ((int) prepare.getLong(indexOfIsVoice)) != 0;
                    giftInfo.userGiftPurseNum = (int) prepare.getLong(indexOfUserGiftPurseNum);
                    giftInfo.isWeekStar = ((int) prepare.getLong(indexOfIsWeekStar)) != 0;
                    giftInfo.giftNum = (int) prepare.getLong(indexOfGiftNum);
                    giftInfo.voiceUrl = prepare.isNull(indexOfVoiceUrl) ? null : prepare.getText(indexOfVoiceUrl);
                    giftInfo.bannerUrl = prepare.isNull(indexOfBannerUrl) ? null : prepare.getText(indexOfBannerUrl);
                    giftInfo.bannerSkip = prepare.isNull(indexOfBannerSkip) ? null : prepare.getText(indexOfBannerSkip);
                    giftInfo.bannerTitle = prepare.isNull(indexOfBannerTitle) ? null : prepare.getText(indexOfBannerTitle);
                    giftInfo.setAdvanced(((int) prepare.getLong(indexOfIsAdvanced)) != 0);
                    giftInfo.displayable = ((int) prepare.getLong(indexOfDisplayable)) != 0;
                    giftInfo.maxProportion = (int) prepare.getLong(indexOfMaxProportion);
                    giftInfo.luckyGiftTips = prepare.isNull(indexOfLuckyGiftTips) ? null : prepare.getText(indexOfLuckyGiftTips);
                    giftInfo.isNobleGift = ((int) prepare.getLong(indexOfIsNobleGift)) != 0;
                    giftInfo.giftCustomName = prepare.isNull(indexOfGiftCustomName) ? null : prepare.getText(indexOfGiftCustomName);
                    giftInfo.discountFlag = (int) prepare.getLong(indexOfDiscountFlag);
                    giftInfo.actIcon = prepare.isNull(indexOfActIcon) ? null : prepare.getText(indexOfActIcon);
                    giftInfo.actUrl = prepare.isNull(indexOfActUrl) ? null : prepare.getText(indexOfActUrl);
                    giftInfo.actTitle = prepare.isNull(indexOfActTitle) ? null : prepare.getText(indexOfActTitle);
                    giftInfo.isSelected = ((int) prepare.getLong(indexOfIsSelected)) != 0;
                    giftInfo.setCondition(prepare.getLong(indexOfCondition));
                    giftInfo.setPea(((int) prepare.getLong(indexOfIsPea)) != 0);
                    giftInfo.setPeaPrice(prepare.getLong(indexOfPeaPrice));
                    giftInfo.setVideo(((int) prepare.getLong(indexOfIsVideo)) != 0);
                    giftInfo.setVideoUrl(prepare.isNull(indexOfVideoUrl) ? null : prepare.getText(indexOfVideoUrl));
                    giftInfo.setCelebrityMine(((int) prepare.getLong(indexOfCelebrityMine)) != 0);
                    giftInfo.setCelebrityRank((int) prepare.getLong(indexOfCelebrityRank));
                    giftInfo.setRaffleRule((int) prepare.getLong(indexOfRaffleRule));
                }
                // Null here means no stored gift has this id.
                return giftInfo;
            } finally {
                // The statement is released on both paths, found and not found.
                prepare.close();
            }
        });
    }

    /**
     * Fetches every gift whose giftId appears in the list. The SQL text depends on the list's
     * size, so it is built before the database call with one placeholder per element. For example,
     * ids [3, 8, 11] give SELECT * FROM gift_info WHERE giftId IN (?,?,?) with 3, 8 and 11 bound
     * to positions 1 to 3.
     */
    @Override
    public List<GiftInfo> getGiftsByIds(final List<Integer> list) {
        // The query is built on the calling thread before any connection is taken. Because
        // list.size() runs here, a null list fails with NullPointerException before the database
        // is touched.
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("SELECT * FROM gift_info WHERE giftId IN (");
        // appendPlaceholders writes size question marks separated by commas. An empty list writes
        // none and gives IN (), which SQLite accepts and which matches no row, so the result is an
        // empty list.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        String sb = newStringBuilder.toString();
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            // Prepared from the text built above. A list longer than SQLite's limit on host
            // parameters would make this prepare fail, so very large id sets need to be split by
            // the caller.
            SQLiteStatement prepare = connection.prepare(sb);
            try {
                Iterator<Integer> it = list.iterator();
                // Parameter positions are 1-based, so binding starts at 1 and moves up once per
                // element. The list is walked in the same order whose size set the placeholder
                // count.
                int i = 1;
                while (it.hasNext()) {
                    Integer num = it.next();
                    // A null element is bound as SQL NULL. Since giftId IN (NULL) is never true,
                    // such an element adds no rows.
                    if (num == null) {
                        prepare.bindNull(i);
                    } else {
                        prepare.bindLong(i, (long) num.intValue());
                    }
                    i++;
                }
                // Column lookups come after binding. Binding does not change the result's columns,
                // so the order of these two steps does not matter.
                int indexOfBlindBoxLevel = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "blindBoxLevel");
                int indexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftId");
                int indexOfGiftType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftType");
                int indexOfNobleId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nobleId");
                int indexOfGiftName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftName");
                int indexOfGoldPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "goldPrice");
                int indexOfGiftUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftUrl");
                int indexOfGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifUrl");
                int indexOfGifFile = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifFile");
                int indexOfHasVggPic = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasVggPic");
                int indexOfVggUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "vggUrl");
                int indexOfHasLatest = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasLatest");
                int indexOfHasTimeLimit = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasTimeLimit");
                int indexOfHasEffect = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasEffect");
                int indexOfIsVoice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVoice");
                int indexOfUserGiftPurseNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userGiftPurseNum");
                int indexOfIsWeekStar = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isWeekStar");
                int indexOfGiftNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftNum");
                int indexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceUrl");
                int indexOfBannerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerUrl");
                int indexOfBannerSkip = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerSkip");
                int indexOfBannerTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerTitle");
                int indexOfIsAdvanced = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isAdvanced");
                int indexOfDisplayable = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "displayable");
                int indexOfMaxProportion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxProportion");
                int indexOfLuckyGiftTips = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "luckyGiftTips");
                int indexOfIsNobleGift = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isNobleGift");
                int indexOfGiftCustomName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftCustomName");
                int indexOfDiscountFlag = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "discountFlag");
                int indexOfActIcon = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actIcon");
                int indexOfActUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actUrl");
                int indexOfActTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actTitle");
                int indexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isSelected");
                int indexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "condition");
                int indexOfIsPea = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isPea");
                int indexOfPeaPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "peaPrice");
                int indexOfIsVideo = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVideo");
                int indexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoUrl");
                int indexOfCelebrityMine = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityMine");
                int indexOfCelebrityRank = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityRank");
                int indexOfRaffleRule = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "raffleRule");
                // Each matching row appears once even when an id repeats, because IN tests
                // membership: ids [5, 5] return the row for 5 a single time. Result order follows
                // SQLite, not the order of the input list.
                ArrayList<GiftInfo> arrayList = new ArrayList<>();
                while (prepare.step()) {
                    // Each row gets its own GiftInfo, so the returned objects share no state with
                    // each other.
                    GiftInfo giftInfo = new GiftInfo();
                    giftInfo.setBlindBoxLevel((int) prepare.getLong(indexOfBlindBoxLevel));
                    giftInfo.giftId = (int) prepare.getLong(indexOfGiftId);
                    giftInfo.giftType = (int) prepare.getLong(indexOfGiftType);
                    giftInfo.setNobleId((int) prepare.getLong(indexOfNobleId));
                    giftInfo.giftName = prepare.isNull(indexOfGiftName) ? null : prepare.getText(indexOfGiftName);
                    giftInfo.goldPrice = (int) prepare.getLong(indexOfGoldPrice);
                    giftInfo.giftUrl = prepare.isNull(indexOfGiftUrl) ? null : prepare.getText(indexOfGiftUrl);
                    giftInfo.gifUrl = prepare.isNull(indexOfGifUrl) ? null : prepare.getText(indexOfGifUrl);
                    giftInfo.gifFile = prepare.isNull(indexOfGifFile) ? null : prepare.getText(indexOfGifFile);
                    giftInfo.hasVggPic = ((int) prepare.getLong(indexOfHasVggPic)) != 0;
                    giftInfo.vggUrl = prepare.isNull(indexOfVggUrl) ? null : prepare.getText(indexOfVggUrl);
                    giftInfo.hasLatest = ((int) prepare.getLong(indexOfHasLatest)) != 0;
                    giftInfo.hasTimeLimit = ((int) prepare.getLong(indexOfHasTimeLimit)) != 0;
                    giftInfo.hasEffect = ((int) prepare.getLong(indexOfHasEffect)) != 0;
                    giftInfo.isVoice = ((int) prepare.getLong(indexOfIsVoice)) != 0;
                    giftInfo.userGiftPurseNum = (int) prepare.getLong(indexOfUserGiftPurseNum);
                    giftInfo.isWeekStar = ((int) prepare.getLong(indexOfIsWeekStar)) != 0;
                    giftInfo.giftNum = (int) prepare.getLong(indexOfGiftNum);
                    giftInfo.voiceUrl = prepare.isNull(indexOfVoiceUrl) ? null : prepare.getText(indexOfVoiceUrl);
                    giftInfo.bannerUrl = prepare.isNull(indexOfBannerUrl) ? null : prepare.getText(indexOfBannerUrl);
                    giftInfo.bannerSkip = prepare.isNull(indexOfBannerSkip) ? null : prepare.getText(indexOfBannerSkip);
                    giftInfo.bannerTitle = prepare.isNull(indexOfBannerTitle) ? null : prepare.getText(indexOfBannerTitle);
                    giftInfo.setAdvanced(((int) prepare.getLong(indexOfIsAdvanced)) != 0);
                    giftInfo.displayable = ((int) prepare.getLong(indexOfDisplayable)) != 0;
                    giftInfo.maxProportion = (int) prepare.getLong(indexOfMaxProportion);
                    giftInfo.luckyGiftTips = prepare.isNull(indexOfLuckyGiftTips) ? null : prepare.getText(indexOfLuckyGiftTips);
                    giftInfo.isNobleGift = ((int) prepare.getLong(indexOfIsNobleGift)) != 0;
                    giftInfo.giftCustomName = prepare.isNull(indexOfGiftCustomName) ? null : prepare.getText(indexOfGiftCustomName);
                    giftInfo.discountFlag = (int) prepare.getLong(indexOfDiscountFlag);
                    giftInfo.actIcon = prepare.isNull(indexOfActIcon) ? null : prepare.getText(indexOfActIcon);
                    giftInfo.actUrl = prepare.isNull(indexOfActUrl) ? null : prepare.getText(indexOfActUrl);
                    giftInfo.actTitle = prepare.isNull(indexOfActTitle) ? null : prepare.getText(indexOfActTitle);
                    giftInfo.isSelected = ((int) prepare.getLong(indexOfIsSelected)) != 0;
                    giftInfo.setCondition(prepare.getLong(indexOfCondition));
                    giftInfo.setPea(((int) prepare.getLong(indexOfIsPea)) != 0);
                    giftInfo.setPeaPrice(prepare.getLong(indexOfPeaPrice));
                    giftInfo.setVideo(((int) prepare.getLong(indexOfIsVideo)) != 0);
                    giftInfo.setVideoUrl(prepare.isNull(indexOfVideoUrl) ? null : prepare.getText(indexOfVideoUrl));
                    giftInfo.setCelebrityMine(((int) prepare.getLong(indexOfCelebrityMine)) != 0);
                    giftInfo.setCelebrityRank((int) prepare.getLong(indexOfCelebrityRank));
                    giftInfo.setRaffleRule((int) prepare.getLong(indexOfRaffleRule));
                    arrayList.add(giftInfo);
                }
                // An empty list is returned when no listed id is stored.
                return arrayList;
            } finally {
                prepare.close();
            }
        });
    }

    /**
     * Like getGiftsByIds, but a row must also have giftType equal to the first argument, so a
     * listed id whose gift has another type is left out. For example, type 4 with ids [10, 12]
     * gives WHERE giftType = ? AND giftId IN (?,?), bound as 4, 10 and 12.
     */
    @Override
    public List<GiftInfo> getGiftsByTypeAndIds(final int i, final List<Integer> list) {
        // As in getGiftsByIds, list.size() runs here on the calling thread, so a null list throws
        // before any connection is taken.
        StringBuilder newStringBuilder = new StringBuilder();
        // The type placeholder comes before the IN list, which keeps it at position 1 whatever the
        // list's size.
        newStringBuilder.append("SELECT * FROM gift_info WHERE giftType = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND giftId IN (");
        // An empty id list gives IN () and so an empty result, whatever the type.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        String sb = newStringBuilder.toString();
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            SQLiteStatement prepare = connection.prepare(sb);
            try {
                // The type goes into position 1, the placeholder written before the IN list.
                prepare.bindLong(1, (long) i);
                Iterator<Integer> it = list.iterator();
                // ids are bound after the gift type parameter
                int index = 2;
                // With two ids this loop binds positions 2 and 3 and leaves index at 4, one past
                // the last placeholder.
                while (it.hasNext()) {
                    Integer num = it.next();
                    if (num == null) {
                        prepare.bindNull(index);
                    } else {
                        prepare.bindLong(index, (long) num.intValue());
                    }
                    index++;
                }
                // Same name-based lookup as in the other gift readers; the extra type filter does
                // not change the result's columns.
                int indexOfBlindBoxLevel = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "blindBoxLevel");
                int indexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftId");
                int indexOfGiftType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftType");
                int indexOfNobleId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nobleId");
                int indexOfGiftName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftName");
                int indexOfGoldPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "goldPrice");
                int indexOfGiftUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftUrl");
                int indexOfGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifUrl");
                int indexOfGifFile = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifFile");
                int indexOfHasVggPic = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasVggPic");
                int indexOfVggUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "vggUrl");
                int indexOfHasLatest = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasLatest");
                int indexOfHasTimeLimit = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasTimeLimit");
                int indexOfHasEffect = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasEffect");
                int indexOfIsVoice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVoice");
                int indexOfUserGiftPurseNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userGiftPurseNum");
                int indexOfIsWeekStar = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isWeekStar");
                int indexOfGiftNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftNum");
                int indexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceUrl");
                int indexOfBannerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerUrl");
                int indexOfBannerSkip = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerSkip");
                int indexOfBannerTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerTitle");
                int indexOfIsAdvanced = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isAdvanced");
                int indexOfDisplayable = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "displayable");
                int indexOfMaxProportion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxProportion");
                int indexOfLuckyGiftTips = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "luckyGiftTips");
                int indexOfIsNobleGift = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isNobleGift");
                int indexOfGiftCustomName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftCustomName");
                int indexOfDiscountFlag = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "discountFlag");
                int indexOfActIcon = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actIcon");
                int indexOfActUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actUrl");
                int indexOfActTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actTitle");
                int indexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isSelected");
                int indexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "condition");
                int indexOfIsPea = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isPea");
                int indexOfPeaPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "peaPrice");
                int indexOfIsVideo = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVideo");
                int indexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoUrl");
                int indexOfCelebrityMine = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityMine");
                int indexOfCelebrityRank = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityRank");
                int indexOfRaffleRule = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "raffleRule");
                ArrayList<GiftInfo> arrayList = new ArrayList<>();
                // Every row returned already has the requested giftType, because the WHERE clause
                // enforces it.
                while (prepare.step()) {
                    GiftInfo giftInfo = new GiftInfo();
                    giftInfo.setBlindBoxLevel((int) prepare.getLong(indexOfBlindBoxLevel));
                    giftInfo.giftId = (int) prepare.getLong(indexOfGiftId);
                    giftInfo.giftType = (int) prepare.getLong(indexOfGiftType);
                    giftInfo.setNobleId((int) prepare.getLong(indexOfNobleId));
                    giftInfo.giftName = prepare.isNull(indexOfGiftName) ? null : prepare.getText(indexOfGiftName);
                    giftInfo.goldPrice = (int) prepare.getLong(indexOfGoldPrice);
                    giftInfo.giftUrl = prepare.isNull(indexOfGiftUrl) ? null : prepare.getText(indexOfGiftUrl);
                    giftInfo.gifUrl = prepare.isNull(indexOfGifUrl) ? null : prepare.getText(indexOfGifUrl);
                    giftInfo.gifFile = prepare.isNull(indexOfGifFile) ? null : prepare.getText(indexOfGifFile);
                    giftInfo.hasVggPic = ((int) prepare.getLong(indexOfHasVggPic)) != 0;
                    giftInfo.vggUrl = prepare.isNull(indexOfVggUrl) ? null : prepare.getText(indexOfVggUrl);
                    giftInfo.hasLatest = ((int) prepare.getLong(indexOfHasLatest)) != 0;
                    giftInfo.hasTimeLimit = ((int) prepare.getLong(indexOfHasTimeLimit)) != 0;
                    giftInfo.hasEffect = ((int) prepare.getLong(indexOfHasEffect)) != 0;
                    giftInfo.isVoice = ((int) prepare.getLong(indexOfIsVoice)) != 0;
                    giftInfo.userGiftPurseNum = (int) prepare.getLong(indexOfUserGiftPurseNum);
                    giftInfo.isWeekStar = ((int) prepare.getLong(indexOfIsWeekStar)) != 0;
                    giftInfo.giftNum = (int) prepare.getLong(indexOfGiftNum);
                    giftInfo.voiceUrl = prepare.isNull(indexOfVoiceUrl) ? null : prepare.getText(indexOfVoiceUrl);
                    giftInfo.bannerUrl = prepare.isNull(indexOfBannerUrl) ? null : prepare.getText(indexOfBannerUrl);
                    giftInfo.bannerSkip = prepare.isNull(indexOfBannerSkip) ? null : prepare.getText(indexOfBannerSkip);
                    giftInfo.bannerTitle = prepare.isNull(indexOfBannerTitle) ? null : prepare.getText(indexOfBannerTitle);
                    giftInfo.setAdvanced(((int) prepare.getLong(indexOfIsAdvanced)) != 0);
                    giftInfo.displayable = ((int) prepare.getLong(indexOfDisplayable)) != 0;
                    giftInfo.maxProportion = (int) prepare.getLong(indexOfMaxProportion);
                    giftInfo.luckyGiftTips = prepare.isNull(indexOfLuckyGiftTips) ? null : prepare.getText(indexOfLuckyGiftTips);
                    giftInfo.isNobleGift = ((int) prepare.getLong(indexOfIsNobleGift)) != 0;
                    giftInfo.giftCustomName = prepare.isNull(indexOfGiftCustomName) ? null : prepare.getText(indexOfGiftCustomName);
                    giftInfo.discountFlag = (int) prepare.getLong(indexOfDiscountFlag);
                    giftInfo.actIcon = prepare.isNull(indexOfActIcon) ? null : prepare.getText(indexOfActIcon);
                    giftInfo.actUrl = prepare.isNull(indexOfActUrl) ? null : prepare.getText(indexOfActUrl);
                    giftInfo.actTitle = prepare.isNull(indexOfActTitle) ? null : prepare.getText(indexOfActTitle);
                    giftInfo.isSelected = ((int) prepare.getLong(indexOfIsSelected)) != 0;
                    giftInfo.setCondition(prepare.getLong(indexOfCondition));
                    giftInfo.setPea(((int) prepare.getLong(indexOfIsPea)) != 0);
                    giftInfo.setPeaPrice(prepare.getLong(indexOfPeaPrice));
                    giftInfo.setVideo(((int) prepare.getLong(indexOfIsVideo)) != 0);
                    giftInfo.setVideoUrl(prepare.isNull(indexOfVideoUrl) ? null : prepare.getText(indexOfVideoUrl));
                    giftInfo.setCelebrityMine(((int) prepare.getLong(indexOfCelebrityMine)) != 0);
                    giftInfo.setCelebrityRank((int) prepare.getLong(indexOfCelebrityRank));
                    giftInfo.setRaffleRule((int) prepare.getLong(indexOfRaffleRule));
                    arrayList.add(giftInfo);
                }
                // Holds only the rows that passed both the type test and the id test.
                return arrayList;
            } finally {
                prepare.close();
            }
        });
    }

    /**
     * Counts the rows whose giftType differs from the argument. For example, stored types 1, 1 and
     * 3 with argument 3 give 2, and an empty table gives 0.
     */
    @Override
    public int countNonPackageGifts(final int i) {
        // performBlocking is generic, so the boxed Integer comes back typed as a Number and is
        // unboxed with intValue.
        return ((Number) DBUtil.performBlocking(this.__db, true, false, connection -> {
            SQLiteStatement prepare = connection.prepare("SELECT COUNT(*) FROM gift_info WHERE giftType != ?");
            try {
                prepare.bindLong(1, (long) i);
                // COUNT(*) always yields exactly one row, even on an empty table, so this branch
                // is the normal path. The count is read from column 0 and narrowed to int.
                if (prepare.step()) {
                    return Integer.valueOf((int) prepare.getLong(0));
                }
                // Reached only if the statement yields no row; the count then falls back to 0.
                return Integer.valueOf(0);
            } finally {
                prepare.close();
            }
        })).intValue();
    }

    /**
     * Removes every gift of the given type inside a write transaction. A type with no rows deletes
     * nothing and raises no error.
     */
    @Override
    public void deleteGiftsByType(final int i) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            SQLiteStatement prepare = connection.prepare("DELETE FROM gift_info WHERE giftType = ?");
            try {
                // The type is the only parameter, at position 1.
                prepare.bindLong(1, (long) i);
                // One step() runs the DELETE to completion. A DELETE returns no rows, so the
                // boolean result is ignored.
                prepare.step();
            } finally {
                prepare.close();
            }
            return null;
        });
    }

    /**
     * Removes the rows whose giftId matches. An unknown id changes nothing, and gift_list_info is
     * not touched.
     */
    @Override
    public void deleteGiftById(final int i) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            SQLiteStatement prepare = connection.prepare("DELETE FROM gift_info WHERE giftId = ?");
            try {
                prepare.bindLong(1, (long) i);
                // A single step executes the delete; no row data is read back.
                prepare.step();
            } finally {
                prepare.close();
            }
            return null;
        });
    }

    /**
     * Empties gift_info only. gift_list_info keeps its rows, so getLatestGiftListInfo can still
     * return a record after this runs.
     */
    @Override
    public void deleteAllGifts() {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            SQLiteStatement prepare = connection.prepare("DELETE FROM gift_info");
            try {
                // With no WHERE clause and no parameters, one step removes every row of the table.
                prepare.step();
            } finally {
                prepare.close();
            }
            return null;
        });
    }

    /**
     * Stores one gift-list record through the second adapter inside a write transaction. A record
     * that clashes on a key overwrites the stored one.
     */
    @Override
    public void upsertGiftListInfo(final GiftListInfo giftListInfo) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // The adapter prepares its two-column insert on this connection, binds the record and
            // executes it.
            this.__insertAdapterOfGiftListInfo.insert(connection, giftListInfo);
            return null;
        });
    }

    /**
     * Returns the gift_list_info row with the greatest giftVersion, or null when the table is
     * empty. SQLite sorts NULLs first in ascending order and so last under DESC, which means a row
     * with a null version is picked only when every stored version is null.
     */
    @Override
    public GiftListInfo getLatestGiftListInfo() {
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            SQLiteStatement prepare = connection.prepare("SELECT * FROM gift_list_info ORDER BY giftVersion DESC LIMIT 1");
            try {
                // Index lookups run before step(), because the result's column names are known as
                // soon as the statement is prepared.
                int indexOfGiftVersion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftVersion");
                int indexOfGiftPurseNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftPurseNum");
                GiftListInfo giftListInfo = null;
                // LIMIT 1 allows at most one row, so an if is enough.
                if (prepare.step()) {
                    giftListInfo = new GiftListInfo();
                    // A NULL version is read back as null, not as text.
                    giftListInfo.setGiftVersion(prepare.isNull(indexOfGiftVersion) ? null : prepare.getText(indexOfGiftVersion));
                    // giftPurseNum is narrowed from long to int, the reverse of its widening in
                    // the adapter.
                    giftListInfo.setGiftPurseNum((int) prepare.getLong(indexOfGiftPurseNum));
                }
                // Null means gift_list_info holds no rows.
                return giftListInfo;
            } finally {
                prepare.close();
            }
        });
    }

    /**
     * Returns the gifts of the given type whose userGiftPurseNum is above zero, so a count of 0 or
     * below is left out. For example, type-2 rows with counts 0, 1 and 5 return only the two with
     * 1 and 5.
     */
    @Override
    public List<GiftInfo> getPackageGiftsWithCount(final int i) {
        return DBUtil.performBlocking(this.__db, true, false, connection -> {
            // Both conditions must hold. A gift of another type is excluded even if its count is
            // positive.
            SQLiteStatement prepare = connection.prepare("SELECT * FROM gift_info WHERE giftType = ? AND userGiftPurseNum > 0");
            try {
                prepare.bindLong(1, (long) i);
                // The full set of columns is mapped, so the returned objects carry their counts
                // and every other field.
                int indexOfBlindBoxLevel = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "blindBoxLevel");
                int indexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftId");
                int indexOfGiftType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftType");
                int indexOfNobleId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nobleId");
                int indexOfGiftName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftName");
                int indexOfGoldPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "goldPrice");
                int indexOfGiftUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftUrl");
                int indexOfGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifUrl");
                int indexOfGifFile = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "gifFile");
                int indexOfHasVggPic = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasVggPic");
                int indexOfVggUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "vggUrl");
                int indexOfHasLatest = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasLatest");
                int indexOfHasTimeLimit = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasTimeLimit");
                int indexOfHasEffect = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasEffect");
                int indexOfIsVoice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVoice");
                int indexOfUserGiftPurseNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userGiftPurseNum");
                int indexOfIsWeekStar = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isWeekStar");
                int indexOfGiftNum = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftNum");
                int indexOfVoiceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "voiceUrl");
                int indexOfBannerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerUrl");
                int indexOfBannerSkip = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerSkip");
                int indexOfBannerTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "bannerTitle");
                int indexOfIsAdvanced = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isAdvanced");
                int indexOfDisplayable = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "displayable");
                int indexOfMaxProportion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxProportion");
                int indexOfLuckyGiftTips = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "luckyGiftTips");
                int indexOfIsNobleGift = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isNobleGift");
                int indexOfGiftCustomName = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "giftCustomName");
                int indexOfDiscountFlag = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "discountFlag");
                int indexOfActIcon = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actIcon");
                int indexOfActUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actUrl");
                int indexOfActTitle = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "actTitle");
                int indexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isSelected");
                int indexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "condition");
                int indexOfIsPea = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isPea");
                int indexOfPeaPrice = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "peaPrice");
                int indexOfIsVideo = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isVideo");
                int indexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoUrl");
                int indexOfCelebrityMine = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityMine");
                int indexOfCelebrityRank = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "celebrityRank");
                int indexOfRaffleRule = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "raffleRule");
                // Stays empty when no gift of this type has a positive count.
                ArrayList<GiftInfo> arrayList = new ArrayList<>();
                while (prepare.step()) {
                    GiftInfo giftInfo = new GiftInfo();
                    giftInfo.setBlindBoxLevel((int) prepare.getLong(indexOfBlindBoxLevel));
                    giftInfo.giftId = (int) prepare.getLong(indexOfGiftId);
                    giftInfo.giftType = (int) prepare.getLong(indexOfGiftType);
                    giftInfo.setNobleId((int) prepare.getLong(indexOfNobleId));
                    giftInfo.giftName = prepare.isNull(indexOfGiftName) ? null : prepare.getText(indexOfGiftName);
                    giftInfo.goldPrice = (int) prepare.getLong(indexOfGoldPrice);
                    giftInfo.giftUrl = prepare.isNull(indexOfGiftUrl) ? null : prepare.getText(indexOfGiftUrl);
                    giftInfo.gifUrl = prepare.isNull(indexOfGifUrl) ? null : prepare.getText(indexOfGifUrl);
                    giftInfo.gifFile = prepare.isNull(indexOfGifFile) ? null : prepare.getText(indexOfGifFile);
                    giftInfo.hasVggPic = ((int) prepare.getLong(indexOfHasVggPic)) != 0;
                    giftInfo.vggUrl = prepare.isNull(indexOfVggUrl) ? null : prepare.getText(indexOfVggUrl);
                    giftInfo.hasLatest = ((int) prepare.getLong(indexOfHasLatest)) != 0;
                    giftInfo.hasTimeLimit = ((int) prepare.getLong(indexOfHasTimeLimit)) != 0;
                    giftInfo.hasEffect = ((int) prepare.getLong(indexOfHasEffect)) != 0;
                    giftInfo.isVoice = ((int) prepare.getLong(indexOfIsVoice)) != 0;
                    // Every value read here is above zero, because the WHERE clause filtered the
                    // rest out.
                    giftInfo.userGiftPurseNum = (int) prepare.getLong(indexOfUserGiftPurseNum);
                    giftInfo.isWeekStar = ((int) prepare.getLong(indexOfIsWeekStar)) != 0;
                    giftInfo.giftNum = (int) prepare.getLong(indexOfGiftNum);
                    giftInfo.voiceUrl = prepare.isNull(indexOfVoiceUrl) ? null : prepare.getText(indexOfVoiceUrl);
                    giftInfo.bannerUrl = prepare.isNull(indexOfBannerUrl) ? null : prepare.getText(indexOfBannerUrl);
                    giftInfo.bannerSkip = prepare.isNull(indexOfBannerSkip) ? null : prepare.getText(indexOfBannerSkip);
                    giftInfo.bannerTitle = prepare.isNull(indexOfBannerTitle) ? null : prepare.getText(indexOfBannerTitle);
                    giftInfo.setAdvanced(((int) prepare.getLong(indexOfIsAdvanced)) != 0);
                    giftInfo.displayable = ((int) prepare.getLong(indexOfDisplayable)) != 0;
                    giftInfo.maxProportion = (int) prepare.getLong(indexOfMaxProportion);
                    giftInfo.luckyGiftTips = prepare.isNull(indexOfLuckyGiftTips) ? null : prepare.getText(indexOfLuckyGiftTips);
                    giftInfo.isNobleGift = ((int) prepare.getLong(indexOfIsNobleGift)) != 0;
                    giftInfo.giftCustomName = prepare.isNull(indexOfGiftCustomName) ? null : prepare.getText(indexOfGiftCustomName);
                    giftInfo.discountFlag = (int) prepare.getLong(indexOfDiscountFlag);
                    giftInfo.actIcon = prepare.isNull(indexOfActIcon) ? null : prepare.getText(indexOfActIcon);
                    giftInfo.actUrl = prepare.isNull(indexOfActUrl) ? null : prepare.getText(indexOfActUrl);
                    giftInfo.actTitle = prepare.isNull(indexOfActTitle) ? null : prepare.getText(indexOfActTitle);
                    giftInfo.isSelected = ((int) prepare.getLong(indexOfIsSelected)) != 0;
                    giftInfo.setCondition(prepare.getLong(indexOfCondition));
                    giftInfo.setPea(((int) prepare.getLong(indexOfIsPea)) != 0);
                    giftInfo.setPeaPrice(prepare.getLong(indexOfPeaPrice));
                    giftInfo.setVideo(((int) prepare.getLong(indexOfIsVideo)) != 0);
                    giftInfo.setVideoUrl(prepare.isNull(indexOfVideoUrl) ? null : prepare.getText(indexOfVideoUrl));
                    giftInfo.setCelebrityMine(((int) prepare.getLong(indexOfCelebrityMine)) != 0);
                    giftInfo.setCelebrityRank((int) prepare.getLong(indexOfCelebrityRank));
                    giftInfo.setRaffleRule((int) prepare.getLong(indexOfRaffleRule));
                    arrayList.add(giftInfo);
                }
                // The order is SQLite's, as no ORDER BY is given.
                return arrayList;
            } finally {
                prepare.close();
            }
        });
    }

    // Runs the interface's default implementation inside a write transaction.
    @Override
    public void replaceAllGifts(GiftListInfo giftListInfo, List<? extends GiftInfo> list) {
        // read-only false and in-transaction true open the write transaction before the default
        // body starts. Any calls that body makes back into this DAO therefore run while this one
        // transaction is open, and an exception from any of them leaves this block before it can
        // commit.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // GiftDao_Impl.this is passed as the receiver, so the default body's calls go to the
            // methods of this class. Each of those calls opens its own performBlocking block
            // inside this outer one.
            GiftDao.DefaultImpls.replaceAllGifts(GiftDao_Impl.this, giftListInfo, list);
            // Unit.INSTANCE is the value for a block that has nothing to return, and
            // performBlocking's result is discarded here.
            return Unit.INSTANCE;
        });
    }

    // Runs the interface's default implementation inside a write transaction.
    @Override
    public void replacePackageGifts(List<? extends GiftInfo> list) {
        // Same pattern as replaceAllGifts, but with the list alone. The outer write transaction is
        // open before the default body runs.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // The default body gets this DAO and the caller's list unchanged, so its calls go back
            // to the methods above.
            GiftDao.DefaultImpls.replacePackageGifts(GiftDao_Impl.this, list);
            // Returning Unit.INSTANCE ends the block, and nothing is handed back to the caller.
            return Unit.INSTANCE;
        });
    }
}
