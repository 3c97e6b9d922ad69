/*
 * Follows the recipe editor as the recipe list starts it. The editor is prefilled from saved
 * defaults and saved into a slot; the list then shows and computes the recipe, and the recipe is
 * opened again for editing. Slot names live in the REZEPT_AUSWAHL preferences under Rezept plus
 * the slot, and each slot's values live in their own file, rezept plus the slot. Saving over a
 * taken slot needs a second click.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class NeuesRezeptTest extends AppTest {

    /** Menu, Rezepte, Neu: the editor as the recipe list starts it. */
    private static ActivityController<neues_rezept> neu() {
        rezepte_auswahl liste = fromMenu(R.id.btnRezepte, rezepte_auswahl.class);
        click(liste, R.id.btnNeu);
        // The list finishes itself on Neu; after saving, the editor starts a new list in turn.
        assertTrue(liste.isFinishing());
        return next(liste, neues_rezept.class);
    }

    @Test
    public void savedRecipeIsListedComputedAndLoadedBack() {
        // These defaults are what the new editor shows before any typing.
        settings().putInt("saveShot", 20).putFloat("saveStarke", 6).putFloat("saveAroma1", 10).commit();
        neues_rezept editor = neu().get();
        assertEquals(editor.getString(R.string.neues_rezept), text(editor, R.id.tvtitel));
        assertEquals("100", text(editor, R.id.editMenge));
        assertEquals("20", text(editor, R.id.editShot));
        assertEquals("10.0", text(editor, R.id.editAroma1));
        type(editor, R.id.editName, "Erdbeer");
        type(editor, R.id.editNameAroma1, "Erdbeere");
        ((Spinner) editor.findViewById(R.id.spinnerSpeicherplatz)).setSelection(2);
        // Spinner position 2 picks the slot that the list then has selected when it opens.
        click(editor, R.id.btnSpeichern);
        assertTrue(editor.isFinishing());

        rezepte_auswahl liste = next(editor, rezepte_auswahl.class).get();
        Spinner slots = liste.findViewById(R.id.spinnerSpeicherplatz);
        assertEquals(2, slots.getSelectedItemPosition());
        assertEquals("Erdbeer", slots.getSelectedItem());
        assertEquals("Erdbeere 10.0%", text(liste, R.id.tvNameAroma1));
        // 27.0 ml matches the count that leaves out the 10 % aroma: 90 × 6 / 20.
        assertEquals("27.0 ml", text(liste, R.id.tvShotml));

        // Bearbeiten opens the editor with the slot's stored values and the change title.
        click(liste, R.id.btnBearbeiten);
        neues_rezept andern = next(liste, neues_rezept.class).get();
        assertEquals(andern.getString(R.string.rezept_andern), text(andern, R.id.tvtitel));
        assertEquals("Erdbeer", text(andern, R.id.editName));
        assertEquals("Erdbeere", text(andern, R.id.editNameAroma1));
        assertEquals("10.0", text(andern, R.id.editAroma1));
        assertEquals("6.0", text(andern, R.id.editStarke));
    }

    @Test
    public void emptyNameAndUsedSlot() {
        ActivityController<neues_rezept> controller = neu();
        neues_rezept editor = controller.get();
        // With no name the save only shows name_fehler; the editor stays open and no slot key is
        // written.
        click(editor, R.id.btnSpeichern);
        assertEquals(editor.getString(R.string.name_fehler), text(editor, R.id.tvMeldung));
        assertFalse(editor.isFinishing());
        assertFalse(prefs(rezepte_auswahl.REZEPT_AUSWAHL).contains("Rezept10"));

        // A recreated editor keeps what was typed instead of filling the fields again.
        type(editor, R.id.editMenge, "50");
        editor = controller.recreate().get();
        assertEquals("50", text(editor, R.id.editMenge));

        // Marks the editor's default slot, stored under Rezept10, as taken.
        prefs(rezepte_auswahl.REZEPT_AUSWAHL).edit().putString("Rezept10", "Alt").commit();
        editor = neu().get();
        type(editor, R.id.editName, "Neu");
        click(editor, R.id.btnSpeichern);
        // The first save onto a taken slot only warns and the old name stays. The second click
        // writes both the list entry and the slot's own file.
        assertEquals(editor.getString(R.string.ueberschreiben), text(editor, R.id.tvMeldung));
        assertEquals("Alt", prefs(rezepte_auswahl.REZEPT_AUSWAHL).getString("Rezept10", ""));
        click(editor, R.id.btnSpeichern);
        assertTrue(editor.isFinishing());
        assertEquals("Neu", prefs(rezepte_auswahl.REZEPT_AUSWAHL).getString("Rezept10", ""));
        assertEquals("Neu", prefs("rezept10").getString("saveRezeptName", ""));
    }
}
