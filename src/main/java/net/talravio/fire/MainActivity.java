package net.talravio.fire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import net.talravio.fire.brokenScreenprank.BrokenScreenActivity;
import net.talravio.fire.electricscreenprank.ElectricScreenActivity;
import net.talravio.fire.firescreenprank.FireScreenActivity;
import net.talravio.fire.firescreenprank.Layer;
import net.talravio.fire.firescreenprank.StoreLinks;
import net.talravio.fire.firescreenprank.config.ParticleConfig;
import net.talravio.fire.firescreenprank.config.Prefs;

/**
 * Menu screen. It implements Layer so the rate dialog can call back into it: rate() opens this
 * app's store page and exit() ends the process.
 */
public class MainActivity extends Activity
		implements
			OnClickListener,
			Layer {

	private static boolean interstitialShown = false;

	private ImageView brokenButton = null;
	private ImageView electricButton = null;
	private ImageView fireButton = null;
	private ImageView adButton = null;

	@Override
	public final void exit() {
		// This is the dialog's exit action. It ends the whole process, not just this activity.
		Process.killProcess(Process.myPid());
	}

	@Override
	public final void rate() {
		// open the store page of this app
		StoreLinks.openStoreLink(this, getPackageName());
	}

	@Override
	public void onBackPressed() {
		// show the rate / exit dialog when the back button is pressed
		final RateDialog rateDialog = new RateDialog(MainActivity.this);
		rateDialog.setLayer(this);
		rateDialog.show();
	}

	@Override
	public void onClick(View v) {

		// Each prank replaces the menu. finish() drops it from the back stack, and the prank
		// activities start MainActivity again when back is pressed.
		if (v.getId() == R.id.broken) {
			finish();
			startActivity(new Intent(this, BrokenScreenActivity.class));
		} else if (v.getId() == R.id.electric) {

			finish();
			startActivity(new Intent(this, ElectricScreenActivity.class));
		}
		// firescreen prank will start here
		else if (v.getId() == R.id.firescreen) {
			finish();
			startActivity(new Intent(this, FireScreenActivity.class));
		}
		// ad button
		else if (v.getId() == R.id.ad256) {
			StoreLinks.openStoreLink(this, "net.example.pro.app");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// check start.pp config file, if it exists do nothing
		// if not create it with default properties values
		final File configFile = new File(getFilesDir().getPath() + File.separator
				+ "start.pp");

		// The file is written only on first launch. Once it exists, a changed default color has no
		// effect here.
		if (!configFile.exists()) {
			// create new file
			String default_config = ParticleConfig.buildConfig(Prefs
					.getPreference(this, "color", 0xFFFF1F0C));
			// write the value into the config file
			try {
				final FileOutputStream fos = openFileOutput("start.pp",
						MODE_PRIVATE);
				final DataOutputStream out = new DataOutputStream(fos);
				// writeUTF adds a two-byte length prefix. The file must be read back with readUTF,
				// and the config must encode to at most 65535 bytes or this throws.
				out.writeUTF(default_config);
				out.flush();
				out.close();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// adConfig is declared below, but instance field initializers run during construction, so
		// it is already set when onCreate runs.
		com.a.d.c.a().a(this, adConfig);
		com.a.d.c.a().a(this, "mobinter", new com.a.d.b() {

			@Override
			public final void a(com.a.d.a_2 ad) {
				ad.b();
			}
		});
		brokenButton = findViewById(R.id.broken);
		brokenButton.setOnClickListener(this);
		electricButton = findViewById(R.id.electric);
		electricButton.setOnClickListener(this);
		fireButton = findViewById(R.id.firescreen);
		fireButton.setOnClickListener(this);
		adButton = findViewById(R.id.ad256);
		adButton.setOnClickListener(this);
	}

	private final String adConfig = "{\n    \"mobinter\": {\n        \"dpa\": \"ca-app-pub-0000000000000000/0000000000\", \n        \"dpf\": \"000000000000000_000000000000000\", \n        \"pdg\": \"\", \n        \"pf\": [\n            {\n                \"cate\": \"F\", \n                \"pub\": \"\"\n            },\n            {\n                \"cate\": \"A\", \n                \"pub\": \"\"\n            }\n        ]\n    }\n}";

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.a.d.c.a().a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.a.d.c.a().b(this);
	}

}
