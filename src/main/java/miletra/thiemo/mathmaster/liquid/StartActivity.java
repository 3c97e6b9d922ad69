/*
 * Builds the app's start menu: it reads the saved language, colour and button-style choices from a
 * private preferences file, switches the resources to the chosen language before inflating the
 * layout, then colours the views and wires each menu control. Most buttons start another screen of
 * the app, the exit button finishes this one, and two buttons plus a text view open store pages in
 * an external viewer. The settings button records in the same preferences file that it has been
 * pressed once, which turns off the red label it gets under the first button style. The resolved
 * language is also copied into public static fields, one of them on the settings class.
 */
package miletra.thiemo.mathmaster.liquid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * All setup happens in onCreate. The language and style indices are static fields, while the views
 * and resolved colours are per instance.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file. onCreate reads five int keys from it and the settings
     * click writes saveNeustart back, so both must use this name to see the same values.
     */
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * sprachnummer2 gets the resolved language, 1 for German and 2 for English, whenever onCreate
     * takes one of the language branches. The assignments there target settings.sprachnummer, not
     * the field of the same name on this class.
     */
    public static int sprachnummer = 0, sprachnummer2 = 0;
    /**
     * Static copies of the saved style indices, refreshed from preferences on every onCreate.
     * textnummer chooses among 3 text colours, editnummer among 4 accents, hintergrundnummer among
     * 3 backgrounds and buttonnummer among 6 button images.
     */
    public static int textnummer = 0,editnummer = 0, hintergrundnummer = 0, buttonnummer = 0;
    /**
     * This is 0 until the settings button is first pressed, then 1 and saved as saveNeustart. The
     * click handler increments it only from 0, so this code never takes it past 1.
     */
    int neustart;
    /**
     * These hold the colour ints resolved from the indices. edit colours the headings and the
     * store-link button, and hint colours the root background. Each stays 0 when its stored index
     * matches no branch.
     */
    int text = 0, edit=0, select = 0,hint = 0, versteckt = 0;

    public static String sprache;
    public static int x = 0;

    /**
     * This is evaluated once when the class is loaded, from the device's default locale. onCreate
     * compares it with "de" to resolve the automatic language setting, saveSprache 0.
     */
    public static String sprachcode = Locale.getDefault().getLanguage();
    public static String test;

    boolean hell = true;

    RelativeLayout start;
    TableLayout start2;
    TextView titel;
    TextView ueberschrift;
    TextView tvMathmaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Missing keys read as 0. On first launch this means: device language, the first entry of
        // each colour list, and neustart 0.
        SharedPreferences preferences = getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // For saveSprache, 0 follows the device language, 1 forces German and 2 forces English, as
        // decided by the branches below.
        int set = preferences.getInt("saveSprache", 0);
        textnummer = preferences.getInt("saveText", 0);
        editnummer = preferences.getInt("saveEdit", 0);
        hintergrundnummer = preferences.getInt("saveHintergrund", 0);
        buttonnummer = preferences.getInt("saveButton", 0);
        neustart = preferences.getInt("saveNeustart", 0);

        // ----------------------------------- Sprache Einstellung ------------------------------- \\

            if (set == 0) {
                // In automatic mode a device language of "de" gets German with the Germany region.
                // Any other language, for example "fr", falls to English with the US region. Since
                // set stays 0, the set == 1 and set == 2 checks below are then skipped.
                if ("de".equals(sprachcode)) {

                    Locale locale = new Locale("de", "DE");
                    Resources resources = getResources();
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    Configuration conf = resources.getConfiguration();
                    // Setting conf.locale and applying it with updateConfiguration before
                    // setContentView makes the inflated layout resolve its strings in this locale.
                    // Applying it after inflation would leave the views in the previous language.
                    conf.locale = locale;
                    resources.updateConfiguration(conf, dm);

                    // super.onCreate and setContentView run inside each language branch, after the
                    // locale change, rather than once at the top. Every findViewById below depends
                    // on this layout having been set.
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.activity_start);
                    // Here settings names the settings class, because the local Button with that
                    // name is declared only further down. The value 1 means German.
                    settings.sprachnummer = 1;
                    sprachnummer2 = 1;
                } else {

                    Locale locale = new Locale("en", "US");
                    Resources resources = getResources();
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    Configuration conf = resources.getConfiguration();
                    conf.locale = locale;
                    resources.updateConfiguration(conf, dm);

                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.activity_start);
                    settings.sprachnummer = 2;
                    sprachnummer2 = 2;
                }
            }
            // This is the explicit German choice. It cannot overlap the automatic block above,
            // because set matches at most one of 0, 1 and 2.
            if (set == 1) {


                Locale locale = new Locale("de", "DE");
                Resources resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration conf = resources.getConfiguration();
                conf.locale = locale;
                resources.updateConfiguration(conf, dm);

                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_start);
                settings.sprachnummer = 1;
                sprachnummer2 = 1;

            } else if (set == 2) {
                // This is the explicit English choice, which stores 2 exactly as the automatic
                // English path does.
                Locale locale = new Locale("en", "US");
                Resources resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration conf = resources.getConfiguration();
                conf.locale = locale;
                resources.updateConfiguration(conf, dm);

                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_start);
                settings.sprachnummer = 2;
                sprachnummer2 = 2;
            }

            // ----------------------------------- Menu Design Einstellung -------------------------- \\

            if (textnummer == 0) {
                // Text colour index: 0 is white, 1 is black and 2 is dark grey.
                text = this.getResources().getColor(R.color.colorWhite);
            }

            if (textnummer == 1) {
                text = this.getResources().getColor(R.color.colorBlack);
            }

            if (textnummer == 2) {
                text = this.getResources().getColor(R.color.colorDGray);
            }
            // ----------------------------------- Menu Design Einstellung -------------------------- \\
            if (editnummer == 0) {
                // The accent index picks a pair: the base colour goes into edit and its matching
                // select variant into select. For example, editnummer 2 gives colorBlue and
                // colorBlueSelect. An index above 3 leaves both at 0, which as a colour int is
                // fully transparent.
                edit = this.getResources().getColor(R.color.colorAccent);
                select = this.getResources().getColor(R.color.colorAccentSelect);
            }

            if (editnummer == 1) {
                edit = this.getResources().getColor(R.color.colorRed);
                select = this.getResources().getColor(R.color.colorRedSelect);
            }

            if (editnummer == 2) {
                edit = this.getResources().getColor(R.color.colorBlue);
                select = this.getResources().getColor(R.color.colorBlueSelect);
            }
            if (editnummer == 3) {
                edit = this.getResources().getColor(R.color.colorGreen);
                select = this.getResources().getColor(R.color.colorGreenSelect);
            }

            // ----------------------------------- Menu Design Einstellung -------------------------- \\
            if (hintergrundnummer == 0) {
                // The background index picks the root colour and a matching versteckt variant: 0
                // gives black, 1 gives grau, and 2 gives white paired with colorHGreyversteckt.
                hint = this.getResources().getColor(R.color.colorBlack);
                versteckt = this.getResources().getColor(R.color.colorBlackversteckt);
            }

            if (hintergrundnummer == 1) {
                hint = this.getResources().getColor(R.color.grau);
                versteckt = this.getResources().getColor(R.color.grauversteckt);
            }

            if (hintergrundnummer == 2) {
                hint = this.getResources().getColor(R.color.colorWhite);
                versteckt = this.getResources().getColor(R.color.colorHGreyversteckt);
            }

        // The root layout takes the chosen background, while tableLayout2 always gets colorNull
        // whatever index is saved.
        start = findViewById(R.id.activity_start);
        start2 = findViewById(R.id.tableLayout2);
        start.setBackgroundColor(hint);
        start2.setBackgroundColor(this.getResources().getColor(R.color.colorNull));

        titel = findViewById(R.id.textView3);
        ueberschrift = findViewById(R.id.textView);
        tvMathmaster = findViewById(R.id.tvMathmaster);
        // The title, the heading and the Mathmaster text all use the accent, so changing
        // editnummer recolours them together with btnmathmaster below.
        titel.setTextColor(edit);
        ueberschrift.setTextColor(edit);
        tvMathmaster.setTextColor(edit);

        // ----------------------------------- Ab Hier MainLayout festlegung -------------------------- \\

        Button btnBase = findViewById(R.id.btnBase);
        // Each navigation button starts its screen on top of this one without finishing it, so
        // Back returns to this menu. Only the settings and exit buttons call finish().
        btnBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, base_berechnen.class));
            }
        });

        Button btnLiquid = findViewById(R.id.btnLiquid);
        btnLiquid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, liquid_andern.class));
            }
        });
        Button btnBeenden = findViewById(R.id.btnBeenden);
        btnBeenden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity instead of starting another one.
                finish();
            }
        });

        Button shot = findViewById(R.id.btnshot);
        shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, shot_berechnen.class));
            }
        });

        Button rezepte = findViewById(R.id.btnRezepte);
        rezepte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, rezepte_auswahl.class));
            }
        });

        Button allinone = findViewById(R.id.btnallinone);
        allinone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, AllInOne.class));
            }
        });

        // From here on, the simple name settings used as an expression means this Button rather
        // than the settings class.
        Button settings = findViewById(R.id.btnsettings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first press stores neustart as 1, using apply(), which commits the
                // write asynchronously. Later presses skip the write. The stored 1 survives
                // restarts and turns off the red label on the next onCreate.
                if(neustart == 0){
                neustart++;
                SharedPreferences preferences = getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("saveNeustart", neustart);
                editor.apply();}
                // finish() and startActivity both just hand requests to the system, so the
                // settings screen still opens after finish(). This menu leaves the back stack, so
                // showing it again needs a new onCreate, which rereads any preferences changed in
                // the meantime.
                finish();
                // settings.class is a class literal, and a class literal accepts only a type name,
                // so the Button variable of the same name does not interfere here.
                startActivity(new Intent(StartActivity.this, settings.class));
            }
        });

        Button btnCBD = findViewById(R.id.btnCBD);
        btnCBD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, CBD.class));
            }
        });

        Button btnVape = findViewById(R.id.btnVape);
        btnVape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, Vape_Shake.class));
            }
        });
        Button btnmathmaster = findViewById(R.id.btnmathmaster);
        // btnmathmaster is not in the style blocks below, so it keeps this accent colour and its
        // layout background whatever buttonnummer is.
        btnmathmaster.setTextColor(edit);
        btnmathmaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses an implicit ACTION_VIEW intent, so whichever installed app handles that web
                // URL shows the store listing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mathmaster.thiemo.mathmasterlite"));
                startActivity(intent);
                }
        });

        // This looks up the same view already held in the tvMathmaster field, so the text view and
        // btnmathmaster open the same listing.
        TextView tvMathmaster = findViewById(R.id.tvMathmaster);
        tvMathmaster.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mathmaster.thiemo.mathmasterlite"));
                startActivity(intent);
            }
        });

        Button btnBewerten = findViewById(R.id.btnBewerten);
        btnBewerten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // This targets the package id matching this app's own package, unlike the two
                // listeners above.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=miletra.thiemo.mathmaster.liquid"));
                startActivity(intent);
            }
        });

        //Farbe Button dropdown neustart
        if (buttonnummer==0) {
             // Button style 0 gives the ten menu buttons the button1_foreground image with black
             // text. Styles 1 to 4 repeat this with button2 to button5, and style 5 uses button6.
             // An index outside 0 to 5 leaves the layout's own backgrounds and text colours.
             btnBase.setBackgroundResource(R.mipmap.button1_foreground);
             btnBase.setTextColor(getResources().getColor(R.color.colorBlack));

             btnLiquid.setBackgroundResource(R.mipmap.button1_foreground);
             btnLiquid.setTextColor(getResources().getColor(R.color.colorBlack));

             shot.setBackgroundResource(R.mipmap.button1_foreground);
             shot.setTextColor(getResources().getColor(R.color.colorBlack));

             allinone.setBackgroundResource(R.mipmap.button1_foreground);
             allinone.setTextColor(getResources().getColor(R.color.colorBlack));

             btnCBD.setBackgroundResource(R.mipmap.button1_foreground);
             btnCBD.setTextColor(getResources().getColor(R.color.colorBlack));

             btnVape.setBackgroundResource(R.mipmap.button1_foreground);
             btnVape.setTextColor(getResources().getColor(R.color.colorBlack));

             rezepte.setBackgroundResource(R.mipmap.button1_foreground);
             rezepte.setTextColor(getResources().getColor(R.color.colorBlack));

             btnBeenden.setBackgroundResource(R.mipmap.button1_foreground);
             btnBeenden.setTextColor(getResources().getColor(R.color.colorBlack));

             btnBewerten.setBackgroundResource(R.mipmap.button1_foreground);
             btnBewerten.setTextColor(getResources().getColor(R.color.colorBlack));

             settings.setBackgroundResource(R.mipmap.button1_foreground);
             settings.setTextColor(getResources().getColor(R.color.colorBlack));
             // Only under style 0 does the settings label turn red while neustart is still 0. This
             // must come after the black set just above, or the black would win. Under the other
             // styles the label keeps the style colour even before the first settings visit.
             if(neustart==0){
                 settings.setTextColor(Color.RED);
             }
        }
        if (buttonnummer==1) {
             btnBase.setBackgroundResource(R.mipmap.button2_foreground);
             btnBase.setTextColor(getResources().getColor(R.color.colorBlack));

             btnLiquid.setBackgroundResource(R.mipmap.button2_foreground);
             btnLiquid.setTextColor(getResources().getColor(R.color.colorBlack));

             shot.setBackgroundResource(R.mipmap.button2_foreground);
             shot.setTextColor(getResources().getColor(R.color.colorBlack));

             allinone.setBackgroundResource(R.mipmap.button2_foreground);
             allinone.setTextColor(getResources().getColor(R.color.colorBlack));

             btnCBD.setBackgroundResource(R.mipmap.button2_foreground);
             btnCBD.setTextColor(getResources().getColor(R.color.colorBlack));

             btnVape.setBackgroundResource(R.mipmap.button2_foreground);
             btnVape.setTextColor(getResources().getColor(R.color.colorBlack));

             rezepte.setBackgroundResource(R.mipmap.button2_foreground);
             rezepte.setTextColor(getResources().getColor(R.color.colorBlack));

             btnBeenden.setBackgroundResource(R.mipmap.button2_foreground);
             btnBeenden.setTextColor(getResources().getColor(R.color.colorBlack));

             btnBewerten.setBackgroundResource(R.mipmap.button2_foreground);
             btnBewerten.setTextColor(getResources().getColor(R.color.colorBlack));

             settings.setBackgroundResource(R.mipmap.button2_foreground);
             settings.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==2) {
            btnBase.setBackgroundResource(R.mipmap.button3_foreground);
            btnBase.setTextColor(getResources().getColor(R.color.colorBlack));

            btnLiquid.setBackgroundResource(R.mipmap.button3_foreground);
            btnLiquid.setTextColor(getResources().getColor(R.color.colorBlack));

            shot.setBackgroundResource(R.mipmap.button3_foreground);
            shot.setTextColor(getResources().getColor(R.color.colorBlack));

            allinone.setBackgroundResource(R.mipmap.button3_foreground);
            allinone.setTextColor(getResources().getColor(R.color.colorBlack));

            btnCBD.setBackgroundResource(R.mipmap.button3_foreground);
            btnCBD.setTextColor(getResources().getColor(R.color.colorBlack));

            btnVape.setBackgroundResource(R.mipmap.button3_foreground);
            btnVape.setTextColor(getResources().getColor(R.color.colorBlack));

            rezepte.setBackgroundResource(R.mipmap.button3_foreground);
            rezepte.setTextColor(getResources().getColor(R.color.colorBlack));

            btnBeenden.setBackgroundResource(R.mipmap.button3_foreground);
            btnBeenden.setTextColor(getResources().getColor(R.color.colorBlack));

            btnBewerten.setBackgroundResource(R.mipmap.button3_foreground);
            btnBewerten.setTextColor(getResources().getColor(R.color.colorBlack));

            settings.setBackgroundResource(R.mipmap.button3_foreground);
            settings.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==3) {
            btnBase.setBackgroundResource(R.mipmap.button4_foreground);
            btnBase.setTextColor(getResources().getColor(R.color.colorBlack));

            btnLiquid.setBackgroundResource(R.mipmap.button4_foreground);
            btnLiquid.setTextColor(getResources().getColor(R.color.colorBlack));

            shot.setBackgroundResource(R.mipmap.button4_foreground);
            shot.setTextColor(getResources().getColor(R.color.colorBlack));

            allinone.setBackgroundResource(R.mipmap.button4_foreground);
            allinone.setTextColor(getResources().getColor(R.color.colorBlack));

            btnCBD.setBackgroundResource(R.mipmap.button4_foreground);
            btnCBD.setTextColor(getResources().getColor(R.color.colorBlack));

            btnVape.setBackgroundResource(R.mipmap.button4_foreground);
            btnVape.setTextColor(getResources().getColor(R.color.colorBlack));

            rezepte.setBackgroundResource(R.mipmap.button4_foreground);
            rezepte.setTextColor(getResources().getColor(R.color.colorBlack));

            btnBeenden.setBackgroundResource(R.mipmap.button4_foreground);
            btnBeenden.setTextColor(getResources().getColor(R.color.colorBlack));

            btnBewerten.setBackgroundResource(R.mipmap.button4_foreground);
            btnBewerten.setTextColor(getResources().getColor(R.color.colorBlack));

            settings.setBackgroundResource(R.mipmap.button4_foreground);
            settings.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==4) {
            btnBase.setBackgroundResource(R.mipmap.button5_foreground);
            btnBase.setTextColor(getResources().getColor(R.color.colorBlack));

            btnLiquid.setBackgroundResource(R.mipmap.button5_foreground);
            btnLiquid.setTextColor(getResources().getColor(R.color.colorBlack));

            shot.setBackgroundResource(R.mipmap.button5_foreground);
            shot.setTextColor(getResources().getColor(R.color.colorBlack));

            allinone.setBackgroundResource(R.mipmap.button5_foreground);
            allinone.setTextColor(getResources().getColor(R.color.colorBlack));

            btnCBD.setBackgroundResource(R.mipmap.button5_foreground);
            btnCBD.setTextColor(getResources().getColor(R.color.colorBlack));

            btnVape.setBackgroundResource(R.mipmap.button5_foreground);
            btnVape.setTextColor(getResources().getColor(R.color.colorBlack));

            rezepte.setBackgroundResource(R.mipmap.button5_foreground);
            rezepte.setTextColor(getResources().getColor(R.color.colorBlack));

            btnBeenden.setBackgroundResource(R.mipmap.button5_foreground);
            btnBeenden.setTextColor(getResources().getColor(R.color.colorBlack));

            btnBewerten.setBackgroundResource(R.mipmap.button5_foreground);
            btnBewerten.setTextColor(getResources().getColor(R.color.colorBlack));

            settings.setBackgroundResource(R.mipmap.button5_foreground);
            settings.setTextColor(getResources().getColor(R.color.colorBlack));
        }

        // This is the only style whose text uses colorHGrey instead of black.
        if (buttonnummer==5) {
            btnBase.setBackgroundResource(R.mipmap.button6_foreground);
            btnBase.setTextColor(getResources().getColor(R.color.colorHGrey));

            btnLiquid.setBackgroundResource(R.mipmap.button6_foreground);
            btnLiquid.setTextColor(getResources().getColor(R.color.colorHGrey));

            shot.setBackgroundResource(R.mipmap.button6_foreground);
            shot.setTextColor(getResources().getColor(R.color.colorHGrey));

            allinone.setBackgroundResource(R.mipmap.button6_foreground);
            allinone.setTextColor(getResources().getColor(R.color.colorHGrey));

            btnCBD.setBackgroundResource(R.mipmap.button6_foreground);
            btnCBD.setTextColor(getResources().getColor(R.color.colorHGrey));

            btnVape.setBackgroundResource(R.mipmap.button6_foreground);
            btnVape.setTextColor(getResources().getColor(R.color.colorHGrey));

            rezepte.setBackgroundResource(R.mipmap.button6_foreground);
            rezepte.setTextColor(getResources().getColor(R.color.colorHGrey));

            btnBeenden.setBackgroundResource(R.mipmap.button6_foreground);
            btnBeenden.setTextColor(getResources().getColor(R.color.colorHGrey));

            btnBewerten.setBackgroundResource(R.mipmap.button6_foreground);
            btnBewerten.setTextColor(getResources().getColor(R.color.colorHGrey));

            settings.setBackgroundResource(R.mipmap.button6_foreground);
            settings.setTextColor(getResources().getColor(R.color.colorHGrey));
        }

    }
}
