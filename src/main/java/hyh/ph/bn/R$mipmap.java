package hyh.ph.bn;

/**
 * Holds one int id per mipmap resource. The class is final and its only constructor is private, so
 * it can be neither instantiated nor subclassed, and the fields are read statically only. Every
 * field is a static final int set from a literal, which makes it a compile-time constant. Java
 * copies such constants into each class that reads them, so changing a number here has no effect
 * on those classes until they are recompiled too.
 */
public final class R$mipmap {
    /**
     * Ids follow the Android resource layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
     * entry index. This first value is 2131558400 = 0x7F0D0000, meaning package 0x7F, type 0x0D,
     * entry 0. Every id in this class shares the 0x7F0D prefix. Code that receives one of these
     * ids must treat it as an opaque handle for Resources lookups and must not take it apart to
     * pick an image.
     */
    public static final int a_anouncement = 2131558400;
    public static final int a_app_index = 2131558401;
    public static final int a_chart_indexset = 2131558402;
    public static final int a_chart_more = 2131558403;
    public static final int a_default_adpopup2 = 2131558404;
    public static final int a_default_adslip = 2131558405;
    public static final int a_feedback_add_l = 2131558406;
    public static final int a_feedback_add_p = 2131558407;
    public static final int a_feedback_add_plus = 2131558408;
    public static final int a_hot_lip = 2131558409;
    public static final int a_icon_calendar_date = 2131558410;
    public static final int a_icon_chart_day = 2131558411;
    public static final int a_icon_chart_menu = 2131558412;
    /**
     * A _night or _dark name is a separate resource with its own id, one above its day partner
     * here (2131558412 vs 2131558413). Resource configuration does not choose between the two. The
     * caller has to pass whichever id matches the current theme.
     */
    public static final int a_icon_chart_menu_night = 2131558413;
    public static final int a_icon_chart_noself = 2131558414;
    public static final int a_icon_chart_noself_night = 2131558415;
    public static final int a_icon_depo_add = 2131558416;
    public static final int a_icon_depo_empty = 2131558417;
    public static final int a_icon_depo_more = 2131558418;
    public static final int a_icon_depo_scan = 2131558419;
    public static final int a_icon_deposit_info = 2131558420;
    public static final int a_icon_kyc_tips = 2131558421;
    public static final int a_icon_kyc_tips2 = 2131558422;
    public static final int a_icon_left_menu1 = 2131558423;
    public static final int a_icon_login_eyes = 2131558424;
    public static final int a_icon_login_uneyes = 2131558425;
    public static final int a_icon_menu = 2131558426;
    public static final int a_icon_menu_level1 = 2131558427;
    public static final int a_icon_menu_level2 = 2131558428;
    public static final int a_icon_menu_share = 2131558429;
    public static final int a_icon_menu_white = 2131558430;
    public static final int a_icon_onekey_position = 2131558431;
    public static final int a_icon_onekey_win = 2131558432;
    public static final int a_icon_port = 2131558433;
    public static final int a_icon_positon_level1 = 2131558434;
    public static final int a_icon_positon_level2 = 2131558435;
    public static final int a_icon_pro_more = 2131558436;
    public static final int a_icon_question = 2131558437;
    public static final int a_icon_selected = 2131558438;
    public static final int a_icon_setting = 2131558439;
    public static final int a_icon_unselected = 2131558440;
    public static final int a_icon_user_logo1 = 2131558441;
    public static final int a_icon_waring = 2131558442;
    public static final int a_icon_waring1 = 2131558443;
    public static final int a_listview_arrow = 2131558444;
    public static final int a_nav_back = 2131558445;
    public static final int a_nav_back_white = 2131558446;
    public static final int a_nav_delete_two = 2131558447;
    public static final int a_news_nopic = 2131558448;
    public static final int a_nopic = 2131558449;
    public static final int a_pop_moveright = 2131558450;
    public static final int a_popup_down = 2131558451;
    public static final int a_popup_night_down = 2131558452;
    public static final int a_popup_night_up = 2131558453;
    public static final int a_popup_right = 2131558454;
    public static final int a_popup_up = 2131558455;
    public static final int a_profiles_small = 2131558456;
    public static final int a_quote_editsort = 2131558457;
    public static final int a_quote_edittopall = 2131558458;
    public static final int a_quote_float_close = 2131558459;
    public static final int a_quote_float_left = 2131558460;
    public static final int a_quote_float_open = 2131558461;
    public static final int a_quote_float_right = 2131558462;
    public static final int a_quote_listmore = 2131558463;
    public static final int a_quote_popadd = 2131558464;
    public static final int a_quote_popbuy = 2131558465;
    public static final int a_quote_popdel = 2131558466;
    public static final int a_quote_popproperty = 2131558467;
    public static final int a_quote_popsell = 2131558468;
    public static final int a_quote_sortstay_empty = 2131558469;
    public static final int a_quote_toastprompt = 2131558470;
    public static final int a_small_search = 2131558471;
    public static final int a_smalledit_cancel = 2131558472;
    public static final int a_smalledit_increase = 2131558473;
    public static final int a_smalledit_reduce = 2131558474;
    public static final int a_smalledit_txtcancel = 2131558475;
    public static final int a_toggle_off = 2131558476;
    public static final int a_toggle_off_new = 2131558477;
    public static final int a_toggle_on = 2131558478;
    public static final int a_toggle_on_new = 2131558479;
    public static final int activity_task_statu1 = 2131558480;
    public static final int activity_task_statu2 = 2131558481;
    public static final int activity_task_statu3 = 2131558482;
    public static final int ads2_coupon_bg = 2131558483;
    public static final int ads2_coupon_bg2 = 2131558484;
    public static final int ads2_coupon_btn = 2131558485;
    public static final int aou_smallinitial_add = 2131558486;
    public static final int app_icon_dowm = 2131558487;
    /**
     * The values are not contiguous. app_icon_dowm is 2131558487 and the next field is 2131558489.
     * Never derive one id from a neighbour by adding or subtracting, and never loop over a numeric
     * range expecting every value to be listed here.
     */
    public static final int bg_account_top = 2131558489;
    public static final int bg_coupon_details = 2131558490;
    public static final int bg_idcard_bg = 2131558491;
    /**
     * This is another jump: 2131558491 is followed by 2131558496. Any table keyed by these ids
     * must use the constants themselves, not positions counted from the first id.
     */
    public static final int common_dialog_home_deposit_btn = 2131558496;
    public static final int common_dialog_home_trade_btn = 2131558497;
    public static final int common_popup_dark_bg = 2131558498;
    public static final int coupon_used_item = 2131558499;
    public static final int dep_index_tips = 2131558500;
    public static final int dep_kyc_no = 2131558501;
    public static final int dep_kyc_yes = 2131558502;
    public static final int depo_draw_add = 2131558503;
    public static final int depo_draw_type3 = 2131558504;
    public static final int depo_shenhe_nocall = 2131558505;
    public static final int dk_editadd = 2131558506;
    public static final int edf_chart_up = 2131558507;
    public static final int edf_clean = 2131558508;
    public static final int edf_clean2 = 2131558509;
    public static final int edf_close_big = 2131558510;
    public static final int edf_default_adbanner = 2131558511;
    public static final int edf_default_adpopup = 2131558512;
    public static final int edf_feedback_add = 2131558513;
    public static final int edf_feedback_check = 2131558514;
    public static final int edf_feedback_delete = 2131558515;
    public static final int edf_icon_chart_down = 2131558516;
    public static final int ef_account_suc = 2131558517;
    public static final int ef_activity_dialog_bg2 = 2131558518;
    public static final int ef_activity_dialog_checkin = 2131558519;
    public static final int ef_default_wifiweek2 = 2131558520;
    public static final int ef_default_wifiweek2_drak = 2131558521;
    public static final int ef_home_notify = 2131558522;
    public static final int egjh_custom = 2131558523;
    public static final int egjh_custom_white = 2131558524;
    public static final int egjh_edit = 2131558525;
    public static final int egjh_home_message = 2131558526;
    public static final int egjh_home_message_white = 2131558527;
    public static final int empty2_position = 2131558528;
    public static final int filiter_bottle = 2131558529;
    public static final int flash_news_close = 2131558530;
    public static final int flash_news_open = 2131558531;
    public static final int home_status_go = 2131558532;
    /**
     * The jump from 2131558532 to 2131558571 is the widest in the class. It leaves entry indices
     * 0x85 to 0xAA out of this list, so an int in that range does not equal any field here.
     */
    public static final int hy_chart_default_img = 2131558571;
    public static final int hy_chart_default_img_night = 2131558572;
    public static final int hy_chart_greedy_index = 2131558573;
    public static final int hy_chart_night_shadow = 2131558574;
    public static final int hy_chart_shadow = 2131558575;
    public static final int ic_account_undline_nor = 2131558576;
    public static final int ic_channel_add = 2131558577;
    public static final int ic_channel_edit = 2131558578;
    public static final int ic_copy = 2131558579;
    public static final int ic_depo_history = 2131558580;
    public static final int ic_grade_select = 2131558581;
    public static final int ic_learn_tip = 2131558582;
    public static final int ic_message_more = 2131558583;
    public static final int ic_message_sign_in = 2131558584;
    public static final int ic_use_1 = 2131558585;
    public static final int ic_use_2 = 2131558586;
    public static final int ic_use_3 = 2131558587;
    public static final int ic_use_4 = 2131558588;
    public static final int icon_amount_hot = 2131558589;
    public static final int icon_amount_hot2 = 2131558590;
    public static final int icon_amout_question = 2131558591;
    public static final int icon_anim_account = 2131558592;
    public static final int icon_anim_activity = 2131558593;
    public static final int icon_anim_calendar2 = 2131558594;
    public static final int icon_anim_chart_analytics = 2131558595;
    public static final int icon_anim_chart_analytics_des = 2131558596;
    public static final int icon_anim_chart_analytics_des_night = 2131558597;
    public static final int icon_anim_chart_analytics_night = 2131558598;
    /**
     * The numbered chart-data icons come in light and _dark pairs with adjacent ids. The numbering
     * skips from 1 to 3, so code that builds names from an index must handle the absent 2 itself.
     */
    public static final int icon_anim_chart_data_1 = 2131558599;
    public static final int icon_anim_chart_data_1_dark = 2131558600;
    public static final int icon_anim_chart_data_3 = 2131558601;
    public static final int icon_anim_chart_data_3_dark = 2131558602;
    public static final int icon_anim_chatroom = 2131558603;
    public static final int icon_anim_community_chart = 2131558604;
    public static final int icon_anim_community_chart_night = 2131558605;
    public static final int icon_anim_community_fragment = 2131558606;
    public static final int icon_anim_depo_draw = 2131558607;
    public static final int icon_anim_depo_no_pay = 2131558608;
    public static final int icon_anim_depo_pay = 2131558609;
    public static final int icon_anim_email = 2131558610;
    public static final int icon_anim_flash_news2 = 2131558611;
    public static final int icon_anim_home_key_event = 2131558612;
    public static final int icon_anim_home_quote2 = 2131558613;
    public static final int icon_anim_home_radio = 2131558614;
    public static final int icon_anim_more_status = 2131558615;
    public static final int icon_anim_newlist_bg = 2131558616;
    public static final int icon_anim_news_bg = 2131558617;
    public static final int icon_anim_news_fragment1 = 2131558618;
    public static final int icon_anim_news_fragment2 = 2131558619;
    public static final int icon_anim_pushmanager = 2131558620;
    public static final int icon_anim_quote = 2131558621;
    public static final int icon_anim_trade = 2131558622;
    public static final int icon_anim_trade2 = 2131558623;
    /**
     * The ids rise in the same order as the field names sort. Beyond this point, gaps such as
     * 2131558624 to 2131558626 appear between neighbours, so the next name in order is not always
     * the next integer.
     */
    public static final int icon_arraw_pri = 2131558624;
    public static final int icon_chat_down = 2131558626;
    public static final int icon_chat_up = 2131558627;
    public static final int icon_deposit_tag = 2131558629;
    public static final int icon_device_android = 2131558630;
    public static final int icon_device_ios = 2131558631;
    public static final int icon_device_safari = 2131558632;
    public static final int icon_device_window = 2131558633;
    public static final int icon_down2 = 2131558635;
    public static final int icon_function_uploadimage = 2131558637;
    public static final int icon_link = 2131558638;
    public static final int icon_loss_arrow = 2131558639;
    public static final int icon_news_place = 2131558643;
    public static final int icon_pay_ut = 2131558644;
    public static final int icon_transfer_arraw1 = 2131558645;
    public static final int icon_transfer_icon = 2131558646;
    public static final int icon_transfer_icon1 = 2131558647;
    public static final int icon_transfer_icon2 = 2131558648;
    public static final int icon_transfer_icon3 = 2131558649;
    public static final int icon_transfer_icon4 = 2131558650;
    public static final int icon_transfer_image1 = 2131558651;
    public static final int icon_transfer_image2 = 2131558652;
    public static final int icon_transfer_switch = 2131558653;
    public static final int icon_up2 = 2131558654;
    public static final int iu_activity_cash = 2131558655;
    public static final int iu_activity_checkin_normal = 2131558656;
    public static final int iu_activity_checkin_select = 2131558657;
    public static final int iu_activity_day_select = 2131558658;
    public static final int iu_activity_day_unselect = 2131558659;
    public static final int iu_activity_exchange_suc = 2131558660;
    public static final int iv_add_title = 2131558661;
    public static final int iv_video_list_title = 2131558662;
    public static final int iv_video_title = 2131558663;
    public static final int jkh_pro_arraw_down = 2131558664;
    public static final int jku_pro_arraw_down_light = 2131558665;
    public static final int jku_small_developdown = 2131558666;
    public static final int jku_small_developdown_light = 2131558667;
    public static final int jku_small_developright = 2131558668;
    public static final int jku_small_developright_light = 2131558669;
    public static final int jku_small_developright_light2 = 2131558670;
    public static final int jku_small_developup = 2131558671;
    public static final int jku_small_developup_light = 2131558672;
    public static final int jku_small_index = 2131558673;
    public static final int kg_collection_normal = 2131558674;
    public static final int kg_collection_pressed = 2131558675;
    public static final int kg_me_default = 2131558676;
    public static final int kg_unchoose = 2131558677;
    public static final int klo_activity_level_update2 = 2131558678;
    public static final int klo_activity_level_update3 = 2131558679;
    public static final int klo_activity_level_update4 = 2131558680;
    public static final int klo_activity_level_update5 = 2131558681;
    public static final int klo_activity_luck_draw = 2131558682;
    public static final int klo_activity_rule = 2131558683;
    public static final int klo_activity_task_empty1 = 2131558684;
    public static final int klo_activity_task_empty2 = 2131558685;
    public static final int liou_tips = 2131558686;
    public static final int liou_tips_close = 2131558687;
    public static final int liou_trade_close = 2131558688;
    public static final int liou_trade_open = 2131558689;
    public static final int liou_trade_open_night = 2131558690;
    public static final int news_close = 2131558691;
    public static final int ngg_quote_float = 2131558692;
    public static final int ngg_quote_rise = 2131558693;
    public static final int ngg_quote_rise2 = 2131558694;
    public static final int oiu_order_close = 2131558695;
    public static final int oiu_order_notify = 2131558696;
    public static final int oiu_quote1 = 2131558697;
    public static final int oiu_quote2 = 2131558698;
    public static final int oiu_quote_default = 2131558699;
    public static final int oiu_search = 2131558700;
    public static final int oiu_seekbar_bg = 2131558701;
    public static final int oiu_seekbar_thum = 2131558702;
    public static final int oiu_tips2 = 2131558703;
    public static final int open_menu_chart_b = 2131558704;
    public static final int position_coupon_view_bg = 2131558705;
    public static final int position_coupon_view_icon = 2131558706;
    public static final int rg_announcement_orange = 2131558707;
    public static final int rg_cancel_orange = 2131558708;
    public static final int rg_close1 = 2131558709;
    public static final int rg_close2 = 2131558710;
    public static final int rg_close_small = 2131558711;
    public static final int rg_community_question = 2131558712;
    public static final int rg_community_seekbar = 2131558713;
    public static final int rg_community_unzan = 2131558714;
    /**
     * The five numbered level icons are consecutive (2131558715 to 2131558719). Any code mapping a
     * level n to an id by offset from rt_activity_level_1 holds only while these five stay
     * adjacent and keep this order. The checkin, nomal and select variants follow directly after
     * and are not part of that run.
     */
    public static final int rt_activity_level_1 = 2131558715;
    public static final int rt_activity_level_2 = 2131558716;
    public static final int rt_activity_level_3 = 2131558717;
    public static final int rt_activity_level_4 = 2131558718;
    public static final int rt_activity_level_5 = 2131558719;
    public static final int rt_activity_level_checkin = 2131558720;
    public static final int rt_activity_level_nomal = 2131558721;
    public static final int rt_activity_level_select = 2131558722;
    public static final int theme_about_icon_left = 2131558723;
    public static final int theme_about_icon_left3 = 2131558724;
    public static final int theme_about_icon_right = 2131558725;
    public static final int theme_about_icon_right3 = 2131558726;
    public static final int theme_activity_exchange_audit = 2131558727;
    public static final int theme_bg_idcard_btn = 2131558728;
    public static final int theme_calendar_select = 2131558729;
    public static final int theme_chart_empty2 = 2131558730;
    public static final int theme_chart_empty2_night = 2131558731;
    public static final int theme_chart_night = 2131558732;
    public static final int theme_chart_self = 2131558733;
    public static final int theme_choose = 2131558734;
    public static final int theme_community_detail_left = 2131558735;
    public static final int theme_community_detail_right = 2131558736;
    public static final int theme_community_my_q = 2131558737;
    public static final int theme_community_title = 2131558738;
    public static final int theme_community_user = 2131558739;
    public static final int theme_community_user2 = 2131558740;
    public static final int theme_community_user_night = 2131558741;
    public static final int theme_community_zan = 2131558742;
    public static final int theme_coupon_not_user_item = 2131558743;
    public static final int theme_dialog_comfirm = 2131558744;
    public static final int theme_dialog_fail = 2131558745;
    public static final int theme_dialog_message = 2131558746;
    public static final int theme_dialog_success = 2131558747;
    public static final int theme_dialog_update = 2131558748;
    public static final int theme_empty1 = 2131558749;
    public static final int theme_empty1_position = 2131558750;
    public static final int theme_empty2 = 2131558751;
    public static final int theme_empty4_position = 2131558752;
    public static final int theme_empty_message = 2131558753;
    public static final int theme_empty_neterror = 2131558754;
    public static final int theme_home_key_event = 2131558755;
    public static final int theme_ic_arraw_left = 2131558756;
    public static final int theme_ic_arraw_right = 2131558757;
    public static final int theme_kyc_add = 2131558758;
    public static final int theme_kyc_blue_bg = 2131558759;
    public static final int theme_login_result1 = 2131558760;
    public static final int theme_message_custom = 2131558761;
    public static final int theme_more_change = 2131558762;
    public static final int theme_pro_loading_finish1 = 2131558763;
    public static final int theme_quote_sortdown = 2131558764;
    public static final int theme_quote_sortstay = 2131558765;
    public static final int theme_quote_sortup = 2131558766;
    public static final int theme_select2 = 2131558767;
    /**
     * The shenhe status and success icons are three separate ids in a row. Picking one by status
     * must compare against each constant, not add a status code to a base id.
     */
    public static final int theme_shenhe_fail_status1 = 2131558768;
    public static final int theme_shenhe_status1 = 2131558769;
    public static final int theme_shenhe_success = 2131558770;
    public static final int theme_tabbar_home_refresh = 2131558771;
    public static final int theme_tabbar_home_refresh2 = 2131558772;
    public static final int thf_count_down_btn = 2131558773;
    public static final int ul_grade_tips = 2131558780;
    public static final int ul_kyc_gray_bg = 2131558781;
    /**
     * This last value is 2131558786 = 0x7F0D0182, entry index 386, which is still within the
     * 16-bit entry field. The gaps just before it (2131558773 to 2131558780, then 2131558781 to
     * 2131558786) mean the field count here is lower than 387.
     */
    public static final int welcome_bg = 2131558786;

    /**
     * This private constructor blocks instantiation. Removing it would let callers create empty
     * instances of a class that carries nothing but static constants.
     */
    private R$mipmap() {
    }
}
