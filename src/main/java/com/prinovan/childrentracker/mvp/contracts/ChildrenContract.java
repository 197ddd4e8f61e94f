/*
 * Declares the roles for the children list and its sync. These cover fetching a page of children,
 * reading separate local, edited and deleted sets, storing a list with addAll, syncing one child
 * with an action and an auth token, and fetching a banner. Each interactor method takes an
 * OnFinishedListener whose success callback names match the view's with Finished in place of
 * Success. onFailure and backToAuthPage are shared by all requests. Only the sync path takes a
 * token.
 */
package com.prinovan.childrentracker.mvp.contracts;

import com.prinovan.childrentracker.retrofit.models.responses.BannerResponse;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;

import java.util.List;

public interface ChildrenContract {
    interface View {
        void onGetChildrenSuccess(List<ChildResponse> children);

        void onGetLocalDataSuccess(List<ChildResponse> children);

        void onGetEditedDataSuccess(List<ChildResponse> children);

        void onGetDeletedDataSuccess(List<ChildResponse> children);

        void onAddAllSuccess(List<ChildResponse> children);

        /**
         * openChildCard has no presenter or interactor counterpart in this contract.
         */
        void openChildCard(ChildResponse child);

        void showSnackbar(String message);

        void backToAuthPage();

        void getBannerSuccess(BannerResponse bannerResponse);

        /**
         * Receives only the action, while the listener's onSyncDataFinished also carries the
         * child.
         */
        void onSyncDataSuccess(String action);
    }

    interface Interactor {
        interface OnFinishedListener {
            void onGetChildrenFinished(List<ChildResponse> children);

            void onGetLocalDataFinished(List<ChildResponse> children);

            void onGetEditedDataFinished(List<ChildResponse> children);

            void onGetDeletedDataFinished(List<ChildResponse> children);

            void onAddAllFinished(List<ChildResponse> children);

            void onFailure(String message);

            void backToAuthPage();

            void getBannerFinished(BannerResponse bannerResponse);

            void onSyncDataFinished(ChildResponse child, String action);
        }

        /**
         * page is a boxed Integer and can be null. The interactor names getLocal, getEdited and
         * getDeleted differ from the presenter's onGetLocalDataCalled-style names.
         */
        void getChildren(OnFinishedListener onFinishedListener, Integer page);
        void getLocal(OnFinishedListener onFinishedListener);
        void getEdited(OnFinishedListener onFinishedListener);
        void getDeleted(OnFinishedListener onFinishedListener);
        /**
         * Takes the children list and reports a list through onAddAllFinished, which the view
         * receives as onAddAllSuccess.
         */
        void addAll(OnFinishedListener onFinishedListener, List<ChildResponse> children);
        /**
         * The argument order differs from Presenter.onSyncDataCalled, which takes child, action
         * and token: here the token comes first and the action last.
         */
        void syncData(OnFinishedListener onFinishedListener, String token, ChildResponse child, String action);

        void getBanner(OnFinishedListener onFinishedListener);
    }

    interface Presenter {
        void onGetChildrenCalled(Integer page);
        void onGetLocalDataCalled();
        void onGetEditedDataCalled();
        void onGetDeletedDataCalled();
        void onAddAllCalled(List<ChildResponse> children);
        void onSyncDataCalled(ChildResponse child, String action, String authUserToken);

        void getBannerCalled();

        void onDestroy();
    }
}
