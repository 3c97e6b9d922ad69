package miletra.thiemo.mathmaster.liquid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The inputs of a base as the layout base_eingabe holds them, and the shot, PG, VG and water that
 * it takes as base_ergebnis shows them. base_berechnen and AllInOne keep one each while the
 * process lives; neues_rezept saves one into a recipe slot.
 */
class Basis {
    int menge, pg, vg, h2o, shot, shotpg, shotvg;
    float starke;

    /**
     * The whole-number fields of base_eingabe (the target, editStarke, is a decimal), its labels,
     * and the labels and results of base_ergebnis.
     */
    private static final int[] FELDER = {R.id.editMenge, R.id.editPG, R.id.editVG, R.id.editWasser, R.id.editShot,
            R.id.editShotPG, R.id.editShotVG};
    private static final int[] EINGABE_TEXTE = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
            R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16};
    private static final int[] ERGEBNIS_TEXTE = {R.id.tv17, R.id.tv18, R.id.tv19, R.id.tv20, R.id.tv21, R.id.tv22,
            R.id.tv23, R.id.tvShotml, R.id.tvShotg, R.id.tvPGml, R.id.tvPGg, R.id.tvVGml, R.id.tvVGg, R.id.tvh2oml,
            R.id.tvh2og};
    private static final int[] FEHLER = {R.string.menge_fehler, R.string.pg_fehler, R.string.vg_fehler,
            R.string.wasser_fehler, R.string.shot_fehler, R.string.shotpg_fehler, R.string.shotvg_fehler};
    /**
     * The keys of a recipe slot's file, as rezepte_auswahl.Datenholen reads them.
     */
    private static final String[] SCHLUESSEL = {"saveMenge", "savePG", "saveVG", "saveH2O", "saveShot", "saveShotPG",
            "saveShotVG"};

    int[] werte() {
        return new int[]{menge, pg, vg, h2o, shot, shotpg, shotvg};
    }

    void werte(int[] werte) {
        menge = werte[0];
        pg = werte[1];
        vg = werte[2];
        h2o = werte[3];
        shot = werte[4];
        shotpg = werte[5];
        shotvg = werte[6];
    }

    /**
     * The defaults from the saved settings: PG, VG, water, shot and target, with the shot at
     * 50/50. A stored shot or target of zero or below falls back to 18 and 3, as in
     * shot_berechnen.
     */
    void standard(SharedPreferences settings) {
        pg = settings.getInt("savePG", 50);
        vg = settings.getInt("saveVG", 50);
        h2o = settings.getInt("saveH2O", 0);
        shot = settings.getInt("saveShot", 18);
        starke = settings.getFloat("saveStarke", 3.0F);
        if (shot <= 0) {
            shot = 18;
        }
        if (starke <= 0) {
            starke = 3;
        }
        shotpg = 50;
        shotvg = 50;
    }

    /**
     * Writes the values into the fields.
     */
    void zeigen(Activity screen) {
        int[] werte = werte();
        for (int i = 0; i < FELDER.length; i++) {
            ((EditText) screen.findViewById(FELDER[i])).setText(Integer.toString(werte[i]));
        }
        ((EditText) screen.findViewById(R.id.editStarke)).setText(Float.toString(starke));
    }

    /**
     * Reads the fields as the other screens do: whole numbers, and the target as a decimal. A
     * field that fails to parse keeps its value; the message of the last failing one is returned,
     * or 0.
     */
    int lesen(Activity screen) {
        int fehler = 0;
        int[] werte = werte();
        for (int i = 0; i < FELDER.length; i++) {
            try {
                werte[i] = Integer.parseInt(Bildschirm.zahl((EditText) screen.findViewById(FELDER[i])));
            } catch (NumberFormatException e) {
                fehler = FEHLER[i];
            }
        }
        werte(werte);
        try {
            starke = Float.parseFloat(Bildschirm.zahl((EditText) screen.findViewById(R.id.editStarke)));
        } catch (NumberFormatException e) {
            fehler = R.string.starke_fehler;
        }
        return fehler;
    }

    /**
     * Reads the values of a recipe slot's file.
     */
    void ausRezept(SharedPreferences rezept) {
        int[] werte = new int[SCHLUESSEL.length];
        for (int i = 0; i < SCHLUESSEL.length; i++) {
            werte[i] = rezept.getInt(SCHLUESSEL[i], 0);
        }
        werte(werte);
        starke = rezept.getFloat("saveStarke", 0);
    }

    /**
     * Writes the values into a recipe slot's file.
     */
    void inRezept(SharedPreferences.Editor rezept) {
        int[] werte = werte();
        for (int i = 0; i < SCHLUESSEL.length; i++) {
            rezept.putInt(SCHLUESSEL[i], werte[i]);
        }
        rezept.putFloat("saveStarke", starke);
    }

    /**
     * Completes the PG, VG and water shares to 100 % as rezepte_auswahl.Berechnen does: with water
     * off it counts 0, one of PG and VG given fills the other up, and VG takes what a sum off 100
     * leaves.
     */
    void anteile(int wasser) {
        if (wasser == 0) {
            h2o = 0;
        }
        if (pg > 0 && vg == 0) {
            vg = 100 - h2o - pg;
        }
        if (vg > 0 && pg == 0) {
            pg = 100 - h2o - vg;
        }
        if (pg == 0 && vg == 0 && h2o == 0) {
            pg = 50;
            vg = 50;
        }
        if (pg + vg + h2o != 100) {
            vg = 100 - h2o - pg;
        }
    }

    /**
     * Fills the results as rezepte_auswahl.Berechnen computes them, for a liquid whose part
     * without aroma is basisml ml and holds shotml ml of shot, and writes the completed shares
     * back. Example: 100 ml, 50/50, shot 20 at 50/50, target 6 gives 30 ml shot, 15 ml of it PG,
     * so PG is 50 - 15 = 35 ml and 52 - 15.6 = 36.4 g.
     */
    void ergebnis(Activity screen, float basisml, float shotml) {
        float pgshotml = shotpg * (shotml / 100.0f);
        float vgshotml = shotvg * (shotml / 100.0f);
        float shotpgg = pgshotml * 1.04f;
        float shotvgg = vgshotml * 1.26f;
        float h2oml = h2o * (basisml / 100.0f);
        int[] ziele = {R.id.tvShotml, R.id.tvShotg, R.id.tvPGml, R.id.tvPGg, R.id.tvVGml, R.id.tvVGg, R.id.tvh2oml, R.id.tvh2og};
        // Water is counted at 1 g/ml.
        float[] werte = {shotml, shotpgg + shotvgg, pg * (basisml / 100.0f) - pgshotml,
                pg * (basisml / 100.0f) * 1.04f - shotpgg, vg * (basisml / 100.0f) - vgshotml,
                vg * (basisml / 100.0f) * 1.26f - shotvgg, h2oml, h2oml};
        for (int i = 0; i < ziele.length; i++) {
            String einheit = i % 2 == 0 ? " ml" : " g";
            ((TextView) screen.findViewById(ziele[i])).setText(Float.toString(Math.round(werte[i] * 100.0f) / 100.0f) + einheit);
        }
        ((EditText) screen.findViewById(R.id.editPG)).setText(Integer.toString(pg));
        ((EditText) screen.findViewById(R.id.editVG)).setText(Integer.toString(vg));
        ((EditText) screen.findViewById(R.id.editWasser)).setText(Integer.toString(h2o));
    }

    /**
     * Shows the message of a calculation: a parse error takes priority over shot < starke.
     */
    void meldung(TextView tvFehler, int fehler) {
        tvFehler.setText("");
        if (shot < starke) {
            tvFehler.setText(R.string.fehlermeldung1);
        }
        if (fehler != 0) {
            tvFehler.setText(fehler);
        }
    }

    /**
     * Gives base_eingabe the saved colours. With water off in the settings (wasser 0) the water
     * field is disabled in the hidden colour, as in settings.
     */
    static void eingabe(Activity screen, Bildschirm design, int wasser) {
        design.felder(FELDER);
        design.felder(R.id.editStarke);
        design.texte(EINGABE_TEXTE);
        if (wasser == 0) {
            EditText editWasser = screen.findViewById(R.id.editWasser);
            editWasser.setEnabled(false);
            editWasser.setTextColor(design.versteckt);
        }
    }

    /**
     * Gives base_ergebnis the text colour. With water off its water row is cleared, as in
     * rezepte_auswahl.
     */
    static void ergebnisse(Activity screen, Bildschirm design, int wasser) {
        design.texte(ERGEBNIS_TEXTE);
        if (wasser == 0) {
            for (int id : new int[]{R.id.tv23, R.id.tvh2oml, R.id.tvh2og}) {
                ((TextView) screen.findViewById(id)).setTextColor(design.clear);
            }
        }
    }
}
