/*
 * Asks a local repository for the children list and hands either the list or an error text to the
 * view. The presenter passes itself as the repository's listener. After destroy() clears the view,
 * results that arrive late are dropped by the null checks instead of reaching a closed screen.
 */
package com.prinovan.childrentracker.mvp.presenters;

import com.prinovan.childrentracker.dbHelper.repository.ActivitiesWidgetRepo;
import com.prinovan.childrentracker.mvp.contracts.ActivitiesWidgetContract;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

public class ActivitiesWidgetPresenterImpl implements
        ActivitiesWidgetContract.Presenter,
        ActivitiesWidgetContract.Interactor.OnFinishedListener {

    private ActivitiesWidgetContract.View view;
    private ActivitiesWidgetContract.Interactor interactorDb;

    public ActivitiesWidgetPresenterImpl(ActivitiesWidgetContract.View view) {
        this.view = view;
        // The repository is created here rather than passed in, so this presenter always reads
        // from ActivitiesWidgetRepo.
        this.interactorDb = new ActivitiesWidgetRepo();
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void getChildrenCalled() {
        interactorDb.getChildren(this);
    }

    @Override
    public void getChildrenFinished(List<ChildResponse> childResponses) {
        if (view != null) {
            view.getChildrenSuccess(childResponses);
        }
    }

    @Override
    public void failure(String string) {
        if (view != null) {
            view.showSnackbar(string);
        }
    }

}
