package arrow.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;

import arrow.background.eraser.imageprocessing.ImageProcessing;

/**
 * Runs one filter on _bitmap off the main thread and hands the result to the listener on the main
 * thread.
 */
public class ProcessingAsyncTask extends AsyncTask<Integer, Void, Bitmap> {

    private final String TAG = ProcessingAsyncTask.class.getSimpleName();

    public interface ProcessingListener {
        void onFinish(Bitmap result);
    }

    ProcessingListener _listener;

    Context _context;

    Bitmap _bitmap;

    public ProcessingAsyncTask(Context context, Bitmap bitmap, ProcessingListener listener){
        _context = context;
        _bitmap = bitmap;
        _listener = listener;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Only params[0] is read, so execute() needs at least one Integer or this throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected Bitmap doInBackground(Integer... params) {
        // params[0] selects which filter is applied to the bitmap
        int procesado=params[0];
        // Valid indexes are 0 to 26. Some share a method and differ only in arguments: 3 and 4 use
        // color depth 32 and 64, and 14 to 16 are sepia with different channel factors.
        switch(procesado)
        {
            case 0:
                Bitmap normalImage=ImageProcessing.applyNormalImage(_bitmap);
                return normalImage;
            case 1:
                Bitmap greyImage=ImageProcessing.applyBlackFilter(_bitmap);
                return greyImage;
            case 2:
                Bitmap brightImage=ImageProcessing.applyBrightness(_bitmap,80);
                return brightImage;
            // Cases 17, 20 and 26 are also one method, applyBoost, with (1,40), (3,67) and (2,30).
            case 3:
                Bitmap colorDepth=ImageProcessing.applyColorDepth(_bitmap,32);
                return colorDepth;
            case 4:
                Bitmap colorDepth1=ImageProcessing.applyColorDepth(_bitmap,64);
                return colorDepth1;
            case 5:
                Bitmap fleaEffect=ImageProcessing.applyFleaEffect(_bitmap);
                return fleaEffect;
            case 6:
                Bitmap gammaImage=ImageProcessing.applyGamma(_bitmap,1.8,1.8,1.8);
                return gammaImage;
            case 7:
                Bitmap blurImage=ImageProcessing.applyGaussianBlur(_bitmap);
                return blurImage;
            case 8:
                Bitmap hueImage=ImageProcessing.applyHueFilter(_bitmap,2);
                return hueImage;
            case 9:
                Bitmap yellowFilterImg=ImageProcessing.applyShadingFilter(_bitmap,Color.YELLOW);
                return yellowFilterImg;
            case 10:
                Bitmap smoothImg=ImageProcessing.applySmooth(_bitmap,100);
                return smoothImg;
            case 11:
                Bitmap greenMarkImg= ImageProcessing.applyMark(_bitmap,"", new Point(200,200),Color.GREEN, 80,24, false);
                return greenMarkImg;
            case 12:
                Bitmap contrastImage=ImageProcessing.applyContrast(_bitmap,70);
                return contrastImage;
            case 13:
                Bitmap greyScaleImg=ImageProcessing.applyGreyscale(_bitmap);
                return greyScaleImg;
            case 14:
                Bitmap sepiaImage1=ImageProcessing.applySepiaToningEffect(_bitmap, 10, 1.5, .6, .12);
                return sepiaImage1;
            case 15:
                Bitmap sepiaImage2=ImageProcessing.applySepiaToningEffect(_bitmap, 10, 0.88, 2.45, 1.43);
                return sepiaImage2;
            case 16:
                Bitmap sepiaImage3=ImageProcessing.applySepiaToningEffect(_bitmap, 10, 1.2, .87, 2.1);
                return sepiaImage3;
            case 17:
                Bitmap boostImage=ImageProcessing.applyBoost(_bitmap,1,40);
                return boostImage;
            case 18:
                Bitmap redColorFilterImg=ImageProcessing.applyColorFilter(_bitmap,255,0,0);
                return redColorFilterImg;
            case 19:
                Bitmap greenColorFilterImg=ImageProcessing.applyColorFilter(_bitmap,0,255,0);
                return greenColorFilterImg;
            case 20:
                Bitmap boostImage1=ImageProcessing.applyBoost(_bitmap,3,67);
                return boostImage1;
            case 21:
                Bitmap blueColorFilterImg=ImageProcessing.applyColorFilter(_bitmap,0,0,255);
                return blueColorFilterImg;
            case 22:
                Bitmap invertImage=ImageProcessing.applyInvert(_bitmap);
                return invertImage;
            case 23:
                Bitmap cyanFilterImg=ImageProcessing.applyShadingFilter(_bitmap,Color.CYAN);
                return cyanFilterImg;
            case 24:
                Bitmap tintImage=ImageProcessing.applyTintImage(_bitmap,100);
                return tintImage;
            case 25:
                Bitmap greeenFilterImg=ImageProcessing.applyShadingFilter(_bitmap,Color.GREEN);
                return greeenFilterImg;
            case 26:
                Bitmap boostImage3=ImageProcessing.applyBoost(_bitmap,2,30);
                return boostImage3;
        }
        // Any index outside 0 to 26 falls through to here, so onFinish receives null.
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        // The listener is not null-checked, so the constructor must be given one or this throws on
        // the main thread.
        _listener.onFinish(result);
    }

}
