/*
 * Declares the view, interactor and presenter roles for loading a list of children. The
 * interactor's getChildren takes a listener that gets either the list through getChildrenFinished
 * or a message through failure, which line up with the view's getChildrenSuccess and showSnackbar.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

public interface ActivitiesWidgetContract {
    interface View {
        void getChildrenSuccess(List<ChildResponse> children);

        void showSnackbar(String message);
    }

    interface Interactor {
        void getChildren(ActivitiesWidgetContract.Interactor.OnFinishedListener onFinishedListener);

        interface OnFinishedListener {
            void getChildrenFinished(List<ChildResponse> children);

            void failure(String message);
        }
    }

    interface Presenter {
        void getChildrenCalled();

        void destroy();
    }
}
