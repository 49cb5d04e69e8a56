/*
 * Wraps a zoomable PhotoView so B4A code can add it in code or from the designer, load images into
 * it, and control its zoom, scale steps and rotation. Both Initialize and the designer path go
 * through _initialize. That method creates the view and wires tap and drag listeners, which raise
 * events named from EventName when the matching sub exists. The getters and setters after it pass
 * straight through to the view created there, so they need _initialize to have run.
 */
package ralmelio.b4a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

@BA.Author("Example Author")
@BA.ShortName("MD_PhotoView")
@BA.Version(2.13f)
@BA.ActivityObject
public class MD_PhotoView extends ViewWrapper<PhotoView> implements Common.DesignerCustomView
{

	/**
	 * Image scale types are exposed so B4A code can pass them to setScaleType and compare them
	 * with what getScaleType returns.
	 */
	public static final ImageView.ScaleType ScaleType_CENTER = ImageView.ScaleType.CENTER;
	public static final ImageView.ScaleType ScaleType_CENTER_CROP = ImageView.ScaleType.CENTER_CROP;
	public static final ImageView.ScaleType ScaleType_CENTER_INSIDE = ImageView.ScaleType.CENTER_INSIDE;
	public static final ImageView.ScaleType ScaleType_FIT_CENTER = ImageView.ScaleType.FIT_CENTER;
	public static final ImageView.ScaleType ScaleType_FIT_END = ImageView.ScaleType.FIT_END;
	public static final ImageView.ScaleType ScaleType_FIT_START = ImageView.ScaleType.FIT_START;
	public static final ImageView.ScaleType ScaleType_FIT_XY = ImageView.ScaleType.FIT_XY;
	public static final ImageView.ScaleType ScaleType_MATRIX = ImageView.ScaleType.MATRIX;

	@Override
	public void Initialize(final BA ba, final String EventName) {
		// A view made in code has no custom label, so null is passed in its place.
		_initialize(ba, null, EventName);
	}

