/*
 * Shows a title-less info page whose five labels get the bundled Titillium Web Bold font, white
 * text and strings looked up by key through Var.GetString; a tap on the root layout or an attempt
 * to open the options menu closes it again.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class About extends Activity implements View.OnClickListener{
	
	 /**
	  * The title bar has to be removed with requestWindowFeature before setContentView, because
	  * Android rejects window features requested after content is set.
	  */
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.about);
		 // The root layout gets this activity as its click listener, so a tap anywhere that no
		 // child consumes ends up in onClick and closes the page.
		 findViewById(R.id.AbsoluteLayout1).setOnClickListener(this);
		 
		 
			//Text1
			TextView Text1 = (TextView)findViewById(R.id.textView1);
			Text1.setTextSize(17);
			// One typeface is loaded from the assets and shared by all five labels.
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
			Text1.setTypeface(tf);
			Text1.setTextColor(Color.WHITE);
			Text1.setText(Var.GetString("Iconname"));
			//Text2
			TextView Text2 = (TextView)findViewById(R.id.textView2);
			Text2.setTextSize(15);
			Text2.setTextColor(Color.WHITE);
			Text2.setTypeface(tf);
			Text2.setText(Var.GetString("Ver") + " " + Var.GetString("Ver0"));
			//Text4
			TextView Text4 = (TextView)findViewById(R.id.textView4);
			Text4.setTextSize(15);
			Text4.setTextColor(Color.WHITE);
			Text4.setTypeface(tf);
			Text4.setText(Var.GetString("web"));
			//Text6
			TextView Text6 = (TextView)findViewById(R.id.textView6);
			Text6.setTextSize(15);
			Text6.setTextColor(Color.WHITE);
			Text6.setTypeface(tf);
			Text6.setText(Var.GetString("Info"));
			//Text10
			TextView Text10 = (TextView)findViewById(R.id.textView10);
			Text10.setTextSize(13);
			Text10.setTextColor(Color.WHITE);
			Text10.setTypeface(tf);
			Text10.setText(Var.GetString("Lorrorio"));
			
			
	 }
	 
	 /**
	  * This runs when the options menu is about to show, so pressing the menu key closes the page
	  * instead of showing a menu.
	  */
	 public boolean onPrepareOptionsMenu(Menu menu) {
		    finish();
		    return super.onPrepareOptionsMenu(menu);
		 }
	 
	 public void onClick(View v) {
		  finish();
		 }
	 
	 /**
	  * Returning true lets the menu be prepared, which is what triggers the finish in
	  * onPrepareOptionsMenu.
	  */
	 public boolean onCreateOptionsMenu(Menu menu) {
	        return true;
	    }

}
