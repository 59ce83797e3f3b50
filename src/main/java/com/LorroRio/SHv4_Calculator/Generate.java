/*
 * Shows a result screen built from the string in var.GenData: its first character picks one of
 * three layouts ('-', '+' or '0'). For '-' and '+', the remaining characters are unpacked into the
 * six-slot D0 array and shown one per row between localized strings from var.GetString. onCreate
 * applies the saved language, loads the font and screen width, copies GenData into Data and then
 * calls Setting, which does all the view work. Rows a layout does not use are made invisible and
 * shrunk to zero size so they take no space. face, width and Data must be set before Setting runs,
 * since it reads all three.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public class Generate extends Activity implements View.OnClickListener {
/**
 * Loaded once in onCreate and applied to every label that Setting makes visible.
 */
Typeface face;
/**
 * Copy of var.GenData. Its first character selects the layout, and its length (4 to 7) selects how
 * D0 is filled.
 */
public String Data;
/**
 * Reused handle, reassigned to each view in turn; afterwards it only refers to the last view
 * Setting touched, and secondaryLabel works the same way.
 */
TextView primaryLabel;
TextView secondaryLabel;
/**
 * Display width in pixels, given to each label through setWidth so that centred text is centred
 * across the whole screen.
 */
public int width;
/**
 * Cast from the application context in onCreate; it holds the language setting, GenData and the
 * localized strings.
 */
public Var var=null;
public char[] D0=new char[6];

	@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);  
   	// The application class must be Var, or this cast throws ClassCastException.
   	var=(Var)getApplicationContext();
  	// A non-zero Settings[0] means a language was picked in LanguageView (codes 1 to 9), with its
  	// locale code in str; zero keeps the device locale.
  	if(var.Settings[0] != 0) {
    		Locale locale = new Locale(var.str);
    		Locale.setDefault(locale);
    		Configuration config = new Configuration();
    		config.locale = locale;
    		// Runs before setContentView so the layout inflated below resolves its resources under
    		// the chosen locale.
    		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
      }	
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.generate);
					face=Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
					width = getWindowManager().getDefaultDisplay().getWidth();  
		 // Keeps the display on while this screen is in front.
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 Data=var.GenData;
		 // finish() only schedules the close, so onCreate carries on and Setting still runs with a
		 // one- or two-character Data.
		 if(Data.length() <3) {finish();}
					Setting();	
}
/**
 * First colours the seven views textView2, 5, 8, 11, 14, 17 and 20 black, then branches on Data's
 * first character. The three branches are exclusive, and any other first character leaves the
 * screen as inflated apart from those colours.
 */
