/*
 * Declares three boolean constants and three string constants, the strings set from
 * StringDecoder.decode calls when the class initializes.
 */
package com.networkbench;

import patient.StringDecoder;

public final class a {

    public static final boolean a = false;
    public static final boolean d = true;
    public static final boolean e = false;

    public static final String b = StringDecoder.decode("", "");

    public static final String c = StringDecoder.decode("", "");

    public static final String f = StringDecoder.decode("", "");

}
