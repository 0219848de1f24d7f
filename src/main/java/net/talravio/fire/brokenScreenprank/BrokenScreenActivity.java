package net.talravio.fire.brokenScreenprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.b.a.b;

import net.talravio.fire.MainActivity;

public class BrokenScreenActivity extends Activity {

	private CrackView crackView = null;

	/**
	 * The menu finished itself when this prank started, so it is started again before this
	 * activity finishes.
	 */
	public void onBackPressed() {
		// this method will call if user press physical back button
		// jump to the menu activity
		startActivity(new Intent(this, MainActivity.class));
		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Turn off title
		// for app.
		if (crackView == null) {
			// The view is created once per activity instance.
			crackView = new CrackView(this);
		}
		setContentView(crackView); // Assign CrackView as content view.
	}

	protected void onPause() {
		super.onPause();
		b.a(this);
	} // onPause()

	protected void onResume() {
		super.onResume();
		b.b(this);
	} // onResume()

}
