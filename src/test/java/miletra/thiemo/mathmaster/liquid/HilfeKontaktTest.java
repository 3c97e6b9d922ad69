/*
 * Checks the help screen and the contact screen it leads to. The help topic is passed through the
 * static field HilfeThema, which must be set before the activity is built. The contact screen is
 * reached through the intent the mail button starts, and its send button starts a chooser around a
 * mail intent.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

public class HilfeKontaktTest extends AppTest {

    @Test
    public void eachTopicShowsItsHeadingAndText() {
        String[] themen = {"ALLINONE", "BASE", "LIQUID", "NEUES_REZEPT", "REZEPT_AUSWAHL", "SHOT", "SETTINGS", "CBD", "VAPE"};
        int[][] texte = {{R.string.allinone, R.string.allinone_hilfe}, {R.string.uberschriftbase, R.string.base_hilfe},
                {R.string.uberschriftliquid, R.string.liquid_hilfe}, {R.string.rezepte, R.string.neues_rezept_Hilfe},
                {R.string.deineRezepte, R.string.rezept_auswahl_Hilfe}, {R.string.uberschriftshot, R.string.shot_hilfe},
                {R.string.einstellungen, R.string.einstellungen_hilfe}, {R.string.cbd_berechnen, R.string.cbd_hilfe},
                {R.string.shake_Vape, R.string.shake_hilfe}};
        // Collecting the shown texts proves that the nine topics give nine different help texts,
        // not only the expected ones.
        Set<String> alle = new HashSet<>();
        for (int i = 0; i < themen.length; i++) {
            Settings_Hilfe.HilfeThema = themen[i];
            // Built directly rather than from another screen, since only the static topic decides
            // what it shows.
            Settings_Hilfe hilfe = Robolectric.buildActivity(Settings_Hilfe.class).setup().get();
            assertEquals(hilfe.getString(texte[i][0]), text(hilfe, R.id.tvUeberschrift));
            assertEquals(hilfe.getString(texte[i][1]), text(hilfe, R.id.tvHilfeText));
            alle.add(text(hilfe, R.id.tvHilfeText));
        }
        assertEquals(themen.length, alle.size());
    }

    @Test
    public void mailSendsTheChosenSubjectAndMessage() {
        Settings_Hilfe.HilfeThema = "BASE";
        Settings_Hilfe hilfe = Robolectric.buildActivity(Settings_Hilfe.class).setup().get();
        click(hilfe, R.id.btnMail);
        kontakt mail = next(hilfe, kontakt.class).get();
        ((Spinner) mail.findViewById(R.id.spinnerkontakt)).setSelection(1);
        // Spinner position 1, set just above, picks the second entry of vorschlageauswahl, which
        // becomes the subject.
        type(mail, R.id.meldungtext, "Mehr Aromen bitte");
        click(mail, R.id.btnMail);

        Intent chooser = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as EXTRA_INTENT. It carries the single
        // address from meineEMail and the typed text as the body.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[]{mail.getString(R.string.meineEMail)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(mail.getResources().getStringArray(R.array.vorschlageauswahl)[1], send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Mehr Aromen bitte", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
