/*
 * Starts the web screen with a link in EXTRA_TEXT, the extra that MainActivity's link button sets,
 * and checks the load, JavaScript and back button.
 */
package com.dramerel.dramerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void loadsTheLinkWithJavaScriptAndBackCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra(Intent.EXTRA_TEXT, "https://example.com/page");
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

		WebView webView = (WebView) activity.findViewById(R.id.activity_web_advertising_browser_view);
		// The shadow records the last URL given to the view, which must be the extra unchanged.
		assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		activity.findViewById(R.id.header_img_back).performClick();
		// The header's back image finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