	@BA.Hide
	@Override
	public void _initialize(final BA ba, final Object CustomLabel, final String EventName) {
		// Each call makes a new view, and the wrapper holds that view from here on; the listeners
		// below are attached to it.
		setObject(new PhotoView(ba.context));
		// The tap and drag listeners are always installed and check for their sub on each event.
		// ViewTap passes the x and y of the tap.
		getObject().setOnViewTapListener(new OnViewTapListener()
			{
				@Override
				public void onViewTap(View view, float x, float y) {
					if (ba.subExists(getSubName(EventName, "_ViewTap"))) {
						ba.raiseEventFromUI(MD_PhotoView.this, getSubName(EventName, "_ViewTap"), x, y);
					}
				}
			});
		getObject().setOnDragListener(new View.OnDragListener()
			{
				@Override
				public boolean onDrag(View v, DragEvent event) {
					if (ba.subExists(getSubName(EventName, "_Drag"))) {
						ba.raiseEventFromUI(MD_PhotoView.this, getSubName(EventName, "_Drag"));
					}
					// Returning false reports the drag event as not handled.
					return false;
				}
			});
		getObject().setOnPhotoTapListener(new OnPhotoTapListener()
			{
				@Override
				public void onPhotoTap(ImageView view, float x, float y) {
					if (ba.subExists(getSubName(EventName, "_PhotoTap"))) {
						ba.raiseEventFromUI(MD_PhotoView.this, getSubName(EventName, "_PhotoTap"), x, y);
					}
				}
			});
		// The view's default double-tap handling is replaced only when a DoubleTap sub exists.
		// SingleTapConfirmed is raised from this same listener, so that event also needs a
		// DoubleTap sub.
		if (ba.subExists(getSubName(EventName, "_DoubleTap"))) {
			getObject().setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener()
				{
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						if (ba.subExists(getSubName(EventName, "_SingleTapConfirmed"))) {
							ba.raiseEventFromUI(MD_PhotoView.this, getSubName(EventName, "_SingleTapConfirmed"));
						}
						// Returning false leaves the single tap marked as unhandled.
						return false;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						// No subExists check is needed here, because this listener is only
						// installed when the sub exists. It replaces the view's own double-tap
						// zoom, so the zoom step (min -> medium -> max -> min) is taken here.
						ba.raiseEventFromUI(MD_PhotoView.this, getSubName(EventName, "_DoubleTap"));
						PhotoView photoView = getObject();
						// Take min 1, medium 1.75 and max 3: a scale of 1.2 goes to 1.75, 2.0 goes
						// to 3, and 3 drops back to 1. The zoom is centred on the tapped point and
						// animated.
						float scale = photoView.getScale();
						// When zooming is off, the event is still raised but the scale is left
						// unchanged.
						if (photoView.isZoomable())
							photoView.setScale(scale < photoView.getMediumScale() ? photoView.getMediumScale() : scale < photoView.getMaximumScale() ? photoView.getMaximumScale() : photoView.getMinimumScale(), e.getX(), e.getY(), true);
						return false;
					}

					@Override
					public boolean onDoubleTapEvent(MotionEvent e) {
						return false;
					}
				});
		}
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// Both designer properties must be present, because a null value fails when cast and
		// unboxed here.
		setBackgroundColor(((Integer)(props.Get("BackgroundColor"))));
		setZoomable(((Boolean)(props.Get("Zoomable"))));
		// The base panel's background becomes the image, and replaceBaseWithView2 then puts this
		// view in the base panel's place.
		setImageDrawable(base.getBackground());
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	public int getImageAlpha() {
		return getObject().getImageAlpha();
	}

	public void setImageAlpha(int alpha) {
		getObject().setImageAlpha(alpha);
	}

	public void setImageBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}
	
	public void setImageDrawable(Drawable drawable) {
		getObject().setImageDrawable(drawable);
	}

	public void setImageResource(int ResId) {
		getObject().setImageResource(ResId);
	}

	public void setImageURI(Uri uri) {
		getObject().setImageURI(uri);
	}

	public void setAllowParentInterceptOnEdge(boolean allowParentIntercept) {
		getObject().setAllowParentInterceptOnEdge(allowParentIntercept);
	}

	/**
	 * The minimum, medium and maximum scales are the three steps the double-tap cycle moves
	 * through.
	 */
	public void setMinimumScale(float minimumScale) {
		getObject().setMinimumScale(minimumScale);
	}

	public void setMediumScale(float mediumScale) {
		getObject().setMediumScale(mediumScale);
	}

	public void setMaximumScale(float maximumScale) {
		getObject().setMaximumScale(maximumScale);
	}

	public void setClickable(boolean clickable) {
		getObject().setClickable(clickable);
	}

	public void setZoomable(boolean zoomable) {
		getObject().setZoomable(zoomable);
	}

	public void setBackgroundColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/**
	 * setScale, Scale2 and Scale3 all set the zoom level. Scale2 adds an animate flag, and Scale3
	 * also zooms around focalX and focalY.
	 */
	public void setScale(float scale) {
		getObject().setScale(scale);
	}
	
	public void Scale2(float scale, boolean animate) {
		getObject().setScale(scale, animate);
	}
	
	public void Scale3(float scale, float focalX, float focalY, boolean animate) {
		getObject().setScale(scale, focalX, focalY, animate);
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		getObject().setScaleType(scaleType);
	}

	public ImageView.ScaleType getScaleType() {
		return getObject().getScaleType();
	}

	public float getScale() {
		return getObject().getScale();
	}

	public float getMinimumScale() {
		return getObject().getMinimumScale();
	}

	public float getMediumScale() {
		return getObject().getMediumScale();
	}

	public float getMaximumScale() {
		return getObject().getMaximumScale();
	}

	public void setZoomTransitionDuration(int milliseconds) {
		getObject().setZoomTransitionDuration(milliseconds);
	}

	/**
	 * setRotationTo sets an absolute angle, while setRotationBy adds to the current one; both take
	 * degrees.
	 */
	public void setRotationTo(float degrees) {
		getObject().setRotationTo(degrees);
	}

	public void setRotationBy(float degrees) {
		getObject().setRotationBy(degrees);
	}
	
	/**
	 * Lowercases both parts with BA.cul and joins them, so "Viewer" plus "_DoubleTap" gives
	 * "viewer_doubletap".
	 */
	final String getSubName(String EventName, String methodName) {
		return EventName.toLowerCase(BA.cul) + methodName.toLowerCase(BA.cul);
	}
}
