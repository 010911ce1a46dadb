/*
 * Lets the user rotate a cut-out image, erase parts of it on a WScratchView, and pass the result
 * to Selectbackground. onCreate sets up the ads, the four toolbar buttons and the two seek bars,
 * then opens a rotate dialog that cannot be cancelled. Only that dialog's Done button adds the
 * scratch view to the layout, using the image held in CommanUtil.img_cut. Undo, redo and reset go
 * to the scratch view, and the seek bars push eraser size and cursor offset into it through the
 * static fields. Select background renders the view to a bitmap, stores it in CommanUtil.bitErase,
 * and leaves either straight away or after an AdMob interstitial closes.
 */
package arrow.background.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

@SuppressLint({ "SdCardPath", "SimpleDateFormat" })
public class ImageCutActivity extends Activity {


	// Created in onCreate but added to relImg only when the dialog's Done is pressed; its image is
	// whatever CommanUtil.img_cut holds at that moment.
	private WScratchView scratchView;
	// Eraser size and cursor offset last set from the seek bars; being static, they persist across
	// instances of this activity within the same process.
	static public int seek_value = 40;
	static public int seek_distance = 100;
	ImageView imgundo,imgredo,imgreset,imgselectbg;
	RelativeLayout relImg;
	String name;
	LinearLayout linundo,linredo,linreset,linselectbg;
	TextView txtundo,txtredo,txtreset,txtselectbg;
	SeekBar seekbar_bottom, seekbar_top;
	// AdMob interstitial; its ad unit and listener are set only when arrowconst.isActive_adMob is
	// true, otherwise it is never loaded and isLoaded stays false.
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	// Audience Network interstitial, shown as soon as it loads and set to null once dismissed.
	com.facebook.ads.InterstitialAd interstitialAd;

