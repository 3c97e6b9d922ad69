/*
 * Works out how to change the aroma share of a liquid mix. From an amount, a PG/VG split and a
 * current and target aroma percentage, it shows either the aroma or the base to add, in ml and g.
 * onCreate sets the locale, reads theme settings from SharedPreferences, colors the views and
 * wires the buttons. It then calls datenbehalten, which fills the input fields from static state
 * and calls LiquidBerechnen. LiquidBerechnen parses the fields back into those static fields,
 * computes and rounds the result, and writes it with an error message. Because inputs and checkbox
 * flags are static, they carry over to new instances of the activity in the same process.
 */
package miletra.thiemo.mathmaster.liquid;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

public class liquid_andern extends AppCompatActivity {

    /**
     * Name of the preferences file that holds the theme keys read in onCreate and the
     * savePG/saveVG keys read in datenbehalten.
     */
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";

    // Shared Preferences Einstellungen
    public static int textnummer,  editnummer, hintergrundnummer, display, buttonnummer;
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, titel, zugabe,
            tva1, tva2, tva3, tva4, tva5, tvFehler, tva1ml, tva1g, tva2ml, tva2g, tva3ml, tva3g,
            tva4ml, tva4g, tva5ml, tva5g, tvbaseml, tvbaseg, tvVolumen, tvGewicht;
    RelativeLayout liquid_andern_2;
    EditText editpg, editvg, editMenge, editaroma_ist, editaroma_soll;
    /**
     * Last successfully parsed inputs. Being static, they survive recreation of the activity and
     * are what datenbehalten writes back into the fields.
     */
    public static float menge, pg, vg, aromaist, aromasoll;
    /**
     * Colors resolved once in onCreate from the saved theme numbers and reused by LiquidBerechnen
     * for showing or dimming the result views.
     */
    int text, edit, select, hint, versteckt, clear;

    /**
     * Error code from 0 to 6 set during LiquidBerechnen. Its final value picks the single message
     * shown in tvFehler.
     */
    public static int fehlerzaehler=0;
    /**
     * Counts calculations. While it is still 0, datenbehalten loads the PG/VG defaults from
     * preferences; LiquidBerechnen raises it, so later calls skip that load.
     */
    public static int zahler=0;
    public static boolean volumen=false;
    public static boolean gewicht=false;
    /**
     * Counts onCreate runs. Only the first run in a process forces both checkboxes on; later runs
     * keep the user's static choice.
     */
    public static int checkzaehler=0;
    CheckBox checkVolumen, checkGewicht;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView, so the layout and
        // getString calls resolve in German when sprachnummer2 is 1 and in US English otherwise.
        if(StartActivity.sprachnummer2 == 1) {
            Locale locale = new Locale("de","DE");

            Resources res = getResources();
            // Change locale settings in the app.
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        }else {
            Locale locale = new Locale("en", "US");

            Resources res = getResources();
            // Change locale settings in the app.
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liquid_andern);

