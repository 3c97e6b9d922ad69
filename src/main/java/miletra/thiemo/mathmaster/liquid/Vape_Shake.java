/*
 * Computes how much shot liquid, at strength shot, to add to an amount menge so that the mix
 * averages the target strength starke, and shows the added volume and its weight. onCreate sets
 * the language, the stored theme colours and button style, wires three buttons and two checkboxes,
 * and ends by calling datenbehalten. datenbehalten loads the saved shot settings from
 * SharedPreferences on an instance's first call, writes the static values into the input fields
 * and runs BaseBerechnen. BaseBerechnen parses the fields back into the static fields, balances
 * the PG/VG split, computes and rounds the results, and writes the result and error texts. The
 * static fields keep their values across calls and across instances of the activity in the same
 * process.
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

public class Vape_Shake extends AppCompatActivity {
    /**
     * Static, so these keep their values across calls and activity instances in the process.
     * checkzaehler counts onCreate runs, and the *nummer fields hold the theme choices read from
     * preferences.
     */
    public static int checkzaehler, buttonnummer, hintergrundnummer, textnummer, editnummer, wasser, h2o;
    /**
     * Last parsed inputs: amount, shot strength, PG and VG percentages, and target strength.
     * datenbehalten writes them into the fields and BaseBerechnen parses them back; a field that
     * fails to parse leaves its previous value here for the calculation.
     */
    public static float menge, shot, shotvg, shotpg, starke;
    /**
     * Whether the volume and weight results are drawn in the text colour or the hidden colour.
     * They are static, so the choice carries over to a new instance.
     */
    public static boolean volumen, gewicht;
    /**
     * Resolved colours: select is the highlight, hint the background, versteckt the colour for
     * hidden results, text for labels, edit for inputs and title, clear for input backgrounds.
     */
    int  select, hint, versteckt, text, edit, clear;
    TextView titel, tvFehler, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tvShotg, tvShotml, tvVolumen, tvGewicht;
    EditText  editMenge, editStarke, editShot, editShotVG, editShotPG;
    CheckBox checkVolumen, checkGewicht;
    RelativeLayout shake;
    public static int display;
    /**
     * Code of the last failed parse in BaseBerechnen: 0 none, 1 amount, 4 shot, 5 PG, 6 VG, 7
     * strength.
     */
    public static int fehlerzaehler;
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * Counts BaseBerechnen calls on this instance; datenbehalten loads preferences only while it
     * is still 0.
     */
    int zahler = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale is replaced before super.onCreate and setContentView so that the inflated
        // layout and getString use the chosen language. 1 selects German, and any other value
        // selects US English.
        if (StartActivity.sprachnummer2 == 1) {
            Locale locale = new Locale("de", "DE");
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            Locale locale = new Locale("en", "US");
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vape__shake);



        //holen Preferenzen----------------------------------------------------------------------------
        SharedPreferences einstellungen = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        // Missing keys default to 0, the first case in each colour chain below; a stored value
        // outside the handled cases leaves that colour field at its initial 0.
        textnummer = einstellungen.getInt("saveText", 0);
        editnummer = einstellungen.getInt("saveEdit", 0);
        hintergrundnummer = einstellungen.getInt("saveHintergrund", 0);
        buttonnummer = einstellungen.getInt("saveButton", 0);
        wasser = einstellungen.getInt("saveWasser", 0);

        // Defaults to 1, so the screen stays on when nothing was saved.
        display = einstellungen.getInt("saveDisplay", 1);

        if (display == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

// Methode clear
        clear = getResources().getColor(R.color.colorNull);

// Methode Text
        if (textnummer == 0) {
            text = getResources().getColor(R.color.colorWhite);
        }
        if (textnummer == 1) {
            text = getResources().getColor(R.color.colorBlack);
        }
        if (textnummer == 2) {
            text = getResources().getColor(R.color.colorDGray);
        }

// Methode edit
        if (editnummer == 0) {
            edit = getResources().getColor(R.color.colorAccent);
            select = getResources().getColor(R.color.colorAccentSelect);
        }
        if (editnummer == 1) {
            edit = getResources().getColor(R.color.colorRed);
            select = getResources().getColor(R.color.colorRedSelect);
        }
        if (editnummer == 2) {
            edit = getResources().getColor(R.color.colorBlue);
            select = getResources().getColor(R.color.colorBlueSelect);
        }
        if (editnummer == 3) {
            edit = getResources().getColor(R.color.colorGreen);
            select = getResources().getColor(R.color.colorGreenSelect);
        }

// Methode Hintergrund
        if (hintergrundnummer == 0) {
            hint = getResources().getColor(R.color.colorBlack);
            versteckt = getResources().getColor(R.color.colorBlackversteckt);
        }
        if (hintergrundnummer == 1) {
            hint = getResources().getColor(R.color.grau);
            versteckt = getResources().getColor(R.color.grauversteckt);
        }
        if (hintergrundnummer == 2) {
            hint = getResources().getColor(R.color.colorWhite);
            versteckt = getResources().getColor(R.color.colorHGreyversteckt);
        }


//Settings------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        shake = findViewById(R.id.activity_vape_shake);
        shake.setBackgroundColor(hint);

        titel = findViewById(R.id.tvtitel);
        titel.setTextColor(edit);

        tvFehler = findViewById(R.id.tvFehler);
        tvFehler.setTextColor(edit);

        editMenge = findViewById(R.id.editMenge);
        editStarke = findViewById(R.id.editStarke);
        editShot = findViewById(R.id.editShot);
        editShotPG = findViewById(R.id.editShotPG);
        editShotVG = findViewById(R.id.editShotVG);

        editMenge.setTextColor(edit);
        editStarke.setTextColor(edit);
        editShot.setTextColor(edit);
        editShotPG.setTextColor(edit);
        editShotVG.setTextColor(edit);

        editMenge.setBackgroundColor(clear);
        editStarke.setBackgroundColor(clear);
        editShot.setBackgroundColor(clear);
        editShotPG.setBackgroundColor(clear);
        editShotVG.setBackgroundColor(clear);

        // The selection highlight uses the lighter select shade paired with the chosen input
        // colour.
        editMenge.setHighlightColor(select);
        editStarke.setHighlightColor(select);
        editShot.setHighlightColor(select);
        editShotPG.setHighlightColor(select);
        editShotVG.setHighlightColor(select);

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
        tv13 = findViewById(R.id.tv13);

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
        tv13.setTextColor(text);

//Button Zurück Click-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only finishes the activity; nothing is written to preferences here.
                finish();
            }
            });

