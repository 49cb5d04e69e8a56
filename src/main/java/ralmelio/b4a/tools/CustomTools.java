/*
 * Helper methods for an app built on the BA runtime: styled toasts, progress and message dialogs,
 * list dialogs, locale switching, custom-content dialogs, and small tweaks for seek bars, edit
 * texts, labels and buttons. Dialog text is styled by wrapping each string in a SpannableString
 * that carries one shared TypefaceSpan, built from the caller's typeface, bold flag and size. The
 * blocking dialogs go through Msgbox.msgbox, which returns only after the dialog closes, so the
 * pressed button can be read back. The event variants instead call subs whose names join an event
 * prefix and a suffix. Instance state is only the last custom dialog and the last custom toast,
 * which later calls dismiss or replace.
 */
package ralmelio.b4a.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@BA.Author("Sample Author")
@BA.ShortName("CustomTools")
@BA.Version(1)
@BA.ActivityObject
public class CustomTools {
    
	/**
	 * Toast durations, passed as iDuration.
	 */
	public static int SHORT = Toast.LENGTH_SHORT;
    public static int LONG = Toast.LENGTH_LONG;
  
	/**
	 * These are state values for ColorStateList rows. A negated attribute id matches when that
	 * state is absent, so State_Disabled matches views that are not enabled.
	 */
	public static int State_Enabled = android.R.attr.state_enabled;
	public static int State_Disabled = -android.R.attr.state_enabled;
	public static int State_Checked = android.R.attr.state_checked;
	public static int State_Unchecked = -android.R.attr.state_checked;
	public static int State_Pressed = android.R.attr.state_pressed;
	public static int State_Selected = android.R.attr.state_selected;
	public static int State_Focused = android.R.attr.state_focused;
	
