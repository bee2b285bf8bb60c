// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), because that library was
// served only from JCenter and is not on Maven Central. It draws one dot per page and fills the
// selected one; the dots are placed by the app's copy of the library's coordinate helper.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.indicator.PageIndicatorHelper;
import com.rd.draw.data.Indicator;

/** A row of page dots with one selected. */
public class PageIndicatorView extends View {
    private static final int SELECTED_COLOR = 0xFF1565C0;
    private static final int UNSELECTED_COLOR = 0xFFBBDEFB;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int padding;
    private int count = 3;
    private int selection = 0;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // Unlike the library view, this one reads none of the piv_ layout attributes (count,
        // radius, padding, animation). Sizes are fixed at a 6 dp radius and an 8 dp gap, and a
        // selection change jumps without animating.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(6 * density);
        padding = Math.round(8 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Sets the number of dots. */
    public void setCount(int count) {
        this.count = Math.max(count, 0);
        if (selection >= this.count) selection = Math.max(this.count - 1, 0);
        requestLayout();
        invalidate();
    }

    /** Number of dots. */
    public int getCount() {
        return count;
    }

    /** Selects the dot of the given page; a page outside the dots is ignored. */
    public void setSelection(int position) {
        if (position < 0 || position >= count) return;
        selection = position;
        invalidate();
    }

    /** The selected dot. */
    public int getSelection() {
        return selection;
    }

    private Indicator attributes() {
        return new Indicator(count, radius, 0, padding, getPaddingLeft(), getPaddingTop(),
                getWidth(), getHeight(), selection);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : count * radius * 2 + (count - 1) * padding;
        width += getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Indicator attributes = attributes();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(PageIndicatorHelper.getStartCoordinate(attributes, i),
                    PageIndicatorHelper.getTopCoordinate(attributes, i), radius, paint);
        }
    }
}
