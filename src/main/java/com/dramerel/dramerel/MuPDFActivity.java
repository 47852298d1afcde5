package com.dramerel.dramerel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * Document viewer: opens the file named by the intent's data at the page index given as the
 * "Position" extra (counted from 0), fitted to the screen, with a strip of page thumbnails when
 * "show_thumbnails" is true.
 */
public class MuPDFActivity extends Activity {

	PDDocument document;
	PDFRenderer renderer;
	ImageView pageImage;
	TextView pageLabel;
	Gallery thumbnails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.document_view);
		// PdfBox-Android needs its resources set up before any document is loaded.
		PDFBoxResourceLoader.init(getApplicationContext());
		try {
			// A file that can't be read closes the viewer, and nothing below runs.
			document = PDDocument.load(new File(getIntent().getData().getPath()));
		} catch (IOException e) {
			finish();
			return;
		}
		renderer = new PDFRenderer(document);
		pageImage = findViewById(R.id.page_image);
		pageLabel = findViewById(R.id.page_label);
		thumbnails = findViewById(R.id.thumbnails);

		// "Position" arrives as a string and counts from 0; a missing or non-numeric value throws
		// here.
		int position = Integer.parseInt(getIntent().getStringExtra("Position"));
		showPage(position);

		if (!getIntent().getBooleanExtra("show_thumbnails", false)) {
			thumbnails.setVisibility(View.GONE);
			return;
		}
		// Thumbnails are 80 dp tall and rendered only when the strip asks for them.
		final float thumbHeight = 80 * getResources().getDisplayMetrics().density;
		thumbnails.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return document.getNumberOfPages();
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled view is reused, but every thumbnail is rendered again each time it is
				// shown.
				ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(MuPDFActivity.this);
				// At density 2, 80 dp is 160 px, so a page 792 points tall gets a scale of about
				// 0.2.
				thumb.setImageBitmap(render(position, thumbHeight / pageBox(position).getHeight()));
				return thumb;
			}
		});
		// This is set after the adapter, so the strip opens on the page shown.
		thumbnails.setSelection(position);
		thumbnails.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showPage(position);
			}
		});
	}

	void showPage(int index) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		PDRectangle box = pageBox(index);
		pageImage.setImageBitmap(render(index,
				Math.min(metrics.widthPixels / box.getWidth(), metrics.heightPixels / box.getHeight())));
		pageLabel.setText((index + 1) + " / " + document.getNumberOfPages());
	}

	PDRectangle pageBox(int index) {
		return document.getPage(index).getMediaBox();
	}

	/** The page drawn at the given scale, or null when it can't be read. */
	Bitmap render(int index, float scale) {
		try {
			return renderer.renderImage(index, scale);
		} catch (IOException e) {
			// A null bitmap leaves the image view empty.
			return null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when loading failed and the activity finished early.
		if (document != null) {
			try {
				document.close();
			} catch (IOException e) {
				// nothing is left to release
			}
		}
	}
}
