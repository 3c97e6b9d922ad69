/*
 * Shows one saved mixing recipe picked from twenty storage slots and works out how much PG, VG,
 * shot, water and up to ten aromas to mix, in millilitres and grams. onCreate applies the stored
 * language and colour settings, fills the slot spinner from the recipe-list preferences, wires the
 * buttons and unit checkboxes, and ends by calling Datenholen. Selecting a slot sets the static
 * RezeptName. Datenholen then reads that recipe's preferences file into static fields, and
 * Berechnen normalises the percentages and writes every result into the views. Many fields are
 * static, so the chosen slot, the checkbox states, the entered amount and the error flag outlive a
 * single instance. neues_rezept and Settings_Hilfe are steered by setting their static fields
 * before they are started.
 */
package miletra.thiemo.mathmaster.liquid;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

/**
 * Activity that keeps every view in a field and lets Berechnen read them directly. onCreate must
 * assign all of them before the first calculation, which is why Datenholen is the very last call
 * in onCreate.
 */
public class rezepte_auswahl extends AppCompatActivity {

    /**
     * Unit choices mirrored from the two checkboxes. They are static so they survive a new
     * instance, and onCreate restores them into the checkboxes once checkzaehler is past 0.
     */
    public static boolean gewicht, volumen;

    /**
     * Berechnen reads isChecked() on these boxes rather than the static flags, so a box must be
     * set up before any calculation runs.
     */
    CheckBox checkVolumen, checkGewicht;
    /**
     * Name of the preferences file that holds the selected slot's values. The spinner listener
     * sets it to "rezept0" through "rezept19", and Datenholen opens the file of that name.
     */
    public static String RezeptName;
    /**
     * Recipe values loaded by Datenholen. menge is the whole amount as an integer, and aroma
     * volumes are taken as a percentage of it. pg, vg and h2o are percentages of the part left
     * after the aromas. shot and starke scale the shot volume, shotpg and shotvg split the shot
     * into PG and VG, and NikotinNummer (0 or 1) chooses the Berechnen branch.
     */
    public static int menge, pg, vg, h2o, NikotinNummer, shot, shotpg, shotvg;
    /**
     * editMenge is both input and output. MengeAendern parses it, and each Berechnen call
     * overwrites it with the current menge.
     */
    EditText editMenge, editNameTest;
    TextView tv1, tv2, tv3, tv4;

    TextView tvPG, tvVG, tvShot, tvPGVG, tvPGVGShot;
    /**
     * Result cells come in pairs: the *ml views show volumes and the *g views show weights.
     * Berechnen recolours them on every call to show or dim a unit column.
     */
    TextView tvMeldung, titel, titel2,
            tvPGml, tvPGg, tvVGml, tvVGg, tvShotml, tvShotg,
            tvPGVGml, tvPGVGg, tvPGVGShotml, tvPGVGShotg,
            tvAroma1ml, tvAroma1g, tvAroma2ml, tvAroma2g,
            tvAroma3ml, tvAroma3g, tvAroma4ml, tvAroma4g, tvAroma5ml,
            tvAroma5g, tvAroma6ml, tvAroma6g, tvAroma7ml, tvAroma7g,
            tvAroma8ml, tvAroma8g, tvAroma9ml, tvAroma9g, tvAroma10ml, tvAroma10g,
            tvGewicht, tvVolumen, tvNameAroma1, tvNameAroma2,
            tvNameAroma3, tvNameAroma4, tvNameAroma5,
            tvNameAroma6, tvNameAroma7, tvNameAroma8,
            tvNameAroma9, tvNameAroma10, tvh2oEingabe,
            tvh2oml, tvh2og;

    /**
     * checkzaehler counts onCreate runs in this process and only decides whether the checkbox
     * defaults apply. fehlerzaehler is 1 after a failed amount parse and stays 1 until
     * MengeAendern succeeds.
     */
    public static int checkzaehler = 0, fehlerzaehler;
    /**
     * Aroma percentages of the whole amount; a value of 0 hides that aroma's row. starke is
     * divided by shot to scale the shot volume.
     */
    public static float aroma1, aroma2, aroma3, aroma4, aroma5, aroma6, aroma7, aroma8, aroma9, aroma10, starke;
    /**
     * Display names printed before each aroma's percentage; they default to an empty string when
     * not stored.
     */
    public static String NameAroma1, NameAroma2, NameAroma3, NameAroma4, NameAroma5, NameAroma6, NameAroma7, NameAroma8, NameAroma9, NameAroma10;
    RelativeLayout rezepte_auswahl_2;
    /**
     * Colours resolved in onCreate from the stored theme numbers. text colours captions and
     * visible results, edit is the accent, select is the highlight, clear is used for the hidden
     * water row, hint is the background, and versteckt dims a unit column that is switched off.
     */
    int text, edit, select, clear, hint, versteckt;
    /**
     * Theme numbers read from the general settings file. They select colours, spinner layouts and
     * button images.
     */
    public static int textnummer, hintergrundnummer, editnummer, buttonnummer;

    /**
     * General settings file; the theme numbers and the WASSER and DISPLAY options are read from
     * it.
     */
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * File holding the slot display names under the keys Rezept0 to Rezept19.
     */
    public static final String REZEPT_AUSWAHL = "REZEPT__AUSWAHL";
    /**
     * Takes RezeptName's value when the class is loaded; Datenholen reassigns it from RezeptName
     * before every use.
     */
    public static String REZEPT_SPEICHER = RezeptName;

    /**
     * Keys inside each recipe file, followed by the TEXT to DISPLAY keys, which are only used with
     * the general settings file.
     */
    private static final String name = "saveRezeptName", NIKOTINAUSWAHL = "saveNikotinauswahl", MENGE = "saveMenge", PG = "savePG", VG = "saveVG", H2O = "saveH2O",
            SHOT = "saveShot", SHOTPG = "saveShotPG", SHOTVG = "saveShotVG", STARKE = "saveStarke",
            AROMA1 = "saveAroma1", AROMA2 = "saveAroma2", AROMA3 = "saveAroma3", AROMA4 = "saveAroma4",
            AROMA5 = "saveAroma5", AROMA6 = "saveAroma6", AROMA7 = "saveAroma7",
            AROMA8 = "saveAroma8", AROMA9 = "saveAroma9", AROMA10 = "saveAroma10", NAMEAROMA1 = "saveNameAroma1",
            NAMEAROMA2 = "saveNameAroma2", NAMEAROMA3 = "saveNameAroma3", NAMEAROMA4 = "saveNameAroma4",
            NAMEAROMA5 = "saveNameAroma5", NAMEAROMA6 = "saveNameAroma6", NAMEAROMA7 = "saveNameAroma7",
            NAMEAROMA8 = "saveNameAroma8", NAMEAROMA9 = "saveNameAroma9", NAMEAROMA10 = "saveNameAroma10",
            TEXT = "saveText", EDIT = "saveEdit", HINTERGRUND = "saveHintergrund", BUTTON = "saveButton",
            WASSER = "saveWasser", DISPLAY = "saveDisplay";

    public static int display; // 1 = Bildschirm bleibt an

    /**
     * Last spinner position chosen. It is static, so a new instance preselects the same slot, and
     * the listener also copies it into neues_rezept.
     */
    public static int auswahllistenposition;

    /**
     * Spinner listing the twenty slots. Its adapter is rebuilt in onCreate according to
     * editnummer.
     */
    Spinner Speicherplatzauswahl;
    ArrayAdapter Speicherplatzliste;
    /**
     * Display names of slots 0 to 19, read once in onCreate to fill the adapter.
     */
    String Speicherplatz, rezept0, rezept1, rezept2, rezept3, rezept4, rezept5, rezept6, rezept7, rezept8, rezept9, rezept10, rezept11, rezept12, rezept13, rezept14, rezept15, rezept16, rezept17, rezept18, rezept19;
    /**
     * List-file keys; position n of the spinner always corresponds to key Rezeptn.
     */
    private static final String REZEPT0 = "Rezept0", REZEPT1 = "Rezept1", REZEPT2 = "Rezept2", REZEPT3 = "Rezept3", REZEPT4 = "Rezept4", REZEPT5 = "Rezept5",
            REZEPT6 = "Rezept6", REZEPT7 = "Rezept7", REZEPT8 = "Rezept8", REZEPT9 = "Rezept9", REZEPT10 = "Rezept10", REZEPT11 = "Rezept11", REZEPT12 = "Rezept12",
            REZEPT13 = "Rezept13", REZEPT14 = "Rezept14", REZEPT15 = "Rezept15", REZEPT16 = "Rezept16", REZEPT17 = "Rezept17", REZEPT18 = "Rezept18", REZEPT19 = "Rezept19";

