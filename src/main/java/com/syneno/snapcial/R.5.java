package com.syneno.snapcial;

public final class R {

    public static final class string {


        private string() {}


        public static int Portrait = 2131951616;


        public static int Restore = 2131951617;


        public static int Square = 2131951618;


        public static int Story = 2131951619;


        public static int Zoom = 2131951620;


        public static int _0 = 2131951621;


        public static int _0Percentage = 2131951622;


        public static int _1 = 2131951623;


        public static int _10 = 2131951624;


        public static int _12_month = 2131951625;


        public static int _12_rs = 2131951626;


        public static int _15 = 2131951627;


        public static int _16_9 = 2131951628;


        public static int _1_tap_the_photo_to_get_more_features = 2131951629;


        public static int _2_zoom_in_out_the_photo = 2131951630;


        public static int _3 = 2131951631;


        public static int _3_long_press_the_photo_and_drag_to_change = 2131951632;


        public static int _40_off = 2131951633;


        public static int _40_off1 = 2131951634;


        public static int _4_2 = 2131951635;


        public static int _4_3 = 2131951636;


        public static int _4_5 = 2131951637;


        public static int _4_double_tap_to_display_the_full_photo = 2131951638;


        public static int _50 = 2131951639;


        public static int _50_off_on_ai_magic_avatars = 2131951640;


        public static int _52_items = 2131951641;


        public static int _55_item = 2131951642;


        public static int _5_7 = 2131951643;


        public static int _5_move_the_photo_to_leave_blank_grid = 2131951644;


        public static int _60_off = 2131951645;


        public static int _6_on_single_tap_change_grid_size = 2131951646;


        public static int _9_16 = 2131951647;


        public static int _9_6 = 2131951648;


        public static int __3 = 2131951649;


        public static int _ad = 2131951650;


        public static int _day = 2131951651;


        public static int _free = 2131951652;


        public static int a_new_version_of_the_app_is_available_update_now_for_the_latest_features_and_improvements = 2131951653;


        public static int aa = 2131951654;


        public static int access_to_all_features1 = 2131951682;


        public static int access_to_all_pro_templates = 2131951683;


        public static int access_to_photos = 2131951684;


        public static int access_to_photos_sub = 2131951685;


        public static int ad = 2131951686;


        public static int add_image = 2131951687;


        public static int add_text = 2131951688;


        public static int ads_showing_by_google = 2131951689;


        public static int advertiesment = 2131951690;


        public static int after = 2131951691;


        public static int after_first_week_pay = 2131951692;


        public static int ai_cutout = 2131951693;


        public static int alert_your_subscription_about_to_expire_to_continue_as_a_premium_user_please_renew_the_subscription = 2131951694;


        public static int all_text_behind = 2131951695;


        public static int allow_access = 2131951696;


        public static int app_crashes_or_freezes = 2131951698;


        public static int app_is_slow_or_laggy = 2131951699;


        public static int app_language = 2131951700;


        public static int app_name = 2131951701;


        public static int app_not = 2131951702;


        public static int apply = 2131951715;


        public static int applying = 2131951716;


        public static int are_you_sure = 2131951717;


        public static int are_you_sure_want_to_exit = 2131951718;


        public static int are_you_sure_you_want_to_exit_our_app = 2131951719;


        public static int auto_renewal_half_year = 2131951720;


        public static int auto_renewal_month = 2131951721;


        public static int auto_renewal_quarter = 2131951722;


        public static int auto_renewal_week = 2131951723;


        public static int auto_renewal_year = 2131951724;


        public static int automatic_week_renewal_cancel_anytime = 2131951725;


        public static int background = 2131951726;


        public static int basic = 2131951727;


        public static int bg_remove = 2131951728;


        public static int boder = 2131951729;


        public static int border = 2131951730;


        public static int camera = 2131951744;


        public static int cancel = 2131951748;


        public static int cancel_anytime = 2131951749;


        public static int channel_id_simple = 2131951750;


        public static int choose_1_15_images_to_create_beautiful_collage = 2131951754;


        public static int choose_any_method_of_downloading_you_like = 2131951755;


        public static int close = 2131951757;


