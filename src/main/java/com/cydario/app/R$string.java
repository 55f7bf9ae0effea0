/*
 * Maps each named string resource of the app package to the integer ID that the Android resource
 * table gives it, so code can fetch the text with Context.getString or Resources.getString instead
 * of holding the text itself. Every field is a public static final int with a constant
 * initializer. All 1430 IDs share the prefix 0x7f13 and differ only in their low 16 bits, which
 * rise by one per field from 0x0000 for the first field to 0x0595 for the last. The class has no
 * methods and no instance state. Callers read the constants and pass them to platform APIs, which
 * resolve the text for the configuration in force.
 */
package com.cydario.app;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one, but an instance would carry nothing because every member is static. The dollar sign is an
 * ordinary identifier character in Java, so other code names this type literally as R$string. A
 * class in com.cydario.app reaches each constant as R$string.name without an import.
 */
public final class R$string {
  /**
   * This is entry 0 of the string type: 0x7f130000 splits into the package byte 0x7f, the type
   * byte 0x13 and the entry 0x0000. In decimal it is 0x7f000000 (2130706432) plus 0x13 * 65536
   * (1245184), which gives 2131951616, and that number, not any text, is what the field holds.
   * Java names are case-sensitive, so this field, downloaded and downloading_progress are three
   * separate IDs.
   */
  public static final int Downloading = 0x7f130000;
  
  /**
   * Despite the name, the field holds entry 1, decimal 2131951617, and nothing else; the text
   * exists only in the resource table and must be fetched with
   * getString(R$string.SDL_LIB_VERSION). Every field here is a compile-time constant, so javac
   * copies the number into each class that reads it. A caller built against a different table
   * keeps the old number until it is rebuilt.
   */
  public static final int SDL_LIB_VERSION = 0x7f130001;
  
  /**
   * This field opens a run of twenty-seven fields that share the abc_ prefix, from entry 0x02 to
   * entry 0x1c. The shared prefix means nothing to the resource system: only the exact ID links a
   * field to its text. If a field here is renamed without rebuilding the table, the number still
   * points at the entry it held before.
   */
  public static final int abc_action_bar_home_description = 0x7f130002;
  
  public static final int abc_action_bar_up_description = 0x7f130003;
  
  public static final int abc_action_menu_overflow_description = 0x7f130004;
  
  public static final int abc_action_mode_done = 0x7f130005;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f130006;
  
  public static final int abc_activitychooserview_choose_application = 0x7f130007;
  
  public static final int abc_capital_off = 0x7f130008;
  
  public static final int abc_capital_on = 0x7f130009;
  
  /**
   * This is entry 0x0a, decimal 2131951626. Only the low sixteen bits change across this class, so
   * two IDs from here can be told apart by (id & 0xFFFF) alone. For this field that gives 10, and
   * for abc_menu_ctrl_shortcut_label just below it, 11.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f13000a;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f13000c;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f13000d;
  
  public static final int abc_menu_function_shortcut_label = 0x7f13000e;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f13000f;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f130010;
  
  public static final int abc_menu_space_shortcut_label = 0x7f130011;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f130012;
  
  public static final int abc_prepend_shortcut_label = 0x7f130013;
  
  /**
   * Passing this int where only a CharSequence is accepted does not compile. Methods overloaded
   * for both types, such as TextView.setText, pick the int overload and resolve the text.
   * String.valueOf or string concatenation gives the decimal ID instead, which is 2131951636 for
   * this entry 0x14.
   */
  public static final int abc_search_hint = 0x7f130014;
  
  public static final int abc_searchview_description_clear = 0x7f130015;
  
  public static final int abc_searchview_description_query = 0x7f130016;
  
  public static final int abc_searchview_description_search = 0x7f130017;
  
  public static final int abc_searchview_description_submit = 0x7f130018;
  
  public static final int abc_searchview_description_voice = 0x7f130019;
  
  public static final int abc_shareactionprovider_share_with = 0x7f13001a;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;
  
  public static final int abc_toolbar_collapse_description = 0x7f13001c;
  
  public static final int about_cydario_page_title = 0x7f13001d;
  
  public static final int account_detail_header = 0x7f13001e;
  
  /**
   * This is entry 0x1f, decimal 2131951647. When the table holds more than one variant of the
   * text, such as one per locale, Resources.getString returns the one that matches the current
   * configuration. The ID is the same for every variant, so one constant serves all translations.
   */
  public static final int account_settings = 0x7f13001f;
  
  public static final int account_settings_email_updated = 0x7f130020;
  
  /**
   * The length of a field name has no effect on its ID. This long name still maps to a single
   * four-byte value, entry 0x21, the same as account_settings_updated two fields below maps to
   * 0x22.
   */
  public static final int account_settings_update_email_unauthorized_message = 0x7f130021;
  
  public static final int account_settings_updated = 0x7f130022;
  
  public static final int account_settings_updated_failed = 0x7f130023;
  
  public static final int account_update_email_failed_message = 0x7f130024;
  
  public static final int account_update_name_failed_message = 0x7f130025;
  
  public static final int action_dev_settings = 0x7f130026;
  
  public static final int action_settings = 0x7f130027;
  
  /**
   * Suppose the running resource table had no string entry 0x28.
   * Resources.getString(R$string.ad_info_message) would then throw Resources.NotFoundException
   * rather than return null. Callers therefore need no null check on the result, but they rely on
   * this class and the table matching.
   */
  public static final int ad_info_message = 0x7f130028;
  
  public static final int add_to_homescreen = 0x7f130029;
  
  public static final int added_to_up_next = 0x7f13002a;
  
  public static final int advertisement = 0x7f13002b;
  
  /**
   * The alert_cancel, alert_ok and alert_retry fields get the consecutive entries 0x2c, 0x2d and
   * 0x2e because of their position in the class. Adjacent numbers say nothing about how the
   * strings are used, and code must not step from one ID to the next by adding 1.
   */
  public static final int alert_cancel = 0x7f13002c;
  
  public static final int alert_ok = 0x7f13002d;
  
  public static final int alert_retry = 0x7f13002e;
  
  public static final int all_categories = 0x7f13002f;
  
  public static final int all_downloaded_episodes_deleted = 0x7f130030;
  
  public static final int all_played_episodes_deleted = 0x7f130031;
  
  public static final int all_podcasts = 0x7f130032;
  
  public static final int allow_push_notifications_button_title = 0x7f130033;
  
  public static final int already_have_an_account = 0x7f130034;
  
  public static final int already_have_an_account_sign_in = 0x7f130035;
  
  public static final int already_listening_to_podcasts_query = 0x7f130036;
  
  /**
   * This is entry 0x37, decimal 2131951671. This field and app_name_long below it are separate
   * entries with their own text, and nothing in this class ties one to the other. To show the
   * other text, code must switch to the other constant.
   */
  public static final int app_name = 0x7f130037;
  
  public static final int app_name_long = 0x7f130038;
  
  /**
   * Each field is a static final int set from a literal, so it is a constant expression and can be
   * used as a case label. A switch over a string ID can list app_rating_action_cancel (0x39),
   * app_rating_action_later (0x3b) and app_rating_action_rate (0x3d) without duplicate labels,
   * because no two fields here share a value.
   */
  public static final int app_rating_action_cancel = 0x7f130039;
  
  /**
   * The _ios suffix is only part of the identifier. The field gets entry 0x3a like any other, one
   * above its counterpart without the suffix, and the resource system treats the pair as two
   * independent strings.
   */
  public static final int app_rating_action_cancel_ios = 0x7f13003a;
  
  public static final int app_rating_action_later = 0x7f13003b;
  
  public static final int app_rating_action_later_ios = 0x7f13003c;
  
  public static final int app_rating_action_rate = 0x7f13003d;
  
  public static final int app_rating_action_rate_ios = 0x7f13003e;
  
  public static final int app_rating_message = 0x7f13003f;
  
  public static final int app_rating_message_ios = 0x7f130040;
  
  public static final int app_rating_title = 0x7f130041;
  
  public static final int app_rating_title_ios = 0x7f130042;
  
  /**
   * This is entry 0x43, decimal 2131951683. It is an int like every field here, so code that needs
   * the text as a String must resolve it through Resources first. Handing over the raw number
   * gives its decimal form, not the text.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f130043;
  
  public static final int apply_speed_to_all_episodes = 0x7f130044;
  
  public static final int author = 0x7f130045;
  
  public static final int auto_delete_played_episodes = 0x7f130046;
  
  public static final int auto_playlist_description = 0x7f130047;
  
  public static final int auto_playlist_experiment = 0x7f130048;
  
  public static final int auto_playlist_subtitle = 0x7f130049;
  
  public static final int auto_playlist_title = 0x7f13004a;
  
  public static final int autoplay_title = 0x7f13004b;
  
  /**
   * The top byte of every ID here is 0x7f, whose highest bit is clear, so each value is positive
   * as a signed Java int. For example, 0x7f13004c is 2131951692, below Integer.MAX_VALUE
   * (2147483647), and comparisons with < or > behave as they do on plain numbers.
   */
  public static final int available = 0x7f13004c;
  
  public static final int bonus = 0x7f13004d;
  
  public static final int bottom_sheet_behavior = 0x7f13004e;
  
  public static final int bottomsheet_action_expand_halfway = 0x7f13004f;
  
  /**
   * This is entry 0x50. This field, alert_cancel, cast_tracks_chooser_dialog_cancel and
   * intercom_cancel are four distinct IDs, whatever their text. Using one in place of another
   * reads a different table entry.
   */
  public static final int cancel = 0x7f130050;
  
  /**
   * This field starts the fourteen car_ fields, entries 0x51 through 0x5e. They include action
   * labels, empty-list placeholders and error messages. Each one is looked up on its own; no field
   * here groups them for the caller.
   */
  public static final int car_action_fast_forward = 0x7f130051;
  
  public static final int car_action_rewind = 0x7f130052;
  
  public static final int car_action_skip_to_next = 0x7f130053;
  
  public static final int car_action_skip_to_previous = 0x7f130054;
  
  public static final int car_empty_downloads_placeholder = 0x7f130055;
  
  public static final int car_empty_feed_placeholder = 0x7f130056;
  
  public static final int car_empty_following_placeholder = 0x7f130057;
  
  public static final int car_error_fetching_category_message = 0x7f130058;
  
  public static final int car_error_fetching_feed_message = 0x7f130059;
  
  public static final int car_error_fetching_following_message = 0x7f13005a;
  
  public static final int car_error_fetching_show_message = 0x7f13005b;
  
  public static final int car_error_offline_message = 0x7f13005c;
  
  public static final int car_error_offline_short_message = 0x7f13005d;
  
  public static final int car_error_playing_episode_message = 0x7f13005e;
  
  /**
   * This field opens the run of forty-nine cast_ fields, from 0x5f to 0x8f. It is the largest
   * prefix run before the category fields. Inserting a field into the middle of the run would move
   * the entry number of every field after it.
   */
  public static final int cast_ad_label = 0x7f13005f;
  
  public static final int cast_casting_to_device = 0x7f130060;
  
  public static final int cast_closed_captions = 0x7f130061;
  
  public static final int cast_closed_captions_unavailable = 0x7f130062;
  
  public static final int cast_connecting_to_device = 0x7f130063;
  
  public static final int cast_device_airplay = 0x7f130064;
  
  public static final int cast_device_selection_title = 0x7f130065;
  
  public static final int cast_disconnect = 0x7f130066;
  
  /**
   * If the resource text contains format specifiers, Resources.getString(id, args...) runs it
   * through String.format with the current locale. The one-argument getString returns the
   * specifiers unreplaced. Nothing in this class checks the _format suffix, so the caller must
   * know whether arguments are expected.
   */
  public static final int cast_dynamic_group_name_format = 0x7f130067;
  
  public static final int cast_expanded_controller_ad_image_description = 0x7f130068;
  
  public static final int cast_expanded_controller_ad_in_progress = 0x7f130069;
  
  public static final int cast_expanded_controller_background_image = 0x7f13006a;
  
  public static final int cast_expanded_controller_live_head_description = 0x7f13006b;
  
  public static final int cast_expanded_controller_live_stream_indicator = 0x7f13006c;
  
  public static final int cast_expanded_controller_loading = 0x7f13006d;
  
  public static final int cast_expanded_controller_skip_ad_label = 0x7f13006e;
  
  public static final int cast_expanded_controller_skip_ad_text = 0x7f13006f;
  
  public static final int cast_forward = 0x7f130070;
  
  /**
   * The digits are part of the identifier, and the code cannot read them as a value. The field
   * holds entry 0x71 (113), and cast_forward_30 follows at 0x72 (114). Rewind has the same shape
   * at 0x80 and 0x81.
   */
  public static final int cast_forward_10 = 0x7f130071;
  
  public static final int cast_forward_30 = 0x7f130072;
  
  public static final int cast_intro_overlay_button_text = 0x7f130073;
  
  public static final int cast_invalid_stream_duration_text = 0x7f130074;
  
  public static final int cast_invalid_stream_position_text = 0x7f130075;
  
  public static final int cast_live_label = 0x7f130076;
  
  public static final int cast_mute = 0x7f130077;
  
  public static final int cast_notification_connected_message = 0x7f130078;
  
  public static final int cast_notification_connecting_message = 0x7f130079;
  
  public static final int cast_notification_default_channel_name = 0x7f13007a;
  
  public static final int cast_notification_disconnect = 0x7f13007b;
  
  public static final int cast_option_chromecast = 0x7f13007c;
  
  public static final int cast_pause = 0x7f13007d;
  
  public static final int cast_play = 0x7f13007e;
  
  public static final int cast_rewind = 0x7f13007f;
  
  public static final int cast_rewind_10 = 0x7f130080;
  
  public static final int cast_rewind_30 = 0x7f130081;
  
  public static final int cast_searching_for_devices = 0x7f130082;
  
  public static final int cast_seek_bar = 0x7f130083;
  
  public static final int cast_skip_next = 0x7f130084;
  