        // Shared Preferences
        SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);

        // Einstellungen laden
        textnummer = settings.getInt("saveText", 0);
        editnummer = settings.getInt("saveEdit", 0);
        hintergrundnummer = settings.getInt("saveHintergrund", 0);
        buttonnummer = settings.getInt("saveButton", 0);
        // The keep-screen-on setting defaults to 1, so the screen stays on unless the user saved
        // another value.
        display = settings.getInt("saveDisplay", 1);
        //Display on or off
        if(display==1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Standardfarben global deklarieren
        clear = getResources().getColor( R.color.colorNull );

        // Standardfarben global deklarieren
        if(textnummer==0) {
            text = getResources().getColor( R.color.colorWhite );
        }
        if(textnummer==1) {
            text = getResources().getColor( R.color.colorBlack );
        }
        if(textnummer==2) {
            text = getResources().getColor( R.color.colorDGray );
        }
        if(editnummer==0) {
            edit = getResources().getColor( R.color.colorAccent );
            select = getResources().getColor( R.color.colorAccentSelect );
        }
        if(editnummer==1) {
            edit = getResources().getColor( R.color.colorRed );
            select = getResources().getColor( R.color.colorRedSelect );
        }
        if(editnummer==2) {
            edit = getResources().getColor( R.color.colorBlue );
            select = getResources().getColor( R.color.colorBlueSelect );
        }
        if(editnummer==3) {
            edit = getResources().getColor( R.color.colorGreen );
            select = getResources().getColor( R.color.colorGreenSelect );
        }
        if(hintergrundnummer==0) {
            hint = getResources().getColor( R.color.colorBlack );
            versteckt = getResources().getColor( R.color.colorBlackversteckt );
        }
        if(hintergrundnummer==1) {
            hint = getResources().getColor( R.color.grau );
            versteckt = getResources().getColor( R.color.grauversteckt );
        }
        if(hintergrundnummer==2) {
            hint = getResources().getColor( R.color.colorWhite );
            versteckt = getResources().getColor( R.color.colorHGreyversteckt );
        }



        // Tinting the check buttons needs Android 5.0 or later
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            checkVolumen =findViewById(R.id.checkVolumen);
            checkGewicht =findViewById(R.id.checkGewicht);

            // Disabled checkboxes are tinted with the background color and enabled ones with the
            // accent color, matching the two entries of colors by index.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled} // enabled
            };

            int[] colors = new int[]{
                    hint,
                    edit
            };

            ColorStateList myColorStateList = new ColorStateList(states,colors);

            checkVolumen .setButtonTintList(myColorStateList);
            checkGewicht .setButtonTintList(myColorStateList);
        }

        //Check Volumen / Gewicht
        if(checkzaehler==0) {
            volumen=true;
            gewicht=true;
        }

        checkVolumen = findViewById(R.id.checkVolumen);
        checkVolumen.setChecked(volumen) ;
        checkVolumen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(checkVolumen.isChecked()) {
                    volumen=true;
                    // Each toggle re-runs datenbehalten, which rewrites the fields from the last
                    // parsed values and recalculates, so the shown or dimmed units update
                    // immediately.
                    datenbehalten();
                }
                else {
                    volumen=false;
                    datenbehalten();
                }
            }
        });

        checkGewicht = findViewById(R.id.checkGewicht);
        checkGewicht.setChecked(gewicht) ;
        checkGewicht.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(checkGewicht.isChecked()) {
                    gewicht=true;
                    datenbehalten();
                }
                else {
                    gewicht=false;
                    datenbehalten();
                }
            }
        });
        checkzaehler+=1;


        // Layout anpassen
        liquid_andern_2 = findViewById(R.id.activity_liquid_andern);
        liquid_andern_2.setBackgroundColor(hint);
        titel = findViewById(R.id.tvtitel);
        titel.setTextColor(edit);
        zugabe = findViewById(R.id.tva1);
        zugabe.setTextColor(text);
        editMenge = findViewById(R.id.editMenge);
        editpg = findViewById(R.id.editpg);
        editvg = findViewById(R.id.editvg);
        editaroma_ist = findViewById(R.id.editaroma_ist);
        editaroma_soll = findViewById(R.id.editaroma_soll);
        editMenge.setTextColor(edit);
        editpg.setTextColor(edit);
        editvg.setTextColor(edit);
        editaroma_ist.setTextColor(edit);
        editaroma_soll.setTextColor(edit);
        editMenge.setBackgroundColor(clear);
        editpg.setBackgroundColor(clear);
        editvg.setBackgroundColor(clear);
        editaroma_ist.setBackgroundColor(clear);
        editaroma_soll.setBackgroundColor(clear);
        editMenge.setHighlightColor(select);
        editpg.setHighlightColor(select);
        editvg.setHighlightColor(select);
        editaroma_ist.setHighlightColor(select);
        editaroma_soll.setHighlightColor(select);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        tv8 = findViewById(R.id.tv8);
        tv9 = findViewById(R.id.tv9);
        tv10 = findViewById(R.id.tv10);
        tv11 = findViewById(R.id.tv11);
        tv12 = findViewById(R.id.tv12);
        tv1.setTextColor(text);
        tv2.setTextColor(text);
        tv3.setTextColor(text);
        tv4.setTextColor(text);
        tv5.setTextColor(text);
        tv6.setTextColor(text);
        tv7.setTextColor(text);
        tv8.setTextColor(text);
        tv9.setTextColor(text);
        tv10.setTextColor(text);
        tv11.setTextColor(text);
        tv12.setTextColor(text);



        //Zurück Button
        final Button zurueck=findViewById(R.id.btnZurueck);
        zurueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        //Berechnen Button
        final Button berechnen=findViewById(R.id.btnBerechnen);
        berechnen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LiquidBerechnen();
            }
        });

        // Hilfeseite
        final Button btnhilfe=findViewById(R.id.btnHilfe);
        btnhilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The help topic is set in the static field before the help activity starts.
                Settings_Hilfe.HilfeThema="LIQUID";
                Intent i = new Intent(liquid_andern.this,Settings_Hilfe.class);
                startActivity(i);
            }
        });

        // Button design anpassen
        if(buttonnummer==0) {
            btnhilfe.setBackgroundResource(R.mipmap.button1_foreground);
            btnhilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            zurueck.setBackgroundResource(R.mipmap.button1_foreground);
            zurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            berechnen.setBackgroundResource(R.mipmap.button1_foreground);
            berechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if(buttonnummer==1) {
            btnhilfe.setBackgroundResource(R.mipmap.button2_foreground);
            btnhilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            zurueck.setBackgroundResource(R.mipmap.button2_foreground);
            zurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            berechnen.setBackgroundResource(R.mipmap.button2_foreground);
            berechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if(buttonnummer==2) {
            btnhilfe.setBackgroundResource(R.mipmap.button3_foreground);
            btnhilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            zurueck.setBackgroundResource(R.mipmap.button3_foreground);
            zurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            berechnen.setBackgroundResource(R.mipmap.button3_foreground);
            berechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if(buttonnummer==3) {
            btnhilfe.setBackgroundResource(R.mipmap.button4_foreground);
            btnhilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            zurueck.setBackgroundResource(R.mipmap.button4_foreground);
            zurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            berechnen.setBackgroundResource(R.mipmap.button4_foreground);
            berechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if(buttonnummer==4) {
            btnhilfe.setBackgroundResource(R.mipmap.button5_foreground);
            btnhilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            zurueck.setBackgroundResource(R.mipmap.button5_foreground);
            zurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            berechnen.setBackgroundResource(R.mipmap.button5_foreground);
            berechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if(buttonnummer==5) {
            btnhilfe.setBackgroundResource(R.mipmap.button6_foreground);
            btnhilfe.setTextColor(getResources().getColor(R.color.colorHGrey));
            zurueck.setBackgroundResource(R.mipmap.button6_foreground);
            zurueck.setTextColor(getResources().getColor(R.color.colorHGrey));
            berechnen.setBackgroundResource(R.mipmap.button6_foreground);
            berechnen.setTextColor(getResources().getColor(R.color.colorHGrey));
        }

        // Fills the inputs and computes a first result as soon as the screen opens, so the fields
        // are never empty on entry.
        datenbehalten();
    }


    // Get unsaved data
    public void datenbehalten() {

        // Automatically load saved settings when activity created
        if(zahler==0) {
        SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);

        int pgdummy = settings.getInt("savePG", 50);
        int vgdummy = settings.getInt("saveVG", 50);

        if(pgdummy>0) {
            pg=pgdummy;
        }
        if(vgdummy>0) {
            vg=vgdummy;
        }
        // Negative aroma values are reset to 0. Positive ones, including values left over from an
        // earlier instance, are kept.
        if(aromaist>0) {
            aromaist=aromaist;
        }
        else {
            aromaist=0;
        }
        if(aromasoll>0) {
            aromasoll=aromasoll;
        }
        else {
            aromasoll=0;
        }

        }
        // An amount of 0, including the initial static value, becomes 100 so the first result is
        // based on 100 ml.
        if(menge==0) {
            menge=100;
        }



        // Werte in die Felder schreiben
        String mengedummy,pgdummy,vgdummy,aroma_istdummy,aroma_solldummy;
        // Amount and PG/VG are shown as whole numbers, since LiquidBerechnen parses them as ints.
        mengedummy = Integer.toString((int) menge);
        pgdummy = Integer.toString((int) pg);
        vgdummy = Integer.toString((int) vg);
        aroma_istdummy = Float.toString(aromaist);
        aroma_solldummy = Float.toString(aromasoll);
        editMenge.setText(mengedummy);
        editpg.setText(pgdummy);
        editvg.setText(vgdummy);
        editaroma_ist.setText(aroma_istdummy);
        editaroma_soll.setText(aroma_solldummy);
        //Ergebniss berechnen
        LiquidBerechnen();
    }


    //Click Berechnen
    public void LiquidBerechnen() {
        // Raising the counter here, rather than in datenbehalten, is what stops later
        // datenbehalten calls from reloading preferences.
        zahler+=1;
        String mengedummy,pgdummy,vgdummy,aroma_istdummy,aroma_solldummy;
        mengedummy=editMenge.getText().toString();
        pgdummy=editpg.getText().toString();
        vgdummy=editvg.getText().toString();
        aroma_istdummy=editaroma_ist.getText().toString();
        aroma_solldummy=editaroma_soll.getText().toString();


        // initialize all text
        tvFehler = findViewById(R.id.tvFehler);
        tva1= findViewById(R.id.tva1);
        tva1ml= findViewById(R.id.tva1ml);
        tva1g= findViewById(R.id.tva1g);
        tvbaseg= findViewById(R.id.tvbaseg);
        tvbaseml= findViewById(R.id.tvbaseml);
        tvGewicht= findViewById(R.id.tvGewicht);
        tvVolumen= findViewById(R.id.tvVolumen);


        // Empty fields count as 0 rather than as parse errors.
        if(mengedummy.isEmpty()) {
            mengedummy="0";
        }
        if(aroma_istdummy.isEmpty()) {
            aroma_istdummy="0";
        }
        if(aroma_solldummy.isEmpty()) {
            aroma_solldummy="0";
        }
        if(pgdummy.isEmpty()) {
            pgdummy="0";
        }
        if(vgdummy.isEmpty()) {
            vgdummy="0";
        }
        //Komma zu Punkt
        mengedummy=mengedummy.replace(',', '.');
        pgdummy=pgdummy.replace(',', '.');
        vgdummy=vgdummy.replace(',', '.');
        aroma_istdummy=aroma_istdummy.replace(',', '.');
        aroma_solldummy=aroma_solldummy.replace(',', '.');
        //Fehlermeldung
        fehlerzaehler=0;


        //Fehler 1
        try {
            menge= Integer.parseInt(mengedummy);
        } catch (NumberFormatException e) {
            fehlerzaehler=1;
        }
        //Fehler 2
        try {
            pg= Integer.parseInt(pgdummy);
        } catch (NumberFormatException e) {
            fehlerzaehler=2;
        }
        //Fehler 3
        try {
            vg= Integer.parseInt(vgdummy);
        } catch (NumberFormatException e) {
            fehlerzaehler=3;
        }
        //Fehler 4
        try {
            aromaist= Float.parseFloat(aroma_istdummy);
            //aromaist wird global behalten
        } catch (NumberFormatException e) {
            fehlerzaehler=4;
        }
        //Fehler 5
        try {
            aromasoll= Float.parseFloat(aroma_solldummy);
            //aromasoll wird global behalten
        } catch (NumberFormatException e) {
            fehlerzaehler=5;
        }

        // Nur pg oder vg angegeben
        if(pg>0 && vg==0) {
            vg=100-pg;
        }
        if(vg>0 && pg==0) {
            pg=100-vg;
        }
        // Nur pg oder vg falsch
        if(pg+vg!=100) {
            vg=100-pg;
        }

        // Berechnugnen durchführen

        // Adden oder Substrahieren?
        float aromazugabemenge= 0, aromazugabegewicht= 0, basegewicht= 0, basemenge= 0, basezeug=0;
        // Aroma to add is the percentage gap applied to the amount, and its weight uses a factor
        // of 1.04. Example: menge 100, ist 5, soll 10 gives (10-5)/100*100 = 5 ml and 5.2 g.
        aromazugabemenge=(((aromasoll-aromaist)/100)*menge);
        aromazugabegewicht=aromazugabemenge*1.04f;
        // Base to add: the aroma volume already present is divided by the target share to get the
        // new total, and the old amount is subtracted. Example: menge 100, ist 10, soll 5 gives
        // aroma 10 ml, total (10/5)*100 = 200, base 100 ml. Its weight mixes VG at 1.26 and PG at
        // 1.04: at 50/50 that is 63 + 52 = 115 g.
        basemenge=(menge/100)*aromaist;
        basezeug=(basemenge/(menge/100*aromasoll)) * menge;
        basemenge=basezeug-menge;
        basegewicht= basemenge/100*vg*1.26f + basemenge/100*pg*1.04f;

        // PG / VG Text
        String vgtext, pgtext;
        pgtext=Integer.toString((int) pg);
        vgtext=Integer.toString((int) vg);

        // tv anzeigen und verbergen
        if(checkVolumen.isChecked()) {
            tvVolumen.setTextColor(text);
            tvbaseml.setTextColor(text) ;
            tva1ml.setTextColor(text);
        }
        else {
            tvVolumen.setTextColor(versteckt);
            tvbaseml.setTextColor(versteckt) ;
            tva1ml.setTextColor(versteckt);
        }
        if(checkGewicht.isChecked()) {
            tvGewicht.setTextColor(text);
            tvbaseg.setTextColor(text) ;
            tva1g.setTextColor(text);
        }
        else {
            tvGewicht.setTextColor(versteckt);
            tvbaseg.setTextColor(versteckt) ;
            tva1g.setTextColor(versteckt);
        }

        tvVolumen.setText(R.string.volumen);
        tvGewicht.setText(R.string.gewicht);

        // Runden
        String aroma_isttext, aroma_solltext, aromazugabemengetext, aromazugabegewichttext, basemengetext, basegewichttext;

        // Rounds to two decimals by scaling: 5.2000003 becomes 520 after rounding, then 5.2.
        aromazugabemenge=(float)Math.round(aromazugabemenge*100)/100;
        aromazugabegewicht=(float)Math.round(aromazugabegewicht*100)/100;
        basemenge=(float)Math.round(basemenge*100)/100;
        basegewicht=(float)Math.round(basegewicht*100)/100;

        // Nur die Anzeige wird gerundet, aromaist und aromasoll bleiben ungerundet
        aroma_isttext=Float.toString((float)Math.round(aromaist*100)/100);
        aroma_solltext=Float.toString((float)Math.round(aromasoll*100)/100);
        aromazugabemengetext=(Float.toString(aromazugabemenge)+" ml");
        aromazugabegewichttext=(Float.toString(aromazugabegewicht)+" g");
        basemengetext=(Float.toString(basemenge)+" ml");
        basegewichttext=(Float.toString(basegewicht)+" g");

        // Text leeren
        tva1.setText("");
        tva1ml.setText("");
        tva1g.setText("");

        // Ausgabe
        editaroma_ist.setText(aroma_isttext);
        editaroma_soll.setText(aroma_solltext);
        // Only one branch can run. Lower current aroma shows the aroma to add; higher current
        // aroma shows the base to add.
        if(aromaist<aromasoll) {
            tva1.setText(getString(R.string.aroma_zugabe));
            tva1ml.setText(aromazugabemengetext);
            tva1g.setText(aromazugabegewichttext);
        }
        if(aromaist>aromasoll) {
            tva1.setText(getString(R.string.base_zugabe));
            tva1ml.setText(basemengetext);
            tva1g.setText(basegewichttext);
        }
        //Fehler 6
        if(aromaist==aromasoll && aromaist>0) {
            fehlerzaehler=6;
            tva1.setText("");
            tva1ml.setText("");
            tva1g.setText("");
        }
        //Fehler 1 / 5: without an amount or a target share there is no base amount
        if(aromaist>aromasoll && (menge==0 || aromasoll==0)) {
            // If both amount and target are 0, the amount error takes priority.
            fehlerzaehler=(menge==0) ? 1 : 5;
            tva1.setText("");
            tva1ml.setText("");
            tva1g.setText("");
        }




        // The fields show the normalized shares, e.g. an input of 70/0 is shown as 70/30.
        editpg.setText(pgtext);
        editvg.setText(vgtext);


        //Wenn was falsch
        if(fehlerzaehler==0) {
            tvFehler.setText("");
        }
        if(fehlerzaehler==1) {
            tvFehler.setText(R.string.menge_fehler);
        }
        if(fehlerzaehler==2) {
            tvFehler.setText(R.string.pg_fehler);
        }
        if(fehlerzaehler==3) {
            tvFehler.setText(R.string.vg_fehler);
        }
        if(fehlerzaehler==4) {
            tvFehler.setText(R.string.aroma_ist_fehler);
        }
        if(fehlerzaehler==5) {
            tvFehler.setText(R.string.aroma_soll_fehler);
        }
        if(fehlerzaehler==6) {
            tvFehler.setText(R.string.liquid_andern_gut);
        }

    }
}
