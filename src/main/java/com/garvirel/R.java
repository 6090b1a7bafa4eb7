package com.garvirel;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 2131886133;
        public static final int tts_error = 2131886354;

        public static final int speech_error = 2131886346;

        public static final int speech_not_supported = 2131886347;

        public static final int speech_not_supported_simple = 2131886348;

        public static final int speech_prompt = 2131886349;

        public static final int internet_required = 2131886198;
        public static final int language_not_supported = 2131886201;
        public static final int image_s = 2131886197;
        public static final int about_s = 2131886118;
        public static final int share_s = 2131886339;

    }

    public static final class drawable {
        private drawable() {}

        public static final int fl_gr = 2131230902;
        public static final int fl_au = 2131230880;
        public static final int ic_mic_gif = 2131230993;

        public static final int ic_mic = 2131230992;
        public static final int fl_af = 2131230877;
        public static final int fl_ad = 2131230876;
        public static final int fl_al = 2131230878;
        public static final int fl_am = 2131230879;
        public static final int fl_az = 2131230881;
        public static final int fl_ba = 2131230882;
        public static final int fl_bd = 2131230883;
        public static final int fl_bg = 2131230884;
        public static final int fl_by = 2131230885;
        public static final int fl_cn = 2131230886;
        public static final int fl_cz = 2131230887;
        public static final int fl_de = 2131230888;
        public static final int fl_dk = 2131230889;
        public static final int fl_ee = 2131230890;
        public static final int fl_es = 2131230891;

        public static final int fl_esperanto = 2131230892;

        public static final int fl_et = 2131230893;
        public static final int fl_fi = 2131230894;
        public static final int fl_fr = 2131230895;
        public static final int fl_frisian = 2131230896;
        public static final int fl_galician = 2131230897;
        public static final int fl_gb = 2131230898;

        public static final int fl_gb_sct = 2131230899;
        public static final int fl_gb_wls = 2131230900;
        public static final int fl_ge = 2131230901;
        public static final int fl_hawaiian = 2131230903;
        public static final int fl_hr = 2131230904;
        public static final int fl_ht = 2131230905;
        public static final int fl_hu = 2131230906;
        public static final int fl_id = 2131230907;
        public static final int fl_ie = 2131230908;
        public static final int fl_il = 2131230909;
        public static final int fl_in = 2131230910;
        public static final int fl_ir = 2131230911;
        public static final int fl_is = 2131230912;
        public static final int fl_it = 2131230913;
        public static final int fl_jp = 2131230914;
        public static final int fl_kg = 2131230915;
        public static final int fl_kh = 2131230916;
        public static final int fl_kp = 2131230917;
        public static final int fl_kr = 2131230918;
        public static final int fl_kurdish = 2131230919;
        public static final int fl_kz = 2131230920;
        public static final int fl_la = 2131230921;
        public static final int fl_latin = 2131230922;
        public static final int fl_lk = 2131230923;
        public static final int fl_ls = 2131230924;
        public static final int fl_lt = 2131230925;
        public static final int fl_lu = 2131230926;
        public static final int fl_lv = 2131230927;
        public static final int fl_mg = 2131230928;
        public static final int fl_mk = 2131230929;
        public static final int fl_mm = 2131230930;
        public static final int fl_mn = 2131230931;
        public static final int fl_mt = 2131230932;
        public static final int fl_mw = 2131230933;
        public static final int fl_my = 2131230934;
        public static final int fl_ng = 2131230935;
        public static final int fl_nl = 2131230936;
        public static final int fl_no = 2131230937;
        public static final int fl_np = 2131230938;
        public static final int fl_nz = 2131230939;
        public static final int fl_ph = 2131230940;
        public static final int fl_pk = 2131230941;
        public static final int fl_pl = 2131230942;
        public static final int fl_pt = 2131230943;
        public static final int fl_ro = 2131230944;
        public static final int fl_rs = 2131230945;
        public static final int fl_ru = 2131230946;
        public static final int fl_sa = 2131230947;
        public static final int fl_se = 2131230948;
        public static final int fl_si = 2131230949;
        public static final int fl_sk = 2131230950;
        public static final int fl_so = 2131230951;
        public static final int fl_sundanese = 2131230952;
        public static final int fl_th = 2131230953;
        public static final int fl_tj = 2131230954;
        public static final int fl_tr = 2131230955;
        public static final int fl_tw = 2131230956;
        public static final int fl_tz = 2131230957;
        public static final int fl_ua = 2131230958;
        public static final int fl_us = 2131230959;
        public static final int fl_uz = 2131230960;
        public static final int fl_vn = 2131230961;
        public static final int fl_ws = 2131230962;
        public static final int fl_za = 2131230963;
        public static final int fl_zw = 2131230964;
        public static final int bg_flag = 2131230839;

    }

    public final static class color {
        private color() {
        }

        public static final int black_s = 2131099682;
        public static final int white_s = 2131100304;
        public static final int colorPrimary_s = 2131099706;
    }

}
