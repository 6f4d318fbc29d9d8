package com.norsarix.w40k_warhammer_guide;

public final class R {
    private R() {}

    public static final class color {
        public static int colorAccent=2131034159;
        public static int colorPrimary=2131034160;
        public static int colorPrimaryDark=2131034161;
        public static int native_asset_text_color=2131034922;
        public static int native_button_background=2131034923;
        public static int native_warning_background=2131034924;
        public static int quantum_black_secondary_text=2131034935;
        public static int quantum_black_text=2131034936;
        public static int quantum_white_secondary_text=2131034937;
        public static int quantum_white_text=2131034938;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin=2131099729;
        public static int activity_vertical_margin=2131099730;
        public static int native_asset_text_size_large=2131100638;
        public static int native_asset_text_size_medium=2131100639;
        public static int native_asset_text_size_small=2131100640;
        public static int native_call_to_action_asset_min_height=2131100641;
        public static int native_favicon_height=2131100642;
        public static int native_favicon_width=2131100643;
        public static int native_image_height=2131100644;
        public static int native_image_width=2131100645;
        public static int native_offset_large=2131100646;
        public static int native_offset_medium=2131100647;
        public static int native_offset_small=2131100648;
        public static int nav_header_height=2131100649;
        public static int nav_header_vertical_spacing=2131100650;

        private dimen() {}
    }

    public static final class drawable {
        public static int chaos_marine_icon=2131165314;
        public static int dawnofwar_logo=2131165334;
        public static int farseer_icon=2131165354;
        public static int guardsmen_squad_icon=2131165357;
        public static int hg_mandrake_icon=2131165358;
        public static int ic_baseline_more_vert_24=2131165360;
        public static int ic_home_white_24dp=2131165369;
        public static int ic_launcher=2131165371;
        public static int ic_share_white_24dp=2131165381;
        public static int ig_requisition1_icon=2131165382;
        public static int ig_requisition2_icon=2131165383;
        public static int necron_warrior_icon=2131165539;
        public static int sisters_battle_sister_icon=2131165554;
        public static int slugga_boyz_icon=2131165555;
        public static int splash=2131165556;
        public static int splash_background=2131165557;
        public static int tactical_marine=2131165559;
        public static int tau_fire_warrior_icon=2131165560;

        private drawable() {}
    }

    public static final class id {
        public static int action_home=2131296314;
        public static int age=2131296332;
        public static int banner_ad_view=2131296347;
        public static int barrier_body=2131296349;
        public static int barrier_domain=2131296350;
        public static int barrier_footer=2131296351;
        public static int barrier_icon=2131296352;
        public static int barrier_rating=2131296353;
        public static int barrier_top=2131296354;
        public static int body=2131296361;
        public static int call_to_action=2131296366;
        public static int components=2131296385;
        public static int domain=2131296436;
        public static int drawer_layout=2131296444;
        public static int favicon=2131296463;
        public static int feedback=2131296465;
        public static int icon=2131296495;
        public static int layout_ads=2131296536;
        public static int layout_rating=2131296537;
        public static int media=2131296575;
        public static int native_ad_container=2131296611;
        public static int native_banner_ad_view=2131296612;
        public static int nav_chaos=2131296613;
        public static int nav_de=2131296614;
        public static int nav_eldar=2131296615;
        public static int nav_guide=2131296616;
        public static int nav_ig=2131296617;
        public static int nav_index=2131296618;
        public static int nav_necrons=2131296619;
        public static int nav_orks=2131296620;
        public static int nav_share=2131296621;
        public static int nav_sisters=2131296622;
        public static int nav_spacemarine=2131296623;
        public static int nav_tau=2131296624;
        public static int nav_view=2131296625;
        public static int price=2131296676;
        public static int rating=2131296680;
        public static int review_count=2131296688;
        public static int sponsored=2131296735;
        public static int title=2131296791;
        public static int toolbar=2131296795;
        public static int warning=2131296834;
        public static int web_view=2131296835;

        private id() {}
    }

    public static final class layout {
        public static int activity_main=2131492893;
        public static int include_banner_ads=2131492921;
        public static int include_native_ads=2131492922;
        public static int include_native_custom_medium=2131492923;
        public static int include_native_yandex_large=2131492924;
        public static int include_native_yandex_medium=2131492925;
        public static int nav_header=2131492997;
        public static int toolbar=2131493008;

        private layout() {}
    }

    public static final class menu {
        public static int activity_settings_drawer=2131623936;
        public static int menu_main=2131623937;

        private menu() {}
    }

    public static final class string {
        public static int action_close=2131820571;
        public static int action_open=2131820572;
        public static int admob_app_id=2131820574;
        public static int admob_banner_id=2131820575;
        public static int admob_interstitial_id=2131820576;
        public static int admob_native_id=2131820577;
        public static int admob_rewarded_id=2131820578;
        public static int app_name=2131820584;
        public static int label_copied=2131820647;
        public static int message_exit=2131820688;
        public static int message_miss_you=2131820689;
        public static int message_no=2131820690;
        public static int message_rate_app=2131820691;
        public static int message_yes=2131820692;
        public static int navigation_drawer_close=2131820784;
        public static int navigation_drawer_open=2131820785;
        public static int share_body=2131820803;
        public static int share_subject=2131820804;
        public static int title_chaos=2131820810;
        public static int title_dark_eldar=2131820811;
        public static int title_eldar=2131820812;
        public static int title_empty=2131820813;
        public static int title_guide=2131820814;
        public static int title_home=2131820815;
        public static int title_imperial_guard=2131820816;
        public static int title_index=2131820817;
        public static int title_main_menu=2131820818;
        public static int title_music=2131820819;
        public static int title_necrons=2131820820;
        public static int title_orks=2131820821;
        public static int title_settings=2131820822;
        public static int title_share=2131820823;
        public static int title_sisters_of_battle=2131820824;
        public static int title_space_marines=2131820825;
        public static int title_tau=2131820826;
        public static int yandex_banner_id=2131820828;
        public static int yandex_interstitial_id=2131820829;
        public static int yandex_native_id=2131820833;
        public static int yandex_rewarded_id=2131820834;

        private string() {}
    }

    public static final class style {
        public static int AppTheme=2131886091;
        public static int AppTheme_AppBarOverlay=2131886092;
        public static int AppTheme_PopupOverlay=2131886093;
        public static int BaseTheme=2131886371;

        private style() {}
    }
}
