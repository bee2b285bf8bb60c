package app.ui.indicator;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

public class PageIndicatorHelper {
    /**
     * Returns the coordinate along the indicator's axis: x when horizontal, y otherwise; 0 when
     * attributes are null.
     */
    public static int getCoordinate(@Nullable e1.a_2 attributes, int position) {
        if (attributes == null) {
            return 0;
        }

        if (attributes.g() == Orientation.HORIZONTAL) {
            return getStartCoordinate(attributes, position);
        }

        return getTopCoordinate(attributes, position);
    }

    // Used to touch/click on the view
    private static int findTouchedIndex(@NonNull e1.a_2 a1, float touchXY, float touchAlterXY) {
        // Bands are laid end to end; the first gets half the padding. With radius 6, stroke 2,
        // padding 8: [0,17], then [17,38]. A touch on a shared edge picks the lower index.
        int count = a1.c();
        int radius = a1.m();
        int stroke = a1.s();
        int padding = a1.h();
        int alter = (a1.g() == Orientation.HORIZONTAL) ? a1.d() : a1.v();

        int start = 0;
        for (int index = 0; index < count; index++) {
            int space = (index > 0) ? padding : padding / 2;
            int end = start + radius * 2 + stroke / 2 + space;

            boolean isTouchInSide = touchXY >= start && touchXY <= end;
            // The cross axis must lie within 0..alter; a touch outside every band returns -1.
            boolean isTouchAlterInSide = touchAlterXY >= 0 && touchAlterXY <= alter;

            if (isTouchInSide && isTouchAlterInSide) {
                return index;
            }

            start = end;
        }

        return -1;
    }

    /**
     * Gives the centre of item position. With radius 6, stroke 2, padding 8: index 0 at 7, index 1
     * at 29. An out-of-range position yields the full run length instead.
     */
    private static int getCoordinateOfIndex(@NonNull e1.a_2 a1, int position) {
        int count = a1.c();
        int radius = a1.m();
        int stroke = a1.s();
        int padding = a1.h();

        int coordinate = 0;
        int index = 0;

        while (index < count) {
            coordinate += radius + stroke / 2;
            if (position == index) {
                return coordinate;
            }
            coordinate += radius + padding + stroke / 2;
            index++;
        }

        // Extra room for the drop animation, only reached when position is not found.
        if (a1.b() == AnimationType.DROP) {
            coordinate += radius * 2;
        }

        return coordinate;
    }

    public static int getTouchedPosition(@Nullable e1.a_2 a1, float touchX, float touchY) {
        if (a1 == null) {
            return -1;
        }

        // swap the axes for a vertical indicator
        if (a1.g() != Orientation.HORIZONTAL) {
            float temp = touchX;

            touchX = touchY;
            touchY = temp;
        }

        return findTouchedIndex(a1, touchX, touchY);
    }

    /**
     * Mirrors the position for RTL, then clamps it to [0, count-1]; with count 0 the result is -1.
     */
    public static Pair<Integer, Float> calculateProgress(@NonNull e1.a_2 a1, int position, float positionOffset, final boolean isRtl) {
        int count = a1.c();
        int selected = a1.q();
        position = isRtl ? count - 1 - position : position;

        if (position < 0) {
            position = 0;

        } else if (position > count - 1) {
            position = count - 1;
        }

        boolean isLeftOverLastPosition = position > selected;

        // Updates the stored selection as a side effect when the page has moved past it.
        if (isLeftOverLastPosition || (isRtl ? position - 1 < selected : position + 1 < selected)) {
            a1.V(position);
            selected = position;
        }

        boolean isInteractingWithNext = selected == position;

        if (isInteractingWithNext && positionOffset != 0) {
            position = isRtl ? position - 1 : position + 1;

        } else {
            positionOffset = 1 - positionOffset;
        }

        // The returned offset is always within [0, 1].
        if (positionOffset > 1) {
            positionOffset = 1f;

        } else if (positionOffset < 0) {
            positionOffset = 0f;
        }

        return new Pair<>(position, positionOffset);
    }

    private static int getItemSpan(@NonNull e1.a_2 a1) {
        int radius = a1.m();
        // Drop animation needs three radii on the cross axis.
        if (a1.b() == AnimationType.DROP) {
            radius *= 3;
        }

        return radius;
    }

    public static int getStartCoordinate(@Nullable e1.a_2 a1, int position) {
        if (a1 == null) {
            return 0;
        }

        int padding = a1.j();
        int coordinate;

        if (a1.g() == Orientation.HORIZONTAL) {
            coordinate = getCoordinateOfIndex(a1, position);
        } else {
            coordinate = getItemSpan(a1);
        }

        return coordinate + padding;
    }

    public static int getTopCoordinate(@Nullable e1.a_2 a1, int position) {
        if (a1 == null) {
            return 0;
        }

        int padding = a1.l();
        int coordinate;

        if (a1.g() == Orientation.HORIZONTAL) {
            coordinate = getItemSpan(a1);
        } else {
            coordinate = getCoordinateOfIndex(a1, position);
        }

        return coordinate + padding;
    }
}
