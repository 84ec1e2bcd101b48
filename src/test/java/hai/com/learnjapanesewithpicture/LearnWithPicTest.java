/*
 * Checks that LearnWithPic shows exactly one grid cell, labelled Classroom with its kana, and that
 * tapping it starts LWPClassRoom with the extra item set to 0, the same index MainActivity gives
 * its Classroom cell.
 */
package hai.com.learnjapanesewithpicture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-topic menu. */
@RunWith(RobolectricTestRunner.class)
public class LearnWithPicTest {

    @Test
    public void showsClassroomAndTapOpensIt() {
        LearnWithPic activity = Robolectric.buildActivity(LearnWithPic.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView1);
        assertEquals(1, grid.getChildCount());
        assertEquals("Classroom (きょうし)",
                ((TextView) grid.getChildAt(0).findViewById(R.id.textView1)).getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWPClassRoom.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0, next.getIntExtra("item", -1));
    }
}
