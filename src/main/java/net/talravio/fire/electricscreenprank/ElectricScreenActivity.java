/*
 * Hosts a full-screen ElectricView with no title bar. Pressing back starts MainActivity, and the
 * default back handling then finishes this activity.
 */
package net.talravio.fire.electricscreenprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import net.talravio.fire.MainActivity;

public class ElectricScreenActivity extends Activity {
	
	public void onBackPressed() {
		startActivity(new Intent(this,MainActivity.class));
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ElectricView electricView = new ElectricView(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView below, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // Turn off title for app.
		setContentView(electricView); // Assign ElectricView as content view.
		// Hardware acceleration is requested on the window after the content view is attached.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}
	
	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
	} // onPause()

	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
	} // onResume()
}