  public static final int cast_skip_prev = 0x7f130085;
  
  public static final int cast_stop = 0x7f130086;
  
  public static final int cast_stop_live_stream = 0x7f130087;
  
  public static final int cast_tracks_chooser_dialog_audio = 0x7f130088;
  
  public static final int cast_tracks_chooser_dialog_cancel = 0x7f130089;
  
  public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f13008a;
  
  public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f13008b;
  
  public static final int cast_tracks_chooser_dialog_none = 0x7f13008c;
  
  public static final int cast_tracks_chooser_dialog_ok = 0x7f13008d;
  
  public static final int cast_tracks_chooser_dialog_subtitles = 0x7f13008e;
  
  public static final int cast_unmute = 0x7f13008f;
  
  public static final int catalogue = 0x7f130090;
  
  public static final int categories = 0x7f130091;
  
  /**
   * This field starts sixteen category_ fields, entries 0x92 through 0xa1. The subcategory_ fields
   * sit much later, from 0x545, because position in this class decides the number, not any
   * parent-child link. Nothing here can map a subcategory ID to a category ID.
   */
  public static final int category_arts = 0x7f130092;
  
  public static final int category_business = 0x7f130093;
  
  public static final int category_comedy = 0x7f130094;
  
  public static final int category_education = 0x7f130095;
  
  public static final int category_games_and_hobbies = 0x7f130096;
  
  public static final int category_govorg = 0x7f130097;
  
  public static final int category_health = 0x7f130098;
  
  public static final int category_kids_and_family = 0x7f130099;
  
  public static final int category_music = 0x7f13009a;
  
  public static final int category_news_and_politics = 0x7f13009b;
  
  public static final int category_religion = 0x7f13009c;
  
  public static final int category_science_and_medicine = 0x7f13009d;
  
  public static final int category_society_and_culture = 0x7f13009e;
  
  public static final int category_sports_and_recreation = 0x7f13009f;
  
  public static final int category_technology = 0x7f1300a0;
  
  public static final int category_tv_and_film = 0x7f1300a1;
  
  public static final int change_email_title = 0x7f1300a2;
  
  public static final int change_language_message = 0x7f1300a3;
  
  public static final int change_language_title = 0x7f1300a4;
  
  public static final int change_password_description = 0x7f1300a5;
  
  public static final int change_password_title = 0x7f1300a6;
  
  public static final int changes_require_restart = 0x7f1300a7;
  
  public static final int channel_about_title = 0x7f1300a8;
  
  public static final int channel_contact_error = 0x7f1300a9;
  
  public static final int channel_episode_list_error = 0x7f1300aa;
  
  public static final int channel_episodes_title = 0x7f1300ab;
  
  /**
   * This is entry 0xac, decimal 2131951788, the first of nine channel_rating_ fields running to
   * 0xb3. Code that displays a rating looks up each piece of text separately and puts the pieces
   * together itself.
   */
  public static final int channel_rating_aggregated_rating = 0x7f1300ac;
  
  public static final int channel_rating_not_enough_ratings = 0x7f1300ad;
  
  public static final int channel_rating_rate_this_show = 0x7f1300ae;
  
  public static final int channel_rating_submit = 0x7f1300af;
  
  public static final int channel_rating_thanks = 0x7f1300b0;
  
  /**
   * These are plain string entries, not plural resources. The caller must choose between this text
   * and the one-star text at 0xb2, because getString does no quantity selection the way
   * getQuantityString does for plurals.
   */
  public static final int channel_rating_you_rated_multiple_stars_format = 0x7f1300b1;
  
  public static final int channel_rating_you_rated_one_star = 0x7f1300b2;
  
  public static final int channel_rating_your_rating = 0x7f1300b3;
  
  public static final int channel_recommendations_title = 0x7f1300b4;
  
  public static final int channel_related_shows_dismiss = 0x7f1300b5;
  
  public static final int channel_related_shows_error = 0x7f1300b6;
  
  public static final int channel_related_shows_not_found = 0x7f1300b7;
  
  public static final int channel_support_button_title = 0x7f1300b8;
  
  public static final int channel_support_link_error = 0x7f1300b9;
  
  public static final int chapters = 0x7f1300ba;
  
  /**
   * The three character_counter_ fields (0xbb to 0xbd) are separate lookups. If the pattern text
   * takes arguments, the caller has to supply them through the varargs form of getString.
   */
  public static final int character_counter_content_description = 0x7f1300bb;
  
  public static final int character_counter_overflowed_content_description = 0x7f1300bc;
  
  public static final int character_counter_pattern = 0x7f1300bd;
  
  public static final int check_mark = 0x7f1300be;
  
  public static final int chip_text = 0x7f1300bf;
  
  public static final int choose_podcasts = 0x7f1300c0;
  
  public static final int chromecast_connection_error_message = 0x7f1300c1;
  
  public static final int chromecast_connection_error_title = 0x7f1300c2;
  
  public static final int chromecast_disabled_help_text = 0x7f1300c3;
  
  /**
   * This field opens forty clean_slate_ fields, 0xc4 to 0xeb, split into action, description and
   * title sub-runs. A title and its matching description are found by name, not by offset. For
   * example, clean_slate_title_feed is 0xe5 while clean_slate_description_feed is 0xce, 23 entries
   * apart.
   */
  public static final int clean_slate_action_browse_categories = 0x7f1300c4;
  
  public static final int clean_slate_action_contact_us = 0x7f1300c5;
  
  public static final int clean_slate_action_enable_notifications = 0x7f1300c6;
  
  public static final int clean_slate_action_retry = 0x7f1300c7;
  
  public static final int clean_slate_action_see_trending = 0x7f1300c8;
  
  public static final int clean_slate_description_category_error_format = 0x7f1300c9;
  
  public static final int clean_slate_description_connection_error = 0x7f1300ca;
  
  public static final int clean_slate_description_discover_error = 0x7f1300cb;
  
  public static final int clean_slate_description_downloads = 0x7f1300cc;
  
  public static final int clean_slate_description_episodes_filtered = 0x7f1300cd;
  
  public static final int clean_slate_description_feed = 0x7f1300ce;
  
  public static final int clean_slate_description_feed_error = 0x7f1300cf;
  
  public static final int clean_slate_description_feed_filtered = 0x7f1300d0;
  
  public static final int clean_slate_description_following = 0x7f1300d1;
  
  public static final int clean_slate_description_following_empty_search = 0x7f1300d2;
  
  public static final int clean_slate_description_following_error = 0x7f1300d3;
  
  public static final int clean_slate_description_in_progress = 0x7f1300d4;
  
  public static final int clean_slate_description_in_progress_error = 0x7f1300d5;
  
  public static final int clean_slate_description_listen_later = 0x7f1300d6;
  
  public static final int clean_slate_description_listen_later_error = 0x7f1300d7;
  
  public static final int clean_slate_description_search = 0x7f1300d8;
  
  public static final int clean_slate_description_search_error = 0x7f1300d9;
  
  public static final int clean_slate_description_show_notification = 0x7f1300da;
  
  public static final int clean_slate_description_starred = 0x7f1300db;
  
  public static final int clean_slate_description_trending_error = 0x7f1300dc;
  
  public static final int clean_slate_title_channel_list = 0x7f1300dd;
  
  public static final int clean_slate_title_channel_list_error = 0x7f1300de;
  
  public static final int clean_slate_title_channel_recommendation = 0x7f1300df;
  
  public static final int clean_slate_title_channel_recommendation_error = 0x7f1300e0;
  
  public static final int clean_slate_title_connection_error = 0x7f1300e1;
  
  public static final int clean_slate_title_downloads = 0x7f1300e2;
  
  public static final int clean_slate_title_episodes_filtered = 0x7f1300e3;
  
  public static final int clean_slate_title_error = 0x7f1300e4;
  
  public static final int clean_slate_title_feed = 0x7f1300e5;
  
  public static final int clean_slate_title_feed_filtered = 0x7f1300e6;
  
  public static final int clean_slate_title_following = 0x7f1300e7;
  
  public static final int clean_slate_title_in_progress = 0x7f1300e8;
  
  public static final int clean_slate_title_listen_later = 0x7f1300e9;
  
  /**
   * This is entry 0xea. Among the clean_slate_title_ fields, only this name marks a format. If its
   * text has a specifier, such as a search term slot, the one-argument getString leaves that slot
   * unfilled.
   */
  public static final int clean_slate_title_search_format = 0x7f1300ea;
  
  public static final int clean_slate_title_show_notification = 0x7f1300eb;
  
  /**
   * The clear_data run has three fields, 0xec to 0xee. clear_data_message and clear_data_title are
   * separate entries, so a dialog that shows both makes two lookups.
   */
  public static final int clear_data = 0x7f1300ec;
  
  public static final int clear_data_message = 0x7f1300ed;
  
  public static final int clear_data_title = 0x7f1300ee;
  
  public static final int clear_text_end_icon_content_description = 0x7f1300ef;
  
  public static final int close = 0x7f1300f0;
  
  public static final int collection = 0x7f1300f1;
  
  /**
   * This field holds only entry 0xf2; the build identifier text lives in the resource table. Code
   * that compares it with a string must call getString first. Comparing this int directly with a
   * string cannot match.
   */
  public static final int com_crashlytics_android_build_id = 0x7f1300f2;
  
  /**
   * This field opens a run of twenty-three fields with the com_facebook_ prefix, 0xf3 to 0x109.
   * The prefix includes the package-style segment com_ as an ordinary part of the name. Package
   * nesting does not apply to field names, so these sit in the same flat namespace as the rest.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f1300f3;
  
  public static final int com_facebook_image_download_unknown_error = 0x7f1300f4;
  
  public static final int com_facebook_internet_permission_error_message = 0x7f1300f5;
  
  public static final int com_facebook_internet_permission_error_title = 0x7f1300f6;
  
  public static final int com_facebook_like_button_liked = 0x7f1300f7;
  
  public static final int com_facebook_like_button_not_liked = 0x7f1300f8;
  
  public static final int com_facebook_loading = 0x7f1300f9;
  
  public static final int com_facebook_loginview_cancel_action = 0x7f1300fa;
  
  public static final int com_facebook_loginview_log_in_button = 0x7f1300fb;
  
  public static final int com_facebook_loginview_log_in_button_continue = 0x7f1300fc;
  
  public static final int com_facebook_loginview_log_in_button_long = 0x7f1300fd;
  
  public static final int com_facebook_loginview_log_out_action = 0x7f1300fe;
  
  public static final int com_facebook_loginview_log_out_button = 0x7f1300ff;
  
  /**
   * Entry 0x100 (256) follows 0xff (255) on the field above. The carry moves into the upper byte
   * of the entry only, so the type byte stays 0x13 and the ID reads 0x7f130100. The 16-bit entry
   * field has room for 65536 entries, and this class uses 1430.
   */
  public static final int com_facebook_loginview_logged_in_as = 0x7f130100;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130101;
  
  public static final int com_facebook_send_button_text = 0x7f130102;
  
  public static final int com_facebook_share_button_text = 0x7f130103;
  
  public static final int com_facebook_smart_device_instructions = 0x7f130104;
  
  public static final int com_facebook_smart_device_instructions_or = 0x7f130105;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f130106;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130107;
  
  public static final int com_facebook_smart_login_confirmation_title = 0x7f130108;
  
  public static final int com_facebook_tooltip_default = 0x7f130109;
  
  /**
   * This field opens the fifteen common_google_play_services_ fields, 0x10a to 0x118. The install,
   * update and enable texts each come as button, text and title entries, and code needs to pick
   * all three for one prompt.
   */
  public static final int common_google_play_services_enable_button = 0x7f13010a;
  
  public static final int common_google_play_services_enable_text = 0x7f13010b;
  
  public static final int common_google_play_services_enable_title = 0x7f13010c;
  
  public static final int common_google_play_services_install_button = 0x7f13010d;
  
  public static final int common_google_play_services_install_text = 0x7f13010e;
  
  public static final int common_google_play_services_install_title = 0x7f13010f;
  
  public static final int common_google_play_services_notification_channel_name = 0x7f130110;
  
  public static final int common_google_play_services_notification_ticker = 0x7f130111;
  
  public static final int common_google_play_services_unknown_issue = 0x7f130112;
  
  public static final int common_google_play_services_unsupported_text = 0x7f130113;
  
  public static final int common_google_play_services_update_button = 0x7f130114;
  
  public static final int common_google_play_services_update_text = 0x7f130115;
  
  public static final int common_google_play_services_update_title = 0x7f130116;
  
  public static final int common_google_play_services_updating_text = 0x7f130117;
  
  public static final int common_google_play_services_wear_update_text = 0x7f130118;
  
  public static final int common_open_on_phone = 0x7f130119;
  
  public static final int common_signin_button_text = 0x7f13011a;
  
  public static final int common_signin_button_text_long = 0x7f13011b;
  
  public static final int confirm_account_details_confirm_button = 0x7f13011c;
  
  public static final int confirm_account_details_title = 0x7f13011d;
  
  public static final int confirm_password_title = 0x7f13011e;
  
  public static final int contact_button_title = 0x7f13011f;
  
  public static final int contact_support_button_title = 0x7f130120;
  
  public static final int contact_support_mail_sent_go_back_btn = 0x7f130121;
  
  public static final int contact_support_message_fail_to_be_sent = 0x7f130122;
  
  public static final int contact_support_message_sent_description = 0x7f130123;
  
  public static final int contact_support_message_sent_title = 0x7f130124;
  
  public static final int contact_support_message_subject = 0x7f130125;
  
  public static final int contact_support_message_tag = 0x7f130126;
  
  public static final int contact_support_message_title = 0x7f130127;
  
  public static final int contact_support_send_message_button_title = 0x7f130128;
  
  /**
   * A mixed-case name is as valid a field as the snake_case ones. The ID, entry 0x129 (297), does
   * not depend on the naming style, but the source must spell the name with the exact casing
   * contentDesc.
   */
  public static final int contentDesc = 0x7f130129;
  
