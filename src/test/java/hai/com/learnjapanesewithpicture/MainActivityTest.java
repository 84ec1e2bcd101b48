/*
 * Finds the start screen the way the launcher does, by asking the package manager for the app's
 * launch intent and building whichever activity it names. It then checks that this is MainActivity
 * and verifies the menu grid's columns, labels and icons, printing each cell to standard output.
 * Tapping the second cell must start LWPClassRoom with item 1, the intent LWPClassRoomTest relies
 * on to list the House words.
 */
package hai.com.learnjapanesewithpicture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent, as Android does, and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTopicsAndTapOpensTheTopic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Returns null if the manifest declares no launcher activity, which would make the next
        // line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(MainActivity.class, activity.getClass());

        GridView grid = activity.findViewById(R.id.gridView1);
        // The grid has three columns but only two cells, so both sit in the first row.
        assertEquals(3, grid.getNumColumns());
        assertEquals(2, grid.getChildCount());
        System.out.println("Screen: " + activity.getTitle());
        String[] labels = {"Classroom (教室)", "House (家)"};
        int[] icons = {R.mipmap.icon_classroom, R.mipmap.icon_house};
        for (int i = 0; i < labels.length; i++) {
            View cell = grid.getChildAt(i);
            String label = ((TextView) cell.findViewById(R.id.textView1)).getText().toString();
            ImageView icon = cell.findViewById(R.id.imageView1);
            // The shadow keeps the resource id the icon drawable was loaded from, so the icon can
            // be checked by id.
            int iconId = shadowOf(icon.getDrawable()).getCreatedFromResId();
            // getResourceName turns the id into its full package, type and entry name for the
            // printed line.
            System.out.println("  cell " + i + ": " + label + " [" + app.getResources().getResourceName(iconId) + "]");
            assertEquals(labels[i], label);
            assertEquals(icons[i], iconId);
        }

        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWPClassRoom.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("item", -1));
    }
}
