package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Recipe editor. It saves a recipe into one of the 20 slots that rezepte_auswahl lists: the
 * recipe in the preferences file "rezept" + slot, its name under "Rezept" + slot in the
 * REZEPT_AUSWAHL file.
 */
public class neues_rezept extends AppCompatActivity {

    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * Set by rezepte_auswahl before it starts this screen. neuOderAndern: 0 Neu, 1 ändern.
     * speicherzahler 1 fills the fields on opening. ueberschrift picks the heading.
     * auswahllistenposition is the slot the slot list opens at. noch_ein_zaehler counts the
     * presses of Speichern on a used slot.
     */
    public static int neuOderAndern, speicherzahler, ueberschrift, auswahllistenposition, noch_ein_zaehler;
    Bildschirm design;
    EditText editName;
    EditText[] editNameAroma = new EditText[10], editAroma = new EditText[10];
    private static final int[] NAMEN = {R.id.editNameAroma1, R.id.editNameAroma2, R.id.editNameAroma3,
            R.id.editNameAroma4, R.id.editNameAroma5, R.id.editNameAroma6, R.id.editNameAroma7, R.id.editNameAroma8,
            R.id.editNameAroma9, R.id.editNameAroma10};
    private static final int[] AROMEN = {R.id.editAroma1, R.id.editAroma2, R.id.editAroma3, R.id.editAroma4,
            R.id.editAroma5, R.id.editAroma6, R.id.editAroma7, R.id.editAroma8, R.id.editAroma9, R.id.editAroma10};
    TextView titel, tvMeldung;
    Spinner Nikotingehalt, Speicherplatzauswahl;
    ArrayAdapter Nikotin, Speicherplatzliste;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bildschirm.sprache(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neues_rezept);
        design = new Bildschirm(this, R.id.activity_neues_rezept);

        titel = findViewById(R.id.tvtitel);
        titel.setTextColor(design.edit);
        if (ueberschrift == 1) {
            titel.setText(R.string.rezept_andern);
        }
        tvMeldung = findViewById(R.id.tvMeldung);
        tvMeldung.setTextColor(design.edit);