  public static final int continue_button_title = 0x7f13012a;
  
  public static final int copy_toast_msg = 0x7f13012b;
  
  public static final int created_for_recipient_format = 0x7f13012c;
  
  public static final int current_email_address = 0x7f13012d;
  
  public static final int days = 0x7f13012e;
  
  public static final int default_lockscreen_warning_message = 0x7f13012f;
  
  /**
   * This is entry 0x130 (304), decimal 2131951920. The field is the ID of the resource that holds
   * the client identifier, not the identifier itself. Code must resolve it with getString before
   * handing it to any API that wants the text.
   */
  public static final int default_web_client_id = 0x7f130130;
  
  public static final int delete = 0x7f130131;
  
  public static final int delete_account = 0x7f130132;
  
  public static final int delete_account_description = 0x7f130133;
  
  public static final int delete_account_failed_message = 0x7f130134;
  
  /**
   * The paid-subscription error and its recovery text at 0x136 are adjacent but independent
   * entries. Showing both takes two getString calls in whatever order the caller chooses.
   */
  public static final int delete_account_paid_subscriptions_error = 0x7f130135;
  
  public static final int delete_account_paid_subscriptions_recovery = 0x7f130136;
  
  public static final int delete_account_success_message = 0x7f130137;
  
  public static final int delete_paid_account_customer_support_message = 0x7f130138;
  
  public static final int deselect_all_title = 0x7f130139;
  
  public static final int dialog_cancel_downloaded_episode_cancel_action = 0x7f13013a;
  
  public static final int dialog_cancel_downloaded_episode_message = 0x7f13013b;
  
  public static final int dialog_cancel_downloaded_episode_resume_action = 0x7f13013c;
  
  public static final int dialog_connection_error_title = 0x7f13013d;
  
  public static final int dialog_incomplete_downloaded_episode_message = 0x7f13013e;
  
  public static final int dialog_incomplete_downloaded_episode_remove_action = 0x7f13013f;
  
  public static final int dialog_incomplete_downloaded_episode_restart_action = 0x7f130140;
  
  public static final int dialog_incomplete_downloaded_episode_title = 0x7f130141;
  
  public static final int dialog_playback_failed_message = 0x7f130142;
  
  public static final int dialog_playback_failed_title = 0x7f130143;
  
  public static final int dialog_player_error_download_message = 0x7f130144;
  
  public static final int dialog_player_error_message = 0x7f130145;
  
  public static final int dialog_player_error_offline = 0x7f130146;
  
  public static final int dialog_player_error_title = 0x7f130147;
  
  public static final int dialog_remove_downloaded_episode_message = 0x7f130148;
  
  public static final int dialog_remove_downloaded_episode_title = 0x7f130149;
  
  /**
   * This is a separate entry at 0x14a, not a quantity form of the message at 0x148. As with the
   * other plain strings, the caller decides which one to use when the count is zero.
   */
  public static final int dialog_remove_downloaded_zero_episode_message = 0x7f13014a;
  
  /**
   * disabled (0x14b) and enabled (0x176) are not paired by number: their entries differ by 43.
   * Code that toggles between them has to name both constants.
   */
  public static final int disabled = 0x7f13014b;
  
  public static final int discard_changes_alert_message = 0x7f13014c;
  
  public static final int discovery_collection_list_title = 0x7f13014d;
  
  public static final int discovery_horizontal_list_title = 0x7f13014e;
  
  public static final int discovery_instant_play_title = 0x7f13014f;
  
  public static final int discovery_top_categories_list_title = 0x7f130150;
  
  public static final int discovery_vertical_list_title = 0x7f130151;
  
  public static final int divider_or_title = 0x7f130152;
  
  public static final int done_button_title = 0x7f130153;
  
  public static final int download = 0x7f130154;
  
  /**
   * The four download_error_ fields run from 0x155 to 0x158. Mapping an error kind to one of them
   * is a caller's job; this class offers no lookup from a cause to an ID.
   */
  public static final int download_error_disk_error = 0x7f130155;
  
  public static final int download_error_file_not_found = 0x7f130156;
  
  public static final int download_error_network_error = 0x7f130157;
  
  public static final int download_error_permission_error = 0x7f130158;
  
  public static final int download_failed_title = 0x7f130159;
  
  public static final int download_finished_title = 0x7f13015a;
  
  public static final int download_folder_invalid_selection_message = 0x7f13015b;
  
  public static final int download_folder_update_failed_message = 0x7f13015c;
  
  public static final int download_waiting_for_wifi = 0x7f13015d;
  
  public static final int downloaded = 0x7f13015e;
  
  public static final int downloading_progress = 0x7f13015f;
  
  /**
   * This field starts fourteen duration_ fields, 0x160 to 0x16d, which form seven long and short
   * pairs. Each _short field is exactly one entry above its long form; for example, duration_month
   * is 0x164 and duration_month_short is 0x165. That follows from position only, so it is not a
   * rule code should compute with.
   */
  public static final int duration_bimonthly = 0x7f130160;
  
  public static final int duration_bimonthly_short = 0x7f130161;
  
  public static final int duration_biquarterly = 0x7f130162;
  
  public static final int duration_biquarterly_short = 0x7f130163;
  
  public static final int duration_month = 0x7f130164;
  
  public static final int duration_month_short = 0x7f130165;
  
  public static final int duration_nine_months = 0x7f130166;
  
  public static final int duration_nine_months_short = 0x7f130167;
  
  public static final int duration_quarterly = 0x7f130168;
  
  public static final int duration_quarterly_short = 0x7f130169;
  
  public static final int duration_week = 0x7f13016a;
  
  public static final int duration_week_short = 0x7f13016b;
  
  public static final int duration_year = 0x7f13016c;
  
  public static final int duration_year_short = 0x7f13016d;
  
  public static final int edit = 0x7f13016e;
  
  public static final int email_title = 0x7f13016f;
  
  public static final int email_unavailable_error_message = 0x7f130170;
  
  public static final int email_unavailable_error_title = 0x7f130171;
  
  /**
   * This is entry 0x172, decimal 2131951986. It sits next to empty_search_description at 0x173,
   * but the two are unrelated lookups that happen to share the empty_ prefix.
   */
  public static final int empty_opml_message = 0x7f130172;
  
  public static final int empty_search_description = 0x7f130173;
  
  public static final int empty_search_title = 0x7f130174;
  
  public static final int empty_search_title_generic = 0x7f130175;
  
  public static final int enabled = 0x7f130176;
  
  public static final int end_of_episode = 0x7f130177;
  
  public static final int entire_show_marked_as_played = 0x7f130178;
  
  public static final int episode = 0x7f130179;
  
  public static final int episode_filter_title = 0x7f13017a;
  
  public static final int episode_finished_downloading_fallback_message = 0x7f13017b;
  
  public static final int episode_finished_downloading_message = 0x7f13017c;
  
  public static final int episode_release_date = 0x7f13017d;
  
  public static final int episodes = 0x7f13017e;
  
  public static final int episodes_from_feed = 0x7f13017f;
  
  /**
   * This is entry 0x180 (384). error and error_icon_content_description right below it are
   * distinct IDs. A short, general name here does not make the entry a fallback for the others.
   */
  public static final int error = 0x7f130180;
  
  public static final int error_icon_content_description = 0x7f130181;
  
  public static final int error_user_not_found = 0x7f130182;
  
  /**
   * This field opens one hundred and twenty event_ fields, 0x183 to 0x1fa. If such a string is
   * used as a fixed key rather than display text, a locale-specific variant in the table would
   * change what getString returns. The field itself cannot show which use it serves.
   */
  public static final int event_action_import_name = 0x7f130183;
  
  public static final int event_action_url_click_plus = 0x7f130184;
  
  public static final int event_action_url_search_url = 0x7f130185;
  
  public static final int event_action_url_subscribe = 0x7f130186;
  
  public static final int event_download_episode = 0x7f130187;
  
  public static final int event_filter_property = 0x7f130188;
  
  public static final int event_name_advertising = 0x7f130189;
  
  public static final int event_name_app_start = 0x7f13018a;
  
  public static final int event_name_contact = 0x7f13018b;
  
  public static final int event_name_discover = 0x7f13018c;
  
  public static final int event_name_donate = 0x7f13018d;
  
  public static final int event_name_favorites = 0x7f13018e;
  
  public static final int event_name_filter = 0x7f13018f;
  
  public static final int event_name_import = 0x7f130190;
  
  public static final int event_name_localization = 0x7f130191;
  
  public static final int event_name_mark_show_as_played = 0x7f130192;
  
  public static final int event_name_notification = 0x7f130193;
  
  public static final int event_name_page_view = 0x7f130194;
  
  public static final int event_name_play = 0x7f130195;
  
  public static final int event_name_player = 0x7f130196;
  
  public static final int event_name_privacy_policy = 0x7f130197;
  
  public static final int event_name_rating = 0x7f130198;
  
  public static final int event_name_recommendations = 0x7f130199;
  
  public static final int event_name_rss_onboarding = 0x7f13019a;
  
  public static final int event_name_support = 0x7f13019b;
  
  public static final int event_name_survey = 0x7f13019c;
  
  public static final int event_onboarding = 0x7f13019d;
  
  public static final int event_option_completed = 0x7f13019e;
  
  public static final int event_option_downloaded = 0x7f13019f;
  
  public static final int event_option_queued = 0x7f1301a0;
  
  public static final int event_option_started = 0x7f1301a1;
  
  public static final int event_page_about_episode = 0x7f1301a2;
  
  public static final int event_page_continue = 0x7f1301a3;
  
  public static final int event_page_discover = 0x7f1301a4;
  
  public static final int event_page_downloads = 0x7f1301a5;
  
  public static final int event_page_episode_view = 0x7f1301a6;
  
  public static final int event_page_feed = 0x7f1301a7;
  
  public static final int event_page_listen_later = 0x7f1301a8;
  
  public static final int event_page_my_shows = 0x7f1301a9;
  
  public static final int event_page_playlist = 0x7f1301aa;
  
  public static final int event_page_profile = 0x7f1301ab;
  
  public static final int event_page_property_channel_contact_visibility = 0x7f1301ac;
  
  public static final int event_page_settings = 0x7f1301ad;
  
  public static final int event_page_show_view = 0x7f1301ae;
  
  public static final int event_page_sign_up = 0x7f1301af;
  
  public static final int event_page_supported_shows = 0x7f1301b0;
  
  public static final int event_property_contact_option_name = 0x7f1301b1;
  
  public static final int event_property_contact_option_url = 0x7f1301b2;
  
  public static final int event_property_episode_id = 0x7f1301b3;
  
  public static final int event_property_episode_name = 0x7f1301b4;
  
  public static final int event_property_favorite_reorder_position_after = 0x7f1301b5;
  
  public static final int event_property_favorite_reorder_position_before = 0x7f1301b6;
  
  public static final int event_property_interaction_path = 0x7f1301b7;
  
  public static final int event_property_interaction_path_button = 0x7f1301b8;
  
  public static final int event_property_interaction_path_menu = 0x7f1301b9;
  
  public static final int event_property_landscape = 0x7f1301ba;
  
  public static final int event_property_listen_progress = 0x7f1301bb;
  
  public static final int event_property_listen_progress_listened = 0x7f1301bc;
  
  public static final int event_property_listen_progress_not_started = 0x7f1301bd;
  
  public static final int event_property_listen_progress_started = 0x7f1301be;
  
  public static final int event_property_model_id = 0x7f1301bf;
  
  public static final int event_property_model_index = 0x7f1301c0;
  
  public static final int event_property_model_title = 0x7f1301c1;
  
  public static final int event_property_model_type = 0x7f1301c2;
  
  public static final int event_property_module_index = 0x7f1301c3;
  
  public static final int event_property_module_title = 0x7f1301c4;
  
  public static final int event_property_module_type = 0x7f1301c5;
  
  public static final int event_property_new_language = 0x7f1301c6;
  
  public static final int event_property_orientation = 0x7f1301c7;
  
  public static final int event_property_portrait = 0x7f1301c8;
  
  public static final int event_property_region = 0x7f1301c9;
  
  public static final int event_property_sleep_timer_end_of_episode = 0x7f1301ca;
  
  public static final int event_property_sleep_timer_local_time = 0x7f1301cb;
  
  public static final int event_property_sleep_timer_off = 0x7f1301cc;
  
  public static final int event_property_sleep_timer_value = 0x7f1301cd;
  
  public static final int event_search = 0x7f1301ce;
  
  public static final int event_share = 0x7f1301cf;
  
  public static final int event_share_episode = 0x7f1301d0;
  
  public static final int event_share_moment = 0x7f1301d1;
  
  public static final int event_share_show = 0x7f1301d2;
  
  public static final int event_show_episode = 0x7f1301d3;
  
  public static final int event_sign_in = 0x7f1301d4;
  
  public static final int event_sign_up = 0x7f1301d5;
  
  public static final int event_subscribe = 0x7f1301d6;
  
  /**
   * The event_type_ run covers 0x1d7 to 0x1f9, thirty-five fields. Their IDs come from position,
   * not from any ordering of the types, so numeric order between two of them means nothing.
   */
  public static final int event_type_action = 0x7f1301d7;
  
  public static final int event_type_advertising = 0x7f1301d8;
  
  public static final int event_type_app_start = 0x7f1301d9;
  
  public static final int event_type_changed_language = 0x7f1301da;
  
  public static final int event_type_completed_episode = 0x7f1301db;
  
  public static final int event_type_contact_channel_performed = 0x7f1301dc;
  
  public static final int event_type_contact_channel_selected = 0x7f1301dd;
  
  public static final int event_type_delivery = 0x7f1301de;
  
  public static final int event_type_discover = 0x7f1301df;
  
  public static final int event_type_donate = 0x7f1301e0;
  
  public static final int event_type_favorite_added = 0x7f1301e1;
  
  public static final int event_type_favorite_removed = 0x7f1301e2;
  
  public static final int event_type_favorite_reordered = 0x7f1301e3;
  
