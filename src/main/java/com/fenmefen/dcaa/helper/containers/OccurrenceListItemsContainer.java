/*
 * Wraps an occurrence list in one object so that Storo can store it.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.Occurence;

import java.util.List;

/**
 * Holds an occurrence list by reference, stored in Storo.
 */
public class OccurrenceListItemsContainer {
    List<Occurence> occurrenceList;

    public OccurrenceListItemsContainer(){}

    public OccurrenceListItemsContainer(List<Occurence> occurrenceList){
        setOccurrenceList(occurrenceList);
    }

    /**
     * Returns the stored list itself, so later changes made to it show here; null if no list was
     * set.
     */
    public List<Occurence> getOccurrenceList() {
        return occurrenceList;
    }

    public void setOccurrenceList(List<Occurence> occurrenceList) {
        this.occurrenceList = occurrenceList;
    }
}