        public static int close_app = 2131951758;


        public static int collage = 2131951759;


        public static int collage_features_not_working_properly = 2131951760;


        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951761;


        public static int confirm = 2131951804;


        public static int confusing_user_interface = 2131951805;


        public static int contact_us = 2131951806;


        public static int continue_to_app = 2131951807;


        public static int continue_with_watermak = 2131951808;


        public static int continues = 2131951809;


        public static int corners = 2131951811;


        public static int cover = 2131951812;


        public static int creative_collage = 2131951813;


        public static int crop = 2131951814;


        public static int crop_image_menu_crop = 2131951815;


        public static int custom_dialog = 2131951816;


        public static int daily_new_content = 2131951817;


        public static int dark_theme = 2131951818;


        public static int data_not_found = 2131951819;


        public static int data_privacy = 2131951820;


        public static int default_notification_channel_id = 2131951821;


        public static int default_web_client_id = 2131951822;


        public static int delete = 2131951824;


        public static int developer_option_detected = 2131951825;


        public static int developer_options_are_enabled_on_phone_disable_it_to_continue_using_snapcial_app = 2131951826;


        public static int directory = 2131951827;


        public static int directory_restore = 2131951828;


        public static int disable_developer_option = 2131951829;


        public static int discard = 2131951830;


        public static int discover = 2131951831;


        public static int do_you_want_to_delete_it = 2131951832;


        public static int done = 2131951833;


        public static int doodle = 2131951834;


        public static int down = 2131951835;


        public static int download = 2131951836;


        public static int downloading1 = 2131951837;


        public static int edit = 2131951855;


        public static int edit_text = 2131951856;


        public static int editor = 2131951857;


        public static int effect = 2131951858;


        public static int eliminated = 2131951859;


        public static int emulator_or_rooted_device_detected = 2131951860;


        public static int enable_notifications = 2131951861;


        public static int enjoy_all_premium_features = 2131951862;


        public static int enter_your_text_here = 2131951863;


        public static int erase = 2131951864;


        public static int eraser = 2131951865;


        public static int exit = 2131951868;


        public static int face_not_detected = 2131951872;


        public static int facebook = 2131951873;


        public static int facebook_app_id = 2131951874;


        public static int facebook_client_token = 2131951875;


        public static int fb_login_protocol_scheme = 2131951879;


        public static int filter = 2131951881;


        public static int firebase_database_url = 2131951882;


        public static int flip = 2131951884;


        public static int font = 2131951885;


        public static int free = 2131951886;


        public static int free_trial = 2131951887;


        public static int gallery_no_more = 2131951888;


        public static int gallery_select_an_album = 2131951889;


        public static int gallery_select_one = 2131951890;


        public static int game = 2131951891;


        public static int gcm_defaultSenderId = 2131951892;


        public static int get_premimum = 2131951894;


        public static int get_the_latest_updates_on_new_features_exclusive_offers_and_much_more = 2131951895;


        public static int get_vip_access = 2131951896;


        public static int go_premium = 2131951897;


        public static int go_to_settings = 2131951898;


        public static int go_to_settings_sentece = 2131951899;


        public static int google_api_key = 2131951900;


        public static int google_app_id = 2131951901;


        public static int google_crash_reporting_api_key = 2131951902;


        public static int google_storage_bucket = 2131951903;


        public static int half_year = 2131951904;


        public static int half_yearly_subscription = 2131951905;


        public static int header = 2131951906;


        public static int help = 2131951907;


        public static int hold_on_a_sec = 2131951915;


        public static int home = 2131951916;


        public static int horizontal = 2131951917;


        public static int hskdhsak_shdkjsahkd = 2131951918;


        public static int hue = 2131951919;


        public static int instagram = 2131951921;


        public static int install = 2131951922;


        public static int landscape = 2131951924;


        public static int language = 2131951925;


        public static int lasso = 2131951926;


        public static int later = 2131951927;


        public static int layers = 2131951928;


        public static int layout = 2131951929;


        public static int left = 2131951930;


        public static int like_our_app = 2131951931;


        public static int loading_more_template_please_wait = 2131951932;


