/*
 * Drives the calculator's screens under Robolectric through the same clicks, typing and touches a
 * user would make, and checks each correction mode and the result screen. Every test starts from a
 * fresh main screen whose splash intent has already been taken off the queue. Screens are then
 * chained with open, which clicks a view, checks which activity the click asked for and builds
 * that activity from the very same intent. Results are read both from views and from var.GenData,
 * the value the Generate screen also reads. LanguageTest reuses the static helpers.
 */
package com.LorroRio.SHv4_Calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {
    /**
     * Rebuilt before every test, so no screen state carries from one test to the next.
     */
    private SHv4_CalculatorActivity main;

    @Before
    public void startApp() {
        main = launch();
    }

    /**
     * Shared by both test classes so that each one starts from the same state.
     */
    static SHv4_CalculatorActivity launch() {
        SHv4_CalculatorActivity main = Robolectric.setupActivity(SHv4_CalculatorActivity.class);
        // The main screen starts the splash at once, so its intent is taken off the queue here.
        // Otherwise the next getNextStartedActivity call in a test would return the splash instead
        // of the screen its click asked for.
        shadowOf(main).getNextStartedActivity(); // the splash
        return main;
    }

    /** Clicks the view and starts the screen that the click asked for. */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        // Takes the intent that the click queued, so the new activity is built with the extras it
        // was really given. If the click started nothing, this is null and the test fails on the
        // next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Works for EditText fields too, since they are TextViews.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This only sets the text and fires no editor action, so any clamping that runs on Done is not
     * triggered. Call done when that is needed.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Sends the keyboard's Done action to the field, which runs the screen's editor-action
     * handling just as the Done key would.
     */
    static void done(Activity activity, int id) {
        ((EditText) activity.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** A touch at (x, y) of the view's own coordinates, sent through the window as a finger's. */
    static void touch(View view, int action, float x, float y) {
        int[] at = new int[2];
        // The touch is dispatched from the root view, so the view-local point is shifted by the
        // view's position in the window. A point of (5, 5) then lands 5 px inside the view's
        // top-left corner.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Because the event passes down from the root, parents such as scroll views see it first,
        // as they would a real finger.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0));
    }

    @Test
    public void preciseComputesDeviationAndStartsGenerate() {
        Precise precise = open(main, R.id.textView5, Precise.class);
        type(precise, R.id.editText1, "50");
        type(precise, R.id.editText2, "60");
        Generate generate = open(precise, R.id.button1, Generate.class);
        // 60 is 20 % above 50, and the screen shows that as a signed value with one decimal.
        assertEquals("Correction: +20.0 %", text(precise, R.id.textView8));
        assertEquals("+20.0", precise.var.GenData);
        // The first digit row shows P for a positive value, standing for the sign.
        assertEquals("[ P ]", text(generate, R.id.textView3));
    }

    @Test
    public void preciseClampsRejectsOutOfRangeAndZero() {
        Precise precise = open(main, R.id.textView5, Precise.class);
        type(precise, R.id.editText1, "1000");
        type(precise, R.id.editText2, "60");
        // 1000 is over the field's limit, and Done brings it down to 999.9.
        done(precise, R.id.editText1);
        assertEquals("999.9", text(precise, R.id.editText1));

        type(precise, R.id.editText1, "1");
        // From 1 to 999 the correction would be 99800 %, which the screen refuses: it starts
        // nothing, shows a toast, disables the button and leaves GenData as it was.
        type(precise, R.id.editText2, "999");
        String before = precise.var.GenData;
        precise.findViewById(R.id.button1).performClick();
        assertNull(shadowOf(precise).getNextStartedActivity());
        assertEquals("The result is out of range.", ShadowToast.getTextOfLatestToast());
        assertFalse(precise.findViewById(R.id.button1).isEnabled());
        assertEquals(before, precise.var.GenData);

        // An empty field counts as zero, which gives 0.0 % and enables the button again.
        type(precise, R.id.editText1, "");
        done(precise, R.id.editText1);
        assertEquals("Correction: 0.0 %", text(precise, R.id.textView8));
        assertEquals("0.0", precise.var.GenData);
        assertTrue(precise.findViewById(R.id.button1).isEnabled());
    }

    @Test
    public void estimatedComputesFromPositionSprocketsAndTyres() {
        Estimated estimated = open(main, R.id.textView9, Estimated.class);
        // Checks the correction that the screen's default inputs give before anything is touched.
        assertEquals("Correction: -5.2 %", text(estimated, R.id.textView10));
        estimated.findViewById(R.id.radioButton2).performClick();
        assertEquals("Correction: 0.0 %", text(estimated, R.id.textView10));
        type(estimated, R.id.editText3, "15");
        done(estimated, R.id.editText3);
        assertEquals("Correction: -6.3 %", text(estimated, R.id.textView10));

        type(estimated, R.id.editText1, "95");
        type(estimated, R.id.editText2, "");
        // Clicking the button also clamps the fields: 95 becomes 40 and the empty field becomes
        // 20. The -82.2 % result comes from these clamped values.
        Generate generate = open(estimated, R.id.button1, Generate.class);
        assertEquals("40", text(estimated, R.id.editText1));
        assertEquals("20", text(estimated, R.id.editText2));
        assertEquals("Correction: -82.2 %", text(estimated, R.id.textView10));
        assertEquals("-82.2", generate.Data);
    }

    @Test
    public void estimatedTouchOnScreenClampsAsTheButtonDoes() {
        Estimated estimated = open(main, R.id.textView9, Estimated.class);
        type(estimated, R.id.editText5, "400");
        type(estimated, R.id.editText8, "400");
        // A touch anywhere on the scroll view runs the same clamping as the button, so 400 becomes
        // 300 in both fields.
        touch(estimated.findViewById(R.id.scrollView1), MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals("300", text(estimated, R.id.editText5));
        assertEquals("300", text(estimated, R.id.editText8));
    }

    @Test
    public void noneTakesSignedValueClampedAndTruncated() {
        None none = open(main, R.id.textView12, None.class);
        type(none, R.id.editText1, "12.34");
        Generate generate = open(none, R.id.button1, Generate.class);
        assertEquals("+12.3", none.var.GenData);
        assertEquals("Correction: +12.3 %", text(none, R.id.textView2));
        // For +12.3 the six rows read P, 0, 0, 1, 2, 3, so the value is padded with leading zeros
        // to fill the rows.
        String[] digits = {"P", "0", "0", "1", "2", "3"};
        int[] rows = {R.id.textView3, R.id.textView6, R.id.textView9, R.id.textView12, R.id.textView15, R.id.textView18};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("[ " + digits[i] + " ]", text(generate, rows[i]));
        }

        // -150 is below the floor and becomes -99.9, both in the field and in GenData.
        type(none, R.id.editText1, "-150");
        none.findViewById(R.id.button1).performClick();
        assertEquals("-99.9", text(none, R.id.editText1));
        assertEquals("-99.9", none.var.GenData);

        // A bare sign or a sign and a point carries no number and gives 0.0, the same as an empty
        // field.
        for (String empty : new String[] {"", "-", "-."}) {
            type(none, R.id.editText1, empty);
            none.findViewById(R.id.button1).performClick();
            assertEquals("0.0", none.var.GenData);
        }
    }

    @Test
    public void generateShowsMinusAndZeroLayoutsAndClosesOnShortValue() {
        // With Estimated's defaults the result is -5.2. A negative value uses a layout with four
        // visible digit rows, so the rows checked in the loop below are hidden.
        Generate minus = open(open(main, R.id.textView9, Estimated.class), R.id.button1, Generate.class);
        assertEquals("-5.2", minus.Data);
        String[] digits = {"-", "0", "5", "2"};
        int[] rows = {R.id.textView3, R.id.textView6, R.id.textView12, R.id.textView18};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("[ " + digits[i] + " ]", text(minus, rows[i]));
        }
        for (int id : new int[] {R.id.textView9, R.id.textView10, R.id.textView15, R.id.textView16}) {
            assertEquals(View.INVISIBLE, minus.findViewById(id).getVisibility());
        }

        // The main screen opens Generate directly, and with a zero correction the screen shows a
        // message in place of the digit rows.
        Generate zero = open(main, R.id.textView15, Generate.class);
        assertEquals("No correction needed (0.0 %).", text(zero, R.id.textView1));
        assertEquals(Var.GetString("Gen08"), text(zero, R.id.textView21));
        assertEquals(View.INVISIBLE, zero.findViewById(R.id.textView3).getVisibility());

        // The value set through main.var is the one a new Generate reads. A value this short makes
        // it finish during setup.
        main.var.GenData = "+1";
        assertTrue(Robolectric.setupActivity(Generate.class).isFinishing());
    }

    @Test
    public void noteShowsTheTextsOfEachAlert() {
        // Each alert shows its own set of texts and hides the rest. The help alert from the main
        // screen is checked here, then the alert opened from each mode's title bar.
        Note help = open(main, R.id.textView20, Note.class);
        assertEquals(Var.GetString("Note4C"), text(help, R.id.textView3));
        assertEquals(View.VISIBLE, help.findViewById(R.id.textView2).getVisibility());
        Note precise = open(open(main, R.id.textView5, Precise.class), R.id.title_right_text, Note.class);
        assertEquals(Var.GetString("Note1"), text(precise, R.id.textView1));
        assertEquals(View.INVISIBLE, precise.findViewById(R.id.textView2).getVisibility());
        Note estimated = open(open(main, R.id.textView9, Estimated.class), R.id.title_right_text, Note.class);
        assertEquals(Var.GetString("Note2B"), text(estimated, R.id.textView2));
        assertEquals(View.INVISIBLE, estimated.findViewById(R.id.textView3).getVisibility());
        Note none = open(open(main, R.id.textView12, None.class), R.id.title_right_text, Note.class);
        assertEquals(Var.GetString("Note3"), text(none, R.id.textView1));
        assertEquals(View.INVISIBLE, none.findViewById(R.id.textView2).getVisibility());
    }
}
