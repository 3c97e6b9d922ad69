/*
 * Drives the base calculator from the menu with a 20 shot, a target of 6 and a given water share.
 * It checks amounts in ml and g, the water switch and the error messages.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseTest extends AppTest {

    private static base_berechnen open(String wasser) {
        base_berechnen base = fromMenu(R.id.btnBase, base_berechnen.class);
        type(base, R.id.editShot, "20");
        type(base, R.id.editStarke, "6");
        type(base, R.id.editWasser, wasser);
        click(base, R.id.btnBerechnen);
        return base;
    }

    @Test
    public void mixesShotPgAndVg() {
        // Expected values: 100 × 6 / 20 = 30 ml shot, half of it PG, so PG to add is 50 − 15 = 35
        // ml, and VG is the same.
        base_berechnen base = open("0");
        assertEquals("100", text(base, R.id.editMenge));
        assertEquals("30.0 ml", text(base, R.id.tvShotml));
        assertEquals("34.5 g", text(base, R.id.tvShotg));
        assertEquals("35.0 ml", text(base, R.id.tvPGml));
        assertEquals("36.4 g", text(base, R.id.tvPGg));
        assertEquals("35.0 ml", text(base, R.id.tvVGml));
        assertEquals("44.1 g", text(base, R.id.tvVGg));
        assertEquals("", text(base, R.id.tvFehler));
    }

    @Test
    public void waterCountsOnlyWhenSwitchedOn() {
        base_berechnen ohne = open("10");
        assertEquals("0.0 ml", text(ohne, R.id.tvh2oml));
        assertEquals("35.0 ml", text(ohne, R.id.tvVGml));

        // The second screen is opened after the commit. With saveWasser at 1, the 10 % water
        // lowers VG to 40, so VG to add is 40 − 15 = 25 ml.
        settings().putInt("saveWasser", 1).commit();
        base_berechnen mit = open("10");
        assertEquals("10.0 ml", text(mit, R.id.tvh2oml));
        assertEquals("40", text(mit, R.id.editVG));
        assertEquals("25.0 ml", text(mit, R.id.tvVGml));
    }

    @Test
    public void fieldErrorAndWeakShot() {
        base_berechnen base = open("0");
        // A shot of 5 is weaker than the target 6 and gives fehlermeldung1; a PG field that does
        // not parse then shows pg_fehler instead.
        type(base, R.id.editShot, "5");
        click(base, R.id.btnBerechnen);
        assertEquals(base.getString(R.string.fehlermeldung1), text(base, R.id.tvFehler));
        type(base, R.id.editPG, "viel");
        click(base, R.id.btnBerechnen);
        assertEquals(base.getString(R.string.pg_fehler), text(base, R.id.tvFehler));
    }
}
