/*
 * Checks the CBD dilution screen: the amounts for a concentrate diluted to a target strength, and
 * its two errors.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CBDTest extends AppTest {

    private static void calculate(CBD cbd, String menge, String konzentrat, String starke) {
        type(cbd, R.id.editMenge, menge);
        type(cbd, R.id.editKonzentrat, konzentrat);
        type(cbd, R.id.editStarke, starke);
        click(cbd, R.id.btnBerechnen);
    }

    @Test
    public void dilutesTheConcentrate() {
        CBD cbd = fromMenu(R.id.btnCBD, CBD.class);
        // 30 ml at 20 needs 30 × 20 / 100 = 6 ml of the 100 concentrate and 24 ml base, and holds
        // 30 × 20 = 600 mg.
        calculate(cbd, "30", "100", "20");
        assertEquals("6.0 ml", text(cbd, R.id.tvKonzentratml));
        assertEquals("24.0 ml", text(cbd, R.id.tvBaseml));
        assertEquals("600.0 mg", text(cbd, R.id.tvCBDmg));
        assertEquals("", text(cbd, R.id.tvFehler));
    }

    @Test
    public void weakConcentrateAndFieldError() {
        CBD cbd = fromMenu(R.id.btnCBD, CBD.class);
        // A concentrate of 10 cannot reach 20, which gives cbd_fehler; a concentrate that does not
        // parse gives konzentrat_fehler.
        calculate(cbd, "30", "10", "20");
        assertEquals(cbd.getString(R.string.cbd_fehler), text(cbd, R.id.tvFehler));
        calculate(cbd, "30", "x", "20");
        assertEquals(cbd.getString(R.string.konzentrat_fehler), text(cbd, R.id.tvFehler));
    }
}
