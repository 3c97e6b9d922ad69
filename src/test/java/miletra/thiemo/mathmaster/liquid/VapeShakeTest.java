/*
 * Checks the vape shake screen: its default inputs and the shot volume, weight and summary text
 * computed from them. It then checks that calculating fills a missing VG share as 100 minus PG,
 * rejects a fractional bottle amount and an unreachable strength, and that the weight checkbox
 * swaps the colours of the two shot fields.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VapeShakeTest extends AppTest {

    @Test
    public void addsTheShotToTheBottle() {
        Vape_Shake vape = fromMenu(R.id.btnVape, Vape_Shake.class);
        assertEquals("50", text(vape, R.id.editMenge));
        assertEquals("18", text(vape, R.id.editShot));
        assertEquals("3.0", text(vape, R.id.editStarke));
        // 10 ml of 18 mg shot added to 50 ml gives 60 ml at 3 mg, since 10 × 18 / 60 = 3.
        assertEquals("10.0 ml", text(vape, R.id.tvShotml));
        assertEquals("11.5 g", text(vape, R.id.tvShotg));
        assertEquals(vape.getString(R.string._shake_text, "10.0 ml", "18", "60.0", "3.0"), text(vape, R.id.tvFehler));
    }

    @Test
    public void completesTheShotSharesAndReportsErrors() {
        Vape_Shake vape = fromMenu(R.id.btnVape, Vape_Shake.class);
        type(vape, R.id.editShotPG, "30");
        // An empty VG share is completed as 100 − 30 = 70.
        type(vape, R.id.editShotVG, "");
        click(vape, R.id.btnBerechnen);
        assertEquals("30", text(vape, R.id.editShotPG));
        assertEquals("70", text(vape, R.id.editShotVG));

        // A decimal bottle amount is answered with menge_fehler.
        type(vape, R.id.editMenge, "50.5");
        click(vape, R.id.btnBerechnen);
        assertEquals(vape.getString(R.string.menge_fehler), text(vape, R.id.tvFehler));

        type(vape, R.id.editMenge, "50");
        // A target of 6 above a shot of 3 cannot be reached by mixing, so fehlermeldung1 is shown.
        type(vape, R.id.editShot, "3");
        type(vape, R.id.editStarke, "6");
        click(vape, R.id.btnBerechnen);
        assertEquals(vape.getString(R.string.fehlermeldung1), text(vape, R.id.tvFehler));

        click(vape, R.id.checkGewicht);
        assertEquals(vape.getResources().getColor(R.color.colorBlackversteckt), color(vape, R.id.tvShotg));
        assertEquals(vape.getResources().getColor(R.color.colorWhite), color(vape, R.id.tvShotml));
    }
}
