/*
 * Holds the caller's ImageHelper list by reference. getList returns that same list, so edits made
 * through either are shared.
 */
package com.fenmefen.dcaa.data.remote.models;

import java.util.ArrayList;

public class ImageHelperContainer {
    private ArrayList<ImageHelper> list;

    public ImageHelperContainer(ArrayList<ImageHelper> list) {
        this.list = list;
    }

    public ArrayList<ImageHelper> getList() {
        return list;
    }

}
