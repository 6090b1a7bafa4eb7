package com.dranetra.global.englishurdudictionary;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int index_array = 2130903040;
        public static final int tabTitles = 2130903041;
        public static final int urdu_index_array = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int brown = 2131099689;
        public static final int colorAccent = 2131099700;
        public static final int colorDrawerBg = 2131099701;
        public static final int colorGolden = 2131099702;
        public static final int colorGoldenDark = 2131099703;
        public static final int colorPrimary = 2131099704;
        public static final int colorPrimaryDark = 2131099705;
        public static final int dark_grey = 2131099718;
        public static final int dark_grey_2 = 2131099719;
        public static final int dark_grey_3 = 2131099720;
        public static final int default_text_color = 2131099721;
        public static final int grey = 2131099768;
        public static final int ic_launcher_background = 2131099771;
        public static final int light_grey_1 = 2131099780;
        public static final int light_grey_2 = 2131099781;
        public static final int light_grey_3 = 2131099782;
        public static final int light_grey_4 = 2131099783;
        public static final int mean_color = 2131100215;
        public static final int pressed_text_color = 2131100274;
        public static final int purple_200 = 2131100283;
        public static final int purple_500 = 2131100284;
        public static final int purple_700 = 2131100285;
        public static final int tab_selector_urdu_color = 2131100298;
        public static final int teal_200 = 2131100299;
        public static final int teal_700 = 2131100300;
        public static final int white = 2131100303;
        public static final int word_color = 2131100305;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_et = 2131230838;
        public static final int bg_index_key = 2131230840;
        public static final int bg_search = 2131230841;
        public static final int btn_bg = 2131230842;
        public static final int btn_rate = 2131230851;
        public static final int ic_about = 2131230967;
        public static final int ic_about_img = 2131230968;
        public static final int ic_back = 2131230969;
        public static final int ic_book = 2131230972;
        public static final int ic_book_selected = 2131230973;
        public static final int ic_copy = 2131230975;
        public static final int ic_copyright = 2131230976;
        public static final int ic_cross = 2131230977;
        public static final int ic_favorite = 2131230979;
        public static final int ic_favorite_selected = 2131230980;
        public static final int ic_favrt_h = 2131230981;
        public static final int ic_favrt_r = 2131230982;
        public static final int ic_history = 2131230983;
        public static final int ic_history_selected = 2131230984;
        public static final int ic_launcher_background = 2131230987;
        public static final int ic_launcher_foreground = 2131230988;
        public static final int ic_rate_us = 2131230999;
        public static final int ic_search = 2131231000;
        public static final int ic_settings = 2131231001;
        public static final int ic_share = 2131231002;
        public static final int ic_speaker = 2131231004;
        public static final int ic_speaker_selected = 2131231005;
        public static final int ic_stat_onesignal_default = 2131231006;
        public static final int ic_tabbar_dictionary = 2131231007;
        public static final int ic_tabbar_favorite = 2131231008;
        public static final int ic_tabbar_history = 2131231009;
        public static final int ic_tabbar_thesaurus = 2131231010;
        public static final int ic_thesaurus = 2131231011;
        public static final int ic_thesaurus_selected = 2131231012;
        public static final int more_apps = 2131231038;
        public static final int rate_h = 2131231089;
        public static final int rate_r = 2131231090;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_about = 2131296308;
        public static final int action_fav = 2131296319;
        public static final int action_favorite = 2131296320;
        public static final int action_history = 2131296321;
        public static final int action_more_apps = 2131296328;
        public static final int action_rate_us = 2131296329;
        public static final int action_settings = 2131296330;
        public static final int action_share = 2131296331;
        public static final int adView = 2131296335;
        public static final int adView_setting = 2131296336;
        public static final int ad_advertiser = 2131296337;
        public static final int ad_app_icon = 2131296338;
        public static final int ad_body = 2131296339;
        public static final int ad_call_to_action = 2131296340;
        public static final int ad_headline = 2131296341;
        public static final int ad_media = 2131296342;
        public static final int ad_price = 2131296343;
        public static final int ad_stars = 2131296344;
        public static final int ad_store = 2131296345;
        public static final int ads_layout = 2131296349;
        public static final int ads_layout_detail = 2131296350;
        public static final int avi = 2131296367;
        public static final int avi_hindi = 2131296368;
        public static final int bottom_copy_imgbtn = 2131296376;
        public static final int bottom_speaker_imgbtn = 2131296377;
        public static final int btn_clear = 2131296387;
        public static final int btn_go_id = 2131296388;
        public static final int btn_later = 2131296389;
        public static final int btn_more = 2131296390;
        public static final int btn_no = 2131296391;
        public static final int btn_privacy = 2131296392;
        public static final int btn_rate = 2131296393;
        public static final int card_beginner = 2131296399;
        public static final int cv_btn_id = 2131296435;
        public static final int data_lo = 2131296437;
        public static final int divider_id = 2131296458;
        public static final int drawer_layout = 2131296467;
        public static final int et_eng_search = 2131296481;
        public static final int et_urdu_search = 2131296482;
        public static final int fl_ad_place_detail_id = 2131296497;
        public static final int fl_adplaceholder_back_press = 2131296498;
        public static final int fl_native_ad_holder_id = 2131296499;
        public static final int img_about = 2131296533;
        public static final int img_eng_cross = 2131296534;
        public static final int img_eng_search = 2131296535;
        public static final int img_urdu_cross = 2131296536;
        public static final int img_urdu_search = 2131296537;
        public static final int inapp_keyboard = 2131296539;
        public static final int layout_eng_search = 2131296598;
        public static final int layout_search = 2131296599;
        public static final int layout_urdu_search = 2131296600;
        public static final int lineartop = 2131296608;
        public static final int ll_top_web_view = 2131296611;
        public static final int loader_avi_eng = 2131296612;
        public static final int loader_avi_hindi = 2131296613;
        public static final int loading_data_id = 2131296614;
        public static final int lower_llo_id = 2131296615;
        public static final int lv_index_eng = 2131296616;
        public static final int lv_index_urdu = 2131296617;
        public static final int lv_records = 2131296618;
        public static final int lv_thesaurus = 2131296619;
        public static final int mainviewpager = 2131296620;
        public static final int native_ad_dialog_id = 2131296679;
        public static final int nav_view = 2131296680;
        public static final int rating_bar = 2131296728;
        public static final int splash_nativead_layout = 2131296778;
        public static final int switch_k_history = 2131296801;
        public static final int switch_lang = 2131296802;
        public static final int switch_w_day = 2131296803;
        public static final int tabs = 2131296805;
        public static final int toolbar = 2131296840;
        public static final int toolbar_title = 2131296841;
        public static final int top_copy_imgbtn = 2131296844;
        public static final int top_speaker_imgbtn = 2131296845;
        public static final int tv_app_name_label = 2131296855;
        public static final int tv_beginner = 2131296856;
        public static final int tv_eng = 2131296857;
        public static final int tv_eng_word = 2131296858;
        public static final int tv_no_favorite = 2131296859;
        public static final int tv_side_index = 2131296860;
        public static final int tv_urdu = 2131296861;
        public static final int tv_urdu_word = 2131296862;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main_tab = 2131492892;
        public static final int activity_settings = 2131492893;
        public static final int activity_splash = 2131492894;
        public static final int activity_word_detail = 2131492895;
        public static final int ad_unified = 2131492896;
        public static final int custom_backpress_dialog = 2131492900;
        public static final int custom_rateus_dialog = 2131492902;
        public static final int fragment_dictionary = 2131492919;
        public static final int fragment_fav_history = 2131492920;
        public static final int fragment_thesaurus = 2131492921;
        public static final int header = 2131492922;
        public static final int record_list_row = 2131492989;
        public static final int side_index_item = 2131492994;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_favorite = 2131623936;
        public static final int menu_main_tab = 2131623937;
        public static final int menu_settings = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about = 2131886117;
        public static final int about_us = 2131886119;
        public static final int about_us_soft = 2131886120;
        public static final int aboutus = 2131886121;
        public static final int action_about = 2131886122;
        public static final int action_favorite = 2131886123;
        public static final int action_more_apps = 2131886124;
        public static final int action_share = 2131886125;
        public static final int action_share_app = 2131886126;
        public static final int ad_attribution = 2131886127;
        public static final int admob_app_id = 2131886128;
        public static final int admob_appopen_ad_id = 2131886129;
        public static final int admob_banner_id = 2131886130;
        public static final int admob_interstitial_id = 2131886131;
        public static final int app_name = 2131886133;
        public static final int cancel = 2131886141;
        public static final int clear_history = 2131886145;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886147;
        public static final int company = 2131886167;
        public static final int copy_right = 2131886168;
        public static final int data_loaded = 2131886170;
        public static final int default_web_client_id = 2131886171;
        public static final int dictionary = 2131886172;
        public static final int done = 2131886173;
        public static final int english = 2131886175;
        public static final int exit = 2131886178;
        public static final int favorite = 2131886185;
        public static final int firebase_database_url = 2131886187;
        public static final int gcm_defaultSenderId = 2131886188;
        public static final int google_api_key = 2131886189;
        public static final int google_app_id = 2131886190;
        public static final int google_crash_reporting_api_key = 2131886191;
        public static final int google_storage_bucket = 2131886192;
        public static final int history = 2131886194;
        public static final int image = 2131886196;
        public static final int keep_history = 2131886200;
        public static final int language_not_supported = 2131886201;
        public static final int loading_eng = 2131886202;
        public static final int loading_urdu = 2131886203;
        public static final int more = 2131886239;
        public static final int native_advance_video_ad_id = 2131886296;
        public static final int navigation_drawer_close = 2131886300;
        public static final int navigation_drawer_open = 2131886301;
        public static final int no = 2131886302;
        public static final int no_favorite = 2131886303;
        public static final int no_history = 2131886304;
        public static final int ok = 2131886314;
        public static final int please_wait = 2131886323;
        public static final int privacy_policy = 2131886324;
        public static final int project_id = 2131886325;
        public static final int rate_us = 2131886327;
        public static final int save = 2131886335;
        public static final int settings = 2131886337;
        public static final int share = 2131886338;
        public static final int switchh = 2131886351;
        public static final int thank_you = 2131886352;
        public static final int thesaurus = 2131886353;
        public static final int tts_error = 2131886354;
        public static final int urdu = 2131886355;
        public static final int version = 2131886356;
        public static final int word_day = 2131886357;

        private string() {
        }
    }

    public static final class style {
        public static final int AdAttribution = 2131951619;
        public static final int AppTheme_AppBarOverlay = 2131951627;
        public static final int AppTheme_PopupOverlay = 2131951628;
        public static final int ProgressBarStyle = 2131951928;
        public static final int SwitchButtonStyle = 2131951992;
        public static final int SwitchTextAppearance = 2131951993;
        public static final int SwitchTextAppearanceChecked = 2131951994;
        public static final int TabTextAppearance = 2131951995;
        public static final int Theme_EnglishUrduDictionary = 2131952146;
        public static final int Toolbar_TitleText = 2131952326;
        public static final int Transparent = 2131952327;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
