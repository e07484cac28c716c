/*
 * Starts Glide image loads into ImageViews from URLs, files, resource ids or bitmaps, and can
 * reshape the decoded bitmap into a circle, a rounded rectangle, a blur or a rotation. Each load
 * method picks a Glide request scope: a Context, a platform Fragment or a support Fragment. Where
 * it takes a type argument, it chooses still-image or GIF decoding by comparing that argument with
 * LOAD_BITMAP and LOAD_GIF. Several string methods turn a value without an http or https scheme
 * into a full URL by adding a fixed server prefix in front. The reshaping happens later, when
 * Glide calls transform on one of the nested BitmapTransformation classes with the decoded bitmap,
 * and getId gives Glide the cache key that keeps each reshaped result of one source apart.
 */
package com.movie.mling.movieapp.utils.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.util.Util;
import com.movie.mling.movieapp.R;

import java.io.File;

/**
 * Process-wide singleton; every load method only builds and starts a Glide request. The only
 * state is the one RenderScript context that every blur shares.
 */
public class GlideUtils {
    /**
     * Created lazily by getInstance; the non-static transformations BlurTransformation and
     * RotateTransformation belong to the instance whose load method creates them.
     */
    private static GlideUtils instance;
    private RenderScript rs;

    /**
     * The first check skips locking once the instance exists; the second, inside the class lock,
     * stops two threads that both saw null from each building one.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Type selectors for the LOADTYPE arguments, compared with equals, so any string with the same
     * text matches. In every method that takes a type, null counts as LOAD_BITMAP, and any other
     * non-null text loads nothing.
     */
    public static String LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    public static String LOAD_GIF = "GLIDEUTILS_GLIDE_LOAD_GIF";

    public void LoadContextBitmap(Context context, String url, ImageView imageView, int errImg, String LOADTYPE) {
        // Built on every call but used only when url lacks an http or https scheme.
        String newurl = "http://api.images.example/" + url;//网络图路径
        // The empty test runs first, so a null url never reaches startsWith; && binds tighter than
        // ||, so this branch runs when url is empty or starts with neither scheme.
        if (TextUtils.isEmpty(url) || !url.startsWith("http://") && !url.startsWith("https://")) {//本地路径
            if (LOADTYPE != null && !LOADTYPE.equals(LOAD_BITMAP)) {
                if (LOADTYPE.equals(LOAD_GIF)) {
                    // Glide's into must run on the main thread, so off it the request is skipped
                    // rather than started; a null context or view also turns the call into a
                    // no-op.
                    if (context != null && imageView != null && Util.isOnMainThread()) {
                        Glide.with(context).load(newurl).asGif().crossFade().into(imageView);
                    }
                }
            } else {
                if (context != null && imageView != null && Util.isOnMainThread()) {
                    Glide.with(context).load(newurl).placeholder(errImg).error(errImg).crossFade().into(imageView);
                }
            }
        } else {//网络路径
            if (LOADTYPE != null && !LOADTYPE.equals(LOAD_BITMAP)) {
                if (LOADTYPE.equals(LOAD_GIF)) {
                    if (context != null && imageView != null && Util.isOnMainThread()) {
                        Glide.with(context).load(url).asGif().crossFade().into(imageView);
                    }
                }
            } else {
                if (context != null && imageView != null && Util.isOnMainThread()) {
                    Glide.with(context).load(url).placeholder(errImg).error(errImg).crossFade().into(imageView);
                }
            }
        }
    }

    /**
     * Unlike the Context variant, url is used as given, with no scheme test or prefix, and no null
     * or thread checks are made, so the fragment must be non-null.
     */
    public void LoadFragmentBitmap(Fragment fragmentContext, String url, ImageView imageView, int defaultImg, int errImg, String LOADTYPE) {
        if (LOADTYPE != null && !LOADTYPE.equals(LOAD_BITMAP)) {
            if (LOADTYPE.equals(LOAD_GIF)) {
                Glide.with(fragmentContext).load(url).asGif().crossFade().into(imageView);
            }
        } else {
            Glide.with(fragmentContext).load(url).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
        }

    }

    /**
     * File overload; a null file or fragment turns the call into a no-op, but imageView is not
     * checked.
     */
    public void LoadFragmentBitmap(Fragment fragmentContext, File file, ImageView imageView, int defaultImg, int errImg, String LOADTYPE) {
        if (LOADTYPE != null && !LOADTYPE.equals(LOAD_BITMAP)) {
            if (LOADTYPE.equals(LOAD_GIF)) {
                if (file != null && fragmentContext != null) {
                    Glide.with(fragmentContext).load(file).asGif().crossFade().into(imageView);
                }
            }
        } else {
            if (file != null && fragmentContext != null) {
                Glide.with(fragmentContext).load(file).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
            }
        }

    }

