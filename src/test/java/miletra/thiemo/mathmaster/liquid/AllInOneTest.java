/*
 * Opens the all-in-one calculator from the menu with saved defaults, then checks two things: how
 * the saved nicotine reference changes the shot and base amounts, and the error shown for an aroma
 * field that does not parse.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AllInOneTest extends AppTest {

    /** 100 ml, 50/50, shot 20 at 50/50, target 6, aroma 1 at 10 %, under the saved nicotine reference. */
    private static AllInOne open(int nikotin) {
        settings().putInt("saveShot", 20).putFloat("saveStarke", 6).putFloat("saveAroma1", 10)
                .putInt("saveNikotin", nikotin).commit();
        return fromMenu(R.id.btnallinone, AllInOne.class);
    }

    @Test
    public void targetForTheLiquidWithoutItsAromas() {
        // With reference 0 the target counts only for the 90 ml without aroma. That gives 90 × 6 /
        // 20 = 27 ml shot, and 45 − 13.5 = 31.5 ml each of PG and VG, so the parts sum to 100 ml.
        AllInOne alles = open(0);
        assertEquals("10.0", text(alles, R.id.editAroma1));
        assertEquals("27.0 ml", text(alles, R.id.tvShotml));
        assertEquals("31.5 ml", text(alles, R.id.tvPGml));
        assertEquals("31.5 ml", text(alles, R.id.tvVGml));
        assertEquals("10.0 ml", text(alles, R.id.tvAroma1ml));
        assertEquals("10.4 g", text(alles, R.id.tvAroma1g));
        assertEquals("0.0 ml", text(alles, R.id.tvAroma2ml));
    }

    @Test
    public void targetForTheWholeLiquid() {
        // Reference 1 counts the whole 100 ml: 100 × 6 / 20 = 30 ml shot and 45 − 15 = 30 ml PG.
        AllInOne alles = open(1);
        assertEquals("30.0 ml", text(alles, R.id.tvShotml));
        assertEquals("30.0 ml", text(alles, R.id.tvPGml));

        // The value 1,5, does not parse, so the calculation shows aroma3_fehler.
        type(alles, R.id.editAroma3, "1,5,");
        click(alles, R.id.btnBerechnen);
        assertEquals(alles.getString(R.string.aroma3_fehler), text(alles, R.id.tvFehler));
    }
}
