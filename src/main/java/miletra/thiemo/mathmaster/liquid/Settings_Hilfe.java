/*
 * Builds the help screen, styling it from the color choices saved in the shared preferences file
 * and then filling its heading and body text from the static topic key HilfeThema. onCreate first
 * picks German or English resources from StartActivity.sprachnummer2, then inflates the layout and
 * reads four saved numbers that select text, accent, background and button colors. Each number is
 * mapped to colors through separate if-blocks and applied to the views. Hilfetexte runs last
 * because it writes into views that onCreate has only just looked up.
 */
package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

public class Settings_Hilfe extends AppCompatActivity {
    /**
     * The four keys read in onCreate are looked up in this file; a key that is absent reads as 0,
     * which gives the first choice of each color group.
     */
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * Resolved color ints; a field whose selector number has no matching branch stays 0, which as
     * an ARGB color is fully transparent.
     */
    int clear;
    int text;
    int edit;
    int select;
    int hint;
    int versteckt;
    /**
     * Static copies of the saved choices, overwritten from the preferences each time onCreate
     * runs.
     */
    public static int textnummer;
    public static int hintergrundnummer;
    public static int editnummer;
    public static int buttonnummer;
    /**
     * Not assigned in this class; whatever value it holds when onCreate reaches Hilfetexte decides
     * which help topic is shown.
     */
    public static String HilfeThema;

    RelativeLayout hilfe;
    TextView textView51;
    ScrollView hilfetext;
    TextView tvUeberschrift;
    TextView tvHilfeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale is changed before super.onCreate and setContentView so that strings inflated
        // from the layout already come from the chosen language; any value other than 1 falls back
        // to English.
        if(StartActivity.sprachnummer2 == 1){       // Deutsch
            Locale locale = new Locale("de", "DE");

            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }else{  // Alle anderen
            Locale locale = new Locale("en", "US");     // als Standard Englisch

            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings__hilfe);


        SharedPreferences prefs3 = getSharedPreferences(
                PREFERENCES_FILE_NAME, MODE_PRIVATE);

        // With no saved settings all four numbers are 0: white text, accent-colored headings,
        // black background and the first button image.
        textnummer = prefs3.getInt("saveText",0);
        editnummer = prefs3.getInt("saveEdit",0);
        hintergrundnummer = prefs3.getInt("saveHintergrund",0);
        buttonnummer = prefs3.getInt("saveButton",0);

        clear = getResources().getColor(R.color.colorNull);



        // For example textnummer 2 gives dark gray text, while a value such as 3 matches no branch
        // and leaves text at 0.
        if(textnummer == 0){
            text = getResources().getColor(R.color.colorWhite);
        }

        if(textnummer == 1){
            text = getResources().getColor(R.color.colorBlack);
        }

        if(textnummer == 2){
            text = getResources().getColor(R.color.colorDGray);
        }



        // Each choice sets a pair: the plain color in edit and a matching selection shade in
        // select.
        if(editnummer == 0){
            edit = getResources().getColor(R.color.colorAccent);
            select = getResources().getColor(R.color.colorAccentSelect);
        }

        if(editnummer == 1){
            edit = getResources().getColor(R.color.colorRed);
            select = getResources().getColor(R.color.colorRedSelect);
        }

        if(editnummer == 2){
            edit = getResources().getColor(R.color.colorBlue);
            select = getResources().getColor(R.color.colorBlueSelect);
        }

        if(editnummer == 3){
            edit = getResources().getColor(R.color.colorGreen);
            select = getResources().getColor(R.color.colorGreenSelect);
        }



        // hint becomes the screen background; versteckt gets a second shade for the same choice.
        if(hintergrundnummer == 0){
            hint = getResources().getColor(R.color.colorBlack);
            versteckt = getResources().getColor(R.color.colorBlackversteckt);
        }

        if(hintergrundnummer == 1){
            hint = getResources().getColor(R.color.grau);
            versteckt = getResources().getColor(R.color.grauversteckt);
        }

        if(hintergrundnummer == 2){
            hint = getResources().getColor(R.color.colorWhite);
            versteckt = getResources().getColor(R.color.colorHGreyversteckt);
        }

        //über textfelder und Button zum Styling
        hilfe = findViewById(R.id.activity_settings__hilfe);
        // The root layout has to be found before its background can be set, so this runs only
        // after setContentView.
        hilfe.setBackgroundColor(hint);


