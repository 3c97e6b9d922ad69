package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

public class settings extends AppCompatActivity {
    /**
     * These statics are shared with other activities and keep their values across recreate() in
     * the same process. The spinner listeners change them at once, but they are saved only by
     * datenubernehmen.
     */
    public static int sprachnummer,textnummer,hintergrundnummer,editnummer,buttonnummer,NikotinNummer,sprachauswahlnummer,display;
    public static float pg,vg,starke,aroma1,aroma2,aroma3,aroma4,aroma5;
    public static int wasser,zaehler,h2o,fehlerzaehler,shot;
    public static boolean wasser2,display2;
    /**
     * Read once, when the class is loaded.
     */
    public static String sprachcode = Locale.getDefault().getLanguage();
    int edit,versteckt,hint,select,text;
    TextView tvH2O, tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,ueberschrift,ueberschrift1, tvAroma1,tvAroma2,tvAroma3,tvAroma4,tvAroma5,tvSprache,tvText,tvEdit, tvHintergrund,tvButton, bestatigung,tvPG,tvVG, tvShot,tvStaerke,tvDisplay;
    public EditText editPG, editVG, editWasser, editShot, editStarke, editAroma1,editAroma2,editAroma3,editAroma4,editAroma5;
    RelativeLayout settings_2;
    public Spinner Sprachauswahl, Textauswahl, Editauswahl, Hintergrundauswahl, Buttonauswahl, Nikotingehalt;
    ArrayAdapter Sprache, Text, Edit, Hintergrund,Button,Nikotin;
    CheckBox Wasser, Display;
    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        // Missing keys read as 0. For every selection index, 0 is the first spinner entry.
        try{wasser =settings.getInt("saveWasser", 0);}
        catch (NumberFormatException ex) {wasser=0;}
        sprachnummer = settings.getInt("saveSprache", 0);
        textnummer= settings.getInt("saveText", 0);
        editnummer= settings.getInt("saveEdit", 0);
        hintergrundnummer= settings.getInt("saveHintergrund", 0);
        buttonnummer= settings.getInt("saveButton", 0);
        NikotinNummer=settings.getInt("saveNikotin",0);

