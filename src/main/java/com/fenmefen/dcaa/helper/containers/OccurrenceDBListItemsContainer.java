/*
 * Wraps a list of OccurrenceHead objects so it can be passed as a single value. The constructor
 * stores the list as given, and the getter returns it unchanged.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;

import java.util.List;

public class OccurrenceDBListItemsContainer {
    List<OccurrenceHead> occurrenceList;

    public OccurrenceDBListItemsContainer(List<OccurrenceHead> occurrenceList) {
        this.occurrenceList = occurrenceList;
    }

    public List<OccurrenceHead> getOccurrenceList() {
        return occurrenceList;
    }
}
