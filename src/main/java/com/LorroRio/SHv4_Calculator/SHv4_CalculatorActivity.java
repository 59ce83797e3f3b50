/*
 * Shows the app's start menu and loads the interface language that every screen reads through
 * Var.GetString. onCreate first calls LoadConfig, which reads the saved settings file, picks a
 * language code into the shared Var instance, and fills the static Var.Lang table via ReadLang,
 * first from a default string asset and then from a language asset. Only after that are the
 * TextViews given their texts. Each menu item is a pair of lines that both start the same
 * activity, and pressing either line highlights the lower gray one. On each resume it asks Google
 * Play for an immediate update, and finish clears the logo flag.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

public class SHv4_CalculatorActivity extends Activity {
    public TextView About;
    public TextView Lang;
    public TextView T1;
    public TextView T10;
    public TextView T11;
    public TextView T12;
    public TextView T13;
    public TextView T15;
    public TextView T16;
    public TextView T4;
    public TextView T5;
    public TextView T6;
    public TextView T7;
    public TextView T8;
    public TextView T9;
    public Typeface face;
    /**
     * Built once in onCreate and shared by both lines of a menu pair, so the two lines always
     * start the same activity class.
     */
    Intent preciseIntent;
    Intent estimatedIntent;
    Intent noneIntent;
    Intent generateIntent;
    Intent noteIntent;
    public int width;
    /**
     * Shared application object. onCreate casts getApplicationContext() to Var, which only
     * succeeds when the manifest names Var as the application class. The language code, GenData,
     * Alert and Logo0 are kept there rather than in this activity.
     */
    public Var var = null;
    /**
     * Next free row in Var.Lang. LoadConfig resets it to 0 and both ReadLang calls advance it, so
     * the language file's entries land after the default ones.
     */
    int pos = 0;
    /**
     * Text of the asset being parsed. ReadLang consumes it from the front, so after parsing it
     * holds only what followed the last </string>.
     */
    String fileText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Define Theme
        setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The theme is set before super.onCreate and setContentView, because a window's theme must
        // be chosen before its views are inflated.
        super.onCreate(savedInstanceState);
        var = (Var) getApplicationContext();
        // Must run before any Var.GetString call below. Until Var.Lang is filled, GetString
        // returns an empty string for every key.
        LoadConfig();
        // show logo once if invoked
        if (!var.Logo0) {
            // The logo activity is started on top of this one only while Var.Logo0 is false;
            // finish() sets the flag back to false.
            startActivity(new Intent(this, Logo.class));
        }
        setContentView(R.layout.main);

        // One Typeface loaded from the app's assets is shared by every TextView here.
        face = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        // Screen width in pixels. Every TextView gets this width, so its gravity centers or
        // left-aligns the text across the whole screen.
        width = getWindowManager().getDefaultDisplay().getWidth();

        preciseIntent = new Intent(this, Precise.class);
        estimatedIntent = new Intent(this, Estimated.class);
        noneIntent = new Intent(this, None.class);
        generateIntent = new Intent(this, Generate.class);
        noteIntent = new Intent(this, Note.class);

        T1 = (TextView) findViewById(R.id.textView1);
        T4 = (TextView) findViewById(R.id.textView4);
        T5 = (TextView) findViewById(R.id.textView5);
        T6 = (TextView) findViewById(R.id.textView6);
        T7 = (TextView) findViewById(R.id.textView9);
        T8 = (TextView) findViewById(R.id.textView10);
        T9 = (TextView) findViewById(R.id.textView12);
        T10 = (TextView) findViewById(R.id.textView13);
        T11 = (TextView) findViewById(R.id.textView15);
        T12 = (TextView) findViewById(R.id.textView16);
        T15 = (TextView) findViewById(R.id.textView20);
        T16 = (TextView) findViewById(R.id.textView21);
        T13 = (TextView) findViewById(R.id.textView18);
        Lang = (TextView) findViewById(R.id.lang);
        About = (TextView) findViewById(R.id.about);

        T1.setTypeface(face);
        T1.setTextSize(28.0F);
        T1.setWidth(width);
        T1.setGravity(Gravity.CENTER);
        T1.setTextColor(Color.YELLOW);
        T1.setText(Var.GetString("Lang001"));

        T4.setTypeface(face);
        T4.setTextSize(22.0F);
        T4.setText(Var.GetString("Lang002"));
        T4.setWidth(width);
        T4.setGravity(Gravity.LEFT);

        // Precise
        T5.setTypeface(face);
        T5.setTextSize(20.0F);
        T5.setWidth(width);
        T5.setGravity(Gravity.LEFT);
        T5.setTextColor(Color.WHITE);
        T5.setText(Var.GetString("Lang003"));
        // The click listener opens the screen; the touch listener below only changes colors.
        T5.setOnClickListener(view -> startActivity(preciseIntent));
        // Returning false leaves the event unconsumed, so the view still handles it and the click
        // listener fires; returning true would stop the click. Pressing the white title line turns
        // the gray line under it yellow, and lifting or cancelling restores the gray color state
        // list.
        T5.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T6.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T6.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });
        T6.setTypeface(face);
        T6.setTextSize(18.0F);
        T6.setWidth(width);
        T6.setGravity(Gravity.LEFT);
        T6.setTextColor(getResources().getColorStateList(R.color.Gray));
        T6.setText(Var.GetString("Lang004"));
        T6.setOnClickListener(view -> startActivity(preciseIntent));
        // The gray line recolors itself, so pressing either line of the pair gives the same
        // highlight.
        T6.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T6.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T6.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });

        // Estimated
        T7.setTypeface(face);
        T7.setTextSize(20.0F);
        T7.setWidth(width);
        T7.setGravity(Gravity.LEFT);
        T7.setTextColor(Color.WHITE);
        T7.setText(Var.GetString("Lang005"));
        // Each later pair repeats the Precise pattern: both lines start one shared Intent, and
        // both touch listeners recolor the lower line.
        T7.setOnClickListener(view -> startActivity(estimatedIntent));
        T7.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T8.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T8.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });
        T8.setTypeface(face);
        T8.setTextSize(18.0F);
        T8.setWidth(width);
        T8.setGravity(Gravity.LEFT);
        T8.setTextColor(getResources().getColorStateList(R.color.Gray));
        T8.setText(Var.GetString("Lang006"));
        T8.setOnClickListener(view -> startActivity(estimatedIntent));
        T8.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T8.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T8.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });

        // None
        T9.setTypeface(face);
        T9.setTextSize(20.0F);
        T9.setWidth(width);
        T9.setGravity(Gravity.LEFT);
        T9.setTextColor(Color.WHITE);
        T9.setText(Var.GetString("Lang007"));
        T9.setOnClickListener(view -> startActivity(noneIntent));
        T9.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T10.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T10.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });
        T10.setTypeface(face);
        T10.setTextSize(18.0F);
        T10.setWidth(width);
        T10.setGravity(Gravity.LEFT);
        T10.setTextColor(getResources().getColorStateList(R.color.Gray));
        T10.setText(Var.GetString("Lang008"));
        T10.setOnClickListener(view -> startActivity(noneIntent));
        T10.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T10.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T10.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });

        // Generate
        T11.setTypeface(face);
        T11.setTextSize(20.0F);
        T11.setWidth(width);
        T11.setTextColor(Color.WHITE);
        T11.setGravity(Gravity.LEFT);
        T11.setText(Var.GetString("Lang009"));
        T11.setOnClickListener(view -> {
            // GenData is set to the text "0.0" on every click before Generate starts, replacing
            // whatever an earlier visit left there.
            var.GenData = "0.0";
            startActivity(generateIntent);
        });
        T11.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T12.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T12.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });
        T12.setTypeface(face);
        T12.setTextSize(18.0F);
        T12.setWidth(width);
        T12.setGravity(Gravity.LEFT);
        T12.setTextColor(getResources().getColorStateList(R.color.Gray));
        T12.setText(Var.GetString("Lang010"));
        T12.setOnClickListener(view -> {
            // Same reset as the title line, so both lines start Generate with the same GenData.
            var.GenData = "0.0";
            startActivity(generateIntent);
        });
        T12.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T12.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T12.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });

        // Note
        T15.setTypeface(face);
        T15.setTextSize(20.0F);
        T15.setWidth(width);
        T15.setGravity(Gravity.LEFT);
        T15.setTextColor(Color.WHITE);
        T15.setText(Var.GetString("Lang011"));
        T15.setOnClickListener(view -> {
            // Var.Alert is set to 4 on the shared Var object before Note starts, from either line
            // of this pair.
            var.Alert = 4;
            startActivity(noteIntent);
        });
        T15.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T16.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T16.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });
        T16.setTypeface(face);
        T16.setTextSize(18.0F);
        T16.setWidth(width);
        T16.setGravity(Gravity.LEFT);
        T16.setTextColor(getResources().getColorStateList(R.color.Gray));
        T16.setText(Var.GetString("Lang012"));
        T16.setOnClickListener(view -> {
            var.Alert = 4;
            startActivity(noteIntent);
        });
        T16.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                T16.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                T16.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });

        // Footer
        T13.setTypeface(face);
        T13.setTextSize(20.0F);
        T13.setWidth(width);
        T13.setGravity(Gravity.CENTER);
        T13.setText(Var.GetString("Lang013"));
        T13.setTextColor(Color.YELLOW);

        Lang.setTypeface(face);
        Lang.setTextSize(18.0F);
        Lang.setWidth(width);
        Lang.setGravity(Gravity.CENTER);
        Lang.setTextColor(getResources().getColorStateList(R.color.Gray));
        Lang.setText(Var.GetString("Language"));
        // A new Intent is built on each click, unlike the menu pairs, whose Intents are kept in
        // fields.
        Lang.setOnClickListener(view -> startActivity(new Intent(this, LanguageView.class)));
        // Lang and About have no paired line, so their touch listeners highlight the view being
        // touched.
        Lang.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Lang.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                Lang.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });

        About.setTypeface(face);
        About.setTextSize(18.0F);
        About.setWidth(width);
        About.setGravity(Gravity.CENTER);
        About.setTextColor(getResources().getColorStateList(R.color.Gray));
        About.setText(Var.GetString("About"));
        About.setOnClickListener(view -> startActivity(new Intent(this, About.class)));
        About.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                About.setTextColor(Color.YELLOW);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                About.setTextColor(getResources().getColorStateList(R.color.Gray));
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        // A manager is created and an update check started on each resume, including the first one
        // after onCreate. The result arrives later, in the success listener.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // The flow is launched only when Play reports an available update that allows the
            // IMMEDIATE type. In any other case nothing happens, and no failure listener is
            // attached.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // Request code 1000 is what onActivityResult would receive for the update flow;
                    // this activity does not override it.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1000);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to launch the update intent is rethrown as an unchecked exception
                    // from the listener rather than ignored.
                    throw new RuntimeException(e);
                }
            }
        });
        super.onResume();
    }

    /**
     * Decides the interface language and fills Var.Lang. It swallows every IOException, so a
     * missing settings file leaves Var.Settings as it was; on a fresh Var that is all zeros, which
     * means follow the device locale.
     */
    void LoadConfig() {
        try {
            FileInputStream stream = openFileInput("SH_Settings");
            // A single read of at most 64 bytes, the size of Var.Settings; only byte 0 is used in
            // this method.
            stream.read(var.Settings);
            stream.close();
        } catch (IOException e) {}
        // Settings[0]: chosen language, 0 = follow the device locale
        if (var.Settings[0] != 0) {
            // The stored codes are not in list order: 2 selects "it" and 3 selects "es". A value
            // outside 1 to 9 matches no branch and leaves var.str unchanged.
            if (var.Settings[0] == 1) {
                var.str = "en";
            }
            if (var.Settings[0] == 3) {
                var.str = "es";
            }
            if (var.Settings[0] == 2) {
                var.str = "it";
            }
            if (var.Settings[0] == 4) {
                var.str = "fr";
            }
            if (var.Settings[0] == 5) {
                var.str = "hu";
            }
            if (var.Settings[0] == 6) {
                var.str = "ru";
            }
            if (var.Settings[0] == 7) {
                var.str = "de";
            }
            if (var.Settings[0] == 8) {
                var.str = "tr";
            }
            if (var.Settings[0] == 9) {
                // The asset suffix for this code is "jp".
                var.str = "jp";
            }
        } else {
            // "en" is the fallback, kept for any device language not listed below. For example, a
            // device set to "de" gives var.str "de", so the second asset opened is
            // language/strings-de.xml.
            var.str = "en";
            String language = Locale.getDefault().getLanguage();
            if (language.equalsIgnoreCase("es")) {
                var.str = "es";
            }
            if (language.equalsIgnoreCase("it")) {
                var.str = "it";
            }
            if (language.equalsIgnoreCase("fr")) {
                var.str = "fr";
            }
            if (language.equalsIgnoreCase("hu")) {
                var.str = "hu";
            }
            if (language.equalsIgnoreCase("ru")) {
                var.str = "ru";
            }
            if (language.equalsIgnoreCase("de")) {
                var.str = "de";
            }
            if (language.equalsIgnoreCase("tr")) {
                var.str = "tr";
            }
            if (language.equalsIgnoreCase("ja")) {
                // Locale reports Japanese as "ja"; it is mapped to the "jp" suffix the assets use.
                var.str = "jp";
            }
        }
        // Resetting pos here makes every load start Var.Lang from row 0, overwriting rows left by
        // an earlier call.
        pos = 0;
        // default strings first, then the selected language
        Arrays.fill(Var.FL, (byte) 0);
        InputStream stream = null;
        try {
            stream = getAssets().open("language/def_strings.xml");
        } catch (IOException e) {}
        try {
            // A file longer than FL (65535 bytes) is cut off at that length. One read may return less
            // than the file holds, as for a compressed asset, so reads go on until the end or a full FL.
            for (int n = 0, r; n < Var.FL.length && (r = stream.read(Var.FL, n, Var.FL.length - n)) > 0; n += r) {
            }
            stream.close();
        } catch (IOException e) {}
        // The zero bytes after the file's content become NUL characters at the end of fileText.
        // ReadLang stops before them because no </string> follows.
        fileText = new String(Var.FL, StandardCharsets.UTF_8);
        // Default entries are stored first, starting at row 0.
        ReadLang();
        // Cleared again so the language file is not mixed with the tail of the default file.
        Arrays.fill(Var.FL, (byte) 0);
        try {
            // The suffix chosen above selects the asset: "en" opens language/strings-en.xml.
            stream = getAssets().open("language/strings-" + var.str + ".xml");
        } catch (IOException e) {}
        try {
            for (int n = 0, r; n < Var.FL.length && (r = stream.read(Var.FL, n, Var.FL.length - n)) > 0; n += r) {
            }
            stream.close();
        } catch (IOException e) {}
        fileText = new String(Var.FL, StandardCharsets.UTF_8);
        // These entries are appended after the defaults. Var.GetString searches from row 0 and
        // returns the first key that matches, ignoring case.
        ReadLang();
    }

    // Parses <string name="key">value</string> entries of fileText into Var.Lang
    void ReadLang() {
        // Each pass cuts one entry off the front of fileText, and the loop ends once no closing
        // tag is left. For example, <string name="Lang001">"Hello"</string> gives the entry
        // Lang001">"Hello", which is split at its first '>' into the key Lang001 and the value
        // Hello.
        while (this.fileText.contains("</string>")) {
            int start = this.fileText.indexOf("<string name=\"");
            int end = this.fileText.indexOf("</string>");
            if (end > start) {
                // 14 is the length of the prefix <string name=" including its quote, so the entry
                // begins at the key.
                String entry = this.fileText.substring(start + 14, end);
                // 9 is the length of </string>. Dropping everything through it lets the next
                // indexOf calls find the following entry.
                this.fileText = this.fileText.substring(end + 9);
                // The first '>' ends the opening tag, so a '>' inside the value stays part of the
                // value.
                int separator = entry.indexOf(">");
                if (separator > 0) {
                    // Removing quotes from the key drops the quote that closed the name attribute.
                    Var.Lang[0][this.pos] = entry.substring(0, separator).replace("\"", "");
                    Var.Lang[1][this.pos] = entry.substring(separator + 1);
                    // Surrounding quotes are stripped only from values longer than two characters.
                    // A value of exactly two quote characters stays as it is.
                    if (Var.Lang[1][this.pos].length() > 2) {
                        if (Var.Lang[1][this.pos].charAt(0) == '"') {
                            Var.Lang[1][this.pos] = Var.Lang[1][this.pos].substring(1);
                        }
                        if (Var.Lang[1][this.pos].charAt(Var.Lang[1][this.pos].length() - 1) == '"') {
                            Var.Lang[1][this.pos] = Var.Lang[1][this.pos]
                                    .substring(0, Var.Lang[1][this.pos].length() - 1);
                        }
                    }
                    // The escapes \n and \" written in the XML text become a real newline and a
                    // real quote.
                    Var.Lang[1][this.pos] = Var.Lang[1][this.pos].replace("\\n", "\n");
                    Var.Lang[1][this.pos] = Var.Lang[1][this.pos].replace("\\\"", "\"");
                    // pos advances only when the entry had a '>' to split on, so an entry without
                    // one takes no row. pos must stay below 100, the number of rows in Var.Lang.
                    this.pos++;
                }
            }
        }
    }

    @Override
    public void finish() {
        // With the flag cleared, the next onCreate starts the logo screen again unless something
        // sets the flag first.
        var.Logo0 = false;
        super.finish();
    }
}
