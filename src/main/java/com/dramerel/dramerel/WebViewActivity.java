/*
 * Opens the address passed in the launching Intent's EXTRA_TEXT extra in a WebView with JavaScript
 * enabled, pages scaled to fit and built-in zoom. It uses the same custom title bar, whose back
 * image runs the normal back behaviour.
 */
package com.dramerel.dramerel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class WebViewActivity extends Activity {

	private String advertisingLink;
	private WebView webView;
	ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView and filled in by setFeatureInt
		// after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_webview);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		img = findViewById(R.id.header_img_back);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		advertisingLink = getIntent().getStringExtra(Intent.EXTRA_TEXT);

		webView = findViewById(R.id.activity_web_advertising_browser_view);

		// Overview mode together with a wide viewport zooms the page out so that it fits the
		// screen width.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webView.loadUrl(advertisingLink);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}
}
