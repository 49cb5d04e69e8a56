/*
 * Exposes the tap-target prompt builder to B4A as a chain of setters. Each setter forwards one
 * option to a single shared builder and returns this wrapper, so calls can be strung together.
 * Initialize must come first: it makes the builder for the calling activity, and every other
 * method uses that builder. Show or ShowFor then displays a prompt built from whatever options
 * were set. State changes reach B4A code only if the matching event sub existed when Initialize
 * ran.
 */
package ralmelio.b4a;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

@BA.Author("Example Author")
@BA.ShortName("MD_MaterialTapTargetPrompt")
@BA.Version(2.9f)
@BA.ActivityObject
public class MD_MaterialTapTargetPrompt
{
	/**
	 * Initialize creates this builder, and each later call to Initialize replaces it, which drops
	 * every option set so far. Any setter called before Initialize fails because this is still
	 * null.
	 */
	private MaterialTapTargetPrompt.Builder builder; 
	
	/**
	 * These shapes are static, so the same instance of each is handed to every prompt that picks
	 * it through PromptBackground or PromptFocal.
	 */
	public static final PromptBackground PromptBackgroundCircle = new CirclePromptBackground();
	public static final PromptBackground PromptBackgroundRectangle = new RectanglePromptBackground();
	public static final PromptBackground PromptBackgroundFullscreen = new FullscreenPromptBackground();
	public static final PromptFocal PromptFocalRectangle = new RectanglePromptFocal();
	public static final PromptFocal PromptFocalCircle = new CirclePromptFocal();
	
	/**
	 * Prompt states are copied from the library so B4A code can compare them with the state passed
	 * to the PromptStateChanged event.
	 */
	public static final int STATE_NOT_SHOWN = MaterialTapTargetPrompt.STATE_NOT_SHOWN;
	public static final int STATE_REVEALING = MaterialTapTargetPrompt.STATE_REVEALING;
	public static final int STATE_REVEALED = MaterialTapTargetPrompt.STATE_REVEALED;
	public static final int STATE_FOCAL_PRESSED = MaterialTapTargetPrompt.STATE_FOCAL_PRESSED;
	public static final int STATE_FINISHED = MaterialTapTargetPrompt.STATE_FINISHED;
	public static final int STATE_FINISHING = MaterialTapTargetPrompt.STATE_FINISHING;
	public static final int STATE_DISMISSING = MaterialTapTargetPrompt.STATE_DISMISSING;
	public static final int STATE_DISMISSED = MaterialTapTargetPrompt.STATE_DISMISSED;
	
	public static final int STATE_NON_FOCAL_PRESSED = MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED;
	public static final int STATE_SHOW_FOR_TIMEOUT = MaterialTapTargetPrompt.STATE_SHOW_FOR_TIMEOUT;
	
	public MD_MaterialTapTargetPrompt Initialize(final BA ba, final String EventName) {
		builder = new MaterialTapTargetPrompt.Builder(ba.activity);
		// The listener is attached only if the event sub exists, so without that sub state changes
		// are not reported at all. With it, every change passes the new state as the event's only
		// argument.
		if (ba.subExists(getSubName(EventName, "_PromptStateChanged"))) {
			builder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener()
				{
					@Override
					public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) 
					{
						ba.raiseEvent2(null, false, getSubName(EventName, "_PromptStateChanged"), true, state);
					}
				});
		}
		return this;
	}
	
	/**
	 * Lowercases both parts with BA.cul and joins them, so EventName "Tip" gives
	 * "tip_promptstatechanged".
	 */
	private static String getSubName(String EventName, String methodName) {
		return EventName.toLowerCase(BA.cul) + methodName.toLowerCase(BA.cul);
	}
	
	/**
	 * Each setter from here on passes its value to the builder unchanged and returns this, so
	 * calls chain, as in Initialize(...).PrimaryText("Hi").Target(v).Show.
	 */
	public MD_MaterialTapTargetPrompt PrimaryText(String text) {
		builder.setPrimaryText(text);
		return this;
	}
	
	/**
	 * Colours are packed ARGB ints, as Android uses them.
	 */
	public MD_MaterialTapTargetPrompt PrimaryTextColor(int colour) {
		builder.setPrimaryTextColour(colour);
		return this;
	}
	
	/**
	 * Gravity takes Android Gravity flags such as Gravity.CENTER.
	 */
	public MD_MaterialTapTargetPrompt PrimaryTextGravity(int gravity) {
		builder.setPrimaryTextGravity(gravity);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt PrimaryTextSize(float textSize) {
		builder.setPrimaryTextSize(textSize);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt PrimaryTextTypeface(Typeface textTypeface) {
		builder.setPrimaryTextTypeface(textTypeface);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt SecondaryText(String text) {
		builder.setSecondaryText(text);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt SecondaryTextColor(int colour) {
		builder.setSecondaryTextColour(colour);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt SecondaryTextGravity(int gravity) {
		builder.setSecondaryTextGravity(gravity);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt SecondaryTextSize(float textSize) {
		builder.setSecondaryTextSize(textSize);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt SecondaryTextTypeface(Typeface textTypeface) {
		builder.setSecondaryTextTypeface(textTypeface);
		return this;
	}
	
	/**
	 * Target points the prompt at a view; Target2 points it at the point x, y instead.
	 */
	public MD_MaterialTapTargetPrompt Target(View view) {
		builder.setTarget(view);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt Target2(float x, float y) {
		builder.setTarget(x, y);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt TargetRenderView(View view) {
		builder.setTargetRenderView(view);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt TextPadding(float padding) {
		builder.setTextPadding(padding);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt TextSeparation(float separation) {
		builder.setTextSeparation(separation);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt FocalPadding(float padding) {
		builder.setFocalPadding(padding);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt IdleAnimationEnabled(boolean AnimationEnabled) {
		builder.setIdleAnimationEnabled(AnimationEnabled);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt IconDrawable(Drawable drawable) {
		builder.setIconDrawable(drawable);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt IconDrawableColourFilter(int colour) {
		builder.setIconDrawableColourFilter(colour);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt MaxTextWidth(float width) {
		builder.setMaxTextWidth(width);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt BackgroundColor(int colour) {
		builder.setBackgroundColour(colour);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt FocalColor(int colour) {
		builder.setFocalColour(colour);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt FocalRadius(float radius) {
		builder.setFocalRadius(radius);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt AutoDismiss(boolean autoDismiss) {
		builder.setAutoDismiss(autoDismiss);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt AutoFinish(boolean autoFinish) {
		builder.setAutoFinish(autoFinish);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt TextGravity(int textGravity) {
		builder.setTextGravity(textGravity);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt BackButtonDismissEnabled(boolean enabled) {
		builder.setBackButtonDismissEnabled(enabled);
		return this;
	}
	
	/**
	 * This accepts one of the static shapes above, such as PromptBackgroundCircle, or any other
	 * PromptBackground instance.
	 */
	public MD_MaterialTapTargetPrompt PromptBackground(PromptBackground promptBackground) {
		builder.setPromptBackground(promptBackground);
		return this;
	}
	
	public MD_MaterialTapTargetPrompt PromptFocal(PromptFocal promptFocal) {
		builder.setPromptFocal(promptFocal);
		return this;
	}
	
	/**
	 * Builds the prompt from the options set so far and displays it.
	 */
	public void Show() {
		builder.show();
	}
	
	/**
	 * Takes a duration in milliseconds, so 3000 is three seconds.
	 */
	public void ShowFor(long millis) {
		builder.showFor(millis);
	}
}
