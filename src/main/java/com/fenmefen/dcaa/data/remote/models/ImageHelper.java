/*
 * Pairs an image string with a flag saying whether it is local. The constructor sets both, setters
 * can change them later, and Serializable lets an instance travel whole.
 */
package com.fenmefen.dcaa.data.remote.models;

import java.io.Serializable;

public class ImageHelper implements Serializable {


    private String image;
    private boolean isLocal;

    public ImageHelper(String image, boolean isLocal) {
        this.image = image;
        this.isLocal = isLocal;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getImage() {
        return image;
    }

    public boolean isLocal() {
        return isLocal;
    }
}
