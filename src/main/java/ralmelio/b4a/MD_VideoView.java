/*
 * Wraps a VideoView and an indeterminate ProgressBar in a RelativeLayout that becomes the wrapped
 * object, and forwards MediaPlayer and click callbacks to B4A event subs named from the event
 * prefix. _initialize must run first, directly, through Initialize or via the designer, because
 * every other method uses the videoView, progressBar and mBA it sets. Listeners are attached only
 * for subs that exist at that moment, and the prepared and error handlers hide the progress bar.
 * Load turns Folder and File into a path, after which the playback methods delegate straight to
 * the VideoView.
 */
package ralmelio.b4a;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.Version(1.0F)
@BA.Author("Example Author")
@BA.ShortName("MD_VideoView")
@BA.ActivityObject
public class MD_VideoView extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView {
	/**
	 * Event prefix from initialization, joined with a suffix in getSubName to form each sub name.
	 */
	private String event;
	private BA mBA;
	private VideoView videoView;
	private ProgressBar progressBar;

	@Override
	@SuppressLint("NewApi")
	@BA.Hide
	public void _initialize(final BA ba, Object tag, String eventname) {
		// Both fields are stored before getSubName is called below, since it reads event.
		mBA = ba;
		event = eventname;
		RelativeLayout panel = new RelativeLayout(ba.context);
		RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		panel.setLayoutParams(panelParams);
		// The panel must be set as the object before getObject().addView is used on it.
		setObject(panel);
		videoView = new VideoView(ba.context);
		RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		videoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		videoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		videoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		videoView.setLayoutParams(videoParams);
		// The video is added before the progress bar, so the bar is drawn on top of it.
		getObject().addView(videoView);
		progressBar = new ProgressBar(ba.context);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The bar spans the full width with its content height and is centred vertically, so the
		// spinner sits in the middle of the video.
		progressParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		progressBar.setLayoutParams(progressParams);
		// The bar shows from the start until a prepared or error callback hides it, or
		// setShowProgressBar changes it.
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setIndeterminate(true);
		getObject().addView(progressBar);
		// Each sub is checked once here, so a listener exists only if the sub was present at
		// initialization.
		if (mBA.subExists(getSubName("_Complete"))) {
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mBA.raiseEvent(MD_VideoView.this, getSubName("_Complete"));
				}
			});
		}
		if (mBA.subExists(getSubName("_Error"))) {
			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Object ret = mBA.raiseEvent(MD_VideoView.this, getSubName("_Error"),
							what, extra);
					// A null or non-Boolean result from the sub counts as not handled.
					boolean handled = ret instanceof Boolean ? (Boolean) ret
							: false;
					// The bar is hidden whether or not the sub handled the error.
					progressBar.setVisibility(View.GONE);
					return handled;
				}
			});
		}
		if (mBA.subExists(getSubName("_Prepared"))) {
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// The sub receives the duration in milliseconds as read from the VideoView.
					mBA.raiseEvent(MD_VideoView.this, getSubName("_Prepared"),
							videoView.getDuration());
					progressBar.setVisibility(View.GONE);
				}
			});
		}
		if (mBA.subExists(getSubName("_Info"))) {
			videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					// The sub receives what, extra and the current playback position in
					// milliseconds.
					Object ret = mBA.raiseEvent(MD_VideoView.this, getSubName("_Info"),
							what, extra, videoView.getCurrentPosition());
					return ret instanceof Boolean ? (Boolean) ret : false;
				}
			});
		}
		// Clicks are hooked on both the panel and the VideoView, so a click on either raises the
		// same _Click sub.
		if (mBA.subExists(getSubName("_Click"))) {
			getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mBA.raiseEvent(MD_VideoView.this, getSubName("_Click"));
				}
			});
		}

		if (mBA.subExists(getSubName("_Click"))) {
			videoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mBA.raiseEvent(MD_VideoView.this, getSubName("_Click"));
				}
			});
		}
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
			Map props) {
		// Reads the designer's MediaControllerEnabled property and applies it before the panel
		// replaces the base.
		setMediaControllerEnabled((Boolean) props.Get("MediaControllerEnabled"));
		CustomViewWrapper.replaceBaseWithView(base, getObject());
	}

	@Override
	public void Initialize(BA ba, String EventName) {
		// Code-created instances pass no tag.
		_initialize(ba, null, EventName);
	}

	private String getSubName(String SubName) {
		// For example, event "Video1" and "_Complete" give "video1_complete", lowercased with
		// BA.cul.
		return (event + SubName).toLowerCase(BA.cul);

	}

	public void Load(String Folder, String File) {
		// Files in the assets folder are rejected. For "ContentDir" and "http", File is passed
		// unchanged as the full path or URL; otherwise Folder "/sdcard" and File "a.mp4" give
		// "/sdcard/a.mp4".
		if (Folder.equals(anywheresoftware.b4a.objects.streams.File
				.getDirAssets())) {
			throw new RuntimeException("Cannot load video from assets folder.");
		} else if (Folder.equals("ContentDir")) {
			videoView.setVideoPath(File);
		} else if (Folder.equals("http")) {
			videoView.setVideoPath(File);
		} else {
			videoView.setVideoPath(new java.io.File(Folder, File).toString());
		}
	}

	public void Play() {
		videoView.start();
	}

	public void Pause() {
		videoView.pause();
	}

	public void Stop() {
		videoView.stopPlayback();
	}

	public boolean IsPlaying() {
		return videoView.isPlaying();
	}

	/**
	 * Position in milliseconds from the VideoView.
	 */
	public int getPosition() {
		return videoView.getCurrentPosition();
	}

	public void setPosition(int p) {
		// Seeks to p milliseconds.
		videoView.seekTo(p);
	}

	public int getDuration() {
		return videoView.getDuration();
	}

	public void setMediaControllerEnabled(boolean b) {
		// True attaches a newly created MediaController on each call, and false detaches it by
		// passing null.
		videoView.setMediaController(b ? new MediaController(mBA.context)
				: null);
	}

	public String ToString() {
		// Before initialization no panel exists, so the default object text is returned.
		if (getObjectOrNull() == null) {
			return super.toString();
		} else {
			if (videoView.isPlaying()) {
				return "Playing, Position=" + getPosition() + ", Duration="
						+ getDuration();
			} else {
				return "Not playing";
			}
		}
	}

	public void setShowProgressBar(boolean Value) {
		if (Value) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * MediaPlayer's info codes passed as "what" to _Info. MediaPlayer gives 703 (network
	 * bandwidth) no public name.
	 */
	public static final int MEDIA_INFO_UNKNOWN = MediaPlayer.MEDIA_INFO_UNKNOWN;

	public static final int MEDIA_INFO_VIDEO_RENDERING_START = MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;

	public static final int MEDIA_INFO_BUFFERING_START = MediaPlayer.MEDIA_INFO_BUFFERING_START;

	public static final int MEDIA_INFO_BUFFERING_END = MediaPlayer.MEDIA_INFO_BUFFERING_END;

	public static final int MEDIA_INFO_BAD_INTERLEAVING = MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING;
	public static final int MEDIA_INFO_NOT_SEEKABLE = MediaPlayer.MEDIA_INFO_NOT_SEEKABLE;

	public static final int MEDIA_INFO_METADATA_UPDATE = MediaPlayer.MEDIA_INFO_METADATA_UPDATE;
	public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING;
	public static final int MEDIA_INFO_NETWORK_BANDWIDTH = 703;
	public static final int MEDIA_INFO_UNSUPPORTED_SUBTITLE = MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE;

	public static final int MEDIA_INFO_SUBTITLE_TIMED_OUT = MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT;

	/**
	 * MediaPlayer's error codes passed as "what" or "extra" to _Error.
	 */
	public static final int MEDIA_ERROR_UNKNOWN = MediaPlayer.MEDIA_ERROR_UNKNOWN;
	public static final int MEDIA_ERROR_SERVER_DIES = MediaPlayer.MEDIA_ERROR_SERVER_DIED;

	public static final int MEDIA_ERROR_TIMED_OUT = MediaPlayer.MEDIA_ERROR_TIMED_OUT;

	public static final int MEDIA_ERROR_IO = MediaPlayer.MEDIA_ERROR_IO;
	public static final int MEDIA_ERROR_MALFORMED = MediaPlayer.MEDIA_ERROR_MALFORMED;
	public static final int MEDIA_ERROR_UNSUPPORTED = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
}