  public static final int event_type_filter = 0x7f1301e4;
  
  public static final int event_type_import_settings = 0x7f1301e5;
  
  public static final int event_type_import_url = 0x7f1301e6;
  
  public static final int event_type_mark_as_played = 0x7f1301e7;
  
  public static final int event_type_mark_as_unplayed = 0x7f1301e8;
  
  public static final int event_type_mark_show_as_played = 0x7f1301e9;
  
  public static final int event_type_mark_show_as_unplayed = 0x7f1301ea;
  
  public static final int event_type_open_rating = 0x7f1301eb;
  
  public static final int event_type_personalized_recommendation_selected = 0x7f1301ec;
  
  public static final int event_type_play_ad = 0x7f1301ed;
  
  public static final int event_type_play_episode = 0x7f1301ee;
  
  public static final int event_type_privacy_policy_presented = 0x7f1301ef;
  
  public static final int event_type_privacy_policy_selected = 0x7f1301f0;
  
  public static final int event_type_related_channel_recommendation_selected = 0x7f1301f1;
  
  public static final int event_type_rss_onboarding_banner = 0x7f1301f2;
  
  public static final int event_type_rss_onboarding_highlight = 0x7f1301f3;
  
  public static final int event_type_set_rating = 0x7f1301f4;
  
  public static final int event_type_sleep_timer_updated = 0x7f1301f5;
  
  public static final int event_type_soft_prompt = 0x7f1301f6;
  
  public static final int event_type_support_start = 0x7f1301f7;
  
  public static final int event_type_survey_clicked = 0x7f1301f8;
  
  public static final int event_type_survey_seen = 0x7f1301f9;
  
  public static final int event_unsubscribe = 0x7f1301fa;
  
  /**
   * This field opens thirty-seven exo_ fields, 0x1fb to 0x21f. It covers control descriptions,
   * download texts and track labels, each looked up on its own.
   */
  public static final int exo_controls_fastforward_description = 0x7f1301fb;
  
  public static final int exo_controls_fullscreen_description = 0x7f1301fc;
  
  public static final int exo_controls_next_description = 0x7f1301fd;
  
  public static final int exo_controls_pause_description = 0x7f1301fe;
  
  public static final int exo_controls_play_description = 0x7f1301ff;
  
  /**
   * This is entry 0x200 (512), the second carry in the entry's upper byte after 0x100.
   * exo_controls_play_description sits just above it at 0x1ff, and the package and type bytes stay
   * the same across the boundary.
   */
  public static final int exo_controls_previous_description = 0x7f130200;
  
  public static final int exo_controls_repeat_all_description = 0x7f130201;
  
  public static final int exo_controls_repeat_off_description = 0x7f130202;
  
  public static final int exo_controls_repeat_one_description = 0x7f130203;
  
  public static final int exo_controls_rewind_description = 0x7f130204;
  
  public static final int exo_controls_shuffle_description = 0x7f130205;
  
  public static final int exo_controls_stop_description = 0x7f130206;
  
  public static final int exo_controls_vr_description = 0x7f130207;
  
  public static final int exo_download_completed = 0x7f130208;
  
  public static final int exo_download_description = 0x7f130209;
  
  public static final int exo_download_downloading = 0x7f13020a;
  
  public static final int exo_download_failed = 0x7f13020b;
  
  public static final int exo_download_notification_channel_name = 0x7f13020c;
  
  public static final int exo_download_removing = 0x7f13020d;
  
  public static final int exo_item_list = 0x7f13020e;
  
  /**
   * The exo_track_ fields span 0x20f to 0x21f. If bitrate or resolution text carries placeholders,
   * the numbers to fill in must come from the caller through getString's varargs.
   */
  public static final int exo_track_bitrate = 0x7f13020f;
  
  public static final int exo_track_mono = 0x7f130210;
  
  public static final int exo_track_resolution = 0x7f130211;
  
  public static final int exo_track_role_alternate = 0x7f130212;
  
  public static final int exo_track_role_closed_captions = 0x7f130213;
  
  public static final int exo_track_role_commentary = 0x7f130214;
  
  public static final int exo_track_role_supplementary = 0x7f130215;
  
  public static final int exo_track_selection_auto = 0x7f130216;
  
  public static final int exo_track_selection_none = 0x7f130217;
  
  public static final int exo_track_selection_title_audio = 0x7f130218;
  
  public static final int exo_track_selection_title_text = 0x7f130219;
  
  public static final int exo_track_selection_title_video = 0x7f13021a;
  
  public static final int exo_track_stereo = 0x7f13021b;
  
  public static final int exo_track_surround = 0x7f13021c;
  
  public static final int exo_track_surround_5_point_1 = 0x7f13021d;
  
  public static final int exo_track_surround_7_point_1 = 0x7f13021e;
  
  public static final int exo_track_unknown = 0x7f13021f;
  
  /**
   * The export fields, 0x220 to 0x228, mix _message, _title and _subject names. Each is a separate
   * lookup, and adding a field among them would shift every later ID by one.
   */
  public static final int export_email_message = 0x7f130220;
  
  public static final int export_email_title = 0x7f130221;
  
  public static final int export_opml = 0x7f130222;
  
  public static final int export_opml_email_message = 0x7f130223;
  
  public static final int export_opml_email_subject = 0x7f130224;
  
  public static final int export_save_message = 0x7f130225;
  
  public static final int export_save_title = 0x7f130226;
  
  public static final int export_title = 0x7f130227;
  
  public static final int exporting_podcasts = 0x7f130228;
  
  public static final int exposed_dropdown_menu_content_description = 0x7f130229;
  
  public static final int fab_transformation_scrim_behavior = 0x7f13022a;
  
  public static final int fab_transformation_sheet_behavior = 0x7f13022b;
  
  public static final int facebook_app_id = 0x7f13022c;
  
  public static final int fail_to_export_opml_message = 0x7f13022d;
  
  public static final int fail_to_import_opml_message = 0x7f13022e;
  
  public static final int fail_to_import_opml_title = 0x7f13022f;
  
  public static final int failed = 0x7f130230;
  
  public static final int failed_to_request_followed_shows = 0x7f130231;
  
  public static final int fallback_menu_item_copy_link = 0x7f130232;
  
  public static final int fallback_menu_item_open_in_browser = 0x7f130233;
  
  public static final int fallback_menu_item_share_link = 0x7f130234;
  
  public static final int faq = 0x7f130235;
  
  public static final int fcm_fallback_notification_channel_label = 0x7f130236;
  
  public static final int fetching_suggested_shows_loading_message = 0x7f130237;
  
  /**
   * The four filter_ status fields, 0x238 to 0x23c, skip 0x23a, which belongs to
   * filter_episodes_title. That is why status texts cannot be indexed as base plus offset.
   */
  public static final int filter_completed = 0x7f130238;
  
  public static final int filter_downloaded = 0x7f130239;
  
  public static final int filter_episodes_title = 0x7f13023a;
  
  public static final int filter_queued = 0x7f13023b;
  
  public static final int filter_started = 0x7f13023c;
  
  /**
   * This is entry 0x23d. What the resource holds can only be known by resolving the ID at run
   * time. This field carries nothing but the number 2131952189.
   */
  public static final int firebase_database_url = 0x7f13023d;
  
  public static final int first_name_title = 0x7f13023e;
  
  public static final int follow = 0x7f13023f;
  
  public static final int following = 0x7f130240;
  
  public static final int forgot_password = 0x7f130241;
  
  /**
   * The mixed-case name gcm_defaultSenderId is a valid identifier like contentDesc. The entry,
   * 0x242, is derived from its position in this class, not from its spelling.
   */
  public static final int gcm_defaultSenderId = 0x7f130242;
  
  public static final int gdpr_age_confirmation = 0x7f130243;
  
  public static final int gdpr_confirm_decline_message = 0x7f130244;
  
  public static final int gdpr_confirm_decline_title = 0x7f130245;
  
  public static final int gdpr_confirm_withdraw_message = 0x7f130246;
  
  public static final int gdpr_consent_accept_action = 0x7f130247;
  
  public static final int gdpr_consent_decline_action = 0x7f130248;
  
  public static final int gdpr_login_signup_decline_message = 0x7f130249;
  
  public static final int gdpr_login_signup_decline_title = 0x7f13024a;
  
  public static final int gdpr_network_error_message = 0x7f13024b;
  
  public static final int gdpr_network_error_title = 0x7f13024c;
  
  /**
   * The gender_ run has five fields, 0x24d to 0x251. Any text shown for a stored choice is looked
   * up per field. This class keeps no mapping from a stored value to an ID.
   */
  public static final int gender_female = 0x7f13024d;
  
  public static final int gender_male = 0x7f13024e;
  
  public static final int gender_non_binary = 0x7f13024f;
  
  public static final int gender_title = 0x7f130250;
  
  public static final int gender_title_optional = 0x7f130251;
  
  public static final int general = 0x7f130252;
  
  public static final int generic_error_request_message = 0x7f130253;
  
  public static final int get_started_terms = 0x7f130254;
  
  public static final int go_back = 0x7f130255;
  
  public static final int google_api_key = 0x7f130256;
  
  public static final int google_app_id = 0x7f130257;
  
  public static final int google_crash_reporting_api_key = 0x7f130258;
  
  public static final int google_sign_in_web_client_id = 0x7f130259;
  
  public static final int google_storage_bucket = 0x7f13025a;
  
  public static final int grand_total = 0x7f13025b;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f13025c;
  
  /**
   * This field opens one hundred and twenty-five hmi_ fields, 0x25d to 0x2d9. Fields are numbered
   * in declaration order whatever their spelling, so this field, declared first, takes 0x25d and
   * hmi_alert_error_cannot_play takes 0x25e.
   */
  public static final int hmi_alert_error_cydario_load = 0x7f13025d;
  
  public static final int hmi_alert_error_cannot_play = 0x7f13025e;
  
  public static final int hmi_alert_error_empty_list = 0x7f13025f;
  
  public static final int hmi_alert_error_no_episode = 0x7f130260;
  
  public static final int hmi_alert_error_no_show = 0x7f130261;
  
  public static final int hmi_alert_error_unload_to_load_episodes = 0x7f130262;
  
  public static final int hmi_alert_error_unload_to_load_shows = 0x7f130263;
  
  public static final int hmi_display_ads = 0x7f130264;
  
  public static final int hmi_display_info_buffering = 0x7f130265;
  
  public static final int hmi_display_info_loading = 0x7f130266;
  
  public static final int hmi_display_info_radio_instruction = 0x7f130267;
  
  public static final int hmi_display_vr_help_item_list_my_downloads = 0x7f130268;
  
  public static final int hmi_display_vr_help_item_list_my_feed = 0x7f130269;
  
  public static final int hmi_display_vr_help_item_list_my_shows = 0x7f13026a;
  
  public static final int hmi_display_vr_help_item_play_show_name = 0x7f13026b;
  
  public static final int hmi_display_vr_help_title = 0x7f13026c;
  
  public static final int hmi_interaction_download_title = 0x7f13026d;
  
  public static final int hmi_interaction_feed_title = 0x7f13026e;
  
  public static final int hmi_interaction_myshows_title = 0x7f13026f;
  
  public static final int hmi_interaction_play_prefix = 0x7f130270;
  
  public static final int hmi_interaction_playlist_title = 0x7f130271;
  
  public static final int hmi_interaction_view_prefix = 0x7f130272;
  
  public static final int hmi_menu_categories = 0x7f130273;
  
  public static final int hmi_menu_downloads = 0x7f130274;
  
  public static final int hmi_menu_feed = 0x7f130275;
  
  public static final int hmi_menu_my_shows = 0x7f130276;
  
  public static final int hmi_preset_business = 0x7f130277;
  
  public static final int hmi_preset_comedy = 0x7f130278;
  
  public static final int hmi_preset_kids_family = 0x7f130279;
  
  public static final int hmi_preset_long_drive = 0x7f13027a;
  
  public static final int hmi_preset_news = 0x7f13027b;
  
  public static final int hmi_preset_short_drive = 0x7f13027c;
  
  public static final int hmi_preset_sports = 0x7f13027d;
  
  public static final int hmi_preset_trending = 0x7f13027e;
  
  /**
   * This field starts ninety hmi_vr_command_ fields, 0x27f to 0x2d8. Many names differ only in
   * wording; for example, hmi_vr_command_play_news (0x2b2) and hmi_vr_command_play_me_the_news
   * (0x2ad) are separate entries, and each one is looked up on its own.
   */
  public static final int hmi_vr_command_continue = 0x7f13027f;
  
  public static final int hmi_vr_command_continue_playing = 0x7f130280;
  
  public static final int hmi_vr_command_create_station = 0x7f130281;
  
  public static final int hmi_vr_command_downloads = 0x7f130282;
  
  public static final int hmi_vr_command_feed = 0x7f130283;
  
  public static final int hmi_vr_command_list_downloaded_episodes = 0x7f130284;
  
  public static final int hmi_vr_command_list_downloads = 0x7f130285;
  
  public static final int hmi_vr_command_list_episodes_in_my_feed = 0x7f130286;
  
  public static final int hmi_vr_command_list_feed = 0x7f130287;
  
  public static final int hmi_vr_command_list_my_downloads = 0x7f130288;
  
  public static final int hmi_vr_command_list_my_feed = 0x7f130289;
  
  public static final int hmi_vr_command_list_my_shows = 0x7f13028a;
  
  public static final int hmi_vr_command_list_my_shows_subscriptions = 0x7f13028b;
  
  public static final int hmi_vr_command_list_shows = 0x7f13028c;
  
  public static final int hmi_vr_command_long_drive = 0x7f13028d;
  
  public static final int hmi_vr_command_my_shows = 0x7f13028e;
  
  public static final int hmi_vr_command_next = 0x7f13028f;
  
  public static final int hmi_vr_command_next_episode = 0x7f130290;
  
  public static final int hmi_vr_command_pause = 0x7f130291;
  
