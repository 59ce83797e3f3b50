/*
 * Splash screen that applies the saved language, shows a localized launch text and fills a
 * progress bar one step every 25 ms, then sets var.Logo0 and closes. The timer runs on its own
 * thread, so each tick is posted to the UI thread before it touches the bar. Back presses are
 * ignored, and onDestroy cancels the timer.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Logo extends Activity {
TextView Launch;
ProgressBar progressBar;
public Timer myTimer;
public int ticks=0;
public Var var=null;
   
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
var=(Var)getApplicationContext();
if(var.Settings[0] != 0) {
Locale locale = new Locale(var.str);
Locale.setDefault(locale);
Configuration config = new Configuration();
config.locale = locale;
getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
}	
requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.logo);
myTimer = new Timer();
// The first tick fires at once on the timer thread, but runOnUiThread posts it, so it runs only
// after onCreate returns and progressBar is already assigned.
myTimer.schedule(new TimerTask() {		
@Override
public void run() {
	timerMethod();}
		}, 0L, 25L);
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
Launch = (TextView)findViewById(R.id.textView1);
Typeface face=Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
Launch.setTypeface(face);
Launch.setText(var.GetString("Launch"));
progressBar = (ProgressBar)findViewById(R.id.progressBar1);
// This must match the 50 checked in advanceProgress so the bar is full exactly when the screen closes.
progressBar.setMax(50);
}

private void timerMethod() {this.runOnUiThread(advanceProgress);}
// advances the splash progress each tick and closes the screen once it is full
private final Runnable advanceProgress = new Runnable() {@Override public void run() {
// At 25 ms per tick, the bar fills in about 50 × 25 = 1250 ms, and the close happens on the
// following tick.
if(ticks>=50) {var.Logo0=true;
myTimer.cancel();
finish();}
else {ticks++;
progressBar.setProgress(ticks); }}};
@Override
public void onBackPressed() {}

@Override
protected void onDestroy() {
super.onDestroy();
myTimer.cancel();}
}
