/*
 * Shows a themed contact form and hands the user's message to an email app. Before the layout is
 * inflated, onCreate sets the app locale from StartActivity.sprachnummer2. It then reads the saved
 * theme numbers from shared preferences, turns them into colors and drawables, and applies these
 * to the background, labels, dropdown and both buttons. When the user taps send, VorschlagMelden
 * copies the chosen topic and the typed text into betreff and Kontakt. The activity then closes
 * and an email chooser opens with those values as subject and body, or a toast appears if no app
 * can take it.
 */
package miletra.thiemo.mathmaster.liquid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class kontakt extends AppCompatActivity {

    TextView meldungtext12;
    EditText meldungtext;
    Spinner Spinnerkontakt;

    RelativeLayout kontakt;
    TextView textView51;
    TextView tvueberschrift;
    TextView textView20;

    ArrayAdapter vorschlageauswahl;
    String betreff;
    String Kontakt;


    int clear;
    /**
     * Resolved color values, filled in onCreate from the saved numbers. If a saved number falls
     * outside the branches handled there, the field keeps its default 0, which as an ARGB color is
     * fully transparent.
     */
    int text;
    int edit;
    int select;
    int hint;
    int versteckt;

    /**
     * Overwritten from shared preferences on every onCreate, so these always reflect the last
     * saved theme rather than anything set earlier in memory.
     */
    public static int textnummer = 0;
    public static int editnummer = 0;
    public static int hintergrundnummer = 0;
    public static int buttonnummer = 0;
    public static int sprachnummer = 0;
    /**
     * Name of the private preferences file that holds the theme keys saveText, saveEdit,
     * saveHintergrund and saveButton.
     */
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale has to be changed before super.onCreate and setContentView, so that the
        // layout is inflated with strings for the chosen language. A value of 1 selects German;
        // any other value, including 0, selects US English.
        if (StartActivity.sprachnummer2 == 1) {
            Locale myLocale = new Locale("de", "DE");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        } else {
            Locale myLocale = new Locale("en", "US");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kontakt);


        SharedPreferences sharedPreferences =
                getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        // A missing key yields 0 for each number. That selects white text, the accent color, a
        // black background and the first button drawable.
        textnummer = sharedPreferences.getInt("saveText", 0);
        editnummer = sharedPreferences.getInt("saveEdit",0);
        hintergrundnummer = sharedPreferences.getInt("saveHintergrund", 0);
        buttonnummer = sharedPreferences.getInt("saveButton", 0);

        clear=getResources().getColor(R.color.colorNull);



        // Variablen für Farben die von der Nummer gerufen werden
        if (textnummer == 0){
            text = getResources().getColor(R.color.colorWhite);
        }if (textnummer == 1){
            text = getResources().getColor(R.color.colorBlack);
        }if (textnummer == 2){
            text = getResources().getColor(R.color.colorDGray);
        }
        // Each editnummer sets two colors together, the accent used for highlighted text and its
        // matching select shade. The branches are separate ifs on distinct values, so at most one
        // of them assigns.
        if (editnummer == 0){
            edit = getResources().getColor(R.color.colorAccent);
            select = getResources().getColor(R.color.colorAccentSelect);
        }if (editnummer == 1){
            edit = getResources().getColor(R.color.colorRed);
            select = getResources().getColor(R.color.colorRedSelect);
        }if (editnummer == 2){
            edit = getResources().getColor(R.color.colorBlue);
            select = getResources().getColor(R.color.colorBlueSelect);
        }if (editnummer == 3){
            edit = getResources().getColor(R.color.colorGreen);
            select = getResources().getColor(R.color.colorGreenSelect);
        }if (hintergrundnummer == 0){
            hint = getResources().getColor(R.color.colorBlack);
            versteckt = getResources().getColor(R.color.colorBlackversteckt);
        }if (hintergrundnummer == 1){
            hint = getResources().getColor(R.color.grau);
            versteckt = getResources().getColor(R.color.grauversteckt);
        }if (hintergrundnummer == 2){
            hint = getResources().getColor(R.color.colorWhite);
            versteckt = getResources().getColor(R.color.colorHGreyversteckt);
        }

        // Hintergrundfarbe setzen
        kontakt = findViewById(R.id.activity_kontakt);
        // The root layout gets the background color, so every child without its own background
        // shows it.
        kontakt.setBackgroundColor(hint);

        textView51 = findViewById(R.id.textView51);
        tvueberschrift = findViewById(R.id.tvUeberschrift);

        textView20 = findViewById(R.id.textView20);
        meldungtext12 = findViewById(R.id.meldungtext12);
        meldungtext = findViewById(R.id.meldungtext);

        //Color der Schrift, Hintergründe usw. setzen
        textView51.setTextColor(edit);
        tvueberschrift.setTextColor(edit);
        textView20.setTextColor(text);
        meldungtext12.setTextColor(text);
        meldungtext.setTextColor(edit);



        Spinnerkontakt = findViewById(R.id.spinnerkontakt);
        // The adapter is first built with the default dropdown layouts. For editnummer 1 to 3 it
        // is rebuilt with layouts matching red, blue or green, while 0 or any other value keeps
        // the default.
        vorschlageauswahl = ArrayAdapter.createFromResource(this,
                R.array.vorschlageauswahl, R.layout.dropdownanzeige);
        vorschlageauswahl.setDropDownViewResource(R.layout.dropdownauswahl);
        if(editnummer == 1) {
            vorschlageauswahl = ArrayAdapter.createFromResource(this,
                    R.array.vorschlageauswahl, R.layout.dropdownanzeige2_rot);
            vorschlageauswahl.setDropDownViewResource(R.layout.dropdownauswahl2_rot);
        }
        if(editnummer == 2) {
            vorschlageauswahl = ArrayAdapter.createFromResource(this,
                    R.array.vorschlageauswahl, R.layout.dropdownanzeige2_blau);
            vorschlageauswahl.setDropDownViewResource(R.layout.dropdownauswahl2_blau);
        }
        if(editnummer == 3) {
            vorschlageauswahl = ArrayAdapter.createFromResource(this,
                    R.array.vorschlageauswahl, R.layout.dropdownanzeige2_gruen);
            vorschlageauswahl.setDropDownViewResource(R.layout.dropdownauswahl2_gruen);
        }

        // The adapter must be fully chosen before this call, because only the adapter passed here
        // is shown.
        Spinnerkontakt.setAdapter(vorschlageauswahl);
        // die Zeile nur für Geräte mit Android Lolipop Version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Spinnerkontakt.setBackgroundTintList(ColorStateList.valueOf(text));
        }

        // Button Zurückbutton
        Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




        //  Button Mail senden
        Button btnMail = findViewById(R.id.btnMail);

        btnMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must run before the intent is built, because it fills betreff and Kontakt, which
                // become the subject and body.
                VorschlagMelden();
                // finish only schedules the activity to close. The rest of this handler still
                // runs, and the chooser opens over the previous screen.
                finish();
                Intent send = new Intent(Intent.ACTION_SEND);
                // The MIME type of an email message, so the chooser offers apps that register for
                // sending mail.
                send.setType("message/rfc822");

                // EXTRA_EMAIL expects a String array of recipients, here the single address from
                // resources.
                send.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.meineEMail)});
                send.putExtra(Intent.EXTRA_SUBJECT, betreff);
                send.putExtra(Intent.EXTRA_TEXT, Kontakt);

                try {
                    startActivity(Intent.createChooser(send, "Sende Mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(kontakt.this,
                            getResources().getString(R.string.emailfehler, getString(R.string.meineEMail)),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        //Button einfärben
        if (buttonnummer == 0){
            btnMail.setBackgroundResource(R.mipmap.button1_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button1_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));}
        if (buttonnummer == 1){
            btnMail.setBackgroundResource(R.mipmap.button2_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button2_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));}
        if (buttonnummer == 2){
            btnMail.setBackgroundResource(R.mipmap.button3_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button3_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));}
        if (buttonnummer == 3){
            btnMail.setBackgroundResource(R.mipmap.button4_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button4_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));}
        if (buttonnummer == 4){
            btnMail.setBackgroundResource(R.mipmap.button5_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button5_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));}

        if (buttonnummer == 5){
            btnMail.setBackgroundResource(R.mipmap.button6_foreground);
            btnMail.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnZurueck.setBackgroundResource(R.mipmap.button6_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorHGrey));}
    }

    /**
     * Reads the form's current state into betreff and Kontakt for the send handler.
     * getSelectedItem returns null when the spinner has no items, so the string array must not be
     * empty or toString fails.
     */
    public void VorschlagMelden(){

    Spinnerkontakt = findViewById(R.id.spinnerkontakt);
    betreff = Spinnerkontakt.getSelectedItem().toString();
    meldungtext = findViewById(R.id.meldungtext);
    // An empty message field gives an empty string, not null, so the email body is simply blank.
    Kontakt = meldungtext.getText().toString();
    }
}
