/*
 * Checks start-up: the main screen's English texts and the splash it starts, and that the splash
 * fills its progress bar, ignores Back and closes by itself. It also checks that the main screen
 * stays open after a pause and resume.
 */
package com.LorroRio.SHv4_Calculator;

import static com.LorroRio.SHv4_Calculator.CalculationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsEnglishTextsAndStartsSplash() {
        SHv4_CalculatorActivity main = Robolectric.setupActivity(SHv4_CalculatorActivity.class);
        assertEquals("Speedometer correction", text(main, R.id.textView1));
        assertEquals("Language", text(main, R.id.lang));
        // The first activity the main screen starts is the splash.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Logo.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashFillsThenClosesAndIgnoresBack() throws InterruptedException {
        SHv4_CalculatorActivity main = Robolectric.setupActivity(SHv4_CalculatorActivity.class);
        Logo logo = Robolectric.buildActivity(Logo.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Loading...", text(logo, R.id.textView1));
        // Back is ignored while the splash is showing, so it does not finish.
        logo.onBackPressed();
        assertFalse(logo.isFinishing());
        // Real time is let pass and the main looper's posted work is run after each sleep. This is
        // capped at 400 rounds of 25 ms, about 10 s, so the test ends even if the splash never
        // closes.
        for (int i = 0; i < 400 && !logo.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ProgressBar bar = logo.findViewById(R.id.progressBar1);
        assertTrue(logo.isFinishing());
        // The bar closes full, with progress equal to its maximum of 50, and the splash sets
        // var.Logo0.
        assertEquals(50, bar.getMax());
        assertEquals(50, bar.getProgress());
        assertTrue(logo.var.Logo0);
    }

    @Test
    public void launcherResumesWithUpdateCheck() {
        ActivityController<SHv4_CalculatorActivity> controller =
                Robolectric.buildActivity(SHv4_CalculatorActivity.class).setup();
        // The resume path runs again after a pause, and the main screen must not finish on it once
        // posted work has run.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
    }
}