//Button Berechnen Click-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

        Button btnBerechen = findViewById(R.id.btnBerechnen);
        btnBerechen.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // Calculates from whatever the fields hold right now; unlike a checkbox click, the
                // fields are not first refilled from the static values.
                BaseBerechnen();
            }

        });

//Button Hilfe Click-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        Button btnHilfe =findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // The help topic is passed through a static field set before the help activity
                // starts, not through the Intent.
                Settings_Hilfe.HilfeThema = "VAPE";

                startActivity(new Intent(Vape_Shake.this,Settings_Hilfe.class));
            }

        });

        // Styles 0 to 4 use black button text and style 5 uses colorHGrey; any other value keeps
        // the layout's default button look.
        if( buttonnummer == 0){
            btnHilfe.setBackgroundResource(R.mipmap.button1_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button1_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechen.setBackgroundResource(R.mipmap.button1_foreground);
            btnBerechen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if( buttonnummer == 1){
            btnHilfe.setBackgroundResource(R.mipmap.button2_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button2_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechen.setBackgroundResource(R.mipmap.button2_foreground);
            btnBerechen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if( buttonnummer == 2){
            btnHilfe.setBackgroundResource(R.mipmap.button3_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button3_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechen.setBackgroundResource(R.mipmap.button3_foreground);
            btnBerechen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if( buttonnummer == 3){
            btnHilfe.setBackgroundResource(R.mipmap.button4_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button4_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechen.setBackgroundResource(R.mipmap.button4_foreground);
            btnBerechen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if( buttonnummer == 4){
            btnHilfe.setBackgroundResource(R.mipmap.button5_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button5_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechen.setBackgroundResource(R.mipmap.button5_foreground);
            btnBerechen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if( buttonnummer == 5){
            btnHilfe.setBackgroundResource(R.mipmap.button6_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnZurueck.setBackgroundResource(R.mipmap.button6_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnBerechen.setBackgroundResource(R.mipmap.button6_foreground);
            btnBerechen.setTextColor(getResources().getColor(R.color.colorHGrey));
        }

// Checkbox-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        //überprüfen welche Version für die CheckBox
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkVolumen = findViewById(R.id.checkVolumen);
            checkGewicht = findViewById(R.id.checkGewicht);

            // The disabled state is tinted with the background colour and the enabled state with
            // the input colour.
            int[][] state = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
            int[] color = new int[]{hint, edit};
            ColorStateList colorList = new ColorStateList(state,color);
//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------- edit Color CheckVolumen
            checkVolumen.setButtonTintList(colorList);
//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------- edit Color CheckGewicht
            checkGewicht.setButtonTintList(colorList);

        }
        //setzen der default wert-----------------------------------------------------------
        if (checkzaehler == 0) {
            //boolean
            volumen = true;
            gewicht = true;
        }

        //Anzeige des Wertes in der Checkbox-----------------------------------------------
        checkVolumen =  findViewById(R.id.checkVolumen);
        // Because checkzaehler is static, both flags are reset to true only on the first onCreate
        // in the process. Later instances show the last choice.
        checkVolumen.setChecked(volumen);
        //-----------------------------------------------------------------------------------
        checkVolumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle calls datenbehalten, which refills the fields from the static values
                // and recalculates, so the result colours change at once. Text typed since the
                // last calculation is replaced by the last parsed values.
                if (checkVolumen.isChecked()) {
                    volumen = true;
                    datenbehalten();
                }
                else {
                    volumen = false;
                    datenbehalten();
                }
            }
        });
        //------------------------------------------------------------------------------------
        checkGewicht = findViewById(R.id.checkGewicht);
        checkGewicht.setChecked(gewicht);
        //-----------------------------------------------------------------------------------
        checkGewicht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGewicht.isChecked()) {
                    gewicht = true; datenbehalten();}
                else {
                    gewicht = false;datenbehalten();}
            }
        });
        // Incremented after the defaults are set, so only the first creation sets them.
        checkzaehler++;
        //-----------------------------------------------------------------------------------

        datenbehalten();
    }

    //________________________ Ende protectet void onCrate ___________________________________________________________________________________________________________________________________________________________________________________________________________

    public void datenbehalten(){
    System.out.println("zähler---------------"+ zahler);
    // Only the first call on an instance, before BaseBerechnen has incremented zahler, reads
    // preferences. Every later call reuses the static values that the last calculation parsed.
    if (zahler == 0) {
        //-----------------------------------------------------------------------------
        //-----------------------------------------------------------------------------
        //holen Preferenzen Für Liquid base tool

        SharedPreferences liquid_base_preferences = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        // Missing keys fall back to a 50/50 PG/VG split, shot 18 and target 3, and stored values
        // of 0 or below are replaced by the same defaults below.
        int zsshotpg = liquid_base_preferences.getInt("savePG", 50);
        int zsshotvg = liquid_base_preferences.getInt("saveVG", 50);
        int zsshot = liquid_base_preferences.getInt("saveShot", 18);

        float zsstarke = liquid_base_preferences.getFloat("saveStarke", 3);

        //in Variable überführen
        if (zsshotpg > 0) {
            shotpg = zsshotpg;
        } else {shotpg = 50;}

        if (zsshotvg > 0) {
            shotvg = zsshotvg;
        } else {shotvg = 50;}

        if (zsshot > 0) {
            shot = zsshot;
        } else {shot = 18;}

        if (zsstarke > 0) {
            starke = zsstarke;
        } else {starke = 3;}
    }

    // Schütteln -----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    if (menge ==0){menge = 50;}

    // The amount is not stored in preferences, so a 0 (the first run, or a blank field parsed as
    // 0) has already become 50 here. The integer fields are shown without decimals so
    // Integer.parseInt can read them back. starke uses Float.toString, so 3 becomes "3.0", which
    // Float.parseFloat accepts.
    String zsmenge = Integer.toString((int) menge);
    String zsstarke = Float.toString(starke);
    String zsshot = Integer.toString((int) shot);
    String zsshotpg = Integer.toString((int) shotpg);
    String zsshotvg = Integer.toString((int) shotvg);

    editMenge.setText(zsmenge);
    editStarke.setText(zsstarke);
    editShot.setText(zsshot);
    editShotPG.setText(zsshotpg);
    editShotVG.setText(zsshotvg);

    // Recalculates from the fields just written, which also raises zahler above 0.
    BaseBerechnen();
}

    public void BaseBerechnen() {
        // Incremented first, so any later datenbehalten call skips the preference load.
        zahler++;

        String menge1 = editMenge.getText().toString();
        String starke1 = editStarke.getText().toString();
        String shot1 =  editShot.getText().toString();
        String shotpg1 =  editShotPG.getText().toString();
        String shotvg1 =  editShotVG.getText().toString();


        // The result views are looked up again on every call.
        tvShotml = findViewById(R.id.tvShotml);
        tvShotg = findViewById(R.id.tvShotg);
        tvFehler = findViewById(R.id.tvFehler);
        tvGewicht = findViewById(R.id.tvGewicht);
        tvVolumen = findViewById(R.id.tvVolumen);

        //leer gelassene Eingabefelder werden als 0 behandelt
        if (menge1.isEmpty()) {menge1 = "0";}
        if (starke1.isEmpty()) {starke1 = "0";}
        if (shot1.isEmpty()) {shot1 = "0";}
        if (shotpg1.isEmpty()) {shotpg1 = "0";}
        if (shotvg1.isEmpty()) {shotvg1 = "0";}

        //ersetze , durch .
        menge1 = menge1.replace(',', '.');
        shot1 = shot1.replace(',', '.');
        shotpg1 = shotpg1.replace(',', '.');
        shotvg1 = shotvg1.replace(',', '.');
        starke1 = starke1.replace(',', '.');

        // Reset here, then set by each failing parse. A later failure overwrites an earlier code,
        // so with several bad fields the message names the last one in the order amount, shot, PG,
        // VG, strength.
        fehlerzaehler = 0;

        //Korraktur_Input_______________________________________________________________________
        try{
            // Integer.parseInt rejects decimals, so "50.5" sets code 1 and menge keeps its
            // previous value.
            menge = Integer.parseInt(menge1);
        } catch (NumberFormatException numberExceptionError) {fehlerzaehler = 1;}

        try{
            shot = Integer.parseInt(shot1);
        } catch (NumberFormatException numberExceptionError) {fehlerzaehler = 4;}

        try{
            shotpg = Integer.parseInt(shotpg1);
        } catch (NumberFormatException numberExceptionError) {fehlerzaehler = 5;}

        try{
            shotvg = Integer.parseInt(shotvg1);
        } catch (NumberFormatException numberExceptionError) {fehlerzaehler = 6;}

        try{
            starke = Float.parseFloat(starke1);
        } catch (NumberFormatException numberExceptionError) {fehlerzaehler = 7;}


        // Fills a missing half of the PG/VG split, then forces the sum to 100 by adjusting VG:
        // 70/0 becomes 70/30, 0/0 becomes 0/100, and 60/60 becomes 60/40.
        if (shotpg > 0 && shotvg == 0) {shotvg = 100 - shotpg;}
        if (shotvg > 0 && shotpg == 0) {shotpg = 100 - shotvg;}
        if ((shotvg + shotpg) != 100) { shotvg = 100 -shotpg;}

        //Berechnungen---------------------------------------------------------------------------------------------------------------------------------------
        int mlbase = (int)(((10 * shot)/starke) - 10);
        float newshot = (10.0f / mlbase);
        float base = (newshot * menge);

        // The weight splits base by the PG and VG percentages and multiplies each share by 1.04
        // and 1.26 respectively. Base 10 at 50/50 gives 5.2 + 6.3 = 11.5 g.
        float baseg = shotpg * (base / 100) * 1.04f;
        float baseg1 = (base / 100) * shotvg * 1.26f;

        float basebege = (baseg + baseg1);

        // A parse error message below replaces this text. The result text shows only when there is
        // no error and the shot is at least as strong as the target.
        if (shot < starke) {
            tvFehler.setText(getString(R.string.fehlermeldung1));
        }else{ tvFehler.setText("");}

//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------- Ergebnis
        if (fehlerzaehler == 1) {tvFehler.setText(R.string.menge_fehler);}
        if (fehlerzaehler == 4) {tvFehler.setText(R.string.shot_fehler);}
        if (fehlerzaehler == 5) {tvFehler.setText(R.string.shotpg_fehler);}
        if (fehlerzaehler == 6) {tvFehler.setText(R.string.shotvg_fehler);}
        if (fehlerzaehler == 7) {tvFehler.setText(R.string.starke_fehler);}
        //------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------- Nachkommastellen wegschneiden
        float baseml = Math.round(base * 100) / 100.0f;
        baseg =  Math.round(basebege * 100);
        baseg = (baseg / 100);

        String base1 = Float.toString(baseml);
        base1 = base1 + " ml";

        String baseg2 = Float.toString(baseg);
        baseg2 = baseg2 + " g";

        // The total volume is the amount plus the added shot volume, so 50 + 10 gives "60.0".
        String menge2 = Float.toString(Math.round((menge + base) * 100) / 100.0f);

        String shotpg2 = Integer.toString((int) shotpg);
        String shotvg2 = Integer.toString((int) shotvg);

        // The result sentence uses the raw input strings shot1 and starke1, after the comma
        // replacement, instead of the parsed numbers.
        if (fehlerzaehler == 0 && shot >= starke) {tvFehler.setText(getString(R.string._shake_text, base1, shot1, menge2, starke1));}

        //Sichbarkeit_Ein_Aus_________________________________________________________________________________________________________________________________

        if (checkVolumen.isChecked()) {
            // An unchecked result is not removed; it is drawn in the hidden colour versteckt.
            tvVolumen.setTextColor(text);
            tvShotml.setTextColor(text);
        } else {
            tvVolumen.setTextColor(versteckt);
            tvShotml.setTextColor(versteckt);
        }
        //------------------------------------------------------------------------------------
        if (checkGewicht.isChecked()) {
            tvGewicht.setTextColor(text);
            tvShotg.setTextColor(text);
        } else {
            tvGewicht.setTextColor(versteckt);
            tvShotg.setTextColor(versteckt);
        }

        //Ausgabe_Daten_______________________________________________________________________________________________________________________________________

        tvVolumen.setText(R.string.volumen);
        tvGewicht.setText(R.string.gewicht);
        tvShotml.setText(base1);
        tvShotg.setText(baseg2);
        // The balanced PG/VG values are written back into the fields, so a typed 70/0 becomes
        // 70/30 and is the input for the next calculation.
        editShotPG.setText(shotpg2);
        editShotVG.setText(shotvg2);
    }
}
