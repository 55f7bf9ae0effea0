/*
 * Defines the fixed set of voice commands, each pairing a numeric id with the localized phrases
 * that trigger it. Phrases are looked up through LocalizedResources while the enum class
 * initializes. They therefore keep the language in effect when any constant is first used and do
 * not follow later locale changes. If a lookup throws then, class initialization fails and every
 * later use of the enum fails with it.
 */
package app.auto.presenter.sdl;

import com.cydario.nativeapp.R;

import app.auto.browse.LocalizedResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum VrCommand {
    /**
     * Ids run one per constant from 10 through 42 in declaration order, with no gaps or repeats
     * across the 33 constants. Nothing enforces this, so a new constant needs an unused id chosen
     * by hand. Ids 10 to 17 are transport controls such as play, pause, skip, rewind, resume and
     * restart.
     */
    PLAY_VR_COMMAND(10, LocalizedResources.getString(R.string.hmi_vr_command_play), LocalizedResources.getString(R.string.hmi_vr_command_start), LocalizedResources.getString(R.string.hmi_vr_command_start_playing)),
    /**
     * A constant may list several phrases, and each of them stands for the same id. This one has
     * two, pause and stop, both mapping to 11.
     */
    PAUSE_VR_COMMAND(11, LocalizedResources.getString(R.string.hmi_vr_command_pause), LocalizedResources.getString(R.string.hmi_vr_command_stop)),
    SKIP_FORWARD_VR_COMMAND(12, LocalizedResources.getString(R.string.hmi_vr_command_skip_forward), LocalizedResources.getString(R.string.hmi_vr_command_skip)),
    REWIND_VR_COMMAND(13, LocalizedResources.getString(R.string.hmi_vr_command_rewind), LocalizedResources.getString(R.string.hmi_vr_command_skip_back), LocalizedResources.getString(R.string.hmi_vr_command_skip_backward)),
    PLAYLIST_VR_COMMAND(14, LocalizedResources.getString(R.string.hmi_vr_command_playlist), LocalizedResources.getString(R.string.hmi_vr_command_show_playlist), LocalizedResources.getString(R.string.hmi_vr_command_play_queue), LocalizedResources.getString(R.string.hmi_vr_command_show_play_queue)),
    RESUME_VR_COMMAND(15, LocalizedResources.getString(R.string.hmi_vr_command_resume), LocalizedResources.getString(R.string.hmi_vr_command_continue), LocalizedResources.getString(R.string.hmi_vr_command_continue_playing)),
    PLAY_NEXT_VR_COMMAND(16, LocalizedResources.getString(R.string.hmi_vr_command_play_next), LocalizedResources.getString(R.string.hmi_vr_command_next), LocalizedResources.getString(R.string.hmi_vr_command_next_episode), LocalizedResources.getString(R.string.hmi_vr_command_play_next_episode)),
    RESTART_EPISODE_VR_COMMAND(17, LocalizedResources.getString(R.string.hmi_vr_command_restart), LocalizedResources.getString(R.string.hmi_vr_command_restart_episode), LocalizedResources.getString(R.string.hmi_vr_command_play_again)),
    /**
     * Ids 18 to 20 open list views rather than start playback: feed, downloads and my shows, each
     * with four phrases.
     */
    SHOW_FEED_VR_COMMAND(18, LocalizedResources.getString(R.string.hmi_vr_command_feed), LocalizedResources.getString(R.string.hmi_vr_command_list_my_feed), LocalizedResources.getString(R.string.hmi_vr_command_list_feed), LocalizedResources.getString(R.string.hmi_vr_command_list_episodes_in_my_feed)),
    SHOW_DOWNLOADS_VR_COMMAND(19, LocalizedResources.getString(R.string.hmi_vr_command_downloads), LocalizedResources.getString(R.string.hmi_vr_command_list_my_downloads), LocalizedResources.getString(R.string.hmi_vr_command_list_downloads), LocalizedResources.getString(R.string.hmi_vr_command_list_downloaded_episodes)),
    SHOW_MY_SHOWS_VR_COMMAND(20, LocalizedResources.getString(R.string.hmi_vr_command_my_shows), LocalizedResources.getString(R.string.hmi_vr_command_list_my_shows), LocalizedResources.getString(R.string.hmi_vr_command_list_shows), LocalizedResources.getString(R.string.hmi_vr_command_list_my_shows_subscriptions)),
    /**
     * Ids 21 to 24 start playback from a source: feed, downloads, trending, or creating a station.
     * This constant has six phrases, the most of any constant, while create station has one.
     */
    PLAY_FROM_FEED_VR_COMMAND(21, LocalizedResources.getString(R.string.hmi_vr_command_play_feed), LocalizedResources.getString(R.string.hmi_vr_command_play_from_feed), LocalizedResources.getString(R.string.hmi_vr_command_play_my_feed), LocalizedResources.getString(R.string.hmi_vr_command_play_from_my_feed), LocalizedResources.getString(R.string.hmi_vr_command_play_the_latest_episode_from_feed), LocalizedResources.getString(R.string.hmi_vr_command_start_playing_from_my_feed)),
    PLAY_FROM_DOWNLOADS_VR_COMMAND(22, LocalizedResources.getString(R.string.hmi_vr_command_play_downloads), LocalizedResources.getString(R.string.hmi_vr_command_play_from_downloads), LocalizedResources.getString(R.string.hmi_vr_command_play_my_downloads)),
    PLAY_TRENDING_VR_COMMAND(23, LocalizedResources.getString(R.string.hmi_vr_command_play_trending), LocalizedResources.getString(R.string.hmi_vr_command_play_from_trending)),
    CREATE_STATION_VR_COMMAND(24, LocalizedResources.getString(R.string.hmi_vr_command_create_station)),
    /**
     * Ids 25 to 40 play a content category, from news through TV and film. Their phrase counts
     * range from one to four, with games and hobbies at id 31 having four.
     */
    PLAY_NEWS_VR_COMMAND(25, LocalizedResources.getString(R.string.hmi_vr_command_play_news), LocalizedResources.getString(R.string.hmi_vr_command_play_the_latest_news), LocalizedResources.getString(R.string.hmi_vr_command_play_me_the_news)),
    PLAY_KIDS_AND_FAMILY_VR_COMMAND(26, LocalizedResources.getString(R.string.hmi_vr_command_play_kids_and_family), LocalizedResources.getString(R.string.hmi_vr_command_play_something_for_kids), LocalizedResources.getString(R.string.hmi_vr_command_play_kids_podcasts)),
    PLAY_BUSINESS_VR_COMMAND(27, LocalizedResources.getString(R.string.hmi_vr_command_play_business), LocalizedResources.getString(R.string.hmi_vr_command_play_from_business), LocalizedResources.getString(R.string.hmi_vr_command_play_something_in_business)),
    /**
     * Arts, comedy, education, health, music and religion each have a single phrase, so their
     * phrase lists have size one.
     */
    PLAY_ARTS_VR_COMMAND(28, LocalizedResources.getString(R.string.hmi_vr_command_play_arts)),
    PLAY_COMEDY_VR_COMMAND(29, LocalizedResources.getString(R.string.hmi_vr_command_play_comedy)),
    PLAY_EDUCATION_VR_COMMAND(30, LocalizedResources.getString(R.string.hmi_vr_command_play_education)),
    PLAY_GAMES_HOBIES_VR_COMMAND(31, LocalizedResources.getString(R.string.hmi_vr_command_play_games_and_hobbies), LocalizedResources.getString(R.string.hmi_vr_command_play_game), LocalizedResources.getString(R.string.hmi_vr_command_play_games), LocalizedResources.getString(R.string.hmi_vr_command_play_hobbies)),
    PLAY_GOV_ORG_VR_COMMAND(32, LocalizedResources.getString(R.string.hmi_vr_command_play_government_and_organizations), LocalizedResources.getString(R.string.hmi_vr_command_play_government), LocalizedResources.getString(R.string.hmi_vr_command_play_organizations)),
    PLAY_HEALTH_VR_COMMAND(33, LocalizedResources.getString(R.string.hmi_vr_command_play_health)),
    PLAY_MUSIC_VR_COMMAND(34, LocalizedResources.getString(R.string.hmi_vr_command_play_music)),
    PLAY_RELIGION_VR_COMMAND(35, LocalizedResources.getString(R.string.hmi_vr_command_play_religion)),
    PLAY_SCIENCE_MEDICINE_VR_COMMAND(36, LocalizedResources.getString(R.string.hmi_vr_command_play_science_and_medicine), LocalizedResources.getString(R.string.hmi_vr_command_play_science), LocalizedResources.getString(R.string.hmi_vr_command_play_medicine)),
    PLAY_SOCIETY_CULTURE_VR_COMMAND(37, LocalizedResources.getString(R.string.hmi_vr_command_play_society_and_culture), LocalizedResources.getString(R.string.hmi_vr_command_play_society), LocalizedResources.getString(R.string.hmi_vr_command_play_culture)),
    PLAY_SPORTS_VR_COMMAND(38, LocalizedResources.getString(R.string.hmi_vr_command_play_sports_and_recreations), LocalizedResources.getString(R.string.hmi_vr_command_play_sports), LocalizedResources.getString(R.string.hmi_vr_command_play_recreation)),
    PLAY_TECH_VR_COMMAND(39, LocalizedResources.getString(R.string.hmi_vr_command_play_technology), LocalizedResources.getString(R.string.hmi_vr_command_play_tech)),
    PLAY_TV_FILM_VR_COMMAND(40, LocalizedResources.getString(R.string.hmi_vr_command_play_tv_and_film), LocalizedResources.getString(R.string.hmi_vr_command_play_tv), LocalizedResources.getString(R.string.hmi_vr_command_play_film)),
    /**
     * Ids 41 and 42 play by drive length, long or short, each with three phrases. The constant
     * list ends with a semicolon because fields and methods follow.
     */
    PLAY_LONG_DRIVE_VR_COMMAND(41, LocalizedResources.getString(R.string.hmi_vr_command_play_long_drive), LocalizedResources.getString(R.string.hmi_vr_command_play_from_long_drive), LocalizedResources.getString(R.string.hmi_vr_command_long_drive)),
    PLAY_SHORT_DRIVE_VR_COMMAND(42, LocalizedResources.getString(R.string.hmi_vr_command_play_short_drive), LocalizedResources.getString(R.string.hmi_vr_command_play_from_short_drive), LocalizedResources.getString(R.string.hmi_vr_command_short_drive));
    
    /**
     * Filled in the constructor and never replaced. The getter hands out this same list, so
     * callers must treat it as read-only, or they change the phrases seen by every later user of
     * that constant.
     */
    private final ArrayList<String> vrCommandNames;
    /**
     * The id passed first to the constructor, fixed per constant. For example, PAUSE_VR_COMMAND
     * holds 11.
     */
    private final int vrId;

    /**
     * Returns the stored list typed as List, not a copy. Its order matches the order the phrases
     * are written in the constant.
     */
    public List<String> getVrCommandNames() {
        return this.vrCommandNames;
    }

    public int getVrId() {
        return this.vrId;
    }

    /**
     * Copies the varargs phrases into a new ArrayList in the given order, then stores the id. A
     * constant written with no phrases would get an empty list, but every constant here has at
     * least one.
     */
    VrCommand(int i, String... strArr) {
        this.vrCommandNames = new ArrayList<>();
        Collections.addAll(this.vrCommandNames, strArr);
        this.vrId = i;
    }
}
