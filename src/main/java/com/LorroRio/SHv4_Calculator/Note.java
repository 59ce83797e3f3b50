/*
 * Shows a help note chosen by var.Alert, which the calling activity sets just before starting it.
 * All three text views are stretched to the screen width. T2 and T3 start empty and invisible and
 * are shown only for notes that need a second or third paragraph. Opening the options menu closes
 * the note.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import java.util.Locale;

public class Note extends Activity implements OnClickListener
{
	public Var var = null;
	
	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		var = (Var) getApplicationContext();
		if (var.Settings[0] != 0)
		{
			// Uses the same locale override as the other screens, applied before the layout is
			// inflated.
			Locale l = new Locale(var.str);Locale.setDefault(l);Configuration config = new Configuration();
			config.locale = l;getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		}
		//No title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// requestWindowFeature has to come before setContentView; Android rejects a window feature
		// requested after content has been added.
		setContentView(R.layout.note);
		
		//Fonts		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf"); 
		// Display width in pixels; setWidth also takes pixels, so each text view spans the full
		// screen.
		int DisplayX = getWindowManager().getDefaultDisplay().getWidth(); 

		TextView T1 = (TextView)findViewById(R.id.textView1);
		T1.setTypeface(font);
		T1.setTextSize(16);
		T1.setWidth(DisplayX);
		T1.setGravity(Gravity.LEFT);
		T1.setTextColor(this.getResources().getColorStateList(R.color.Gray));

		TextView T2 = (TextView)findViewById(R.id.textView2);
		T2.setTypeface(font);
		T2.setTextSize(16);
		T2.setWidth(DisplayX);
		T2.setGravity(Gravity.LEFT);
		T2.setTextColor(this.getResources().getColorStateList(R.color.Gray));
		T2.setText("");
		T2.setVisibility(View.INVISIBLE);	
		
		TextView T3 = (TextView)findViewById(R.id.textView3);
		T3.setTypeface(font);
		T3.setTextSize(16);
		T3.setWidth(DisplayX);
		T3.setGravity(Gravity.LEFT);
		T3.setTextColor(this.getResources().getColorStateList(R.color.Gray));
		T3.setText("");
		T3.setVisibility(View.INVISIBLE);	
		
		// Alert values 1 and 3 use one paragraph, 2 adds T2, and 4 adds T2 and T3; any other value
		// leaves T1 unchanged and the others hidden.
		if(var.Alert == 1)
		{
			T1.setText(Var.GetString("Note1"));
		}
		if(var.Alert == 2)
		{
			T1.setText(Var.GetString("Note2"));
			T2.setVisibility(View.VISIBLE);
			T2.setText(Var.GetString("Note2B"));
		}
		if(var.Alert == 3)
		{
			T1.setText(Var.GetString("Note3"));
		}
		if(var.Alert == 4)
		{
			T2.setVisibility(View.VISIBLE);
			T3.setVisibility(View.VISIBLE);			
			T1.setText(Var.GetString("Note4"));
			T2.setText(Var.GetString("Note4B"));
			T3.setText(Var.GetString("Note4C"));
		}
		
    }
	
	@Override
	public void onClick(View v) 
	{
	}

	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Returning true allows the menu to be shown, which brings in onPrepareOptionsMenu below.
        return true;
    }
	
	@Override	
    public boolean onPrepareOptionsMenu(Menu menu) 
    {
		// This makes the menu key act as a close button, since finish runs as soon as the menu is
		// about to appear.
		finish();
        return super.onPrepareOptionsMenu(menu);
    }

}
