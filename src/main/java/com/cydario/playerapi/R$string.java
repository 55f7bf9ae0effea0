/*
 * Holds 338 public static final int constants, each tying a string resource name to an integer id;
 * there are no methods and no mutable state, so no call order applies. Code reads a field such as
 * app_name and passes the int on to a lookup; the int itself holds no text. Names are sorted
 * alphabetically and the values rise strictly in the same order, but they jump between groups, so
 * every id must be taken by its field name and never worked out from a neighbour. Each field is a
 * constant variable, so the Java compiler copies its value into any class that reads it.
 */
package com.cydario.playerapi;

/**
 * The class is final with no declared constructor, so it cannot be subclassed but still gets
 * Java's implicit public no-argument constructor; an instance would carry nothing, since every
 * field is static.
 */
public final class R$string {
    /**
     * The first run holds 27 fields with no gaps, from 2131951618 here to 2131951644 at
     * abc_toolbar_collapse_description, each one higher than the line before. Because these are
     * compile-time constants, a class that reads them keeps the copied number until it is itself
     * recompiled, so editing a value here does not reach already-built readers.
     */
    public static final int abc_action_bar_home_description = 2131951618;
    public static final int abc_action_bar_up_description = 2131951619;
    public static final int abc_action_menu_overflow_description = 2131951620;
    public static final int abc_action_mode_done = 2131951621;
    public static final int abc_activity_chooser_view_see_all = 2131951622;
    public static final int abc_activitychooserview_choose_application = 2131951623;
    public static final int abc_capital_off = 2131951624;
    public static final int abc_capital_on = 2131951625;
    public static final int abc_menu_alt_shortcut_label = 2131951626;
    public static final int abc_menu_ctrl_shortcut_label = 2131951627;
    public static final int abc_menu_delete_shortcut_label = 2131951628;
    public static final int abc_menu_enter_shortcut_label = 2131951629;
    public static final int abc_menu_function_shortcut_label = 2131951630;
    public static final int abc_menu_meta_shortcut_label = 2131951631;
    public static final int abc_menu_shift_shortcut_label = 2131951632;
    public static final int abc_menu_space_shortcut_label = 2131951633;
    public static final int abc_menu_sym_shortcut_label = 2131951634;
    public static final int abc_prepend_shortcut_label = 2131951635;
    public static final int abc_search_hint = 2131951636;
    public static final int abc_searchview_description_clear = 2131951637;
    public static final int abc_searchview_description_query = 2131951638;
    public static final int abc_searchview_description_search = 2131951639;
    public static final int abc_searchview_description_submit = 2131951640;
    public static final int abc_searchview_description_voice = 2131951641;
    public static final int abc_shareactionprovider_share_with = 2131951642;
    public static final int abc_shareactionprovider_share_with_application = 2131951643;
    public static final int abc_toolbar_collapse_description = 2131951644;
    /**
     * The value jumps from 2131951644 to 2131951671, a step of 27, so adding an offset to an
     * earlier id would not land on this field; look ids up by name only.
     */
    public static final int app_name = 2131951671;
    /**
     * This is one of two names ending in _experiment, with signup_experiment further down at
     * 2131952930; the two sit 1242 apart and are not grouped by value.
     */
    public static final int auto_playlist_experiment = 2131951688;
    /**
     * The 45 cast_ fields span the 49 values from 2131951711 to 2131951759. The four values
     * 2131951716, 2131951717, 2131951740 and 2131951746 belong to no field here, so looping over
     * that range would hit ids that this class does not name.
     */
    public static final int cast_ad_label = 2131951711;
    public static final int cast_casting_to_device = 2131951712;
    public static final int cast_closed_captions = 2131951713;
    public static final int cast_closed_captions_unavailable = 2131951714;
    public static final int cast_connecting_to_device = 2131951715;
    /**
     * The gap shows here: cast_connecting_to_device is 2131951715 and this field is 2131951718,
     * three apart rather than one.
     */
    public static final int cast_disconnect = 2131951718;
    public static final int cast_dynamic_group_name_format = 2131951719;
    public static final int cast_expanded_controller_ad_image_description = 2131951720;
    public static final int cast_expanded_controller_ad_in_progress = 2131951721;
    public static final int cast_expanded_controller_background_image = 2131951722;
    public static final int cast_expanded_controller_live_head_description = 2131951723;
    public static final int cast_expanded_controller_live_stream_indicator = 2131951724;
    public static final int cast_expanded_controller_loading = 2131951725;
    public static final int cast_expanded_controller_skip_ad_label = 2131951726;
    public static final int cast_expanded_controller_skip_ad_text = 2131951727;
    /**
     * The numeric suffixes on the _10 and _30 variants are part of the names only; the values
     * still follow plain alphabetical order (2131951728, 2131951729, 2131951730), not any numeric
     * meaning in the suffix.
     */
    public static final int cast_forward = 2131951728;
    public static final int cast_forward_10 = 2131951729;
    public static final int cast_forward_30 = 2131951730;
    public static final int cast_intro_overlay_button_text = 2131951731;
    public static final int cast_invalid_stream_duration_text = 2131951732;
    public static final int cast_invalid_stream_position_text = 2131951733;
    public static final int cast_live_label = 2131951734;
    public static final int cast_mute = 2131951735;
    public static final int cast_notification_connected_message = 2131951736;
    public static final int cast_notification_connecting_message = 2131951737;
    public static final int cast_notification_default_channel_name = 2131951738;
    public static final int cast_notification_disconnect = 2131951739;
    /**
     * Another one-value gap: cast_notification_disconnect is 2131951739 and cast_pause is
     * 2131951741.
     */
    public static final int cast_pause = 2131951741;
    public static final int cast_play = 2131951742;
    public static final int cast_rewind = 2131951743;
    public static final int cast_rewind_10 = 2131951744;
    public static final int cast_rewind_30 = 2131951745;
    /**
     * The last cast_ gap is here: cast_rewind_30 is 2131951745 and cast_seek_bar is 2131951747.
     */
    public static final int cast_seek_bar = 2131951747;
    public static final int cast_skip_next = 2131951748;
    public static final int cast_skip_prev = 2131951749;
    public static final int cast_stop = 2131951750;
    public static final int cast_stop_live_stream = 2131951751;
    public static final int cast_tracks_chooser_dialog_audio = 2131951752;
    public static final int cast_tracks_chooser_dialog_cancel = 2131951753;
    public static final int cast_tracks_chooser_dialog_closed_captions = 2131951754;
    public static final int cast_tracks_chooser_dialog_default_track_name = 2131951755;
    public static final int cast_tracks_chooser_dialog_none = 2131951756;
    public static final int cast_tracks_chooser_dialog_ok = 2131951757;
    public static final int cast_tracks_chooser_dialog_subtitles = 2131951758;
    public static final int cast_unmute = 2131951759;
    /**
     * A single field standing 47 above cast_unmute (2131951806 − 2131951759), so it does not
     * continue the cast_ run.
     */
    public static final int check_mark = 2131951806;
    /**
     * The 18 common_ fields are contiguous, from 2131951882 to 2131951897 at common_open_on_phone
     * and on to 2131951899 at the end, so within this block alone each value is one more than the
     * last.
     */
    public static final int common_google_play_services_enable_button = 2131951882;
    public static final int common_google_play_services_enable_text = 2131951883;
    public static final int common_google_play_services_enable_title = 2131951884;
    public static final int common_google_play_services_install_button = 2131951885;
    public static final int common_google_play_services_install_text = 2131951886;
    public static final int common_google_play_services_install_title = 2131951887;
    public static final int common_google_play_services_notification_channel_name = 2131951888;
    public static final int common_google_play_services_notification_ticker = 2131951889;
    public static final int common_google_play_services_unknown_issue = 2131951890;
    public static final int common_google_play_services_unsupported_text = 2131951891;
    public static final int common_google_play_services_update_button = 2131951892;
    public static final int common_google_play_services_update_text = 2131951893;
    public static final int common_google_play_services_update_title = 2131951894;
    public static final int common_google_play_services_updating_text = 2131951895;
    public static final int common_google_play_services_wear_update_text = 2131951896;
    public static final int common_open_on_phone = 2131951897;
    public static final int common_signin_button_text = 2131951898;
    public static final int common_signin_button_text_long = 2131951899;
    /**
     * The seven duration_ fields step by two, not one: 2131951969, 2131951971 and so on up to
     * 2131951981. An index scheme such as first + i would therefore pick wrong values, while first
     * + 2 * i happens to match only for this block.
     */
    public static final int duration_bimonthly_short = 2131951969;
    public static final int duration_biquarterly_short = 2131951971;
    public static final int duration_month_short = 2131951973;
    public static final int duration_nine_months_short = 2131951975;
    public static final int duration_quarterly_short = 2131951977;
    public static final int duration_week_short = 2131951979;
    public static final int duration_year_short = 2131951981;
    /**
     * One unbroken run of 120 fields starts here and runs from 2131952003 to event_unsubscribe at
     * 2131952122. The order is purely alphabetical, so event_download_episode (2131952007) falls
     * between the event_action_ and event_filter_ entries rather than next to any subgroup it
     * might seem to belong with.
     */
    public static final int event_action_import_name = 2131952003;
    public static final int event_action_url_click_plus = 2131952004;
    public static final int event_action_url_search_url = 2131952005;
    public static final int event_action_url_subscribe = 2131952006;
    public static final int event_download_episode = 2131952007;
    public static final int event_filter_property = 2131952008;
    /**
     * The 20 event_name_ fields take 2131952009 through 2131952028 with no gaps, from advertising
     * to survey in alphabetical order.
     */
    public static final int event_name_advertising = 2131952009;
    public static final int event_name_app_start = 2131952010;
    public static final int event_name_contact = 2131952011;
    public static final int event_name_discover = 2131952012;
    public static final int event_name_donate = 2131952013;
    public static final int event_name_favorites = 2131952014;
    public static final int event_name_filter = 2131952015;
    public static final int event_name_import = 2131952016;
    public static final int event_name_localization = 2131952017;
    public static final int event_name_mark_show_as_played = 2131952018;
    public static final int event_name_notification = 2131952019;
    public static final int event_name_page_view = 2131952020;
    public static final int event_name_play = 2131952021;
    public static final int event_name_player = 2131952022;
    public static final int event_name_privacy_policy = 2131952023;
    public static final int event_name_rating = 2131952024;
    public static final int event_name_recommendations = 2131952025;
    public static final int event_name_rss_onboarding = 2131952026;
    public static final int event_name_support = 2131952027;
    public static final int event_name_survey = 2131952028;
    /**
     * The name starts with event_onboarding, not event_name_, so it sorts after the whole
     * event_name_ block at 2131952029 even though event_name_rss_onboarding sits at 2131952026.
     */
    public static final int event_onboarding = 2131952029;
    public static final int event_option_completed = 2131952030;
    public static final int event_option_downloaded = 2131952031;
    public static final int event_option_queued = 2131952032;
    public static final int event_option_started = 2131952033;
    /**
     * The 15 event_page_ fields span 2131952034 to 2131952048.
     * event_page_property_channel_contact_visibility (2131952044) falls inside this block because
     * its name starts with event_page_, not event_property_, so a range check on page ids would
     * include it.
     */
    public static final int event_page_about_episode = 2131952034;
    public static final int event_page_continue = 2131952035;
    public static final int event_page_discover = 2131952036;
    public static final int event_page_downloads = 2131952037;
    public static final int event_page_episode_view = 2131952038;
    public static final int event_page_feed = 2131952039;
    public static final int event_page_listen_later = 2131952040;
    public static final int event_page_my_shows = 2131952041;
    public static final int event_page_playlist = 2131952042;
    public static final int event_page_profile = 2131952043;
    public static final int event_page_property_channel_contact_visibility = 2131952044;
    public static final int event_page_settings = 2131952045;
    public static final int event_page_show_view = 2131952046;
    public static final int event_page_sign_up = 2131952047;
    public static final int event_page_supported_shows = 2131952048;
    /**
     * The 29 event_property_ fields run from 2131952049 to 2131952077. Sleep-timer, orientation
     * and listen-progress entries are mixed together here in alphabetical order, so sub-themes do
     * not form their own ranges.
     */
    public static final int event_property_contact_option_name = 2131952049;
    public static final int event_property_contact_option_url = 2131952050;
    public static final int event_property_episode_id = 2131952051;
    public static final int event_property_episode_name = 2131952052;
    public static final int event_property_favorite_reorder_position_after = 2131952053;
    public static final int event_property_favorite_reorder_position_before = 2131952054;
    public static final int event_property_interaction_path = 2131952055;
    public static final int event_property_interaction_path_button = 2131952056;
    public static final int event_property_interaction_path_menu = 2131952057;
    public static final int event_property_landscape = 2131952058;
    public static final int event_property_listen_progress = 2131952059;
    public static final int event_property_listen_progress_listened = 2131952060;
    public static final int event_property_listen_progress_not_started = 2131952061;
    public static final int event_property_listen_progress_started = 2131952062;
    public static final int event_property_model_id = 2131952063;
    public static final int event_property_model_index = 2131952064;
    public static final int event_property_model_title = 2131952065;
    public static final int event_property_model_type = 2131952066;
    public static final int event_property_module_index = 2131952067;
    public static final int event_property_module_title = 2131952068;
    public static final int event_property_module_type = 2131952069;
    public static final int event_property_new_language = 2131952070;
    public static final int event_property_orientation = 2131952071;
    public static final int event_property_portrait = 2131952072;
    public static final int event_property_region = 2131952073;
    public static final int event_property_sleep_timer_end_of_episode = 2131952074;
    public static final int event_property_sleep_timer_local_time = 2131952075;
    public static final int event_property_sleep_timer_off = 2131952076;
    public static final int event_property_sleep_timer_value = 2131952077;
    /**
     * These seven names (event_search up to event_subscribe, 2131952078 to 2131952084...
     * 2131952086) have no shared middle prefix; they sit between the property and type blocks only
     * because of alphabetical order.
     */
    public static final int event_search = 2131952078;
    public static final int event_share = 2131952079;
    public static final int event_share_episode = 2131952080;
    public static final int event_share_moment = 2131952081;
    public static final int event_share_show = 2131952082;
    public static final int event_show_episode = 2131952083;
    public static final int event_sign_in = 2131952084;
    public static final int event_sign_up = 2131952085;
    public static final int event_subscribe = 2131952086;
    /**
     * The 35 event_type_ fields run from 2131952087 to 2131952121 with no gaps. Pairs such as
     * favorite_added and favorite_removed, or mark_as_played and mark_as_unplayed, are next to
     * each other only because their names sort that way.
     */
    public static final int event_type_action = 2131952087;
    public static final int event_type_advertising = 2131952088;
    public static final int event_type_app_start = 2131952089;
    public static final int event_type_changed_language = 2131952090;
    public static final int event_type_completed_episode = 2131952091;
    public static final int event_type_contact_channel_performed = 2131952092;
    public static final int event_type_contact_channel_selected = 2131952093;
    public static final int event_type_delivery = 2131952094;
    public static final int event_type_discover = 2131952095;
    public static final int event_type_donate = 2131952096;
    public static final int event_type_favorite_added = 2131952097;
    public static final int event_type_favorite_removed = 2131952098;
    public static final int event_type_favorite_reordered = 2131952099;
    public static final int event_type_filter = 2131952100;
    public static final int event_type_import_settings = 2131952101;
    public static final int event_type_import_url = 2131952102;
    public static final int event_type_mark_as_played = 2131952103;
    public static final int event_type_mark_as_unplayed = 2131952104;
    public static final int event_type_mark_show_as_played = 2131952105;
    public static final int event_type_mark_show_as_unplayed = 2131952106;
    public static final int event_type_open_rating = 2131952107;
    public static final int event_type_personalized_recommendation_selected = 2131952108;
    public static final int event_type_play_ad = 2131952109;
    public static final int event_type_play_episode = 2131952110;
    public static final int event_type_privacy_policy_presented = 2131952111;
    public static final int event_type_privacy_policy_selected = 2131952112;
    public static final int event_type_related_channel_recommendation_selected = 2131952113;
    public static final int event_type_rss_onboarding_banner = 2131952114;
    public static final int event_type_rss_onboarding_highlight = 2131952115;
    public static final int event_type_set_rating = 2131952116;
    public static final int event_type_sleep_timer_updated = 2131952117;
    public static final int event_type_soft_prompt = 2131952118;
    public static final int event_type_support_start = 2131952119;
    public static final int event_type_survey_clicked = 2131952120;
    public static final int event_type_survey_seen = 2131952121;
    /**
     * This is the last event_ field at 2131952122; the next field,
     * exo_controls_fastforward_description, is 2131952123, so the event_ and exo_ blocks meet with
     * no gap.
     */
    public static final int event_unsubscribe = 2131952122;
    /**
     * The 37 exo_ fields run from 2131952123 to 2131952159. Together with the event_ block this
     * makes a single run of 157 ids from 2131952003 to 2131952159, so the prefix alone, not the
     * value range, is what tells the two groups apart.
     */
    public static final int exo_controls_fastforward_description = 2131952123;
    public static final int exo_controls_fullscreen_description = 2131952124;
    public static final int exo_controls_next_description = 2131952125;
    public static final int exo_controls_pause_description = 2131952126;
    public static final int exo_controls_play_description = 2131952127;
    public static final int exo_controls_previous_description = 2131952128;
    public static final int exo_controls_repeat_all_description = 2131952129;
    public static final int exo_controls_repeat_off_description = 2131952130;
    public static final int exo_controls_repeat_one_description = 2131952131;
    public static final int exo_controls_rewind_description = 2131952132;
    public static final int exo_controls_shuffle_description = 2131952133;
    public static final int exo_controls_stop_description = 2131952134;
    public static final int exo_controls_vr_description = 2131952135;
    public static final int exo_download_completed = 2131952136;
    public static final int exo_download_description = 2131952137;
    public static final int exo_download_downloading = 2131952138;
    public static final int exo_download_failed = 2131952139;
    public static final int exo_download_notification_channel_name = 2131952140;
    public static final int exo_download_removing = 2131952141;
    public static final int exo_item_list = 2131952142;
    public static final int exo_track_bitrate = 2131952143;
    public static final int exo_track_mono = 2131952144;
    public static final int exo_track_resolution = 2131952145;
    public static final int exo_track_role_alternate = 2131952146;
    public static final int exo_track_role_closed_captions = 2131952147;
    public static final int exo_track_role_commentary = 2131952148;
    public static final int exo_track_role_supplementary = 2131952149;
    public static final int exo_track_selection_auto = 2131952150;
    public static final int exo_track_selection_none = 2131952151;
    public static final int exo_track_selection_title_audio = 2131952152;
    public static final int exo_track_selection_title_text = 2131952153;
    public static final int exo_track_selection_title_video = 2131952154;
    public static final int exo_track_stereo = 2131952155;
    public static final int exo_track_surround = 2131952156;
    public static final int exo_track_surround_5_point_1 = 2131952157;
    public static final int exo_track_surround_7_point_1 = 2131952158;
    public static final int exo_track_unknown = 2131952159;
    /**
     * The value jumps by 359 here, from exo_track_unknown at 2131952159 to 2131952518. The 40 key_
     * fields then run without gaps to key_year at 2131952557.
     */
    public static final int key_ab_testing_experiment = 2131952518;
    public static final int key_action = 2131952519;
    public static final int key_ad_id = 2131952520;
    public static final int key_android_source = 2131952521;
    public static final int key_app_build_type = 2131952522;
    public static final int key_app_version = 2131952523;
    public static final int key_device_connection = 2131952524;
    public static final int key_device_id = 2131952525;
    public static final int key_device_type = 2131952526;
    public static final int key_downloaded = 2131952527;
    public static final int key_episode_id = 2131952528;
    public static final int key_episode_name = 2131952529;
    public static final int key_event_name = 2131952530;
    public static final int key_event_type = 2131952531;
    public static final int key_experiment_group = 2131952532;
    public static final int key_gender = 2131952533;
    public static final int key_headphones_connected = 2131952534;
    public static final int key_id = 2131952535;
    public static final int key_index = 2131952536;
    public static final int key_interests = 2131952537;
    public static final int key_number_of_favorites = 2131952538;
    /**
     * key_platform (2131952539) and key_player_version (2131952540) are adjacent because of
     * alphabetical order; no field in this block holds a value outside 2131952518 to 2131952557.
     */
    public static final int key_platform = 2131952539;
    public static final int key_player_version = 2131952540;
    public static final int key_rating_value = 2131952541;
    public static final int key_requests = 2131952542;
    public static final int key_schema_version = 2131952543;
    public static final int key_search_term = 2131952544;
    public static final int key_show_id = 2131952545;
    public static final int key_show_name = 2131952546;
    public static final int key_show_with_push_enabled = 2131952547;
    public static final int key_sign_up_type = 2131952548;
    public static final int key_source = 2131952549;
    public static final int key_status = 2131952550;
    public static final int key_subscribed_to_show = 2131952551;
    public static final int key_subscription = 2131952552;
    public static final int key_timestamp = 2131952553;
    public static final int key_type = 2131952554;
    public static final int key_user_id = 2131952555;
    public static final int key_view_path = 2131952556;
    public static final int key_year = 2131952557;
    /**
     * The value jumps by 56 (2131952613 − 2131952557). The next 20 mr_ fields run without gaps up
     * to mr_controller_volume_slider at 2131952632.
     */
    public static final int mr_button_content_description = 2131952613;
    public static final int mr_cast_button_connected = 2131952614;
    public static final int mr_cast_button_connecting = 2131952615;
    public static final int mr_cast_button_disconnected = 2131952616;
    public static final int mr_cast_dialog_title_view_placeholder = 2131952617;
    public static final int mr_chooser_searching = 2131952618;
    public static final int mr_chooser_title = 2131952619;
    public static final int mr_controller_album_art = 2131952620;
    public static final int mr_controller_casting_screen = 2131952621;
    public static final int mr_controller_close_description = 2131952622;
    public static final int mr_controller_collapse_group = 2131952623;
    public static final int mr_controller_disconnect = 2131952624;
    public static final int mr_controller_expand_group = 2131952625;
    public static final int mr_controller_no_info_available = 2131952626;
    public static final int mr_controller_no_media_selected = 2131952627;
    public static final int mr_controller_pause = 2131952628;
    public static final int mr_controller_play = 2131952629;
    public static final int mr_controller_stop = 2131952630;
    public static final int mr_controller_stop_casting = 2131952631;
    public static final int mr_controller_volume_slider = 2131952632;
    /**
     * The mr_ prefix does not give one contiguous range: after 2131952632 the next value is
     * 2131952636, so a range check from the first to the last mr_ value would also let through
     * 2131952633 to 2131952635, which no field here holds.
     */
    public static final int mr_system_route_name = 2131952636;
    public static final int mr_user_route_category_name = 2131952637;
    /**
     * The next three fields stand alone, with steps of 149 (2131952786 − 2131952637), 56
     * (2131952842 − 2131952786) and 88 (2131952930 − 2131952842) between them.
     */
    public static final int plus_sign = 2131952786;
    public static final int search_menu_title = 2131952842;
    public static final int signup_experiment = 2131952930;
    /**
     * The 14 source_ fields are contiguous from 2131952946 to source_starred at 2131952959; there
     * is no source_ field between those two values that this block leaves out.
     */
    public static final int source_app = 2131952946;
    public static final int source_context_menu = 2131952947;
    public static final int source_continue = 2131952948;
    public static final int source_downloads = 2131952949;
    public static final int source_episode_view = 2131952950;
    public static final int source_feed = 2131952951;
    public static final int source_my_shows = 2131952952;
    public static final int source_nearby = 2131952953;
    public static final int source_personalized_recommendations = 2131952954;
    public static final int source_play_queue = 2131952955;
    public static final int source_playlist = 2131952956;
    public static final int source_related_channel_recommendations = 2131952957;
    public static final int source_show_view = 2131952958;
    public static final int source_starred = 2131952959;
    /**
     * Three above source_starred (2131952962 − 2131952959), so it is not part of the source_ run.
     */
    public static final int status_bar_notification_info_overflow = 2131952962;
    /**
     * At 2131953039 this is the largest value in the class, leaving 15530608 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int. All 338 values rise
     * strictly in the order listed, so no two fields are equal; that lets them serve as distinct
     * case labels in one switch and makes == on them a reliable identity test.
     */
    public static final int value_event = 2131953039;
}
