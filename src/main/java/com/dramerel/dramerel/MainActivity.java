/*
 * onCreate first makes sure a catalogue path is saved, copying the asset through copyAsset when
 * none is, and only then wires each button to start its screen. The copy runs on the calling
 * thread before any button exists.
 */
package com.dramerel.dramerel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Start screen: opens the catalogue, the map of addresses and the shop's page. On first start it
 * copies the catalogue document out of the assets and saves its path as "filePath" in "Settings",
 * where gridActivity reads it.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
		// The copy runs only while no path is saved, so any saved path, even one outside app
		// storage, is kept as it is.
		if (settings.getString("filePath", null) == null) {
			File copy = new File(getFilesDir(), "catalogue.pdf");
			try {
				copyAsset("catalogue.pdf", copy);
				// The path is saved only after the whole copy succeeds, and commit writes it
				// before the buttons are wired.
				settings.edit().putString("filePath", copy.getPath()).commit();
			} catch (IOException e) {
				// Removes a partial file after a failed copy; with no path saved, the next start
				// tries again.
				copy.delete();
			}
		}

		findViewById(R.id.button_catalogue).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, gridActivity.class));
			}
		});
		findViewById(R.id.button_map).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, NewMapActivity.class));
			}
		});
		findViewById(R.id.button_link).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent linkIntent = new Intent(MainActivity.this, WebViewActivity.class);
				linkIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.advertising_link));
				startActivity(linkIntent);
			}
		});
	}

	/**
	 * Overwrites the target and closes both streams in finally blocks, the output first, even when
	 * reading or writing throws.
	 */
	void copyAsset(String name, File to) throws IOException {
		InputStream in = getAssets().open(name);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					// Only the bytes read are written, since the last chunk can be short: a
					// 20000-byte asset goes out as 8192, 8192 and 3616.
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
