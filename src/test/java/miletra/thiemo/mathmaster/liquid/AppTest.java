/*
 * Base class for the screen tests, driven through Robolectric. Before each test it resets the
 * screens' static fields, and it reaches screens only through the launcher and the intents they
 * start. Tests chain menu or fromMenu, then click and type, then next to follow the intent a click
 * started. Both click and next drain the main looper, so posted work has run before any text is
 * read.
 */
package miletra.thiemo.mathmaster.liquid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * Starts the screens the way the app joins them: from the launcher activity, through the intents
 * that each screen starts. Each test begins as a new process does, with the screens' static state
 * at its initial values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void neuerProzess() throws Exception {
        // Only these classes are reset; a screen that gains static state must be added here, or
        // values left by one test carry into the next.
        Class<?>[] screens = {StartActivity.class, settings.class, shot_berechnen.class, liquid_andern.class,
                Vape_Shake.class, rezepte_auswahl.class, neues_rezept.class, base_berechnen.class, AllInOne.class,
                CBD.class, Settings_Hilfe.class, kontakt.class};
        for (Class<?> screen : screens) {
            for (Field field : screen.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Constants are left alone; every other static field is reset by its type below.
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                field.setAccessible(true);
                Class<?> type = field.getType();
                // Arrays are zeroed in place, so the existing array must be non-null and hold
                // float or wider elements, or Array.getLength or Array.set throws.
                Object value = field.get(null);
                // The name check comes before the type checks, so the language code gets the
                // default locale's language instead of null. Float fields get 0f and other
                // primitives an Integer 0, which Field.set can widen to long or double but not
                // narrow.
                if (field.getName().equals("sprachcode")) field.set(null, Locale.getDefault().getLanguage());
                else if (type.isArray()) for (int i = 0; i < Array.getLength(value); i++) Array.set(value, i, 0f);
                else if (type == boolean.class) field.setBoolean(null, false);
                else if (type.isPrimitive()) field.set(null, type == float.class ? (Object) 0f : (Object) 0);
                else if (type == Basis.class) field.set(null, new Basis());
                else field.set(null, null);
            }
        }
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static SharedPreferences.Editor settings() {
        // Returns only an editor; callers chain their puts and must commit before opening a
        // screen.
        return prefs("MyAppPreferences").edit();
    }

    /** The launcher activity that the manifest names, opened as a user opens the app. */
    static StartActivity menu() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume, so the menu's buttons are ready to click.
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    /** Opens the screen that {@code from} started last, and checks that it is {@code screen}. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Robolectric removes the intent it returns, so a second call yields the next started
        // screen. With none started it returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Drains tasks the new screen posted during setup.
        idle();
        return controller;
    }

    /** Clicks the menu button and opens its screen. */
    static <T extends Activity> T fromMenu(int button, Class<T> screen) {
        StartActivity menu = menu();
        click(menu, button);
        return next(menu, screen).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted, such as a started activity, before the test reads any views.
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }
}
