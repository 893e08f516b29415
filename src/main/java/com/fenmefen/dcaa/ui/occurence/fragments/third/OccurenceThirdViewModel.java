/*
 * Gives the third occurrence page a BaseViewModel whose success and error response hooks are
 * empty, so any response routed to them is ignored.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.third;

import android.app.Application;

import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

public class OccurenceThirdViewModel extends BaseViewModel {
    public OccurenceThirdViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String message) {

    }
}
