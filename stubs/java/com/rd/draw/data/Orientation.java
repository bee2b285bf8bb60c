// Stand-in for PageIndicatorView's Orientation (com.romandanylyk:pageindicatorview), because that
// library was served only from JCenter and is not on Maven Central.
package com.rd.draw.data;

/** Direction in which the dots are laid out. */
public enum Orientation {
    HORIZONTAL, VERTICAL
}
