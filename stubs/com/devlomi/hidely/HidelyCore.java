// Stand-in for Hidely's core: slides and fades a view out (then GONE) and back in with
// View.animate(), telling its callbacks when each animation starts and ends.
package com.devlomi.hidely;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HidelyCore {
    private static final int DURATION = 300;
    private final View view;
    private HidelyAnimationCallbacks callbacks;
    private boolean showing;

    public HidelyCore(View view) {
        this.view = view;
        showing = view.getVisibility() == View.VISIBLE;
    }

    public void setAnimationListener(HidelyAnimationCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Moves the view down by its height while fading it, then makes it GONE. */
    public void hide() {
        if (!showing) return;
        showing = false;
        animate(view.getHeight(), 0f);
    }

    /** Makes the view VISIBLE and brings it back to its place. */
    public void show() {
        if (showing) return;
        showing = true;
        view.setVisibility(View.VISIBLE);
        animate(0f, 1f);
    }

    private void animate(float translationY, float alpha) {
        view.animate().translationY(translationY).alpha(alpha).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callbacks != null) callbacks.onAnimationStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A show() during the hide animation keeps the view visible.
                        if (!showing) view.setVisibility(View.GONE);
                        if (callbacks != null) callbacks.onAnimationEnd();
                    }
                }).start();
    }
}
