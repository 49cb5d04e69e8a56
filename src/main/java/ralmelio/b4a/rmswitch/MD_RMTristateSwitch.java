/*
 * Wraps an RMTristateSwitch, a three-position switch, as a B4A view that can be built in code
 * through Initialize or from designer properties through DesignerCreateView. Initialize creates
 * the switch and registers an observer only when the module defines the matching sub; the observer
 * forwards each state change as an event with the new int state. DesignerCreateView applies the
 * background and toggle colours for the left, middle and right positions, the flags, the starting
 * state and the design. It then swaps the switch in for the designer's base panel. The other
 * setters and Toggle delegate directly to the wrapped switch and need initialization to have set
 * it.
 */
package ralmelio.b4a.rmswitch;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.rm.rmswitch.RMTristateSwitch;

@BA.ShortName("MD_RMTristateSwitch")
@BA.ActivityObject

public class MD_RMTristateSwitch extends ViewWrapper<RMTristateSwitch> implements Common.DesignerCustomView {
    /**
     * Lower-cased event prefix that getSubName joins with a suffix to build sub names.
     */
    private String event;
    private BA mBA;

    //<editor-fold desc="Basics">
    public MD_RMTristateSwitch() {
    }

    /**
     * Initializes the object. You can add an optional parameter that specifies the base event.
     * Use SubExists() to determine if the user used this parameter.
     */
    @Override
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    /**
     * Builds the switch on the BA's context and ignores Base. The observer is registered only if a
     * sub named prefix plus _checkstatechange exists at this point. For example, EventName "Tri"
     * gives "tri_checkstatechange". EventName must not be null, because it is lower-cased.
     */
    @Override
    @BA.Hide
    public void _initialize(final BA ba, Object Base, String EventName) {

        mBA = ba;
        event = EventName.toLowerCase(BA.cul);
        setObject(new RMTristateSwitch(mBA.context));

        if (mBA.subExists(getSubName("_CheckStateChange"))) {
            getObject().addSwitchObserver(new RMTristateSwitch.RMTristateSwitchObserver() {
                @Override
                public void onCheckStateChange(RMTristateSwitch rmTristateSwitch, int state) {
                    // Passes the switch as sender and its int state, unchanged, as the only
                    // argument.
                    mBA.raiseEventFromDifferentThread(rmTristateSwitch, null, 0, getSubName("_CheckStateChange"), true, new Object[]{state});
                }
            });
        }
    }

    /**
     * Joins the prefix and the suffix, both lower-cased, so the match does not depend on how the
     * suffix is cased.
     */
    private String getSubName(String sub) {
        return event.toLowerCase(BA.cul) + sub.toLowerCase(BA.cul);
    }
    //</editor-fold>

