/*
 * The six wood and paint finishes every window and door comes in. CosyWindows registers one block
 * of each kind per finish, in this order, named with id().
 */
package com.beldalio.cosywindows;

import java.util.Locale;

public enum Finish {
    OAK, SPRUCE, BIRCH, DARK_OAK, CREAM, CHARCOAL;

    /** The lower-case name used in registry names, such as dark_oak. */
    public String id() { return name().toLowerCase(Locale.ROOT); }
}
