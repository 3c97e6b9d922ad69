/*
 * Checks the settings screen, reached through the menu. The tests cover saving default ratios with
 * the confirmation or error message, refusing text in the background colour, and carrying
 * language, colours and the display option to other screens. Those screens are opened fresh from a
 * menu reached through the back button.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTest {

    private static ActivityController<settings> open() {
        StartActivity menu = menu();
        click(menu, R.id.btnsettings);
        return next(menu, settings.class);
    }

    private static void choose(settings screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        idle();
    }

    @Test
    public void savesTheDefaultsAndConfirms() {
        // Opened once before saving, so the later check sees defaults loaded after the save and
        // not on a first load.
        liquid_andern vorher = fromMenu(R.id.btnLiquid, liquid_andern.class);
        assertEquals("50", text(vorher, R.id.editpg));
        ActivityController<settings> controller = open();
        type(controller.get(), R.id.editPG, "70");
        // An empty VG is filled from PG: 100 − 70 = 30 is saved and shown.
        type(controller.get(), R.id.editVG, "");
        click(controller.get(), R.id.btnubernehmen);
        assertEquals(70, prefs("MyAppPreferences").getInt("savePG", 0));
        assertEquals(30, prefs("MyAppPreferences").getInt("saveVG", 0));
        // The screen is fetched again from the controller after the save.
        settings rebuilt = controller.get();
        assertEquals(rebuilt.getString(R.string.bestatigung), text(rebuilt, R.id.bestatigung));
        assertEquals("30", text(rebuilt, R.id.editVG));
        // A save makes the calculators load the new defaults again.
        assertEquals("70", text(fromMenu(R.id.btnLiquid, liquid_andern.class), R.id.editpg));

        // A target strength of 20 with the saved defaults gives fehlermeldung1 in place of the
        // confirmation.
        type(rebuilt, R.id.editStarke, "20");
        click(rebuilt, R.id.btnubernehmen);
        assertEquals(rebuilt.getString(R.string.fehlermeldung1), text(controller.get(), R.id.bestatigung));
        // The message belongs to that save only, not to the next opening.
        click(controller.get(), R.id.btnZurueck);
        StartActivity menu = next(controller.get(), StartActivity.class).get();
        click(menu, R.id.btnsettings);
        assertEquals("", text(next(menu, settings.class).get(), R.id.bestatigung));
    }

    @Test
    public void refusesTextInTheBackgroundColour() {
        settings screen = open().get();
        // Text choice 1 against the default background is refused: farbenfehler appears and no
        // text colour is saved.
        choose(screen, R.id.spinnerText, 1);
        click(screen, R.id.btnubernehmen);
        assertEquals(screen.getString(R.string.farbenfehler), text(screen, R.id.bestatigung));
        assertFalse(prefs("MyAppPreferences").contains("saveText"));
    }

    @Test
    public void languageBackgroundAndButtonsReachTheOtherScreens() {
        ActivityController<settings> controller = open();
        // Language 0, background 2, text 1 and button 5 show up on later screens as German labels,
        // a white background, black text and colorHGrey button text, as asserted below.
        choose(controller.get(), R.id.spinnerSprache, 0);
        choose(controller.get(), R.id.spinnerHintergrund, 2);
        choose(controller.get(), R.id.spinnerText, 1);
        choose(controller.get(), R.id.spinnerButton, 5);
        // The click toggles the display checkbox; the screens opened afterwards have
        // FLAG_KEEP_SCREEN_ON cleared.
        click(controller.get(), R.id.checkDisplay);
        click(controller.get(), R.id.btnubernehmen);
        settings rebuilt = controller.get();
        click(rebuilt, R.id.btnZurueck);
        StartActivity menu = next(rebuilt, StartActivity.class).get();
        assertEquals("Einstellungen", text(menu, R.id.btnsettings));

        // The same menu starts two screens in turn; each next call takes the intent the preceding
        // click started.
        click(menu, R.id.btnshot);
        shot_berechnen shot = next(menu, shot_berechnen.class).get();
        assertEquals("Zurück", text(shot, R.id.btnZurueck));
        assertEquals(Color.WHITE, ((ColorDrawable) shot.findViewById(R.id.activity_shot_berechnen).getBackground()).getColor());
        assertEquals(Color.BLACK, color(shot, R.id.tv1));
        assertEquals(shot.getResources().getColor(R.color.colorHGrey), color(shot, R.id.btnZurueck));
        assertEquals(0, shot.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Base is checked too, showing that the settings reach more than one screen.
        click(menu, R.id.btnBase);
        base_berechnen base = next(menu, base_berechnen.class).get();
        assertEquals(Color.WHITE, ((ColorDrawable) base.findViewById(R.id.activity_base_berechnen).getBackground()).getColor());
        assertEquals(Color.BLACK, color(base, R.id.tv1));
        assertEquals(base.getResources().getColor(R.color.colorHGrey), color(base, R.id.btnZurueck));
        assertEquals(0, base.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
