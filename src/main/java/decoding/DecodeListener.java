package decoding;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Called around a bitmap decode: before it starts (reset2) and after it ends (checkAndTransform). */
public interface DecodeListener {
    void reset2();

    void checkAndTransform(Bitmap bitmap, BitmapPool pool);
}