  /**
   * This is entry 0x292, decimal 2131951890. The field hmi_vr_command_play and the many longer
   * names that begin with it share no prefix-based lookup: the resource system matches whole IDs,
   * so a partial name has no meaning.
   */
  public static final int hmi_vr_command_play = 0x7f130292;
  
  public static final int hmi_vr_command_play_again = 0x7f130293;
  
  public static final int hmi_vr_command_play_arts = 0x7f130294;
  
  public static final int hmi_vr_command_play_business = 0x7f130295;
  
  public static final int hmi_vr_command_play_comedy = 0x7f130296;
  
  public static final int hmi_vr_command_play_culture = 0x7f130297;
  
  public static final int hmi_vr_command_play_downloads = 0x7f130298;
  
  public static final int hmi_vr_command_play_education = 0x7f130299;
  
  public static final int hmi_vr_command_play_feed = 0x7f13029a;
  
  public static final int hmi_vr_command_play_film = 0x7f13029b;
  
  public static final int hmi_vr_command_play_from_business = 0x7f13029c;
  
  public static final int hmi_vr_command_play_from_downloads = 0x7f13029d;
  
  public static final int hmi_vr_command_play_from_feed = 0x7f13029e;
  
  public static final int hmi_vr_command_play_from_long_drive = 0x7f13029f;
  
  public static final int hmi_vr_command_play_from_my_feed = 0x7f1302a0;
  
  public static final int hmi_vr_command_play_from_short_drive = 0x7f1302a1;
  
  public static final int hmi_vr_command_play_from_trending = 0x7f1302a2;
  
  public static final int hmi_vr_command_play_game = 0x7f1302a3;
  
  public static final int hmi_vr_command_play_games = 0x7f1302a4;
  
  public static final int hmi_vr_command_play_games_and_hobbies = 0x7f1302a5;
  
  public static final int hmi_vr_command_play_government = 0x7f1302a6;
  
  public static final int hmi_vr_command_play_government_and_organizations = 0x7f1302a7;
  
  public static final int hmi_vr_command_play_health = 0x7f1302a8;
  
  public static final int hmi_vr_command_play_hobbies = 0x7f1302a9;
  
  public static final int hmi_vr_command_play_kids_and_family = 0x7f1302aa;
  
  public static final int hmi_vr_command_play_kids_podcasts = 0x7f1302ab;
  
  public static final int hmi_vr_command_play_long_drive = 0x7f1302ac;
  
  public static final int hmi_vr_command_play_me_the_news = 0x7f1302ad;
  
  public static final int hmi_vr_command_play_medicine = 0x7f1302ae;
  
  public static final int hmi_vr_command_play_music = 0x7f1302af;
  
  public static final int hmi_vr_command_play_my_downloads = 0x7f1302b0;
  
  public static final int hmi_vr_command_play_my_feed = 0x7f1302b1;
  
  public static final int hmi_vr_command_play_news = 0x7f1302b2;
  
  public static final int hmi_vr_command_play_next = 0x7f1302b3;
  
  public static final int hmi_vr_command_play_next_episode = 0x7f1302b4;
  
  public static final int hmi_vr_command_play_organizations = 0x7f1302b5;
  
  public static final int hmi_vr_command_play_queue = 0x7f1302b6;
  
  public static final int hmi_vr_command_play_recreation = 0x7f1302b7;
  
  public static final int hmi_vr_command_play_religion = 0x7f1302b8;
  
  public static final int hmi_vr_command_play_science = 0x7f1302b9;
  
  public static final int hmi_vr_command_play_science_and_medicine = 0x7f1302ba;
  
  public static final int hmi_vr_command_play_short_drive = 0x7f1302bb;
  
  public static final int hmi_vr_command_play_society = 0x7f1302bc;
  
  public static final int hmi_vr_command_play_society_and_culture = 0x7f1302bd;
  
  public static final int hmi_vr_command_play_something_for_kids = 0x7f1302be;
  
  public static final int hmi_vr_command_play_something_in_business = 0x7f1302bf;
  
  public static final int hmi_vr_command_play_sports = 0x7f1302c0;
  
  public static final int hmi_vr_command_play_sports_and_recreations = 0x7f1302c1;
  
  public static final int hmi_vr_command_play_tech = 0x7f1302c2;
  
  public static final int hmi_vr_command_play_technology = 0x7f1302c3;
  
  public static final int hmi_vr_command_play_the_latest_episode_from_feed = 0x7f1302c4;
  
  public static final int hmi_vr_command_play_the_latest_news = 0x7f1302c5;
  
  public static final int hmi_vr_command_play_trending = 0x7f1302c6;
  
  public static final int hmi_vr_command_play_tv = 0x7f1302c7;
  
  public static final int hmi_vr_command_play_tv_and_film = 0x7f1302c8;
  
  public static final int hmi_vr_command_playlist = 0x7f1302c9;
  
  public static final int hmi_vr_command_restart = 0x7f1302ca;
  
  public static final int hmi_vr_command_restart_episode = 0x7f1302cb;
  
  public static final int hmi_vr_command_resume = 0x7f1302cc;
  
  public static final int hmi_vr_command_rewind = 0x7f1302cd;
  
  public static final int hmi_vr_command_short_drive = 0x7f1302ce;
  
  public static final int hmi_vr_command_show_play_queue = 0x7f1302cf;
  
  public static final int hmi_vr_command_show_playlist = 0x7f1302d0;
  
  public static final int hmi_vr_command_skip = 0x7f1302d1;
  
  public static final int hmi_vr_command_skip_back = 0x7f1302d2;
  
  public static final int hmi_vr_command_skip_backward = 0x7f1302d3;
  
  public static final int hmi_vr_command_skip_forward = 0x7f1302d4;
  
  public static final int hmi_vr_command_start = 0x7f1302d5;
  
  public static final int hmi_vr_command_start_playing = 0x7f1302d6;
  
  public static final int hmi_vr_command_start_playing_from_my_feed = 0x7f1302d7;
  
  public static final int hmi_vr_command_stop = 0x7f1302d8;
  
  public static final int hmi_welcome_prefix = 0x7f1302d9;
  
  /**
   * The fields hour, hour_short, hours and hours_short are four separate plain strings, 0x2da
   * through 0x2dd, not one plural resource. The caller picks singular or plural and long or short
   * by choosing the field.
   */
  public static final int hour = 0x7f1302da;
  
  public static final int hour_short = 0x7f1302db;
  
  public static final int hours = 0x7f1302dc;
  
  public static final int hours_short = 0x7f1302dd;
  
  public static final int icon_content_description = 0x7f1302de;
  
  public static final int import_export = 0x7f1302df;
  
  /**
   * The import_ run spans 0x2e0 to 0x2f7, and import_rss_ fields make up most of it. A caller that
   * shows an import error chooses both a title and a message constant; no shared index links them.
   */
  public static final int import_failure_reason_message = 0x7f1302e0;
  
  public static final int import_failure_reason_title = 0x7f1302e1;
  
  public static final int import_file_message = 0x7f1302e2;
  
  public static final int import_file_title = 0x7f1302e3;
  
  public static final int import_from_podcasts = 0x7f1302e4;
  
  public static final int import_opml = 0x7f1302e5;
  
  public static final int import_opml_description_ios = 0x7f1302e6;
  
  public static final int import_podcasts_app_failed_message = 0x7f1302e7;
  
  public static final int import_podcasts_app_failed_title = 0x7f1302e8;
  
  public static final int import_podcasts_no_podcasts_found_message = 0x7f1302e9;
  
  public static final int import_podcasts_no_podcasts_found_title = 0x7f1302ea;
  
  public static final int import_rss_auth_url_error_message = 0x7f1302eb;
  
  public static final int import_rss_error_message = 0x7f1302ec;
  
  public static final int import_rss_error_title = 0x7f1302ed;
  
  public static final int import_rss_highlight_message = 0x7f1302ee;
  
  public static final int import_rss_highlight_title = 0x7f1302ef;
  
  public static final int import_rss_in_progress = 0x7f1302f0;
  
  public static final int import_rss_instruction = 0x7f1302f1;
  
  public static final int import_rss_not_found_error_message = 0x7f1302f2;
  
  public static final int import_rss_protip = 0x7f1302f3;
  
  public static final int import_rss_title = 0x7f1302f4;
  
  public static final int import_rss_url_placeholder = 0x7f1302f5;
  
  public static final int import_show_dialogue_title = 0x7f1302f6;
  
  public static final int import_title = 0x7f1302f7;
  
  public static final int imported = 0x7f1302f8;
  
  public static final int imported_rss_description = 0x7f1302f9;
  
  public static final int importing_from_apple_podcasts_description = 0x7f1302fa;
  
  public static final int importing_podcasts = 0x7f1302fb;
  
  public static final int importing_show_rss_message = 0x7f1302fc;
  
  public static final int importing_show_rss_title = 0x7f1302fd;
  
  public static final int in_app_billing_key = 0x7f1302fe;
  
  public static final int informal_proceed_action = 0x7f1302ff;
  
  /**
   * This field opens one hundred and twenty-seven intercom_ fields, 0x300 to 0x37e, the largest
   * single-prefix run in the class. Its first entry, 0x300, is the third carry in the upper byte,
   * after 0x100 and 0x200.
   */
  public static final int intercom_access_photos = 0x7f130300;
  
  public static final int intercom_active_15m_ago = 0x7f130301;
  
  public static final int intercom_active_day_ago = 0x7f130302;
  
  public static final int intercom_active_hour_ago = 0x7f130303;
  
  public static final int intercom_active_minute_ago = 0x7f130304;
  
  public static final int intercom_active_state = 0x7f130305;
  
  public static final int intercom_active_week_ago = 0x7f130306;
  
  public static final int intercom_allow_access = 0x7f130307;
  
  public static final int intercom_allow_storage_access = 0x7f130308;
  
  public static final int intercom_also_in_this_conversation = 0x7f130309;
  
  public static final int intercom_android_activated_message = 0x7f13030a;
  
  public static final int intercom_api_key = 0x7f13030b;
  
  public static final int intercom_app_id = 0x7f13030c;
  
  public static final int intercom_app_settings = 0x7f13030d;
  
  public static final int intercom_article_load_error = 0x7f13030e;
  
  public static final int intercom_article_question = 0x7f13030f;
  
  public static final int intercom_article_response = 0x7f130310;
  
  public static final int intercom_asked_about = 0x7f130311;
  
  public static final int intercom_attribute_collector_negative = 0x7f130312;
  
  public static final int intercom_attribute_collector_positive = 0x7f130313;
  
  public static final int intercom_away_state = 0x7f130314;
  
  public static final int intercom_bot = 0x7f130315;
  
  public static final int intercom_cancel = 0x7f130316;
  
  public static final int intercom_choose_one = 0x7f130317;
  
  public static final int intercom_choose_the_date = 0x7f130318;
  
  public static final int intercom_close = 0x7f130319;
  
  public static final int intercom_composer_send = 0x7f13031a;
  
  public static final int intercom_composer_send_button_content_description = 0x7f13031b;
  
  public static final int intercom_composer_tap_to_send = 0x7f13031c;
  
  public static final int intercom_congratulations = 0x7f13031d;
  
  public static final int intercom_connected = 0x7f13031e;
  
  public static final int intercom_conversations = 0x7f13031f;
  
  public static final int intercom_conversations_with_app = 0x7f130320;
  
  public static final int intercom_copied_to_clipboard = 0x7f130321;
  
  public static final int intercom_couldnt_complete_action = 0x7f130322;
  
  public static final int intercom_couldnt_load_apps = 0x7f130323;
  
  public static final int intercom_couldnt_load_content = 0x7f130324;
  
  public static final int intercom_couldnt_load_messenger = 0x7f130325;
  
  public static final int intercom_delivered = 0x7f130326;
  
  public static final int intercom_dismiss = 0x7f130327;
  
  public static final int intercom_empty_conversations = 0x7f130328;
  
  public static final int intercom_error_loading_conversation = 0x7f130329;
  
  public static final int intercom_event_delete_cydario_plus = 0x7f13032a;
  
  public static final int intercom_event_delete_cydario_plus_metadata_content = 0x7f13032b;
  
  public static final int intercom_event_delete_cydario_plus_metadata_key = 0x7f13032c;
  
  public static final int intercom_facebook_like = 0x7f13032d;
  
  public static final int intercom_failed_delivery = 0x7f13032e;
  
  public static final int intercom_failed_to_load_conversation = 0x7f13032f;
  
  public static final int intercom_failed_to_send = 0x7f130330;
  
  public static final int intercom_file_access_failed = 0x7f130331;
  
  public static final int intercom_file_too_big = 0x7f130332;
  
  public static final int intercom_gcm_sender_id = 0x7f130333;
  
  public static final int intercom_gif_attribution = 0x7f130334;
  
  public static final int intercom_gifs_load_error = 0x7f130335;
  
  public static final int intercom_give_it_another_try = 0x7f130336;
  
  public static final int intercom_go_to_device_settings = 0x7f130337;
  
  public static final int intercom_help_center = 0x7f130338;
  
  public static final int intercom_image_attached = 0x7f130339;
  
  public static final int intercom_inbox_error_state_title = 0x7f13033a;
  
  public static final int intercom_message_failed_try_again = 0x7f13033b;
  
  public static final int intercom_message_seen = 0x7f13033c;
  
  public static final int intercom_message_state_sending = 0x7f13033d;
  
  public static final int intercom_message_unseen = 0x7f13033e;
  
  /**
   * The field for one other person (0x33f) and the field for x others (0x340) are separate plain
   * strings. The caller must choose between them by count and supply the count if the text expects
   * one.
   */
  public static final int intercom_name_and_1_other = 0x7f13033f;
  
  public static final int intercom_name_and_x_others = 0x7f130340;
  
  public static final int intercom_new_conversation = 0x7f130341;
  
  public static final int intercom_new_message = 0x7f130342;
  
  public static final int intercom_new_messages = 0x7f130343;
  
  public static final int intercom_new_notifications = 0x7f130344;
  
