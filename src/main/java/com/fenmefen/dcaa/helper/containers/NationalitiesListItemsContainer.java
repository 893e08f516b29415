/*
 * Wraps a nationality list in one object so that Storo can store it.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.Nationality;

import java.util.List;

/**
 * Holds a nationality list by reference, stored in Storo.
 */
public class NationalitiesListItemsContainer {
    List<Nationality> nationalitiesList;

    public NationalitiesListItemsContainer(){}

    public NationalitiesListItemsContainer(List<Nationality> nationalitiesList){
        setNationalitiesList(nationalitiesList);
    }

    /**
     * Returns the stored list itself, so changes made to it show in this container; null if no
     * list was set.
     */
    public List<Nationality> getNationalitiesList() {
        return nationalitiesList;
    }

    public void setNationalitiesList(List<Nationality> nationalitiesList) {
        this.nationalitiesList = nationalitiesList;
    }
}
