/*
 * Checks the start menu under Robolectric: each navigation button starts its screen, the store
 * buttons send view intents to Play store pages, the first use of settings changes that button's
 * colour and finishes the menu, and stored background and language choices apply on launch.
 * Started intents are read with getNextStartedActivity, which takes them off a queue in order, so
 * each click is followed by exactly one read.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import org.junit.Test;

public class StartActivityTest extends AppTest {

    @Test
    public void launcherOpensTheMenuAndEachButtonItsScreen() {
        StartActivity menu = menu();
        // The two arrays pair by index, so a new button needs its screen at the same position.
        int[] buttons = {R.id.btnBase, R.id.btnLiquid, R.id.btnshot, R.id.btnRezepte, R.id.btnallinone, R.id.btnCBD, R.id.btnVape};
        Class<?>[] screens = {base_berechnen.class, liquid_andern.class, shot_berechnen.class, rezepte_auswahl.class,
                AllInOne.class, CBD.class, Vape_Shake.class};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Navigation buttons leave the menu open, unlike the settings button below.
        assertFalse(menu.isFinishing());

        // The store buttons open store addresses: Bewerten this app's, the button and the text
        // below it the same other one.
        click(menu, R.id.btnBewerten);
        Uri bewerten = shadowOf(menu).getNextStartedActivity().getData();
        assertEquals("play.google.com", bewerten.getHost());
        assertEquals(menu.getPackageName(), bewerten.getQueryParameter("id"));
        click(menu, R.id.btnmathmaster);
        Intent andere = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, andere.getAction());
        assertEquals("play.google.com", andere.getData().getHost());
        // The two store links must point to different pages.
        assertFalse(bewerten.equals(andere.getData()));
        click(menu, R.id.tvMathmaster);
        assertEquals(andere.getData(), shadowOf(menu).getNextStartedActivity().getData());

        // Until settings were opened once, their button is red; opening them finishes the menu.
        assertEquals(Color.RED, color(menu, R.id.btnsettings));
        click(menu, R.id.btnsettings);
        assertEquals(settings.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        // Opening settings stores saveNeustart as 1, which the fresh menu() on the next line reads
        // to show the button black instead of red.
        assertEquals(1, prefs("MyAppPreferences").getInt("saveNeustart", 0));
        assertEquals(menu.getResources().getColor(R.color.colorBlack), color(menu(), R.id.btnsettings));

        // A new instance is needed because the first menu is already finishing.
        StartActivity zweites = menu();
        click(zweites, R.id.btnBeenden);
        assertTrue(zweites.isFinishing());
    }

    @Test
    public void savedChoicesApply() {
        // commit writes before menu() creates the activity, so background 2 gives white and
        // language 1 gives German labels.
        settings().putInt("saveHintergrund", 2).putInt("saveSprache", 1).commit();
        StartActivity menu = menu();
        ColorDrawable hintergrund = (ColorDrawable) menu.findViewById(R.id.activity_start).getBackground();
        assertEquals(Color.WHITE, hintergrund.getColor());
        assertEquals("Beenden", text(menu, R.id.btnBeenden));
        assertEquals("Einstellungen", text(menu, R.id.btnsettings));
    }
}
