package com.galradex.xmgame;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int dj_interpolator_slight_anticipate = 0x7f010000;
        public static final int dj_interpolator_slight_overshoot = 0x7f010001;
        public static final int dj_slide_in_from_bottom = 0x7f010002;
        public static final int dj_slide_in_from_top = 0x7f010003;
        public static final int dj_slide_out_to_bottom = 0x7f010004;
        public static final int dj_slide_out_to_top = 0x7f010005;
    }

    public static final class color { private color() {}
        public static final int black = 0x7f020000;
        public static final int lq_bg_color = 0x7f020001;
        public static final int lq_power_violet_color = 0x7f020002;
        public static final int orange = 0x7f020003;
        public static final int tm = 0x7f020004;
        public static final int white = 0x7f020005;
        public static final int xj_button_color = 0x7f020006;
    }

    public static final class dimen {
        private dimen() {}

        public static final int xj_button_h_default = 0x7f030000;
        public static final int xj_edittext_h_default = 0x7f030001;
        public static final int xj_line_size_large = 0x7f030002;
        public static final int xj_text_size_default = 0x7f030003;
        public static final int xj_text_size_large = 0x7f030004;
        public static final int xj_text_size_midden = 0x7f030005;
        public static final int xj_text_size_small = 0x7f030006;
        public static final int xj_text_size_xlarge = 0x7f030007;
        public static final int xj_text_size_xsmall = 0x7f030008;
        public static final int xj_text_size_xxlarge = 0x7f030009;
        public static final int xj_view_margin = 0x7f03000a;
        public static final int xj_view_margin_large = 0x7f03000b;
        public static final int xj_view_margin_small = 0x7f03000c;
        public static final int xj_view_margin_xlarge = 0x7f03000d;
        public static final int xj_view_margin_xsmall = 0x7f03000e;
        public static final int xj_view_margin_xxlarge = 0x7f03000f;
        public static final int xj_view_margin_xxxlarge = 0x7f030010;
    }

    public static final class drawable {
        private drawable() {}

        public static final int border_shape_bg_color = 0x7f040000;
        public static final int border_shape_power_agree_circular_in = 0x7f040001;
        public static final int border_shape_power_agree_circular_out = 0x7f040002;
        public static final int border_shape_power_agree_in = 0x7f040003;
        public static final int border_shape_txv_solid_pink = 0x7f040004;
        public static final int dj_btn_bg_blue = 0x7f040005;
        public static final int dj_btn_bg_shape_tran = 0x7f040006;
        public static final int dj_btn_bg_tran = 0x7f040007;
        public static final int dj_common_back_circle = 0x7f040008;
        public static final int dj_common_close_icon = 0x7f040009;
        public static final int dj_gamet_account_delect = 0x7f04000a;
        public static final int dj_gamet_account_login = 0x7f04000b;
        public static final int dj_gamet_account_more = 0x7f04000c;
        public static final int dj_gamet_activity_bg = 0x7f04000d;
        public static final int dj_gamet_edittext_bg = 0x7f04000e;
        public static final int dj_gamet_edittext_normal_bg = 0x7f04000f;
        public static final int dj_gamet_float_dark = 0x7f040010;
        public static final int dj_gamet_float_dark_left = 0x7f040011;
        public static final int dj_gamet_float_dark_right = 0x7f040012;
        public static final int dj_gamet_float_light = 0x7f040013;
        public static final int dj_gamet_float_no_transparent = 0x7f040014;
        public static final int dj_gamet_login_btn_bg = 0x7f040015;
        public static final int dj_login_layout_bg = 0x7f040016;
        public static final int dj_ui_loading_animated = 0x7f040017;
        public static final int dj_ui_loading_img = 0x7f040018;
        public static final int dj_ui_radian_layout_bg = 0x7f040019;
        public static final int icon_back = 0x7f04001a;
        public static final int lq_icon_logo = 0x7f04001b;
        public static final int power_device_information = 0x7f04001c;
        public static final int power_storage_space = 0x7f04001d;
        public static final int shape_dialog_msg = 0x7f04001e;
        public static final int shape_xj_fill_white_c12 = 0x7f04001f;
    }

    public static final class id {
        private id() {}

        public static final int btn_confirm = 0x7f050000;
        public static final int demo_delect_account = 0x7f050001;
        public static final int demo_dialog_title_layout = 0x7f050002;
        public static final int demo_edit_user = 0x7f050003;
        public static final int demo_line = 0x7f050004;
        public static final int demo_login_account_list = 0x7f050005;
        public static final int demo_login_account_more_btn = 0x7f050006;
        public static final int demo_login_btn = 0x7f050007;
        public static final int demo_logout_btn = 0x7f050008;
        public static final int demo_pay_cancel_btn = 0x7f050009;
        public static final int demo_pay_fail_btn = 0x7f05000a;
        public static final int demo_pay_success_btn = 0x7f05000b;
        public static final int demo_pay_title = 0x7f05000c;
        public static final int demo_role_info = 0x7f05000d;
        public static final int demo_switch_user_btn = 0x7f05000e;
        public static final int demo_title = 0x7f05000f;
        public static final int demo_user_info = 0x7f050010;
        public static final int dj_btn_action = 0x7f050011;
        public static final int dj_btn_action_with_icon = 0x7f050012;
        public static final int dj_dialog_tips_content_tv = 0x7f050013;
        public static final int dj_dialog_tips_negative_btn = 0x7f050014;
        public static final int dj_dialog_tips_positive_btn = 0x7f050015;
        public static final int dj_dialog_tips_title_tv = 0x7f050016;
        public static final int dj_iv_icon = 0x7f050017;
        public static final int dj_message_bar_layout = 0x7f050018;
        public static final int dj_privacy_policy_agree_btn = 0x7f050019;
        public static final int dj_privacy_policy_btn_rl = 0x7f05001a;
        public static final int dj_privacy_policy_cancel_btn = 0x7f05001b;
        public static final int dj_privacy_policy_rl = 0x7f05001c;
        public static final int dj_privacy_policy_web_back_img = 0x7f05001d;
        public static final int dj_privacy_policy_web_id = 0x7f05001e;
        public static final int dj_privacy_policy_web_title_tv = 0x7f05001f;
        public static final int dj_tv_message = 0x7f050020;
        public static final int dj_tv_title = 0x7f050021;
        public static final int dj_user_notice_back_btn = 0x7f050022;
        public static final int dj_user_notice_confirm_btn = 0x7f050023;
        public static final int dj_user_notice_content_rl = 0x7f050024;
        public static final int dj_user_notice_head_rl = 0x7f050025;
        public static final int first_agreement_no = 0x7f050026;
        public static final int first_agreement_yes = 0x7f050027;
        public static final int imageView6 = 0x7f050028;
        public static final int iv_back = 0x7f050029;
        public static final int layout_bottom = 0x7f05002a;
        public static final int layout_head = 0x7f05002b;
        public static final int ll_button = 0x7f05002c;
        public static final int login_container = 0x7f05002d;
        public static final int pay_name = 0x7f05002e;
        public static final int power_agree = 0x7f05002f;
        public static final int power_no = 0x7f050030;
        public static final int power_yes = 0x7f050031;
        public static final int title = 0x7f050032;
        public static final int tv_message = 0x7f050033;
        public static final int tv_sure = 0x7f050034;
        public static final int unitySurfaceView = 0x7f050035;
        public static final int version_title = 0x7f050036;
        public static final int webView = 0x7f050037;
    }

    public static final class layout {
        private layout() {}

        public static final int dialog_power = 0x7f060000;
        public static final int dialog_vpn_tips = 0x7f060001;
        public static final int dialog_xj_privacy = 0x7f060002;
        public static final int dj_dialog_tips_layout = 0x7f060003;
        public static final int dj_gamet_float_activity = 0x7f060004;
        public static final int dj_gamet_login_activity = 0x7f060005;
        public static final int dj_gamet_login_more_account_listview = 0x7f060006;
        public static final int dj_gamet_pay_activity = 0x7f060007;
        public static final int dj_login_notice_layout = 0x7f060008;
        public static final int dj_msg_bar_layout = 0x7f060009;
        public static final int dj_privacy_policy_layout = 0x7f06000a;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int app_icon = 0x7f070000;
        public static final int app_icon_round = 0x7f070001;
    }

    public static final class string {
        private string() {}

        public static final int FreeformWindowOrientation_landscape = 0x7f080000;
        public static final int FreeformWindowOrientation_portrait = 0x7f080001;
        public static final int FreeformWindowSize_maximize = 0x7f080002;
        public static final int FreeformWindowSize_phone = 0x7f080003;
        public static final int FreeformWindowSize_tablet = 0x7f080004;
        public static final int app_name = 0x7f080005;
        public static final int game_view_content_description = 0x7f080006;
        public static final int identifier_hiad_str_2 = 0x7f080007;
        public static final int identifier_hiad_str_3 = 0x7f080008;
    }

    public static final class style {
        private style() {}

        public static final int BaseUnityTheme = 0x7f090000;
        public static final int DJ_DemoLogin_Dialog = 0x7f090001;
        public static final int DJ_Dialog = 0x7f090002;
        public static final int DJ_Transparent = 0x7f090003;
        public static final int UnityThemeSelector = 0x7f090004;
        public static final int UnityThemeSelector_Translucent = 0x7f090005;
        public static final int dialog_panel_width_height = 0x7f090006;
        public static final int dj_style_dialog_loading_transparent = 0x7f090007;
        public static final int dj_style_theme_transparent = 0x7f090008;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f0a0000;
    }
}
