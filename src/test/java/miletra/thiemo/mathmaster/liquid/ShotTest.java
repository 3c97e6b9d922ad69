/*
 * Checks the shot dilution screen: its default inputs, its three result rows, the order of its
 * errors and the help screen its help button opens.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShotTest extends AppTest {

    @Test
    public void dilutesTheShotInThreeScales() {
        shot_berechnen shot = fromMenu(R.id.btnshot, shot_berechnen.class);
        assertEquals("1", text(shot, R.id.editMenge));
        assertEquals("10", text(shot, R.id.editInhalt));
        assertEquals("18", text(shot, R.id.editShot));
        assertEquals("3.0", text(shot, R.id.editStarke));
        // The summary takes its numbers from the inputs: 1 × 10 ml of shot 18 makes 60 ml at 3.0,
        // using 50 ml base.
        assertEquals(shot.getString(R.string.shot_text_1, "50", "60", "3.0"), text(shot, R.id.tvBase));
        int[][] tabellen = {{R.id.tvShot1, R.id.tvBase1, R.id.tvEndmenge1}, {R.id.tvShot2, R.id.tvBase2, R.id.tvEndmenge2},
                {R.id.tvShot3, R.id.tvBase3, R.id.tvEndmenge3}};
        // Row 1: 10 ml of 18 diluted to 3 gives 10 × 18 / 3 = 60 ml, so 50 ml base. Row 2 doubles
        // that. Row 3 fixes 100 ml, so the shot is 100 × 3 / 18 = 16.7 ml and the base 83.3 ml.
        String[][] werte = {{"10.0", "50.0", "60.0"}, {"20.0", "100.0", "120.0"}, {"16.7", "83.3", "100.0"}};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                assertEquals(werte[i][j] + " ml", text(shot, tabellen[i][j]));
            }
        }
    }

    @Test
    public void errorsAndHelp() {
        shot_berechnen shot = fromMenu(R.id.btnshot, shot_berechnen.class);
        // A shot of 2 is weaker than the target 3.0 and gives fehlermeldung1.
        type(shot, R.id.editShot, "2");
        click(shot, R.id.btnBerechnen);
        assertEquals(shot.getString(R.string.fehlermeldung1), text(shot, R.id.tvBase));

        type(shot, R.id.editStarke, "0");
        click(shot, R.id.btnBerechnen);
        // A target of 0 shows starke_fehler while the table still holds figures, with the first
        // base cell at -3.0 ml.
        assertEquals(shot.getString(R.string.starke_fehler), text(shot, R.id.tvBase));
        assertEquals("-3.0 ml", text(shot, R.id.tvBase1));

        // A field that does not parse wins over the weak shot.
        type(shot, R.id.editInhalt, "zehn");
        click(shot, R.id.btnBerechnen);
        assertEquals(shot.getString(R.string.inhalt_fehler), text(shot, R.id.tvBase));

        // The help button passes the shot topic, so the help screen shows the shot heading and
        // text.
        click(shot, R.id.btnHilfe);
        Settings_Hilfe hilfe = next(shot, Settings_Hilfe.class).get();
        assertEquals(shot.getString(R.string.uberschriftshot), text(hilfe, R.id.tvUeberschrift));
        assertEquals(shot.getString(R.string.shot_hilfe), text(hilfe, R.id.tvHilfeText));
    }
}