  public static final int intercom_no_conversations = 0x7f130345;
  
  public static final int intercom_no_gifs_found = 0x7f130346;
  
  public static final int intercom_no_gifs_matching_query = 0x7f130347;
  
  public static final int intercom_no_messages_from_the_team = 0x7f130348;
  
  public static final int intercom_no_network_connection = 0x7f130349;
  
  public static final int intercom_no_photos = 0x7f13034a;
  
  public static final int intercom_no_photos_on_device = 0x7f13034b;
  
  public static final int intercom_not_now = 0x7f13034c;
  
  public static final int intercom_nothing_to_see_here_yet = 0x7f13034d;
  
  public static final int intercom_notification_channel_actions_description = 0x7f13034e;
  
  public static final int intercom_notification_channel_actions_title = 0x7f13034f;
  
  public static final int intercom_notification_channel_chat_replies_description = 0x7f130350;
  
  public static final int intercom_notification_channel_chat_replies_title = 0x7f130351;
  
  public static final int intercom_notification_channel_new_chats_description = 0x7f130352;
  
  public static final int intercom_notification_channel_new_chats_title = 0x7f130353;
  
  public static final int intercom_number_is_incorrect = 0x7f130354;
  
  public static final int intercom_one_new_message = 0x7f130355;
  
  public static final int intercom_photo_access_denied = 0x7f130356;
  
  public static final int intercom_plus_x_more = 0x7f130357;
  
  public static final int intercom_profile_location = 0x7f130358;
  
  public static final int intercom_rate_your_conversation = 0x7f130359;
  
  public static final int intercom_reload = 0x7f13035a;
  
  public static final int intercom_reply_from_admin = 0x7f13035b;
  
  public static final int intercom_reply_to_conversation = 0x7f13035c;
  
  public static final int intercom_retry = 0x7f13035d;
  
  public static final int intercom_search_gif = 0x7f13035e;
  
  public static final int intercom_see_all = 0x7f13035f;
  
  public static final int intercom_see_past_conversations = 0x7f130360;
  
  public static final int intercom_send = 0x7f130361;
  
  public static final int intercom_something_went_wrong_try_again = 0x7f130362;
  
  public static final int intercom_start_a_conversation = 0x7f130363;
  
  public static final int intercom_start_conversation = 0x7f130364;
  
  public static final int intercom_storage_access_request = 0x7f130365;
  
  public static final int intercom_string_is_incorrect = 0x7f130366;
  
  public static final int intercom_submit = 0x7f130367;
  
  public static final int intercom_tap_to_send_image = 0x7f130368;
  
  public static final int intercom_teammate_from_company = 0x7f130369;
  
  public static final int intercom_tell_us_more = 0x7f13036a;
  
  public static final int intercom_thanks_for_letting_us_know = 0x7f13036b;
  
  public static final int intercom_that_country_code_doesnt_look_quite_right = 0x7f13036c;
  
  public static final int intercom_that_email_address_doesnt_look_quite_right = 0x7f13036d;
  
  public static final int intercom_that_number_doesnt_look_quite_right = 0x7f13036e;
  
  public static final int intercom_that_number_has_too_many_digits = 0x7f13036f;
  
  public static final int intercom_that_number_is_missing_a_few_digits = 0x7f130370;
  
  public static final int intercom_that_number_needs_a_prefix = 0x7f130371;
  
  public static final int intercom_time_day_ago = 0x7f130372;
  
  public static final int intercom_time_hour_ago = 0x7f130373;
  
  public static final int intercom_time_just_now = 0x7f130374;
  
  public static final int intercom_time_minute_ago = 0x7f130375;
  
  public static final int intercom_time_week_ago = 0x7f130376;
  
  public static final int intercom_try_again = 0x7f130377;
  
  public static final int intercom_try_again_minute = 0x7f130378;
  
  public static final int intercom_twitter_follow = 0x7f130379;
  
  public static final int intercom_type_a_number = 0x7f13037a;
  
  public static final int intercom_we_run_on_intercom = 0x7f13037b;
  
  public static final int intercom_you = 0x7f13037c;
  
  public static final int intercom_you_rated_the_conversation = 0x7f13037d;
  
  public static final int intercom_your_conversations = 0x7f13037e;
  
  public static final int internal_memory = 0x7f13037f;
  
  public static final int invalid_delete_account_confirmation = 0x7f130380;
  
  public static final int invalid_email_address = 0x7f130381;
  
  public static final int invalid_gender = 0x7f130382;
  
  public static final int invalid_password = 0x7f130383;
  
  public static final int invalid_year_of_birth = 0x7f130384;
  
  public static final int item_view_role_description = 0x7f130385;
  
  /**
   * This field starts forty key_ fields, 0x386 to 0x3ad. If any of them is used as a fixed key,
   * adding a translated variant of its text would make the resolved key depend on locale; this
   * class cannot prevent that.
   */
  public static final int key_ab_testing_experiment = 0x7f130386;
  
  public static final int key_action = 0x7f130387;
  
  public static final int key_ad_id = 0x7f130388;
  
  public static final int key_android_source = 0x7f130389;
  
  public static final int key_app_build_type = 0x7f13038a;
  
  public static final int key_app_version = 0x7f13038b;
  
  public static final int key_device_connection = 0x7f13038c;
  
  public static final int key_device_id = 0x7f13038d;
  
  public static final int key_device_type = 0x7f13038e;
  
  public static final int key_downloaded = 0x7f13038f;
  
  public static final int key_episode_id = 0x7f130390;
  
  public static final int key_episode_name = 0x7f130391;
  
  public static final int key_event_name = 0x7f130392;
  
  public static final int key_event_type = 0x7f130393;
  
  public static final int key_experiment_group = 0x7f130394;
  
  public static final int key_gender = 0x7f130395;
  
  public static final int key_headphones_connected = 0x7f130396;
  
  public static final int key_id = 0x7f130397;
  
  public static final int key_index = 0x7f130398;
  
  public static final int key_interests = 0x7f130399;
  
  public static final int key_number_of_favorites = 0x7f13039a;
  
  public static final int key_platform = 0x7f13039b;
  
  public static final int key_player_version = 0x7f13039c;
  
  public static final int key_rating_value = 0x7f13039d;
  
  public static final int key_requests = 0x7f13039e;
  
  public static final int key_schema_version = 0x7f13039f;
  
  public static final int key_search_term = 0x7f1303a0;
  
  public static final int key_show_id = 0x7f1303a1;
  
  public static final int key_show_name = 0x7f1303a2;
  
  public static final int key_show_with_push_enabled = 0x7f1303a3;
  
  public static final int key_sign_up_type = 0x7f1303a4;
  
  public static final int key_source = 0x7f1303a5;
  
  public static final int key_status = 0x7f1303a6;
  
  public static final int key_subscribed_to_show = 0x7f1303a7;
  
  public static final int key_subscription = 0x7f1303a8;
  
  public static final int key_timestamp = 0x7f1303a9;
  
  public static final int key_type = 0x7f1303aa;
  
  public static final int key_user_id = 0x7f1303ab;
  
  public static final int key_view_path = 0x7f1303ac;
  
  public static final int key_year = 0x7f1303ad;
  
  public static final int language_selected = 0x7f1303ae;
  
  public static final int last_month = 0x7f1303af;
  
  public static final int last_name_title = 0x7f1303b0;
  
  public static final int last_week = 0x7f1303b1;
  
  public static final int last_x_months_format = 0x7f1303b2;
  
  public static final int list_all_episodes = 0x7f1303b3;
  
  public static final int list_episodes = 0x7f1303b4;
  
  public static final int list_no_episodes = 0x7f1303b5;
  
  public static final int list_shows = 0x7f1303b6;
  
  public static final int listen_on_cydario_app_format = 0x7f1303b7;
  
  public static final int loading_ellipsis = 0x7f1303b8;
  
  /**
   * This is entry 0x3b9 (953). A string resource named locale can still have per-locale variants
   * in the table. getString returns the variant chosen for the configuration at the call, so a
   * cached result can go stale after a configuration change.
   */
  public static final int locale = 0x7f1303b9;
  
  public static final int lockscreen = 0x7f1303ba;
  
  public static final int lockscreen_device_image_description = 0x7f1303bb;
  
  public static final int lockscreen_image_description = 0x7f1303bc;
  
  public static final int lockscreen_text = 0x7f1303bd;
  
  public static final int log_in = 0x7f1303be;
  
  public static final int mark_entire_show_as_played = 0x7f1303bf;
  
  public static final int mark_show_as_played_instructions = 0x7f1303c0;
  
  /**
   * The material_ run has fifteen fields, 0x3c1 to 0x3cf. material_timepicker_am and
   * material_timepicker_pm sit four apart (0x3c9 and 0x3cd), which again shows that paired texts
   * get no pairing in the numbers.
   */
  public static final int material_clock_display_divider = 0x7f1303c1;
  
  public static final int material_clock_toggle_content_description = 0x7f1303c2;
  
  public static final int material_hour_selection = 0x7f1303c3;
  
  public static final int material_hour_suffix = 0x7f1303c4;
  
  public static final int material_minute_selection = 0x7f1303c5;
  
  public static final int material_minute_suffix = 0x7f1303c6;
  
  public static final int material_slider_range_end = 0x7f1303c7;
  
  public static final int material_slider_range_start = 0x7f1303c8;
  
  public static final int material_timepicker_am = 0x7f1303c9;
  
  public static final int material_timepicker_clock_mode_description = 0x7f1303ca;
  
  public static final int material_timepicker_hour = 0x7f1303cb;
  
  public static final int material_timepicker_minute = 0x7f1303cc;
  
  public static final int material_timepicker_pm = 0x7f1303cd;
  
  public static final int material_timepicker_select_time = 0x7f1303ce;
  
  public static final int material_timepicker_text_input_mode_description = 0x7f1303cf;
  
  public static final int media_library_access_required_message = 0x7f1303d0;
  
  public static final int media_library_access_required_title = 0x7f1303d1;
  
  public static final int menu_contact = 0x7f1303d2;
  
  public static final int menu_download_add = 0x7f1303d3;
  
  public static final int menu_download_cancel = 0x7f1303d4;
  
  public static final int menu_download_remove = 0x7f1303d5;
  
  public static final int menu_filter_episodes = 0x7f1303d6;
  
  public static final int menu_listen_later_add = 0x7f1303d7;
  
  public static final int menu_listen_later_remove = 0x7f1303d8;
  
  public static final int menu_mark_as_unplayed = 0x7f1303d9;
  
  public static final int menu_marked_as_played = 0x7f1303da;
  
  public static final int menu_show_channel = 0x7f1303db;
  
  public static final int menu_sort_episodes = 0x7f1303dc;
  
  public static final int message_from_our_sponsor = 0x7f1303dd;
  
  public static final int messenger_send_button_text = 0x7f1303de;
  
  public static final int minute = 0x7f1303df;
  
  public static final int minute_short = 0x7f1303e0;
  
  public static final int minutes = 0x7f1303e1;
  
  public static final int more = 0x7f1303e2;
  
  public static final int more_episodes_available = 0x7f1303e3;
  
  public static final int more_in_category_header_title = 0x7f1303e4;
  
  /**
   * This field opens the twenty-five mr_ fields, 0x3e5 to 0x3fd. They are followed directly by the
   * thirty-five mtrl_ fields starting at 0x3fe; the two prefixes are not grouped in any other way.
   */
  public static final int mr_button_content_description = 0x7f1303e5;
  
  public static final int mr_cast_button_connected = 0x7f1303e6;
  
  public static final int mr_cast_button_connecting = 0x7f1303e7;
  
  public static final int mr_cast_button_disconnected = 0x7f1303e8;
  
  public static final int mr_cast_dialog_title_view_placeholder = 0x7f1303e9;
  
  public static final int mr_chooser_searching = 0x7f1303ea;
  
  public static final int mr_chooser_title = 0x7f1303eb;
  
  public static final int mr_controller_album_art = 0x7f1303ec;
  
  public static final int mr_controller_casting_screen = 0x7f1303ed;
  
  public static final int mr_controller_close_description = 0x7f1303ee;
  
  public static final int mr_controller_collapse_group = 0x7f1303ef;
  
  public static final int mr_controller_disconnect = 0x7f1303f0;
  
  public static final int mr_controller_expand_group = 0x7f1303f1;
  
  public static final int mr_controller_no_info_available = 0x7f1303f2;
  
  public static final int mr_controller_no_media_selected = 0x7f1303f3;
  
  public static final int mr_controller_pause = 0x7f1303f4;
  
  public static final int mr_controller_play = 0x7f1303f5;
  
  public static final int mr_controller_stop = 0x7f1303f6;
  
  public static final int mr_controller_stop_casting = 0x7f1303f7;
  
  public static final int mr_controller_volume_slider = 0x7f1303f8;
  
  public static final int mr_dialog_default_group_name = 0x7f1303f9;
  
  public static final int mr_dialog_groupable_header = 0x7f1303fa;
  
  public static final int mr_dialog_transferable_header = 0x7f1303fb;
  
  public static final int mr_system_route_name = 0x7f1303fc;
  
  public static final int mr_user_route_category_name = 0x7f1303fd;
  
  public static final int mtrl_badge_numberless_content_description = 0x7f1303fe;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7f1303ff;
  
  /**
   * This is entry 0x400 (1024), decimal 2131952640. It is the fourth carry in the entry's upper
   * byte. The ID stays below 0x7f13ffff, the largest value that the string type's entry field can
   * reach.
   */
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130400;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130401;
  
  public static final int mtrl_picker_a11y_next_month = 0x7f130402;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7f130403;
  
  public static final int mtrl_picker_announce_current_selection = 0x7f130404;
  
  public static final int mtrl_picker_cancel = 0x7f130405;
  
  public static final int mtrl_picker_confirm = 0x7f130406;
  
  public static final int mtrl_picker_date_header_selected = 0x7f130407;
  
  public static final int mtrl_picker_date_header_title = 0x7f130408;
  