        editName = findViewById(R.id.editName);
        for (int i = 0; i < 10; i++) {
            editNameAroma[i] = findViewById(NAMEN[i]);
            editAroma[i] = findViewById(AROMEN[i]);
        }
        // With water off in the settings rezepte_auswahl ignores the water share.
        Basis.eingabe(this, design, getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE).getInt("saveWasser", 0));
        design.felder(R.id.editName);
        design.felder(NAMEN);
        design.felder(AROMEN);
        design.texte(R.id.tvName, R.id.tvPlatz, R.id.tvAromen, R.id.tvProzent1, R.id.tvProzent2, R.id.tvProzent3,
                R.id.tvProzent4, R.id.tvProzent5, R.id.tvProzent6, R.id.tvProzent7, R.id.tvProzent8, R.id.tvProzent9, R.id.tvProzent10);

        // The spinners take the layouts of the edit colour, as in settings and rezepte_auswahl:
        // the nicotine reference the "2" set, the slots the plain one. Other numbers keep the
        // default layouts.
        int farbe = design.editnummer >= 1 && design.editnummer <= 3 ? design.editnummer : 0;
        Nikotingehalt = findViewById(R.id.spinnernikotin);
        Nikotin = ArrayAdapter.createFromResource(this, R.array.Nikotin, new int[]{R.layout.dropdownanzeige2,
                R.layout.dropdownanzeige2_rot, R.layout.dropdownanzeige2_blau, R.layout.dropdownanzeige2_gruen}[farbe]);
        Nikotin.setDropDownViewResource(new int[]{R.layout.dropdownauswahl2, R.layout.dropdownauswahl2_rot,
                R.layout.dropdownauswahl2_blau, R.layout.dropdownauswahl2_gruen}[farbe]);
        Nikotingehalt.setAdapter(Nikotin);

        // The 20 slots as rezepte_auswahl lists them
        Speicherplatzauswahl = findViewById(R.id.spinnerSpeicherplatz);
        Speicherplatzliste = new ArrayAdapter<>(this, new int[]{R.layout.dropdownanzeige, R.layout.dropdownanzeige_rot,
                R.layout.dropdownanzeige_blau, R.layout.dropdownanzeige_gruen}[farbe]);
        Speicherplatzliste.setDropDownViewResource(new int[]{R.layout.dropdownauswahl, R.layout.dropdownauswahl_rot,
                R.layout.dropdownauswahl_blau, R.layout.dropdownauswahl_gruen}[farbe]);
        SharedPreferences rezeptliste = getSharedPreferences(rezepte_auswahl.REZEPT_AUSWAHL, MODE_PRIVATE);
        String freierPlatz = getString(R.string.freierPlatz);
        for (int i = 0; i < 20; i++) {
            Speicherplatzliste.add(rezeptliste.getString("Rezept" + i, freierPlatz));
        }
        Speicherplatzauswahl.setAdapter(Speicherplatzliste);
        Speicherplatzauswahl.setSelection(auswahllistenposition);

        // Only the first opening fills the fields. A recreated editor keeps what was typed.
        if (speicherzahler == 1) {
            speicherzahler = 0;
            if (neuOderAndern == 1) {
                datenAusRezept();
            } else {
                datenAusEinstellungen();
            }
        }

        final Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                zurRezeptauswahl();
            }
        });
        final Button btnSpeichern = findViewById(R.id.btnSpeichern);
        btnSpeichern.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                speichern();
            }
        });
        final Button btnHilfe = findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Settings_Hilfe.HilfeThema = "NEUES_REZEPT";
                startActivity(new Intent(neues_rezept.this, Settings_Hilfe.class));
            }
        });

        design.knoepfe(btnHilfe, btnZurueck, btnSpeichern);
    }

    /**
     * ändern: fills the fields from the slot's file, with the keys that rezepte_auswahl reads.
     */
    public void datenAusRezept() {
        SharedPreferences rezept = getSharedPreferences("rezept" + auswahllistenposition, MODE_PRIVATE);
        editName.setText(rezept.getString("saveRezeptName", ""));
        Nikotingehalt.setSelection(rezept.getInt("saveNikotinauswahl", 0));
        Basis basis = new Basis();
        basis.ausRezept(rezept);
        basis.zeigen(this);
        for (int i = 0; i < 10; i++) {
            editNameAroma[i].setText(rezept.getString("saveNameAroma" + (i + 1), ""));
            editAroma[i].setText(Float.toString(rezept.getFloat("saveAroma" + (i + 1), 0)));
        }
    }

    /**
     * Neu: fills the fields from the saved settings, with an amount of 100 ml.
     */
    public void datenAusEinstellungen() {
        SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        Nikotingehalt.setSelection(settings.getInt("saveNikotin", 0));
        Basis basis = new Basis();
        basis.standard(settings);
        basis.menge = 100;
        basis.zeigen(this);
        for (int i = 0; i < 5; i++) {
            editAroma[i].setText(Float.toString(settings.getFloat("saveAroma" + (i + 1), 0)));
        }
    }

    /**
     * Reads the fields as the other screens do and writes the recipe into the selected slot. A
     * field that does not parse, or an empty name, shows its error and saves nothing.
     */
    public void speichern() {
        String name = editName.getText().toString();
        if (name.isEmpty()) {
            tvMeldung.setText(R.string.name_fehler);
            return;
        }
        Basis basis = new Basis();
        int fehler = basis.lesen(this);
        if (fehler != 0) {
            tvMeldung.setText(fehler);
            return;
        }
        float[] aromen = new float[10];
        for (int i = 0; i < 10; i++) {
            try {
                aromen[i] = Float.parseFloat(Bildschirm.zahl(editAroma[i]));
            } catch (NumberFormatException e) {
                tvMeldung.setText(getString(R.string.aroma_fehler, i + 1));
                return;
            }
        }

        // Neu onto a slot that holds a recipe: the first press only warns.
        int platz = Speicherplatzauswahl.getSelectedItemPosition();
        SharedPreferences rezeptliste = getSharedPreferences(rezepte_auswahl.REZEPT_AUSWAHL, MODE_PRIVATE);
        if (neuOderAndern == 0 && rezeptliste.contains("Rezept" + platz) && noch_ein_zaehler == 0) {
            noch_ein_zaehler++;
            tvMeldung.setText(R.string.ueberschreiben);
            return;
        }

        SharedPreferences.Editor rezept = getSharedPreferences("rezept" + platz, MODE_PRIVATE).edit();
        rezept.putString("saveRezeptName", name);
        rezept.putInt("saveNikotinauswahl", Nikotingehalt.getSelectedItemPosition());
        basis.inRezept(rezept);
        for (int i = 0; i < 10; i++) {
            rezept.putFloat("saveAroma" + (i + 1), aromen[i]);
            rezept.putString("saveNameAroma" + (i + 1), editNameAroma[i].getText().toString());
        }
        rezept.apply();
        rezeptliste.edit().putString("Rezept" + platz, name).apply();
        zurRezeptauswahl();
    }

    /**
     * rezepte_auswahl finished itself before it started this screen, so it is started again, on
     * the selected slot.
     */
    public void zurRezeptauswahl() {
        rezepte_auswahl.auswahllistenposition = Speicherplatzauswahl.getSelectedItemPosition();
        finish();
        startActivity(new Intent(neues_rezept.this, rezepte_auswahl.class));
    }
}