        public static int lock = 2131951933;


        public static int lsq_button_close = 2131951935;


        public static int lsq_edit_auto_adjust = 2131951936;


        public static int lsq_edit_entry_smudge_filter = 2131951937;


        public static int lsq_edit_process_error = 2131951938;


        public static int lsq_edit_text_title = 2131951939;


        public static int lsq_reset = 2131951940;


        public static int lsq_sticker_cate_frame = 2131951941;


        public static int make_another = 2131951964;


        public static int manage_subscription = 2131951965;


        public static int monthly = 2131952032;


        public static int monthly_subscription = 2131952033;


        public static int more = 2131952034;


        public static int myCreation = 2131952097;


        public static int my_gallery = 2131952098;


        public static int network_status = 2131952102;


        public static int new_tag = 2131952103;


        public static int new_update_available = 2131952104;


        public static int next = 2131952105;


        public static int no = 2131952106;


        public static int no_ads = 2131952107;


        public static int no_go_back = 2131952108;


        public static int no_internet_connection = 2131952109;


        public static int no_internet_connection_msg = 2131952110;


        public static int no_memories_created = 2131952111;


        public static int no_more_data = 2131952112;


        public static int no_snapcial_logo_on_photos = 2131952113;


        public static int no_thanks = 2131952114;


        public static int offset = 2131952126;


        public static int ok = 2131952127;


        public static int one_time_offer = 2131952128;


        public static int opacity = 2131952129;


        public static int open_source_license = 2131952130;


        public static int original = 2131952131;


        public static int other = 2131952132;


        public static int our_application_did_not_support_any_root_device_or_emulator = 2131952133;


        public static int payment_fail = 2131952139;


        public static int per_week = 2131952140;


        public static int permission_not_granted = 2131952141;


        public static int photo_collage = 2131952142;


        public static int play_games_and_win = 2131952143;


        public static int play_now = 2131952144;


        public static int please_check_your_internet_connection_and_try_again = 2131952145;


        public static int please_enter_reviews_here = 2131952146;


        public static int post = 2131952147;


        public static int preferences = 2131952148;


        public static int privacy_policy = 2131952150;


        public static int privacy_policy1 = 2131952151;


        public static int pro = 2131952152;


        public static int progress_1 = 2131952153;


        public static int progress_2 = 2131952154;


        public static int progress_3 = 2131952155;


        public static int progress_dialog_loading = 2131952156;


        public static int project_id = 2131952157;


        public static int purchase_successfully = 2131952158;


        public static int quarterly = 2131952159;


        public static int rate_us = 2131952160;


        public static int rating_reviews = 2131952161;


        public static int ratio = 2131952162;


        public static int re_create = 2131952163;


        public static int recommended = 2131952164;


        public static int red = 2131952165;


        public static int remove_ads = 2131952166;


        public static int remove_all_doodles_confirmation = 2131952167;


        public static int remove_background = 2131952168;


        public static int remove_watermark_and_ads = 2131952169;


        public static int remove_watremark = 2131952170;


        public static int replace = 2131952171;


        public static int replace_bg = 2131952172;


        public static int restart = 2131952173;


        public static int restore = 2131952174;


        public static int restore_completed = 2131952175;


        public static int restore_completed_but_you_are_not_a_snapcial_member = 2131952176;


        public static int restore_purchase = 2131952177;


        public static int retry = 2131952178;


        public static int right = 2131952179;


        public static int rotate = 2131952180;


        public static int rt_title_1 = 2131952181;


        public static int rt_title_2 = 2131952182;


        public static int save = 2131952190;


        public static int saveToGallery = 2131952191;


        public static int save_and_exit = 2131952192;


        public static int save_hd_quality_n_watch_video_ad_and_remove_watermark = 2131952193;


        public static int save_photo = 2131952194;


        public static int save_with_watermark = 2131952195;


        public static int saved = 2131952196;


        public static int scrapbook = 2131952197;


        public static int scrapbook_limit = 2131952198;


        public static int see_all = 2131952204;


        public static int select_another_grid_to_swap = 2131952205;


        public static int select_images_to_15 = 2131952206;


        public static int select_language = 2131952207;


