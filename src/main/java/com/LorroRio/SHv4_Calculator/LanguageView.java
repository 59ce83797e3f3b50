/*
 * Lists nine languages as TextViews and lets a touch pick one. ChangeClick tracks each gesture,
 * highlighting the label on press and cancelling if the finger leaves it. On release,
 * finish(TextView) maps the label's text to a code in var.Settings[0] and a locale string in
 * var.str. The settings array is then written to the private file SH_Settings, and the app's
 * launch activity is started again so that screens reading the language in onCreate pick it up.
 * rect and down are shared by all nine labels and describe only the latest gesture.
 */
package com.LorroRio.SHv4_Calculator;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LanguageView extends AppCompatActivity {
/**
 * Only indexes 0 to 8 are filled; the rest stay null.
 */
TextView[] Lang = new TextView[30];
public Var var=null;
private Rect rect;
/**
 * Set on ACTION_DOWN and cleared when the gesture is cancelled or leaves the label; a release
 * applies the choice only while it is still true.
 */
private boolean down;
 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		down=false;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.language);		
		var=(Var)getApplicationContext();
		
		Lang[0] = (TextView)findViewById(R.id.en);       
		Lang[1] = (TextView)findViewById(R.id.es);
		Lang[2] = (TextView)findViewById(R.id.fr);
		Lang[3] = (TextView)findViewById(R.id.it);
		Lang[4] = (TextView)findViewById(R.id.hu);  
		Lang[5] = (TextView)findViewById(R.id.ru);
		Lang[6] = (TextView)findViewById(R.id.de);
		Lang[7] = (TextView)findViewById(R.id.tr);
		Lang[8] = (TextView)findViewById(R.id.jp);
	
   // Returning false leaves the event unconsumed, so the view's own touch handling also runs;
   // later MOVE and UP events reach ChangeClick only if that handling accepts the ACTION_DOWN.
   Lang[0].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[0]); return false;});   
   Lang[1].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[1]); return false;});   
   Lang[2].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[2]); return false;});   
   Lang[3].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[3]); return false;});
   Lang[4].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[4]); return false;});   
   Lang[5].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[5]); return false;});
   Lang[6].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[6]); return false;});   
   Lang[7].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[7]); return false;});   
   Lang[8].setOnTouchListener((v, event) -> {ChangeClick(v,event,Lang[8]); return false;});

	Typeface face=Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
							TextView primaryLabel = (TextView)findViewById(R.id.LanguageTitle);
							primaryLabel.setTypeface(face);
							primaryLabel.setTextSize(18f);
							primaryLabel.setGravity(Gravity.CENTER);
							primaryLabel.setTextColor(Color.YELLOW);
							primaryLabel.setText(var.GetString("Lang"));
	}

void SaveConfig() {
	FileOutputStream fos = null;
	try {fos = openFileOutput("SH_Settings",MODE_PRIVATE);}
	catch (FileNotFoundException e) {return;}
	// Writes the whole Settings byte array, replacing any earlier file contents. Write and close
	// errors are ignored, and an open failure skips saving entirely.
	try {fos.write(var.Settings);}
	catch (IOException e) {}
	try {fos.close();}
	catch (IOException e) {} 
}

	void finish(TextView lang) {
// Text that matches none of the nine names leaves Settings[0] and str unchanged, though the
// settings are still saved and the app still restarts.
if(lang.getText().toString().equalsIgnoreCase("English")) {var.Settings[0]=1;var.str="en";}
if(lang.getText().toString().equalsIgnoreCase("Espa\u00f1ol")) {var.Settings[0]=3;var.str="es";}
if(lang.getText().toString().equalsIgnoreCase("Fran\u00e7ais")) {var.Settings[0]=4;var.str="fr";}
if(lang.getText().toString().equalsIgnoreCase("Italiano")) {var.Settings[0]=2;var.str="it";}
if(lang.getText().toString().equalsIgnoreCase("Magyar"))  {var.Settings[0]=5;var.str="hu";}
if(lang.getText().toString().equalsIgnoreCase("Pycc\u0138\u0438\u0439")) {var.Settings[0]=6;var.str="ru";}
if(lang.getText().toString().equalsIgnoreCase("Deutsch"))  {var.Settings[0]=7;var.str="de";}
if(lang.getText().toString().equalsIgnoreCase("T\u03cbrk\u00e7e"))  {var.Settings[0]=8;var.str="tr";}
if(lang.getText().toString().equalsIgnoreCase("\u65e5\u672c\u8a9e"))  {var.Settings[0]=9;var.str="jp";}
SaveConfig();	
		Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	 super.finish();
	}

public void ChangeClick(View v,MotionEvent event,TextView lang) {
if (event.getAction() == MotionEvent.ACTION_DOWN) {
lang.setBackgroundColor(Color.YELLOW);
lang.setTextColor(Color.BLACK);
// Bounds in the parent's coordinates, replaced on every press of any label.
rect=new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
down=true;
}
		// leaving the pressed view, or a cancelled gesture, cancels the selection
		if (event.getAction() == MotionEvent.ACTION_MOVE||event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The view-relative touch point is shifted into parent coordinates first. Example: a
			// label at left 100, top 200 touched at x 30, y 10 tests the point (130, 210) against
			// its own bounds.
			if(event.getAction() == MotionEvent.ACTION_CANCEL || !rect.contains(v.getLeft() + (int) event.getX(),v.getTop() + (int) event.getY())) {
			lang.setTextColor(Color.WHITE);
down=false;
lang.setBackgroundColor(Color.TRANSPARENT);
}
}	 
if (event.getAction() == MotionEvent.ACTION_UP) {
if(down) {
lang.setTextColor(Color.WHITE);
lang.setBackgroundColor(Color.TRANSPARENT);
finish(lang);}}
}
}