  public static final int mtrl_picker_date_header_unselected = 0x7f130409;
  
  public static final int mtrl_picker_day_of_week_column_header = 0x7f13040a;
  
  public static final int mtrl_picker_invalid_format = 0x7f13040b;
  
  public static final int mtrl_picker_invalid_format_example = 0x7f13040c;
  
  public static final int mtrl_picker_invalid_format_use = 0x7f13040d;
  
  public static final int mtrl_picker_invalid_range = 0x7f13040e;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7f13040f;
  
  public static final int mtrl_picker_out_of_range = 0x7f130410;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130411;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130412;
  
  public static final int mtrl_picker_range_header_selected = 0x7f130413;
  
  public static final int mtrl_picker_range_header_title = 0x7f130414;
  
  public static final int mtrl_picker_range_header_unselected = 0x7f130415;
  
  public static final int mtrl_picker_save = 0x7f130416;
  
  public static final int mtrl_picker_text_input_date_hint = 0x7f130417;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130418;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130419;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7f13041a;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7f13041b;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7f13041c;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f13041d;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f13041e;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13041f;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130420;
  
  public static final int my_library_title = 0x7f130421;
  
  public static final int my_location = 0x7f130422;
  
  public static final int name_title = 0x7f130423;
  
  public static final int nav_app_bar_navigate_up_description = 0x7f130424;
  
  public static final int nav_app_bar_open_drawer_description = 0x7f130425;
  
  public static final int navigation_back_button_title = 0x7f130426;
  
  public static final int navigation_drawer_close = 0x7f130427;
  
  public static final int navigation_drawer_open = 0x7f130428;
  
  public static final int network_error_offline_message = 0x7f130429;
  
  public static final int network_error_offline_title = 0x7f13042a;
  
  public static final int network_error_online_pull_message = 0x7f13042b;
  
  public static final int network_error_online_tap_message = 0x7f13042c;
  
  public static final int network_error_online_title = 0x7f13042d;
  
  /**
   * This is entry 0x42e (1070). A one-word name like never is a separate resource from any longer
   * field that contains the word, such as upcoming_episodes_disabled; matching is by exact ID.
   */
  public static final int never = 0x7f13042e;
  
  public static final int new_email_address = 0x7f13042f;
  
  public static final int new_episode_body = 0x7f130430;
  
  public static final int new_episode_title = 0x7f130431;
  
  public static final int new_privacy_policy_banner = 0x7f130432;
  
  public static final int new_privacy_policy_banner_action = 0x7f130433;
  
  public static final int new_privacy_policy_banner_prefix = 0x7f130434;
  
  public static final int new_releases = 0x7f130435;
  
  public static final int next_button_title = 0x7f130436;
  
  public static final int no_podcasts_to_export_opml_message = 0x7f130437;
  
  public static final int no_podcasts_to_save_opml_message = 0x7f130438;
  
  public static final int no_thanks = 0x7f130439;
  
  public static final int not_imported = 0x7f13043a;
  
  public static final int not_now_button_title = 0x7f13043b;
  
  public static final int notification_banner_action = 0x7f13043c;
  
  public static final int notification_banner_message = 0x7f13043d;
  
  public static final int notification_banner_title = 0x7f13043e;
  
  public static final int notification_new_episode_title = 0x7f13043f;
  
  public static final int notification_title = 0x7f130440;
  
  public static final int notifications_access_message = 0x7f130441;
  
  public static final int notifications_access_title = 0x7f130442;
  
  public static final int off = 0x7f130443;
  
  public static final int offline_error_message = 0x7f130444;
  
  /**
   * The onboarding_ run covers 0x445 to 0x45f, twenty-seven fields. Titles and subtitles for one
   * screen are found by name, for example onboarding_title_completed (0x45e) and
   * onboarding_subtitle_completed (0x459).
   */
  public static final int onboarding_create_account_with_email = 0x7f130445;
  
  public static final int onboarding_create_account_with_facebook = 0x7f130446;
  
  public static final int onboarding_create_an_account = 0x7f130447;
  
  public static final int onboarding_create_your_account_subtitle = 0x7f130448;
  
  public static final int onboarding_discover_something_new_subtitle = 0x7f130449;
  
  public static final int onboarding_discover_something_new_title = 0x7f13044a;
  
  public static final int onboarding_listen_like_you_care_title = 0x7f13044b;
  
  public static final int onboarding_loading_feed_message = 0x7f13044c;
  
  public static final int onboarding_loading_suggested_shows = 0x7f13044d;
  
  public static final int onboarding_pickup_categories_subtitle = 0x7f13044e;
  
  public static final int onboarding_pickup_categories_title = 0x7f13044f;
  
  public static final int onboarding_select_categories_description = 0x7f130450;
  
  public static final int onboarding_select_categories_title = 0x7f130451;
  
  public static final int onboarding_select_interests_button_text = 0x7f130452;
  
  public static final int onboarding_share_your_interests = 0x7f130453;
  
  public static final int onboarding_signup_login_option_subtitle = 0x7f130454;
  
  public static final int onboarding_signup_login_option_terms = 0x7f130455;
  
  public static final int onboarding_signup_login_option_title = 0x7f130456;
  
  public static final int onboarding_skip_button_title = 0x7f130457;
  
  public static final int onboarding_start_button_title = 0x7f130458;
  
  public static final int onboarding_subtitle_completed = 0x7f130459;
  
  public static final int onboarding_subtitle_subscription = 0x7f13045a;
  
  public static final int onboarding_suggested_shows_error_message = 0x7f13045b;
  
  public static final int onboarding_suggested_shows_subtitle = 0x7f13045c;
  
  public static final int onboarding_suggested_shows_title = 0x7f13045d;
  
  public static final int onboarding_title_completed = 0x7f13045e;
  
  public static final int onboarding_title_subscription = 0x7f13045f;
  
  public static final int opml_import_success_message = 0x7f130460;
  
  public static final int opml_import_success_title = 0x7f130461;
  
  /**
   * This field starts twenty-four page_ title fields, 0x462 to 0x479. A screen that changes its
   * title swaps the constant it passes to getString; the number itself never changes while the app
   * runs.
   */
  public static final int page_account_settings_title = 0x7f130462;
  
  public static final int page_categories_title = 0x7f130463;
  
  public static final int page_change_email_title = 0x7f130464;
  
  public static final int page_complete_your_profile_title = 0x7f130465;
  
  public static final int page_contact_support_title = 0x7f130466;
  
  public static final int page_continue_title = 0x7f130467;
  
  public static final int page_delete_account_title = 0x7f130468;
  
  public static final int page_discover_title = 0x7f130469;
  
  public static final int page_download_title = 0x7f13046a;
  
  public static final int page_favorites_title = 0x7f13046b;
  
  public static final int page_feed_title = 0x7f13046c;
  
  public static final int page_following_title = 0x7f13046d;
  
  public static final int page_home_title = 0x7f13046e;
  
  public static final int page_listen_later_title = 0x7f13046f;
  
  public static final int page_news_title = 0x7f130470;
  
  public static final int page_popular_title = 0x7f130471;
  
  public static final int page_profile_title = 0x7f130472;
  
  public static final int page_reset_password_title = 0x7f130473;
  
  public static final int page_search_title = 0x7f130474;
  
  public static final int page_settings_title = 0x7f130475;
  
  public static final int page_show_settings_title = 0x7f130476;
  
  public static final int page_sign_in_title = 0x7f130477;
  
  public static final int page_sign_up_title = 0x7f130478;
  
  public static final int page_suggested_shows_title = 0x7f130479;
  
  public static final int password_mismatch = 0x7f13047a;
  
  public static final int password_title = 0x7f13047b;
  
  public static final int password_toggle_content_description = 0x7f13047c;
  
  /**
   * The nine path_ fields, 0x47d to 0x485, are string resources like the rest. Whatever their text
   * holds, it is fetched through Resources by this ID, and the field gives no other access to it.
   */
  public static final int path_password_eye = 0x7f13047d;
  
  public static final int path_password_eye_mask_strike_through = 0x7f13047e;
  
  public static final int path_password_eye_mask_visible = 0x7f13047f;
  
  public static final int path_password_strike_through = 0x7f130480;
  
  public static final int path_pause_left_bar = 0x7f130481;
  
  public static final int path_pause_right_bar = 0x7f130482;
  
  public static final int path_play_left_bar = 0x7f130483;
  
  public static final int path_play_pause_circle = 0x7f130484;
  
  public static final int path_play_right_bar = 0x7f130485;
  
  public static final int pause = 0x7f130486;
  
  public static final int pending = 0x7f130487;
  
  public static final int play = 0x7f130488;
  
  public static final int play_episode = 0x7f130489;
  
  /**
   * If this text has placeholders for a timestamp, the caller formats the value itself and passes
   * it in through getString's varargs. The field, entry 0x48a, carries no type information about
   * the arguments.
   */
  public static final int play_episode_from_timestamp_format = 0x7f13048a;
  
  public static final int play_later = 0x7f13048b;
  
  public static final int play_next = 0x7f13048c;
  
  public static final int playback_speed = 0x7f13048d;
  
  public static final int playback_speed_not_support = 0x7f13048e;
  
  public static final int playing = 0x7f13048f;
  
  public static final int playlist_listen_now = 0x7f130490;
  
  public static final int playlist_survey_pitch = 0x7f130491;
  
  public static final int plus_sign = 0x7f130492;
  
  public static final int premium_channel_badge = 0x7f130493;
  
  public static final int privacy = 0x7f130494;
  
  public static final int privacy_policy_title = 0x7f130495;
  
  public static final int pro_tip = 0x7f130496;
  
  public static final int product_title_fallback = 0x7f130497;
  
  public static final int project_id = 0x7f130498;
  
  public static final int push_notification_settings_title = 0x7f130499;
  
  public static final int push_notifications_disabled_auto_download_recovery_suggestion = 0x7f13049a;
  
  public static final int push_notifications_disabled_title = 0x7f13049b;
  
  public static final int push_notifications_update_settings_failed_message = 0x7f13049c;
  
  public static final int push_notifications_update_settings_failed_title = 0x7f13049d;
  
  public static final int rate_show_generic_error_description = 0x7f13049e;
  
  public static final int rate_show_generic_error_title = 0x7f13049f;
  
  public static final int read_our_privacy_policy = 0x7f1304a0;
  
  public static final int recommended = 0x7f1304a1;
  
  public static final int recommended_category_header_title = 0x7f1304a2;
  
  public static final int recommended_channels_title = 0x7f1304a3;
  
  public static final int region = 0x7f1304a4;
  
  public static final int remaining = 0x7f1304a5;
  
  public static final int remote_account_deletion_error_message = 0x7f1304a6;
  
  public static final int remote_logout_error_message = 0x7f1304a7;
  
  public static final int remove_all = 0x7f1304a8;
  
  public static final int remove_all_episodes_message = 0x7f1304a9;
  
  public static final int remove_all_episodes_title = 0x7f1304aa;
  
  /**
   * This is entry 0x4ab (1195). If the remove-all text takes a count or name argument, calling
   * getString without arguments shows the raw specifier. The plain remove_from_queue at 0x4ac
   * takes none by name.
   */
  public static final int remove_all_from_queue_format = 0x7f1304ab;
  
  public static final int remove_from_queue = 0x7f1304ac;
  
  public static final int remove_from_up_next_title = 0x7f1304ad;
  
  public static final int remove_played_episodes_message = 0x7f1304ae;
  
  public static final int remove_played_episodes_title = 0x7f1304af;
  
  public static final int remove_selected_title = 0x7f1304b0;
  
  public static final int removed_from_queue = 0x7f1304b1;
  
  public static final int request_user_profile_failed_description = 0x7f1304b2;
  
  public static final int request_user_profile_failed_email_missing_message = 0x7f1304b3;
  
  public static final int reset_password_button_text = 0x7f1304b4;
  
  public static final int reset_password_description = 0x7f1304b5;
  
  public static final int reset_password_failed_message = 0x7f1304b6;
  
  public static final int reset_password_success_message = 0x7f1304b7;
  
  public static final int rewind_fast_forward = 0x7f1304b8;
  
  public static final int rewind_forward_settings = 0x7f1304b9;
  
  public static final int s1 = 0x7f1304ba;
  
  public static final int s2 = 0x7f1304bb;
  
  public static final int s3 = 0x7f1304bc;
  
  public static final int s4 = 0x7f1304bd;
  
  public static final int s5 = 0x7f1304be;
  
  public static final int s6 = 0x7f1304bf;
  
  public static final int s7 = 0x7f1304c0;
  
  /**
   * This is entry 0x4c1 (1217), decimal 2131952833. An inserted field anywhere above this point
   * would push it to 0x4c2, so stored copies of these numbers do not survive a rebuild of the
   * table.
   */
  public static final int save_title = 0x7f1304c1;
  
  public static final int sd_card = 0x7f1304c2;
  
  /**
   * The three sdl_ fields, 0x4c3 to 0x4c5, use lower case, while SDL_LIB_VERSION uses upper case
   * and sits at entry 1. Case separates the names and puts them far apart in the numbering.
   */
  public static final int sdl_error_notification_channel_name = 0x7f1304c3;
  
  public static final int sdl_router_service_is_custom_name = 0x7f1304c4;
  
  public static final int sdl_router_service_version_name = 0x7f1304c5;
  
  public static final int search_generic_error_message = 0x7f1304c6;
  
  public static final int search_generic_error_title = 0x7f1304c7;
  
  public static final int search_history_title = 0x7f1304c8;
  
  public static final int search_in_destination_format = 0x7f1304c9;
  
  public static final int search_menu_title = 0x7f1304ca;
  
  public static final int search_placeholder = 0x7f1304cb;
  
  public static final int search_placeholder_short = 0x7f1304cc;
  
  public static final int search_shows = 0x7f1304cd;
  
  public static final int search_tip_rss_import = 0x7f1304ce;
  
