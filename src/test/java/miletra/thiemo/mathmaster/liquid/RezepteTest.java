/*
 * Writes recipe slots straight into preferences, then checks the recipe list. The list must name
 * the slots, compute the chosen one, rescale it to a new amount and reject an amount that does not
 * parse.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;

public class RezepteTest extends AppTest {

    /** A slot as the recipe editor writes it: 100 ml, 50/50, shot 20 at 50/50, target 6, 10 % Erdbeere. */
    private static void saveSlot(int slot, String name, int nikotin) {
        // The slot's values go in its own file; the second write puts the name in the list's file,
        // which the spinner shows.
        prefs("rezept" + slot).edit().putString("saveRezeptName", name).putInt("saveNikotinauswahl", nikotin)
                .putInt("saveMenge", 100).putInt("savePG", 50).putInt("saveVG", 50).putInt("saveH2O", 0)
                .putInt("saveShot", 20).putInt("saveShotPG", 50).putInt("saveShotVG", 50).putFloat("saveStarke", 6)
                .putFloat("saveAroma1", 10).putString("saveNameAroma1", "Erdbeere").commit();
        prefs(rezepte_auswahl.REZEPT_AUSWAHL).edit().putString("Rezept" + slot, name).commit();
    }

    private static void select(rezepte_auswahl liste, int slot) {
        ((Spinner) liste.findViewById(R.id.spinnerSpeicherplatz)).setSelection(slot);
        // Lets the selection callback run before the test reads the computed views.
        idle();
    }

    @Test
    public void computesTheSavedRecipe() {
        saveSlot(3, "Erdbeer ohne", 0);
        saveSlot(4, "Erdbeer mit", 1);
        rezepte_auswahl liste = fromMenu(R.id.btnRezepte, rezepte_auswahl.class);
        Spinner slots = liste.findViewById(R.id.spinnerSpeicherplatz);
        assertEquals("Erdbeer ohne", slots.getItemAtPosition(3));
        // A slot with no name entry shows freierPlatz.
        assertEquals(liste.getString(R.string.freierPlatz), slots.getItemAtPosition(0));

        // Slot 3 uses nicotine choice 0, so the target counts without the aroma: 27 ml shot and
        // 31.5 ml each of PG and VG.
        select(liste, 3);
        assertEquals("27.0 ml", text(liste, R.id.tvShotml));
        assertEquals("31.5 ml", text(liste, R.id.tvPGml));
        assertEquals("31.5 ml", text(liste, R.id.tvVGml));
        assertEquals("10.0 ml", text(liste, R.id.tvAroma1ml));
        assertEquals("10.4 g", text(liste, R.id.tvAroma1g));
        assertEquals("Erdbeere 10.0%", text(liste, R.id.tvNameAroma1));

        type(liste, R.id.editMenge, "200");
        // At 200 ml every amount doubles: 54, 63 and 20 ml.
        click(liste, R.id.btnMengeAendern);
        assertEquals("54.0 ml", text(liste, R.id.tvShotml));
        assertEquals("63.0 ml", text(liste, R.id.tvPGml));
        assertEquals("20.0 ml", text(liste, R.id.tvAroma1ml));

        // Slot 4 uses choice 1 and counts the whole liquid: 30 ml shot and 30 ml PG.
        select(liste, 4);
        assertEquals("30.0 ml", text(liste, R.id.tvShotml));
        assertEquals("30.0 ml", text(liste, R.id.tvPGml));
    }

    @Test
    public void amountThatDoesNotParse() {
        saveSlot(0, "Erdbeer", 0);
        rezepte_auswahl liste = fromMenu(R.id.btnRezepte, rezepte_auswahl.class);
        type(liste, R.id.editMenge, "abc");
        click(liste, R.id.btnMengeAendern);
        assertEquals(liste.getString(R.string.menge_fehler), text(liste, R.id.tvMeldung));
        // Besides showing the message, the amount field is reset to 0.
        assertEquals("0", text(liste, R.id.editMenge));
    }
}
