package com.online.mygirlsz;

public final class R {
    private R() {}

    public static final class color {
        public static final int order_price = 0x7f010000;
        public static final int skl_gray = 0x7f010001;

        private color() {}
    }

    public static final class drawable {
        public static final int alipay_item_info_panel = 0x7f020000;
        public static final int alipay_panel_bg = 0x7f020001;
        public static final int app_banner = 0x7f020002;
        public static final int btn_back_login_normal = 0x7f020003;
        public static final int btn_back_login_pressed = 0x7f020004;
        public static final int btn_detail_register_normal = 0x7f020005;
        public static final int btn_detail_register_pressed = 0x7f020006;
        public static final int btn_direct_register_normal = 0x7f020007;
        public static final int btn_direct_register_pressed = 0x7f020008;
        public static final int btn_register_normal = 0x7f020009;
        public static final int btn_register_pressed = 0x7f02000a;
        public static final int btn_start_game = 0x7f02000b;
        public static final int btn_start_game_clicked = 0x7f02000c;
        public static final int button_back_game = 0x7f02000d;
        public static final int button_back_login_selector = 0x7f02000e;
        public static final int button_login_selector = 0x7f02000f;
        public static final int button_register_detail_selector = 0x7f020010;
        public static final int button_register_direct_selector = 0x7f020011;
        public static final int button_register_selector = 0x7f020012;
        public static final int delete = 0x7f020013;
        public static final int edit_text_bg = 0x7f020014;
        public static final int icon_arrow = 0x7f020015;
        public static final int logo_light = 0x7f020016;
        public static final int panel_bg = 0x7f020017;
        public static final int single_edit_text_bg = 0x7f020018;
        public static final int start_pay_button = 0x7f020019;
        public static final int unity_static_splash = 0x7f02001a;

        private drawable() {}
    }

    public static final class id {
        public static final int account = 0x7f030000;
        public static final int btn_back = 0x7f030001;
        public static final int btn_kefu = 0x7f030002;
        public static final int btn_ok = 0x7f030003;
        public static final int btn_pay = 0x7f030004;
        public static final int btn_register_detail = 0x7f030005;
        public static final int btn_register_direct = 0x7f030006;
        public static final int imageButton1 = 0x7f030007;
        public static final int label_good_name = 0x7f030008;
        public static final int label_order_id = 0x7f030009;
        public static final int label_order_price = 0x7f03000a;
        public static final int logo = 0x7f03000b;
        public static final int password = 0x7f03000c;
        public static final int radioAlipay = 0x7f03000d;
        public static final int radioGroupPay = 0x7f03000e;
        public static final int radioSandpay = 0x7f03000f;
        public static final int radioWeixinpay = 0x7f030010;
        public static final int textView1 = 0x7f030011;
        public static final int tv = 0x7f030012;
        public static final int unitySurfaceView = 0x7f030013;

        private id() {}
    }

    public static final class layout {
        public static final int login_panel = 0x7f040000;
        public static final int pay_panel = 0x7f040001;
        public static final int register_detail_panel = 0x7f040002;
        public static final int register_direct_panel = 0x7f040003;
        public static final int register_direct_panel2 = 0x7f040004;
        public static final int wxpay_activity = 0x7f040005;

        private layout() {}
    }

    public static final class mipmap {
        public static final int app_icon = 0x7f050000;
        public static final int app_icon_round = 0x7f050001;

        private mipmap() {}
    }

    public static final class string {
        public static final int alipay = 0x7f060000;
        public static final int app_name = 0x7f060001;
        public static final int game_view_content_description = 0x7f060002;
        public static final int input_accout_hint = 0x7f060003;
        public static final int input_accout_id_hint = 0x7f060004;
        public static final int input_password_hint = 0x7f060005;
        public static final int label_login = 0x7f060006;
        public static final int label_register = 0x7f060007;
        public static final int order_price = 0x7f060008;
        public static final int pay_title = 0x7f060009;
        public static final int start_pay = 0x7f06000a;
        public static final int text_account_name = 0x7f06000b;
        public static final int text_game_name = 0x7f06000c;
        public static final int text_good_name = 0x7f06000d;
        public static final int text_manage = 0x7f06000e;
        public static final int text_order_id = 0x7f06000f;
        public static final int text_other_ways = 0x7f060010;
        public static final int weixinpay = 0x7f060011;
        public static final int xc_protocol_hint = 0x7f060012;
        public static final int xc_protocol_hint2 = 0x7f060013;

        private string() {}
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7f070000;
        public static final int UnityThemeSelector = 0x7f070001;
        public static final int UnityThemeSelector_Translucent = 0x7f070002;
        public static final int start_pay_button = 0x7f070003;
        public static final int xc_login_style_fullscreen = 0x7f070004;

        private style() {}
    }
}
