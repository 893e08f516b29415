/*
 * Pairs a wreckage pin map with a text tag; both are set once in the constructor and never
 * changed.
 */
package com.fenmefen.dcaa.helper;

import com.fenmefen.dcaa.data.remote.models.WreckagePinMap;

public class WreckagePinHelper {
    private String tag;
    private WreckagePinMap wreckagePinMap;

    public WreckagePinHelper(WreckagePinMap wreckagePinMap, String tag)
    {
        this.wreckagePinMap = wreckagePinMap;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public WreckagePinMap getWreckagePinMap() {
        return wreckagePinMap;
    }
}
