/*
 * Builds a bottom-sheet grid menu of room actions and sends the user's choice to a listener.
 * onCreate fills one shared list of entries, each with a numeric id, a title and an icon, and
 * decides which entries to add from the app config, the current room's switches, the user's role
 * and mic state, and server config data. The adapter draws that list, and the click handler reads
 * the same list by position and branches on the entry id. Some game entries show a "new" badge
 * until their preference key is stored as 1 on click.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.selnerex.R;
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.room.bean.SwitchMap;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.VersionsCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import rankinglayout.AppConfig;
import com.pelridor.xchat_framework.util.util.SafeJson;
import com.pelridor.xchat_framework.util.util.MmkvPrefs;

import java.util.ArrayList;
import java.util.List;

public class MoreDialog extends BottomSheetDialog implements AdapterView.OnItemClickListener {
    private GridView gridView;
    /**
     * Filled only in onCreate and read by both the adapter and onItemClick, so a grid position is
     * always an index into this list.
     */
    private List<MoreItem> items = new ArrayList<>();
    private MoreItemAdapter adapter;
    /**
     * May stay null. In that case a click only dismisses the dialog, and no statistics or
     * preferences are written.
     */
    private MoreDialogListener listener;
    private Context context;
    /**
     * Used only to check whether the user is on the mic in this room.
     */
    private long roomId;
    private boolean hasLudo;

    public MoreDialog(Context context, long roomId, boolean hasLudo) {
        super(context, R.style.SelnerexBottomSheetDialog);
        this.context = context;
        this.roomId = roomId;
        this.hasLudo = hasLudo;
    }


    /**
     * True only when the public screen is open and the user either owns the room or the owner is
     * on the mic. For example, an admin in a room whose owner is off the mic gets false.
     */
    private boolean canSendDice() {
        return AvRoomDataManager.get().isOpenScreen() && (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isOwnerOnMic());
    }

    /**
     * Either the owner or an admin qualifies. The mic state is not considered.
     */
    private boolean canSendEffect() {
        return AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin();
    }

    /**
     * Missing config data or a missing key means no photo entry. The key's value then picks the
     * rule, and any value other than -1, 0 or 1 falls through to false.
     */
    private boolean canSendPhoto() {
        SafeJson configData = CoreManager.getCore(VersionsCore.class).getConfigData();
        if (null == configData)
            return false;

        if (!configData.has("publicScreenSendPic"))
            return false;

        int publicScreenSendPic = configData.getIntSafe("publicScreenSendPic");
        if (publicScreenSendPic == -1) { //-1不允许，0取决于用户经验等级，1取决于身份
            return false;

        } else if (publicScreenSendPic == 0) {
            // If no login user is cached, this branch returns nothing and the method ends at the
            // final false.
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (null != userInfo)
                return userInfo.getExperLevel() >= 5;

        } else if (publicScreenSendPic == 1) {
            // Same role test as canSendEffect.
            return AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more);
        setCanceledOnTouchOutside(true);
        gridView = findViewById(R.id.room_more_g);
        gridView.setNumColumns(4);
        // Stretches the dialog window to full width and height. The MATCH_PARENT constant here
        // comes through RecyclerView.LayoutParams but is the one inherited from
        // ViewGroup.LayoutParams.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = RecyclerView.LayoutParams.MATCH_PARENT;
        p.height = RecyclerView.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        // All game entries depend on this flag. The order in which they are added below is the
        // order they appear in the grid.
        if (!AppConfig.isGamesDisabled()) {
            MoreItem moreItemTurntable = new MoreItem(1, context.getString(R.string.tv_truntable),
                    R.drawable.more_btn_turntable);
            // An unset key reads as the default 0, so the badge shows until a click on this entry
            // stores 1.
            int val = (int) MmkvPrefs.get(getContext(), "tb_new", 0);
            if (val == 0) {
                moreItemTurntable.setNewFlag(true);
            }
            items.add(moreItemTurntable);

            // 是否开通飞行棋
            if (hasLudo) {
                MoreItem moreItemLudo = new MoreItem(14, context.getString(R.string.game_of_ludo_name),
                        R.drawable.icon_ludo);
                items.add(moreItemLudo);
            }
            // Ferris wheel and poker are offered only when the room info and its switch map both
            // exist and the matching switch is on.
            RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
            if (roomInfo != null && roomInfo.getSwitchMap() != null) {
                SwitchMap map = roomInfo.getSwitchMap();
                if (map.isFerrisWheelSwitch()) {
                    MoreItem moreItemGame = new MoreItem(6, context.getString(R.string.tv_ferris_wheel), R.drawable.more_btn_ferris_wheel);
                    int fwVal = (int) MmkvPrefs.get(getContext(), "fw_new", 0);
                    if (fwVal == 0) {
                        moreItemGame.setNewFlag(true);
                    }
                    items.add(moreItemGame);
                }
                if (map.isPokerSwitch()) {
                    MoreItem tpGame = new MoreItem(7, context.getString(R.string.tv_poker), R.drawable.more_btn_poker);
                    int tpVal = (int) MmkvPrefs.get(getContext(), "tp_new", 0);
                    if (tpVal == 0) {
                        tpGame.setNewFlag(true);
                    }
                    items.add(tpGame);
                }
            }
            // Fruit is added whenever games are enabled, with its own badge key handled the same
            // way as the turntable.
            MoreItem moreItemFruit = new MoreItem(12, context.getString(R.string.tv_fruit), R.drawable.ic_more_room_fruit_loops);
            int fruitVal = (int) MmkvPrefs.get(getContext(), "fruit_new", 0);
            if (fruitVal == 0) {
                moreItemFruit.setNewFlag(true);
            }
            items.add(moreItemFruit);

            // 砸蛋
            if (!AppConfig.isGamesDisabled()) {
                MoreItem moreSmashEggItem = new MoreItem(13, context.getString(R.string.room_smash_egg), R.drawable.more_btn_smash_egg);
                items.add(moreSmashEggItem);
            }

            MoreItem moreItemGame = new MoreItem(2, context.getString(R.string.hot_mora), R.drawable.more_btn_game);
            items.add(moreItemGame);
            MoreItem moreItemPk = new MoreItem(3, context.getString(R.string.txt_pk), R.drawable.more_btn_pk);
            items.add(moreItemPk);
        }
        // Lucky bags are controlled by a separate config flag, independent of the games check, so
        // this entry can appear even when games are disabled.
        if (AppConfig.luckyBagSwitch) {
            MoreItem moreItemLucky = new MoreItem(10, context.getString(R.string.lucky_bags), R.drawable.ic_more_room_lucky_bag);
            items.add(moreItemLucky);
        }
        // Music is shown only to users on the mic in this room.
        if (AvRoomDataManager.get().isOnMic(roomId)) {
            MoreItem MoreItemFirend = new MoreItem(4, context.getString(R.string.music), R.drawable.more_btn_music);
            items.add(MoreItemFirend);
        }
        // Broadcast is always added, so the grid never has zero entries.
        MoreItem MoreItemPK = new MoreItem(5, context.getString(R.string.tv_broadcast), R.drawable.more_btn_broadcast);
        items.add(MoreItemPK);
        if (canSendPhoto()) {
            MoreItem MoreItemSendPhoto = new MoreItem(8, context.getString(R.string.input_panel_photo), R.drawable.ic_room_send_image);
            items.add(MoreItemSendPhoto);
        }
        if (canSendEffect()) {
            MoreItem MoreItemSendEffect = new MoreItem(9, context.getString(R.string.input_panel_effect), R.drawable.ic_room_send_effect);
            items.add(MoreItemSendEffect);
        }
        if (canSendDice()) {
            MoreItem moreItemDice = new MoreItem(11, context.getString(R.string.input_panel_dice), R.drawable.ic_room_send_dice);
            items.add(moreItemDice);
        }
        // The adapter is attached after the list is complete. Nothing changes the list afterwards,
        // so no data-change notification is needed.
        adapter = new MoreItemAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter draws this same list, so the position maps straight to the tapped entry.
        MoreItem item = items.get(position);
        // Ids 1 to 14 each map to one listener method. Every matched case dismisses the dialog,
        // even when no listener is set.
        switch (item.getId()) {
            case 1:
                if (listener != null) {
                    // Storing 1 hides the badge the next time the dialog is built. The flag of the
                    // current item is not cleared because the dialog closes right away.
                    MmkvPrefs.put(getContext(), "tb_new", 1);
                    StatisticManager.get().onEvent("click_room_game_turntable");
                    listener.openTurntable();
                }
                dismiss();
                break;
            case 2:
                if (listener != null) {
                    StatisticManager.get().onEvent("click_room_game_mora");
                    listener.openMora();
                }
                dismiss();
                break;
            case 3:
                if (listener != null) {
                    StatisticManager.get().onEvent("click_room_game_pk");
                    listener.openPk();
                }
                dismiss();
                break;
            case 4:
                if (listener != null) {
                    listener.openMusic();
                }
                dismiss();
                break;
            case 5:
                if (listener != null) {
                    listener.openBroadcast();
                }
                dismiss();
                break;
            case 6:
                if (listener != null) {
                    // Same badge handling as the turntable, using the ferris wheel key.
                    MmkvPrefs.put(getContext(), "fw_new", 1);
                    StatisticManager.get().onEvent("click_room_game_wheel");
                    listener.openFerrisWheel();
                }
                dismiss();
                break;
            case 7:
                if (listener != null) {
                    // Same badge handling, using the poker key.
                    MmkvPrefs.put(getContext(), "tp_new", 1);
                    StatisticManager.get().onEvent("click_room_game_seat");
                    listener.openPokerSeat();
                }
                dismiss();
                break;
            case 8:
                if (listener != null) {
                    listener.openPhoto();
                }
                dismiss();
                break;
            case 9:
                if (listener != null) {
                    listener.openEffect();
                }
                dismiss();
                break;
            case 10:
                if (listener != null) {
                    listener.openLuckyBags();
                }
                dismiss();
                break;
            case 11:
                if (listener != null) {
                    listener.openDice();
                }
                dismiss();
                break;
            case 12:
                if (listener != null) {
                    // Same badge handling, using the fruit key.
                    MmkvPrefs.put(getContext(), "fruit_new", 1);
                    StatisticManager.get().onEvent("click_room_game_fruit");
                    listener.openFruit();
                }
                dismiss();
                break;
            case 13:
                if (listener != null) {
                    StatisticManager.get().onEvent("click_smash_egg");
                    listener.openSmashEgg();
                }
                dismiss();
                break;
            case 14:
                if (listener != null) {
                    StatisticManager.get().onEvent("click_ludo_game");
                    listener.openLudo();
                }
                dismiss();
                break;
            // No entry is created with any other id. An unknown id would leave the dialog open.
            default:
                break;
        }
    }

    /**
     * Should be called before the user taps. Until then, clicks only dismiss the dialog.
     */
    public void setListener(MoreDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the dialog's items list directly and inflates from the dialog's context field.
     */
    private class MoreItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MoreItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the row id. onItemClick ignores this id and reads the items
            // list instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MoreItem item = getItem(position);
            MoreViewHolder holder;
            // GridView recycles views. A new view gets its holder stored as a tag, and a reused
            // view gets its holder back from that tag, so lookups by id run only once per view.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_item_room_more, parent, false);
                holder = new MoreViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MoreViewHolder) convertView.getTag();
            }

            // Both branches set the badge visibility because a recycled view keeps the state left
            // by its previous item.
            if (item.newFlag) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.GONE);
            }
            holder.title.setText(item.getTitle());
            holder.icon.setImageResource(item.getIconRes());
            return convertView;
        }

    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the three view references. Here it is stored as
     * a view tag for the GridView, not used by a RecyclerView.
     */
    private static class MoreViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public ImageView newBadge;

        public MoreViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.more_icon_image);
            title = itemView.findViewById(R.id.tv_more_title);
            newBadge = itemView.findViewById(R.id.iv_more_new);
        }
    }

    /**
     * An immutable id, title and icon, plus a badge flag that is false unless onCreate sets it.
     */
    private static class MoreItem {
        private int id;
        private int iconRes;
        private String title;
        /**
         * Read directly by the adapter, which can access the private field because both classes
         * are nested in the dialog.
         */
        private boolean newFlag;

        public MoreItem(int id, String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }


        public int getIconRes() {
            return iconRes;
        }

        public void setNewFlag(boolean newFlag) {
            this.newFlag = newFlag;
        }
    }

    /**
     * One method per menu entry id. The dialog calls at most one of them per click and then
     * dismisses itself.
     */
    public interface MoreDialogListener {
        void openMusic();

        void openBroadcast();

        void openDice();

        void openEffect();

        void openPhoto();

        void openTurntable();

        void openMora();

        void openPk();

        void openFerrisWheel();

        void openPokerSeat();

        void openLuckyBags();

        void openFruit();

        void openSmashEgg();

        void openLudo();
    }
}
