/*
 * Reads ten integer fields, clamps each into a fixed range, stores them in the shared Var
 * application object and turns them into a signed percentage shown in T10 and kept in var.GenData.
 * Editor Done actions, touches on the scroll view, the two radio buttons and the button all take
 * the same path: chk on every field, then CalcCheck. SetPos picks the factor err1 for position 1
 * or 2 and recalculates. onStart fills defaults only while var.loaded is false; the finish
 * override clears it, so leaving this screen resets the inputs next time, while opening Note or
 * Generate keeps them. onCreate must run before onStart because CalcCheck writes to T10 and Btn.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.util.Locale;

public class Estimated extends Activity implements View.OnClickListener {
	/**
	 * R1 and R2 act as a pair: SetPos checks one and unchecks the other, so they are kept
	 * exclusive by code.
	 */
	public RadioButton R1;
	public RadioButton R2;
	/**
	 * CalcCheck enables this button only when the last result was inside the accepted range.
	 */
	public Button Btn;
	
	/**
	 * Holds the application object cast to Var, which carries the input values, pos, loaded,
	 * GenData and Alert between screens.
	 */
	public Var var = null;
	
	public EditText E1;
	public EditText E2;
	public EditText E3;
	public EditText E4;
	
	public EditText E5;
	public EditText E6;
	public EditText E7;
	
	public EditText E8;
	public EditText E9;
	public EditText E10;
	/**
	 * T10 receives the result text that CalcCheck builds.
	 */
	TextView T10;
	
	/**
	 * Set true by a scroll-view touch before it re-reads the fields; editor actions and SetPos set
	 * it back to false.
	 */
	boolean screenfocus = false;
	
	/**
	 * Position factor: SetPos makes it 1.055 for position 1 and 1 for position 2.
	 */
	public double err1 = 1.0;
	/**
	 * err2 is the ratio built from the four count fields and err3 is std_tire divided by new_tire;
	 * both are set by CalcCheck.
	 */
	public double err2;
	public double err3;
	
	/**
	 * std_tire comes from from1..from3 and new_tire from to1..to3; Cal is the result, rounded to
	 * one decimal.
	 */
	public double std_tire;
	public double new_tire;
	public double Cal;
	
	public void onCreate(Bundle savedInstanceState)
	{
	 super.onCreate(savedInstanceState);
	 // The application context is the shared Var object, so all values written here outlive this
	 // activity.
	 this.var = (Var)this.getApplicationContext();
	 
	    // When Settings[0] is non-zero, the locale named by var.str is applied before
	    // setContentView, so the layout and resources load in that locale.
	    if(this.var.Settings[0] != 0){
	    	  Locale locale = new Locale(var.str);
	    	  Locale.setDefault(locale);
	    	  Configuration config2 = new Configuration();
	    	  config2.locale = locale;
	    	  getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
	     }
	    
	 Typeface type_face = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
	    
	 setContentView(R.layout.estimated);
	 
	 TextView TextCENTER = (TextView)findViewById(R.id.title_center_text);
	 TextCENTER.setTypeface(type_face);
	 TextCENTER.setTextSize(22);
	 TextCENTER.setTextColor(Color.WHITE);
	 TextCENTER.setText(Var.GetString("Estimated"));
	 
	 final TextView TextRIGHT = (TextView)findViewById(R.id.title_right_text);
	 TextRIGHT.setTypeface(type_face);
	 TextRIGHT.setTextSize(22);
	 TextRIGHT.setTextColor(getResources().getColorStateList(R.color.Gray));
	 TextRIGHT.setText("?");
	 TextRIGHT.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {    	   
			    // Alert is set to 2 before startActivity, so the value is already in Var when Note
			    // starts.
			    var.Alert = 2;
			    Intent intent = new Intent(Estimated.this, Note.class);
			       
			    startActivity(intent);
			   }
		});
	 TextRIGHT.setOnTouchListener(new TextView.OnTouchListener() {	
			public boolean onTouch(View v, MotionEvent event) {
				 
				 // Returning false lets the click listener still open Note.
				 if (event.getAction() == MotionEvent.ACTION_DOWN){
					 TextRIGHT.setTextColor(Color.YELLOW);
				}	 
				 if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
					 TextRIGHT.setTextColor(getResources().getColorStateList(R.color.Gray));
				}     
		        return false;
		      }
	 });
	 
	 TextView TextLEFT = (TextView)findViewById(R.id.title_left_text);
	 TextLEFT.setTypeface(type_face);
	 TextLEFT.setTextSize(22);
	 TextLEFT.setTextColor(getResources().getColorStateList(R.color.Yellow));
	 TextLEFT.setText(Var.GetString("Back"));
	 // finish runs on the first touch event, which is ACTION_DOWN, so the screen closes on press
	 // rather than on release.
	 TextLEFT.setOnTouchListener(new TextView.OnTouchListener() {	
			public boolean onTouch(View v, MotionEvent event) { 
			    	    finish();
				return false;
			   }
		});  
	 
	 final ScrollView SV = (ScrollView)this.findViewById(R.id.scrollView1);
    	
    		 // A focusable scroll view that takes focus before its children can hold focus itself,
    		 // so a field's clearFocus does not have to hand focus to another field.
    		 SV.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    		 SV.setFocusable(true);
    		 SV.setFocusableInTouchMode(true);

    		 SV.setOnTouchListener(new View.OnTouchListener() {
    				public boolean onTouch(View v, MotionEvent event) {	
    					
    					 // Any touch on the scroll view hides the soft keyboard first.
    					 InputMethodManager input = (InputMethodManager)Estimated.this.getSystemService(INPUT_METHOD_SERVICE);
    		             input.hideSoftInputFromWindow(SV.getWindowToken(),0);
    		 
    				   // The fields are read again only while the flag is false. SetPos then
    				   // recalculates with the stored position and, for position 1 or 2, clears
    				   // the flag again.
    				   if(screenfocus == false)
    					 {
    						 screenfocus = true;
    		    			// The ranges match the ones used by List and the button: counts 10–40
    		    			// and 20–80, first values 100–300, second values 10–100, third values
    		    			// 10–30.
    		    			var.front_from = chk(E1, 10,40);
    						var.rear_from = chk(E2, 20,80);
    						var.front_to = chk(E3, 10,40);
    						var.rear_to = chk(E4, 20,80);
    						var.from1 = chk(E5, 100,300);
    						var.from2 = chk(E6, 10,100);
    						var.from3 = chk(E7, 10,30);
    						var.to1 = chk(E8, 100,300);
    						var.to2 = chk(E9, 10,100);
    						var.to3 = chk(E10, 10,30);
    	 					SetPos(var.pos);
    					 }
    						return false;
    				}
                  });  
	 
	 TextView Text1 = (TextView)this.findViewById(R.id.textView1);
	 Text1.setTypeface(type_face);
	 Text1.setTextSize(15);
	 Text1.setTextColor(Color.WHITE);
	 Text1.setText(Var.GetString("Lang201"));
	 //Radio Button
	 R1 = (RadioButton)this.findViewById(R.id.radioButton1);
	 R1.setTypeface(type_face);
	 R1.setTextSize(18);
	 R1.setTextColor(getResources().getColorStateList(R.color.Gray));
	 R1.setText(Var.GetString("Lang211"));
	 R1.setOnClickListener(this);
	 
	 R2 = (RadioButton)this.findViewById(R.id.radioButton2);
	 R2.setTypeface(type_face);
	 R2.setTextSize(18);
	 R2.setTextColor(getResources().getColorStateList(R.color.Gray));
	 R2.setText(Var.GetString("Lang202"));
	 R2.setOnClickListener(this);
	 
	 //Text3
	 TextView Text3 = (TextView)this.findViewById(R.id.textView2);
	 Text3.setTypeface(type_face);
	 Text3.setTextSize(15);
	 Text3.setTextColor(Color.WHITE);
	 Text3.setText(Var.GetString("Lang203"));
	 //Text4
	 TextView Text4 = (TextView)this.findViewById(R.id.textView4);
	 Text4.setTypeface(type_face);
	 Text4.setTextSize(15);
	 Text4.setTextColor(getResources().getColorStateList(R.color.Gray));
	 Text4.setText(Var.GetString("Lang204"));
	 //Text5
	 TextView Text5 = (TextView)this.findViewById(R.id.textView3);
	 Text5.setTypeface(type_face);
	 Text5.setTextSize(15);
	 Text5.setTextColor(getResources().getColorStateList(R.color.Gray));
	 Text5.setText(Var.GetString("Lang205"));
	 //Text6
	 TextView Text6 = (TextView)this.findViewById(R.id.textView5);
	 Text6.setTypeface(type_face);
	 Text6.setTextSize(15);
	 Text6.setTextColor(getResources().getColorStateList(R.color.Gray));
	 Text6.setText(Var.GetString("Lang206"));
	 //Text7
	 TextView Text7 = (TextView)this.findViewById(R.id.textView6);
	 Text7.setTypeface(type_face);
	 Text7.setTextSize(15);
	 Text7.setTextColor(getResources().getColorStateList(R.color.Gray));
	 Text7.setText(Var.GetString("Lang207"));
	 //Text8
	 TextView Text8 = (TextView)this.findViewById(R.id.textView7);
	 Text8.setTypeface(type_face);
	 Text8.setTextSize(15);
	 Text8.setTextColor(Color.WHITE);
	 Text8.setText(Var.GetString("Lang208"));
	 //Text9
	 TextView Text9 = (TextView)this.findViewById(R.id.textView8);
	 Text9.setTypeface(type_face);
	 Text9.setTextSize(15);
	 Text9.setTextColor(getResources().getColorStateList(R.color.Gray));
	 Text9.setText(Var.GetString("Lang206"));
	 //Text10
	 TextView Text10 = (TextView)this.findViewById(R.id.textView9);
	 Text10.setTypeface(type_face);
	 Text10.setTextSize(15);
	 Text10.setTextColor(getResources().getColorStateList(R.color.Gray));
	 Text10.setText(Var.GetString("Lang207"));
	 //Text11
	 TextView Text11 = (TextView)this.findViewById(R.id.textView01);
	 Text11.setTypeface(type_face);
	 Text11.setTextSize(20);
	 Text11.setTextColor(Color.WHITE);
	 Text11.setText("/");
	 //Text12
	 TextView Text12 = (TextView)this.findViewById(R.id.textView02);
	 Text12.setTypeface(type_face);
	 Text12.setTextSize(20);
	 Text12.setTextColor(Color.WHITE);
	 Text12.setText("-");
	    //Text13
	 TextView Text13 = (TextView)this.findViewById(R.id.textView03);
	 Text13.setTypeface(type_face);
	 Text13.setTextSize(20);
	 Text13.setTextColor(Color.WHITE);
	 Text13.setText("/");
	 //Text14
	 TextView Text14 = (TextView)this.findViewById(R.id.textView04);
	 Text14.setTypeface(type_face);
	 Text14.setTextSize(20);
	 Text14.setTextColor(Color.WHITE);
	 Text14.setText("-");
	 //Text15
	 T10 = (TextView)this.findViewById(R.id.textView10);
	 T10.setTypeface(type_face);
	 T10.setTextSize(22);
	 T10.setTextColor(Color.WHITE);
	 T10.setText(Var.GetString("Lang209"));
	 
	 Btn = (Button)findViewById(R.id.button1);
	 Btn.setOnClickListener(this);
	 Btn.setText(Var.GetString("Lang210"));
	 Btn.setTypeface(type_face);


	 E1 = (EditText)this.findViewById(R.id.editText1);
	 // Every field gets a Done key, so the editor listeners below receive IME_ACTION_DONE.
	 E1.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E2 = (EditText)this.findViewById(R.id.editText2);
	 E2.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E3 = (EditText)this.findViewById(R.id.editText3);
	 E3.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E4 = (EditText)this.findViewById(R.id.editText4);
	 E4.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E5 = (EditText)this.findViewById(R.id.editText5);
	 E5.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E6 = (EditText)this.findViewById(R.id.editText6); 
	 E6.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E7 = (EditText)this.findViewById(R.id.editText7);
	 E7.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E8 = (EditText)this.findViewById(R.id.editText8);
	 E8.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E9 = (EditText)this.findViewById(R.id.editText9);
	 E9.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 E10 = (EditText)this.findViewById(R.id.editText10);
	 E10.setImeOptions(EditorInfo.IME_ACTION_DONE);
	 

	 // Each field recalculates on Done, Search or Enter. Only E1 clears its own focus again; chk
	 // already clears focus on every field.
	 E1.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               // The actionId tests come first, so for Done or Search the short-circuit never
	               // reads event, which may be null for IME actions.
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	
	            	    List();
	            	    E1.clearFocus();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });   
	 // This listener and the eight after it are the same as E1's but without the extra clearFocus.
	 E2.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E3.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E4.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E5.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E6.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E7.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E8.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 E9.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });   
	 E10.setOnEditorActionListener(new OnEditorActionListener(){
	     	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	     		screenfocus = false;
	               if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
	            	    List();
	                 }
	                 return false; // pass on to other listeners. 
	        } 
		 });  
	 
	
	 }

	   /**
	    * Clamps a field into [min, max], writes the clamped value back into the field and returns
	    * it. An empty field becomes "0" and is then raised to min: with min 10 and max 40, empty
	    * gives 10, 55 gives 40 and 25 stays 25.
	    */
	   int chk(EditText E, int min, int max){
		     if(E.length() == 0){
		    	 E.setText("0");
		     }
			   // parseInt requires the field text to be an integer; the max test runs before the
			   // min test, and min ≤ max in every call.
			   if (Integer.parseInt(E.getText().toString()) > max){
				   E.setText(Integer.toString(max));
			   }
			   if (Integer.parseInt(E.getText().toString()) < min){
				   E.setText(Integer.toString(min));
			   }
			   // The cursor is moved to the end of the rewritten text before focus is dropped.
			   E.setSelection(E.length());
			   E.clearFocus();
		return Integer.parseInt(E.getText().toString());
	   }
	   
	 /**
	  * Reads all ten fields through chk into Var and then recalculates.
	  */
	 void List(){
		  
			var.front_from = chk(E1, 10,40);
			var.rear_from = chk(E2, 20,80);
			var.front_to = chk(E3, 10,40);
			var.rear_to = chk(E4, 20,80);
			var.from1 = chk(E5, 100,300);
			var.from2 = chk(E6, 10,100);
			var.from3 = chk(E7, 10,30);
			var.to1 = chk(E8, 100,300);
			var.to2 = chk(E9, 10,100);
			var.to3 = chk(E10, 10,30);
			CalcCheck();
	   }
	 
	 
	   /**
	    * Result = 100/(err1·err2·err3) − 100 percent, rounded to one decimal. With the defaults,
	    * err2 = err3 = 1: position 2 gives 0.0, and position 1 gives 100/1.055 − 100 = −5.213,
	    * shown as −5.2.
	    */
	   void CalcCheck(){
		
			std_tire = var.from1;
			// std_tire is a double, so the division is done in floating point: 190·50/1270 = 7.48,
			// plus 17 gives 24.48.
			std_tire = std_tire * var.from2/1270;
			std_tire = std_tire + var.from3;
			new_tire = var.to1;
			new_tire = new_tire * var.to2/1270;
			new_tire = new_tire + var.to3;
			err2 = var.front_from;
			// err2 = front_from·rear_to/front_to/rear_from; 16·42/16/42 = 1. chk keeps both
			// divisors at 10 or more.
			err2 = err2 * var.rear_to;
			err2 = err2 / var.front_to;
			err2 = err2 / var.rear_from;
			err3 = std_tire / new_tire;
			
			// Scaled by 10 so that the integer rounding below keeps one decimal: −5.213 becomes
			// −52.13.
			Cal = (100/(err1*err2*err3) - 100 )*10;
			
			// The value is pushed 0.1 away from zero before Math.round: −52.13 → −52.23 → −52 →
			// −5.2. For 0 it becomes 0.1, which rounds to 0, giving 0.0.
			Cal = (Cal<0) ? Cal-0.1 : Cal+0.1;
			Cal = Math.round(Cal);
			Cal = Cal/10;
			
			String RetCal = Double.toString(Cal);
 		    String st;
			// Only positive results get a "+", because negative ones already carry "−" from
			// Double.toString and zero stays "0.0".
			if (Cal > 0){st = "+";}else {st = "";}
			// Outside −99.9 to 9999.9 a message is shown, the button is disabled and GenData keeps
			// its previous value.
			if((Cal > 9999.9) || (Cal < -99.9)){
				RetCal = Var.GetString("Lang107");
				Message(Var.GetString("Lang106"));
				T10.setText(Var.GetString("Lang108")+ RetCal);
				 Btn.setEnabled(false);
			}else{
				RetCal = st + RetCal;
				var.GenData = RetCal;
				T10.setText(Var.GetString("Lang108") + RetCal + " %");
				 Btn.setEnabled(true);
			}
			// The keyboard is hidden through E1's window token after every calculation.
			InputMethodManager input = (InputMethodManager)Estimated.this.getSystemService(INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(E1.getWindowToken(),0);
		
	   }
	   
	 
	 void Message(String Title){
			Toast.makeText(this, Title, Toast.LENGTH_SHORT).show();
		}
	 
	 /**
	  * onStart runs after onCreate and on each return to this screen. Defaults are written only on
	  * the first start after a finish, and SetPos then restores the radio state and the result.
	  */
	 public void onStart(){
		 super.onStart();
		 // Reset Data
			if (var.loaded == false){
				// Keeps the soft keyboard from opening by itself when the screen first appears.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				var.loaded = true;
				var.front_from = 16;
				var.rear_from = 42;
				var.front_to = 16;
				var.rear_to = 42;
				var.from1 = 190;
				var.from2 = 50;
				var.from3 = 17;
				var.to1 = 190;
				var.to2 = 50;
				var.to3 = 17;
				var.pos = 1;
				E1.setText(Integer.toString(var.front_from));
				E2.setText(Integer.toString(var.rear_from));
				E3.setText(Integer.toString(var.front_to));
				E4.setText(Integer.toString(var.rear_to));
				E5.setText(Integer.toString(var.from1));
				E6.setText(Integer.toString(var.from2));
				E7.setText(Integer.toString(var.from3));
				E8.setText(Integer.toString(var.to1));
				E9.setText(Integer.toString(var.to2));
				E10.setText(Integer.toString(var.to3));
			}
			// Position
			 SetPos(var.pos);
	 }
	 /**
	  * Clearing loaded after super.finish makes the next onStart reset the fields to defaults.
	  */
	 public void finish(){
		 	super.finish();
		 	var.loaded = false;
		   }
	 
	 /**
	  * Only 1 and 2 are handled; any other p leaves the radios, err1 and the result as they were.
	  */
	 void SetPos(int p){
			if (p == 1) {
				screenfocus = false;
				R1.setChecked(true);
				R2.setChecked(false);
				var.pos = 1;
				// err1 is set before CalcCheck, so the recalculation uses the new factor.
				err1 = 1.055;
				CalcCheck();
				} 
			if (p == 2) {
				screenfocus = false;
				err1 = 1;
				var.pos = 2;
				R1.setChecked(false);
				R2.setChecked(true);
				CalcCheck();
				} 
		}
	 
	 /**
	  * Radio clicks switch the position. The button reads and recalculates all fields, then opens
	  * Generate.
	  */
	 public void onClick(View v){
		   if (v.getId() == R.id.radioButton1)		{
			   SetPos(1);
		   }
		   if (v.getId() == R.id.radioButton2)		{
			   SetPos(2);
		   }
		   if (v.getId() == R.id.button1)		{
			   
				var.front_from = chk(E1, 10,40);
				var.rear_from = chk(E2, 20,80);
				var.front_to = chk(E3, 10,40);
				var.rear_to = chk(E4, 20,80);
				var.from1 = chk(E5, 100,300);
				var.from2 = chk(E6, 10,100);
				var.from3 = chk(E7, 10,30);
				var.to1 = chk(E8, 100,300);
				var.to2 = chk(E9, 10,100);
				var.to3 = chk(E10, 10,30);
				CalcCheck();
				
				
			    // Generate is started only after CalcCheck has run on the current fields, so
			    // GenData reflects them whenever the result is in range.
			    Intent intent = new Intent(Estimated.this, Generate.class);
			    startActivity(intent);
		   }
	   }  
}
