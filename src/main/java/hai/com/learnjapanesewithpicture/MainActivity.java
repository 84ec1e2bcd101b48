/*
 * Serves as the home screen, with a three-column grid of vocabulary topics built from the parallel
 * arrays ten and hinh. Tapping any cell opens LWPClassRoom and passes the cell position as the
 * "item" extra. LWPClassRoom uses that position to pick its topic file.
 */
package hai.com.learnjapanesewithpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    /**
     * Order must match LWPClassRoom.contents: position 1, "House", maps to "house" and so to
     * house.txt.
     */
    String[] ten = {"Classroom (教室)", "House (家)"};
    int[] hinh = {R.mipmap.icon_classroom, R.mipmap.icon_house};
    GridView gv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        gv = (GridView) findViewById(R.id.gridView1);
        gv.setNumColumns(3);
        myadapter1 adapter = new myadapter1(this);
        gv.setAdapter(adapter);
           // Every position is passed through unchanged, so each cell needs a matching entry in
           // LWPClassRoom.contents.
           gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   Intent intent = new Intent(MainActivity.this, LWPClassRoom.class);
                   intent.putExtra("item", position);
                   startActivity(intent);

               }
           });
    }

    public static class View_Mot_O{
        public ImageView imageview;
        public TextView textview;
    }

    public class myadapter1 extends BaseAdapter {

        Context context;
        public myadapter1(Context context)
        {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The cell count follows hinh, so ten must be at least as long.
            return hinh.length;
        }

        @Override
        public Object getItem(int i) {
            // The item is the cell's drawable id.
            return hinh[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            View_Mot_O View_Mot_O;

            // The cast requires an Activity context, which onCreate supplies.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            // The row is inflated only when nothing is recycled; the holder saved in the tag
            // spares later lookups.
            if(convertView==null)
            {
                View_Mot_O = new View_Mot_O();
                view = inflater.inflate(R.layout.gridview_mot_o, null);
                View_Mot_O.textview= (TextView)view.findViewById(R.id.textView1);
                View_Mot_O.imageview = (ImageView)view.findViewById(R.id.imageView1);
                view.setTag(View_Mot_O);
            }
            else
            {
                view = convertView;
                View_Mot_O = (MainActivity.View_Mot_O)view.getTag();
            }

            View_Mot_O.imageview.setImageResource(hinh[position]);
            View_Mot_O.textview.setText(ten[position]);
            View_Mot_O.textview.setTextSize(13);
            return view;
        }
    }
}
