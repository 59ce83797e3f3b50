/*
 * Computes the percent by which the E2 value differs from the E1 value, as (E2 / E1 - 1), and
 * passes it on as a signed string. Every commit path goes through CalcE1 or CalcE2: the keyboard's
 * Done key, a field gaining focus, a touch on the scroll view, or a click. Those methods clean and
 * truncate the text, then call CalcCheck, which clamps both values, saves them to var.sd and calls
 * Calc. Calc rounds the result to one decimal and either stores it in var.GenData and T4, or
 * disables Start when it is out of range. var.loaded is toggled in onStart and finish so the
 * keyboard stays hidden on first start.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class Precise extends Activity implements OnClickListener
{
	public LinearLayout.LayoutParams params1 = null;
	public int width;
	public EditText E1;
	public EditText E2;
	public Button Btn;
	/**
	 * Last parsed E1 and E2 values and the computed percent; CalcCheck keeps the old Ind or Ref
	 * when a field's text is empty.
	 */
	public double Ind,Ref,Cal;
	TextView T4;
	public Var var = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		var = (Var) getApplicationContext();
		if (var.Settings[0] != 0)
		{
			Locale l = new Locale(var.str);Locale.setDefault(l);Configuration config = new Configuration();
			config.locale = l;getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		}
		setContentView(R.layout.precise);

		//Fonts		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf"); 
		// Custom Title
		TextView Title = (TextView)findViewById(R.id.title_center_text);
		Title.setTypeface(font);
		Title.setTextSize(22);
		Title.setTextColor(Color.WHITE);
		Title.setText(Var.GetString("Precise"));
		TextView Title2 = (TextView)findViewById(R.id.title_right_text);
		Title2.setTypeface(font);
		Title2.setTextSize(22);
		Title2.setTextColor(this.getResources().getColorStateList(R.color.Gray));
		Title2.setText("?"); //Notes
		Title2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Alert 1 selects the Note1 paragraph in Note.
				var.Alert = 1;
				startActivity(new Intent(Precise.this, Note.class));
			}
		});
		Title2.setOnTouchListener(new OnTouchListener() {
            @Override
			public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Title2.setTextColor(Color.YELLOW);
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                	Title2.setTextColor(Precise.this.getResources().getColorStateList(R.color.Gray));
                }
				return false;
			}
		});
		TextView Title3 = (TextView)findViewById(R.id.title_left_text);
		Title3.setTypeface(font);
		Title3.setTextSize(22);
		Title3.setTextColor(this.getResources().getColorStateList(R.color.Yellow));
		Title3.setText(Var.GetString("Back")); //Back
		// Finishes on the first touch event, so Back closes the screen on press rather than on
		// release.
		Title3.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return false;
			}
		});

		// Screen width in pixels, used to size the labels and to make each field and the button a
		// third of the width.
		width = getWindowManager().getDefaultDisplay().getWidth();
		TextView textView1 = (TextView)findViewById(R.id.textView2);
		textView1.setTypeface(font);
		textView1.setTextSize(22);
		textView1.setWidth(width);
		textView1.setGravity(Gravity.CENTER);
		textView1.setTextColor(Color.YELLOW);
		textView1.setText(Var.GetString("Lang101"));
		
		// Labels
		TextView textView2 = (TextView)findViewById(R.id.textView4);
		textView2.setTypeface(font);
		textView2.setTextSize(18);
		textView2.setText(Var.GetString("Lang102"));
		// The input labels take 90% of the width, left-aligned; the heading and result lines use
		// the full width, centred.
		textView2.setWidth((int)(width*.9));
		textView2.setGravity(Gravity.LEFT);
		TextView textView3 = (TextView)findViewById(R.id.textView6);
		textView3.setTypeface(font);
		textView3.setTextSize(18);
		textView3.setText(Var.GetString("Lang103"));
		textView3.setWidth((int)(width*.9));
		textView3.setGravity(Gravity.LEFT);
		T4 = (TextView)findViewById(R.id.textView8);
		T4.setTypeface(font);
		T4.setTextSize(22);
		T4.setText(Var.GetString("Lang104"));
		T4.setWidth(width);
		T4.setGravity(Gravity.CENTER);

		// Edit fields
		E1 = (EditText)findViewById(R.id.editText1);
		// getLayoutParams returns this view's own params object, so reusing params1 for the next
		// view leaves this one as set.
		params1 = (LinearLayout.LayoutParams) E1.getLayoutParams();
		params1.gravity = Gravity.CENTER;
		params1.width = width/3;
		E1.setLayoutParams(params1);
		E1.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Clicks on either field go to onClick, which commits both fields.
		E1.setOnClickListener(this);

		E2 = (EditText)findViewById(R.id.editText2);
		params1 = (LinearLayout.LayoutParams) E2.getLayoutParams();
		params1.gravity = Gravity.CENTER;
		params1.width = width/3;
		E2.setLayoutParams(params1);
		E2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		E2.setOnClickListener(this);

		// Buttons - Start Solve
		Btn = (Button)findViewById(R.id.button1);
		params1 = (LinearLayout.LayoutParams) Btn.getLayoutParams();
		params1.gravity = Gravity.CENTER;
		params1.width = width/3;
		Btn.setLayoutParams(params1);
		Btn.setOnClickListener(this);		
		Btn.setText(Var.GetString("Lang105"));
		Btn.setTypeface(font);
				
		// Focusing one field commits the other without hiding the keyboard (endEditing false).
		E1.setOnFocusChangeListener(new OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){CalcE2(false);}}});
		E2.setOnFocusChangeListener(new OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){CalcE1(false);}}});

		E1.setOnEditorActionListener(new EditText.OnEditorActionListener() {
	        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
	            if ((actionId == EditorInfo.IME_ACTION_SEARCH) 
	            || (actionId == EditorInfo.IME_ACTION_DONE)
		        || (event.getAction() == KeyEvent.ACTION_DOWN 
		         && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
	                    CalcE1(true);
	            }
	            return false;
	        }
	    });
		
		E2.setOnEditorActionListener(new EditText.OnEditorActionListener() {
	        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
	            if ((actionId == EditorInfo.IME_ACTION_SEARCH) 
	            || (actionId == EditorInfo.IME_ACTION_DONE)
		        || (event.getAction() == KeyEvent.ACTION_DOWN 
		         && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
	                    CalcE2(true);
	            }
	            return false;
	        }
	    });
		
		final ScrollView scroll = (ScrollView) findViewById(R.id.scrollView1); 
		scroll.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scroll.setFocusable(true);
		scroll.setFocusableInTouchMode(true);
		// Each touch on the scroll area, moves included, commits both fields with the keyboard
		// hidden and ends with no view focused.
		scroll.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
            	CalcE1(true);
            	CalcE2(true);
            	
            	// If a field still holds focus after the two commits, it is cleaned, truncated and
            	// rechecked once more in the same way.
            	if(E1.isFocused()) //E1 focused?
            	{            		
            		if (E1.length() == 0 ){E1.setText("0");}
            		if(E1.getText().charAt(0)=='.'){E1.setText("0");}
                	double a = (double) (int) (Double.parseDouble(E1.getText().toString())*10) / 10; //truncate to one decimal
                	E1.setText(Double.toString(a));
            		CalcCheck();
            	}
            	if(E2.isFocused()) //E2 focused?
            	{
            		if (E2.length() == 0 ){E2.setText("0");}
            		if(E2.getText().charAt(0)=='.'){E2.setText("0");}
            		double a = (double) (int) (Double.parseDouble(E2.getText().toString())*10) / 10; //truncate to one decimal
            		E2.setText(Double.toString(a));
            		CalcCheck();
            	}
            	E1.setSelection(E1.length());
            	E2.setSelection(E2.length());
            	E1.clearFocus();
            	E2.clearFocus();
            	scroll.clearFocus();
            	return false; // return false if you don't want to consume the event
            }
        });
	}

	/**
	 * Normalises E1 the way None.Chk does, then reclamps and recomputes. With endEditing true it also
	 * ends editing: it clears focus and hides the keyboard.
	 */
	void CalcE1(boolean endEditing)
	{
		if (E1.length() == 0 ){E1.setText("0");}
		if(E1.getText().charAt(0)=='.'){E1.setText("0");}
    	double a = (double) (int) (Double.parseDouble(E1.getText().toString())*10) / 10; //truncate to one decimal
    	E1.setText(Double.toString(a));
		CalcCheck();
		if(endEditing)
		{
	    	// Both cursors move to the end because CalcCheck may have rewritten either field's
	    	// text.
	    	E1.setSelection(E1.length());
	    	E2.setSelection(E2.length());
	    	E1.clearFocus();
	    	InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	mgr.hideSoftInputFromWindow(E1.getWindowToken(), 0);
		}
	}

	/**
	 * Does for E2 what CalcE1 does for E1: the same cleaning, truncation and CalcCheck. With
	 * endEditing true it clears E2's focus and hides the keyboard.
	 */
	void CalcE2(boolean endEditing)
	{
		if (E2.length() == 0 ){E2.setText("0");}
		if(E2.getText().charAt(0)=='.'){E2.setText("0");}
		double b = (double) (int) (Double.parseDouble(E2.getText().toString())*10) / 10; //truncate to one decimal
		E2.setText(Double.toString(b));
		CalcCheck();
		if(endEditing)
		{
	    	E1.setSelection(E1.length());
	    	E2.setSelection(E2.length());
	    	E2.clearFocus();
	    	InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	mgr.hideSoftInputFromWindow(E2.getWindowToken(), 0);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		//First start: keep the soft keyboard hidden
		if (var.loaded == false) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// GenData is not reset here; CalcCheck and Calc set it on every commit.
			var.loaded = true;
		}
	}

	/**
	 * Clamps each non-empty field to 0 through 999.9 and writes the clamped text back. Any value
	 * of 1000 or more becomes 999.9. Saves the values to var.sd[0] and var.sd[1], then recomputes.
	 */
	void CalcCheck()
	{
		// Empty text is skipped, so Ind keeps its previous value; CalcE1 and CalcE2 fill empty
		// fields with "0" before calling here.
		if(!E1.getText().toString().isEmpty())
		{
			Ind = Double.parseDouble(E1.getText().toString());
			if (Ind < 0) {Ind = 0;E1.setText("0");}
			if (Ind >= 1000) {Ind = 999.9;E1.setText("999.9");}
			var.sd[0] = Ind; //save
		}
		if(!E2.getText().toString().isEmpty())
		{
			Ref = Double.parseDouble(E2.getText().toString());
			if (Ref < 0) {Ref = 0;E2.setText("0");}
			if (Ref >= 1000) {Ref = 999.9;E2.setText("999.9");}
			var.sd[1] = Ref; //save
		}
		// If either value is zero, both are reset to 0 and Calc evaluates 0/0, which is NaN.
		// Math.round(NaN) is 0, so Cal becomes 0.0, T4's Lang104 text is replaced with 0.0 % and
		// Start is enabled.
		if ( Ind == 0 || Ref == 0 ) //zero check
		{
			T4.setText(Var.GetString("Lang104"));
			Ind = 0;
			Ref = 0;
			var.GenData = "0.0";
			Calc();
		}
		else
		{
			Calc();
		}
	}

	@Override
	public void finish(){
		super.finish();
		var.loaded = false;
	}

	void Calc()
	{
		// Rounds the percent difference to one decimal. For Ind 80 and Ref 100, 1.25 - 1 = 0.25,
		// times 1000 is 250, rounded 250, divided by 10 is 25.0, shown as "+25.0".
		Cal = (double) Math.round((((Ref / Ind) -1)*1000.0)) / 10;
		String S = Double.toString(Cal);
		String Dis = "";
		if(Cal > 0) {Dis = "+";}
		// Both inputs are at least 0, so Cal can't fall below -100.0. Ind 999.9 with Ref 0.1 gives
		// -999.9, which rounds to -1000 and becomes -100.0. Ind 0.1 with Ref 999.9 gives 99980.0,
		// above the upper limit.
		if((Cal > 9999.9) || (Cal < -99.9)) //Out of range
		{
			// The toast appears on every out-of-range commit, and T4 shows the out-of-range text
			// instead of a number.
			Message(Var.GetString("Lang106"));
			T4.setText(Var.GetString("Lang108") + Var.GetString("Lang107"));
			Btn.setEnabled(false);
		}
		else
		{
			S = Dis + S;
			var.GenData = S;
			T4.setText(Var.GetString("Lang108") + S + " %");
			// A valid result re-enables Start after an earlier out-of-range one.
			Btn.setEnabled(true);
		}
	}

	void Message(String Data){
		Toast.makeText(this, Data, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View v) {
		// Every click, on either field or on Start, commits both fields and hides the keyboard
		// before the id is checked.
		CalcE1(true);
		CalcE2(true);
		// Calc disables Start on an out-of-range result, so Generate does not open with the old GenData.
		if (v.getId() == R.id.button1 && Btn.isEnabled()) { //Start
			// A zero in either value gives no usable ratio, so Generate receives "0.0".
			if (Ind == 0 || Ref == 0) {
				var.GenData = "0.0";
			}
			startActivity(new Intent(Precise.this, Generate.class));
		}
	}
}