    //SET DESIGNED VALUE INFO TO THE SELECTED OPTIONS
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
                                   Map props) {

        // Every colour and flag key must be present with the type it is cast to; a missing key or
        // a different type makes the cast or the unboxing throw.
        setSwitchBkgLeftColor(((Integer) props.Get("BkgLeftColor")).intValue());
        setSwitchBkgMiddleColor(((Integer) props.Get("BkgMiddleColor")).intValue());
        setSwitchBkgRightColor(((Integer) props.Get("BkgRightColor")).intValue());

        setSwitchToggleLeftColor(((Integer) props.Get("ToggleLeftColor")).intValue());
        setSwitchToggleMiddleColor(((Integer) props.Get("ToggleMiddleColor")).intValue());
        setSwitchToggleRightColor(((Integer) props.Get("ToggleRightColor")).intValue());
        setForceAspectRatio(((Boolean) props.Get("ForceAspectRatio")).booleanValue());
        setRightToLeft(((Boolean) props.Get("RightToLeft")).booleanValue());
        // The enabled state is taken from the designer's base panel rather than from props.
        setEnabled(base.getEnabled());

        // do not SET BKG IN DESIGNER TRY EDIT IT MANUALLY IN CODE

        String tempValue;

        // The state is applied before the design. A name other than Left, Middle or Right leaves
        // the current state as it was, and a null State throws in the String switch.
        tempValue = (String) props.Get("State");
        switch (tempValue) {
            case "Left":
                setState(STATE_LEFT);
                break;
            case "Middle":
                setState(STATE_MIDDLE);
                break;
            case "Right":
                setState(STATE_RIGHT);
                break;
        }

        // Names other than Large, Slim and Android leave the design unchanged; a null value
        // throws, as a switch on a null String does.
        tempValue = (String) props.Get("SwitchDesign");
        switch (tempValue) {
            case "Large":
                setSwitchDesign(DESIGN_LARGE);
                break;
            case "Slim":
                setSwitchDesign(DESIGN_SLIM);
                break;
            case "Android":
                setSwitchDesign(DESIGN_ANDROID);
                break;
        }

        // Runs after every designer value has been applied to the switch.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    /**
     * Passes the code straight through; DesignerCreateView maps the designer names to STATE_LEFT,
     * STATE_MIDDLE and STATE_RIGHT.
     */
    public void setState(int state) {
        getObject().setState(state);
    }

    @Override
    public void setEnabled(boolean value) {
        getObject().setEnabled(value);
    }

    public void setForceAspectRatio(boolean value) {
        getObject().setForceAspectRatio(value);
    }

    public void setRightToLeft(boolean value) {
        getObject().setRightToLeft(value);
    }

    public void setSwitchToggleLeftColor(int value) {
        getObject().setSwitchToggleLeftColor(value);
    }

    public void setSwitchToggleMiddleColor(int value) {
        getObject().setSwitchToggleMiddleColor(value);
    }

    public void setSwitchToggleRightColor(int value) {
        getObject().setSwitchToggleRightColor(value);
    }

    public void setSwitchBkgLeftColor(int value) {
        getObject().setSwitchBkgLeftColor(value);
    }

    public void setSwitchBkgMiddleColor(int value) {
        getObject().setSwitchBkgMiddleColor(value);
    }

    public void setSwitchBkgRightColor(int value) {
        getObject().setSwitchBkgRightColor(value);
    }

    /**
     * Design codes passed unchanged to the switch's setSwitchDesign and chosen by name in
     * DesignerCreateView.
     */
    public static final int DESIGN_LARGE = 0;
    public static final int DESIGN_SLIM = 1;
    public static final int DESIGN_ANDROID = 2;

    /**
     * Please use DESIGN_LARGE, DESIGN_SLIM, DESIGN_ANDROID.
     *
     * @param value
     */
    public void setSwitchDesign(int value) {
        getObject().setSwitchDesign(value);
    }

    /**
     * Sets the toggle drawable used in the left state.
     *
     * @param drawable Android Drawable.
     */
    public void setSwitchToggleLeftDrawable(Drawable drawable) {
        getObject().setSwitchToggleLeftDrawable(drawable);
    }

    /**
     * Sets the toggle drawable used in the middle state.
     *
     * @param drawable Android Drawable.
     */
    public void setSwitchToggleMiddleDrawable(Drawable drawable) {
        getObject().setSwitchToggleMiddleDrawable(drawable);
    }

    /**
     * Sets the toggle drawable used in the right state.
     *
     * @param drawable Android Drawable.
     */
    public void setSwitchToggleRightDrawable(Drawable drawable) {
        getObject().setSwitchToggleRightDrawable(drawable);
    }

    /**
     * Toggle selection
     */
    public void Toggle() {
        getObject().toggle();
    }

    /**
     * State codes 0 to 2 for left, middle and right, used by DesignerCreateView when it maps the
     * State property.
     */
    public static final int STATE_LEFT = 0;
    public static final int STATE_MIDDLE = 1;
    public static final int STATE_RIGHT = 2;
}