        // Sprache festlegen
        if (sprachnummer == 0) {
            if (sprachcode == "de") {
                Locale locale = new Locale("de", "DE");
                Resources resources=this.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                resources.updateConfiguration(configuration,dm);
                // super.onCreate and setContentView run only after the locale is written into the
                // resource configuration, so the layout is inflated with strings in the chosen
                // language. Each branch repeats this order.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_settings);
            } else {
                Locale locale = new Locale("en", "US");
                Resources resources=this.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                resources.updateConfiguration(configuration,dm);
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_settings);
            }
        }if (sprachnummer == 1) {
            Locale locale = new Locale("de", "DE");
            Resources resources=this.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration,dm);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_settings);
        }
        if (sprachnummer == 2) {
            Locale locale = new Locale("en", "US");
            Resources resources=this.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration,dm);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_settings);
        }

        // Textfarbe auswählen
        if (textnummer == 0)
            text=getResources().getColor(R.color.colorWhite);
        if (textnummer == 1)
            text=getResources().getColor(R.color.colorBlack);
        if (textnummer == 2)
            text=getResources().getColor(R.color.colorDGray);

        // Editfarbe auswählen
        if (editnummer == 0) {
            // select is the highlight colour for marked text in the input fields.
            edit = getResources().getColor(R.color.colorAccent);
            select=getResources().getColor(R.color.colorAccentSelect);
        }
        if (editnummer == 1) {
            edit = getResources().getColor(R.color.colorRed);
            select=getResources().getColor(R.color.colorRedSelect);
        }
        if (editnummer == 2) {
            edit = getResources().getColor(R.color.colorBlue);
            select=getResources().getColor(R.color.colorBlueSelect);
        }
        if (editnummer == 3) {
            edit = getResources().getColor(R.color.colorGreen);
            select=getResources().getColor(R.color.colorGreenSelect);
        }
        // Hintergrundfarbe auswählen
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

        settings_2 = findViewById(R.id.activity_settings);
        // The screen background follows hintergrundnummer: 0 black, 1 grey, 2 white.
        settings_2.setBackgroundColor(hint);

        //Textfelder zuordnen
        editPG = findViewById(R.id.editPG);
        editVG = findViewById(R.id.editVG);
        editShot = findViewById(R.id.editShot);
        editStarke = findViewById(R.id.editStarke);
        editWasser = findViewById(R.id.editWasser);
        editAroma1 = findViewById(R.id.editAroma1);
        editAroma2 = findViewById(R.id.editAroma2);
        editAroma3= findViewById(R.id.editAroma3);
        editAroma4= findViewById(R.id.editAroma4);
        editAroma5= findViewById(R.id.editAroma5);

        // Textfarbe der Eingabefelder festlegen
        editPG.setTextColor(edit);
        editVG.setTextColor(edit);
        editShot.setTextColor(edit);
        editStarke.setTextColor(edit);
        editWasser.setTextColor(edit);
        editAroma1.setTextColor(edit);
        editAroma2.setTextColor(edit);
        editAroma3.setTextColor(edit);
        editAroma4.setTextColor(edit);
        editAroma5.setTextColor(edit);
        editPG.setHighlightColor(select);
        editVG.setHighlightColor(select);
        editShot.setHighlightColor(select);
        editStarke.setHighlightColor(select);
        editWasser.setHighlightColor(select);
        editAroma1.setHighlightColor(select);
        editAroma2.setHighlightColor(select);
        editAroma3.setHighlightColor(select);
        editAroma4.setHighlightColor(select);
        editAroma5.setHighlightColor(select);

        //Textviews zuordnen
        ueberschrift= findViewById(R.id.ueberschrift);
        ueberschrift1=findViewById(R.id.ueberschrift1);
        bestatigung= findViewById(R.id.bestatigung);
        tvSprache=findViewById(R.id.tvSprache);
        tvHintergrund=findViewById(R.id.tvHintergrund);
        tvEdit=findViewById(R.id.tvEdit);
        tvText=findViewById(R.id.tvText);
        tvButton=findViewById(R.id.tvButton);
        tvDisplay=findViewById(R.id.tvDisplay);
        tvPG=findViewById(R.id.tvPG);
        tvVG=findViewById(R.id.tvVG);
        tvH2O=findViewById(R.id.tvH2O);
        tvShot=findViewById(R.id.tvShot);
        tvStaerke=findViewById(R.id.tvStaerke);
        tvAroma1=findViewById(R.id.tvAroma1);
        tvAroma2=findViewById(R.id.tvAroma2);
        tvAroma3=findViewById(R.id.tvAroma3);
        tvAroma4=findViewById(R.id.tvAroma4);
        tvAroma5=findViewById(R.id.tvAroma5);
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        tv4=findViewById(R.id.tv4);
        tv5=findViewById(R.id.tv5);
        tv6=findViewById(R.id.tv6);
        tv7=findViewById(R.id.tv7);
        tv8=findViewById(R.id.tv8);
        tv9=findViewById(R.id.tv9);
        tv10=findViewById(R.id.tv10);

        //Textabrbe festlegen
        bestatigung.setTextColor(edit);
        ueberschrift1.setTextColor(edit);
        ueberschrift.setTextColor(text);
        tvSprache.setTextColor(text);
        tvHintergrund.setTextColor(text);
        tvEdit.setTextColor(text);
        tvText.setTextColor(text);
        tvButton.setTextColor(text);
        tvDisplay.setTextColor(text);
        tvPG.setTextColor(text);
        tvVG.setTextColor(text);
        tvH2O.setTextColor(text);
        tvShot.setTextColor(text);
        tvStaerke.setTextColor(text);
        tvAroma1.setTextColor(text);
        tvAroma2.setTextColor(text);
        tvAroma3.setTextColor(text);
        tvAroma4.setTextColor(text);
        tvAroma5.setTextColor(text);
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


        // Nikotinauswahl
        Nikotingehalt = findViewById(R.id.spinnernikotin);
        Nikotin = ArrayAdapter.createFromResource(this,R.array.Nikotin, R.layout.dropdownanzeige2);
        Nikotin.setDropDownViewResource(R.layout.dropdownauswahl2);
        // The nicotine spinner uses its own layout set (dropdownanzeige2), recoloured by
        // editnummer like the others.
        if (editnummer == 1) {
            Nikotin = ArrayAdapter.createFromResource(this,R.array.Nikotin, R.layout.dropdownanzeige2_rot);
            Nikotin.setDropDownViewResource(R.layout.dropdownauswahl2_rot);
        }
        if (editnummer == 2) {
            Nikotin = ArrayAdapter.createFromResource(this,R.array.Nikotin, R.layout.dropdownanzeige2_blau);
            Nikotin.setDropDownViewResource(R.layout.dropdownauswahl2_blau);
        }
        if (editnummer == 3) {
            Nikotin = ArrayAdapter.createFromResource(this,R.array.Nikotin, R.layout.dropdownanzeige2_gruen);
            Nikotin.setDropDownViewResource(R.layout.dropdownauswahl2_gruen);
        }
        Nikotingehalt.setAdapter(Nikotin);
        // Index 0 or 1; Nikotinauswahl maps only these two positions.
        Nikotingehalt.setSelection(NikotinNummer);
        Nikotingehalt.setOnItemSelectedListener(new Nikotinauswahl());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Nikotingehalt.setBackgroundTintList(ColorStateList.valueOf(text));
        }

        //Spracheauswahl
        Sprachauswahl = findViewById(R.id.spinnerSprache);
        Sprache = ArrayAdapter.createFromResource(this,R.array.Sprache, R.layout.dropdownanzeige);
        Sprache.setDropDownViewResource(R.layout.dropdownauswahl);
        Sprachauswahl.setAdapter(Sprache);

        // sprachnummer 0 means the saved language follows the device language. It is turned into 1
        // (German) or 2 (English) here, so the spinner index is always 0 or 1. This check reads
        // StartActivity.sprachcode, not the field of this class.
        if (sprachnummer==0){if (StartActivity.sprachcode == "de") sprachnummer=1;
        else sprachnummer=2;}
        // Spinner position is one less than sprachnummer: German 1 gives 0, English 2 gives 1.
        sprachauswahlnummer=sprachnummer-1;
        Sprachauswahl.setOnItemSelectedListener(new Sprachauswahl2());

        //Textauswahl
        Textauswahl = findViewById(R.id.spinnerText);
        Text = ArrayAdapter.createFromResource(this,
                R.array.Text,R.layout.dropdownanzeige);
        Text.setDropDownViewResource(R.layout.dropdownauswahl);
        Textauswahl.setAdapter(Text);
        Textauswahl.setOnItemSelectedListener(new Textauswahl2());

        //Editauswahl
        Editauswahl = findViewById(R.id.spinnerEdit);
        Edit = ArrayAdapter.createFromResource(this,
                R.array.Edit,R.layout.dropdownanzeige);
        Edit.setDropDownViewResource(R.layout.dropdownauswahl);
        Editauswahl.setAdapter(Edit);
        Editauswahl.setOnItemSelectedListener(new Editauswahl2());

        //Buttonauswahl
        Buttonauswahl = findViewById(R.id.spinnerButton);
        Button = ArrayAdapter.createFromResource(this,
                R.array.Button,R.layout.dropdownanzeige);
        Button.setDropDownViewResource(R.layout.dropdownauswahl);
        Buttonauswahl.setAdapter(Button);
        Buttonauswahl.setOnItemSelectedListener(new Buttonauswahl2());

        //Hintergrundauswahl
        Hintergrundauswahl = findViewById(R.id.spinnerHintergrund);
        Hintergrund = ArrayAdapter.createFromResource(this,
                R.array.Hintergrund,R.layout.dropdownanzeige);
        Hintergrund.setDropDownViewResource(R.layout.dropdownauswahl);
        Hintergrundauswahl.setAdapter(Hintergrund);
        Hintergrundauswahl.setOnItemSelectedListener(new Hintergrundauswahl2());

        // Aktive Editfarbe

        if (editnummer == 1) {
            Sprache = ArrayAdapter.createFromResource(this,
                    R.array.Sprache,R.layout.dropdownanzeige_rot);
            Sprache.setDropDownViewResource(R.layout.dropdownauswahl_rot);

            Text = ArrayAdapter.createFromResource(this,
                    R.array.Text,R.layout.dropdownanzeige_rot);
            Text.setDropDownViewResource(R.layout.dropdownauswahl_rot);

            Edit = ArrayAdapter.createFromResource(this,
                    R.array.Edit,R.layout.dropdownanzeige_rot);
            Edit.setDropDownViewResource(R.layout.dropdownauswahl_rot);

            Button = ArrayAdapter.createFromResource(this,
                    R.array.Button,R.layout.dropdownanzeige_rot);
            Button.setDropDownViewResource(R.layout.dropdownauswahl_rot);

            Hintergrund = ArrayAdapter.createFromResource(this,
                    R.array.Hintergrund,R.layout.dropdownanzeige_rot);
            Hintergrund.setDropDownViewResource(R.layout.dropdownauswahl_rot);
        }
        if (editnummer == 2) {
            Sprache = ArrayAdapter.createFromResource(this,
                    R.array.Sprache,R.layout.dropdownanzeige_blau);
            Sprache.setDropDownViewResource(R.layout.dropdownauswahl_blau);

            Text = ArrayAdapter.createFromResource(this,
                    R.array.Text,R.layout.dropdownanzeige_blau);
            Text.setDropDownViewResource(R.layout.dropdownauswahl_blau);

            Edit = ArrayAdapter.createFromResource(this,
                    R.array.Edit,R.layout.dropdownanzeige_blau);
            Edit.setDropDownViewResource(R.layout.dropdownauswahl_blau);

            Button = ArrayAdapter.createFromResource(this,
                    R.array.Button,R.layout.dropdownanzeige_blau);
            Button.setDropDownViewResource(R.layout.dropdownauswahl_blau);

            Hintergrund = ArrayAdapter.createFromResource(this,
                    R.array.Hintergrund,R.layout.dropdownanzeige_blau);
            Hintergrund.setDropDownViewResource(R.layout.dropdownauswahl_blau);
        }
        if (editnummer == 3) {
            Sprache = ArrayAdapter.createFromResource(this,
                    R.array.Sprache,R.layout.dropdownanzeige_gruen);
            Sprache.setDropDownViewResource(R.layout.dropdownauswahl_gruen);

            Text = ArrayAdapter.createFromResource(this,
                    R.array.Text,R.layout.dropdownanzeige_gruen);
            Text.setDropDownViewResource(R.layout.dropdownauswahl_gruen);

            Edit = ArrayAdapter.createFromResource(this,
                    R.array.Edit,R.layout.dropdownanzeige_gruen);
            Edit.setDropDownViewResource(R.layout.dropdownauswahl_gruen);

            Button = ArrayAdapter.createFromResource(this,
                    R.array.Button,R.layout.dropdownanzeige_gruen);
            Button.setDropDownViewResource(R.layout.dropdownauswahl_gruen);

            Hintergrund = ArrayAdapter.createFromResource(this,
                    R.array.Hintergrund,R.layout.dropdownanzeige_gruen);
            Hintergrund.setDropDownViewResource(R.layout.dropdownauswahl_gruen);
        }
        // These adapters replace the default ones set above, so the listeners attached there stay
        // in place. With editnummer 0 none of the colour branches run, and the default dropdown
        // layouts are kept.
        Sprachauswahl.setAdapter(Sprache);
        Textauswahl.setAdapter(Text);
        Editauswahl.setAdapter(Edit);
        Buttonauswahl.setAdapter(Button);
        Hintergrundauswahl.setAdapter(Hintergrund);

        //ausgewählte Nummer festlegen
        Sprachauswahl.setSelection(sprachauswahlnummer);
        Textauswahl.setSelection(textnummer);
        Editauswahl.setSelection(editnummer);
        Buttonauswahl.setSelection(buttonnummer);
        Hintergrundauswahl.setSelection(hintergrundnummer);

        // setBackgroundTintList and setButtonTintList exist only from API 21 (Lollipop). Older
        // devices keep the default look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Sprachauswahl.setBackgroundTintList(ColorStateList.valueOf(text));
            Textauswahl.setBackgroundTintList(ColorStateList.valueOf(text));
            Editauswahl.setBackgroundTintList(ColorStateList.valueOf(text));
            Buttonauswahl.setBackgroundTintList(ColorStateList.valueOf(text));
            Hintergrundauswahl.setBackgroundTintList(ColorStateList.valueOf(text));
        }

        // Checkboxfarbe festlegen (ab Android 5!)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Display = findViewById(R.id.checkDisplay);
            Wasser = findViewById(R.id.checkWasser);
            // The disabled checkbox is tinted with the background colour and the enabled one with
            // the edit colour.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_enabled}, // deaktiviert
                    new int[] {  android.R.attr.state_enabled}  // aktiviert
            };

            int[] colors = new int[] {
                    hint,
                    edit
            };
            ColorStateList myList = new ColorStateList(states, colors);
            Display.setButtonTintList(myList);
            Wasser.setButtonTintList(myList);
        }

        bestatigung=findViewById(R.id.bestatigung);
        // With water off, PG and VG accept only whole numbers. This matches the Integer.parseInt
        // used on them.
        if (wasser==0) {
            editPG.setInputType(InputType.TYPE_CLASS_NUMBER);
            editVG.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Checkbox Wasser aktivieren oder deaktivieren
        if (wasser==0) wasser2=false; else wasser2=true;
        Wasser=findViewById(R.id.checkWasser);
        Wasser.setChecked(wasser2);
        // A disabled water field is drawn in the hidden colour versteckt, so it blends with the
        // background.
        if (Wasser.isChecked()) {
            wasser=1;
            editWasser.setTextColor(edit);
            editWasser.setEnabled(true);
        } else {
            wasser=0;
            editWasser.setTextColor(versteckt);
            editWasser.setEnabled(false);
        }

        // Checkbox Darstellung umwandeln und Zahl zuordnen
        display = settings.getInt("saveDisplay",1);
        Display = findViewById(R.id.checkDisplay);

        // display2 is applied to the checkbox later, in datenholen.
        if (display==1) display2=true; else display2=false;
        Display.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Display.isChecked()) display=1;
                else display=0;
            }
        });
        Wasser.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (Wasser.isChecked()){
                    wasser=1;
                    editWasser.setTextColor(edit);
                    editWasser.setEnabled(true);
                } else{
                    wasser=0;
                    editWasser.setTextColor(versteckt);
                    editWasser.setEnabled(false);}
            }
        });
        // Button übernehmen
        Button Button=findViewById(R.id.btnubernehmen);
        Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Rejects the two combinations where text and background get the same colour.
             // Background 0 and text 1 are both colorBlack, and background 2 and text 0 are both
             // colorWhite. Nothing is saved in that case.
             if ((hintergrundnummer==0 && textnummer==1) || (hintergrundnummer==2 && textnummer==0)) {
                 bestatigung.setText(R.string.farbenfehler);
             }else  {datenubernehmen();
            recreate();}
            }
        });
        // speichertext runs before datenholen because it reads zaehler and fehlerzaehler left over
        // from the last datenubernehmen. These statics survive recreate() in the same process, so
        // after a save zaehler is still 2 and the confirmation or error shows on the rebuilt
        // screen. datenholen then sets zaehler to 1, so the next plain opening clears the message.
        speichertext();
        datenholen();
        // Zurück Button
       Button BtnZurück=findViewById(R.id.btnZurueck);
        BtnZurück.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen and starts a new StartActivity instead of returning to an
                // existing one.
                finish();
                startActivity(new Intent(settings.this,StartActivity.class));

            }
        });

        // Hilfe Button
        Button BtnHilfe=findViewById(R.id.btnHilfe);
        BtnHilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The help screen picks its topic from this static field, so it must be set before
                // startActivity.
                Settings_Hilfe.HilfeThema="SETTINGS";
                startActivity(new Intent(settings.this,Settings_Hilfe.class));

            }
        });
        // buttonnummer 0 to 5 picks the button image. Only 5 uses grey text, and all others use
        // black.
        if (buttonnummer==0) {
            BtnHilfe.setBackgroundResource(R.mipmap.button1_foreground);
            BtnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            BtnZurück.setBackgroundResource(R.mipmap.button1_foreground);
            BtnZurück.setTextColor(getResources().getColor(R.color.colorBlack));
            Button.setBackgroundResource(R.mipmap.button1_foreground);
            Button.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==1) {
            BtnHilfe.setBackgroundResource(R.mipmap.button2_foreground);
            BtnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            BtnZurück.setBackgroundResource(R.mipmap.button2_foreground);
            BtnZurück.setTextColor(getResources().getColor(R.color.colorBlack));
            Button.setBackgroundResource(R.mipmap.button2_foreground);
            Button.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==2) {
            BtnHilfe.setBackgroundResource(R.mipmap.button3_foreground);
            BtnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            BtnZurück.setBackgroundResource(R.mipmap.button3_foreground);
            BtnZurück.setTextColor(getResources().getColor(R.color.colorBlack));
            Button.setBackgroundResource(R.mipmap.button3_foreground);
            Button.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==3) {
            BtnHilfe.setBackgroundResource(R.mipmap.button4_foreground);
            BtnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            BtnZurück.setBackgroundResource(R.mipmap.button4_foreground);
            BtnZurück.setTextColor(getResources().getColor(R.color.colorBlack));
            Button.setBackgroundResource(R.mipmap.button4_foreground);
            Button.setTextColor(getResources().getColor(R.color.colorBlack));}
        if (buttonnummer==4) {
            BtnHilfe.setBackgroundResource(R.mipmap.button5_foreground);
            BtnHilfe.setTextColor(getResources().getColor(R.color.colorBlack));
            BtnZurück.setBackgroundResource(R.mipmap.button5_foreground);
            BtnZurück.setTextColor(getResources().getColor(R.color.colorBlack));
            Button.setBackgroundResource(R.mipmap.button5_foreground);
            Button.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        if (buttonnummer==5) {
            BtnHilfe.setBackgroundResource(R.mipmap.button6_foreground);
            BtnHilfe.setTextColor(getResources().getColor(R.color.colorHGrey));
            BtnZurück.setBackgroundResource(R.mipmap.button6_foreground);
            BtnZurück.setTextColor(getResources().getColor(R.color.colorHGrey));
            Button.setBackgroundResource(R.mipmap.button6_foreground);
            Button.setTextColor(getResources().getColor(R.color.colorHGrey));
        }
    }
    // Auswahl-Listener der Spinner
    public class Sprachauswahl2 implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            // The language choice also sets StartActivity.sprachcode immediately, before anything
            // is saved.
            if (pos==0) {sprachnummer=1; StartActivity.sprachcode="de";}
            if (pos==1) {sprachnummer=2;StartActivity.sprachcode="en";}
        }

        @Override
        public void onNothingSelected(AdapterView arg0) {

        }
    }
    public class Textauswahl2 implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            if (pos==0) textnummer=0;
            if (pos==1) textnummer=1;
            if (pos==2)textnummer=2;
        }

        @Override
        public void onNothingSelected(AdapterView arg0) {
        }
    }
    public class Nikotinauswahl implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            if (pos==0) NikotinNummer=0;
            if (pos==1) NikotinNummer=1;
        }
        @Override
        public void onNothingSelected(AdapterView arg0) {
        }
    }

    public class Editauswahl2 implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            if (pos==0)editnummer=0;
            if (pos==1)editnummer=1;
            if (pos==2)editnummer=2;
            if (pos==3)editnummer=3;
        }

        @Override
        public void onNothingSelected(AdapterView arg0) {

        }
    }

    public class Hintergrundauswahl2 implements AdapterView.OnItemSelectedListener {


        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            if (pos==0) hintergrundnummer=0;
            if (pos==1) hintergrundnummer=1;
            if (pos==2)hintergrundnummer=2;
        }

        @Override
        public void onNothingSelected(AdapterView arg0) {

        }
    }

    public class Buttonauswahl2 implements AdapterView.OnItemSelectedListener {


        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            if (pos==0) buttonnummer=0;
            if (pos==1) buttonnummer=1;
            if (pos==2)buttonnummer=2;
            if (pos==3)buttonnummer=3;
            if (pos==4)buttonnummer=4;
            if (pos==5)buttonnummer=5;
        }

        @Override
        public void onNothingSelected(AdapterView arg0) {

        }
    }

    //Daten aus SharedPreferences holen
    public  void datenholen() {
        // zaehler 1 marks a plain load and the error code is dropped, so the next speichertext
        // call clears the message.
        zaehler=1;
        fehlerzaehler=0;
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        // PG and VG are stored as ints and read into float fields. A missing key gives 50/50.
        pg = sharedPreferences.getInt("savePG",50);
        vg = sharedPreferences.getInt("saveVG",50);
        shot = sharedPreferences.getInt("saveShot",0);
        starke = sharedPreferences.getFloat("saveStarke",0);
        sprachnummer = sharedPreferences.getInt("saveSprache", 0);
        h2o=sharedPreferences.getInt("saveH2O",0);
        aroma1= sharedPreferences.getFloat("saveAroma1",0);
        aroma2= sharedPreferences.getFloat("saveAroma2",0);
        aroma3= sharedPreferences.getFloat("saveAroma3",0);
        aroma4= sharedPreferences.getFloat("saveAroma4",0);
        aroma5= sharedPreferences.getFloat("saveAroma5",0);
        wasser =sharedPreferences.getInt("saveWasser", 0);
        NikotinNummer =sharedPreferences.getInt("saveNikotin",0);
        Display.setChecked(display2);
        Wasser.setChecked(wasser2);
        float wasser=h2o;
        // settings.wasser is the static checkbox flag (0 or 1). The local float wasser is the
        // water share in percent, and it counts only when the flag is set.
        if (settings.wasser==0) wasser=0;
        // Missing VG is filled up to 100. For example, pg 70 with water on and h2o 10 gives vg 100
        // - 10 - 70 = 20.
        if (settings.pg> 0 && settings.vg==0)
            settings.vg=100-wasser-settings.pg;
        if (settings.vg>0 && settings.pg==0)
            settings.pg=100-wasser-settings.vg;
        // All three zero, including water switched off, falls back to 50/50 with h2o 0.
        if (settings.pg==0 && settings.vg==0 && wasser==0) {
            settings.pg=50;
            settings.vg=50;
            h2o=0;
        }
        // If the three shares do not add up to 100, vg alone is adjusted and pg is kept. For
        // example, pg 60, vg 60, no water gives vg 40.
        if (settings.pg+settings.vg+wasser!=100) {
            settings.vg = 100 - wasser - settings.pg;
        }
        // Stored zeros mean "unset" and get the defaults shot 18 and starke 3.
        if (shot==0) shot=18;
        if (starke==0) starke=3;
        String pgtext =Integer.toString((int)settings.pg);
        String vgtext =Integer.toString((int)settings.vg);
        String shottext =Integer.toString(shot);
        String starketext =Float.toString(starke);
        String h2otext=Integer.toString(h2o);
        String aroma1text=Float.toString(aroma1);
        String aroma2text=Float.toString(aroma2);
        String aroma3text=Float.toString(aroma3);
        String aroma4text=Float.toString(aroma4);
        String aroma5text=Float.toString(aroma5);
        editPG.setText(pgtext);
        editVG.setText(vgtext);
        editShot.setText(shottext);
        editStarke.setText(starketext);
        editWasser.setText(h2otext);
        editAroma1.setText(aroma1text);
        editAroma2.setText(aroma2text);
        editAroma3.setText(aroma3text);
        editAroma4.setText(aroma4text);
        editAroma5.setText(aroma5text);
    }

    //Daten übernehmen
    public void datenubernehmen(){
        // zaehler 2 marks a save, so speichertext shows a confirmation or an error.
        zaehler=2;
        String pgeingabe = editPG.getText().toString();
        String vgeingabe = editVG.getText().toString();
        String shoteingabe = editShot.getText().toString();
        String starkeeingabe  = editStarke.getText().toString();
        String h2oeingabe  = editWasser.getText().toString();
        String aroma1eingabe  = editAroma1.getText().toString();
        String aroma2eingabe  = editAroma2.getText().toString();
        String aroma3eingabe  =  editAroma3.getText().toString();
        String aroma4eingabe  =  editAroma4.getText().toString();
        String aroma5eingabe  =  editAroma5.getText().toString();
        // Empty fields become "0". Zero is then treated as unset by the defaults and fill-ups
        // further down.
        if (pgeingabe.isEmpty())pgeingabe = "0";
        if (vgeingabe.isEmpty())vgeingabe = "0";
        if (shoteingabe.isEmpty())shoteingabe = "0";
        if (starkeeingabe.isEmpty())starkeeingabe = "0";
        if (h2oeingabe.isEmpty())h2oeingabe = "0";
        if (aroma1eingabe.isEmpty())aroma1eingabe = "0";
        if (aroma2eingabe.isEmpty())aroma2eingabe = "0";
        if (aroma3eingabe.isEmpty())aroma3eingabe = "0";
        if (aroma4eingabe.isEmpty())aroma4eingabe = "0";
        if (aroma5eingabe.isEmpty())aroma5eingabe = "0";
        // Commas become dots so that decimal input like "1,5" parses with Float.parseFloat.
        // h2oeingabe is left unchanged because water is parsed as an integer.
        pgeingabe=pgeingabe.replace(',','.');
        vgeingabe=vgeingabe.replace(',','.');
        shoteingabe=shoteingabe.replace(',','.');
        starkeeingabe=starkeeingabe.replace(',','.');
        aroma1eingabe=aroma1eingabe.replace(',','.');
        aroma2eingabe=aroma2eingabe.replace(',','.');
        aroma3eingabe=aroma3eingabe.replace(',','.');
        aroma4eingabe=aroma4eingabe.replace(',','.');
        aroma5eingabe=aroma5eingabe.replace(',','.');
        // Each failing field overwrites fehlerzaehler, so the last failure in parse order wins.
        // For example, bad PG and bad aroma1 leave 5. Code 10 is water.
        fehlerzaehler=0;
        // The integer fields reject decimals: "50,5" becomes "50.5" and throws, which gives
        // fehlerzaehler 1. After a failed integer parse, the field keeps its previous value. A
        // failed aroma parse sets that aroma to 0.
        try {pg = Integer.parseInt(pgeingabe);} catch (NumberFormatException ex) {fehlerzaehler=1; };
        try {vg = Integer.parseInt(vgeingabe); } catch (NumberFormatException ex) {  fehlerzaehler=2; };
        try {shot = Integer.parseInt(shoteingabe);}catch (NumberFormatException ex) { fehlerzaehler=3; };
        try {starke = Float.parseFloat(starkeeingabe);} catch (NumberFormatException ex) { fehlerzaehler=4; };
        try{ h2o=Integer.parseInt(h2oeingabe);}catch (NumberFormatException ex) { fehlerzaehler=10; };
        try {aroma1 = Float.parseFloat(aroma1eingabe); } catch (NumberFormatException ex) {aroma1=0; fehlerzaehler=5; };
        try {aroma2 = Float.parseFloat(aroma2eingabe); } catch (NumberFormatException ex) {aroma2=0; fehlerzaehler=6; };
        try {aroma3 = Float.parseFloat(aroma3eingabe); } catch (NumberFormatException ex) {aroma3=0; fehlerzaehler=7; };
        try {aroma4 = Float.parseFloat(aroma4eingabe); } catch (NumberFormatException ex) {aroma4=0; fehlerzaehler=8; };
        try {aroma5 = Float.parseFloat(aroma5eingabe); } catch (NumberFormatException ex) {aroma5=0;  fehlerzaehler=9; };
        float wasser=h2o;
        if (settings.wasser==0) wasser=0;
        // Same share normalisation as in datenholen, except there is no 50/50 fallback when
        // everything is zero.
        if (settings.pg> 0 && settings.vg==0)
            settings.vg=100-wasser-settings.pg;
        if (settings.vg>0 && settings.pg==0)
            settings.pg=100-wasser-settings.vg;
        if (settings.pg+settings.vg+wasser!=100) {
            settings.vg = 100 - wasser - settings.pg;
        }
        if (shot==0) shot=18;
        if (starke==0) starke=3;
        // Checked after the defaults, so an empty shot field (18) with starke 20 still gives 100.
        // This code overrides any parse error code.
        if (starke>shot) fehlerzaehler=100;
        // The fields are refilled with the normalised values, so the user sees for example the
        // derived vg.
        String pgtext =Integer.toString((int)settings.pg);
        String vgtext =Integer.toString((int)settings.vg);
        String shottext =Integer.toString(shot);
        String starketext =Float.toString(starke);
        String h2otext=Integer.toString(h2o);
        String aroma1text=Float.toString(aroma1);
        String aroma2text=Float.toString(aroma2);
        String aroma3text=Float.toString(aroma3);
        String aroma4text=Float.toString(aroma4);
        String aroma5text=Float.toString(aroma5);
        editPG.setText(pgtext);
        editVG.setText(vgtext);
        editShot.setText(shottext);
        editStarke.setText(starketext);
        editWasser.setText(h2otext);
        editAroma1.setText(aroma1text);
        editAroma2.setText(aroma2text);
        editAroma3.setText(aroma3text);
        editAroma4.setText(aroma4text);
        editAroma5.setText(aroma5text);
        // The values are written whatever fehlerzaehler holds; speichertext only chooses the
        // message.
        SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("saveDisplay", display);
        editor.putInt("savePG", (int) pg);
        editor.putInt("saveVG", (int) vg);
        editor.putInt("saveShot",  shot);
        editor.putFloat("saveStarke", starke);
        editor.putInt("saveH2O",  h2o);
        editor.putInt("saveSprache",  sprachnummer);
        editor.putFloat("saveAroma1",  aroma1);
        editor.putFloat("saveAroma2",  aroma2);
        editor.putFloat("saveAroma3",  aroma3);
        editor.putFloat("saveAroma4",  aroma4);
        editor.putFloat("saveAroma5",  aroma5);
        editor.putInt("saveWasser",settings.wasser);
        editor.putInt("saveNikotin",NikotinNummer);
        editor.putInt("saveText",textnummer);
        editor.putInt("saveEdit",editnummer);
        editor.putInt("saveHintergrund",hintergrundnummer);
        editor.putInt("saveButton",buttonnummer);
        // apply() writes to disk asynchronously, but the in-memory preferences are updated at
        // once. The recreated onCreate therefore reads the new values.
        editor.apply();
        // Every save resets zahler to 0 in the four calculation classes.
        AllInOne.zahler=0;
        base_berechnen.zahler=0;
        liquid_andern.zahler=0;
        shot_berechnen.zahler=0;
    }

    // Erfolgreich-Meldung anzeigen
    public void speichertext() {
        // Runs in onCreate and shows the result of the last save.
        if (zaehler==1)
            bestatigung.setText("");

        // The success text needs both a save (zaehler 2) and no error. Any error code replaces it
        // with the matching message.
        if (zaehler==2 && fehlerzaehler==0)
            bestatigung.setText(getString(R.string.bestatigung));
        if (fehlerzaehler==1) bestatigung.setText(R.string.pg_fehler);
        if (fehlerzaehler==2) bestatigung.setText(R.string.vg_fehler);
        if (fehlerzaehler==3) bestatigung.setText(R.string.shot_fehler);
        if (fehlerzaehler==4) bestatigung.setText(R.string.starke_fehler);
        if (fehlerzaehler==5) bestatigung.setText(R.string.aroma1_fehler);
        if (fehlerzaehler==6) bestatigung.setText(R.string.aroma2_fehler);
        if (fehlerzaehler==7) bestatigung.setText(R.string.aroma3_fehler);
        if (fehlerzaehler==8) bestatigung.setText(R.string.aroma4_fehler);
        if (fehlerzaehler==9) bestatigung.setText(R.string.aroma5_fehler);
        if (fehlerzaehler==10) bestatigung.setText(R.string.wasser_fehler);
        if (fehlerzaehler==100) bestatigung.setText(R.string.fehlermeldung1);
    }
}
