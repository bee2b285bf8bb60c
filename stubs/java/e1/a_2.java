// Stand-in for PageIndicatorView's indicator attributes (com.romandanylyk:pageindicatorview),
// under the name the app's coordinate helper (app.ui.indicator.PageIndicatorHelper) uses, because
// that library was served only from JCenter and is not on Maven Central.
package e1;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/** Sizes, count and selection of a row of indicator dots, in pixels. */
public class a_2 {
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
    public a_2(int count, int radius, int stroke, int padding, int paddingLeft, int paddingTop,
               int width, int height, int selectedPosition) {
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
    public Orientation g() { return orientation; }

    /** Number of dots. */
    public int c() { return count; }

    /** Dot radius. */
    public int m() { return radius; }

    /** Stroke width of a dot's outline. */
    public int s() { return stroke; }

    /** Gap between two dots. */
    public int h() { return padding; }

    /** Height of the view. */
    public int d() { return height; }

    /** Width of the view. */
    public int v() { return width; }

    /** Selected dot. */
    public int q() { return selectedPosition; }

    /** Selects a dot. */
    public void V(int position) { selectedPosition = position; }

    /** Animation type. */
    public AnimationType b() { return animationType; }

    /** Left padding of the view. */
    public int j() { return paddingLeft; }

    /** Top padding of the view. */
    public int l() { return paddingTop; }
}
