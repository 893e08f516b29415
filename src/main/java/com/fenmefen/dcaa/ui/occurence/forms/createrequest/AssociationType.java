/*
 * Picks which associated-section list and which ID table the request form uses.
 */
package com.fenmefen.dcaa.ui.occurence.forms.createrequest;

public enum AssociationType {

    OCCURRENCE , CASE , DASHBOARD
}