        public static int setting = 2131952208;


        public static int shadow = 2131952209;


        public static int share_to = 2131952210;


        public static int share_with_friends = 2131952211;


        public static int size = 2131952214;


        public static int snapchat = 2131952215;


        public static int snapcial = 2131952216;


        public static int snapcial_pro = 2131952217;


        public static int snappy_photo_editor = 2131952218;


        public static int social = 2131952219;


        public static int something_went_wrong = 2131952220;


        public static int space = 2131952221;


        public static int spiral = 2131952222;


        public static int start = 2131952223;


        public static int start_content = 2131952224;


        public static int sticker = 2131952226;


        public static int store = 2131952227;


        public static int sub_title_1 = 2131952228;


        public static int sub_title_2 = 2131952229;


        public static int sub_title_3 = 2131952230;


        public static int sub_title_4 = 2131952231;


        public static int sub_upgrade = 2131952232;


        public static int suggestion = 2131952233;


        public static int support_us = 2131952234;


        public static int swap = 2131952235;


        public static int template = 2131952236;


        public static int template_not_found = 2131952237;


        public static int terms_of_use = 2131952238;


        public static int terms_of_use1 = 2131952239;


        public static int test_ad = 2131952240;


        public static int text = 2131952241;


        public static int text_color = 2131952242;


        public static int text_not_empty = 2131952243;


        public static int thank_you_your_subscription_nhas_been_activated_successfully = 2131952244;


        public static int the_best_we_can_get = 2131952245;


        public static int thin = 2131952246;


        public static int this_pack_is_yours = 2131952247;


        public static int threshold = 2131952248;


        public static int title_1 = 2131952249;


        public static int title_2 = 2131952250;


        public static int title_3 = 2131952251;


        public static int title_4 = 2131952252;


        public static int to_access_pro_version_again_please_press_on_restore_button = 2131952254;


        public static int too_many_ads = 2131952255;


        public static int try_3_days_free = 2131952256;


        public static int try_again = 2131952257;


        public static int try_premium = 2131952258;


        public static int try_template = 2131952259;


        public static int turn_on_notifications = 2131952382;


        public static int txt_continue = 2131952383;


        public static int txt_continue_1 = 2131952384;


        public static int unlock = 2131952385;


        public static int unlock_all_content = 2131952386;


        public static int unlock_all_layouts_amp_features = 2131952387;


        public static int unlock_for_free = 2131952388;


        public static int unlock_premimum = 2131952389;


        public static int up = 2131952390;


        public static int update = 2131952391;


        public static int upgrade_to_pro = 2131952392;


        public static int use = 2131952393;


        public static int version = 2131952394;


        public static int vertical = 2131952395;


        public static int video_temp_gallery_select_one = 2131952396;


        public static int video_temp_limit = 2131952397;


        public static int vip = 2131952398;


        public static int wallpaper = 2131952399;


        public static int want_to_reset = 2131952400;


        public static int warning = 2131952401;


        public static int watch = 2131952402;


        public static int watch_a_video_ad_to_get_this_pack_for_lifetime_free = 2131952403;


        public static int watch_a_video_ad_to_save = 2131952404;


        public static int watch_a_video_ads_to_save_free = 2131952405;


        public static int watch_rewarded_ads = 2131952406;


        public static int we_re_sorry_to_hear_that = 2131952408;


        public static int we_want_to_improve_our_app = 2131952409;


        public static int we_would_be_very_grateful_if_you_can_nrate_us = 2131952410;


        public static int weekly = 2131952411;


        public static int welcome = 2131952412;


        public static int what_went_wrong_let_us_know_nso_we_can_improve = 2131952413;


        public static int whatsapp = 2131952414;


        public static int would_you_like_to_doodle = 2131952415;


        public static int would_you_like_to_save_image = 2131952416;


        public static int would_you_like_to_save_image1 = 2131952417;


        public static int x = 2131952418;


        public static int y = 2131952419;


        public static int yearly = 2131952420;


        public static int yearly_subscription = 2131952421;


        public static int yes = 2131952422;


        public static int you_are_lucky_person = 2131952423;


