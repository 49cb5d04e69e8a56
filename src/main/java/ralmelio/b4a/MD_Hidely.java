/*
 * Wraps a HidelyCore around a given view so B4A code can show or hide the view and ask whether it
 * is showing. Initialize must run first, because Show, Hide and getShowing all use the core it
 * creates. The start and end of each animation are passed on as events named from EventName.
 */
package ralmelio.b4a;

import android.view.View;

import anywheresoftware.b4a.BA;

import com.devlomi.hidely.HidelyAnimationCallbacks;
import com.devlomi.hidely.HidelyCore;

@BA.Author("Example Author")
@BA.ShortName("MD_Hidely")
@BA.Version(1.0f)
public class MD_Hidely
{
    private HidelyCore mCore;

    public void Initialize(final BA ba, final String EventName, final View view) {
        mCore = new HidelyCore(view);
        mCore.setAnimationListener(new HidelyAnimationCallbacks()
        {
            @Override
            public void onAnimationStart() {
                // The sub name is EventName plus the suffix, lowercased, so "Menu" gives
                // "menu_animationstart". The event is raised only when that sub exists.
                if (ba.subExists(getSubName(EventName, "_AnimationStart"))) {
                    ba.raiseEvent2(null, false, getSubName(EventName, "_AnimationStart"), true);
                }
            }

            @Override
            public void onAnimationEnd() {
                if (ba.subExists(getSubName(EventName, "_AnimationEnd"))) {
                    ba.raiseEvent2(null, false, getSubName(EventName, "_AnimationEnd"), true);
                }
            }
        });
    }

    public void Show() {
        mCore.show();
    }

    public void Hide() {
        mCore.hide();
    }

    public boolean getShowing() {
        return mCore.isShowing();
    }

    final private static String getSubName(String EventName, String methodName) {
        return EventName.toLowerCase(BA.cul) + methodName.toLowerCase(BA.cul);
    }
}
