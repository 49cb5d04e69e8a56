// Stand-in for PhotoView: an ImageView that zooms (by code, pinch and double tap), pans when
// zoomed, rotates, and reports single taps on the view and on the photo.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    // The image matrix is base (the chosen scale type) then supp (zoom and pan) then rotation.
    private final Matrix base = new Matrix(), supp = new Matrix(), draw = new Matrix();
    private ScaleType type;
    private float minScale = 1f, mediumScale = 1.75f, maxScale = 3f, rotation;
    private boolean zoomable = true, allowParentIntercept = true;
    private int zoomDuration = 200;
    private OnViewTapListener viewTapListener;
    private OnPhotoTapListener photoTapListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;

    public PhotoView(Context context) {
        super(context);
        if (type == null) type = ScaleType.FIT_CENTER;
        super.setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning starts only once the image is zoomed past 1. With no onFling, a pan
                // stops when the finger lifts. The library also pans an image that is already
                // larger than the view at scale 1, and flings it after a fast swipe.
                if (!zoomable || getScale() <= 1f) return false;
                supp.postTranslate(-dx, -dy);
                update();
                // At the image's edge a sideways drag goes back to the parent (e.g. a pager).
                RectF r = getDisplayRect();
                if (allowParentIntercept && r != null && getParent() != null && Math.abs(dx) > Math.abs(dy)
                        && (dx < 0 ? r.left >= 0 : r.right <= getWidth()))
                    getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                RectF r = getDisplayRect();
                if (photoTapListener != null && r != null && r.contains(e.getX(), e.getY()))
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                return doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e);
            }

            // Without a listener of its own a double tap steps min -> medium -> max -> min.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) return doubleTapListener.onDoubleTap(e);
                float s = getScale();
                if (zoomable) setScale(s < mediumScale ? mediumScale : s < maxScale ? maxScale : minScale, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setScale(getScale() * d.getScaleFactor(), d.getFocusX(), d.getFocusY(), false);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(zoomable && getScale() > 1f);
        if (zoomable) pinch.onTouchEvent(ev);
        gestures.onTouchEvent(ev);
        super.onTouchEvent(ev);
        return true;
    }

    public void setOnViewTapListener(OnViewTapListener listener) { viewTapListener = listener; }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) { photoTapListener = listener; }

    /**
     * Here the view and photo tap listeners still fire, and only the double-tap callbacks go to
     * this listener. The library hands the whole double-tap listener role, confirmed single taps
     * included, to the given listener.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) { doubleTapListener = listener; }

    public void setAllowParentInterceptOnEdge(boolean allow) { allowParentIntercept = allow; }

    public void setZoomTransitionDuration(int milliseconds) { zoomDuration = milliseconds; }

    /**
     * No order is checked among the three scales here. The library throws an
     * IllegalArgumentException unless minimum < medium < maximum.
     */
    public void setMinimumScale(float scale) { minScale = scale; }

    public void setMediumScale(float scale) { mediumScale = scale; }

    public void setMaximumScale(float scale) { maxScale = scale; }

    public float getMinimumScale() { return minScale; }

    public float getMediumScale() { return mediumScale; }

    public float getMaximumScale() { return maxScale; }

    public boolean isZoomable() { return zoomable; }

    /** Turning zoom off shows the image unzoomed again. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) resetZoom();
    }

    public float getScale() {
        float[] v = new float[9];
        supp.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public void setScale(float scale) { setScale(scale, false); }

    public void setScale(float scale, boolean animate) { setScale(scale, getWidth() / 2f, getHeight() / 2f, animate); }

    /** Zooms to scale (kept between the minimum and maximum) about the focal point in view pixels. */
    public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        // Out-of-range scales are clamped here, so setScale(5) with the default maximum of 3 zooms
        // to 3. The library throws an IllegalArgumentException for a scale outside
        // minimum..maximum.
        float target = Math.max(minScale, Math.min(maxScale, scale));
        if (!animate) { zoomTo(target, focalX, focalY); return; }
        ValueAnimator a = ValueAnimator.ofFloat(getScale(), target).setDuration(zoomDuration);
        a.addUpdateListener(an -> zoomTo((Float) an.getAnimatedValue(), focalX, focalY));
        a.start();
    }

    private void zoomTo(float scale, float focalX, float focalY) {
        float f = scale / getScale();
        supp.postScale(f, f, focalX, focalY);
        update();
    }

    public void setRotationTo(float degrees) { rotation = degrees % 360; update(); }

    public void setRotationBy(float degrees) { rotation = (rotation + degrees) % 360; update(); }

    @Override
    public ScaleType getScaleType() { return type; }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is accepted here and gives an identity base, so the image is drawn unscaled from
        // the top left. The library throws an IllegalStateException for MATRIX.
        type = scaleType;
        super.setScaleType(ScaleType.MATRIX);
        update();
    }

    @Override
    public void setImageDrawable(Drawable drawable) { super.setImageDrawable(drawable); resetZoom(); }

    @Override
    public void setImageResource(int resId) { super.setImageResource(resId); resetZoom(); }

    @Override
    public void setImageURI(Uri uri) { super.setImageURI(uri); resetZoom(); }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    private void resetZoom() {
        if (supp == null) return; // called from ImageView's constructor
        supp.reset();
        update();
    }

    /** The drawable's bounds as shown, in view pixels; null without a drawable of known size. */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        draw.mapRect(r);
        return r;
    }

    private void update() {
        if (supp == null) return;
        Drawable d = getDrawable();
        float vw = getWidth(), vh = getHeight(), dw = d == null ? 0 : d.getIntrinsicWidth(), dh = d == null ? 0 : d.getIntrinsicHeight();
        base.reset();
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0 && type != ScaleType.MATRIX) {
            if (type == ScaleType.CENTER || type == ScaleType.CENTER_CROP || type == ScaleType.CENTER_INSIDE) {
                float s = type == ScaleType.CENTER ? 1f : type == ScaleType.CENTER_CROP
                        ? Math.max(vw / dw, vh / dh) : Math.min(1f, Math.min(vw / dw, vh / dh));
                base.setScale(s, s);
                base.postTranslate((vw - dw * s) / 2, (vh - dh * s) / 2);
            } else {
                Matrix.ScaleToFit fit = type == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : type == ScaleType.FIT_START
                        ? Matrix.ScaleToFit.START : type == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
                base.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), fit);
            }
        }
        // Keep the zoomed image covering the view, or inside it when it is smaller.
        draw.set(base);
        draw.postConcat(supp);
        RectF r = getDisplayRect();
        if (r != null) supp.postTranslate(edge(r.left, r.right, vw), edge(r.top, r.bottom, vh));
        draw.set(base);
        draw.postConcat(supp);
        draw.postRotate(rotation, vw / 2, vh / 2);
        setImageMatrix(draw);
        invalidate();
    }

    private static float edge(float start, float end, float size) {
        boolean big = end - start > size;
        if (big ? start > 0 : start < 0) return -start;
        if (big ? end < size : end > size) return size - end;
        return 0;
    }
}
