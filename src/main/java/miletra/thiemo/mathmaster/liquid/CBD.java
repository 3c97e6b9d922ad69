package miletra.thiemo.mathmaster.liquid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Screen that dilutes a CBD concentrate with base to a target strength.
 */
public class CBD extends AppCompatActivity {

    /**
     * Static, so they outlive this screen for as long as the process lives, and reopening the
     * screen shows the last inputs again.
     */
    public static float menge, konzentrat, starke;
    Bildschirm design;
    EditText editMenge, editKonzentrat, editStarke;
    TextView tvFehler, tvKonzentratml, tvBaseml, tvCBDmg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bildschirm.sprache(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbd);
        design = new Bildschirm(this, R.id.activity_cbd);

        ((TextView) findViewById(R.id.tvtitel)).setTextColor(design.edit);
        tvFehler = findViewById(R.id.tvFehler);
        tvFehler.setTextColor(design.edit);
        editMenge = findViewById(R.id.editMenge);
        editKonzentrat = findViewById(R.id.editKonzentrat);
        editStarke = findViewById(R.id.editStarke);
        design.felder(R.id.editMenge, R.id.editKonzentrat, R.id.editStarke);
        tvKonzentratml = findViewById(R.id.tvKonzentratml);
        tvBaseml = findViewById(R.id.tvBaseml);
        tvCBDmg = findViewById(R.id.tvCBDmg);
        design.texte(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9,
                R.id.tvKonzentratml, R.id.tvBaseml, R.id.tvCBDmg);

        // Kept inputs are shown and calculated again; on the first opening the fields stay empty.
        if (menge > 0) {
            editMenge.setText(Float.toString(menge));
            editKonzentrat.setText(Float.toString(konzentrat));
            editStarke.setText(Float.toString(starke));
            cbdBerechnen();
        }

        final Button btnZurueck = findViewById(R.id.btnZurueck);
        btnZurueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        final Button btnBerechnen = findViewById(R.id.btnBerechnen);
        btnBerechnen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cbdBerechnen();
            }
        });
        final Button btnHilfe = findViewById(R.id.btnHilfe);
        btnHilfe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Settings_Hilfe.HilfeThema = "CBD";
                startActivity(new Intent(CBD.this, Settings_Hilfe.class));
            }
        });
        design.knoepfe(btnHilfe, btnZurueck, btnBerechnen);
    }

    /**
     * Reads the three fields and fills the concentrate, the base and the CBD of the whole liquid.
     */
    public void cbdBerechnen() {
        // A field that fails to parse keeps its previous value, and the last failing one decides
        // the message.
        int fehler = 0;
        EditText[] felder = {editMenge, editKonzentrat, editStarke};
        int[] fehlertexte = {R.string.menge_fehler, R.string.konzentrat_fehler, R.string.starke_fehler};
        float[] werte = {menge, konzentrat, starke};
        for (int i = 0; i < felder.length; i++) {
            try {
                werte[i] = Float.parseFloat(Bildschirm.zahl(felder[i]));
            } catch (NumberFormatException e) {
                fehler = fehlertexte[i];
            }
        }
        menge = werte[0];
        konzentrat = werte[1];
        starke = werte[2];

        // Example: 30 ml at 20 mg/ml from 100 mg/ml gives 30 * 20 / 100 = 6 ml concentrate, 24 ml
        // base and 600 mg of CBD.
        float konzentratml = menge * starke / konzentrat;
        tvKonzentratml.setText(Float.toString(Math.round(konzentratml * 100.0f) / 100.0f) + " ml");
        tvBaseml.setText(Float.toString(Math.round((menge - konzentratml) * 100.0f) / 100.0f) + " ml");
        tvCBDmg.setText(Float.toString(Math.round(menge * starke * 100.0f) / 100.0f) + " mg");

        // A parse error takes priority over a concentrate weaker than the target.
        tvFehler.setText("");
        if (konzentrat < starke) {
            tvFehler.setText(R.string.cbd_fehler);
        }
        if (fehler != 0) {
            tvFehler.setText(fehler);
        }
    }
}
