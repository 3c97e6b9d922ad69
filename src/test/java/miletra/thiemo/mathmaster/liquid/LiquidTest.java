/*
 * Checks the screen that changes an existing liquid's aroma share. Raising the share shows aroma
 * to add and lowering it shows base to add. The tests also cover amount and field errors and the
 * checkbox that hides a column.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LiquidTest extends AppTest {

    private static void change(liquid_andern liquid, String ist, String soll) {
        type(liquid, R.id.editaroma_ist, ist);
        type(liquid, R.id.editaroma_soll, soll);
        click(liquid, R.id.btnBerechnen);
    }

    @Test
    public void addsAromaOrBase() {
        liquid_andern liquid = fromMenu(R.id.btnLiquid, liquid_andern.class);
        assertEquals("100", text(liquid, R.id.editMenge));
        // Raising 5 % to 10 % in 100 ml expects 100 × (10 − 5) / 100 = 5.0 ml aroma.
        change(liquid, "5", "10");
        assertEquals(liquid.getString(R.string.aroma_zugabe), text(liquid, R.id.tva1));
        assertEquals("5.0 ml", text(liquid, R.id.tva1ml));
        assertEquals("5.2 g", text(liquid, R.id.tva1g));

        // Lowering 10 % to 5 % expects 100 × 10 / 5 − 100 = 100 ml base.
        change(liquid, "10", "5");
        assertEquals(liquid.getString(R.string.base_zugabe), text(liquid, R.id.tva1));
        assertEquals("100.0 ml", text(liquid, R.id.tva1ml));
        assertEquals("115.0 g", text(liquid, R.id.tva1g));

        // Equal shares need nothing added, so only the message appears and the amount cell stays
        // empty.
        change(liquid, "5", "5");
        assertEquals(liquid.getString(R.string.liquid_andern_gut), text(liquid, R.id.tvFehler));
        assertEquals("", text(liquid, R.id.tva1ml));
    }

    @Test
    public void amountErrorAndHiddenColumn() {
        liquid_andern liquid = fromMenu(R.id.btnLiquid, liquid_andern.class);
        // 1,5 does not parse as an amount, so menge_fehler appears.
        type(liquid, R.id.editMenge, "1,5");
        change(liquid, "5", "10");
        assertEquals(liquid.getString(R.string.menge_fehler), text(liquid, R.id.tvFehler));

        // Thinning to no aroma, or no amount at all, has no base amount to show.
        type(liquid, R.id.editMenge, "0");
        change(liquid, "10", "5");
        assertEquals(liquid.getString(R.string.menge_fehler), text(liquid, R.id.tvFehler));
        assertEquals("", text(liquid, R.id.tva1ml));
        type(liquid, R.id.editMenge, "100");
        change(liquid, "10", "");
        assertEquals(liquid.getString(R.string.aroma_soll_fehler), text(liquid, R.id.tvFehler));
        assertEquals("", text(liquid, R.id.tva1g));

        // Checking the box gives the ml column the hidden colour while the g column stays white.
        click(liquid, R.id.checkVolumen);
        int versteckt = liquid.getResources().getColor(R.color.colorBlackversteckt);
        assertEquals(versteckt, color(liquid, R.id.tva1ml));
        assertEquals(liquid.getResources().getColor(R.color.colorWhite), color(liquid, R.id.tva1g));
    }
}
