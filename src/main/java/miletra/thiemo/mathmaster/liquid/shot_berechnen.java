/*
 * Computes how much base liquid to mix into a nicotine shot to reach a target strength, and shows
 * the result in three rows: absolute amounts, amounts per 100 ml of base and amounts per 100 ml of
 * finished liquid. onCreate sets the locale, reads colour and display settings from shared
 * preferences and styles the views. It then calls datenbehalten, which fills the four inputs and
 * runs shotBerechnen once; the calculate button reruns shotBerechnen. The input values live in
 * static fields, so they outlive each instance of the activity within the process, and the static
 * zahler decides whether saved preferences or those statics seed the inputs.
 */
package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

public class shot_berechnen extends AppCompatActivity {

    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * Static, so the last parsed values survive when the activity is recreated. In shotBerechnen,
     * menge times inhalt gives the shot volume, and shot divided by starke gives the dilution
     * ratio.
     */
    public static float menge,starke,shot,inhalt;
    /**
     * fehlerzaehler holds the code of the last input that failed to parse: 0 for none, 1 to 4 for
     * menge, starke, shot and inhalt. zahler counts calculations in this process and is 0 only
     * before the first one.
     */
    public static int fehlerzaehler=0,zahler=0;
    EditText editMenge, editStarke, editShot, editInhalt;
    TextView tvShot1, tvShot2, tvShot3, tvBase, tvBase1, tvBase2, tvBase3, tvEndmenge1, tvEndmenge2, tvEndmenge3;
    TextView
            tv8, tv9, tv10, tv11,titel, absatz, tv1, tv2, tv3, tv4, tv5,  tv6, tv7;
    ScrollView scroll;
    RelativeLayout l_shot;
    /**
     * Colours resolved in onCreate from the preference indices: edit for input fields and
     * headings, hint for the layout background, select for the text highlight, clear for the input
     * backgrounds and text for labels and results.
     */
    int edit, hint, versteckt, select, clear, text;
    public static int buttonnummer,textnummer,editnummer,hintergrundnummer,display;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Sprache festlegen
        if (StartActivity.sprachnummer2==1) {
            //Deutsch
            String languageCode="de";
            String countryCode="DE";
            Locale locale = new Locale(languageCode, countryCode);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }
        else{
            //English
            String languageCode="en";
            String countryCode="US";
            Locale locale = new Locale(languageCode, countryCode);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, dm);
        }

        // The locale is updated before super.onCreate and setContentView, so the layout and the
        // later getString calls resolve strings in the chosen language.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_berechnen);

        // Missing keys fall back to the defaults given here, and display defaults to 1, which
        // keeps the screen on.
        SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        textnummer = settings.getInt("saveText", 0);
        editnummer = settings.getInt("saveEdit", 0);
        hintergrundnummer = settings.getInt("saveHintergrund", 0);
        buttonnummer = settings.getInt("saveButton", 0);
        display = settings.getInt("saveDisplay", 1);

        if(display==1){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        clear=getResources().getColor(R.color.colorNull);

        // Each index picks at most one branch. An index outside 0 to 2 matches none, so text keeps
        // its previous value, which is 0 on a fresh instance.
        if(textnummer==0){
            //weiß
            text=getResources().getColor(R.color.colorWhite);
        }
        if(textnummer==1){
            //schwarz
            text=getResources().getColor(R.color.colorBlack);
        }
        if(textnummer==2){
            //dunkel grau
            text=getResources().getColor(R.color.colorDGray);
        }

        if(editnummer==0) {
            edit=getResources().getColor(R.color.colorAccent);
            select=getResources().getColor(R.color.colorAccentSelect);
        }
        if(editnummer==1) {
            //rot
            edit=getResources().getColor(R.color.colorRed);
            select=getResources().getColor(R.color.colorRedSelect);
        }
        if(editnummer==2) {
            //blau
            edit=getResources().getColor(R.color.colorBlue);
            select=getResources().getColor(R.color.colorBlueSelect);
        }
        if(editnummer==3){
            //grün
            edit=getResources().getColor(R.color.colorGreen);
            select=getResources().getColor(R.color.colorGreenSelect);
        }

        if(hintergrundnummer==0){
            //Schwarz
            hint=getResources().getColor(R.color.colorBlack);
            versteckt=getResources().getColor(R.color.colorBlackversteckt);
        }
        if(hintergrundnummer==1){
            //Grau
            hint=getResources().getColor(R.color.grau);
            versteckt=getResources().getColor(R.color.grauversteckt);
        }
        if(hintergrundnummer==2){
            //Weiß
            hint=getResources().getColor(R.color.colorWhite);
            versteckt=getResources().getColor(R.color.colorHGreyversteckt);
        }

        // Views are looked up and coloured before datenbehalten runs, because that call writes
        // into the inputs and result views.
        l_shot = findViewById(R.id.activity_shot_berechnen);
        l_shot.setBackgroundColor(hint);
        titel = findViewById(R.id.tvtitel);
        titel.setTextColor(edit);

        editMenge = findViewById(R.id.editMenge);
        editStarke = findViewById(R.id.editStarke);
        editShot = findViewById(R.id.editShot);
        editInhalt = findViewById(R.id.editInhalt);

        editMenge.setTextColor(edit);
        editStarke.setTextColor(edit);
        editShot.setTextColor(edit);
        editInhalt.setTextColor(edit);
        editMenge.setBackgroundColor(clear);
        editStarke.setBackgroundColor(clear);
        editShot.setBackgroundColor(clear);
        editInhalt.setBackgroundColor(clear);
        editMenge.setHighlightColor(select);
        editStarke.setHighlightColor(select);
        editShot.setHighlightColor(select);
        editInhalt.setHighlightColor(select);

        absatz = findViewById(R.id.textView41);
        tvBase = findViewById(R.id.tvBase);
        tvShot1 = findViewById(R.id.tvShot1);
        tvShot2 = findViewById(R.id.tvShot2);
        tvShot3 = findViewById(R.id.tvShot3);
        tvBase1 = findViewById(R.id.tvBase1);
        tvBase2 = findViewById(R.id.tvBase2);
        tvBase3 = findViewById(R.id.tvBase3);
        tvEndmenge1 = findViewById(R.id.tvEndmenge1);
        tvEndmenge2 = findViewById(R.id.tvEndmenge2);
        tvEndmenge3 = findViewById(R.id.tvEndmenge3);

        absatz.setTextColor(edit);
        tvBase.setTextColor(text);
        tvShot1.setTextColor(text);
        tvShot2.setTextColor(text);
        tvShot3.setTextColor(text);
        tvBase1.setTextColor(text);
        tvBase2.setTextColor(text);
        tvBase3.setTextColor(text);
        tvEndmenge1.setTextColor(text);
        tvEndmenge2.setTextColor(text);
        tvEndmenge3.setTextColor(text);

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

        // Needs all four EditTexts to be found first. It writes values into them, and the
        // calculation it triggers reads them straight back.
        datenbehalten();

        final Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        final Button btnBerechnen = findViewById(R.id.btnBerechnen);
        btnBerechnen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shotBerechnen();
            }
        });
        final Button btnHilfe = findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The static topic is assigned before startActivity, so it is already set when the
                // help screen starts.
                Settings_Hilfe.HilfeThema = "SHOT";
                Intent prefsIntent = new Intent(shot_berechnen.this, Settings_Hilfe.class);
                startActivity(prefsIntent);
            }
        });

        // Each index from 0 to 5 applies one button image to all three buttons. Only index 5 uses
        // grey text; the others use black.
        if (buttonnummer==0){
            btnHilfe.setBackgroundResource(R.mipmap.button1_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button1_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechnen.setBackgroundResource(R.mipmap.button1_foreground);
            btnBerechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==1){
            btnHilfe.setBackgroundResource(R.mipmap.button2_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button2_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechnen.setBackgroundResource(R.mipmap.button2_foreground);
            btnBerechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==2){
            btnHilfe.setBackgroundResource(R.mipmap.button3_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button3_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechnen.setBackgroundResource(R.mipmap.button3_foreground);
            btnBerechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==3){
            btnHilfe.setBackgroundResource(R.mipmap.button4_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button4_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechnen.setBackgroundResource(R.mipmap.button4_foreground);
            btnBerechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==4){
            btnHilfe.setBackgroundResource(R.mipmap.button5_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button5_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBerechnen.setBackgroundResource(R.mipmap.button5_foreground);
            btnBerechnen.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==5){
            btnHilfe.setBackgroundResource(R.mipmap.button6_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnZurueck.setBackgroundResource(R.mipmap.button6_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnBerechnen.setBackgroundResource(R.mipmap.button6_foreground);
            btnBerechnen.setTextColor(getResources().getColor(R.color.colorHGrey));
        }
    }

    /**
     * Seeds the inputs and shows a first result. Saved shot and strength values are read only
     * while zahler is 0, that is before any calculation in this process. After that, the static
     * values from the last calculation are kept. A saved value of 0 or less falls back to 18 or 3.
     */
    public void datenbehalten(){
        int gespeicherteShot;
        float gespeicherteStaerke;
        if (zahler==0) {
            SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
            // neuer Shot laden
            gespeicherteShot = settings.getInt("saveShot", 18);
            gespeicherteStaerke = settings.getFloat("saveStarke", 3.0F);

            if (gespeicherteShot>0) {
                shot=gespeicherteShot;
            } else {
                shot=18;
            }
            if (gespeicherteStaerke> 0) {
                starke=gespeicherteStaerke;
            } else{
                starke=3;

            }
        }
        // nachschauen ob alte gespeicherte Daten noch da sind
        if (menge == 0){
            // A menge of 0, either in a fresh process or after a zero or empty entry, resets both
            // menge and inhalt to 1 and 10.
            menge = 1;
            inhalt = 10;
        }

        // menge, shot and inhalt are shown truncated to whole numbers, so 2.5 appears as 2. starke
        // keeps its decimals, so 3 appears as 3.0.
        String mengetext= Integer.toString((int)menge);
        String starketext = Float.toString(starke);
        String shottext = Integer.toString((int)shot);
        String inhalttext = Integer.toString((int)inhalt);

        editMenge.setText(mengetext);
        editStarke.setText(starketext);
        editShot.setText(shottext);
        editInhalt.setText(inhalttext);

        shotBerechnen();
    }

    /**
     * Reads the four inputs, parses them into the static fields and fills every result row. An
     * input that fails to parse keeps its previous static value, so the rows are still computed
     * from the last good numbers while tvBase shows the error text.
     */
    public void shotBerechnen(){
        // Because this makes zahler nonzero, datenbehalten skips the saved preferences on every
        // later creation of the activity in this process.
        zahler=zahler + 1;
        // The local text shadows the colour field of the same name inside this method.
        String mengetext, staertext, shottext, inhalttext, mengetext2, staertext2, shottext2, inhalttext2, text;


        // Edittexte auslesen
        editMenge = findViewById(R.id.editMenge);
        mengetext = editMenge.getText().toString();
        editStarke = findViewById(R.id.editStarke);
        staertext = editStarke.getText().toString();
        editShot = findViewById(R.id.editShot);
        shottext = editShot.getText().toString();
        editInhalt = findViewById(R.id.editInhalt);
        inhalttext = editInhalt.getText().toString();

        // Fehler abfangen
        if (mengetext.isEmpty()){
            // Empty inputs become "0". For starke this leads to starke_fehler; for the other three
            // the calculation runs with 0.
            mengetext = "0";
        }

        if (staertext.isEmpty()){
            staertext = "0";
        }
        if (shottext.isEmpty()){
            shottext = "0";
        }
        if (inhalttext.isEmpty()){
            inhalttext = "0";
        }

        // Commas become dots so that decimal-comma input such as 2,5 parses as 2.5.
        mengetext2 = mengetext.replace(',','.');
        staertext2 = staertext.replace(',','.');
        shottext2 = shottext.replace(',','.');
        inhalttext2 = inhalttext.replace(',','.');


        // Reset on every run. Each failing parse overwrites the code, so when several inputs are
        // bad, the last one checked decides the message, in the order menge, starke, shot, inhalt.
        fehlerzaehler = 0;
        try{
            menge = Float.parseFloat(mengetext2);

        }catch(NumberFormatException e){
            fehlerzaehler = 1;
        }

        try{
            // A target of 0 can't be reached by adding base, so it counts as a failed parse.
            if (Float.parseFloat(staertext2) == 0) throw new NumberFormatException();
            starke = Float.parseFloat(staertext2);

        }catch(NumberFormatException e){
            fehlerzaehler = 2;
        }

        try{
            shot = Float.parseFloat(shottext2);
        }catch(NumberFormatException e){
            fehlerzaehler = 3;
        }

        try{
            inhalt = Float.parseFloat(inhalttext2);

        }catch(NumberFormatException e){
            fehlerzaehler = 4;

        }

        //Rechnung

        float gesamt = menge * inhalt;
        // The base needed to dilute gesamt ml from strength shot down to starke is the total
        // volume gesamt*shot/starke minus the liquid already present. For 1 x 10 ml at 18 with a
        // target of 3: gesamt is 10, 10*18/3 is 60, base is 50 and endmenge is 60. The int cast
        // truncates, so 10*18/7 - 10 = 15.71 becomes 15.
        int base = (int) (gesamt * shot / starke - gesamt);
        // Whole number, because base is already truncated.
        int endmenge = (int) (gesamt + base);

        //1. Ergebnis

        text = getString(R.string.shot_text_1 ,Integer.toString(base),Integer.toString(endmenge),Float.toString(starke));
        tvBase.setText(text);

        // A shot weaker than the target gives a negative base, so the result text is replaced. The
        // parse-error checks that follow override this message.
        if (shot<starke){
            tvBase.setText(getString(R.string.fehlermeldung1));
        }
        if (fehlerzaehler==1) {
            tvBase.setText(R.string.menge_fehler);
        }
        if (fehlerzaehler==2){
            tvBase.setText(R.string.starke_fehler);
        }
        if (fehlerzaehler==3) {
            tvBase.setText(R.string.shot_fehler);
        }
        if (fehlerzaehler==4){
            tvBase.setText(R.string.inhalt_fehler);
        }

        text=getString(R.string.ml);

        // Absolute row. Rounding to one decimal uses round(x*10)/10. Because base and endmenge are
        // whole numbers, they always show .0, for example 50.0 and 60.0.
        String shot1 = Float.toString(Math.round(gesamt*10)/10f)+" "+text;
        String base1 = Float.toString(Math.round(base*10)/10f)+" "+text;
        String endmenge1 = Float.toString(Math.round(endmenge*10)/10f)+" "+text;

        tvShot1.setText(shot1);
        tvBase1.setText(base1);
        tvEndmenge1.setText(endmenge1);

        // Row per 100 ml of base: the shot volume is scaled by 100/base. With the numbers above,
        // 10/50*100 gives 20.0 ml of shot, which with 100 ml of base makes 120.0 ml.
        String shot2 = Float.toString(Math.round((gesamt/base*100)*10)/10f)+" "+text;
        String base2 = "100.0 "+text;
        String endmenge2 = Float.toString(Math.round(((gesamt/base)*100+100)*10)/10f)+" "+text;

        tvShot2.setText(shot2);
        tvBase2.setText(base2);
        tvEndmenge2.setText(endmenge2);

        // Row per 100 ml of finished liquid: the shot share is starke/shot of the whole. For
        // example, 100/18*3 = 16.67 shows as 16.7, and base is 100 - 16.67 = 83.33, shown as 83.3.
        String shot3 = Float.toString(Math.round((100/shot*starke)*10)/10f)+" "+text;
        String base3=Float.toString(Math.round((100-(100/shot*starke))*10)/10f)+" "+text;
        String endmenge3="100.0 "+text;

        tvShot3.setText(shot3);
        tvBase3.setText(base3);
        tvEndmenge3.setText(endmenge3);
    }
}