    /**
     * Same as the fragment File overload, but the request follows the lifecycle Glide derives from
     * the given context instead of a fragment's.
     */
    public void LoadBitmap(Context context, File file, ImageView imageView, int defaultImg, int errImg, String LOADTYPE) {
        if (LOADTYPE != null && !LOADTYPE.equals(LOAD_BITMAP)) {
            if (LOADTYPE.equals(LOAD_GIF)) {
                if (file != null && context != null) {
                    Glide.with(context).load(file).asGif().crossFade().into(imageView);
                }
            }
        } else {
            if (file != null && context != null) {
                Glide.with(context).load(file).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
            }
        }
    }

    /**
     * Adds the server prefix like LoadContextBitmap, but every request it makes sets both
     * defaultImg and errImg, and it makes no null or main-thread checks.
     */
    public void LoadSupportv4FragmentBitmap(Fragment fragmentContext, String url, ImageView imageView, int defaultImg, int errImg, String LOADTYPE) {
        String newurl = "http://api.images.example/" + url;
        if (LOADTYPE != null && !LOADTYPE.equals(LOAD_BITMAP)) {
            if (LOADTYPE.equals(LOAD_GIF)) {
                if (TextUtils.isEmpty(url) || !url.startsWith("http://") && !url.startsWith("https://")) {//本地路径
                    Glide.with(fragmentContext).load(newurl).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
                } else {//网络路径
                    Glide.with(fragmentContext).load(url).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
                }
            }
        } else {
            if (TextUtils.isEmpty(url) || !url.startsWith("http://") && !url.startsWith("https://")) {//本地路径
                Glide.with(fragmentContext).load(newurl).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
            } else {//网络路径
                Glide.with(fragmentContext).load(url).placeholder(defaultImg).error(errImg).crossFade().into(imageView);
            }
        }
    }