        public static int you_are_offline = 2131952424;


        public static int your_data_will_be_delete_permanently_if_you_proceed = 2131952425;


        public static int your_reviews_keep_our_team_motivated_to_make_snapcial_even_better = 2131952426;


        public static int zoom_in = 2131952427;


        public static int zoom_out = 2131952428;
    }

    public static final class style {
        private style() {}


        public static int AlertDialogTheme = 2132017154;


        public static int AppTheme = 2132017165;


        public static int AppTheme_AppBarOverlay = 2132017166;


        public static int AppTheme_NoActionBar = 2132017167;


        public static int AppTheme_PopupOverlay = 2132017168;


        public static int Base_AppTheme = 2132017174;


        public static int ButtonBgTheme = 2132017447;


        public static int ButtonTemplate = 2132017448;


        public static int CornerCut = 2132017452;


        public static int CustomDialog = 2132017453;


        public static int CustomTabLayoutStyle = 2132017454;


        public static int CustomTabTexStyle = 2132017455;


        public static int CustomTabTexStyleTab = 2132017456;


        public static int DialogAnimationConfirm = 2132017457;


        public static int DialogSlideAnim = 2132017458;


        public static int FullScreenDialog = 2132017459;


        public static int FullScreenDialogStyle = 2132017460;


        public static int Line = 2132017463;


        public static int NavigationTabTextAppeareance = 2132017499;


        public static int NegativeButtonStyle = 2132017500;


        public static int PositiveButtonStyle = 2132017515;


        public static int RatingBarfeed = 2132017517;


        public static int ShapeAppearance_App_CircleImageView = 2132017535;


        public static int SplashTheme = 2132017599;


        public static int TabLayoutStyle = 2132017600;


        public static int TabLayoutStyle1 = 2132017601;


        public static int TabTexStyle = 2132017602;


        public static int TabTextStyle = 2132017603;


        public static int ToolbarColoredBack = 2132017952;


        public static int ToolbarColoredBackArrow = 2132017953;


        public static int Toolbar_Button_Navigation_Tinted = 2132017951;


        public static int adButtonTheme = 2132018338;


        public static int adDialogBgTint = 2132018339;


        public static int adMediaTheme = 2132018340;


        public static int animationDialog = 2132018341;


        public static int background_down = 2132018342;


        public static int btn = 2132018343;


        public static int btnAds = 2132018344;


        public static int btnDialog = 2132018345;


        public static int buttonCollageTheme = 2132018346;


        public static int buttonCommonTheme = 2132018347;


        public static int buttonFacebook = 2132018348;


        public static int buttonGoogle = 2132018349;


        public static int circleImageView = 2132018350;


        public static int collageBtnBg = 2132018351;


        public static int collage_footer_imagebutton_style = 2132018352;


        public static int collage_ratio_button_style = 2132018353;


        public static int collage_ratio_style = 2132018354;


        public static int darkLightModeButton = 2132018390;


        public static int dialog = 2132018391;


        public static int flotingCollageButtons = 2132018392;


        public static int galleryBg = 2132018393;


        public static int galleryStyle = 2132018394;


        public static int galleryTabTheme = 2132018395;


        public static int home_shadow = 2132018396;


        public static int imageBackground = 2132018397;


        public static int imageCircle = 2132018398;


        public static int mainScreenBg = 2132018399;


        public static int ratioItemBg = 2132018405;


        public static int saveBtnTheme = 2132018406;


        public static int saveDialogBgTint = 2132018407;


        public static int screen = 2132018408;


        public static int settingCloseButton = 2132018409;


        public static int settingViewBg = 2132018410;


        public static int stickerTabBgButtonFooter = 2132018411;


        public static int tabBG = 2132018412;


        public static int tabLayoutOptions = 2132018413;


        public static int tab_fonts = 2132018414;


        public static int tab_fonts_collage = 2132018415;


        public static int tab_style_background = 2132018416;


        public static int tab_text_size = 2132018417;


        public static int textTheme = 2132018418;


        public static int tintIcon = 2132018419;


        public static int toolBtnBg = 2132018420;


        public static int viewTint = 2132018434;
    }
}
