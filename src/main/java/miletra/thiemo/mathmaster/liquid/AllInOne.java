package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Screen that mixes a whole liquid in one step: a nicotine base from PG, VG, water and a shot, and
 * up to five aromas, each part in ml and g.
 */
public class AllInOne extends AppCompatActivity {

    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * Static, so the inputs outlive this screen for as long as the process lives, and reopening
     * the screen shows them again.
     */
    public static Basis basis = new Basis();
    public static float[] aroma = new float[5];
    /**
     * zahler counts calculations. While it is 0, the defaults are loaded from the preferences.
     */
    public static int zahler = 0;
    public static int wasser, NikotinNummer;
    private static final int[] AROMEN = {R.id.editAroma1, R.id.editAroma2, R.id.editAroma3, R.id.editAroma4, R.id.editAroma5};
    Bildschirm design;
    TextView tvFehler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bildschirm.sprache(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_in_one);
        design = new Bildschirm(this, R.id.activity_all_in_one);
        SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
        wasser = settings.getInt("saveWasser", 0);
        NikotinNummer = settings.getInt("saveNikotin", 0);

        ((TextView) findViewById(R.id.tvtitel)).setTextColor(design.edit);
        tvFehler = findViewById(R.id.tvFehler);
        tvFehler.setTextColor(design.edit);
        Basis.eingabe(this, design, wasser);
        Basis.ergebnisse(this, design, wasser);
        design.felder(AROMEN);
        design.texte(R.id.tv24, R.id.tv25, R.id.tv26, R.id.tv27, R.id.tv28, R.id.tvAroma1, R.id.tvAroma2,
                R.id.tvAroma3, R.id.tvAroma4, R.id.tvAroma5, R.id.tvNameAroma1, R.id.tvNameAroma2, R.id.tvNameAroma3, R.id.tvNameAroma4, R.id.tvNameAroma5,
                R.id.tvAroma1ml, R.id.tvAroma2ml, R.id.tvAroma3ml, R.id.tvAroma4ml, R.id.tvAroma5ml,
                R.id.tvAroma1g, R.id.tvAroma2g, R.id.tvAroma3g, R.id.tvAroma4g, R.id.tvAroma5g);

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
                allinoneBerechnen();
            }
        });
        final Button btnHilfe = findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Settings_Hilfe.HilfeThema = "ALLINONE";
                startActivity(new Intent(AllInOne.this, Settings_Hilfe.class));
            }
        });
        design.knoepfe(btnHilfe, btnZurueck, btnBerechnen);
    }

    /**
     * Fills the input fields from the stored settings or the kept values and calculates at once.
     */
    public void datenbehalten() {
        // Only before the first calculation in this process, and again after the settings were
        // saved. Later openings keep whatever the user last typed.
        if (zahler == 0) {
            SharedPreferences settings = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE);
            basis.standard(settings);
            for (int i = 0; i < 5; i++) {
                aroma[i] = settings.getFloat("saveAroma" + (i + 1), 0);
            }
        }
        if (basis.menge == 0) {
            basis.menge = 100;
        }
        basis.zeigen(this);
        for (int i = 0; i < 5; i++) {
            ((EditText) findViewById(AROMEN[i])).setText(Float.toString(aroma[i]));
        }
        allinoneBerechnen();
    }

    /**
     * Reads the fields, completes the shares and fills the results as rezepte_auswahl.Berechnen
     * does, its branch chosen by the saved nicotine reference.
     */
    public void allinoneBerechnen() {
        zahler = zahler + 1;
        int fehler = basis.lesen(this);
        int[] aromafehler = {R.string.aroma1_fehler, R.string.aroma2_fehler, R.string.aroma3_fehler,
                R.string.aroma4_fehler, R.string.aroma5_fehler};
        int[] ml = {R.id.tvAroma1ml, R.id.tvAroma2ml, R.id.tvAroma3ml, R.id.tvAroma4ml, R.id.tvAroma5ml};
        int[] g = {R.id.tvAroma1g, R.id.tvAroma2g, R.id.tvAroma3g, R.id.tvAroma4g, R.id.tvAroma5g};
        float aromaT = 0;
        for (int i = 0; i < 5; i++) {
            try {
                aroma[i] = Float.parseFloat(Bildschirm.zahl((EditText) findViewById(AROMEN[i])));
            } catch (NumberFormatException e) {
                fehler = aromafehler[i];
            }
            aromaT += aroma[i];
            float aromaml = basis.menge / 100.0f * aroma[i];
            ((TextView) findViewById(ml[i])).setText(Float.toString(Math.round(aromaml * 100.0f) / 100.0f) + " ml");
            ((TextView) findViewById(g[i])).setText(Float.toString(Math.round(aromaml * 1.04f * 100.0f) / 100.0f) + " g");
        }
        basis.anteile(wasser);
        // NikotinNummer 0: the target strength counts for the liquid less its aromas. Example:
        // 100 ml with 10 % aroma, shot 20, target 6 gives 90 / 20 * 6 = 27 ml shot. With 1 it
        // counts for the whole amount: 100 / 20 * 6 = 30 ml.
        float allesofneml = basis.menge - (basis.menge / 100.0f * aromaT);
        float shotml = allesofneml / basis.shot * basis.starke;
        if (NikotinNummer == 1) {
            shotml = (float) basis.menge / basis.shot * basis.starke;
        }
        basis.ergebnis(this, allesofneml, shotml);
        basis.meldung(tvFehler, fehler);
    }
}
