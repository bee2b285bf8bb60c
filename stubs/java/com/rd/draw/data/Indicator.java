// Stand-in for PageIndicatorView's indicator attributes (com.romandanylyk:pageindicatorview), which
// the app's coordinate helper (app.ui.indicator.PageIndicatorHelper) reads, because that library
// was served only from JCenter and is not on Maven Central.
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/** Sizes, count and selection of a row of indicator dots, in pixels. */
public class Indicator {
    private final Orientation orientation;
    private final AnimationType animationType;
    private final int count;
    private final int radius;
    private final int stroke;
    private final int padding;
    private final int paddingLeft;
    private final int paddingTop;
    private final int width;
    private final int height;
    private int selectedPosition;

    /** Describes count dots of the given radius, stroke and gap, laid out horizontally. */
    public Indicator(int count, int radius, int stroke, int padding, int paddingLeft, int paddingTop,
               int width, int height, int selectedPosition) {
        // Orientation and animation are fixed at HORIZONTAL and NONE here, whereas the library's
        // Indicator lets both be set.
        this.orientation = Orientation.HORIZONTAL;
        this.animationType = AnimationType.NONE;
        this.count = count;
        this.radius = radius;
        this.stroke = stroke;
        this.padding = padding;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.width = width;
        this.height = height;
        this.selectedPosition = selectedPosition;
    }

    /** Orientation. */
    public Orientation getOrientation() { return orientation; }

    /** Number of dots. */
    public int getCount() { return count; }

    /** Dot radius. */
    public int getRadius() { return radius; }

    /** Stroke width of a dot's outline. */
    public int getStroke() { return stroke; }

    /** Gap between two dots. */
    public int getPadding() { return padding; }

    /** Height of the view. */
    public int getHeight() { return height; }

    /** Width of the view. */
    public int getWidth() { return width; }

    /** Selected dot. */
    public int getSelectedPosition() { return selectedPosition; }

    /** Selects a dot. */
    public void setSelectedPosition(int position) { selectedPosition = position; }

    /** Animation type. */
    public AnimationType getAnimationType() { return animationType; }

    /** Left padding of the view. */
    public int getPaddingLeft() { return paddingLeft; }

    /** Top padding of the view. */
    public int getPaddingTop() { return paddingTop; }
}