	/**
	 * Holds the last dialog opened by ShowDialog or ShowDialogTransparent. Each call overwrites it
	 * without dismissing the previous one, and DismissDialog closes only the one held here.
	 */
	private Dialog dialog;
	/**
	 * Holds the last toast from ShowCustomToast or ShowCustomToast2, so the next such call can
	 * cancel it before showing its own. ShowToastMessage does not touch it.
	 */
	private Toast customToast;
	
	
	/**
	 * Builds a toast whose view is a rounded, filled LinearLayout holding one centred TextView,
	 * and shows it at once. iGravity, X and Y go to Toast.setGravity as the anchor and pixel
	 * offsets, and iDuration is expected to be SHORT or LONG. When isBold is true, the BOLD style
	 * is applied on top of TypeFaceText. Each call creates a new toast.
	 */
	public void ShowToastMessage(final BA ba, final String strMsg, final int iBgColor, final int iGravity, final int iBgRadius, final int iDuration, final int X, final int Y,
			final int STextColor, final float STextSize, final Typeface TypeFaceText ,final boolean isBold) {
		
		LinearLayout ll = new LinearLayout(ba.context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		GradientDrawable drawable = new GradientDrawable();
		// The radius is in raw pixels, not dp, so the same iBgRadius looks smaller on denser
		// screens.
		drawable.setCornerRadius(iBgRadius);
		drawable.setColor(iBgColor);

		ll.setBackground(drawable);

		TextView textView = new TextView(ba.context);
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		textView.setText(strMsg);
		if (isBold) {
			textView.setTypeface(TypeFaceText, Typeface.BOLD);
		} else {
			textView.setTypeface(TypeFaceText);
		}
		textView.setTextColor(STextColor);

		// With one argument, setTextSize reads STextSize as sp.
		textView.setTextSize(STextSize);

		// The padding is 16 and 8 raw pixels and is not scaled by density.
		textView.setPadding(16, 8, 16, 8);
		textView.setGravity(Gravity.CENTER);


		ll.addView(textView);


		Toast t = new Toast(BA.applicationContext);
		t.setGravity(iGravity, X, Y);


		t.setDuration(iDuration);
		t.setView(ll);
		t.show();


	}
	
	/**
	 * Closes any progress dialog already held in Msgbox.pd, then shows a new one whose whole
	 * message carries the typeface span. The new dialog is stored weakly in Msgbox.pd so
	 * HideProgressDialog can reach it. IndeterminateDrawable is passed as ProgressDialog's
	 * indeterminate flag, and bCancelable lets the back key close the dialog.
	 */
	public void ShowProgressDialog(BA ba, String strTitle,String strMsg, Typeface tf, float textSize, boolean setBold, boolean IndeterminateDrawable, boolean bCancelable) {

		Spannable spannableString = new SpannableString(strMsg);

		TypefaceSpan typefaceSpan = new TypefaceSpan(tf, setBold, textSize);
		spannableString.setSpan(typefaceSpan, 0, strMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Hiding first keeps only one dialog behind Msgbox.pd. Without this step, the old dialog
		// would stay on screen with no reference left to dismiss it.
		HideProgressDialog();
		Msgbox.pd = new WeakReference<ProgressDialog>(ProgressDialog.show(ba.context, strTitle, spannableString, IndeterminateDrawable, bCancelable));


	}
	
	/**
	 * Does nothing when no dialog was stored or when the weak reference has already been cleared
	 * by garbage collection.
	 */
	public void HideProgressDialog() {
		if (Msgbox.pd != null && Msgbox.pd.get() != null)
			Msgbox.pd.get().dismiss();
	}
	
	/**
	 * Shows a blocking box with up to three buttons and returns the code that the DialogResponse
	 * recorded for the pressed button, such as DialogInterface.BUTTON_POSITIVE. A button whose
	 * text is empty is left out. IsRaise is false, so the buttons report only through dr.
	 */
	@BA.RaisesSynchronousEvents
	public static int ShowMessageBox(BA ba, CharSequence Message, CharSequence Title, String OkText, String Middle_Button, String Cancel, Bitmap icon, Typeface tf, float setTextSize, boolean isBold) {
        Msgbox.DialogResponse dr = new Msgbox.DialogResponse(false);
        AlertDialog ad = createMsgboxAlertDialog("", Message, Title, OkText, Middle_Button, Cancel, icon, ba, dr, tf, setTextSize, isBold, false);
        Msgbox.msgbox(ad, false);

        return dr.res;
    }
	
	/**
	 * Shows the dialog first, then sets LinkMovementMethod on its message view so web links and
	 * hashtag spans react to taps; that view can only be found after show(). With IsRaise true,
	 * each button raises EventName plus _Positive, _Negative or _Cancel, and the method returns at
	 * once. No button then writes to dr, so the returned dr.res is its initial value.
	 */
	@BA.RaisesSynchronousEvents
	public static int ShowMessageBox2(BA ba, String EventName, CharSequence Message, CharSequence Title, String OkText, String Middle_Button, String Cancel, Bitmap Icon, Typeface tf, float setTextSize, boolean isBold, boolean IsRaise) {
	    Msgbox.DialogResponse dr = new Msgbox.DialogResponse(false);
	    AlertDialog ad = createMsgboxAlertDialog(EventName, Message, Title, OkText, Middle_Button, Cancel, Icon, ba, dr, tf, setTextSize, isBold, IsRaise);
	    ad.show();
	    ((TextView)ad.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
	    // Without events the buttons only record their answer, so wait for one as ShowMessageBox does.
	    if (!IsRaise)
	        Msgbox.msgbox(ad, false);
	    
	    return dr.res;
	}

	/**
	 * Follows the same flow as ShowMessageBox but builds the dialog with createMsgboxAlertDialog2,
	 * so the message keeps the default typeface while the title and buttons get the span.
	 */
	@BA.RaisesSynchronousEvents
	public static int ShowMessageBox3(BA ba, CharSequence Message, CharSequence Title, String OkText, String Middle_Button, String Cancel, Bitmap icon, Typeface tf, float setTextSize, boolean isBold) {
		Msgbox.DialogResponse dr = new Msgbox.DialogResponse(false);
		AlertDialog ad = createMsgboxAlertDialog2("", Message, Title, OkText, Middle_Button, Cancel, icon, ba, dr, tf, setTextSize, isBold, false);
		Msgbox.msgbox(ad, false);

		return dr.res;
	}
	
	/**
	 * Builds the sub name that the runtime looks up. Both parts are lower-cased with BA.cul, so
	 * "Box" and "_Positive" give "box_positive".
	 */
	private static String getSubName(String eventName, String subName) {
        return eventName.toLowerCase(BA.cul) + subName.toLowerCase(BA.cul);
    }
	
	/**
	 * Builds an AlertDialog without showing it. The title, the message and each non-empty button
	 * carry the same typeface span. Web URLs in the message become links, and each #word becomes a
	 * clickable span. OkText maps to the positive button, Cancel to the negative and Middle_Button
	 * to the neutral; with IsRaise they raise events, otherwise they hand the click to dr.
	 * Message, Title and the three button texts must be non-null, because their lengths are read.
	 */
	private static AlertDialog createMsgboxAlertDialog(final String eventName, final CharSequence Message, final CharSequence Title, final String OkText, final String Middle_Button,
            final String Cancel, Bitmap Icon, final BA ba, DialogInterface.OnClickListener dr, final Typeface tf, final float setTextSize, final boolean isBold, final boolean IsRaise) {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context);

        TypefaceSpan typefaceSpan = new TypefaceSpan(tf, isBold, setTextSize);
        
        final Spannable spannableStringMessage;
        
            spannableStringMessage = new SpannableString(Message);
            spannableStringMessage.setSpan(typefaceSpan, 0, Message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       
        // Linkify runs before the hashtag scan, so a URL that contains a #fragment gets both a URL
        // span and a hashtag span over that text.
        Linkify.addLinks(spannableStringMessage, Linkify.WEB_URLS);
     // create a Pattern
        Pattern hashTagPattern = Pattern.compile("#([A-Za-z0-9_-]+)");
        // The pattern matches # followed by letters, digits, underscores or hyphens. For example,
        // "see #my-tag, ok" yields "#my-tag", which stops at the comma.
        Matcher matcher = hashTagPattern.matcher(spannableStringMessage);

        while (matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            // group(0) includes the leading #, which the click handler strips, so "#news" reaches
            // the event as "news".
            final String hashtag = matcher.group(0);
            spannableStringMessage.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The event fires only if a sub named eventName plus _TagClick exists, and it
                    // receives the bare tag as its one argument.
                    if (ba.subExists(getSubName(eventName, "_TagClick")))
                        ba.raiseEvent2(null, false, getSubName(eventName, "_TagClick"), true, hashtag.replace("#", ""));

                }
            }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        final Spannable spannableStringTitle;         

            spannableStringTitle = new SpannableString(Title);
            spannableStringTitle.setSpan(typefaceSpan, 0, Title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        

        builder.setTitle(spannableStringTitle)
                .setMessage(spannableStringMessage);

        // An empty OkText leaves out the positive button entirely; the same length check guards
        // the other two buttons.
        if (OkText.length() > 0) {
            final Spannable spannableStringOk;
            
                spannableStringOk = new SpannableString(OkText);
                spannableStringOk.setSpan(typefaceSpan, 0, OkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            if (IsRaise == true) {
                builder.setPositiveButton(spannableStringOk, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        if (ba.subExists(getSubName(eventName, "_Positive")))
                            ba.raiseEvent2(null, false, getSubName(eventName, "_Positive"), true);

                    }
                });
            } else {
                // Here dr records which button was pressed, for the blocking caller to read after
                // the dialog closes.
                builder.setPositiveButton(spannableStringOk, dr);
            }
        }
        
        final Spannable spannableStringNo;
        if (Cancel.length() > 0) {
            
                spannableStringNo = new SpannableString(Cancel);
                spannableStringNo.setSpan(typefaceSpan, 0, Cancel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (IsRaise == true) {
                builder.setNegativeButton(spannableStringNo, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {


                        if (ba.subExists(getSubName(eventName, "_Negative")))
                            ba.raiseEvent2(null, false, getSubName(eventName, "_Negative"), true);

                    }
                });
            } else {
                builder.setNegativeButton(spannableStringNo, dr);
            }
        }
        
        final Spannable spannableStringCanceled;
        // Middle_Button becomes the neutral button, and with IsRaise it raises the _Cancel event.
        if (Middle_Button.length() > 0) {
            
                spannableStringCanceled = new SpannableString(Middle_Button);
                spannableStringCanceled.setSpan(typefaceSpan, 0, Middle_Button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           
            if (IsRaise == true) {
                builder.setNeutralButton(spannableStringCanceled, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        if (ba.subExists(getSubName(eventName, "_Cancel")))
                            ba.raiseEvent2(null, false, getSubName(eventName, "_Cancel"), true);

                    }
                });
            } else {
                builder.setNeutralButton(spannableStringCanceled, dr);
            }
        }
        
        // The bitmap is wrapped in the runtime's BitmapDrawable so the underlying Android drawable
        // can be set as the icon. A null Icon leaves the dialog without an icon.
        if (Icon != null) {
            BitmapDrawable wrapper = new BitmapDrawable();
            wrapper.Initialize(Icon);
            builder.setIcon(wrapper.getObject());
        }
        
        // create() only builds the dialog; the callers choose whether to block on it or show it
        // directly.
        return builder.create();
    }

	/**
	 * Builds the dialog the same way as createMsgboxAlertDialog, except that the message text gets
	 * no typeface span. Links, hashtags, title, buttons and icon are handled the same way.
	 */
	private static AlertDialog createMsgboxAlertDialog2(final String eventName, final CharSequence Message, final CharSequence Title, final String OkText, final String Middle_Button,
														final String Cancel, Bitmap Icon, final BA ba, DialogInterface.OnClickListener dr, final Typeface tf, final float setTextSize, final boolean isBold, final boolean IsRaise) {

		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context);

		TypefaceSpan typefaceSpan = new TypefaceSpan(tf, isBold, setTextSize);

		final Spannable spannableStringMessage;

		// the message keeps its default typeface here
		spannableStringMessage = new SpannableString(Message);

		Linkify.addLinks(spannableStringMessage, Linkify.WEB_URLS);
		// create a Pattern
		Pattern hashTagPattern = Pattern.compile("#([A-Za-z0-9_-]+)");
		Matcher matcher = hashTagPattern.matcher(spannableStringMessage);

		while (matcher.find()) {
			int startPos = matcher.start();
			int endPos = matcher.end();
			final String hashtag = matcher.group(0);
			spannableStringMessage.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					if (ba.subExists(getSubName(eventName, "_TagClick")))
						ba.raiseEvent2(null, false, getSubName(eventName, "_TagClick"), true, hashtag.replace("#", ""));

				}
			}, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}


		final Spannable spannableStringTitle;

		spannableStringTitle = new SpannableString(Title);
		spannableStringTitle.setSpan(typefaceSpan, 0, Title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		builder.setTitle(spannableStringTitle)
				.setMessage(spannableStringMessage);

		if (OkText.length() > 0) {
			final Spannable spannableStringOk;

			spannableStringOk = new SpannableString(OkText);
			spannableStringOk.setSpan(typefaceSpan, 0, OkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (IsRaise == true) {
				builder.setPositiveButton(spannableStringOk, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						if (ba.subExists(getSubName(eventName, "_Positive")))
							ba.raiseEvent2(null, false, getSubName(eventName, "_Positive"), true);

					}
				});
			} else {
				builder.setPositiveButton(spannableStringOk, dr);
			}
		}

		final Spannable spannableStringNo;
		if (Cancel.length() > 0) {

			spannableStringNo = new SpannableString(Cancel);
			spannableStringNo.setSpan(typefaceSpan, 0, Cancel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (IsRaise == true) {
				builder.setNegativeButton(spannableStringNo, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {


						if (ba.subExists(getSubName(eventName, "_Negative")))
							ba.raiseEvent2(null, false, getSubName(eventName, "_Negative"), true);

					}
				});
			} else {
				builder.setNegativeButton(spannableStringNo, dr);
			}
		}

		final Spannable spannableStringCanceled;
		if (Middle_Button.length() > 0) {

			spannableStringCanceled = new SpannableString(Middle_Button);
			spannableStringCanceled.setSpan(typefaceSpan, 0, Middle_Button.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (IsRaise == true) {
				builder.setNeutralButton(spannableStringCanceled, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						if (ba.subExists(getSubName(eventName, "_Cancel")))
							ba.raiseEvent2(null, false, getSubName(eventName, "_Cancel"), true);

					}
				});
			} else {
				builder.setNeutralButton(spannableStringCanceled, dr);
			}
		}

		if (Icon != null) {
			BitmapDrawable wrapper = new BitmapDrawable();
			wrapper.Initialize(Icon);
			builder.setIcon(wrapper.getObject());
		}

		return builder.create();
	}
	
		
	/**
	 * Shows a blocking list with one checkbox per item and a single positive button, and returns
	 * the indexes of the checked items. Each item shows its own text if it is a CharSequence,
	 * otherwise String.valueOf of the item. After the dialog closes, a positive press returns the
	 * indexes sorted in ascending order; any other outcome returns an empty list.
	 */
	@BA.RaisesSynchronousEvents
	public static List InputMultiListDialog(BA ba, List Items, CharSequence Title, CharSequence bText, Typeface tf, float setTextSize, boolean isBold) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context);
		final List result = new List();
		result.Initialize();
		TypefaceSpan typefaceSpan = new TypefaceSpan(tf, isBold, setTextSize);
		// itemTexts keeps the order of Items, so the index the listener receives is the item's
		// position in Items.
		CharSequence[] itemTexts = new CharSequence[Items.getSize()];
		for (int i = 0; i < Items.getSize(); i++) {
			Object o = Items.Get(i);
				if (o instanceof CharSequence) {
					final CharSequence itemText = (CharSequence) o;
					final Spannable spannableString = new SpannableString(itemText);

					spannableString.setSpan(typefaceSpan, 0, itemText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					itemTexts[i] = spannableString;
				} else {
					final CharSequence itemText = String.valueOf(o);
					final Spannable spannableString = new SpannableString(itemText);

					spannableString.setSpan(typefaceSpan, 0, itemText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					itemTexts[i] = spannableString;
				}
		}
		
		
		// Passing null as the checked array starts with every box unticked.
		builder.setMultiChoiceItems(itemTexts, null,
	                new DialogInterface.OnMultiChoiceClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
	                        if (isChecked) {
		                        result.Add(which); 
	                        }else{
		                        // RemoveAt takes a position, so the index value is first looked
		                        // up. For example, ticking 3 then 1 gives [3, 1]; unticking 3
		                        // finds it at position 0 and leaves [1].
		                        int position = result.IndexOf(which);
	                            result.RemoveAt(position);
	                        }
	                    }
				});
		
		final Spannable spannableStringTitle;         

	    spannableStringTitle = new SpannableString(Title);
	    spannableStringTitle.setSpan(typefaceSpan, 0, Title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setTitle(spannableStringTitle);
		
		Msgbox.DialogResponse dr = new Msgbox.DialogResponse(false);
		
		final Spannable spannableStringOk;
		    
		    spannableStringOk = new SpannableString(bText);
		    spannableStringOk.setSpan(typefaceSpan, 0, bText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    
			builder.setPositiveButton(spannableStringOk, dr);   
                
            Msgbox.msgbox(builder.create(), false);
           
            // The selection is dropped unless the positive button closed the dialog. On a positive
            // press it is sorted, so ticks made in the order 4, 0, 2 return [0, 2, 4].
            if (dr.res != DialogInterface.BUTTON_POSITIVE) {
	            result.Clear();
	        }else{
		        result.Sort(true); 
	        }
			return result;
	   
	}
	
		
	/**
	 * Shows a blocking list of items plus one positive button. Tapping an item raises EventName
	 * plus _PopupItemClick with the item index and ReturnValue, if that sub exists, and the
	 * platform then closes the list dialog. The method returns after the dialog closes and passes
	 * nothing back itself.
	 */
	@BA.RaisesSynchronousEvents
	public static void ShowPopupMenu(BA ba, final String EventName, List Items, CharSequence Title, CharSequence bText, Object ReturnValue, Typeface tf, float setTextSize, boolean isBold) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context);
		
		
		TypefaceSpan typefaceSpan = new TypefaceSpan(tf, isBold, setTextSize);
		
		CharSequence[] itemTexts = new CharSequence[Items.getSize()];
		for (int i = 0; i < Items.getSize(); i++) {
			Object o = Items.Get(i);
				if (o instanceof CharSequence) {
					final CharSequence itemText = (CharSequence) o;
					final Spannable spannableString = new SpannableString(itemText);

					spannableString.setSpan(typefaceSpan, 0, itemText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					itemTexts[i] = spannableString;
				} else {
					final CharSequence itemText = String.valueOf(o);
					final Spannable spannableString = new SpannableString(itemText);

					spannableString.setSpan(typefaceSpan, 0, itemText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					itemTexts[i] = spannableString;
				}
		}
		
		// Here dr serves only the positive button, and its result is never read.
		Msgbox.DialogResponse dr = new Msgbox.DialogResponse(false);
		
		builder.setItems(itemTexts, new DialogInterface.OnClickListener() {
       		public void onClick(DialogInterface dialog, int which) {
       			// ReturnValue is passed back unchanged as the second event argument, after the
       			// index.
       			if (ba.subExists(getSubName(EventName, "_PopupItemClick")))
                  ba.raiseEvent2(null, false, getSubName(EventName, "_PopupItemClick"), true, which, ReturnValue);
           }
       });
       
       final Spannable spannableStringTitle;
		spannableStringTitle = new SpannableString(Title);
		spannableStringTitle.setSpan(typefaceSpan, 0, Title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
       builder.setTitle(spannableStringTitle);

		final Spannable spannableStringOk;

		spannableStringOk = new SpannableString(bText);
		spannableStringOk.setSpan(typefaceSpan, 0, bText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		builder.setPositiveButton(spannableStringOk, dr);
             
            Msgbox.msgbox(builder.create(), false);
	   
	}
	
	
	/**
	 * Shows or hides the thumb by alpha only, so a hidden thumb still responds to drags. mutate()
	 * gives this seek bar its own drawable state, so the alpha change does not reach other views
	 * that share the thumb drawable.
	 */
	public void SeekbarThumb(SeekBar seekBar, boolean visible) {
		if (visible) {
			seekBar.getThumb().mutate().setAlpha(255);
		} else {
			seekBar.getThumb().mutate().setAlpha(0);
		}


	}
	
	/**
	 * Cancels the previous custom toast, if there is one, then builds a long toast at the centre
	 * of the screen. An outer padded layout wraps a rounded box with a dark vertical gradient, a 1
	 * dp border and white 11 sp text. Sizes are converted from dp to pixels with the activity's
	 * display metrics, so 10 dp becomes 30 px at density 3. ba.activity must be non-null.
	 */
	public void ShowCustomToast(final BA ba, String sText, Typeface tf) {

		if (customToast != null) { 
			customToast.setDuration(Toast.LENGTH_SHORT);
			customToast.cancel(); 
		}

		LinearLayout mLinearLayoutAlineamento = new LinearLayout(ba.context);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ba.activity.getResources().getDisplayMetrics());
		mLinearLayoutAlineamento.setPadding(padding,padding,padding,padding);
		mLinearLayoutAlineamento.setGravity(Gravity.CENTER_HORIZONTAL);
		mLinearLayoutAlineamento.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, ba.activity.getResources().getDisplayMetrics());
		mLayoutParams.setMargins(margin,margin,margin,margin);
		mLinearLayoutAlineamento.setLayoutParams(mLayoutParams);



		LinearLayout mLinearLayout = new LinearLayout(ba.context);
		mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The gradient runs bottom to top, so 0xFF626262 sits at the bottom and 0xFF242424 at the
		// top.
		int[] colors = new int[]{0xFF626262, 0xFF242424};
		GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		shape.setShape(GradientDrawable.RECTANGLE);
		
		float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, ba.activity.getResources().getDisplayMetrics());
		shape.setCornerRadii(new float[]{radius, radius, radius, radius});
		// setCornerRadius sets one radius for every corner and replaces the radii array set just
		// above, so the corners end up at padding, 10 dp.
		shape.setCornerRadius(padding);

		int thicknessPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ba.activity.getResources().getDisplayMetrics());
		shape.setStroke(thicknessPixels, Color.parseColor("#FF3D3D3D"));
		mLinearLayout.setBackground(shape);

		TextView mTextView = new TextView(ba.context);
        mTextView.setPadding(padding, padding, padding, padding);
		mTextView.setTextColor(0xFFFFFFFF);
		LinearLayout.LayoutParams mTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mTextParams.gravity = Gravity.CENTER_VERTICAL;
        mTextView.setLayoutParams(mTextParams);
		mTextView.setTypeface(tf);

		mTextView.setText(sText);
		// The text size is fixed at 11 sp and still scales with the user's font size setting.
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		mLinearLayout.addView(mTextView);
		mLinearLayoutAlineamento.addView(mLinearLayout);

		// The toast is kept in customToast so the next call can cancel it.
		customToast = new Toast(ba.context);
		customToast.setView(mLinearLayoutAlineamento);
		customToast.setGravity(Gravity.CENTER, 0, 0);
		customToast.setDuration(Toast.LENGTH_LONG);
		customToast.show();
	}
	
	/**
	 * Uses the same layout and the same replace-previous rule as ShowCustomToast, but the caller
	 * supplies the gradient ends and the 1 dp border colour. startColor sits at the bottom and
	 * endColor at the top.
	 */
	public void ShowCustomToast2(final BA ba, String sText, Typeface tf, int startColor, int endColor, int strokeColor) {

		if (customToast != null) { 
			customToast.setDuration(Toast.LENGTH_SHORT);
			customToast.cancel(); 
		}

		LinearLayout mLinearLayoutAlineamento = new LinearLayout(ba.context);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ba.activity.getResources().getDisplayMetrics());
		mLinearLayoutAlineamento.setPadding(padding,padding,padding,padding);
		mLinearLayoutAlineamento.setGravity(Gravity.CENTER_HORIZONTAL);
		mLinearLayoutAlineamento.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, ba.activity.getResources().getDisplayMetrics());
		mLayoutParams.setMargins(margin,margin,margin,margin);
		mLinearLayoutAlineamento.setLayoutParams(mLayoutParams);



		LinearLayout mLinearLayout = new LinearLayout(ba.context);
		mLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		int[] colors = new int[]{startColor, endColor};
		GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		shape.setShape(GradientDrawable.RECTANGLE);
		
		float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, ba.activity.getResources().getDisplayMetrics());
		shape.setCornerRadii(new float[]{radius, radius, radius, radius});
		shape.setCornerRadius(padding);

		int thicknessPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ba.activity.getResources().getDisplayMetrics());
		shape.setStroke(thicknessPixels, strokeColor);
		mLinearLayout.setBackground(shape);

		TextView mTextView = new TextView(ba.context);
        mTextView.setPadding(padding, padding, padding, padding);
		mTextView.setTextColor(0xFFFFFFFF);
		LinearLayout.LayoutParams mTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mTextParams.gravity = Gravity.CENTER_VERTICAL;
        mTextView.setLayoutParams(mTextParams);
		mTextView.setTypeface(tf);

		mTextView.setText(sText);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		mLinearLayout.addView(mTextView);
		mLinearLayoutAlineamento.addView(mLinearLayout);

		customToast = new Toast(ba.context);
		customToast.setView(mLinearLayoutAlineamento);
		customToast.setGravity(Gravity.CENTER, 0, 0);
		customToast.setDuration(Toast.LENGTH_LONG);
		customToast.show();
	}
 
	/**
	 * Changes the language of ba.context's resources by updating their configuration in place;
	 * views already showing text keep it until they are reloaded. The code is lower-cased with the
	 * default locale and used as a language only, so "PT" becomes "pt" with no country part.
	 */
	public void SetLocale(BA ba, String code) {
		Resources res = ba.context.getResources();
		// Change locale settings in the app.
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();

		conf.setLocale(new Locale(code.toLowerCase()));
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Returns only the language part of the current resource locale, for example "pt" after
	 * SetLocale with "PT".
	 */
	public String GetLocale(BA ba) {
		return ba.context.getResources().getConfiguration().locale.getLanguage();
	}
	
	/**
	 * Opens a dialog without a title bar, with v as its whole content, and keeps it in dialog for
	 * DismissDialog. requestWindowFeature must come before setContentView, or the platform throws.
	 */
	public void ShowDialog(BA ba,View v , boolean Cancelable){
        dialog = new Dialog(ba.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(Cancelable); 
        dialog.setContentView(v); 
        dialog.show();
}

	/**
	 * Works like ShowDialog but clears the window background, so only v's own drawing shows. After
	 * showing, it sets the window to full width, with a height that wraps v.
	 */
	public void ShowDialogTransparent(BA ba,View v , boolean Cancelable){
	        dialog = new Dialog(ba.activity);
	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setCancelable(Cancelable); 
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        dialog.setContentView(v); 
	        dialog.show();
	        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
	}

	/**
	 * Dismisses the dialog from the last ShowDialog or ShowDialogTransparent call, then hides the
	 * soft keyboard, which may still be open from an edit text inside that dialog.
	 */
	public void DismissDialog(BA ba) {
		dialog.dismiss();
		HideKeyboard(ba.activity);
	}
	
	/**
	 * Sets focus, click and cursor visibility, then tints the cursor by reflection. It reads
	 * TextView's private cursor resource id, loads two drawables from it, colours both with
	 * cursorColor, and writes them into the editor's private cursor array. Any failure along the
	 * way, such as those private fields not existing on the running platform, is swallowed and
	 * leaves the default cursor.
	 */
	public void EditTextCustom(EditText editText, boolean bFocusable, boolean bClickable, boolean cursorVisible,int cursorColor)
    {
        editText.setFocusable(bFocusable);
        editText.setClickable(bClickable);
		editText.setCursorVisible(cursorVisible);
		try {
			Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
			f.setAccessible(true);

			int drawableResId = f.getInt(editText);

			Field editorField = TextView.class.getDeclaredField("mEditor");
			editorField.setAccessible(true);
			Object editor = editorField.get(editText);

			Field drawableField = editor.getClass().getDeclaredField("mCursorDrawable");
			drawableField.setAccessible(true);
			Drawable[] drawables = new Drawable[2];
			Resources res = editText.getContext().getResources();
			drawables[0] = res.getDrawable(drawableResId);
			drawables[1] = res.getDrawable(drawableResId);

			// SRC_IN keeps the drawable's alpha shape and replaces its colour, so only the
			// cursor's own pixels take cursorColor.
			drawables[0].setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);
			drawables[1].setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);

			drawableField.set(editor, drawables);
		}
		catch (Throwable ignored) {
		}
    }
	/**
	 * Asks the input method manager to hide the keyboard for the focused view's window. When
	 * nothing has focus, a new View that is not attached to any window supplies the token instead.
	 */
	public void HideKeyboard(Activity activity) {
		// Check if no view has focus:
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = new View(activity);
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * Turns the label into a single-line marquee that scrolls repeat times; -1 repeats without
	 * end. A marquee runs only while its view is selected, so the label is made focusable, takes
	 * focus and is set selected. Passing false changes nothing, so a label that was switched on
	 * stays a marquee.
	 */
	public void LabelCustom(LabelWrapper lb, boolean enabled, int repeat)
    {
       if(enabled){ 
           lb.getObject().setSingleLine();
           lb.getObject().setHorizontallyScrolling(enabled); 
           lb.getObject().setEllipsize(TextUtils.TruncateAt.MARQUEE);
           lb.getObject().setMarqueeRepeatLimit(repeat);
           lb.getObject().setFocusable(true);
           lb.getObject().setFocusableInTouchMode(true); 
           lb.getObject().requestFocus();
           lb.getObject().setSelected(true);
           // Setting the same layout params again requests a new layout, so the changes above take
           // effect.
           lb.getObject().setLayoutParams(lb.getObject().getLayoutParams()); 
       }
    }
	
	/**
	 * Each state[i] is matched against the view's state, and color[i] is used for the first row
	 * that matches. The two arrays must have the same length, and an empty catch-all row belongs
	 * last.
	 */
	public ColorStateList ColorStateList(int[][] state, int[] color) {
		return new ColorStateList(
		        state, 
		        color
		        );
	}
	
	/**
	 * Replaces the button's text colours with a list checked in the order pressed, selected,
	 * disabled. Any other state falls back to the colour the button shows at the time of the call.
	 * The first matching row wins, so a button that is both pressed and selected shows the pressed
	 * colour.
	 */
	public void ButtonTextColor(Button b, int disabled, int selected, int pressed) {
        // getCurrentTextColor returns the colour for the button's present state, so calling this
        // while the button is disabled or pressed makes that colour the fallback.
        int[] colors = new int[] { pressed, selected, disabled, b.getCurrentTextColor()}; 

        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed},  //pressed
                new int[] {android.R.attr.state_selected},  //selected
                new int[] {-android.R.attr.state_enabled},  //disabled
                new int[] {}  //any other state keeps the button's colour

        };
        ColorStateList myList = new ColorStateList(states, colors);
        b.setTextColor(myList);
	}


}
