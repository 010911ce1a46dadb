/*
 * Checks that the My Work grid, using AppConstant's column count, lists only the image files in
 * the photo album folder on external storage, and that it is empty when that folder does not
 * exist.
 */
package arrow.background.eraser;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.GridView;

import arrow.background.eraser.mywork.AppConstant;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewerTest {

    private static GridView grid() {
        return (GridView) Robolectric.buildActivity(MyImageViewer.class).setup().get().findViewById(R.id.grid_view);
    }

    @Test
    public void showsTheAlbumsPicturesOnly() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_ALBUM);
        album.mkdirs();
        // Of these three files only the two pictures count: the upper-case extension must still
        // match and the text file is left out.
        for (String name : new String[]{"one.png", "two.JPG", "notes.txt"}) {
            new File(album, name).createNewFile();
        }
        GridView grid = grid();
        assertEquals(AppConstant.NUM_OF_COLUMNS, grid.getNumColumns());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void withNoAlbumTheGridIsEmpty() {
        // Without an album folder the adapter has no items.
        assertEquals(0, grid().getAdapter().getCount());
    }
}
