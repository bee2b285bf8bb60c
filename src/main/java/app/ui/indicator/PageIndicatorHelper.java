/*
 * Computes pixel geometry for a row or column of indicator dots described by an Indicator: where a
 * dot's center lies, which dot a touch lands on, and how a pager scroll maps to a target dot and a
 * fill fraction. Position along the dots comes from getCoordinateOfIndex, which steps across
 * radius, stroke and padding. The cross axis uses getItemSpan. getStartCoordinate and
 * getTopCoordinate add view padding and choose the axis by orientation.
 */
package app.ui.indicator;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class PageIndicatorHelper {
    /**
     * Null attributes yield 0; a horizontal indicator reports the x coordinate of the dot, a
     * vertical one its y.
     */
    public static int getCoordinate(@Nullable Indicator attributes, int position) {
        if (attributes == null) {
            return 0;
        }

        if (attributes.getOrientation() == Orientation.HORIZONTAL) {
            return getStartCoordinate(attributes, position);
        }

        return getTopCoordinate(attributes, position);
    }

    // Used to touch/click on the view
    private static int findTouchedIndex(@NonNull Indicator indicator, float touchXY, float touchAlterXY) {
        int count = indicator.getCount();
        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();
        int padding = indicator.getPadding();
        int alter = (indicator.getOrientation() == Orientation.HORIZONTAL) ? indicator.getHeight() : indicator.getWidth();

        int start = 0;
        // Each dot owns a band 2*radius + stroke/2 + padding wide, with only padding/2 for the
        // first dot. A touch on a shared edge goes to the lower index. With radius 6, stroke 2 and
        // padding 8, dot 0 covers 0..17 and dot 1 covers 17..38.
        for (int index = 0; index < count; index++) {
            int space = (index > 0) ? padding : padding / 2;
            int end = start + radius * 2 + stroke / 2 + space;

            boolean isTouchInSide = touchXY >= start && touchXY <= end;
            boolean isTouchAlterInSide = touchAlterXY >= 0 && touchAlterXY <= alter;

            if (isTouchInSide && isTouchAlterInSide) {
                return index;
            }

            start = end;
        }

        return -1;
    }

    private static int getCoordinateOfIndex(@NonNull Indicator indicator, int position) {
        int count = indicator.getCount();
        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();
        int padding = indicator.getPadding();

        int coordinate = 0;
        int index = 0;

        // A center lies radius + stroke/2 past the previous gap. Adding another radius + stroke/2
        // and the padding reaches the next dot. With radius 6, stroke 2 and padding 8, centers
        // fall at 7, 29 and 51.
        while (index < count) {
            coordinate += radius + stroke / 2;
            if (position == index) {
                return coordinate;
            }
            coordinate += radius + padding + stroke / 2;
            index++;
        }

        // This is reached only when position is not below count; the total length is then
        // returned, with 2*radius more for DROP.
        if (indicator.getAnimationType() == AnimationType.DROP) {
            coordinate += radius * 2;
        }

        return coordinate;
    }

    public static int getTouchedPosition(@Nullable Indicator indicator, float touchX, float touchY) {
        // Returns -1 when there is no indicator or when no dot band contains the touch.
        if (indicator == null) {
            return -1;
        }

        // swap the axes for a vertical indicator
        if (indicator.getOrientation() != Orientation.HORIZONTAL) {
            float temp = touchX;

            touchX = touchY;
            touchY = temp;
        }

        return findTouchedIndex(indicator, touchX, touchY);
    }

    public static Pair<Integer, Float> calculateProgress(@NonNull Indicator indicator, int position, float positionOffset, final boolean isRtl) {
        int count = indicator.getCount();
        int selected = indicator.getSelectedPosition();
        // In right-to-left layouts the pager position is mirrored, so with count 5 page 0 becomes
        // dot 4. The result is then clamped into 0..count-1.
        position = isRtl ? count - 1 - position : position;

        if (position < 0) {
            position = 0;

        } else if (position > count - 1) {
            position = count - 1;
        }

        boolean isLeftOverLastPosition = position > selected;

        // This writes to the indicator. The selection jumps to position when the pager has passed
        // it, or has fallen more than one dot behind it in the scroll direction.
        if (isLeftOverLastPosition || (isRtl ? position - 1 < selected : position + 1 < selected)) {
            indicator.setSelectedPosition(position);
            selected = position;
        }

        boolean isInteractingWithNext = selected == position;

        // When scrolling away from the selected dot, the target is its neighbour and the offset is
        // kept; otherwise the offset is inverted. For example, with selected 2, pager 1 and offset
        // 0.7, the method returns (1, 0.3).
        if (isInteractingWithNext && positionOffset != 0) {
            position = isRtl ? position - 1 : position + 1;

        } else {
            positionOffset = 1 - positionOffset;
        }

        if (positionOffset > 1) {
            positionOffset = 1f;

        } else if (positionOffset < 0) {
            positionOffset = 0f;
        }

        return new Pair<>(position, positionOffset);
    }

    /**
     * Cross-axis center offset: the radius, tripled for the DROP animation type.
     */
    private static int getItemSpan(@NonNull Indicator indicator) {
        int radius = indicator.getRadius();
        if (indicator.getAnimationType() == AnimationType.DROP) {
            radius *= 3;
        }

        return radius;
    }

    public static int getStartCoordinate(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        int padding = indicator.getPaddingLeft();
        int coordinate;

        // In a horizontal row x varies with position; in a vertical column every dot shares the
        // same x.
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = getCoordinateOfIndex(indicator, position);
        } else {
            coordinate = getItemSpan(indicator);
        }

        return coordinate + padding;
    }

    public static int getTopCoordinate(@Nullable Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        int padding = indicator.getPaddingTop();
        int coordinate;

        // In a horizontal row every dot shares the same y; in a vertical column y varies with
        // position.
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = getItemSpan(indicator);
        } else {
            coordinate = getCoordinateOfIndex(indicator, position);
        }

        return coordinate + padding;
    }
}
