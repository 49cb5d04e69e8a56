// Stand-in for the RMSwitch library's three-state switch: a small drawn view whose toggle sits
// left (0), middle (1) or right (2); a tap moves it to the next state, telling its observers.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RMTristateSwitch extends View {

    public interface RMTristateSwitchObserver {
        void onCheckStateChange(RMTristateSwitch switchView, int state);
    }

    private final List<RMTristateSwitchObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state, design;
    private boolean forceAspectRatio, rightToLeft;
    private final int[] bkgColors = {0xFFBDBDBD, 0xFF9E9E9E, 0xFF4CAF50};
    private final int[] toggleColors = {0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
    private final Drawable[] toggleDrawables = new Drawable[3];

    public RMTristateSwitch(Context context) {
        super(context);
        setClickable(true);
    }

    public void addSwitchObserver(RMTristateSwitchObserver observer) {
        observers.add(observer);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        // The toggle jumps straight to its new place in this stub, unlike the RMSwitch library,
        // which slides it along the track with an animation.
        invalidate();
        for (RMTristateSwitchObserver o : new ArrayList<>(observers)) o.onCheckStateChange(this, state);
    }

    /** Left goes to middle, middle to right, right back to left. */
    public void toggle() {
        setState((state + 1) % 3);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    public void setForceAspectRatio(boolean value) { forceAspectRatio = value; invalidate(); }

    /** Right to left draws the left state at the right end. */
    public void setRightToLeft(boolean value) { rightToLeft = value; invalidate(); }

    public void setSwitchDesign(int value) { design = value; invalidate(); }

    public void setSwitchBkgLeftColor(int color) { bkgColors[0] = color; invalidate(); }

    public void setSwitchBkgMiddleColor(int color) { bkgColors[1] = color; invalidate(); }

    public void setSwitchBkgRightColor(int color) { bkgColors[2] = color; invalidate(); }

    public void setSwitchToggleLeftColor(int color) { toggleColors[0] = color; invalidate(); }

    public void setSwitchToggleMiddleColor(int color) { toggleColors[1] = color; invalidate(); }

    public void setSwitchToggleRightColor(int color) { toggleColors[2] = color; invalidate(); }

    public void setSwitchToggleLeftDrawable(Drawable d) { toggleDrawables[0] = d; invalidate(); }

    public void setSwitchToggleMiddleDrawable(Drawable d) { toggleDrawables[1] = d; invalidate(); }

    public void setSwitchToggleRightDrawable(Drawable d) { toggleDrawables[2] = d; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float pos = state / 2f;
        RMSwitch.drawSwitch(this, canvas, paint, design, forceAspectRatio ? 2.5f : 0f,
                rightToLeft ? 1f - pos : pos, bkgColors[state], toggleColors[state], toggleDrawables[state]);
    }
}
