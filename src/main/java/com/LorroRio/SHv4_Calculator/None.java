/*
 * Lets the user type a percentage by hand, cleans it up and passes it on as a signed string. Each
 * way of committing the entry runs Chk: the Done or Enter key, a touch on the scroll view, or the
 * Start button. Chk writes the cleaned value back into E1, stores it in the shared Var.GenData and
 * shows it in T3. onStart and finish toggle the shared var.loaded flag, so GenData is reset to
 * "0.0" only on the first start after a finish. The "?" title opens Note, and Start opens Generate
 * after a final Chk.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

public class None extends Activity implements OnClickListener {

	public Var var = null;
	public TextView T3 = null;
	public EditText E1 = null;
	public Button Btn = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		var = (Var) getApplicationContext();
		// A non-zero Settings[0] applies the locale from var.str before setContentView, so the
		// layout inflated below uses resources for that locale.
		if (var.Settings[0] != 0) {
			Locale l = new Locale(var.str);
			Locale.setDefault(l);
			Configuration config = new Configuration();
			config.locale = l;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}

		setContentView(R.layout.none);
		// Fonts
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/TitilliumWeb-Bold.ttf");
		// Top Bar
		TextView Title = (TextView) findViewById(R.id.title_center_text);
		Title.setTypeface(font);
		Title.setTextSize(22);
		Title.setTextColor(Color.WHITE);
		Title.setText(Var.GetString("None"));
		TextView Title2 = (TextView) findViewById(R.id.title_right_text);
		Title2.setTypeface(font);
		Title2.setTextSize(22);
		Title2.setTextColor(this.getResources().getColorStateList(R.color.Gray));
		Title2.setText("?"); // Notes
		// Alert tells Note which text to show; 3 selects the Note3 paragraph.
		Title2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				var.Alert = 3;
				startActivity(new Intent(None.this,
						Note.class));
			}
		});
		// Returns false so the touch is not consumed and the click listener above still fires; the
		// colour change is only press feedback.
		Title2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Title2.setTextColor(Color.YELLOW);
				}
				if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| event.getAction() == MotionEvent.ACTION_UP) {
					Title2.setTextColor(None.this.getResources()
							.getColorStateList(R.color.Gray));
				}
				return false;
			}
		});
		TextView Title3 = (TextView) findViewById(R.id.title_left_text);
		Title3.setTypeface(font);
		Title3.setTextSize(22);
		Title3.setTextColor(this.getResources().getColorStateList(R.color.Yellow));
		Title3.setText(Var.GetString("Back")); // Back
		// Runs on the first touch event, ACTION_DOWN, so the screen closes as soon as Back is
		// pressed rather than on release.
		Title3.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return false;
			}
		});

		TextView T1 = (TextView) findViewById(R.id.textView0);
		T1.setTypeface(font);
		T1.setTextSize(22);
		T1.setTextColor(Color.YELLOW);
		T1.setText(Var.GetString("Lang301"));
		TextView T2 = (TextView) findViewById(R.id.textView1);
		T2.setTypeface(font);
		T2.setTextSize(17);
		T2.setTextColor(Color.WHITE);
		T2.setText(Var.GetString("Lang302"));
		T3 = (TextView) findViewById(R.id.textView2);
		T3.setTypeface(font);
		T3.setTextSize(22);
		T3.setTextColor(Color.WHITE);
		T3.setText(Var.GetString("Lang303"));

		// Edit fields
		E1 = (EditText) findViewById(R.id.editText1);
		// Gives the keyboard a Done key, which the editor-action listener below treats as a
		// commit.
		E1.setImeOptions(EditorInfo.IME_ACTION_DONE);
		E1.clearFocus();

		// Buttons - Start Solve
		Btn = (Button) findViewById(R.id.button1);
		Btn.setOnClickListener(this);
		Btn.setText(Var.GetString("Lang304"));
		Btn.setTypeface(font);

		// Screen scroll
		final ScrollView scroll = (ScrollView) findViewById(R.id.scrollView1);
		scroll.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scroll.setFocusable(true);
		// Every touch on the scroll area, moves included, hides the keyboard and commits E1
		// through Chk.
		scroll.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.hideSoftInputFromWindow(scroll.getWindowToken(), 0);
				E1.setSelection(E1.length());
				E1.clearFocus();
				Chk();
				return false;
			}
		});
		E1.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Done, Search, or an Enter key-down all commit the entry; returning false leaves
				// the editor's default handling in place.
				if ((actionId == EditorInfo.IME_ACTION_SEARCH)
						|| (actionId == EditorInfo.IME_ACTION_DONE)
						|| (event.getAction() == KeyEvent.ACTION_DOWN && event
								.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					E1.setSelection(E1.length());
					E1.clearFocus();
					Chk();
				}
				return false;
			}
		});

	}

	/**
	 * Empty text, text starting with '.', or a lone "-" or "-." is reset to 0, so ".5" gives 0.0, not 0.5.
	 */
	void Chk()
	{
		if (E1.length() == 0 )
		{
			E1.setText("0");
		}
		if(E1.getText().charAt(0)=='.' || E1.getText().toString().equals("-") || E1.getText().toString().equals("-."))
		{
			E1.setText("0");
		}
		double Ind = Double.parseDouble(E1.getText().toString());
		// Clamps to the range -99.9 to 9999.9; the text written here is replaced below by the
		// truncated value.
		if (Ind < -99.9 ){ Ind = -99.9; E1.setText("-99.9"); }
		if (Ind > 9999.9 ){ Ind = 9999.9; E1.setText("9999.9"); }
		// Casting to int truncates toward zero: 12.37 becomes 123.7, then 123, then 12.3; -5.68
		// becomes -56.8, then -56, then -5.6.
		Ind = (double) (int) (Ind * 10) / 10; //truncate to one decimal
		E1.setText(Double.toString(Ind));
		E1.setSelection(E1.length());
		String S = "";
		Ind = Double.parseDouble(E1.getText().toString());
		// Only positive values get an explicit "+", so 12.3 becomes "+12.3". Negatives already
		// carry "-", and zero stays "0.0".
		if (Ind > 0 )
		{
			S = "+";
		}
		S = S + Double.toString(Ind);
		var.GenData = S;
		T3.setText(Var.GetString("Lang108") + S + " %");
		E1.clearFocus();
	}

	@Override
	public void onStart() {
		super.onStart();
		// First start: keep the soft keyboard hidden
		if (var.loaded == false) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			var.loaded = true;
			// GenData is cleared only here, so returning from Generate while loaded is still true
			// keeps the last value shown in T3.
			var.GenData = "0.0";
		}
		E1.clearFocus();
		T3.setText(Var.GetString("Lang108") + var.GenData + " %");
	}

	@Override
	public void finish() {
		super.finish();
		// Clearing loaded makes the next onStart that checks it treat the visit as a first start
		// again.
		var.loaded = false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button1) {
			// Chk runs before Generate starts, so GenData matches the current text even if the
			// user never pressed Done.
			E1.setSelection(E1.length());
			Chk();
			startActivity(new Intent(None.this,
					Generate.class));
		}
	}

}
