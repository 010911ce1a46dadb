/*
 * Stacks the chosen background drawable under the erased cut-out held in CommanUtil.bitErase. Save
 * renders the view that contains both into one bitmap and writes it as a timestamped PNG in the
 * photo album on external storage. A toast then reports the path or the error.
 */
package arrow.background.eraser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import arrow.background.eraser.mywork.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the erased photo on the chosen background ("backimg", a drawable id); Save writes the two
 * as one PNG into the album.
 */
public class BackgroundChangeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_change);
        // Saving captures this container rather than either image alone, so the PNG matches what
        // is on screen, with both layers.
        final View composed = findViewById(R.id.composed);
        ((ImageView) findViewById(R.id.imgBackground)).setImageResource(getIntent().getIntExtra("backimg", 0));
        ((ImageView) findViewById(R.id.imgErased)).setImageBitmap(CommanUtil.bitErase);

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File album = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_ALBUM);
                File file = new File(album, "IMG_" + System.currentTimeMillis() + ".png");
                // The album folder is created if missing. If that fails, opening the stream throws
                // and the error toast shows instead.
                album.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ImageCutActivity.loadBitmapFromView(composed).compress(Bitmap.CompressFormat.PNG, 100, out);
                    Toast.makeText(BackgroundChangeActivity.this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(BackgroundChangeActivity.this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
