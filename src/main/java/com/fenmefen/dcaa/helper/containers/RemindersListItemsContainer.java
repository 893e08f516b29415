/*
 * Wraps a reminder list in one object so that Storo can store it.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.Reminder;

import java.util.List;

/**
 * Holds a reminder list by reference, stored in Storo.
 */
public class RemindersListItemsContainer {
    List<Reminder> reminderList;

    public RemindersListItemsContainer(){}

    public RemindersListItemsContainer(List<Reminder> reminderList){
        setReminderList(reminderList);
    }

    /**
     * Returns the stored list itself, so later changes made to it show here; null if no list was
     * set.
     */
    public List<Reminder> getReminderList() {
        return reminderList;
    }

    public void setReminderList(List<Reminder> reminderList) {
        this.reminderList = reminderList;
    }
}
