/*
 * Checks language selection and the locale fallback. Each pick writes one code byte to the
 * SH_Settings file, and the main screen is restarted to show texts in that language. When no file
 * exists, the device locale decides, with English used for a locale that has no texts of its own.
 * A saved byte takes priority over the locale. The About screen texts and its close-on-tap are
 * also checked here.
 */
package com.LorroRio.SHv4_Calculator;

import static com.LorroRio.SHv4_Calculator.CalculationTest.launch;
import static com.LorroRio.SHv4_Calculator.CalculationTest.open;
import static com.LorroRio.SHv4_Calculator.CalculationTest.text;
import static com.LorroRio.SHv4_Calculator.CalculationTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void eachLanguageIsSavedAndTheRestartShowsItsTexts() throws IOException {
        // views, codes and titles run in parallel, so the same index gives the language view, the
        // byte it saves and the title shown afterwards. The codes do not follow view order: it
        // saves 2 and es saves 3.
        int[] views = {R.id.en, R.id.es, R.id.fr, R.id.it, R.id.hu, R.id.ru, R.id.de, R.id.tr, R.id.jp};
        int[] codes = {1, 3, 4, 2, 5, 6, 7, 8, 9};
        String[] titles = {"Speedometer correction", "Correcci\u00f3n del veloc\u00edmetro",
                "Correction du compteur", "Correzione del tachimetro", "Sebess\u00e9gm\u00e9r\u0151-korrekci\u00f3",
                "\u041a\u043e\u0440\u0440\u0435\u043a\u0446\u0438\u044f \u0441\u043f\u0438\u0434\u043e\u043c\u0435\u0442\u0440\u0430",
                "Tachokorrektur", "H\u0131z g\u00f6stergesi d\u00fczeltmesi",
                "\u30b9\u30d4\u30fc\u30c9\u30e1\u30fc\u30bf\u30fc\u88dc\u6b63"};
        SHv4_CalculatorActivity main = launch();
        for (int i = 0; i < views.length; i++) {
            // Language is chosen from the main screen each time, so every pick starts from the
            // screen that the previous restart built.
            LanguageView languages = open(main, R.id.lang, LanguageView.class);
            View language = languages.findViewById(views[i]);
            // touch sends the event through the window at the view's place, so the view has to be
            // scrolled into the visible area first.
            languages.findViewById(R.id.LangScroll).scrollTo(0, language.getTop()); // as a user scrolls to it
            touch(language, MotionEvent.ACTION_DOWN, 5, 5);
            touch(language, MotionEvent.ACTION_UP, 5, 5);
            assertTrue(languages.isFinishing());
            // Only the first byte is read, which holds the code of the chosen language.
            try (FileInputStream in = languages.openFileInput("SH_Settings")) {
                assertEquals(codes[i], in.read());
            }
            Intent restart = shadowOf(languages).getNextStartedActivity();
            assertEquals(SHv4_CalculatorActivity.class.getName(), restart.getComponent().getClassName());
            // The restart intent builds the new main screen, which has to show the title in the
            // language just saved.
            main = Robolectric.buildActivity(SHv4_CalculatorActivity.class, restart).setup().get();
            assertEquals(titles[i], text(main, R.id.textView1));
        }
    }

    @Test
    public void pressMovedOffTheLanguageSelectsNothing() {
        LanguageView languages = open(launch(), R.id.lang, LanguageView.class);
        View deutsch = languages.findViewById(R.id.de);
        touch(deutsch, MotionEvent.ACTION_DOWN, 5, 5);
        // Moving the finger 500 px up and left takes it off the view before it is lifted, so the
        // press is dropped: nothing finishes, nothing starts and Settings[0] stays 0.
        touch(deutsch, MotionEvent.ACTION_MOVE, -500, -500);
        touch(deutsch, MotionEvent.ACTION_UP, -500, -500);
        assertFalse(languages.isFinishing());
        assertNull(shadowOf(languages).getNextStartedActivity());
        assertEquals(0, languages.var.Settings[0]);
    }

    @Test
    @Config(qualifiers = "de")
    public void savedChoiceWinsOverDeviceLocale() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The file is written before launch so the main screen finds it. Byte 2 is the code that
        // the first test pairs with Italian.
        try (FileOutputStream out = app.openFileOutput("SH_Settings", 0)) {
            out.write(2);
        }
        assertEquals("Correzione del tachimetro", text(launch(), R.id.textView1));
    }

    @Test
    @Config(qualifiers = "ja")
    public void japaneseLocaleLoadsJp() {
        assertEquals("\u30b9\u30d4\u30fc\u30c9\u30e1\u30fc\u30bf\u30fc\u88dc\u6b63", text(launch(), R.id.textView1));
    }

    @Test
    @Config(qualifiers = "pt")
    public void localeWithoutFileLoadsEnglish() {
        assertEquals("Speedometer correction", text(launch(), R.id.textView1));
    }

    @Test
    public void aboutShowsItsTextsAndClosesOnTap() {
        About about = open(launch(), R.id.about, About.class);
        assertEquals("SHv4 Calculator", text(about, R.id.textView1));
        assertEquals("Version 1.0.7", text(about, R.id.textView2));
        assertEquals("Updates come through the app store.", text(about, R.id.textView4));
        assertEquals("Calculates the speedometer correction after sprocket or tyre changes.", text(about, R.id.textView6));
        assertEquals("by LorroRio", text(about, R.id.textView10));
        // A tap on the screen's root layout closes it.
        about.findViewById(R.id.AbsoluteLayout1).performClick();
        assertTrue(about.isFinishing());
    }
}
