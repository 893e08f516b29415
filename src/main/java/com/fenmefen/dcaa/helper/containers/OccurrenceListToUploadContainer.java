/*
 * Pairs a list of Occurence objects with an integer user type, with a getter and a setter for
 * each. The no-argument constructor leaves the list null and the type at zero until the setters
 * are called.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.Occurence;

import java.util.List;

public class OccurrenceListToUploadContainer {
    List<Occurence> occurrenceList;
    int userType;

    public OccurrenceListToUploadContainer(){}

    /**
     * Both values go through the setters, so this constructor and the setters assign the fields in
     * the same way.
     */
    public OccurrenceListToUploadContainer(List<Occurence> occurrenceList, int userType){
        setOccurrenceList(occurrenceList);
        setUserType(userType);
    }

    public List<Occurence> getOccurrenceList() {
        return occurrenceList;
    }

    public void setOccurrenceList(List<Occurence> occurrenceList) {
        this.occurrenceList = occurrenceList;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }
}
