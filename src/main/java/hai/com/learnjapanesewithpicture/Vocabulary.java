/*
 * Holds one vocabulary entry's text fields and picture name in public fields.
 */
package hai.com.learnjapanesewithpicture;

public class Vocabulary {
    public String en_Vocabulary;
    public String pronounce;
    public String hira_Vocabulary;
    public String kanji_Vocabulary;
    public String picture;
    public String audio;
}
