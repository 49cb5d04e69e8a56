// Stand-in for the RMSwitch library's two-state switch: a small drawn view (rounded track, round
// toggle) that a tap toggles, telling its observers.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RMSwitch extends View {

    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }

    private final List<RMSwitchObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked, forceAspectRatio;
    private int design;
    private int bkgCheckedColor = 0xFF4CAF50, bkgNotCheckedColor = 0xFFBDBDBD;
    private int toggleCheckedColor = 0xFFFFFFFF, toggleNotCheckedColor = 0xFFFFFFFF;
    private Drawable toggleCheckedDrawable, toggleNotCheckedDrawable;

    public RMSwitch(Context context) {
        super(context);
        setClickable(true);
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        observers.add(observer);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        // The toggle jumps straight to its new end in this stub, unlike the RMSwitch library,
        // which slides it across the track with an animation.
        invalidate();
        for (RMSwitchObserver o : new ArrayList<>(observers)) o.onCheckStateChange(this, checked);
    }

    public void toggle() {
        setChecked(!checked);
    }

    // A tap on an enabled switch reaches here through View's own click handling.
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

    public void setSwitchDesign(int value) { design = value; invalidate(); }

    public void setSwitchBkgCheckedColor(int color) { bkgCheckedColor = color; invalidate(); }

    public void setSwitchBkgNotCheckedColor(int color) { bkgNotCheckedColor = color; invalidate(); }

    public void setSwitchToggleCheckedColor(int color) { toggleCheckedColor = color; invalidate(); }

    public void setSwitchToggleNotCheckedColor(int color) { toggleNotCheckedColor = color; invalidate(); }

    public void setSwitchToggleCheckedDrawable(Drawable d) { toggleCheckedDrawable = d; invalidate(); }

    public void setSwitchToggleNotCheckedDrawable(Drawable d) { toggleNotCheckedDrawable = d; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSwitch(this, canvas, paint, design, forceAspectRatio ? 2f : 0f, checked ? 1f : 0f,
                checked ? bkgCheckedColor : bkgNotCheckedColor,
                checked ? toggleCheckedColor : toggleNotCheckedColor,
                checked ? toggleCheckedDrawable : toggleNotCheckedDrawable);
    }

    /**
     * Draws a track and a toggle at pos (0 = left end, 1 = right end). design 0 (large) puts the
     * toggle inside the track, 1 (slim) and 2 (android) lay a thin track under it. A ratio above
     * 0 keeps width = ratio * height, centred. Disabled switches are drawn half transparent.
     */
    static void drawSwitch(View v, Canvas c, Paint p, int design, float ratio, float pos,
                           int bkgColor, int toggleColor, Drawable toggle) {
        float w = v.getWidth(), h = v.getHeight(), left = 0, top = 0;
        if (ratio > 0 && w > h * ratio) { left = (w - h * ratio) / 2; w = h * ratio; }
        else if (ratio > 0) { top = (h - w / ratio) / 2; h = w / ratio; }
        float inset = design == 0 ? 0 : h * (design == 1 ? 0.3f : 0.35f);
        int alpha = v.isEnabled() ? 255 : 128;
        p.setColor(bkgColor);
        p.setAlpha(alpha * p.getAlpha() / 255);
        c.drawRoundRect(new RectF(left, top + inset, left + w, top + h - inset), h / 2, h / 2, p);
        float radius = design == 0 ? h * 0.4f : h / 2;
        float cx = left + h / 2 + pos * (w - h), cy = top + h / 2;
        p.setColor(toggleColor);
        p.setAlpha(alpha * p.getAlpha() / 255);
        c.drawCircle(cx, cy, radius, p);
        if (toggle != null) {
            int r = (int) (radius * 0.6f);
            toggle.setBounds((int) cx - r, (int) cy - r, (int) cx + r, (int) cy + r);
            toggle.setAlpha(alpha);
            toggle.draw(c);
        }
    }
}