    /**
     * Circular avatar load: the placeholder is always the default user image, errImg shows only on
     * failure, and GlideCircleTransform crops the decoded bitmap before display. The prefix rule
     * and guards match LoadContextBitmap.
     */
    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView, int errImg) {
        String newurl = "http://api.images.example/" + url;//网络路径
        if (TextUtils.isEmpty(url) || !url.startsWith("http://") && !url.startsWith("https://")) {//本地路径
            if (context != null && imageView != null && Util.isOnMainThread()) {
                Glide.with(context).load(newurl).placeholder(R.mipmap.icon_user_default_image).error(errImg).bitmapTransform(new GlideCircleTransform(context)).into(imageView);
            }
        } else {//网络路径
            if (context != null && imageView != null && Util.isOnMainThread()) {
                Glide.with(context).load(url).placeholder(R.mipmap.icon_user_default_image).error(errImg).bitmapTransform(new GlideCircleTransform(context)).into(imageView);
            }
        }
    }

    /**
     * Loads a drawable resource id through Glide so it gets the same circle crop as remote images;
     * no placeholder is set and no null or thread checks are made.
     */
    public void bitContextCircleBitmap(Context context, int bitmap, ImageView imageView, int errImg) {
        Glide.with(context).load(bitmap).error(errImg).bitmapTransform(new GlideCircleTransform(context)).into(imageView);
    }

    public void bitContextCircleBitmap(Context context, Bitmap bitmap, ImageView imageView, int errImg) {
        Glide.with(context).load(bitmap).error(errImg).bitmapTransform(new GlideCircleTransform(context)).into(imageView);
    }


    /**
     * Only fragment is null-checked; the circle transform gets the fragment's activity as its
     * context.
     */
    public void LoadfragmentCircleBitmap(Fragment fragment, String url, ImageView imageView, int errIm) {
        String newurl = "http://api.images.example/" + url;
        if (fragment != null) {
            if (TextUtils.isEmpty(url) || !url.startsWith("http://") && !url.startsWith("https://")) {//本地路径
                Glide.with(fragment).load(newurl).placeholder(R.mipmap.icon_user_default_image).error(errIm).bitmapTransform(new GlideCircleTransform(fragment.getActivity())).into(imageView);
            } else {//网络路径
                Glide.with(fragment).load(url).placeholder(R.mipmap.icon_user_default_image).error(errIm).bitmapTransform(new GlideCircleTransform(fragment.getActivity())).into(imageView);
            }
        }
    }

    /**
     * File overload; nothing loads when either file or fragment is null.
     */
    public void LoadfragmentCircleBitmap(Fragment fragment, File file, ImageView imageView, int errIm) {
        if (file != null && fragment != null) {
            Glide.with(fragment).load(file).placeholder(R.mipmap.icon_user_default_image).error(errIm).bitmapTransform(new GlideCircleTransform(fragment.getActivity())).into(imageView);
        }
    }

    /**
     * Minimal circle load: url as given, with no placeholder, error image or null checks.
     */
    public void LoadSupportv4FragmentCircleBitmap(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).bitmapTransform(new GlideCircleTransform(fragment.getActivity())).into(imageView);
    }

    /**
     * Non-static because its constructor writes the enclosing instance's rs field, so creating one
     * needs a GlideUtils instance, which the load methods below supply.
     */
    public class BlurTransformation extends BitmapTransformation {

        public BlurTransformation(Context context) {
            super(context);
            // Created once, by the first transformation, and reused by every transform call.
            if (rs == null) {
                rs = RenderScript.create(context.getApplicationContext());
            }
        }

        /**
         * Runs on Glide's decode path with the already decoded bitmap; outWidth and outHeight are
         * ignored, so the blurred result keeps the input's size.
         */
        @Override
        protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap blurredBitmap;
            // A mutable ARGB_8888 copy is needed because the blur output is written back into this
            // bitmap, and the U8_4 element of the script means four 8-bit channels.
            blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
            Allocation input = Allocation.createFromBitmap(
                    rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
            // The output takes the input's type, so its size and element match and copyTo below
            // fills the copy exactly.
            Allocation output = Allocation.createTyped(rs, input.getType());
            // A new script is made on each call and destroyed at the end; only the RenderScript
            // context outlives the call.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            // Fixed 10-pixel radius; ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            script.setRadius(10f);
            script.forEach(output);
            output.copyTo(blurredBitmap);
            // These objects hold native memory, so they are released before returning, while rs
            // stays alive for later blurs.
            input.destroy();
            output.destroy();
            script.destroy();
            // The returned bitmap is the copy; Glide releases the incoming bitmap itself.
            return blurredBitmap;
        }

        /**
         * Constant id: every blur uses the same radius, so one cache key covers all
         * BlurTransformation instances.
         */
        @Override
        public String getId() {
            return "blur";
        }
    }

    /**
     * Static, so only a Context is needed to build it; it crops the decoded image to its largest
     * centered square and paints that square as a circle with transparent corners.
     */
    public static class GlideCircleTransform extends BitmapTransformation {

        public GlideCircleTransform(Context context) {
            super(context);
        }

        /**
         * The requested size is ignored; the result's side equals the source's shorter side.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // Example: a 300x200 source gives size 200, x = 50 and y = 0, so the square is the
            // middle 200x200 of the image; odd differences round down, and a source 301 wide also
            // gives x = 50.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of this exact size and config when one exists, else allocates
            // one; ARGB_4444 keeps an alpha channel for the corners with 4 bits per channel.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_4444);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps the square onto the canvas at the origin, so the circle below
            // samples only inside it.
            BitmapShader mBitmapShader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(mBitmapShader);
            paint.setAntiAlias(true);
            // Center and radius are all size / 2, e.g. 100 for size 200, so the circle touches all
            // four edges, and anti-aliasing smooths its rim.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        /**
         * The class name alone is the id, since circle crops have no parameters that would need
         * separate cache keys.
         */
        @Override
        public String getId() {
            return getClass().getName();
        }
    }

    /**
     * A negative dp selects the 4 dp default radius with no placeholder. A dp of 0 or more sets
     * the album default image as placeholder, fallback for a null url and error image, and the
     * later transform call center-crops to the view size before rounding with the same dp.
     */
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView, int dp) {
        if (dp < 0) {
            Glide.with(context).load(url).bitmapTransform(new GlideRoundTransform(context)).into(imageView);
        } else {
            //bitmapTransform 与 transform 是绑定，效果会覆盖
            Glide.with(context).load(url).bitmapTransform(new GlideRoundTransform(context, dp))
                    .placeholder(R.mipmap.icon_alum_default_image)
                    .fallback(R.mipmap.icon_alum_default_image)
                    .error(R.mipmap.icon_alum_default_image)
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, dp))
                    .into(imageView);
        }
    }

    /**
     * Platform-fragment variant; unlike LoadContextRoundBitmap, the dp branch sets no placeholder
     * and no center crop.
     */
    public void LoadfragmentRoundBitmap(android.app.Fragment fragment, String url, ImageView intoimage, int dp) {
        if (dp < 0) {
            Glide.with(fragment).load(url).bitmapTransform(new GlideRoundTransform(fragment.getActivity())).into(intoimage);
        } else {
            Glide.with(fragment).load(url).bitmapTransform(new GlideRoundTransform(fragment.getActivity(), dp)).into(intoimage);
        }
    }

    /**
     * Support-fragment twin of the method above.
     */
    public void LoadSupportv4FragmentRoundBitmap(Fragment fragment, String url, ImageView intoimage, int dp) {
        if (dp < 0) {
            Glide.with(fragment).load(url).bitmapTransform(new GlideRoundTransform(fragment.getActivity())).into(intoimage);
        } else {
            Glide.with(fragment).load(url).bitmapTransform(new GlideRoundTransform(fragment.getActivity(), dp)).into(intoimage);
        }
    }

    /**
     * Rounds the corners of the whole decoded image without cropping it, and ignores the requested
     * output size.
     */
    public static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, set once in the constructor.
         */
        private float radius = 0f;

        public GlideRoundTransform(Context context, int dp) {
            super(context);
            // Uses the system display density, not the context's resources; e.g. density 2.0 with
            // dp 4 gives a radius of 8 pixels, and dp 0 gives square corners.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * 4 dp default, used by the load methods when they are given a negative dp.
         */
        public GlideRoundTransform(Context context) {
            this(context, 4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle stay
            // transparent; a pooled bitmap of the exact size is reused when present.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader mBitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(mBitmapShader);
            paint.setAntiAlias(true);
            // The rectangle covers the whole bitmap, so only the corner areas outside the arcs of
            // radius stay unpainted.
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The rounded radius in the id keeps different corner sizes apart in Glide's cache;
            // e.g. radius 8.0 gives the class name followed by 8.
            return getClass().getName() + Math.round(radius);
        }
    }

    /**
     * Each call builds a new BlurTransformation, but only the first one on this GlideUtils
     * instance creates the RenderScript context.
     */
    public void LoadContextBlurBitmap(Context context, String url, ImageView intoimage) {
        Glide.with(context).load(url).bitmapTransform(new BlurTransformation(context)).into(intoimage);
    }

    public void LoadFragmentBlurBitmap(android.app.Fragment fragment, String url, ImageView intoimage) {
        Glide.with(fragment).load(url).bitmapTransform(new BlurTransformation(fragment.getActivity())).into(intoimage);
    }

    public void LoadSupportv4FragmentBlurBitmap(Fragment fragment, String url, ImageView intoimage) {
        Glide.with(fragment).load(url).bitmapTransform(new BlurTransformation(fragment.getActivity())).into(intoimage);
    }

    /**
     * rotate is unboxed when the transformation is built, so it must not be null; its value is in
     * degrees.
     */
    public void LoadContextRotateBitmap(Context context, String url, ImageView intoimage, Float rotate) {
        Glide.with(context).load(url).bitmapTransform(new RotateTransformation(context, rotate)).into(intoimage);
    }

    public void LoadFragmentRotateBitmap(android.app.Fragment fragment, String url, ImageView intoimage, Float rotate) {
        Glide.with(fragment).load(url).bitmapTransform(new RotateTransformation(fragment.getActivity(), rotate)).into(intoimage);
    }

    public void LoadSupportv4FragmentRotateBitmap(Fragment fragment, String url, ImageView intoimage, Float rotate) {
        Glide.with(fragment).load(url).bitmapTransform(new RotateTransformation(fragment.getActivity(), rotate)).into(intoimage);
    }

    /**
     * Non-static, so creating one needs an enclosing GlideUtils instance, which the load methods
     * above provide.
     */
    public class RotateTransformation extends BitmapTransformation {
        private float rotateRotationAngle = 0f;

        public RotateTransformation(Context context, float rotateRotationAngle) {
            super(context);
            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            // On screen a positive angle turns clockwise, since y grows downward; the rotation is
            // about the origin, and createBitmap then shifts the result into view.
            matrix.postRotate(rotateRotationAngle);
            // The new bitmap is sized to the rotated bounds, e.g. 90 degrees on 400x300 gives
            // 300x400, and filtering smooths angles that are not right angles.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public String getId() {
            // Angle in the id, e.g. "rotate90.0", so each angle gets its own cache entry.
            return "rotate" + rotateRotationAngle;
        }
    }

    /**
     * Extends CenterCrop so the image is first cropped and scaled to the requested size and only
     * then rounded, whereas GlideRoundTransform rounds the image at its own size.
     */
    public static class GlideRoundTransformCenterCrop extends CenterCrop {

        private float radius = 0f;

        public GlideRoundTransformCenterCrop(Context context, int dp) {
            super(context);
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        public GlideRoundTransformCenterCrop(Context context) {
            this(context, 4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight drive the crop, so the rounded result matches the target's
            // size.
            Bitmap bit = super.transform(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bit);
        }

        /**
         * Same corner drawing as GlideRoundTransform, applied to the already cropped bitmap.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader mBitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(mBitmapShader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Class name plus rounded radius; because the class name differs from
            // GlideRoundTransform's, the two never share a cache entry.
            return getClass().getName() + Math.round(radius);
        }
    }

}
