// Stands in for com.treebo:internetavailabilitychecker (not served by Maven Central): the listener
// interface of that library, with the one method the app implements.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
