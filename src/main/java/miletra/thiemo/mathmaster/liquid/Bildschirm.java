package miletra.thiemo.mathmaster.liquid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * The saved choices applied as each screen applies them in its onCreate: the language before
 * setContentView, then the colours, the background, the display flag and the button style from
 * MyAppPreferences. base_berechnen, AllInOne, CBD and neues_rezept use it.
 */
class Bildschirm {
    final Activity screen;
    int text, edit, select, hint, versteckt, clear, editnummer, buttonnummer;

    /**
     * Sprache festlegen: 1 gives German, any other value English. Runs before super.onCreate and
     * setContentView, so the layout is inflated with the strings of that language.
     */
    static void sprache(Activity screen) {
        Locale locale = new Locale("en", "US");
        if (StartActivity.sprachnummer2 == 1) {
            locale = new Locale("de", "DE");
        }
        Resources resources = screen.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Reads the saved look, keeps the screen on when so chosen (the default) and gives the root
     * view the background colour. A number outside its range leaves its colour at 0.
     */
    Bildschirm(Activity screen, int root) {
        this.screen = screen;
        SharedPreferences settings = screen.getSharedPreferences(StartActivity.PREFERENCES_FILE_NAME, Activity.MODE_PRIVATE);
        int textnummer = settings.getInt("saveText", 0);
        editnummer = settings.getInt("saveEdit", 0);
        int hintergrundnummer = settings.getInt("saveHintergrund", 0);
        buttonnummer = settings.getInt("saveButton", 0);

        if (settings.getInt("saveDisplay", 1) == 1) {
            screen.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            screen.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        Resources res = screen.getResources();
        clear = res.getColor(R.color.colorNull);
        if (textnummer == 0) {
            text = res.getColor(R.color.colorWhite);
        }
        if (textnummer == 1) {
            text = res.getColor(R.color.colorBlack);
        }
        if (textnummer == 2) {
            text = res.getColor(R.color.colorDGray);
        }
        if (editnummer == 0) {
            edit = res.getColor(R.color.colorAccent);
            select = res.getColor(R.color.colorAccentSelect);
        }
        if (editnummer == 1) {
            edit = res.getColor(R.color.colorRed);
            select = res.getColor(R.color.colorRedSelect);
        }
        if (editnummer == 2) {
            edit = res.getColor(R.color.colorBlue);
            select = res.getColor(R.color.colorBlueSelect);
        }
        if (editnummer == 3) {
            edit = res.getColor(R.color.colorGreen);
            select = res.getColor(R.color.colorGreenSelect);
        }
        if (hintergrundnummer == 0) {
            hint = res.getColor(R.color.colorBlack);
            versteckt = res.getColor(R.color.colorBlackversteckt);
        }
        if (hintergrundnummer == 1) {
            hint = res.getColor(R.color.grau);
            versteckt = res.getColor(R.color.grauversteckt);
        }
        if (hintergrundnummer == 2) {
            hint = res.getColor(R.color.colorWhite);
            versteckt = res.getColor(R.color.colorHGreyversteckt);
        }
        screen.findViewById(root).setBackgroundColor(hint);
    }

    /**
     * Input fields take the edit colour, no background of their own and the select colour for
     * marked text.
     */
    void felder(int... ids) {
        for (int id : ids) {
            EditText feld = screen.findViewById(id);
            feld.setTextColor(edit);
            feld.setBackgroundColor(clear);
            feld.setHighlightColor(select);
        }
    }

    /**
     * Labels and results take the text colour.
     */
    void texte(int... ids) {
        for (int id : ids) {
            ((TextView) screen.findViewById(id)).setTextColor(text);
        }
    }

    /**
     * Button styles 0 to 5 differ in their image; only the sixth has grey text instead of black.
     */
    void knoepfe(Button... knoepfe) {
        int[] bilder = {R.mipmap.button1_foreground, R.mipmap.button2_foreground, R.mipmap.button3_foreground,
                R.mipmap.button4_foreground, R.mipmap.button5_foreground, R.mipmap.button6_foreground};
        for (Button knopf : knoepfe) {
            if (buttonnummer >= 0 && buttonnummer <= 5) {
                knopf.setBackgroundResource(bilder[buttonnummer]);
                knopf.setTextColor(screen.getResources().getColor(buttonnummer == 5 ? R.color.colorHGrey : R.color.colorBlack));
            }
        }
    }

    /**
     * A number field as the screens read it: empty counts as 0 and a decimal comma becomes a
     * point.
     */
    static String zahl(EditText feld) {
        String eingabe = feld.getText().toString().replace(',', '.');
        return eingabe.isEmpty() ? "0" : eingabe;
    }
}