void Setting() {
		secondaryLabel = (TextView)findViewById(R.id.textView2);
		secondaryLabel.setTextColor(Color.BLACK);
		secondaryLabel = (TextView)findViewById(R.id.textView5);
		secondaryLabel.setTextColor(Color.BLACK);
		secondaryLabel = (TextView)findViewById(R.id.textView8);
		secondaryLabel.setTextColor(Color.BLACK);
		secondaryLabel = (TextView)findViewById(R.id.textView11);
		secondaryLabel.setTextColor(Color.BLACK);
		secondaryLabel = (TextView)findViewById(R.id.textView14);
		secondaryLabel.setTextColor(Color.BLACK);
		secondaryLabel = (TextView)findViewById(R.id.textView17);
		secondaryLabel.setTextColor(Color.BLACK);
		secondaryLabel = (TextView)findViewById(R.id.textView20);
		secondaryLabel.setTextColor(Color.BLACK);
	// Placed after the colouring, so even an empty Data leaves those seven views black; without
	// it, charAt(0) would throw StringIndexOutOfBoundsException.
	if(Data.isEmpty())return;
	if (Data.charAt(0)=='-') {
		// Only one of the four length cases below can match. Example: "-1234x5" (length 7) gives
		// D0 = {'-','1','2','3','4','5'}, and "-12x3" (length 5) gives {'-','0','0','1','2','3'}.
		D0[0]= '-';
	// shorter values are left-padded with '0'; the character before the last one is skipped
	if (Data.length() ==7) {
		D0[1]= Data.charAt(1);		
		D0[2]= Data.charAt(2);
		D0[3]= Data.charAt(3);
		D0[4]= Data.charAt(4);
		D0[5]= Data.charAt(6);
		}
	if (Data.length() ==6) { 
		D0[1]= '0';
		D0[2]= Data.charAt(1);
		D0[3]= Data.charAt(2);
		D0[4]= Data.charAt(3);
		D0[5]= Data.charAt(5);  
		}
	if (Data.length() ==5) {
		D0[1]= '0';
		D0[2]= '0';
		D0[3]= Data.charAt(1);
		D0[4]= Data.charAt(2);
		D0[5]= Data.charAt(4);  
		}
	if (Data.length() ==4) {
		D0[1]= '0';	
		D0[2]= '0';
		D0[3]= '0';
		D0[4]= Data.charAt(1);
		D0[5]= Data.charAt(3);
		}
				// In this layout only D0[0], D0[3], D0[4] and D0[5] are shown, in textView3, 6, 12
				// and 18. D0[1] and D0[2] are filled but never displayed, and the rows textView9,
				// 10, 15 and 16 are hidden further down.
				primaryLabel = (TextView)findViewById(R.id.textView1);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.YELLOW);
				// Title row, in yellow, with the same text for both signed layouts.
				primaryLabel.setText(var.GetString("Gen01"));
				primaryLabel = (TextView)findViewById(R.id.textView3);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				// Each value row is Gen02, then one D0 character, then Gen03. Adding a char to a
				// String appends the character itself, not its numeric code.
				primaryLabel.setText(var.GetString("Gen02")+D0[0]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView4);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				// Gray comes from a colour resource through getColorStateList rather than from a
				// Color constant.
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen04"));			
				primaryLabel = (TextView)findViewById(R.id.textView6);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[3]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView7);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				// Gen09 fills the gray row between two value rows, both here and in the '+'
				// layout.
				primaryLabel.setText(var.GetString("Gen09"));				
				primaryLabel = (TextView)findViewById(R.id.textView12);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[4]+var.GetString("Gen03"));		
				primaryLabel = (TextView)findViewById(R.id.textView13);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen09"));				
				primaryLabel = (TextView)findViewById(R.id.textView18);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[5]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView19);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen05"));
				// INVISIBLE alone would keep each view's space in the layout; forcing height and
				// width to 0 collapses it, so the remaining rows close up.
				secondaryLabel = (TextView)findViewById(R.id.textView11);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				secondaryLabel = (TextView)findViewById(R.id.textView17);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView15);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView16);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView9);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView10);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				// Footer, smaller and left-aligned. It shows Gen06 in both signed layouts and
				// Gen08 in the '0' layout.
				primaryLabel = (TextView)findViewById(R.id.textView21);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(15f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.LEFT);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen06"));
		}				
	// Uses the same length-to-D0 mapping as the '-' case, but marks slot 0 with 'P' and hides
	// nothing. For "+12x3", D0 becomes {'P','0','0','1','2','3'}, and all six slots are shown.
	if (Data.charAt(0)=='+') {
			D0[0]= 'P';
	if (Data.length() ==7) {
			D0[1]= Data.charAt(1);		
			D0[2]= Data.charAt(2);
			D0[3]= Data.charAt(3);
			D0[4]= Data.charAt(4);
			D0[5]= Data.charAt(6);
			}
	if (Data.length() ==6) {
			D0[1]= '0';
			D0[2]= Data.charAt(1);
			D0[3]= Data.charAt(2);
			D0[4]= Data.charAt(3);
			D0[5]= Data.charAt(5);  
			}
	if (Data.length() ==5) {
			D0[1]= '0';
			D0[2]= '0';
			D0[3]= Data.charAt(1);
			D0[4]= Data.charAt(2);
			D0[5]= Data.charAt(4);  
			}
	if (Data.length() ==4) {
			D0[1]= '0';	
			D0[2]= '0';
			D0[3]= '0';
			D0[4]= Data.charAt(1);
			D0[5]= Data.charAt(3);	
			}
				primaryLabel = (TextView)findViewById(R.id.textView1);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.YELLOW);
				primaryLabel.setText(var.GetString("Gen01"));
				primaryLabel = (TextView)findViewById(R.id.textView3);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[0]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView4);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen04"));				
				primaryLabel = (TextView)findViewById(R.id.textView6);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				// Rows here follow D0 order: textView3, 6, 9, 12, 15 and 18 show D0[0] through
				// D0[5], with gray Gen04 or Gen09 rows between them and Gen05 at the end.
				primaryLabel.setText(var.GetString("Gen02")+D0[1]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView7);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen09"));				
				primaryLabel = (TextView)findViewById(R.id.textView9);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[2]+var.GetString("Gen03"));			
				primaryLabel = (TextView)findViewById(R.id.textView10);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen09"));				
				primaryLabel = (TextView)findViewById(R.id.textView12);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[3]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView13);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen09"));				
				primaryLabel = (TextView)findViewById(R.id.textView15);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[4]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView16);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen09"));				
				primaryLabel = (TextView)findViewById(R.id.textView18);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.WHITE);
				primaryLabel.setText(var.GetString("Gen02")+D0[5]+var.GetString("Gen03"));				
				primaryLabel = (TextView)findViewById(R.id.textView19);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen05"));
				primaryLabel = (TextView)findViewById(R.id.textView21);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(15f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.LEFT);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen06"));
		}
	// In this layout only the Gen07 title and the Gen08 footer stay visible, and D0 is neither
	// filled nor read.
	if (Data.charAt(0)=='0') {
				primaryLabel = (TextView)findViewById(R.id.textView1);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(18f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.CENTER);
				primaryLabel.setTextColor(Color.YELLOW);
				primaryLabel.setText(var.GetString("Gen07"));		
				secondaryLabel = (TextView)findViewById(R.id.textView2);
				secondaryLabel.setTextColor(Color.BLACK);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				secondaryLabel = (TextView)findViewById(R.id.textView5);
				secondaryLabel.setTextColor(Color.BLACK);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				secondaryLabel = (TextView)findViewById(R.id.textView8);
				secondaryLabel.setTextColor(Color.BLACK);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				secondaryLabel = (TextView)findViewById(R.id.textView11);
				secondaryLabel.setTextColor(Color.BLACK);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				secondaryLabel = (TextView)findViewById(R.id.textView14);
				secondaryLabel.setTextColor(Color.BLACK);
				secondaryLabel.setVisibility(View.INVISIBLE);
				secondaryLabel.setHeight(0);
				secondaryLabel.setWidth(0);
				// textView17 and textView20 are only recoloured here; unlike the other five, they
				// keep their size and visibility.
				secondaryLabel = (TextView)findViewById(R.id.textView17);
				secondaryLabel.setTextColor(Color.BLACK);
				secondaryLabel = (TextView)findViewById(R.id.textView20);
				secondaryLabel.setTextColor(Color.BLACK);
				primaryLabel = (TextView)findViewById(R.id.textView3);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView4);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView6);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView7);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView9);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView10);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView12);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView13);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView15);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView16);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView18);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView19);
				primaryLabel.setVisibility(View.INVISIBLE);
				primaryLabel.setHeight(0);
				primaryLabel.setWidth(0);
				primaryLabel = (TextView)findViewById(R.id.textView21);
				primaryLabel.setTypeface(face);
				primaryLabel.setTextSize(15f);
				primaryLabel.setWidth(width);
				primaryLabel.setGravity(Gravity.LEFT);
				primaryLabel.setTextColor(getResources().getColorStateList(R.color.Gray));
				primaryLabel.setText(var.GetString("Gen08"));			
		}
}
@Override
public void onClick(View v) {	
}     
}
