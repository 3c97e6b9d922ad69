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
        wasser = getSharedPreferences(PREFERENCES_FILE_NAME, 0).getInt("saveWasser", 0);

        ((TextView) findViewById(R.id.tvtitel)).setTextColor(design.edit);
        tvFehler = findViewById(R.id.tvFehler);
        tvFehler.setTextColor(design.edit);
        design.felder(R.id.editMenge, R.id.editPG, R.id.editVG, R.id.editWasser, R.id.editShot, R.id.editShotPG,
                R.id.editShotVG, R.id.editStarke);
        design.texte(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,
                R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18,
                R.id.tv19, R.id.tv20, R.id.tv21, R.id.tv22, R.id.tv23, R.id.tvShotml, R.id.tvShotg, R.id.tvPGml,
                R.id.tvPGg, R.id.tvVGml, R.id.tvVGg, R.id.tvh2oml, R.id.tvh2og);
        if (wasser == 0) {
            Basis.ohneWasser(this, design);
        }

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
            basis.standard(getSharedPreferences(PREFERENCES_FILE_NAME, 0));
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

        // A parse error takes priority over shot < starke.
        tvFehler.setText("");
        if (basis.shot < basis.starke) {
            tvFehler.setText(R.string.fehlermeldung1);
        }
        if (fehler != 0) {
            tvFehler.setText(fehler);
        }
    }
}
