/*
 * Each test runs MainActivity under Robolectric: the first checks the catalogue copy and where
 * each button leads, and the second checks that a path saved beforehand is left alone.
 */
package com.dramerel.dramerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startSavesTheCatalogueCopyAndOpensEachScreen() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// With no saved path, new File(null) throws NullPointerException and the test fails here.
		File copy = new File(activity.getSharedPreferences("Settings", 0).getString("filePath", null));
		assertEquals(activity.getFilesDir(), copy.getParentFile());
		// The copy must match the project's asset byte for byte in length; the relative path
		// resolves against the test run's working directory.
		assertEquals(new File("src/main/assets/catalogue.pdf").length(), copy.length());

		ShadowActivity shadow = shadowOf(activity);
		// getNextStartedActivity hands back and removes the oldest started intent, so each click
		// is checked in turn.
		activity.findViewById(R.id.button_catalogue).performClick();
		assertEquals(gridActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.button_map).performClick();
		assertEquals(NewMapActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.button_link).performClick();
		Intent link = shadow.getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
		assertEquals(activity.getString(R.string.advertising_link), link.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void savedPathIsKept() {
		// The path is saved before the activity starts, so onCreate finds it non-null and skips
		// the copy.
		RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
				.putString("filePath", "/sdcard/catalogue.pdf").commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("/sdcard/catalogue.pdf", activity.getSharedPreferences("Settings", 0).getString("filePath", null));
		// No copy was made into app storage.
		assertFalse(new File(activity.getFilesDir(), "catalogue.pdf").exists());
	}
}
