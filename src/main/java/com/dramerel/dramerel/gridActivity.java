/*
 * Builds at runtime, inside the main_linear container, eleven catalogue rows, each with a bold
 * coloured heading, a list of sub-items and an image on a shared scaled background. Tapping a row
 * opens MuPDFActivity on the file path saved in the "Settings" preferences and passes that row's
 * entry from positions as the "Position" extra. All per-row data sits in parallel arrays indexed
 * by the loop counter. The clickable flag is set by onResume and cleared by any tap, so only one
 * launch happens per resume.
 */
package com.dramerel.dramerel;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view fields are overwritten on each loop pass, so after onCreate they refer only to the last
 * row built.
 */
public class gridActivity extends Activity {
	
	ImageView backImage;
	LinearLayout mainLinear;
	LinearLayout backLinear;
	LinearLayout textLinear;
	LinearLayout rightLinear;
	ImageView img;
	TextView textHead;
	TextView textSub;
	
	/**
	 * Scratch values for dp-to-pixel conversion, reused for every text size.
	 */
	float dp;
	float fpixels;
	int pixels;
	 /**
	  * Starts false, but onResume runs after onCreate and sets it true before any tap can arrive.
	  */
	 boolean clickable;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and its layout can
		// only be set after the content view exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.catalogue_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
		backImage = findViewById(R.id.header_img_back);
		backImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		    	gridActivity.this.finish();
			}
		});
		
		mainLinear = findViewById(R.id.main_linear);
		
		final Typeface face;
		face=Typeface.createFromAsset(getAssets(), "fonts/Arial Armenian.ttf");
		
		// Read once here; the path is only used when a row is tapped.
		SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
	    final String filePath = settings.getString("filePath", null);
	    
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    
	    // Side margin in pixels, used for both the background and the right-hand image widths. At
	    // density 0.75 it is fixed at 16. Otherwise the density is truncated before multiplying,
	    // so 1.5 gives 15, 2.0 gives 30 and 3.0 gives 45.
	    int margin;
	    if(metrics.density==0.75){
	    	 margin = 16;
	    }else{
	    	margin = ((int) metrics.density)*15;
	    }
	   final int width = metrics.widthPixels;
	    
	    // This array and the five below are read by index 0 to 10 in the loop, so each needs at
	    // least eleven entries in the same row order.
	    int[] rightImages = new int[] {
	    		R.drawable.bgcatimg_one,
	    		R.drawable.bgcatimg_two,
	    		R.drawable.bgcatimg_three,
	    		R.drawable.bgcatimg_four,
	    		R.drawable.bgcatimg_five,
	    		R.drawable.bgcatimg_six,
	    		R.drawable.bgcatimg_seven,
	    		R.drawable.bgcatimg_eight,
	    		R.drawable.bgcatimg_nine,
	    		R.drawable.bgcatimg_ten,
	    		R.drawable.bgcatimg_eleven
	    };
	    
	    // Passed unchanged as the "Position" extra of the row at the same index.
	    final String[] positions = new String[]{
	    		"6",
	    		"180",
	    		"262",
	    		"290",
	    		"332",
	    		"392",
	    		"402",
	    		"424",
	    		"448",
	    		"482",
	    		"500",
	    		};
		    
		String[] headerColors = new String[]{
				"#C8326F",
				"#4FC1CE",
				"#A6CE3F",
				"#D41E3E",
				"#861A78",
				"#FFDF1C",
				"#008684",
				"#2A5372",
				"#E7B859",
				"#E0AEB9",
				"#B3BBCA",
		};
	    
	    String[] headText = new String[]{
	    		"ԿԵՐԱՄԻԿԱԿԱՆ\nՍԱԼԻԿՆԵՐ",
	    		"ՍԱՆԻՏԱՐԱԿԱՆ\nԿԵՐԱՄԻԿԱ",
	    		"ԾՈՐԱԿՆԵՐ\nԵՎ ՄԵՏԱՂԱԿԱՆ\nԼԱՎԱՑԱՐԱՆՆԵՐ",
	    		"ՋԵՌՈՒՑՄԱՆ\nՀԱՄԱԿԱՐԳ",
	    		"ՊԱՍՏԱՌՆԵՐ",
	    		"ՆԵՐԿԵՐ ԵՎ\nԳՈՒՆԱՆՅՈՒԹԵՐ",
	    		"ԼԱՄԻՆԱՏԵ\nՀԱՏԱԿՆԵՐ",
	    		"ԴՌՆԵՐ",
	    		"ՋԱՀԵՐ",
	    		"ԷԼԵԿՏՐԱԿԱՆ\nՍԱՐՔԱՎՈՐՈՒՄՆԵՐ",
	    		"ԳՈՐԾԻՔՆԵՐ",
	    		
	    };
	    
	    String[] subText=new String[]{
	    		"Պատի Սալիկ\nՍալիկ գրանիտ\nՍալիկ երեսպատման\nՔսահարթիչներ Kalekim\nՍալիկի սոսինձ\nԱռաստաղներ\nՊրոֆիլ` դրսի անկյունակ\n",
		    	"Հիդրոմերսիչ վաննաներ\nԼոգախցիկներ\nԿերամիկ. սանտեխնիկա\nԿերամիկ. լվացարաններ\nՀայելի\nՉորանոց\nԱքսեսուարներ\n",
	    	    "Kaldo ծորակներ\nKaldo ցնցուղներ\nKaldo մետաղական \nԱքսեսուարներ",
	    		  "Ջեռուցման կաթսաներ\nԱլյումինե մարտկոցներ\nՖանկոյլներ և չիլիերներ\nԱրևային մարտկոցներ\nInventor օդորակիրներ\nKaldo չորանոցներ\nKaldo պոմպեր\nKaldo կցամասեր\nKaldo խողովակներ\n",
	    	    "DC Zambaiti group\nSonetto Zambaiti group\nPalitra\nVinil\nՊաստառի սոսինձ Bartoline\nP+S international\nFipar\nМосковсая обойная фабрика\n",
	    	    "Fiore\nKale Color\nСпутник\nКоллекция գունանյութեր\n",
	    	    "Classen\nEpi\nBalterio\nBayern\nKaier\nKing\nWood\nT.Plast շրիշակներ\nԱլյումինե շեմեր",
	    	    "New Style\nLadora\nInteri",
	    	    "Tinko\nLucio\nLucio մանկական ջահեր\nԼեդ տեխնոլոգիա\nԼույսեր\nSolo led",
	    	    "Visage\nModerna\nFantasy\nՄանկական անջատիչներ\nԷլեկտրական սարքավորումներ\nԷլեկտրական հաղորդալարեր",
	    	    "HST\nՊտուտակներ\nԴեկորատիվ քիվ\nԿոյուղու դետալներ,\nապակե բամբակ\nԳիպսակարտոն և պրոֆիլներ\nԱստիճաններ" 
	    		
	    };
	    
	    // The background is scaled to the screen width minus both margins. Its height is half the
	    // screen width minus the margin scaled by the bitmap's aspect ratio. For example, width
	    // 720, margin 30 and a 600×300 bitmap give 660×(360 − 300·30/600) = 660×345.
	    Bitmap bitmapBack = BitmapFactory.decodeResource(getResources(),R.drawable.catalogue_background);
	    int newHeightBack = width/2 - (bitmapBack.getHeight()*margin/bitmapBack.getWidth());
	    Bitmap scaledBack = Bitmap
	   	  .createScaledBitmap(
	               bitmapBack,
	               width - 2*margin,
	               newHeightBack,
	               true);
	    
	    int sdk = Build.VERSION.SDK_INT;
        // One drawable instance is set as the background of all eleven rows.
        BitmapDrawable btmDr = new BitmapDrawable(getResources(),scaledBack);

	    
	    // The row count is fixed at 11 rather than taken from the arrays.
	    for(int i = 0; i < 11; i++){
	    	
	    	backLinear = new LinearLayout(this);
	    	backLinear.setOrientation(LinearLayout.HORIZONTAL);
		    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		    		LinearLayout.LayoutParams.WRAP_CONTENT,
		    		LinearLayout.LayoutParams.WRAP_CONTENT);
		    params.setMargins(0, 10, 0, 0);
		    backLinear.setLayoutParams(params);
	    	
	    	// Copied into a final local so that each listener keeps its own row's value, not the
	    	// loop counter.
	    	final String position = positions[i];
	    	
	    	backLinear.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// only one document launch until the activity resumes again
					if (clickable) {
			    	// filePath comes from the "Settings" preference "filePath" and is null if
			    	// it was never saved; it is parsed only when a row is tapped.
			    	Uri uri = Uri.parse(filePath);
					Intent docIntent = new Intent(getBaseContext(), MuPDFActivity.class);
					docIntent.setAction(Intent.ACTION_VIEW);
					docIntent.setData(uri);
					docIntent.putExtra("Position", position);
					docIntent.putExtra("show_thumbnails", true);
					startActivity(docIntent);
					}
					// Cleared even when the launch was skipped; only onResume sets it back to
					// true.
					clickable = false;
				}
			});
	    	
	    	// setBackground exists only from API 16, so older versions use setBackgroundDrawable.
	    	if(sdk < Build.VERSION_CODES.JELLY_BEAN){
	    	backLinear.setBackgroundDrawable(btmDr);
	    	}else{
	    		backLinear.setBackground(btmDr);
	    	}
	    	
	    	textLinear = new LinearLayout(this);
	    	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
		    		LinearLayout.LayoutParams.WRAP_CONTENT,
		    		LinearLayout.LayoutParams.WRAP_CONTENT);
		    params1.weight = 1;
	    	textLinear.setOrientation(LinearLayout.VERTICAL);
		    textLinear.setLayoutParams(params1);
		    // These params replace the ones set just above, so the text column is half the scaled
		    // background wide and 5 pixels taller than it.
		    textLinear.setLayoutParams(new LinearLayout.LayoutParams(scaledBack.getWidth()/2, scaledBack.getHeight()+5));
			
		    textHead = new TextView(this);
		    textSub = new TextView(this);
		    
		    String headString = headText[i];
		    String subString = subText[i];
		    
		    // The span covers the whole heading, making every line bold.
		    SpannableString spanStr = new SpannableString(headString); 
		    spanStr.setSpan(new StyleSpan(Typeface.BOLD),0, spanStr.length(), 0);
		    
		    textHead.setText(spanStr);
		    
		    
		    // Phones use smaller text and density-dependent margins; large and extra-large screens
		    // use bigger fixed sizes.
		    if(!isTablet(this)){
		    	 LinearLayout.LayoutParams paramstxtH = new LinearLayout.LayoutParams(
				    		LinearLayout.LayoutParams.MATCH_PARENT,
				    		LinearLayout.LayoutParams.WRAP_CONTENT);
		    	 paramstxtH.gravity = Gravity.LEFT;
		    	if(metrics.density < 1.0){
		    		paramstxtH.setMargins(2, 2, 0, 0);
		    	}else{
		    		
		    		paramstxtH.setMargins(15, 20, 0, 15);
		    	}
				dp = 12;
				fpixels = metrics.density * dp;
				// Rounds to the nearest pixel. At density 2.0, 12 dp gives 24.5, which truncates
				// to 24.
				pixels = (int) (fpixels + 0.5f);
				textHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixels);
				textHead.setTextColor(Color.parseColor(headerColors[i]));
				textHead.setTypeface(face);
				
				textHead.setLayoutParams(paramstxtH);
				
			    // At density 1.5 this is 15.75 + 0.5, which truncates to 16 pixels.
			    dp = 10.5f;
				fpixels = metrics.density * dp;
				pixels = (int) (fpixels + 0.5f);
				
				LinearLayout.LayoutParams paramstxtS = new LinearLayout.LayoutParams(
			    		LinearLayout.LayoutParams.WRAP_CONTENT,
			    		LinearLayout.LayoutParams.WRAP_CONTENT);
				paramstxtS.gravity = Gravity.LEFT;
				
				if(metrics.density < 1.0){
					paramstxtS.setMargins(2, 0, 0, 0);
				}else{
					
					paramstxtS.setMargins(15,0, 0, 0);
				}
				textSub.setText(subString);
				textSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
				textSub.setTextColor(Color.parseColor("#000000"));
				textSub.setTypeface(face);
				// On screens denser than 1.0 this adds 1.3 extra pixels and a 1.3 multiplier to
				// the line spacing. Otherwise spacing stays at 1 pixel extra with a 1.0
				// multiplier.
				if(metrics.density > 1.0){
					textSub.setLineSpacing(1.3f, 1.3f);
				}else{
					textSub.setLineSpacing(1f, 1f);
				}
				textSub.setLayoutParams(paramstxtS);
				
				textLinear.addView(textHead);
				textLinear.addView(textSub);
		    }else{
		    	LinearLayout.LayoutParams paramstxt = new LinearLayout.LayoutParams(
			    		LinearLayout.LayoutParams.WRAP_CONTENT,
			    		LinearLayout.LayoutParams.WRAP_CONTENT);
				paramstxt.setMargins(15, 20, 0, 0);
				textHead.setLayoutParams(paramstxt);
				
				// Tablet heading size, for example 40 pixels at density 2.0.
				dp = 20;
				fpixels = metrics.density * dp;
				pixels = (int) (fpixels + 0.5f);
				textHead.setTextSize(TypedValue.COMPLEX_UNIT_PX,pixels);
				textHead.setTextColor(Color.parseColor(headerColors[i]));
				textHead.setTypeface(face);
				
				 LinearLayout.LayoutParams paramstxt1 = new LinearLayout.LayoutParams(
				    		LinearLayout.LayoutParams.WRAP_CONTENT,
				    		LinearLayout.LayoutParams.WRAP_CONTENT);
					paramstxt1.setMargins(15,15, 0, 0);
				textSub.setLayoutParams(paramstxt1);
				
				dp = 19;
				fpixels = metrics.density * dp;
				pixels = (int) (fpixels + 0.5f);
				
								
				textSub.setText(subString);
				textSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
				textSub.setTextColor(Color.parseColor("#000000"));
				textSub.setTypeface(face);
				
				textLinear.addView(textHead);
				textLinear.addView(textSub);
		    }
		    
		    
		    // The right column holds the row image and is built the same way for every screen
		    // size.
		    rightLinear = new LinearLayout(this);
	    	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
		    		LinearLayout.LayoutParams.WRAP_CONTENT,
		    		LinearLayout.LayoutParams.WRAP_CONTENT);
		    params2.weight = 2;
	    	rightLinear.setOrientation(LinearLayout.VERTICAL);
		    rightLinear.setLayoutParams(params2);
		    int imgId = rightImages[i];
		    
		    // The image is decoded at full size, then scaled to fill the rest of the row width.
		    // With a 660×345 background and margin 30, it becomes 315×345.
		    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),imgId);
		    img = new ImageView(this);
		    img.setImageBitmap(Bitmap
			   	      .createScaledBitmap(
			                bitmap,
			                scaledBack.getWidth()/2 - margin/2,
			                scaledBack.getHeight(),
			                true));
		    
		    rightLinear.addView(img);
		    
		    
			LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
		    		LinearLayout.LayoutParams.WRAP_CONTENT,
		    		LinearLayout.LayoutParams.WRAP_CONTENT);
			
		    params11.gravity = Gravity.CENTER;
		    // Top and right margins scale with density, for example 6 pixels each at density 2.0.
		    params11.setMargins(0, (int)(3*metrics.density),  (int)(3*metrics.density), 0);
		    img.setLayoutParams(params11);
		    
		    backLinear.addView(textLinear);
		    backLinear.addView(rightLinear);
		    // Each finished row is appended below the previous ones in the main container.
		    mainLinear.addView(backLinear);
	    }
	}
	/**
	 * Masks screenLayout down to its size bits and treats large or extra-large screens as tablets.
	 * Normal and small screens return false.
	 */
	public boolean isTablet(Context context) {
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onStop() {
	super.onStop();
	}
	@Override
	public void onResume() {
	super.onResume();
	 clickable = true;
	}
	}
