/*
 * Passes the application to BaseViewModel and overrides its success and error callbacks with
 * bodies that take no action.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.database;

import android.app.Application;

import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

public class InvestigatorDatabaseViewModel extends BaseViewModel {

    public InvestigatorDatabaseViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onSuccessResponse(AppResponse appResponse) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }
}