        textView51 = findViewById(R.id.textView51);
        hilfetext = findViewById(R.id.hilfetext);

        tvUeberschrift = findViewById(R.id.tvUeberschrift);
        tvHilfeText = findViewById(R.id.tvHilfeText);

        // Farben anpassen gemäß Einstellungen
        textView51.setTextColor(edit);
        // The heading shares the accent color with textView51, while the body text below uses the
        // chosen text color.
        tvUeberschrift.setTextColor(edit);
        tvHilfeText.setTextColor(text);
        // Scrollbar in Hilfetext
        tvHilfeText.setMovementMethod(new ScrollingMovementMethod());

        Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whichever screen started it.
                finish();
            }
        });

        Button btnMail = findViewById(R.id.btnMail);
        btnMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity stays on the back stack, so leaving the contact screen comes back
                // here.
                startActivity(new Intent(Settings_Hilfe.this, kontakt.class));
            }
        });


        // Both buttons always get the same image and text color; a buttonnummer outside 0 to 5
        // leaves them as the layout defines them.
        if(buttonnummer == 0){
            btnMail.setBackgroundResource(R.mipmap.button1_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));

            btnZurueck.setBackgroundResource(R.mipmap.button1_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        if(buttonnummer == 1){
            btnMail.setBackgroundResource(R.mipmap.button2_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));

            btnZurueck.setBackgroundResource(R.mipmap.button2_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        if(buttonnummer == 2){
            btnMail.setBackgroundResource(R.mipmap.button3_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));

            btnZurueck.setBackgroundResource(R.mipmap.button3_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        if(buttonnummer == 3){
            btnMail.setBackgroundResource(R.mipmap.button4_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));

            btnZurueck.setBackgroundResource(R.mipmap.button4_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        if(buttonnummer == 4){
            btnMail.setBackgroundResource(R.mipmap.button5_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));

            btnZurueck.setBackgroundResource(R.mipmap.button5_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        // This is the only button choice that uses gray instead of black text on its image.
        if(buttonnummer == 5){
            btnMail.setBackgroundResource(R.mipmap.button6_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorHGrey));

            btnZurueck.setBackgroundResource(R.mipmap.button6_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorHGrey));

        }






        // Must come after the findViewById calls above, since Hilfetexte writes into
        // tvUeberschrift and tvHilfeText.
        Hilfetexte();


    }


    /**
     * Sets the heading and help body for the topic in HilfeThema, using string resources resolved
     * in the locale set at the start of onCreate.
     */
    public void Hilfetexte(){
        // Each check compares HilfeThema with a literal using ==; when no check matches, both
        // views keep the text the layout gives them.
        if(HilfeThema == "ALLINONE"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.allinone);
            // Hilfetext
            tvHilfeText.setText(R.string.allinone_hilfe);
        }

        if(HilfeThema == "BASE"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.uberschriftbase);
            // Hilfetext
            tvHilfeText.setText(R.string.base_hilfe);
        }

        if(HilfeThema == "LIQUID"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.uberschriftliquid);
            // Hilfetext
            tvHilfeText.setText(R.string.liquid_hilfe);
        }

        if(HilfeThema == "NEUES_REZEPT"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.rezepte);
            // Hilfetext
            tvHilfeText.setText(R.string.neues_rezept_Hilfe);
        }

        if(HilfeThema == "REZEPT_AUSWAHL"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.deineRezepte);
            // Hilfetext
            tvHilfeText.setText(R.string.rezept_auswahl_Hilfe);
        }

        if(HilfeThema == "SHOT"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.uberschriftshot);
            // Hilfetext
            tvHilfeText.setText(R.string.shot_hilfe);
        }

        if(HilfeThema == "SETTINGS"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.einstellungen);
            // Hilfetext
            tvHilfeText.setText(R.string.einstellungen_hilfe);
        }

        if(HilfeThema == "CBD"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.cbd_berechnen);
            // Hilfetext
            tvHilfeText.setText(R.string.cbd_hilfe);
        }

        // The shake topic is the last one; a new topic needs its own block here with a heading and
        // a help string.
        if(HilfeThema == "VAPE"){
            // 1. Überschrift ändern
            tvUeberschrift.setText(R.string.shake_Vape);
            // Hilfetext
            tvHilfeText.setText(R.string.shake_hilfe);
        }

    }
}
