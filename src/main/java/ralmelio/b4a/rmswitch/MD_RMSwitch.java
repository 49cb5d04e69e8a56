/*
 * Wraps an RMSwitch two-state toggle as a B4A view that can be created in code through Initialize
 * or from designer properties through DesignerCreateView. Initialize builds the switch and
 * attaches an observer only when the calling module defines the matching sub; the observer
 * forwards each checked change as an event. DesignerCreateView copies the designer properties onto
 * the switch through the public setters, then puts the switch in place of the designer's base
 * panel. The remaining setters and Toggle pass straight through to the wrapped switch, so they
 * need the object to have been set by initialization first.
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

import com.rm.rmswitch.RMSwitch;

@BA.Version(1.12f)
@BA.ActivityObject
@BA.ShortName("MD_RMSwitch")
@BA.Author("Sample Author")
public class MD_RMSwitch extends ViewWrapper<RMSwitch> implements Common.DesignerCustomView {
    /**
     * Lower-cased event prefix that getSubName joins with a suffix to build sub names.
     */
    private String event;
    private BA mBA;

    //<editor-fold desc="Basics">
    public MD_RMSwitch() {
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
     * Stores the BA, creates the switch on the BA's activity and ignores Base. The observer is
     * registered only if a sub named prefix plus _checkedchange exists at this point. For example,
     * EventName "Sw1" gives the sub name "sw1_checkedchange". EventName must not be null, because
     * it is lower-cased.
     */
    @Override
    @BA.Hide
    public void _initialize(final BA ba, Object Base, String EventName) {

        mBA = ba;
        event = EventName.toLowerCase(BA.cul);
        setObject(new RMSwitch(mBA.activity));

        if (mBA.subExists(getSubName("_CheckedChange"))) {
            getObject().addSwitchObserver(new RMSwitch.RMSwitchObserver() {
                @Override
                public void onCheckStateChange(RMSwitch rmSwitch, boolean checked) {
                    // Raises the event with the switch as sender and the new checked flag as its
                    // single argument.
                    mBA.raiseEventFromDifferentThread(rmSwitch, null, 0, getSubName("_CheckedChange"), true, new Object[]{checked});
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

        // Each property key must be present with the type it is cast to; a missing key or a
        // different type makes the cast or the unboxing throw.
        setSwitchBkgCheckedColor(((Integer) props.Get("BkgCheckedColor")).intValue());
        setSwitchBkgNotCheckedColor(((Integer) props.Get("BkgNotCheckedColor")).intValue());
        setSwitchToggleCheckedColor(((Integer) props.Get("ToggleCheckedColor")).intValue());
        setSwitchToggleNotCheckedColor(((Integer) props.Get("ToggleNotCheckedColor")).intValue());
        setForceAspectRatio(((Boolean) props.Get("ForceAspectRatio")).booleanValue());
        setChecked(((Boolean) props.Get("Checked")).booleanValue());
        // The enabled state comes from the designer's base panel, not from props.
        setEnabled(base.getEnabled());

        // do not SET BKG IN DESIGNER TRY EDIT IT MANUALLY IN CODE

        String tempValue;

        tempValue = (String) props.Get("SwitchDesign");
        // A SwitchDesign value other than the three names leaves the design unchanged, while a
        // null value throws, as any switch on a null String does.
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

        // Runs last, once every designer value is already on the switch.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    public void setChecked(boolean checkedState) {
        getObject().setChecked(checkedState);
    }

    @Override
    public void setEnabled(boolean value) {
        getObject().setEnabled(value);
    }

    public void setForceAspectRatio(boolean value) {
        getObject().setForceAspectRatio(value);
    }

    public void setSwitchBkgCheckedColor(int value) {
        getObject().setSwitchBkgCheckedColor(value);
    }

    public void setSwitchBkgNotCheckedColor(int value) {
        this.getObject().setSwitchBkgNotCheckedColor(value);
    }

    public void setSwitchToggleCheckedColor(int value) {
        getObject().setSwitchToggleCheckedColor(value);
    }

    public void setSwitchToggleNotCheckedColor(int value) {
        getObject().setSwitchToggleNotCheckedColor(value);
    }

    /**
     * Design codes passed unchanged to the switch's setSwitchDesign; DesignerCreateView maps the
     * names Large, Slim and Android to them.
     */
    public static final int DESIGN_LARGE = 0;
    public static final int DESIGN_SLIM = 1;
    public static final int DESIGN_ANDROID = 2;

    /**
     * Please use DESIGN_LARGE, DESIGN_SLIM , DESIGN_ANDROID.
     *
     * @param value
     */
    public void setSwitchDesign(int value) {
        getObject().setSwitchDesign(value);
    }

    /**
     * Sets the toggle drawable used in the checked state.
     *
     * @param drawable Android Drawable ,
     */
    public void setSwitchToggleCheckedDrawable(Drawable drawable) {
        getObject().setSwitchToggleCheckedDrawable(drawable);
    }

    /**
     * Sets the toggle drawable used in the not checked state.
     *
     * @param drawable Android Drawable ,
     */
    public void setSwitchToggleNotCheckedDrawable(Drawable drawable) {
        getObject().setSwitchToggleNotCheckedDrawable(drawable);
    }

    /**
     * toggle selection
     */
    public void Toggle() {
        getObject().toggle();
    }
}