  /**
   * second, second_short, seconds and seconds_short (0x4cf to 0x4d2) follow the same four-way
   * split as the hour fields. The caller chooses the unit text, form and number for each label it
   * builds.
   */
  public static final int second = 0x7f1304cf;
  
  public static final int second_short = 0x7f1304d0;
  
  public static final int seconds = 0x7f1304d1;
  
  public static final int seconds_short = 0x7f1304d2;
  
  public static final int security = 0x7f1304d3;
  
  public static final int see_all = 0x7f1304d4;
  
  public static final int see_all_categories = 0x7f1304d5;
  
  public static final int see_all_in_category = 0x7f1304d6;
  
  public static final int see_new_episodes = 0x7f1304d7;
  
  public static final int select_all_title = 0x7f1304d8;
  
  public static final int select_discover_region_title = 0x7f1304d9;
  
  public static final int selected_podcasts = 0x7f1304da;
  
  public static final int send_button_title = 0x7f1304db;
  
  public static final int sent = 0x7f1304dc;
  
  public static final int settings_about_title = 0x7f1304dd;
  
  public static final int settings_auth_title = 0x7f1304de;
  
  public static final int settings_auto_delete_downloads_title = 0x7f1304df;
  
  public static final int settings_auto_download_new_episodes_description = 0x7f1304e0;
  
  public static final int settings_auto_download_new_episodes_title = 0x7f1304e1;
  
  public static final int settings_auto_download_on_wifi_only_title = 0x7f1304e2;
  
  public static final int settings_bling_sound_title = 0x7f1304e3;
  
  public static final int settings_bling_vibration_title = 0x7f1304e4;
  
  public static final int settings_ccpa_opt_out_button_title = 0x7f1304e5;
  
  public static final int settings_ccpa_title = 0x7f1304e6;
  
  public static final int settings_download_location = 0x7f1304e7;
  
  public static final int settings_download_title = 0x7f1304e8;
  
  public static final int settings_import_title = 0x7f1304e9;
  
  public static final int settings_language = 0x7f1304ea;
  
  public static final int settings_notification_title = 0x7f1304eb;
  
  public static final int settings_notifications_error_dialog_message = 0x7f1304ec;
  
  public static final int settings_notify_on_new_episodes_message = 0x7f1304ed;
  
  public static final int settings_notify_on_new_episodes_title = 0x7f1304ee;
  
  public static final int settings_open_source_licenses = 0x7f1304ef;
  
  public static final int settings_playback_skip_backward = 0x7f1304f0;
  
  public static final int settings_playback_skip_forward = 0x7f1304f1;
  
  public static final int settings_playback_title = 0x7f1304f2;
  
  public static final int settings_player_title = 0x7f1304f3;
  
  public static final int settings_read_privacy_policy_title = 0x7f1304f4;
  
  public static final int settings_request_profile_dialog_description = 0x7f1304f5;
  
  public static final int settings_request_profile_dialog_title = 0x7f1304f6;
  
  public static final int settings_suggest_title = 0x7f1304f7;
  
  public static final int settings_user_privacy_title = 0x7f1304f8;
  
  public static final int settings_user_profile_title = 0x7f1304f9;
  
  public static final int settings_version_title = 0x7f1304fa;
  
  public static final int share = 0x7f1304fb;
  
  public static final int share_author_format = 0x7f1304fc;
  
  public static final int share_error_message = 0x7f1304fd;
  
  public static final int share_error_title = 0x7f1304fe;
  
  public static final int share_hidden_show_error_message = 0x7f1304ff;
  
  public static final int share_hidden_show_error_title = 0x7f130500;
  
  /**
   * If the resource text takes arguments, the caller supplies them through getString's varargs.
   * share_item_format, share_author_format at 0x4fc and share_source_format at 0x503 are
   * independent, so each one is formatted separately.
   */
  public static final int share_item_format = 0x7f130501;
  
  public static final int share_moment_action = 0x7f130502;
  
  public static final int share_source_format = 0x7f130503;
  
  public static final int share_subject = 0x7f130504;
  
  public static final int share_this_moment = 0x7f130505;
  
  public static final int share_title = 0x7f130506;
  
  public static final int show_episode_cover_image = 0x7f130507;
  
  public static final int show_me_how = 0x7f130508;
  
  public static final int show_more = 0x7f130509;
  
  public static final int show_more_episodes = 0x7f13050a;
  
  public static final int show_more_shows = 0x7f13050b;
  
  public static final int show_name = 0x7f13050c;
  
  public static final int sign_in = 0x7f13050d;
  
  public static final int sign_in_failed_description = 0x7f13050e;
  
  public static final int sign_in_failed_email_message = 0x7f13050f;
  
  public static final int sign_in_failed_title = 0x7f130510;
  
  public static final int sign_in_info = 0x7f130511;
  
  public static final int sign_in_with_facebook = 0x7f130512;
  
  public static final int sign_in_with_google = 0x7f130513;
  
  public static final int sign_out = 0x7f130514;
  
  public static final int sign_out_confirmation_dialog_message = 0x7f130515;
  
  public static final int sign_up = 0x7f130516;
  
  public static final int sign_up_banner_message = 0x7f130517;
  
  public static final int sign_up_banner_title = 0x7f130518;
  
  public static final int sign_up_create_account_title = 0x7f130519;
  
  public static final int sign_up_email_existing_message = 0x7f13051a;
  
  public static final int sign_up_failed_description = 0x7f13051b;
  
  public static final int sign_up_failed_title = 0x7f13051c;
  
  public static final int sign_up_using_email = 0x7f13051d;
  
  /**
   * The four signed_in_with_ fields run from 0x51e to 0x521. A caller that shows the sign-in
   * method maps that method to one of these constants itself; no table here does it.
   */
  public static final int signed_in_with_apple = 0x7f13051e;
  
  public static final int signed_in_with_email = 0x7f13051f;
  
  public static final int signed_in_with_facebook = 0x7f130520;
  
  public static final int signed_in_with_google = 0x7f130521;
  
  public static final int signup_experiment = 0x7f130522;
  
  public static final int similar_categories_header_title = 0x7f130523;
  
  public static final int similar_channels_title = 0x7f130524;
  
  public static final int siri_feature_instructions = 0x7f130525;
  
  public static final int sleep = 0x7f130526;
  
  public static final int sleeptimer = 0x7f130527;
  
  public static final int snackbar_action_setting = 0x7f130528;
  
  public static final int snackbar_followed = 0x7f130529;
  
  public static final int snackbar_request_user_profile = 0x7f13052a;
  
  public static final int snackbar_undo_action = 0x7f13052b;
  
  public static final int snackbar_unfollowed = 0x7f13052c;
  
  public static final int sort_date_new_old = 0x7f13052d;
  
  public static final int sort_date_old_new = 0x7f13052e;
  
  public static final int sort_episodes_title = 0x7f13052f;
  
  public static final int sort_shows_title = 0x7f130530;
  
  public static final int sound_notification = 0x7f130531;
  
  /**
   * This field starts fourteen source_ fields, 0x532 to 0x53f. If their text is recorded rather
   * than shown, it is still read through the resource table, so its value follows the
   * configuration at the time of the call.
   */
  public static final int source_app = 0x7f130532;
  
  public static final int source_context_menu = 0x7f130533;
  
  public static final int source_continue = 0x7f130534;
  
  public static final int source_downloads = 0x7f130535;
  
  public static final int source_episode_view = 0x7f130536;
  
  public static final int source_feed = 0x7f130537;
  
  public static final int source_my_shows = 0x7f130538;
  
  public static final int source_nearby = 0x7f130539;
  
  public static final int source_personalized_recommendations = 0x7f13053a;
  
  public static final int source_play_queue = 0x7f13053b;
  
  public static final int source_playlist = 0x7f13053c;
  
  public static final int source_related_channel_recommendations = 0x7f13053d;
  
  public static final int source_show_view = 0x7f13053e;
  
  public static final int source_starred = 0x7f13053f;
  
  public static final int speed = 0x7f130540;
  
  public static final int spp_out_of_resource = 0x7f130541;
  
  public static final int status_bar_notification_info_overflow = 0x7f130542;
  
  public static final int stop_sleep_timer = 0x7f130543;
  
  public static final int subcategories_header_title = 0x7f130544;
  
  /**
   * This field opens forty-nine subcategory_ fields, 0x545 to 0x575. Their names, for example
   * subcategory_k12, are identifiers only; the text to display comes from the table.
   */
  public static final int subcategory_alternativehealth = 0x7f130545;
  
  public static final int subcategory_amateur = 0x7f130546;
  
  public static final int subcategory_automotive = 0x7f130547;
  
  public static final int subcategory_aviation = 0x7f130548;
  
  public static final int subcategory_buddhism = 0x7f130549;
  
  public static final int subcategory_businessnews = 0x7f13054a;
  
  public static final int subcategory_careers = 0x7f13054b;
  
  public static final int subcategory_christianity = 0x7f13054c;
  
  public static final int subcategory_collegehighschool = 0x7f13054d;
  
  public static final int subcategory_design = 0x7f13054e;
  
  public static final int subcategory_educationaltechnology = 0x7f13054f;
  
  public static final int subcategory_fashionbeauty = 0x7f130550;
  
  public static final int subcategory_fitnessnutrition = 0x7f130551;
  
  public static final int subcategory_food = 0x7f130552;
  
  public static final int subcategory_gadgets = 0x7f130553;
  
  public static final int subcategory_highereducation = 0x7f130554;
  
  public static final int subcategory_history = 0x7f130555;
  
  public static final int subcategory_hobbies = 0x7f130556;
  
  public static final int subcategory_investing = 0x7f130557;
  
  public static final int subcategory_islam = 0x7f130558;
  
  public static final int subcategory_judaism = 0x7f130559;
  
  public static final int subcategory_k12 = 0x7f13055a;
  
  public static final int subcategory_languagecourses = 0x7f13055b;
  
  public static final int subcategory_literature = 0x7f13055c;
  
  public static final int subcategory_local = 0x7f13055d;
  
  public static final int subcategory_managementmarketing = 0x7f13055e;
  
  public static final int subcategory_medicine = 0x7f13055f;
  
  public static final int subcategory_national = 0x7f130560;
  
  public static final int subcategory_naturalsciences = 0x7f130561;
  
  public static final int subcategory_nonprofit = 0x7f130562;
  
  public static final int subcategory_othergames = 0x7f130563;
  
  public static final int subcategory_outdoor = 0x7f130564;
  
  public static final int subcategory_performingarts = 0x7f130565;
  
  public static final int subcategory_personaljournals = 0x7f130566;
  
  public static final int subcategory_philosophy = 0x7f130567;
  
  public static final int subcategory_placestravel = 0x7f130568;
  
  public static final int subcategory_podcasting = 0x7f130569;
  
  public static final int subcategory_professional = 0x7f13056a;
  
  public static final int subcategory_regional = 0x7f13056b;
  
  public static final int subcategory_selfhelp = 0x7f13056c;
  
  public static final int subcategory_sexuality = 0x7f13056d;
  
  public static final int subcategory_shopping = 0x7f13056e;
  
  public static final int subcategory_socialsciences = 0x7f13056f;
  
  public static final int subcategory_softwarehowto = 0x7f130570;
  
  public static final int subcategory_spirituality = 0x7f130571;
  
  public static final int subcategory_technews = 0x7f130572;
  
  public static final int subcategory_training = 0x7f130573;
  
  public static final int subcategory_videogames = 0x7f130574;
  
  public static final int subcategory_visualarts = 0x7f130575;
  
  public static final int suggest_feature_message_body = 0x7f130576;
  
  public static final int suggested_in = 0x7f130577;
  
  public static final int survey = 0x7f130578;
  
  public static final int terms_and_conditions = 0x7f130579;
  
  public static final int terms_title = 0x7f13057a;
  
  /**
   * The name spells out a number, but the field holds entry 0x57b (1403). No duration can be read
   * from it; compare cast_forward_30, whose digits are likewise only part of its name.
   */
  public static final int thirty_seconds = 0x7f13057b;
  
  public static final int this_month = 0x7f13057c;
  
  public static final int this_week = 0x7f13057d;
  
  public static final int toast_add_to_listen_later = 0x7f13057e;
  
  public static final int toast_removed_from_listen_later = 0x7f13057f;
  
  /**
   * today (0x580) and yesterday (0x594) are twenty entries apart. Code that shows a relative day
   * picks the constant itself, and this class offers no arithmetic from a day offset to an ID.
   */
  public static final int today = 0x7f130580;
  
  public static final int top_category_header_title = 0x7f130581;
  
  public static final int trailer = 0x7f130582;
  
  public static final int try_again = 0x7f130583;
  
  public static final int unable_to_remove_episode = 0x7f130584;
  
  public static final int understood_action = 0x7f130585;
  
  public static final int unfollow = 0x7f130586;
  
  public static final int upcoming_episodes_disabled = 0x7f130587;
  
  public static final int upcoming_episodes_empty = 0x7f130588;
  
  public static final int upcoming_title = 0x7f130589;
  
  public static final int update_button_title = 0x7f13058a;
  
  public static final int user_not_found_dialog_create_button = 0x7f13058b;
  
  public static final int user_not_found_dialog_message = 0x7f13058c;
  
  public static final int user_survey_show_listening_message = 0x7f13058d;
  
  public static final int user_survey_title = 0x7f13058e;
  
  public static final int value_event = 0x7f13058f;
  
  public static final int why_query = 0x7f130590;
  
  public static final int withdraw_consent = 0x7f130591;
  
  public static final int year_of_birth_title = 0x7f130592;
  
  /**
   * This is entry 0x593, decimal 2131953043. The yes field pairs with no particular no field in
   * numbering; no_thanks sits at 0x439 for unrelated reasons of position.
   */
  public static final int yes = 0x7f130593;
  
  public static final int yesterday = 0x7f130594;
  
  /**
   * This is the last field: entry 0x595 (1429), decimal 2131953045. Entries 0 through 1429 give
   * 1430 fields, and the next free entry in this type is 0x596.
   */
  public static final int you_are_offline = 0x7f130595;
}
