package ralmelio.b4a.tools;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import anywheresoftware.b4a.BA;

/**
 * Like TypefaceSpan, but keeps the text size of the text it is applied to: only the typeface and
 * the bold flag change.
 */
@BA.Hide
public class TypefaceSpan2 extends MetricAffectingSpan {
    private final Typeface typeface;
    private final boolean bold;

    public TypefaceSpan2(Typeface typeface, boolean bold_) {
        this.typeface = typeface;
        this.bold = bold_;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setFakeBoldText(bold);
        paint.setTypeface(typeface);
    }
}
