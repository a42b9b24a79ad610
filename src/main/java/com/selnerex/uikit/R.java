package com.selnerex.uikit;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int anim_combo_gift_in = 2130771984;
        public static final int anim_combo_gift_in_ar = 2130771985;
    }

    public static final class attr {
        private attr() {}

        public static final int civ_border_color = 2130968913;
        public static final int civ_border_overlay = 2130968914;
        public static final int civ_border_width = 2130968915;
        public static final int civ_fill_color = 2130968917;
        public static final int drawableBottomHeight = 2130969167;
        public static final int drawableBottomWidth = 2130969168;
        public static final int drawableEndHeight = 2130969170;
        public static final int drawableEndWidth = 2130969171;
        public static final int drawableRadius = 2130969176;
        public static final int drawableStartHeight = 2130969182;
        public static final int drawableStartWidth = 2130969183;
        public static final int drawableTopHeight = 2130969189;
        public static final int drawableTopWidth = 2130969190;
        public static final int enableCenterDrawables = 2130969214;
        public static final int enableTextInCenter = 2130969220;
        public static final int end_icon = 2130969231;
        public static final int foreground = 2130969377;
        public static final int hide_line = 2130969413;
        public static final int innerShadowColor = 2130969480;
        public static final int innerShadowDx = 2130969481;
        public static final int innerShadowDy = 2130969482;
        public static final int innerShadowRadius = 2130969483;
        public static final int item_text = 2130969537;
        public static final int item_text_color = 2130969538;
        public static final int item_text_size = 2130969539;
        public static final int item_text_style = 2130969540;
        public static final int left_icon = 2130969661;
        public static final int margin_end = 2130969727;
        public static final int margin_start = 2130969728;
        public static final int mstrokeColor = 2130969890;
        public static final int mstrokeMiter = 2130969891;
        public static final int mstrokeWidth = 2130969892;
        public static final int outerShadowColor = 2130969935;
        public static final int outerShadowDx = 2130969936;
        public static final int outerShadowDy = 2130969937;
        public static final int outerShadowRadius = 2130969938;
        public static final int strokeJoinStyle = 2130970346;
        public static final int text_margin_start = 2130970526;
        public static final int typeface = 2130970680;
        public static final int under_line_height = 2130970705;
    }

    public static final class color {
        private color() {}

        public static final int colorPrimaryDivider = 2131099757;
        public static final int colorPrimaryText = 2131099759;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bill_item_view_text_size = 2131165358;
        public static final int bill_item_view_under_line_height = 2131165359;
        public static final int default_gradient_button_height = 2131165406;
        public static final int dialog_share_height = 2131165470;
        public static final int marginPaddingPagInHotRoomItem = 2131166198;
        public static final int margin_large = 2131166199;
        public static final int margin_medium = 2131166200;
        public static final int margin_small = 2131166201;
        public static final int margin_xlarge = 2131166202;
        public static final int margin_xsmall = 2131166203;
        public static final int margin_xxlarge = 2131166204;
        public static final int margin_xxxlarge = 2131166205;
        public static final int progress_bar_indeterminate_small = 2131166471;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_gift_combo_banner_default = 2131230984;
        public static final int bg_lucky_gift_proportion_reward_tip_view_wrapper = 2131231037;
        public static final int bg_lucky_gift_proportion_reward_tip_view_wrapper2 = 2131231038;
        public static final int ic_baseline_arrow_forward_ios_24 = 2131231505;
        public static final int ic_baseline_image_24 = 2131231511;
        public static final int ic_circle_empty = 2131231555;
        public static final int ic_get_lucky_gift_proportion_reward = 2131231637;
        public static final int ic_no_avatar = 2131231793;
        public static final int ic_round_account_circle_24 = 2131231939;
    }

    public static final class ViewIds {
        private ViewIds() {}

        public static final int background_image_view = 2131296508;
        public static final int banner_suffix_image_view = 2131296538;
        public static final int bevel = 2131296558;
        public static final int divide_line_view = 2131296986;
        public static final int gift_combo_count_magic_text_view = 2131297280;
        public static final int gift_icon_image_view = 2131297291;
        public static final int ll_user_name = 2131298010;
        public static final int miter = 2131298230;
        public static final int nick_text_view = 2131298380;
        public static final int oss_transformer_id = 2131298458;
        public static final int rl_user = 2131298778;
        public static final int round = 2131298891;
        public static final int sender_avatar_circle_image_view = 2131298989;
        public static final int subtitle_text_view = 2131299145;
        public static final int title_text_view = 2131299329;
    }

    public static final class layout {
        private layout() {}

        public static final int item_gift_combo_banner = 2131493287;
        public static final int layout_lucky_gift_proportion_reward_tip_view_wrapper = 2131493421;
        public static final int view_reusable_menu_item = 2131493786;
    }

    public static final class string {
        private string() {}

        public static final int default_empty = 2131952088;
        public static final int s_1740_13_seats = 2131953996;
        public static final int s_1740_6_seats = 2131953997;
        public static final int s_1740_7_seats = 2131953998;
        public static final int s_1740_9_seats = 2131953999;
        public static final int s_1740_set_mic = 2131954003;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CircleImageView = {2130968855, 2130968856, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917};
        public static final int CircleImageView_cborder_color = 0;
        public static final int CircleImageView_cborder_width = 1;
        public static final int CircleImageView_civ_border_color = 2;
        public static final int CircleImageView_civ_border_overlay = 3;
        public static final int CircleImageView_civ_border_width = 4;
        public static final int CircleImageView_civ_circle_background_color = 5;
        public static final int CircleImageView_civ_fill_color = 6;
        public static final int[] DrawableSizeMutableTextView = {2130969167, 2130969168, 2130969170, 2130969171, 2130969176, 2130969182, 2130969183, 2130969189, 2130969190, 2130969214, 2130969220};
        public static final int DrawableSizeMutableTextView_drawableBottomHeight = 0;
        public static final int DrawableSizeMutableTextView_drawableBottomWidth = 1;
        public static final int DrawableSizeMutableTextView_drawableEndHeight = 2;
        public static final int DrawableSizeMutableTextView_drawableEndWidth = 3;
        public static final int DrawableSizeMutableTextView_drawableRadius = 4;
        public static final int DrawableSizeMutableTextView_drawableStartHeight = 5;
        public static final int DrawableSizeMutableTextView_drawableStartWidth = 6;
        public static final int DrawableSizeMutableTextView_drawableTopHeight = 7;
        public static final int DrawableSizeMutableTextView_drawableTopWidth = 8;
        public static final int DrawableSizeMutableTextView_enableCenterDrawables = 9;
        public static final int DrawableSizeMutableTextView_enableTextInCenter = 10;
        public static final int[] MagicTextView = {2130969377, 2130969480, 2130969481, 2130969482, 2130969483, 2130969890, 2130969891, 2130969892, 2130969935, 2130969936, 2130969937, 2130969938, 2130970346, 2130970680};
        public static final int MagicTextView_foreground = 0;
        public static final int MagicTextView_innerShadowColor = 1;
        public static final int MagicTextView_innerShadowDx = 2;
        public static final int MagicTextView_innerShadowDy = 3;
        public static final int MagicTextView_innerShadowRadius = 4;
        public static final int MagicTextView_mstrokeColor = 5;
        public static final int MagicTextView_mstrokeMiter = 6;
        public static final int MagicTextView_mstrokeWidth = 7;
        public static final int MagicTextView_outerShadowColor = 8;
        public static final int MagicTextView_outerShadowDx = 9;
        public static final int MagicTextView_outerShadowDy = 10;
        public static final int MagicTextView_outerShadowRadius = 11;
        public static final int MagicTextView_strokeJoinStyle = 12;
        public static final int MagicTextView_typeface = 13;
        public static final int[] ReusableMenuItemView = {2130969231, 2130969413, 2130969537, 2130969538, 2130969539, 2130969540, 2130969661, 2130969727, 2130969728, 2130970526, 2130970705};
        public static final int ReusableMenuItemView_end_icon = 0;
        public static final int ReusableMenuItemView_hide_line = 1;
        public static final int ReusableMenuItemView_item_text = 2;
        public static final int ReusableMenuItemView_item_text_color = 3;
        public static final int ReusableMenuItemView_item_text_size = 4;
        public static final int ReusableMenuItemView_item_text_style = 5;
        public static final int ReusableMenuItemView_left_icon = 6;
        public static final int ReusableMenuItemView_margin_end = 7;
        public static final int ReusableMenuItemView_margin_start = 8;
        public static final int ReusableMenuItemView_text_margin_start = 9;
        public static final int ReusableMenuItemView_under_line_height = 10;
    }
}
