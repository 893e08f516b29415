/*
 * Wraps a manufacturer list in one object so that Storo can store it.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.Manufacturer;

import java.util.List;

/**
 * Holds a manufacturer list by reference, stored in Storo.
 */
public class ManufacturerListItemsContainer {
    List<Manufacturer> manufacturerList;

    public ManufacturerListItemsContainer(){}

    public ManufacturerListItemsContainer(List<Manufacturer> manufacturerList){
        setManufacturerList(manufacturerList);
    }

    /**
     * Returns the stored list itself, so changes made to it show in this container; null if no
     * list was ever set.
     */
    public List<Manufacturer> getManufacturerList() {
        return manufacturerList;
    }

    public void setManufacturerList(List<Manufacturer> manufacturerList) {
        this.manufacturerList = manufacturerList;
    }
}
