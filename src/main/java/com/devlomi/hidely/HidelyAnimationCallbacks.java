/*
 * Callback contract with one hook for an animation's start and another for its end.
 */
package com.devlomi.hidely;

import anywheresoftware.b4a.BA;

@BA.Hide
public interface HidelyAnimationCallbacks {
    void onAnimationEnd();
    void onAnimationStart();
}
