package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen that mixes a nicotine base of a given amount from PG, VG, water and a nicotine shot, with
 * no aroma, and shows each part in ml and g.
 */
public class base_berechnen extends AppCompatActivity {

    public static final String PREFERENCES_FILE_NAME = "MyAppPreferences";
    /**
     * Static, so the inputs outlive this screen for as long as the process lives, and reopening
     * the screen shows them again.
     */
    public static Basis basis = new Basis();
    /**
     * zahler counts calculations. While it is 0, the defaults are loaded from the preferences.
     */
    public static int zahler = 0;
    public static int wasser;
    Bildschirm design;
    TextView tvFehler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bildschirm.sprache(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_berechnen);
        design = new Bildschirm(this, R.id.activity_base_berechnen);
        wasser = getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE).getInt("saveWasser", 0);

        ((TextView) findViewById(R.id.tvtitel)).setTextColor(design.edit);
        tvFehler = findViewById(R.id.tvFehler);
        tvFehler.setTextColor(design.edit);
        Basis.eingabe(this, design, wasser);
        Basis.ergebnisse(this, design, wasser);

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
                baseBerechnen();
            }
        });
        final Button btnHilfe = findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Settings_Hilfe.HilfeThema = "BASE";
                startActivity(new Intent(base_berechnen.this, Settings_Hilfe.class));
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
            basis.standard(getSharedPreferences(PREFERENCES_FILE_NAME, MODE_PRIVATE));
        }
        if (basis.menge == 0) {
            basis.menge = 100;
        }
        basis.zeigen(this);
        baseBerechnen();
    }

    /**
     * Reads the fields, completes the shares and fills the results; with no aroma the whole
     * amount is base and takes amount / shot × target of shot.
     */
    public void baseBerechnen() {
        zahler = zahler + 1;
        int fehler = basis.lesen(this);
        basis.anteile(wasser);
        basis.ergebnis(this, basis.menge, (float) basis.menge / basis.shot * basis.starke);
        basis.meldung(tvFehler, fehler);
    }
}
