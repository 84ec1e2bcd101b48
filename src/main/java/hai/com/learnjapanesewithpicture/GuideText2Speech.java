/*
 * Shows nine text-to-speech guide images in a grid. onCreate loads the layout, finds the grid and
 * attaches the inner adapter. The adapter reads the activity's hinh array directly, so the number
 * of cells always equals the array length.
 */
package hai.com.learnjapanesewithpicture;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class GuideText2Speech extends AppCompatActivity {

    GridView gv;
    /**
     * Array order is display order, so adding a drawable here adds a cell with no other change.
     */
    int[] hinh = {R.drawable.text_2_speech_guide_01, R.drawable.text_2_speech_guide_02,
            R.drawable.text_2_speech_guide_03, R.drawable.text_2_speech_guide_04,
            R.drawable.text_2_speech_guide_05, R.drawable.text_2_speech_guide_06,
            R.drawable.text_2_speech_guide_07, R.drawable.text_2_speech_guide_08, R.drawable.text_2_speech_guide_09};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_list);

        gv = (GridView) findViewById(R.id.gridView1);
        gv.setAdapter(new myadapter(this));
    }

    class myadapter extends BaseAdapter{
        private Context context;

        public myadapter(Context context){
            this.context = context;
        }

        @Override
        public int getCount() {
            return hinh.length;
        }

        @Override
        public Object getItem(int i) {
            // Cells are identified only by position; no item object or id is exposed.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new ImageView is built on every call and the recycled view argument is ignored;
            // FIT_XY stretches each image to the cell.
            ImageView imageView = new ImageView(context);
            imageView.setPadding(1, 5, 1,5);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(hinh[i]);
            return imageView;
        }
    }
}
