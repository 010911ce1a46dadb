/*
 * Has no layout of its own: it opens the system chooser for any image at once. It decodes the
 * chosen content into CommanUtil.img_cut and starts ImageCutActivity, then closes itself whatever
 * the outcome.
 */
package arrow.background.eraser.autobackgroundchanger.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import arrow.background.eraser.CommanUtil;
import arrow.background.eraser.ImageCutActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asks the system for a photo, puts it in CommanUtil.img_cut and opens ImageCutActivity.
 */
public class PickerImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select a photo"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for content that is not a decodable image. A failed
                // open throws and also leaves null. Both cases end in the toast.
                CommanUtil.img_cut = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                CommanUtil.img_cut = null;
            }
            if (CommanUtil.img_cut != null) {
                startActivity(new Intent(this, ImageCutActivity.class));
            } else {
                Toast.makeText(this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
            }
        }
        // Finishing on every result, a cancel included, returns the user to the screen that opened
        // the picker.
        finish();
    }
}
