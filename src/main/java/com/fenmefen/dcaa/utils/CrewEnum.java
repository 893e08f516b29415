/*
 * Lists three groups of people aboard: flight crew, cabin crew and passengers.
 */
package com.fenmefen.dcaa.utils;

public enum CrewEnum{
    FLIGHT_CREW,
    CABIN_CREW,
    PASSENGERS
}
