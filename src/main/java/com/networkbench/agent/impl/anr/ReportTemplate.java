/*
 * Holds two public strings, set per instance through StringDecoder.
 */
package com.networkbench.agent.impl.anr;

import decoder.StringDecoder;

public class ReportTemplate {
    public String first = StringDecoder.decode("", "");
    public String second = StringDecoder.decode("", "");
}
