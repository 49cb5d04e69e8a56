/*
 * A text span that, wherever it covers text, forces the paint's fake-bold flag, typeface and text
 * size to the values fixed at construction, both when the text is measured and when it is drawn. A
 * null typeface is rejected when the span is built.
 */
package ralmelio.b4a.tools;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import anywheresoftware.b4a.BA;

@BA.Hide 
public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final boolean bold;
    private final float size;


    public TypefaceSpan(Typeface typeface,boolean bold_,float size_) {
        if (typeface == null) {
            throw new IllegalArgumentException("typeface is null");
        }
        this.typeface = typeface;
        this.bold=bold_;
        this.size=size_;



    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Measuring and drawing share this one method, so the size used for layout always matches the
     * size drawn. setTextSize takes pixels.
     */
    private void apply(Paint paint) {
        paint.setFakeBoldText(bold);
        paint.setTypeface(typeface);
        paint.setTextSize(size);
    }
}
