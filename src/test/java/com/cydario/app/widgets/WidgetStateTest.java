/*
 * Tests custom views built in code with the application context: the download state view, two
 * follow buttons, a drawer item read from an XML attribute set, a gradient progress bar, an
 * episode-count title and an episode-type label. Each test changes state through the view's
 * setters and reads the result from its public child views, its text, or the resource id its
 * drawable was created from.
 */
package com.cydario.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cydario.nativeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Robolectric's drawable shadow reports the resource id a drawable was inflated from, which
     * allows the icons to be compared by id.
     */
    private static int drawableId(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadIconShowsEachDownloadState() {
        DownloadIconTextView view = new DownloadIconTextView(context, null);

        // Downloading: the percentage, rounded, in place of the icon
        view.setState(1);
        assertEquals(View.GONE, view.iconView.getVisibility());
        assertEquals(View.VISIBLE, view.textView.getVisibility());
        // Before any progress is set, the downloading text reads 0%.
        assertEquals("Downloading 0%", view.textView.getText().toString());
        view.setProgress(0.456f);
        // 0.456 becomes 45.6 percent, which rounds to 46.
        assertEquals("Downloading 46%", view.textView.getText().toString());

        // Downloaded and failed show their own (pinned) icons, without text
        view.setState(2);
        assertEquals(View.VISIBLE, view.iconView.getVisibility());
        assertEquals(View.GONE, view.textView.getVisibility());
        assertEquals(R.drawable.ic_download_done, drawableId(view.iconView));
        view.setState(3);
        assertEquals(R.drawable.ic_download_incomplete, drawableId(view.iconView));

        // Progress outside the downloading state changes nothing
        view.setProgress(0.9f);
        // The text keeps its last value, because setProgress is ignored outside the downloading
        // state.
        assertEquals("Downloading 46%", view.textView.getText().toString());

        // Not downloaded: nothing, then the size from one million bytes up
        view.setState(0);
        assertEquals(View.GONE, view.iconView.getVisibility());
        assertEquals(View.GONE, view.textView.getVisibility());
        // 999,999 bytes is under one million, so the size stays hidden.
        view.showSizeInMb(999999d, 0);
        assertEquals(View.GONE, view.textView.getVisibility());
        view.showSizeInMb(25400000d, 0);
        assertEquals(View.VISIBLE, view.textView.getVisibility());
        // 25,400,000 bytes is 25.4 MB in decimal megabytes and is shown as "25 MB".
        assertEquals("25 MB", view.textView.getText().toString());
    }

    @Test
    public void followButtonsShowFollowAndFollowingImages() {
        FollowButtonListSmall small = new FollowButtonListSmall(context, null);
        assertEquals(R.drawable.ic_follow_list_small, drawableId(small));
        small.setFollowing(true);
        assertEquals(R.drawable.ic_following_list_small, drawableId(small));
        // toggleFollowing flips the state set by setFollowing and swaps the image back.
        small.toggleFollowing();
        assertEquals(R.drawable.ic_follow_list_small, drawableId(small));

        FollowButtonRecommendation recommendation = new FollowButtonRecommendation(context, null);
        // The recommendation button starts on its follow image too, and one toggle switches it to
        // following.
        assertEquals(R.drawable.ic_follow_recommendation, drawableId(recommendation));
        recommendation.toggleFollowing();
        assertEquals(R.drawable.ic_following_recommendation, drawableId(recommendation));
    }

    @Test
    public void drawerItemReadsItsAttributesAndShowsItsCount() {
        // Only the title attribute is given; the missing icon is what the checks below test.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawerItemTitle, "Following")
                .build();
        CydarioDrawerItem item = new CydarioDrawerItem(context, attrs);
        assertEquals("Following", item.titleView.getText().toString());
        // Without an icon its space is kept
        assertEquals(View.INVISIBLE, item.iconView.getVisibility());
        // The selected indicator is hidden until setSelected(true).
        assertEquals(View.GONE, item.selectedIndicatorView.getVisibility());

        item.setCount(7);
        assertEquals("7", item.countView.getText().toString());
        item.setCount(0);
        // A count of zero shows empty text rather than "0".
        assertEquals("", item.countView.getText().toString());
        item.setSelected(true);
        assertEquals(View.VISIBLE, item.selectedIndicatorView.getVisibility());
    }

    @Test
    public void gradientProgressKeepsItsShareWhenTheBarIsResized() {
        GradientProgressBar bar = new GradientProgressBar(context, null);
        // Set before the first layout: the bar has no width yet
        bar.setProgressInPercent(0.25);
        // With no width before the first layout, the filled width is 0 no matter what the share
        // is.
        assertEquals(0f, bar.progressWidth, 0f);
        bar.layout(0, 0, 400, 4);
        // The share is kept and applied at layout: 0.25 × 400 = 100.
        assertEquals(100f, bar.progressWidth, 0f);
        // A new width keeps the same share
        bar.layout(0, 0, 200, 4);
        // A second layout recomputes from the stored share: 0.25 × 200 = 50.
        assertEquals(50f, bar.progressWidth, 0f);
    }

    @Test
    public void episodeCountTitleAndEpisodeTypes() {
        TitleEpisodesListTitle title = new TitleEpisodesListTitle(context);
        android.widget.TextView text = title.findViewById(R.id.allEpisodesTitle);
        title.setNumberOfEpisodes(1);
        // One episode uses the singular string, and 3 below uses the plural, each after the count
        // and a space.
        assertEquals("1 " + context.getString(R.string.episode), text.getText().toString());
        title.setNumberOfEpisodes(3);
        assertEquals("3 " + context.getString(R.string.list_episodes), text.getText().toString());
        // An unknown count shows the word alone
        title.setNumberOfEpisodes(-1);
        assertEquals(context.getString(R.string.list_episodes), text.getText().toString());

        assertEquals(EpisodeTypeView.EpisodeType.TRAILER, EpisodeTypeView.EpisodeType.findEpisodeType("trailer"));
        assertEquals(EpisodeTypeView.EpisodeType.BONUS, EpisodeTypeView.EpisodeType.findEpisodeType("bonus"));
        // A type string matching no constant gives null.
        assertNull(EpisodeTypeView.EpisodeType.findEpisodeType("special"));
        EpisodeTypeView type = new EpisodeTypeView(context, null);
        type.setText(EpisodeTypeView.EpisodeType.BONUS);
        // setText takes the enum constant and shows its localized label.
        assertEquals(context.getString(R.string.bonus), type.typeText.getText().toString());
    }
}
