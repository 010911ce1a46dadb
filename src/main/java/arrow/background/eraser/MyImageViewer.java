/*
 * Lists the photo album folder on external storage and keeps the files whose extension is in
 * AppConstant.FILE_EXTN. They are shown in a grid of square cells whose size comes from the screen
 * width, the column count and the padding. Picasso loads each picture, scaled and center-cropped
 * to its cell.
 */
package arrow.background.eraser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import arrow.background.eraser.mywork.AppConstant;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * My work: the album's pictures in a grid.
 */
public class MyImageViewer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_image_viewer);

        final ArrayList<File> images = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the grid empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_ALBUM).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // The extension is the text after the last dot, lower-cased, so IMG_1.PNG is
                // checked as png. A name without a dot is compared whole.
                if (AppConstant.FILE_EXTN.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                    images.add(file);
                }
            }
        }

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppConstant.GRID_PADDING,
                getResources().getDisplayMetrics());
        // The cell size is the screen width, minus the padding at both edges and between columns,
        // shared equally. With 1080 px, 3 columns and 24 px padding, that gives (1080 - 4 * 24) /
        // 3 = 328 px.
        final int columnWidth = (getResources().getDisplayMetrics().widthPixels
                - (AppConstant.NUM_OF_COLUMNS + 1) * padding) / AppConstant.NUM_OF_COLUMNS;
        GridView grid = (GridView) findViewById(R.id.grid_view);
        grid.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        grid.setColumnWidth(columnWidth);
        grid.setPadding(padding, padding, padding, padding);
        grid.setHorizontalSpacing(padding);
        grid.setVerticalSpacing(padding);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and Picasso cancels its pending load before starting
                // the new one.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MyImageViewer.this);
                image.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
                Picasso.with(MyImageViewer.this).load(images.get(position)).resize(columnWidth, columnWidth)
                        .centerCrop().into(image);
                return image;
            }
        });
    }
}
