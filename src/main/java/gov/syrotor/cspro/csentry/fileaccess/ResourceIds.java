/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package gov.syrotor.cspro.csentry.fileaccess;

public final class ResourceIds {
    public static final int resourceId = 2131820544;
}
