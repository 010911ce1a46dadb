/*
 * Drives the background picker through all four pager pages, checking each page's grid size once
 * its fragment has drawn rows, then taps the third tile on the last page and follows the started
 * intent into the compose screen. A bitmap that is blue on its right half and transparent on its
 * left is placed in the shared static cut-out field before that screen starts. After Save, the one
 * file in the photo album is decoded to check that the background shows through the transparent
 * half and the blue stays in the other.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import arrow.background.eraser.mywork.AppConstant;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

    @Test
    public void eachGridListsItsImagesAndTheTappedOneIsSavedUnderTheCutOut() throws Exception {
        Selectbackground select = Robolectric.buildActivity(Selectbackground.class).setup().get();
        ViewPager pager = (ViewPager) select.findViewById(R.id.viewpager);
        // Expected item count for each page, by index; the loop also leaves grid pointing at the
        // last page's list.
        int[] counts = {15, 8, 7, 8};
        RecyclerView grid = null;
        for (int page = 0; page < counts.length; page++) {
            pager.setCurrentItem(page, false);
            // The tag the pager's fragment adapter gives each page's fragment, so the test can
            // find the fragment for the page it just selected.
            final String tag = "android:switcher:" + R.id.viewpager + ":" + page;
            AppRun.until("page " + page, () -> {
                Fragment fragment = select.getSupportFragmentManager().findFragmentByTag(tag);
                return fragment != null && fragment.getView() != null
                        && ((RecyclerView) fragment.getView().findViewById(R.id.list_card_all)).getChildCount() > 0;
            });
            // Looked up again after the wait, because the fragment's view exists only once the
            // wait has passed.
            grid = (RecyclerView) select.getSupportFragmentManager().findFragmentByTag(tag).getView()
                    .findViewById(R.id.list_card_all);
            assertEquals(counts[page], grid.getAdapter().getItemCount());
        }
        assertEquals("Places", pager.getAdapter().getPageTitle(3).toString());
        // The third tile of the last page, whose drawable the started intent must carry as its
        // "backimg" extra.
        grid.getChildAt(2).performClick();
        Intent chosen = AppRun.nextStarted();
        assertEquals(R.drawable.dplaces3, chosen.getIntExtra("backimg", 0));

        // A cut-out whose left half was erased.
        Bitmap cutOut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.BLUE);
        // Overwrites the left 50 columns with zeros, which are fully transparent pixels, and
        // leaves the right half blue.
        cutOut.setPixels(new int[50 * 100], 0, 50, 0, 0, 50, 100);
        // The compose screen takes its cut-out from this static field, so it must be set before
        // that screen is launched.
        CommanUtil.bitErase = cutOut;
        BackgroundChangeActivity compose = (BackgroundChangeActivity) AppRun.launch(chosen);
        compose.findViewById(R.id.btnSave).performClick();

        // The album must hold exactly one file, and the Save toast must name that file's path.
        File[] saved = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_ALBUM).listFiles();
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getAbsolutePath()));
        Bitmap picture;
        try (FileInputStream in = new FileInputStream(saved[0])) {
            picture = BitmapFactory.decodeStream(in);
        }
        int background = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                R.drawable.dplaces3).getPixel(0, 0);
        // Probes a quarter of the shorter side to the left and right of centre, in the erased half
        // and the kept half as the compose screen places the cut-out; on a 400 by 300 picture, x
        // is 200 and the probes sit at 125 and 275.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        int x = picture.getWidth() / 2;
        int y = picture.getHeight() / 2;
        assertEquals(background, picture.getPixel(x - side / 4, y));
        assertEquals(Color.BLUE, picture.getPixel(x + side / 4, y));
        // Near the corner, outside the cut-out, only the background shows.
        assertEquals(background, picture.getPixel(1, 1));
    }
}