	// render the view into a bitmap
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap b;
        // A view that was never measured (height 0 or less) is measured with no size limits and
        // laid out at the origin so it has a size to draw at; otherwise its current width and
        // height are used. Bitmap.createBitmap throws if either size ends up zero.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);

        } else {
            // ARGB_8888 keeps per-pixel alpha in the capture.
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Re-applies the view's existing bounds before drawing it into the bitmap.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
       return b;

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_cut_activity);
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		// All ad setup is skipped when the flag is off; the toolbar and seek bars below are set up
		// either way.
		if (arrowconst.isActive_adMob) {
			try {
				mInterstitialAd.setAdUnitId(arrowconst.INTRESTITIAL_AD_PUB_ID);

				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						// Preloads the next ad, then does the same navigation as the no-ad branch
						// of select background, so closing the ad is what moves the user on.
						requestNewInterstitial();
						Intent inte = new Intent(ImageCutActivity.this, Selectbackground.class);
						inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(inte);
						finish();
					}

				});
				requestNewInterstitial();
			}catch (Exception e){
			}


			interstitialAd = new com.facebook.ads.InterstitialAd(this, arrowconst.FB_INTRESTITIAL_AD_PUB_ID);
			interstitialAd.loadAd();
			try {
				interstitialAd.setAdListener(new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {
					}
					@Override
					public void onInterstitialDismissed(Ad ad) {
						interstitialAd = null;
					}

					@Override
					public void onError(Ad ad, AdError adError) {
					}
					@Override
					public void onAdLoaded(Ad ad) {
						// Shows the interstitial as soon as it has loaded, independent of any
						// button press.
						interstitialAd.show();
					}

					@Override
					public void onAdClicked(Ad ad) {
					}
				});
			} catch (Exception e) {
			}
		}

		linundo = (LinearLayout)findViewById(R.id.linundo);
		linredo = (LinearLayout)findViewById(R.id.linredo);
		linreset = (LinearLayout)findViewById(R.id.linreset);
		linselectbg = (LinearLayout)findViewById(R.id.linselectbg);

		txtundo = (TextView)findViewById(R.id.txtundo);
		txtredo = (TextView)findViewById(R.id.txtredo);
		txtreset = (TextView)findViewById(R.id.txtreset);
		txtselectbg = (TextView)findViewById(R.id.txtselectbg);
		
		
		imgundo = (ImageView)findViewById(R.id.imgundo);
		imgredo = (ImageView)findViewById(R.id.imgredo);
		imgreset = (ImageView)findViewById(R.id.imgreset);
		imgselectbg = (ImageView)findViewById(R.id.imgselectbg);
		
		relImg = (RelativeLayout) findViewById(R.id.scratch_view);

		seekbar_bottom = (SeekBar) findViewById(R.id.seekEraserSize);
		seekbar_top = (SeekBar) findViewById(R.id.seekCursorOffset);


		
		// These are set before the listeners below are attached, so these starting values do not
		// reach setSeekValue or setSeekDistance.
		seekbar_bottom.setProgress(30);
		seekbar_top.setProgress(100);

		scratchView = new WScratchView(ImageCutActivity.this);
		// Padding in pixels around the erasing area: 50 on left, top and right, 80 at the bottom.
		scratchView.setPadding(50, 50, 50, 80);

		// The scratch view is attached only from the dialog's Done button.
		showDialog();

		// set click listener on undo button
		linundo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Highlights the undo icon and label and restores the normal look of the other
				// three; each toolbar listener follows this pattern for its own button.
				imgundo.setImageResource(R.drawable.btn_undo_hover);
				imgredo.setImageResource(R.drawable.btn_redo);
				imgreset.setImageResource(R.drawable.btn_reset);
				imgselectbg.setImageResource(R.drawable.btn_selectbg);
				
				txtundo.setTextColor(Color.parseColor("#ffc107"));
				txtredo.setTextColor(Color.parseColor("#f5abe8"));
				txtreset.setTextColor(Color.parseColor("#f5abe8"));
				txtselectbg.setTextColor(Color.parseColor("#f5abe8"));

				scratchView.onClickUndo();
				// Redraws so the undone state shows at once.
				scratchView.invalidate();
			}

		});


		// set click listener on redo button
		linredo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				imgundo.setImageResource(R.drawable.btn_undo);
				imgredo.setImageResource(R.drawable.btn_redo_hover);
				imgreset.setImageResource(R.drawable.btn_reset);
				imgselectbg.setImageResource(R.drawable.btn_selectbg);
				
				txtundo.setTextColor(Color.parseColor("#f5abe8"));
				txtredo.setTextColor(Color.parseColor("#ffc107"));
				txtreset.setTextColor(Color.parseColor("#f5abe8"));
				txtselectbg.setTextColor(Color.parseColor("#f5abe8"));

				scratchView.onClickRedo();
				scratchView.invalidate();
			}
		});


		// set click listener on reset button
		linreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				imgundo.setImageResource(R.drawable.btn_undo);
				imgredo.setImageResource(R.drawable.btn_redo);
				imgreset.setImageResource(R.drawable.btn_reset_hover);
				imgselectbg.setImageResource(R.drawable.btn_selectbg);
				
				txtundo.setTextColor(Color.parseColor("#f5abe8"));
				txtredo.setTextColor(Color.parseColor("#f5abe8"));
				txtreset.setTextColor(Color.parseColor("#ffc107"));
				txtselectbg.setTextColor(Color.parseColor("#f5abe8"));

				scratchView.resetView();
			}
		});

		// set click listener on select background button
		linselectbg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				imgundo.setImageResource(R.drawable.btn_undo);
				imgredo.setImageResource(R.drawable.btn_redo);
				imgreset.setImageResource(R.drawable.btn_reset);
				imgselectbg.setImageResource(R.drawable.btn_selectbg_hover);
				
				txtundo.setTextColor(Color.parseColor("#f5abe8"));
				txtredo.setTextColor(Color.parseColor("#f5abe8"));
				txtreset.setTextColor(Color.parseColor("#f5abe8"));
				txtselectbg.setTextColor(Color.parseColor("#ffc107"));

				// Removes the cursor first so it is not drawn into the captured bitmap.
				scratchView.removeCursor();
				Bitmap bitGet = loadBitmapFromView(scratchView);
				// The capture reaches the next screen through the shared static holder, not
				// through the Intent.
				CommanUtil.bitErase = bitGet;
				// If an AdMob interstitial is ready it is shown, and its onAdClosed listener does
				// the navigation; otherwise the activity goes straight on. CLEAR_TOP returns to an
				// existing Selectbackground by closing activities above it, and finish removes
				// this screen.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					Intent inte = new Intent(ImageCutActivity.this, Selectbackground.class);
					inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(inte);
					finish();
				}
			}
		});

		// update the cursor offset
		seekbar_top.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress is used directly as the cursor offset; for example, moving the bar to
				// 60 stores 60 and passes it on.
				seek_distance = progress;
				scratchView.setSeekDistance(seek_distance, ImageCutActivity.this);
			}
		});

	    //  update the eraser size
		seekbar_bottom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress is used directly as the eraser size; for example, 30 stores 30 in
				// seek_value and passes it on.
				seek_value = progress;
				scratchView.setSeekValue(seek_value, ImageCutActivity.this);
			}
		});
	}

	// Builds a request marked with a test device and starts loading; it runs at setup and after
	// each close so the next show has a loaded ad.
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu visible.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// Dialog for rotating the image before erasing
	public void showDialog() {
		// Not cancelable, so Done is the only way past it and the only path that attaches the
		// scratch view.
		final Dialog dial = new Dialog(ImageCutActivity.this);
		dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dial.setCancelable(false);
		dial.setContentView(R.layout.dialog_rotate);
		final ImageView imgRo = (ImageView) dial.findViewById(R.id.imgRotate);
		imgRo.setImageBitmap(CommanUtil.img_cut);
		final Button btnDone = (Button) dial.findViewById(R.id.btnDone);
		final Button btnRo = (Button) dial.findViewById(R.id.btnRotate);

		btnRo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				btnRo.setTextColor(Color.parseColor("#2196f3"));
				btnDone.setTextColor(Color.parseColor("#444444"));
				try {
					Matrix matrix = new Matrix();
					matrix.postRotate(90);
					// Replaces the shared image with a copy rotated 90 degrees clockwise, with
					// filtering on. Width and height swap, so 800x600 becomes 600x800, and four
					// presses return to the starting orientation. Running out of memory shows a
					// toast and keeps the previous image.
					CommanUtil.img_cut = Bitmap.createBitmap(CommanUtil.img_cut, 0, 0, CommanUtil.img_cut.getWidth(), CommanUtil.img_cut.getHeight(), matrix, true);
					imgRo.setImageBitmap(CommanUtil.img_cut);
				} catch (Exception e) {
				} catch (OutOfMemoryError e) {
					Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				btnRo.setTextColor(Color.parseColor("#444444"));
				btnDone.setTextColor(Color.parseColor("#2196f3"));
				// The dialog is dismissed before loading, so a failure below only shows a toast
				// and the scratch view is not added.
				dial.dismiss();
				try {
					scratchView.setScratchBitmap(CommanUtil.img_cut);
					relImg.addView(scratchView);
				} catch (Exception e) {
					Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
				} catch (OutOfMemoryError e) {
					Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		dial.show();
	}
}
