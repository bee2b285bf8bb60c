// Stand-in for PageIndicatorView's AnimationType (com.romandanylyk:pageindicatorview), because
// that library was served only from JCenter and is not on Maven Central.
package com.rd.animation.type;

/** How the selected dot moves; DROP needs extra room on the cross axis. */
public enum AnimationType {
    /**
     * The library enum has more types, such as COLOR, SCALE and WORM.
     */
    NONE, DROP
}
