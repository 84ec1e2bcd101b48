/*
 * Robolectric tests that follow a topic tap from the main menu into LWPClassRoom and check the
 * word rows it lists. They also check what its TextToSpeech engine says and how that engine
 * follows the activity lifecycle, and that the guide button opens GuideText2Speech with its
 * images. Each test builds fresh activities with setup(), so no state carries between tests except
 * what the app itself keeps.
 */
package hai.com.learnjapanesewithpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A topic's words, hearing a word and the speech guide. */
@RunWith(RobolectricTestRunner.class)
public class LWPClassRoomTest {

    /**
     * Casts whatever view the id finds to TextView, so a missing id fails here with a
     * NullPointerException rather than an assertion message.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The picture is given as a drawable resource name, looked up at run time with getIdentifier.
     * It is compared with the resource id the shadow recorded when the row's drawable was created,
     * so a row showing a different image fails even if its texts match.
     */
    private static void assertRow(View row, String en, String picture, String pronounce, String hira, String kanji) {
        assertEquals(en, text(row, R.id.en_Text));
        assertEquals(pronounce, text(row, R.id.pronoun_Text));
        assertEquals(hira, text(row, R.id.hiragana_Text));
        assertEquals(kanji, text(row, R.id.kanji_Text));
        ImageView image = row.findViewById(R.id.imageView1);
        assertEquals(row.getResources().getIdentifier(picture, "drawable", row.getContext().getPackageName()),
                shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingHouseListsTheHouseWords() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView topics = menu.findViewById(R.id.gridView1);
        // Position 1 is the House cell; its click should start LWPClassRoom with an intent
        // carrying item 1, and that intent is reused below.
        topics.performItemClick(topics.getChildAt(1), 1, 0);
        Intent intent = shadowOf(menu).getNextStartedActivity();

        LWPClassRoom activity = Robolectric.buildActivity(LWPClassRoom.class, intent).setup().get();
        GridView words = activity.findViewById(R.id.gridView1);
        // The House topic holds five words, but only the first two rows are checked.
        assertEquals(5, words.getAdapter().getCount());
        assertRow(words.getChildAt(0), "Window", "window", "mado", "まど", "窓");
        assertRow(words.getChildAt(1), "Roof", "roof", "yane", "やね", "屋根");
    }

    @Test
    public void withNoExtraListsTheFirstTopic() {
        // Built with no intent extra, the activity still shows the words whose first row is Desk.
        LWPClassRoom activity = Robolectric.buildActivity(LWPClassRoom.class).setup().get();
        GridView words = activity.findViewById(R.id.gridView1);
        assertRow(words.getChildAt(0), "Desk", "desk", "tsukue", "つくえ", "机");
    }

    @Test
    public void tappingARowSpeaksItsKanjiAndPauseStopsSpeechUntilResume() {
        ActivityController<LWPClassRoom> controller = Robolectric.buildActivity(LWPClassRoom.class).setup();
        LWPClassRoom activity = controller.get();
        GridView words = activity.findViewById(R.id.gridView1);
        // Reads the activity's tts field directly; the shadow records the last spoken text, queue
        // mode and language.
        ShadowTextToSpeech speech = shadowOf(activity.tts);

        words.performItemClick(words.getChildAt(2), 2, 0);
        assertEquals("黒板", speech.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, speech.getQueueMode());
        assertEquals(Locale.JAPANESE, speech.getCurrentLanguage());

        ((Vocabulary) words.getAdapter().getItem(1)).kanji_Vocabulary = "";
        // Blanking the kanji of the shared adapter item before the tap makes the activity speak
        // the English fallback phrase instead of an empty string.
        words.performItemClick(words.getChildAt(1), 1, 0);
        assertEquals("Content not available", speech.getLastSpokenText());

        controller.pause();
        assertTrue(speech.isStopped());

        // Pausing only stops speech; after resume the same engine, not shut down, still speaks the
        // next tapped row.
        controller.resume();
        words.performItemClick(words.getChildAt(0), 0, 0);
        assertFalse(speech.isShutdown());
        assertEquals("机", speech.getLastSpokenText());

        // Only the full pause, stop and destroy sequence shuts the engine down.
        controller.pause().stop().destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void tappingGuideShowsTheNineGuideImages() {
        LWPClassRoom activity = Robolectric.buildActivity(LWPClassRoom.class).setup().get();
        activity.findViewById(R.id.guide).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideText2Speech.class.getName(), intent.getComponent().getClassName());

        GuideText2Speech guide = Robolectric.buildActivity(GuideText2Speech.class, intent).setup().get();
        GridView images = guide.findViewById(R.id.gridView1);
        assertEquals(9, images.getChildCount());
        for (int i = 0; i < 9; i++) {
            // Names are built as the prefix plus "0" plus i+1, so i from 0 to 8 gives _01 to _09.
            int expected = guide.getResources().getIdentifier("text_2_speech_guide_0" + (i + 1), "drawable",
                    guide.getPackageName());
            assertEquals(expected, shadowOf(((ImageView) images.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }
}