    /**
     * Setup runs in a fixed order: locale, layout, colours, view lookups, spinner, buttons,
     * checkboxes, and finally data loading and calculation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The locale comes from StartActivity.sprachnummer2: 1 selects German, any other value US
        // English. It is written into the Resources configuration before super.onCreate and
        // setContentView, so the inflated layout and every later getString resolve in that
        // language.
        if (StartActivity.sprachnummer2 == 1) {
            Locale locale = new Locale("de", "DE");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        } else {
            Locale locale = new Locale("en", "US");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rezepte_auswahl);

        // Speicherort für Einstellungen
        final SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);

        // Theme numbers default to 0 when they were never saved. Each number picks one of the
        // colour sets below, and a stored number outside the handled range leaves the matching
        // colour field at its default 0.
        textnummer = sharedPreferences.getInt(TEXT, 0);
        editnummer = sharedPreferences.getInt(EDIT, 0);
        hintergrundnummer = sharedPreferences.getInt(HINTERGRUND, 0);
        buttonnummer = sharedPreferences.getInt(BUTTON, 0);

        // clear is used as editMenge's background and as the water row's text colour whenever the
        // water option is off.
        clear = getResources().getColor(R.color.colorNull);

        // textnummer 0, 1 and 2 choose the label colour used for captions and visible result
        // cells.
        if (textnummer == 0) {
            text = getResources().getColor(R.color.colorWhite);
        }
        if (textnummer == 1) {
            text = getResources().getColor(R.color.colorBlack);
        }
        if (textnummer == 2) {
            text = getResources().getColor(R.color.colorDGray);
        }
        // editnummer 0 to 3 choose an accent colour and its matching highlight. The same number
        // later picks the coloured spinner layouts.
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
        // hintergrundnummer 0 to 2 choose the page background together with versteckt, so a
        // switched-off unit column is always dimmed with the colour paired to the current
        // background.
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
        rezepte_auswahl_2 = findViewById(R.id.activity_rezepte_auswahl);
        rezepte_auswahl_2.setBackgroundColor(hint);


        // Titles and the message line take the accent colour rather than the label colour.
        titel = findViewById(R.id.tvtitel);
        titel.setTextColor(edit);
        titel2 = findViewById(R.id.tvtitel2);
        titel2.setTextColor(edit);

        tvMeldung = findViewById(R.id.tvMeldung);
        tvMeldung.setTextColor(edit);

        // The amount field shows its digits in the accent colour on the clear background, with the
        // accent's highlight for selected text.
        editMenge = findViewById(R.id.editMenge);
        editMenge.setTextColor(edit);
        editMenge.setBackgroundColor(clear);
        editMenge.setHighlightColor(select);

        // Static captions get the label colour here once. Result cells are coloured later in
        // Berechnen, because their colour depends on the unit checkboxes.
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv1.setTextColor(text);
        tv2.setTextColor(text);
        tv3.setTextColor(text);
        tv4.setTextColor(text);

        tvPG = findViewById(R.id.tvPG);
        tvVG = findViewById(R.id.tvVG);
        tvShot = findViewById(R.id.tvShot);
        tvPGVG = findViewById(R.id.tvPGVG);
        tvPGVGShot = findViewById(R.id.tvPGVGShot);
        tvPG.setTextColor(text);
        tvVG.setTextColor(text);
        tvShot.setTextColor(text);
        tvPGVG.setTextColor(text);
        tvPGVGShot.setTextColor(text);


        tvMeldung = findViewById(R.id.tvMeldung);

        // Result cells are only looked up here. Their texts and colours are set on every Berechnen
        // call, because they depend on the checkbox state and on which aromas are above 0.
        tvPGml = findViewById(R.id.tvPGml);
        tvPGg = findViewById(R.id.tvPGg);
        tvVGml = findViewById(R.id.tvVGml);
        tvVGg = findViewById(R.id.tvVGg);
        tvShotml = findViewById(R.id.tvShotml);
        tvShotg = findViewById(R.id.tvShotg);

        tvPGVGml = findViewById(R.id.tvPGVGml);
        tvPGVGg = findViewById(R.id.tvPGVGg);
        tvPGVGShotml = findViewById(R.id.tvPGVGShotml);
        tvPGVGShotg = findViewById(R.id.tvPGVGShotg);

        tvAroma1ml = findViewById(R.id.tvAroma1ml);
        tvAroma1g = findViewById(R.id.tvAroma1g);
        tvAroma2ml = findViewById(R.id.tvAroma2ml);
        tvAroma2g = findViewById(R.id.tvAroma2g);
        tvAroma3ml = findViewById(R.id.tvAroma3ml);
        tvAroma3g = findViewById(R.id.tvAroma3g);
        tvAroma4ml = findViewById(R.id.tvAroma4ml);
        tvAroma4g = findViewById(R.id.tvAroma4g);
        tvAroma5ml = findViewById(R.id.tvAroma5ml);
        tvAroma5g = findViewById(R.id.tvAroma5g);
        tvAroma6ml = findViewById(R.id.tvAroma6ml);
        tvAroma6g = findViewById(R.id.tvAroma6g);
        tvAroma7ml = findViewById(R.id.tvAroma7ml);
        tvAroma7g = findViewById(R.id.tvAroma7g);
        tvAroma8ml = findViewById(R.id.tvAroma8ml);
        tvAroma8g = findViewById(R.id.tvAroma8g);
        tvAroma9ml = findViewById(R.id.tvAroma9ml);
        tvAroma9g = findViewById(R.id.tvAroma9g);
        tvAroma10ml = findViewById(R.id.tvAroma10ml);
        tvAroma10g = findViewById(R.id.tvAroma10g);

        tvGewicht = findViewById(R.id.tvGewicht);
        tvVolumen = findViewById(R.id.tvVolumen);

        // Aroma rows are coloured once here; Berechnen fills them with name and percentage or
        // blanks them.
        tvNameAroma1 = findViewById(R.id.tvNameAroma1);
        tvNameAroma2 = findViewById(R.id.tvNameAroma2);
        tvNameAroma3 = findViewById(R.id.tvNameAroma3);
        tvNameAroma4 = findViewById(R.id.tvNameAroma4);
        tvNameAroma5 = findViewById(R.id.tvNameAroma5);
        tvNameAroma6 = findViewById(R.id.tvNameAroma6);
        tvNameAroma7 = findViewById(R.id.tvNameAroma7);
        tvNameAroma8 = findViewById(R.id.tvNameAroma8);
        tvNameAroma9 = findViewById(R.id.tvNameAroma9);
        tvNameAroma10 = findViewById(R.id.tvNameAroma10);

        tvNameAroma1.setTextColor(text);
        tvNameAroma2.setTextColor(text);
        tvNameAroma3.setTextColor(text);
        tvNameAroma4.setTextColor(text);
        tvNameAroma5.setTextColor(text);
        tvNameAroma6.setTextColor(text);
        tvNameAroma7.setTextColor(text);
        tvNameAroma8.setTextColor(text);
        tvNameAroma9.setTextColor(text);
        tvNameAroma10.setTextColor(text);

        // Water row views; Datenholen colours them from the water option, and Berechnen colours
        // them again.
        tvh2oEingabe = findViewById(R.id.tvh2oEingabe);
        tvh2oml = findViewById(R.id.tvh2oml);
        tvh2og = findViewById(R.id.tvh2og);

        // Speicherort für die Rezeptliste
        final SharedPreferences sharedPreferences1 = getSharedPreferences(REZEPT_AUSWAHL, Context.MODE_PRIVATE);

        // wasser defaults to 0 (water off). It is static, and Berechnen reads it to force h2o to 0
        // before any calculation.
        wasser = sharedPreferences.getInt(WASSER, 0);
        display = sharedPreferences.getInt(DISPLAY, 1); // 1 = Bildschirm bleibt an

        // Only the stored value 1 keeps the screen awake; any other value explicitly clears
        // FLAG_KEEP_SCREEN_ON for this window.
        if (display == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Slots never saved in the list file fall back to the localized freierPlatz text, so the
        // spinner always holds exactly twenty entries.
        String freierPlatz = getString(R.string.freierPlatz);

        rezept0 = sharedPreferences1.getString(REZEPT0, freierPlatz);
        rezept1 = sharedPreferences1.getString(REZEPT1, freierPlatz);
        rezept2 = sharedPreferences1.getString(REZEPT2, freierPlatz);
        rezept3 = sharedPreferences1.getString(REZEPT3, freierPlatz);
        rezept4 = sharedPreferences1.getString(REZEPT4, freierPlatz);
        rezept5 = sharedPreferences1.getString(REZEPT5, freierPlatz);
        rezept6 = sharedPreferences1.getString(REZEPT6, freierPlatz);
        rezept7 = sharedPreferences1.getString(REZEPT7, freierPlatz);
        rezept8 = sharedPreferences1.getString(REZEPT8, freierPlatz);
        rezept9 = sharedPreferences1.getString(REZEPT9, freierPlatz);
        rezept10 = sharedPreferences1.getString(REZEPT10, freierPlatz);
        rezept11 = sharedPreferences1.getString(REZEPT11, freierPlatz);
        rezept12 = sharedPreferences1.getString(REZEPT12, freierPlatz);
        rezept13 = sharedPreferences1.getString(REZEPT13, freierPlatz);
        rezept14 = sharedPreferences1.getString(REZEPT14, freierPlatz);
        rezept15 = sharedPreferences1.getString(REZEPT15, freierPlatz);
        rezept16 = sharedPreferences1.getString(REZEPT16, freierPlatz);
        rezept17 = sharedPreferences1.getString(REZEPT17, freierPlatz);
        rezept18 = sharedPreferences1.getString(REZEPT18, freierPlatz);
        rezept19 = sharedPreferences1.getString(REZEPT19, freierPlatz);

        Speicherplatzauswahl = findViewById(R.id.spinnerSpeicherplatz);
        // The adapter is filled in slot order 0 to 19, which lets Speicherplatzauswahl2 map a
        // position straight to the same-numbered slot. This first adapter is kept for editnummer 0
        // and for any unmatched value.
        Speicherplatzliste = new ArrayAdapter<>(this, R.layout.dropdownanzeige);
        Speicherplatzliste.add(rezept0);
        Speicherplatzliste.add(rezept1);
        Speicherplatzliste.add(rezept2);
        Speicherplatzliste.add(rezept3);
        Speicherplatzliste.add(rezept4);
        Speicherplatzliste.add(rezept5);
        Speicherplatzliste.add(rezept6);
        Speicherplatzliste.add(rezept7);
        Speicherplatzliste.add(rezept8);
        Speicherplatzliste.add(rezept9);
        Speicherplatzliste.add(rezept10);
        Speicherplatzliste.add(rezept11);
        Speicherplatzliste.add(rezept12);
        Speicherplatzliste.add(rezept13);
        Speicherplatzliste.add(rezept14);
        Speicherplatzliste.add(rezept15);
        Speicherplatzliste.add(rezept16);
        Speicherplatzliste.add(rezept17);
        Speicherplatzliste.add(rezept18);
        Speicherplatzliste.add(rezept19);
        Speicherplatzliste.setDropDownViewResource(R.layout.dropdownauswahl);

        // For editnummer 1 to 3 the adapter is rebuilt with coloured row layouts before it is
        // attached. The entries and their order must stay identical to the default list, or
        // positions would stop matching slots.
        if (editnummer == 1) {
            Speicherplatzliste = new ArrayAdapter<>(this, R.layout.dropdownanzeige_rot);
            Speicherplatzliste.add(rezept0);
            Speicherplatzliste.add(rezept1);
            Speicherplatzliste.add(rezept2);
            Speicherplatzliste.add(rezept3);
            Speicherplatzliste.add(rezept4);
            Speicherplatzliste.add(rezept5);
            Speicherplatzliste.add(rezept6);
            Speicherplatzliste.add(rezept7);
            Speicherplatzliste.add(rezept8);
            Speicherplatzliste.add(rezept9);
            Speicherplatzliste.add(rezept10);
            Speicherplatzliste.add(rezept11);
            Speicherplatzliste.add(rezept12);
            Speicherplatzliste.add(rezept13);
            Speicherplatzliste.add(rezept14);
            Speicherplatzliste.add(rezept15);
            Speicherplatzliste.add(rezept16);
            Speicherplatzliste.add(rezept17);
            Speicherplatzliste.add(rezept18);
            Speicherplatzliste.add(rezept19);
            Speicherplatzliste.setDropDownViewResource(R.layout.dropdownauswahl_rot);
        }
        if (editnummer == 2) {
            Speicherplatzliste = new ArrayAdapter<>(this, R.layout.dropdownanzeige_blau);
            Speicherplatzliste.add(rezept0);
            Speicherplatzliste.add(rezept1);
            Speicherplatzliste.add(rezept2);
            Speicherplatzliste.add(rezept3);
            Speicherplatzliste.add(rezept4);
            Speicherplatzliste.add(rezept5);
            Speicherplatzliste.add(rezept6);
            Speicherplatzliste.add(rezept7);
            Speicherplatzliste.add(rezept8);
            Speicherplatzliste.add(rezept9);
            Speicherplatzliste.add(rezept10);
            Speicherplatzliste.add(rezept11);
            Speicherplatzliste.add(rezept12);
            Speicherplatzliste.add(rezept13);
            Speicherplatzliste.add(rezept14);
            Speicherplatzliste.add(rezept15);
            Speicherplatzliste.add(rezept16);
            Speicherplatzliste.add(rezept17);
            Speicherplatzliste.add(rezept18);
            Speicherplatzliste.add(rezept19);
            Speicherplatzliste.setDropDownViewResource(R.layout.dropdownauswahl_blau);
        }
        if (editnummer == 3) {
            Speicherplatzliste = new ArrayAdapter<>(this, R.layout.dropdownanzeige_gruen);
            Speicherplatzliste.add(rezept0);
            Speicherplatzliste.add(rezept1);
            Speicherplatzliste.add(rezept2);
            Speicherplatzliste.add(rezept3);
            Speicherplatzliste.add(rezept4);
            Speicherplatzliste.add(rezept5);
            Speicherplatzliste.add(rezept6);
            Speicherplatzliste.add(rezept7);
            Speicherplatzliste.add(rezept8);
            Speicherplatzliste.add(rezept9);
            Speicherplatzliste.add(rezept10);
            Speicherplatzliste.add(rezept11);
            Speicherplatzliste.add(rezept12);
            Speicherplatzliste.add(rezept13);
            Speicherplatzliste.add(rezept14);
            Speicherplatzliste.add(rezept15);
            Speicherplatzliste.add(rezept16);
            Speicherplatzliste.add(rezept17);
            Speicherplatzliste.add(rezept18);
            Speicherplatzliste.add(rezept19);
            Speicherplatzliste.setDropDownViewResource(R.layout.dropdownauswahl_gruen);
        }
        // The adapter must be attached before setSelection. auswahllistenposition is static, so
        // the slot chosen last in this process is preselected, and position 0 is used on the first
        // start.
        Speicherplatzauswahl.setAdapter(Speicherplatzliste);
        Speicherplatzauswahl.setSelection(auswahllistenposition);

        // Spinnerfarbe setzen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Speicherplatzauswahl.setBackgroundTintList(ColorStateList.valueOf(text));
        }
        // Each selection goes through Speicherplatzauswahl2, which switches RezeptName and reloads
        // through Datenholen.
        Speicherplatzauswahl.setOnItemSelectedListener(new Speicherplatzauswahl2());

        final Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only closes this screen. The chosen slot, the unit choices and the
                // error flag remain in static fields for the next instance.
                finish();
            }
        });
        final Button btnHilfe = findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help topic is passed through the static Settings_Hilfe.HilfeThema rather
                // than an Intent extra, so it is assigned before startActivity.
                Settings_Hilfe.HilfeThema = "REZEPT_AUSWAHL";
                startActivity(new Intent(rezepte_auswahl.this, Settings_Hilfe.class));
            }
        });
        final Button btnNeu = findViewById(R.id.btnNeu); //Neu
        btnNeu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new recipe is requested purely through neues_rezept's static fields.
                // neuOderAndern is 0 here and 1 in btnBearbeiten, and auswahllistenposition is
                // forced to 10 instead of the current slot. This screen finishes before the start,
                // so it is not left behind on the back stack.
                neues_rezept.neuOderAndern = 0;
                neues_rezept.speicherzahler = 1;
                neues_rezept.ueberschrift = 0;
                neues_rezept.auswahllistenposition = 10;
                neues_rezept.noch_ein_zaehler = 0;
                finish();
                startActivity(new Intent(rezepte_auswahl.this, neues_rezept.class));
            }
        });
        final Button btnMengeAendern = findViewById(R.id.btnMengeAendern);
        btnMengeAendern.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // MengeAendern must run first: it sets menge and fehlerzaehler, which Berechnen
                // then uses for the quantities and to decide whether the error message replaces
                // the recipe text.
                MengeAendern();
                Berechnen();
            }
        });
        final Button btnBearbeiten = findViewById(R.id.btnBearbeiten); //ändern
        btnBearbeiten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Editing passes neuOderAndern 1 and ueberschrift 1. It leaves
                // neues_rezept.auswahllistenposition as the spinner listener last set it, so the
                // editor receives the currently selected slot number.
                neues_rezept.neuOderAndern = 1;
                neues_rezept.speicherzahler = 1;
                neues_rezept.ueberschrift = 1;
                neues_rezept.noch_ein_zaehler = 0;
                finish();
                startActivity(new Intent(rezepte_auswahl.this, neues_rezept.class));
            }
        });
        // buttonnummer 0 to 5 picks one of six button images for all five buttons. Values 0 to 4
        // use black text and 5 uses colorHGrey; any other value keeps the layout's default look.
        if (buttonnummer == 0) {
            btnHilfe.setBackgroundResource(R.mipmap.button1_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button1_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnMengeAendern.setBackgroundResource(R.mipmap.button1_foreground);
            btnMengeAendern.setTextColor(getResources().getColor(R.color.colorBlack));
            btnNeu.setBackgroundResource(R.mipmap.button1_foreground);
            btnNeu.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBearbeiten.setBackgroundResource(R.mipmap.button1_foreground);
            btnBearbeiten.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer == 1) {
            btnHilfe.setBackgroundResource(R.mipmap.button2_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button2_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnMengeAendern.setBackgroundResource(R.mipmap.button2_foreground);
            btnMengeAendern.setTextColor(getResources().getColor(R.color.colorBlack));
            btnNeu.setBackgroundResource(R.mipmap.button2_foreground);
            btnNeu.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBearbeiten.setBackgroundResource(R.mipmap.button2_foreground);
            btnBearbeiten.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer == 2) {
            btnHilfe.setBackgroundResource(R.mipmap.button3_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button3_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnMengeAendern.setBackgroundResource(R.mipmap.button3_foreground);
            btnMengeAendern.setTextColor(getResources().getColor(R.color.colorBlack));
            btnNeu.setBackgroundResource(R.mipmap.button3_foreground);
            btnNeu.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBearbeiten.setBackgroundResource(R.mipmap.button3_foreground);
            btnBearbeiten.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer == 3) {
            btnHilfe.setBackgroundResource(R.mipmap.button4_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button4_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnMengeAendern.setBackgroundResource(R.mipmap.button4_foreground);
            btnMengeAendern.setTextColor(getResources().getColor(R.color.colorBlack));
            btnNeu.setBackgroundResource(R.mipmap.button4_foreground);
            btnNeu.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBearbeiten.setBackgroundResource(R.mipmap.button4_foreground);
            btnBearbeiten.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer == 4) {
            btnHilfe.setBackgroundResource(R.mipmap.button5_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            btnZurueck.setBackgroundResource(R.mipmap.button5_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorBlack));
            btnMengeAendern.setBackgroundResource(R.mipmap.button5_foreground);
            btnMengeAendern.setTextColor(getResources().getColor(R.color.colorBlack));
            btnNeu.setBackgroundResource(R.mipmap.button5_foreground);
            btnNeu.setTextColor(getResources().getColor(R.color.colorBlack));
            btnBearbeiten.setBackgroundResource(R.mipmap.button5_foreground);
            btnBearbeiten.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer == 5) {
            btnHilfe.setBackgroundResource(R.mipmap.button6_foreground);
            btnHilfe.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnZurueck.setBackgroundResource(R.mipmap.button6_foreground);
            btnZurueck.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnMengeAendern.setBackgroundResource(R.mipmap.button6_foreground);
            btnMengeAendern.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnNeu.setBackgroundResource(R.mipmap.button6_foreground);
            btnNeu.setTextColor(getResources().getColor(R.color.colorHGrey));
            btnBearbeiten.setBackgroundResource(R.mipmap.button6_foreground);
            btnBearbeiten.setTextColor(getResources().getColor(R.color.colorHGrey));
        }

        // Checkbox tinting needs API 21. The boxes are looked up here only for tinting and again
        // below for all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            checkVolumen = findViewById(R.id.checkVolumen);
            checkGewicht = findViewById(R.id.checkGewicht);

            // ColorStateList takes the first state set that matches, so the disabled entry comes
            // first. Disabled boxes use the background colour and enabled ones the accent colour.
            int[][] state = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled} // enabled
            };
            int[] color = new int[]{
                    hint,
                    edit
            };

            ColorStateList colorStateList = new ColorStateList(state, color);
            checkVolumen.setButtonTintList(colorStateList);
            checkGewicht.setButtonTintList(colorStateList);
        }
        // checkzaehler is 0 only for the first onCreate in this process, so both units start
        // checked once. Later instances restore the user's last choices from the static flags.
        if (checkzaehler == 0) {
            volumen = true;
            gewicht = true;
        }
        // Looked up again outside the API check, so the reference exists on every version before
        // setChecked and the listener use it.
        checkVolumen = findViewById(R.id.checkVolumen);
        checkVolumen.setChecked(volumen);

        checkVolumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click copies the new state into the static flag and recalculates at once,
                // because Berechnen colours the unit columns from isChecked().
                if (checkVolumen.isChecked()) {
                    volumen = true;
                    Berechnen();
                } else {
                    volumen = false;
                    Berechnen();
                }
            }
        });
        checkGewicht = findViewById(R.id.checkGewicht);
        checkGewicht.setChecked(gewicht);
        checkGewicht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGewicht.isChecked()) {
                    gewicht = true;

                    Berechnen();
                } else {
                    gewicht = false;
                    Berechnen();
                }
            }
        });
        // Incremented only after the defaults above were applied, so every later instance skips
        // them.
        checkzaehler++;

        // Called last because Datenholen, and the Berechnen call inside it, use every view, colour
        // and checkbox prepared above.
        Datenholen();
    }

    // -------------------------------------------------------------------------------
    public void Datenholen() {

        // Eingelesene Daten
        REZEPT_SPEICHER = RezeptName;
        // Datenholen loads the recipe in the file named by RezeptName into the static fields,
        // shows or hides the water row, and recalculates. Every key defaults to 0 or an empty
        // string, so an unused slot loads as all zeros, and Berechnen then turns its zero pg, vg
        // and h2o into 50/50.
        final SharedPreferences sharedPreferences2 = getSharedPreferences(REZEPT_SPEICHER, Context.MODE_PRIVATE);


        sharedPreferences2.getString(name, "");

        // NikotinNummer 0 makes Berechnen scale the shot from the amount left after the aromas,
        // and 1 scales it from the whole amount. Any other value runs neither branch, so the
        // result cells keep their previous texts.
        NikotinNummer = sharedPreferences2.getInt(NIKOTINAUSWAHL, 0);
        // Loading replaces menge, so an amount typed through btnMengeAendern is lost when another
        // slot is selected. fehlerzaehler is not touched here.
        menge = sharedPreferences2.getInt(MENGE, 0);
        pg = sharedPreferences2.getInt(PG, 0);
        vg = sharedPreferences2.getInt(VG, 0);
        h2o = sharedPreferences2.getInt(H2O, 0);
        shot = sharedPreferences2.getInt(SHOT, 0);
        shotpg = sharedPreferences2.getInt(SHOTPG, 0);
        shotvg = sharedPreferences2.getInt(SHOTVG, 0);
        starke = sharedPreferences2.getFloat(STARKE, 0);
        aroma1 = sharedPreferences2.getFloat(AROMA1, 0);
        aroma2 = sharedPreferences2.getFloat(AROMA2, 0);
        aroma3 = sharedPreferences2.getFloat(AROMA3, 0);
        aroma4 = sharedPreferences2.getFloat(AROMA4, 0);
        aroma5 = sharedPreferences2.getFloat(AROMA5, 0);
        aroma6 = sharedPreferences2.getFloat(AROMA6, 0);
        aroma7 = sharedPreferences2.getFloat(AROMA7, 0);
        aroma8 = sharedPreferences2.getFloat(AROMA8, 0);
        aroma9 = sharedPreferences2.getFloat(AROMA9, 0);
        aroma10 = sharedPreferences2.getFloat(AROMA10, 0);

        // Names default to an empty string, so an aroma above 0 without a stored name shows only a
        // leading space and its percentage.
        NameAroma1 = sharedPreferences2.getString(NAMEAROMA1, "");
        NameAroma2 = sharedPreferences2.getString(NAMEAROMA2, "");
        NameAroma3 = sharedPreferences2.getString(NAMEAROMA3, "");
        NameAroma4 = sharedPreferences2.getString(NAMEAROMA4, "");
        NameAroma5 = sharedPreferences2.getString(NAMEAROMA5, "");
        NameAroma6 = sharedPreferences2.getString(NAMEAROMA6, "");
        NameAroma7 = sharedPreferences2.getString(NAMEAROMA7, "");
        NameAroma8 = sharedPreferences2.getString(NAMEAROMA8, "");
        NameAroma9 = sharedPreferences2.getString(NAMEAROMA9, "");
        NameAroma10 = sharedPreferences2.getString(NAMEAROMA10, "");

        // Only water option 1 shows the water row in the label colour; every other value paints it
        // with clear.
        if (wasser == 1) {
            tvh2oEingabe.setTextColor(text);
            tvh2oml.setTextColor(text);
            tvh2og.setTextColor(text);
        } else {
            tvh2oEingabe.setTextColor(clear);
            tvh2oml.setTextColor(clear);
            tvh2og.setTextColor(clear);
        }
        // Recalculation always follows loading, so the screen never shows values from the
        // previously selected slot.
        Berechnen();
    }

    // -------------------------------------------------------------------------------
    // Funktion: Neue Menge eingeben
    public void MengeAendern() {

        // MengeAendern turns the amount field into a whole number, stores it in menge, and records
        // success or failure in fehlerzaehler for Berechnen to report.
        String mengeI;
        int mengeA;

        mengeI = editMenge.getText().toString();

        mengeA = 0;
        // The comma becomes a dot, but Integer.parseInt accepts only digits with an optional sign.
        // "250" gives 250, while "12,5", "12.5", an empty field or a number beyond the int range
        // all throw NumberFormatException.
        mengeI = mengeI.replace(',', '.');
        fehlerzaehler = 0;
        try {

            mengeA = Integer.parseInt(mengeI);

        } catch (NumberFormatException NFE) {

            // On failure mengeA keeps its initial 0, so menge becomes 0. Berechnen then shows the
            // error text and writes 0 back into the field.
            fehlerzaehler = 1;
        }
        menge = mengeA;
    }

    // -------------------------------------------------------------------------------
    static public int wasser;

    // Funktion: Berechnung der Liquidanteile
    public void Berechnen() {

        // Berechnen first normalises the static pg, vg and h2o in place, so the corrected values
        // stay in the fields until Datenholen reloads them. It then computes and displays the
        // branch selected by NikotinNummer. With the water option off, any stored water share is
        // dropped before the sums are checked.
        if (wasser == 0) {
            h2o = 0;
        }
        // When only PG is given, VG takes the rest: pg 70 with h2o 0 gives vg 30, and with h2o 10
        // it gives vg 20.
        if ((pg > 0) && (vg == 0)) {
            vg = 100 - h2o - pg;
        }
        // Mirror case for a recipe with only VG: vg 80 with h2o 0 gives pg 20. The step above
        // already filled vg when pg was set, so this fires only if pg was 0 on entry.
        if ((vg > 0) && (pg == 0)) {
            pg = 100 - h2o - vg;
        }
        // Standard abfangen
        if ((pg == 0) && (vg == 0) && (h2o == 0)) {
            // An all-zero mix, such as an unused slot, falls back to a 50/50 base without water.
            pg = 50;
            vg = 50;
            h2o = 0;
        }
        // Any other mismatch is resolved by VG absorbing the difference while PG and water stay as
        // entered; for example, pg 60, vg 60, h2o 0 gives vg 40.
        if ((pg + vg + h2o) != 100) {  // Bsp: (30+30+30 = 90). 100-30-30 = 40
            vg = 100 - h2o - pg;
        }
        // ohne Aroma --------------------------------------------------------------
        if (NikotinNummer == 0) {
            // -------------------------------------------------------------------------------
            float AromaT = aroma1 + aroma2 + aroma3 + aroma4 + aroma5 + aroma6 + aroma7 + aroma8 + aroma9 + aroma10;

            // Umrechnung in ml
            float aroma1ml = menge / 100.0f * aroma1;
            // Each aroma volume is its percentage of the whole amount: menge 100 with aroma1 10
            // gives 10 ml. The 100.0f literal keeps the division in float, so menge 5 with 3
            // percent still gives 0.15 ml.
            float aroma2ml = menge / 100.0f * aroma2;
            float aroma3ml = menge / 100.0f * aroma3;
            float aroma4ml = menge / 100.0f * aroma4;
            float aroma5ml = menge / 100.0f * aroma5;

            float aroma6ml = menge / 100.0f * aroma6;
            float aroma7ml = menge / 100.0f * aroma7;
            float aroma8ml = menge / 100.0f * aroma8;
            float aroma9ml = menge / 100.0f * aroma9;
            float aroma10ml = menge / 100.0f * aroma10;
            // Umrechnung in Gramm
            float aroma1g = 1.04f * aroma1ml;
            // Aroma weight uses the factor 1.04 g per ml, so 10 ml becomes 10.4 g.
            float aroma2g = 1.04f * aroma2ml;
            float aroma3g = 1.04f * aroma3ml;
            float aroma4g = 1.04f * aroma4ml;
            float aroma5g = 1.04f * aroma5ml;

            float aroma6g = 1.04f * aroma6ml;

            float aroma7g = 1.04f * aroma7ml;
            float aroma8g = 1.04f * aroma8ml;
            float aroma9g = 1.04f * aroma9ml;
            float aroma10g = 1.04f * aroma10ml;
            //----------------------------------------------------------------------------
            float allesofneml = menge - (menge / 100.0f * AromaT);
            // In this branch the shot volume is scaled from the aroma-free part: 90 ml divided by
            // shot 20, times starke 3, gives 13.5 ml. shot is promoted to float, so shot 0 yields
            // Infinity, or NaN when the numerator or starke is 0, instead of an exception.
            float KalMenge = (allesofneml / shot) * starke;
            // The shot is split by its own shotpg/shotvg percentages. At 50/50, 13.5 ml gives 6.75
            // ml of each, which weigh 7.02 g and 8.505 g with the factors 1.04 and 1.26, a shot
            // weight of 15.525 g.
            float pgshotml = shotpg * (KalMenge / 100.0f);
            float vgshotml = shotvg * (KalMenge / 100.0f);
            float shotpgg = pgshotml * 1.04f;
            float shotvgg = vgshotml * 1.26f;
            float kalMengeg = shotpgg + shotvgg;
            // Base PG and VG are their target shares of the aroma-free part minus what the shot
            // already brings, so the finished mix keeps the pg/vg ratio: 50 percent of 90 ml is 45
            // ml, minus 6.75 gives 38.25 ml each.
            float kalzPG = pg * (allesofneml / 100.0f) - pgshotml;
            float kalzVG = vg * (allesofneml / 100.0f) - vgshotml;

            // Weights take the full target share at its density and subtract the shot's weight: 45
            // × 1.04 − 7.02 = 39.78 g PG and 45 × 1.26 − 8.505 = 48.195 g VG.
            float kalzPGg = pg * (allesofneml / 100.0f) * 1.04f - shotpgg;
            float kalzVGg = (allesofneml / 100.0f) * vg * 1.26f - shotvgg;
            // Water is its percentage of the aroma-free part; h2o 10 with 90 ml gives 9 ml.
            float kalzWasser = h2o * (allesofneml / 100.0f);
            // Base totals without the shot are 76.5 ml and 87.975 g in the running example. Adding
            // the shot later gives 90 ml, the whole aroma-free part when h2o is 0.
            float gesamtPGVG = kalzPG + kalzVG;
            float gesamtPGVGg = kalzPGg + kalzVGg;

            // menge is formatted as a plain integer, both for the message and for writing back
            // into editMenge.
            String mengeml = Integer.toString(menge);
            // Every value is rounded to two decimals: it is multiplied by 100, rounded to an int,
            // and divided by 100.0f, so 12.3456 becomes 1234.56, then 1235, then 12.35.
            // Math.round(float) returns 0 for NaN and clamps infinities to the int range, so an
            // empty slot's NaN results show as 0.0.
            String pgml = Float.toString(Math.round(kalzPG * 100.0f) / 100.0f) + " ml";
            String vgml = Float.toString(Math.round(kalzVG * 100.0f) / 100.0f) + " ml";
            String pgg = Float.toString(Math.round(kalzPGg * 100.0f) / 100.0f) + " g";
            String vgg = Float.toString(Math.round(kalzVGg * 100.0f) / 100.0f) + " g";
            String shotml = Float.toString(Math.round(KalMenge * 100.0f) / 100.0f) + " ml";
            String shotgg = Float.toString(Math.round(kalMengeg * 100.0f) / 100.0f) + " g";
            String pgvgml = Float.toString(Math.round(gesamtPGVG * 100.0f) / 100.0f) + " ml";
            String pgvgg = Float.toString(Math.round(gesamtPGVGg * 100.0f) / 100.0f) + " g";
            String pgvgshotml = Float.toString(Math.round((gesamtPGVG + KalMenge) * 100.0f) / 100.0f) + " ml";
            String pgvgshotg = Float.toString(Math.round((gesamtPGVGg + kalMengeg) * 100.0f) / 100.0f) + " g";
            String shot2 = Integer.toString(shot);
            String h2otml = Float.toString(Math.round(kalzWasser * 100.0f) / 100.0f) + " ml";
            // The water weight string reuses the millilitre value, so water is counted at 1 g per
            // ml.
            String h2otg = Float.toString(Math.round(kalzWasser * 100.0f) / 100.0f) + " g";

            String aroma1ml_s = Float.toString(Math.round(aroma1ml * 100.0f) / 100.0f) + " ml";
            String aroma1g_s = Float.toString(Math.round(aroma1g * 100.0f) / 100.0f) + " g";
            String aroma2ml_s = Float.toString(Math.round(aroma2ml * 100.0f) / 100.0f) + " ml";
            String aroma2g_s = Float.toString(Math.round(aroma2g * 100.0f) / 100.0f) + " g";
            String aroma3ml_s = Float.toString(Math.round(aroma3ml * 100.0f) / 100.0f) + " ml";
            String aroma3g_s = Float.toString(Math.round(aroma3g * 100.0f) / 100.0f) + " g";
            String aroma4ml_s = Float.toString(Math.round(aroma4ml * 100.0f) / 100.0f) + " ml";
            String aroma4g_s = Float.toString(Math.round(aroma4g * 100.0f) / 100.0f) + " g";
            String aroma5ml_s = Float.toString(Math.round(aroma5ml * 100.0f) / 100.0f) + " ml";
            String aroma5g_s = Float.toString(Math.round(aroma5g * 100.0f) / 100.0f) + " g";

            String aroma6ml_s = Float.toString(Math.round(aroma6ml * 100.0f) / 100.0f) + " ml";
            String aroma6g_s = Float.toString(Math.round(aroma6g * 100.0f) / 100.0f) + " g";
            String aroma7ml_s = Float.toString(Math.round(aroma7ml * 100.0f) / 100.0f) + " ml";
            String aroma7g_s = Float.toString(Math.round(aroma7g * 100.0f) / 100.0f) + " g";
            String aroma8ml_s = Float.toString(Math.round(aroma8ml * 100.0f) / 100.0f) + " ml";
            String aroma8g_s = Float.toString(Math.round(aroma8g * 100.0f) / 100.0f) + " g";
            String aroma9ml_s = Float.toString(Math.round(aroma9ml * 100.0f) / 100.0f) + " ml";
            String aroma9g_s = Float.toString(Math.round(aroma9g * 100.0f) / 100.0f) + " g";
            String aroma10ml_s = Float.toString(Math.round(aroma10ml * 100.0f) / 100.0f) + " ml";
            String aroma10g_s = Float.toString(Math.round(aroma10g * 100.0f) / 100.0f) + " g";

            // Percentages are shown after normalisation, so a stored 70/0 recipe displays as 70
            // and 30.
            String pg_prozent_s = Integer.toString(pg);
            String vg_prozent_s = Integer.toString(vg);
            String p = getString(R.string.prozent);
            String starke_s = Float.toString(starke);

            // The message is filled with the amount and starke, and a failed amount parse replaces
            // it with the error text. fehlerzaehler is static and reset only by MengeAendern, so
            // the error text also appears on later slot changes and checkbox clicks until a valid
            // amount is entered.
            tvMeldung.setText(getString(R.string.rezeptText_ohne_aroma, mengeml, starke_s));
            if (fehlerzaehler == 1) {
                tvMeldung.setText(R.string.menge_fehler);
            }
            // Writing menge back means a rejected entry shows as 0 and a freshly loaded recipe
            // shows its stored amount.
            editMenge.setText(mengeml);
            //-------------------------------------------------------------------------------
            // ml sichtbar
            if (checkVolumen.isChecked()) {
                // Checked volume column: every ml cell gets the label colour. The water cell does
                // so only when water is on; otherwise it is emptied and painted with clear.
                tvVolumen.setTextColor(text);
                tvPGml.setTextColor(text);
                tvVGml.setTextColor(text);
                tvShotml.setTextColor(text);
                tvPGVGml.setTextColor(text);
                tvPGVGShotml.setTextColor(text);
                tvAroma1ml.setTextColor(text);
                tvAroma2ml.setTextColor(text);
                tvAroma3ml.setTextColor(text);
                tvAroma4ml.setTextColor(text);
                tvAroma5ml.setTextColor(text);

                tvAroma6ml.setTextColor(text);
                tvAroma7ml.setTextColor(text);
                tvAroma8ml.setTextColor(text);
                tvAroma9ml.setTextColor(text);
                tvAroma10ml.setTextColor(text);

                if (wasser == 1) {
                    tvh2oml.setTextColor(text);
                    tvh2oml.setText(h2otml);
                } else {
                    tvh2oml.setTextColor(clear);
                    tvh2oml.setText("");
                }

            } else {
                // Unchecked: the ml cells keep their text but switch to versteckt, the dimmed
                // colour for the current background.
                tvVolumen.setTextColor(versteckt);
                tvPGml.setTextColor(versteckt);
                tvVGml.setTextColor(versteckt);
                tvShotml.setTextColor(versteckt);
                tvPGVGml.setTextColor(versteckt);
                tvPGVGShotml.setTextColor(versteckt);
                tvAroma1ml.setTextColor(versteckt);
                tvAroma2ml.setTextColor(versteckt);
                tvAroma3ml.setTextColor(versteckt);
                tvAroma4ml.setTextColor(versteckt);
                tvAroma5ml.setTextColor(versteckt);

                tvAroma6ml.setTextColor(versteckt);
                tvAroma7ml.setTextColor(versteckt);
                tvAroma8ml.setTextColor(versteckt);
                tvAroma9ml.setTextColor(versteckt);
                tvAroma10ml.setTextColor(versteckt);

                if (wasser == 1) {
                    tvh2oml.setTextColor(versteckt);
                    tvh2oml.setText(h2otml);
                } else {
                    tvh2oml.setTextColor(clear);
                    tvh2oml.setText("");
                }
            }
            // g sichtbar
            if (checkGewicht.isChecked()) {
                // The weight column follows the same rules, driven by the gram checkbox.
                tvGewicht.setTextColor(text);
                tvPGg.setTextColor(text);
                tvVGg.setTextColor(text);
                tvShotg.setTextColor(text);
                tvPGVGg.setTextColor(text);
                tvPGVGShotg.setTextColor(text);
                tvAroma1g.setTextColor(text);
                tvAroma2g.setTextColor(text);
                tvAroma3g.setTextColor(text);
                tvAroma4g.setTextColor(text);
                tvAroma5g.setTextColor(text);
                tvAroma6g.setTextColor(text);
                tvAroma7g.setTextColor(text);
                tvAroma8g.setTextColor(text);
                tvAroma9g.setTextColor(text);
                tvAroma10g.setTextColor(text);

                if (wasser == 1) {
                    tvh2og.setTextColor(text);
                    tvh2og.setText(h2otg);
                } else {
                    tvh2og.setTextColor(clear);
                    tvh2og.setText("");
                }
            } else {
                tvGewicht.setTextColor(versteckt);
                tvPGg.setTextColor(versteckt);
                tvVGg.setTextColor(versteckt);
                tvShotg.setTextColor(versteckt);
                tvPGVGg.setTextColor(versteckt);
                tvPGVGShotg.setTextColor(versteckt);
                tvAroma1g.setTextColor(versteckt);
                tvAroma2g.setTextColor(versteckt);
                tvAroma3g.setTextColor(versteckt);
                tvAroma4g.setTextColor(versteckt);
                tvAroma5g.setTextColor(versteckt);
                tvAroma6g.setTextColor(versteckt);
                tvAroma7g.setTextColor(versteckt);
                tvAroma8g.setTextColor(versteckt);
                tvAroma9g.setTextColor(versteckt);
                tvAroma10g.setTextColor(versteckt);

                if (wasser == 1) {
                    tvh2og.setTextColor(versteckt);
                    tvh2og.setText(h2otg);
                } else {
                    tvh2og.setTextColor(clear);
                    tvh2og.setText("");
                }
            }
            // Texts are written after the colour blocks. tvh2oml and tvh2og are set again
            // unconditionally here, so with water off they still hold the computed text (0.0,
            // since h2o was forced to 0), drawn in the clear colour.
            tvVolumen.setText(R.string.volumen);
            tvGewicht.setText(R.string.gewicht);
            tvh2oEingabe.setText(R.string.h2o);
            tvh2oml.setText(h2otml);
            tvh2og.setText(h2otg);
            tvPGml.setText(pgml);
            tvVGml.setText(vgml);
            tvShotml.setText(shotml);
            tvPGVGml.setText(pgvgml);
            tvPGVGShotml.setText(pgvgshotml);
            tvPGg.setText(pgg);
            tvVGg.setText(vgg);
            tvShotg.setText(shotgg);
            tvPGVGg.setText(pgvgg);
            tvPGVGShotg.setText(pgvgshotg);
            // pgprozent and vgprozent are format strings taking the number and the
            // R.string.prozent text; shotmgml takes the shot value.
            tvPG.setText(getString(R.string.pgprozent, pg_prozent_s, p));
            tvVG.setText(getString(R.string.vgprozent, vg_prozent_s, p));
            tvShot.setText(getString(R.string.shotmgml, shot2));
            // Rows are first blanked for aromas equal to 0 and then filled for aromas above 0. A
            // negative aroma matches neither test, so its row keeps whatever text it already had.
            if (aroma1 == 0) {
                tvNameAroma1.setText("");
                tvAroma1ml.setText("");
                tvAroma1g.setText("");
            }
            if (aroma2 == 0) {
                tvNameAroma2.setText("");
                tvAroma2ml.setText("");
                tvAroma2g.setText("");
            }
            if (aroma3 == 0) {
                tvNameAroma3.setText("");
                tvAroma3ml.setText("");
                tvAroma3g.setText("");
            }
            if (aroma4 == 0) {
                tvNameAroma4.setText("");
                tvAroma4ml.setText("");
                tvAroma4g.setText("");
            }
            if (aroma5 == 0) {
                tvNameAroma5.setText("");
                tvAroma5ml.setText("");
                tvAroma5g.setText("");
            }
            if (aroma6 == 0) {
                tvNameAroma6.setText("");
                tvAroma6ml.setText("");
                tvAroma6g.setText("");
            }
            if (aroma7 == 0) {
                tvNameAroma7.setText("");
                tvAroma7ml.setText("");
                tvAroma7g.setText("");
            }
            if (aroma8 == 0) {
                tvNameAroma8.setText("");
                tvAroma8ml.setText("");
                tvAroma8g.setText("");
            }
            if (aroma9 == 0) {
                tvNameAroma9.setText("");
                tvAroma9ml.setText("");
                tvAroma9g.setText("");
            }
            if (aroma10 == 0) {
                tvNameAroma10.setText("");
                tvAroma10ml.setText("");
                tvAroma10g.setText("");
            }
            // A filled row reads the stored name, a space, the float percentage and the percent
            // text, so aroma 5 shows as "5.0" after the name.
            if (aroma1 > 0) {
                tvNameAroma1.setText(NameAroma1 + " " + aroma1 + p);
                tvAroma1ml.setText(aroma1ml_s);
                tvAroma1g.setText(aroma1g_s);
            }
            if (aroma2 > 0) {
                tvNameAroma2.setText(NameAroma2 + " " + aroma2 + p);
                tvAroma2ml.setText(aroma2ml_s);
                tvAroma2g.setText(aroma2g_s);
            }
            if (aroma3 > 0) {
                tvNameAroma3.setText(NameAroma3 + " " + aroma3 + p);
                tvAroma3ml.setText(aroma3ml_s);
                tvAroma3g.setText(aroma3g_s);
            }
            if (aroma4 > 0) {
                tvNameAroma4.setText(NameAroma4 + " " + aroma4 + p);
                tvAroma4ml.setText(aroma4ml_s);
                tvAroma4g.setText(aroma4g_s);
            }
            if (aroma5 > 0) {
                tvNameAroma5.setText(NameAroma5 + " " + aroma5 + p);
                tvAroma5ml.setText(aroma5ml_s);
                tvAroma5g.setText(aroma5g_s);
            }
            if (aroma6 > 0) {
                tvNameAroma6.setText(NameAroma6 + " " + aroma6 + p);
                tvAroma6ml.setText(aroma6ml_s);
                tvAroma6g.setText(aroma6g_s);
            }
            if (aroma7 > 0) {
                tvNameAroma7.setText(NameAroma7 + " " + aroma7 + p);
                tvAroma7ml.setText(aroma7ml_s);
                tvAroma7g.setText(aroma7g_s);
            }
            if (aroma8 > 0) {
                tvNameAroma8.setText(NameAroma8 + " " + aroma8 + p);
                tvAroma8ml.setText(aroma8ml_s);
                tvAroma8g.setText(aroma8g_s);
            }
            if (aroma9 > 0) {
                tvNameAroma9.setText(NameAroma9 + " " + aroma9 + p);
                tvAroma9ml.setText(aroma9ml_s);
                tvAroma9g.setText(aroma9g_s);
            }
            if (aroma10 > 0) {
                tvNameAroma10.setText(NameAroma10 + " " + aroma10 + p);
                tvAroma10ml.setText(aroma10ml_s);
                tvAroma10g.setText(aroma10g_s);
            }
        }
        // mit Aroma --------------------------------------------------------------
        if (NikotinNummer == 1) {
            // -------------------------------------------------------------------------------
            //Berechnung mit(!) Aroma
            float AromaT = aroma1 + aroma2 + aroma3 + aroma4 + aroma5 + aroma6 + aroma7 + aroma8 + aroma9 + aroma10;
            // Umrechnung in ml
            float aroma1ml = menge / 100.0f * aroma1;
            // Aroma volumes and weights are computed exactly as in the other branch, from the
            // whole amount.
            float aroma2ml = menge / 100.0f * aroma2;
            float aroma3ml = menge / 100.0f * aroma3;
            float aroma4ml = menge / 100.0f * aroma4;
            float aroma5ml = menge / 100.0f * aroma5;
            float aroma6ml = menge / 100.0f * aroma6;
            float aroma7ml = menge / 100.0f * aroma7;
            float aroma8ml = menge / 100.0f * aroma8;
            float aroma9ml = menge / 100.0f * aroma9;
            float aroma10ml = menge / 100.0f * aroma10;
            // Umrechnung in Gramm
            float aroma1g = 1.04f * aroma1ml;
            float aroma2g = 1.04f * aroma2ml;
            float aroma3g = 1.04f * aroma3ml;
            float aroma4g = 1.04f * aroma4ml;
            float aroma5g = 1.04f * aroma5ml;
            float aroma6g = 1.04f * aroma6ml;
            float aroma7g = 1.04f * aroma7ml;
            float aroma8g = 1.04f * aroma8ml;
            float aroma9g = 1.04f * aroma9ml;
            float aroma10g = 1.04f * aroma10ml;
//----------------------------------------------------------------------------
            //Nikotinmenge mischen
            float kalsTN = ((float) menge / shot) * starke;
            //Nikotinmenge PG VG trennen
            float pgshotml = shotpg * (kalsTN / 100.0f);
            // Here the shot volume kalsTN is scaled from the whole amount, not the aroma-free
            // part: menge 100, shot 20 and starke 3 give 15 ml instead of 13.5. Split 50/50, it
            // brings 7.5 ml PG and 7.5 ml VG, i.e. 7.8 g and 9.45 g, 17.25 g in total. Shot 0
            // again yields Infinity or NaN.
            float vgshotml = shotvg * (kalsTN / 100.0f);
            float shotpgg = pgshotml * 1.04f;
            float shotvgg = vgshotml * 1.26f;
            float kalsTNg = shotpgg + shotvgg;
//----------------------------------------------------------------------------
            //Menge übrig
            float aromaml = menge / 100.0f * AromaT;
            // The aroma-free part is 90 ml for aromas totalling 10 percent. allesofng is that
            // volume per percentage point (0.9), reused for the water and base shares.
            float allesofneml = menge - aromaml;
            float allesofng = allesofneml / 100.0f;
            // Water volume: h2o 10 gives 0.9 × 10 = 9 ml.
            float kalzWasser = allesofng * h2o;
//----------------------------------------------------------------------------
//Menge übrig mit PG oder VG multiplizieren
            float allesofnePG = allesofng * pg - pgshotml;
            // Base PG and VG: 0.9 × 50 − 7.5 = 37.5 ml each, so base plus shot still fills the
            // aroma-free part.
            float allesofneVG = allesofng * vg - vgshotml;
//----------------------------------------------------------------------------
//Menge übrig PG VG gewicht
            float allesofnePGg = allesofng * pg * 1.04f - shotpgg;
            // Weights: 0.9 × 50 × 1.04 − 7.8 = 39.0 g PG and 0.9 × 50 × 1.26 − 9.45 = 47.25 g VG.
            float allesofneVGg = allesofng * vg * 1.26f - shotvgg;
//----------------------------------------------------------------------------
//Gesamt PG VG in ml und g
            float gesPGg = allesofnePG + allesofneVG;
            // gesPGg holds the combined base volume (75 ml here) and gesVGg the combined base
            // weight (86.25 g); they feed the ml and the g totals respectively.
            float gesVGg = allesofnePGg + allesofneVGg;
//----------------------------------------------------------------------------
            String mengeml = Integer.toString(menge);
            // Formatting and two-decimal rounding match the other branch, so NaN and infinite
            // results are handled the same way.
            String pgml = Float.toString(Math.round(allesofnePG * 100.0f) / 100.0f) + " ml";
            String vgml = Float.toString(Math.round(allesofneVG * 100.0f) / 100.0f) + " ml";
            String pgg = Float.toString(Math.round(allesofnePGg * 100.0f) / 100.0f) + " g";
            String vgg = Float.toString(Math.round(allesofneVGg * 100.0f) / 100.0f) + " g";
            String shotml = Float.toString(Math.round(kalsTN * 100.0f) / 100.0f) + " ml";
            String shotgg = Float.toString(Math.round(kalsTNg * 100.0f) / 100.0f) + " g";
            String pgvgml = Float.toString(Math.round(gesPGg * 100.0f) / 100.0f) + " ml";
            String pgvgg = Float.toString(Math.round(gesVGg * 100.0f) / 100.0f) + " g";
            String pgvgshotml = Float.toString(Math.round((gesPGg + kalsTN) * 100.0f) / 100.0f) + " ml";
            String pgvgshotg = Float.toString(Math.round((gesVGg + kalsTNg) * 100.0f) / 100.0f) + " g";
            String shot2 = Integer.toString(shot);
            String h2otml = Float.toString(Math.round(kalzWasser * 100.0f) / 100.0f) + " ml";
            String h2otg = Float.toString(Math.round(kalzWasser * 100.0f) / 100.0f) + " g";
            String aroma1ml_s = Float.toString(Math.round(aroma1ml * 100.0f) / 100.0f) + " ml";
            String aroma1g_s = Float.toString(Math.round(aroma1g * 100.0f) / 100.0f) + " g";
            String aroma2ml_s = Float.toString(Math.round(aroma2ml * 100.0f) / 100.0f) + " ml";
            String aroma2g_s = Float.toString(Math.round(aroma2g * 100.0f) / 100.0f) + " g";
            String aroma3ml_s = Float.toString(Math.round(aroma3ml * 100.0f) / 100.0f) + " ml";
            String aroma3g_s = Float.toString(Math.round(aroma3g * 100.0f) / 100.0f) + " g";
            String aroma4ml_s = Float.toString(Math.round(aroma4ml * 100.0f) / 100.0f) + " ml";
            String aroma4g_s = Float.toString(Math.round(aroma4g * 100.0f) / 100.0f) + " g";
            String aroma5ml_s = Float.toString(Math.round(aroma5ml * 100.0f) / 100.0f) + " ml";
            String aroma5g_s = Float.toString(Math.round(aroma5g * 100.0f) / 100.0f) + " g";
            String aroma6ml_s = Float.toString(Math.round(aroma6ml * 100.0f) / 100.0f) + " ml";
            String aroma6g_s = Float.toString(Math.round(aroma6g * 100.0f) / 100.0f) + " g";
            String aroma7ml_s = Float.toString(Math.round(aroma7ml * 100.0f) / 100.0f) + " ml";
            String aroma7g_s = Float.toString(Math.round(aroma7g * 100.0f) / 100.0f) + " g";
            String aroma8ml_s = Float.toString(Math.round(aroma8ml * 100.0f) / 100.0f) + " ml";
            String aroma8g_s = Float.toString(Math.round(aroma8g * 100.0f) / 100.0f) + " g";
            String aroma9ml_s = Float.toString(Math.round(aroma9ml * 100.0f) / 100.0f) + " ml";
            String aroma9g_s = Float.toString(Math.round(aroma9g * 100.0f) / 100.0f) + " g";
            String aroma10ml_s = Float.toString(Math.round(aroma10ml * 100.0f) / 100.0f) + " ml";
            String aroma10g_s = Float.toString(Math.round(aroma10g * 100.0f) / 100.0f) + " g";
            String pg_prozent_s = Integer.toString(pg);
            String vg_prozent_s = Integer.toString(vg);
            String p = getString(R.string.prozent);
            String starke_s = Float.toString(starke);

            // Same message rules as the other branch: fehlerzaehler 1 replaces the
            // rezeptText_mit_aroma text with the error text.
            tvMeldung.setText(getString(R.string.rezeptText_mit_aroma, mengeml, starke_s));
            if (fehlerzaehler == 1) {
                tvMeldung.setText(R.string.menge_fehler);
            }
            editMenge.setText(mengeml);
            //-------------------------------------------------------------------------------
            // ml sichtbar
            if (checkVolumen.isChecked()) {
                // Visibility rules for both unit columns and the water cells mirror the other
                // branch.
                tvVolumen.setTextColor(text);
                tvPGml.setTextColor(text);
                tvVGml.setTextColor(text);
                tvShotml.setTextColor(text);
                tvPGVGml.setTextColor(text);
                tvPGVGShotml.setTextColor(text);
                tvAroma1ml.setTextColor(text);
                tvAroma2ml.setTextColor(text);
                tvAroma3ml.setTextColor(text);
                tvAroma4ml.setTextColor(text);
                tvAroma5ml.setTextColor(text);

                tvAroma6ml.setTextColor(text);
                tvAroma7ml.setTextColor(text);
                tvAroma8ml.setTextColor(text);
                tvAroma9ml.setTextColor(text);
                tvAroma10ml.setTextColor(text);

                if (wasser == 1) {
                    tvh2oml.setTextColor(text);
                    tvh2oml.setText(h2otml);
                } else {
                    tvh2oml.setTextColor(clear);
                    tvh2oml.setText("");
                }

            } else {
                tvVolumen.setTextColor(versteckt);
                tvPGml.setTextColor(versteckt);
                tvVGml.setTextColor(versteckt);
                tvShotml.setTextColor(versteckt);
                tvPGVGml.setTextColor(versteckt);
                tvPGVGShotml.setTextColor(versteckt);
                tvAroma1ml.setTextColor(versteckt);
                tvAroma2ml.setTextColor(versteckt);
                tvAroma3ml.setTextColor(versteckt);
                tvAroma4ml.setTextColor(versteckt);
                tvAroma5ml.setTextColor(versteckt);

                tvAroma6ml.setTextColor(versteckt);
                tvAroma7ml.setTextColor(versteckt);
                tvAroma8ml.setTextColor(versteckt);
                tvAroma9ml.setTextColor(versteckt);
                tvAroma10ml.setTextColor(versteckt);

                if (wasser == 1) {
                    tvh2oml.setTextColor(versteckt);
                    tvh2oml.setText(h2otml);
                } else {
                    tvh2oml.setTextColor(clear);
                    tvh2oml.setText("");
                }
            }
            // g sichtbar
            if (checkGewicht.isChecked()) {
                tvGewicht.setTextColor(text);
                tvPGg.setTextColor(text);
                tvVGg.setTextColor(text);
                tvShotg.setTextColor(text);
                tvPGVGg.setTextColor(text);
                tvPGVGShotg.setTextColor(text);
                tvAroma1g.setTextColor(text);
                tvAroma2g.setTextColor(text);
                tvAroma3g.setTextColor(text);
                tvAroma4g.setTextColor(text);
                tvAroma5g.setTextColor(text);

                tvAroma6g.setTextColor(text);
                tvAroma7g.setTextColor(text);
                tvAroma8g.setTextColor(text);
                tvAroma9g.setTextColor(text);
                tvAroma10g.setTextColor(text);
                if (wasser == 1) {
                    tvh2og.setTextColor(text);
                    tvh2og.setText(h2otg);
                } else {
                    tvh2og.setTextColor(clear);
                    tvh2og.setText("");
                }
            } else {
                tvGewicht.setTextColor(versteckt);
                tvPGg.setTextColor(versteckt);
                tvVGg.setTextColor(versteckt);
                tvShotg.setTextColor(versteckt);
                tvPGVGg.setTextColor(versteckt);
                tvPGVGShotg.setTextColor(versteckt);
                tvAroma1g.setTextColor(versteckt);
                tvAroma2g.setTextColor(versteckt);
                tvAroma3g.setTextColor(versteckt);
                tvAroma4g.setTextColor(versteckt);
                tvAroma5g.setTextColor(versteckt);

                tvAroma6g.setTextColor(versteckt);
                tvAroma7g.setTextColor(versteckt);
                tvAroma8g.setTextColor(versteckt);
                tvAroma9g.setTextColor(versteckt);
                tvAroma10g.setTextColor(versteckt);
                if (wasser == 1) {
                    tvh2og.setTextColor(versteckt);
                    tvh2og.setText(h2otg);
                } else {
                    tvh2og.setTextColor(clear);
                    tvh2og.setText("");
                }
            }
            // As in the other branch, the water cells get the computed text after the colour
            // blocks, so with water off they hold 0.0 in the clear colour.
            tvPGml.setText(pgml);
            tvVGml.setText(vgml);
            tvShotml.setText(shotml);
            tvPGVGml.setText(pgvgml);
            tvPGVGShotml.setText(pgvgshotml);
            tvh2oEingabe.setText(R.string.h2o);
            tvh2oml.setText(h2otml);
            tvh2og.setText(h2otg);
            tvPGg.setText(pgg);
            tvVGg.setText(vgg);
            tvShotg.setText(shotgg);
            tvPGVGg.setText(pgvgg);
            tvPGVGShotg.setText(pgvgshotg);

            tvPG.setText(getString(R.string.pgprozent, pg_prozent_s, p));
            tvVG.setText(getString(R.string.vgprozent, vg_prozent_s, p));
            tvShot.setText(getString(R.string.shotmgml, shot2));
            // Aroma rows use the same blank-then-fill pattern; a negative percentage leaves its
            // row untouched.
            if (aroma1 == 0) {
                tvNameAroma1.setText("");
                tvAroma1ml.setText("");
                tvAroma1g.setText("");
            }
            if (aroma2 == 0) {
                tvNameAroma2.setText("");
                tvAroma2ml.setText("");
                tvAroma2g.setText("");
            }
            if (aroma3 == 0) {
                tvNameAroma3.setText("");
                tvAroma3ml.setText("");
                tvAroma3g.setText("");
            }
            if (aroma4 == 0) {
                tvNameAroma4.setText("");
                tvAroma4ml.setText("");
                tvAroma4g.setText("");
            }
            if (aroma5 == 0) {
                tvNameAroma5.setText("");
                tvAroma5ml.setText("");
                tvAroma5g.setText("");
            }

            if (aroma6 == 0) {
                tvNameAroma6.setText("");
                tvAroma6ml.setText("");
                tvAroma6g.setText("");
            }
            if (aroma7 == 0) {
                tvNameAroma7.setText("");
                tvAroma7ml.setText("");
                tvAroma7g.setText("");
            }
            if (aroma8 == 0) {
                tvNameAroma8.setText("");
                tvAroma8ml.setText("");
                tvAroma8g.setText("");
            }
            if (aroma9 == 0) {
                tvNameAroma9.setText("");
                tvAroma9ml.setText("");
                tvAroma9g.setText("");
            }
            if (aroma10 == 0) {
                tvNameAroma10.setText("");
                tvAroma10ml.setText("");
                tvAroma10g.setText("");
            }
            if (aroma1 > 0) {
                tvNameAroma1.setText(NameAroma1 + " " + aroma1 + p);
                tvAroma1ml.setText(aroma1ml_s);
                tvAroma1g.setText(aroma1g_s);
            }
            if (aroma2 > 0) {
                tvNameAroma2.setText(NameAroma2 + " " + aroma2 + p);
                tvAroma2ml.setText(aroma2ml_s);
                tvAroma2g.setText(aroma2g_s);
            }
            if (aroma3 > 0) {
                tvNameAroma3.setText(NameAroma3 + " " + aroma3 + p);
                tvAroma3ml.setText(aroma3ml_s);
                tvAroma3g.setText(aroma3g_s);
            }
            if (aroma4 > 0) {
                tvNameAroma4.setText(NameAroma4 + " " + aroma4 + p);
                tvAroma4ml.setText(aroma4ml_s);
                tvAroma4g.setText(aroma4g_s);
            }
            if (aroma5 > 0) {
                tvNameAroma5.setText(NameAroma5 + " " + aroma5 + p);
                tvAroma5ml.setText(aroma5ml_s);
                tvAroma5g.setText(aroma5g_s);
            }

            if (aroma6 > 0) {
                tvNameAroma6.setText(NameAroma6 + " " + aroma6 + p);
                tvAroma6ml.setText(aroma6ml_s);
                tvAroma6g.setText(aroma6g_s);
            }
            if (aroma7 > 0) {
                tvNameAroma7.setText(NameAroma7 + " " + aroma7 + p);
                tvAroma7ml.setText(aroma7ml_s);
                tvAroma7g.setText(aroma7g_s);
            }
            if (aroma8 > 0) {
                tvNameAroma8.setText(NameAroma8 + " " + aroma8 + p);
                tvAroma8ml.setText(aroma8ml_s);
                tvAroma8g.setText(aroma8g_s);
            }
            if (aroma9 > 0) {
                tvNameAroma9.setText(NameAroma9 + " " + aroma9 + p);
                tvAroma9ml.setText(aroma9ml_s);
                tvAroma9g.setText(aroma9g_s);
            }
            if (aroma10 > 0) {
                tvNameAroma10.setText(NameAroma10 + " " + aroma10 + p);
                tvAroma10ml.setText(aroma10ml_s);
                tvAroma10g.setText(aroma10g_s);
            }
        }
    }

    //-------------------------------------------------------------------------------
    // Liquid Auswahl-Liste
    public class Speicherplatzauswahl2 implements AdapterView.OnItemSelectedListener {
        /**
         * Maps spinner position n to slot n in four places: the list key Rezeptn, the static
         * position in this class, the same position in neues_rezept, and RezeptName "rezeptn".
         * RezeptName is the lowercase name of the preferences file that holds that recipe's
         * values, which is separate from the list file holding its display name.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Every position sets the same four values. A position outside 0 to 19 changes none of
            // them, so Datenholen reloads the slot that was already selected.
            if (position == 0) {
                Speicherplatz = REZEPT0;
                auswahllistenposition = 0;
                neues_rezept.auswahllistenposition = 0;
                RezeptName = "rezept0";
            }
            if (position == 1) {
                Speicherplatz = REZEPT1;
                auswahllistenposition = 1;
                neues_rezept.auswahllistenposition = 1;
                RezeptName = "rezept1";
            }
            if (position == 2) {
                Speicherplatz = REZEPT2;
                auswahllistenposition = 2;
                neues_rezept.auswahllistenposition = 2;
                RezeptName = "rezept2";
            }
            if (position == 3) {
                Speicherplatz = REZEPT3;
                auswahllistenposition = 3;
                neues_rezept.auswahllistenposition = 3;
                RezeptName = "rezept3";
            }
            if (position == 4) {
                Speicherplatz = REZEPT4;
                auswahllistenposition = 4;
                neues_rezept.auswahllistenposition = 4;
                RezeptName = "rezept4";
            }
            if (position == 5) {
                Speicherplatz = REZEPT5;
                auswahllistenposition = 5;
                neues_rezept.auswahllistenposition = 5;
                RezeptName = "rezept5";
            }
            if (position == 6) {
                Speicherplatz = REZEPT6;
                auswahllistenposition = 6;
                neues_rezept.auswahllistenposition = 6;
                RezeptName = "rezept6";
            }
            if (position == 7) {
                Speicherplatz = REZEPT7;
                auswahllistenposition = 7;
                neues_rezept.auswahllistenposition = 7;
                RezeptName = "rezept7";
            }
            if (position == 8) {
                Speicherplatz = REZEPT8;
                auswahllistenposition = 8;
                neues_rezept.auswahllistenposition = 8;
                RezeptName = "rezept8";
            }
            if (position == 9) {
                Speicherplatz = REZEPT9;
                auswahllistenposition = 9;
                neues_rezept.auswahllistenposition = 9;
                RezeptName = "rezept9";
            }
            if (position == 10) {
                Speicherplatz = REZEPT10;
                auswahllistenposition = 10;
                neues_rezept.auswahllistenposition = 10;
                RezeptName = "rezept10";
            }
            if (position == 11) {
                Speicherplatz = REZEPT11;
                auswahllistenposition = 11;
                neues_rezept.auswahllistenposition = 11;
                RezeptName = "rezept11";
            }
            if (position == 12) {
                Speicherplatz = REZEPT12;
                auswahllistenposition = 12;
                neues_rezept.auswahllistenposition = 12;
                RezeptName = "rezept12";
            }
            if (position == 13) {
                Speicherplatz = REZEPT13;
                auswahllistenposition = 13;
                neues_rezept.auswahllistenposition = 13;
                RezeptName = "rezept13";
            }
            if (position == 14) {
                Speicherplatz = REZEPT14;
                auswahllistenposition = 14;
                neues_rezept.auswahllistenposition = 14;
                RezeptName = "rezept14";
            }
            if (position == 15) {
                Speicherplatz = REZEPT15;
                auswahllistenposition = 15;
                neues_rezept.auswahllistenposition = 15;
                RezeptName = "rezept15";
            }
            if (position == 16) {
                Speicherplatz = REZEPT16;
                auswahllistenposition = 16;
                neues_rezept.auswahllistenposition = 16;
                RezeptName = "rezept16";
            }
            if (position == 17) {
                Speicherplatz = REZEPT17;
                auswahllistenposition = 17;
                neues_rezept.auswahllistenposition = 17;
                RezeptName = "rezept17";
            }
            if (position == 18) {
                Speicherplatz = REZEPT18;
                auswahllistenposition = 18;
                neues_rezept.auswahllistenposition = 18;
                RezeptName = "rezept18";
            }
            if (position == 19) {
                Speicherplatz = REZEPT19;
                auswahllistenposition = 19;
                neues_rezept.auswahllistenposition = 19;
                RezeptName = "rezept19";
            }
            // Reloading on every selection also recalculates with the newly loaded amount,
            // replacing any amount typed for the previous slot.
            Datenholen();
        }

        /**
         * With no new selection, the recipe on screen stays as it is.
         */
        @Override
        public void onNothingSelected(AdapterView arg0) {
        }
    }
}
