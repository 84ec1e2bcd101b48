/*
 * Shows one vocabulary topic as a one-column list and speaks an entry aloud when it is tapped.
 * onCreate takes the topic index from the "item" extra, reads the matching asset text file and
 * splits it into entries and fields. It then builds Vocabulary objects in danhSach, which the
 * inner adapter renders row by row. A TextToSpeech engine is created at start, set to Japanese
 * once it initialises, stopped on pause and shut down on destroy. A tap stores its position in
 * selectedItem before ConvertTextToSpeech reads it.
 */
package hai.com.learnjapanesewithpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class LWPClassRoom extends AppCompatActivity {

    private String vocabularyItem;
    GridView gv;
    TextToSpeech tts ;
    private ArrayList<Vocabulary> danhSach;
    private ArrayList<String> enList;
    private ArrayList<String> pronounceList;
    private ArrayList<String> hiraList;
    private ArrayList<String> kanjiList;
    private ArrayList<String> picList;
    private ArrayList<String> audioList;
    private ArrayList<String> mItems;
    String text;
    private int selectedContent ;
    /**
     * Indexed by the "item" extra, and ".txt" is appended to the chosen name, so 0 opens
     * classroom.txt and 1 opens house.txt.
     */
    String[] contents= { "classroom", "house"};
    String[] vocabularyArray; String[] itemArray;
    int selectedItem;
    TextView guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_layout);

        guide = (TextView) findViewById(R.id.guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LWPClassRoom.this, GuideText2Speech.class);
                startActivity(intent);
            }
        });

        // The engine reports readiness through onInit; on failure it only logs, so the list still
        // loads without speech.
        tts=new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    int result=tts.setLanguage(Locale.JAPANESE);
                    if(result==TextToSpeech.LANG_MISSING_DATA ||
                            result==TextToSpeech.LANG_NOT_SUPPORTED){
                        Log.e("error", "This Language is not supported");
                    }

                }
                else
                    Log.e("error", "Initilization Failed!");

            }
        });

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // Without extras, selectedContent keeps its default of 0, the classroom topic.
            selectedContent = extras.getInt("item");
        }

        // Asset entries are separated by '@', their fields by '>'
        try (InputStream inputStream = getAssets().open(contents[selectedContent]+".txt")) {
            // The whole file is read in one read, into a buffer sized by available().
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            // Bytes are decoded with the platform default charset.
            String data = new String(buffer);
            vocabularyArray = data.split("\\@");
        } catch (Exception e) {
            e.printStackTrace();
        }

        enList = new ArrayList<>();
        pronounceList = new ArrayList<>();
        hiraList = new ArrayList<>();
        kanjiList = new ArrayList<>();
        picList = new ArrayList<>();

        // Each entry must have at least five '>' fields in this order: English, picture name,
        // pronunciation, hiragana, kanji. For example "a>b>c>d>e" fills all five lists, while an
        // entry with fewer fields throws ArrayIndexOutOfBoundsException.
        for (int i =0; i< vocabularyArray.length;i++) {
            vocabularyItem = vocabularyArray[i];
            itemArray = vocabularyItem.split("\\>");
            enList.add(itemArray[0]);
            picList.add(itemArray[1]);
            pronounceList.add(itemArray[2]);
            hiraList.add(itemArray[3]);
            kanjiList.add(itemArray[4]);
        }

        // The parallel lists are joined by shared index into one Vocabulary per entry; the audio
        // field is left unset.
        danhSach = new ArrayList<>();
        for(int i=0 ; i< vocabularyArray.length;i++)
        {
            Vocabulary vocabulary= new Vocabulary();
            vocabulary.en_Vocabulary= enList.get(i);
            vocabulary.picture= picList.get(i);
            vocabulary.pronounce=pronounceList.get(i);
            vocabulary.hira_Vocabulary=hiraList.get(i);
            vocabulary.kanji_Vocabulary=kanjiList.get(i);
            danhSach.add(vocabulary);
        }



        gv = (GridView) findViewById(R.id.gridView1);
        // A single column gives each row the full width for its image and four text fields.
        gv.setNumColumns(1);
        myadapter1 adapter = new myadapter1(this);
        gv.setAdapter(adapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // selectedItem must be set first because ConvertTextToSpeech reads it rather than
               // taking a parameter.
               selectedItem=position;
               ConvertTextToSpeech();
            }
        });
    }
    /**
     * Japanese is reapplied on every tap, and the rate of 0.8 is slower than the normal 1.0. Only
     * the kanji field is spoken, and a null or empty value speaks an English fallback phrase
     * instead. QUEUE_ADD appends each utterance, so quick taps play one after another instead of
     * cutting each other off.
     */
    private void ConvertTextToSpeech() {
        tts.setLanguage(Locale.JAPANESE);
        tts.setSpeechRate((float) 0.8);
        text = danhSach.get(selectedItem).kanji_Vocabulary;
        if(!( (text== null)|| (("").equals(text)) )){
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
        else {
            text = "Content not available";
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }

    }

    /**
     * Stops queued speech whenever the screen leaves the foreground; the engine stays bound so
     * that taps speak again once the screen resumes.
     */
    @Override
    protected void onPause() {
        if(tts !=null){

            tts.stop();
        }
        super.onPause();
    }

    /**
     * Shuts the engine down when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if(tts !=null){
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Caches the five child views of one row, so a recycled row skips the findViewById lookups.
     */
    public static class View_Mot_O{
        public ImageView imageview;
        public TextView en_Text;
        public TextView pronoun_Text;
        public TextView hiragana_Text;
        public TextView kanji_Text;
    }

    public class myadapter1 extends BaseAdapter {

        Context context;
        public myadapter1(Context context)
        {
            this.context = context;

        }

        @Override
        public int getCount() {
            // The row count follows danhSach, which onCreate fills before the adapter is attached.
            return danhSach.size();
        }

        @Override
        public Object getItem(int i) {
            return danhSach.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            View_Mot_O View_Mot_O;

            // The cast requires the adapter to be built with an Activity, as onCreate does.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            // A row is inflated and its holder stored as the tag only when no recycled view is
            // offered; otherwise the holder comes back from the tag.
            if(convertView==null)
            {
                View_Mot_O = new View_Mot_O();
                view = inflater.inflate(R.layout.listview_mot_o, null);
                View_Mot_O.en_Text= (TextView)view.findViewById(R.id.en_Text);
                View_Mot_O.pronoun_Text = (TextView)view.findViewById(R.id.pronoun_Text);
                View_Mot_O.hiragana_Text = (TextView)view.findViewById(R.id.hiragana_Text);
                View_Mot_O.kanji_Text = (TextView)view.findViewById(R.id.kanji_Text);
                View_Mot_O.imageview = (ImageView)view.findViewById(R.id.imageView1);
                view.setTag(View_Mot_O);
            }
            else
            {
                view = convertView;
                View_Mot_O = (LWPClassRoom.View_Mot_O)view.getTag();
            }

            // The picture field is a drawable name resolved at runtime: "desk" gives the id of
            // R.drawable.desk, and a name with no matching drawable gives 0.
            int id = getResources().getIdentifier(danhSach.get(position).picture, "drawable", getPackageName());
            View_Mot_O.imageview.setImageResource(id);
            View_Mot_O.en_Text.setText(danhSach.get(position).en_Vocabulary);
            View_Mot_O.pronoun_Text.setText(danhSach.get(position).pronounce);
            View_Mot_O.hiragana_Text.setText(danhSach.get(position).hira_Vocabulary);
            View_Mot_O.kanji_Text.setText(danhSach.get(position).kanji_Vocabulary);
            return view;
        }
    }
}
