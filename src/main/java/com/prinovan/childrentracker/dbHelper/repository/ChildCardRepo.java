/*
 * Serves the child card screen from the local database: reading, updating and deleting a child
 * record, and listing and caching photos. Each operation does its database and network work in an
 * AsyncTask's doInBackground and reports to the listener from onPostExecute on the main thread.
 * Child updates and deletes notify the listener only when Constants.isOnline() returns false.
 * addAllPhotos pairs incoming photo records with files fetched by downloadAndSave, reuses a stored
 * file path when one exists, and then returns the full stored photo list.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.ChildCardContract;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ChildCardRepo implements ChildCardContract.Interactor {

    /**
     * Handle from App.getDataBase(), shared by every task this repository starts.
     */
    private DoctorMamaDB database;

    public ChildCardRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getChildData(OnFinishedListener onFinishedListener, Integer serverId, Integer localId) {
        new AsyncTask<Void, Void, ChildResponse>() {
            @Override
            protected ChildResponse doInBackground(Void... voids) {
                // Looks the child up by both server id and local id and passes the result to
                // onGetChildDataSuccess unchanged.
                return database.childrenDao().getChildById(serverId, localId);
            }

            @Override
            protected void onPostExecute(ChildResponse childResponse) {
                super.onPostExecute(childResponse);
                onFinishedListener.onGetChildDataSuccess(childResponse);
            }
        }.execute();
    }

    @Override
    public void updateChild(OnFinishedListener onFinishedListener, ChildResponse childObject) {
        new AsyncTask<Void, Void, ChildResponse>() {
            @Override
            protected ChildResponse doInBackground(Void... voids) {
                // Reads the stored row first so its local id can be copied onto childObject; when
                // no row comes back, childObject keeps its own local id and is still passed to
                // update.
                ChildResponse response = database.childrenDao().getChildById(childObject.getServer_id(), childObject.getLocal_id());
                Log.d("LOGGERR", "onUpdateChildClicked: " + new Gson().toJson(response));
                if (response != null)
                    childObject.setLocal_id(response.getLocal_id());
                database.childrenDao().update(childObject);
                // Returns the caller's object, now carrying the stored local id, rather than a
                // fresh read from the database.
                return childObject;
            }

            @Override
            protected void onPostExecute(ChildResponse childResponse) {
                super.onPostExecute(childResponse);
                // The listener hears about the update only when Constants.isOnline() is false;
                // while online, this task makes no callback.
                if (!Constants.isOnline())
                    onFinishedListener.onUpdateFinished(childResponse);
            }
        }.execute();
    }

    @Override
    public void deleteChild(OnFinishedListener onFinishedListener, ChildResponse childObject) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Deletes by the child's server id and local id together.
                database.childrenDao().delete(childObject.getServer_id(), childObject.getLocal_id());
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // As in updateChild, onDeleteFinished fires only while offline.
                if (!Constants.isOnline())
                    onFinishedListener.onDeleteFinished();
            }
        }.execute();
    }

    @Override
    public void getPhotos(OnFinishedListener onFinishedListener, Integer page) {
        new AsyncTask<Void, Void, List<PhotosResponse>>() {
            @Override
            protected List<PhotosResponse> doInBackground(Void... voids) {
                return database.photosDao().getAllPhotos();
            }

            @Override
            protected void onPostExecute(List<PhotosResponse> photosResponses) {
                super.onPostExecute(photosResponses);
                onFinishedListener.onAddAllPhotosFinished(photosResponses);
            }
        }.execute();
    }

    @Override
    public void addAllPhotos(OnFinishedListener onFinishedListener, List<PhotosResponse> photosResponses) {
        new AsyncTask<Void, Void, List<PhotosResponse>>() {
            @Override
            protected List<PhotosResponse> doInBackground(Void... voids) {
                for (int i = 0; i < photosResponses.size(); i++) {
                    // If there is no stored record for a photo's server id, the image is
                    // downloaded. If there is one, its non-empty local path is reused, and only a
                    // null or empty path triggers a new download. A failed download yields "", so
                    // a stored empty path leads to another attempt on a later call.
                    if (database.photosDao().getPhotoById(photosResponses.get(i).getPhoto_server_id()) == null) {
                        photosResponses.get(i).setPhoto_local_url(downloadAndSave(photosResponses.get(i)));
                    } else {
                        PhotosResponse oldResponse = database.photosDao().getPhotoById(photosResponses.get(i).getPhoto_server_id());
                        if (oldResponse.getPhoto_local_url() != null && !oldResponse.getPhoto_local_url().isEmpty())
                            photosResponses.get(i).setPhoto_local_url(oldResponse.getPhoto_local_url());
                        else
                            photosResponses.get(i).setPhoto_local_url(downloadAndSave(photosResponses.get(i)));
                    }
                    // Writes the record with whichever local path the branch above set.
                    database.photosDao().insert(photosResponses.get(i));
                }
                // Returns everything the photos DAO holds, so the listener can receive stored
                // photos beyond the ones passed in.
                return database.photosDao().getAllPhotos();
            }

            @Override
            protected void onPostExecute(List<PhotosResponse> photosResponses) {
                super.onPostExecute(photosResponses);
                onFinishedListener.onAddAllPhotosFinished(photosResponses);
            }
        }.execute();
    }

    private String downloadAndSave(PhotosResponse response) {
        try {
            // Requests the image by its server id under BASE_URL, sending App.getToken() as a
            // bearer token.
            URL url = new URL(Constants.BASE_URL + "image/" + response.getPhoto_server_id());
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Authorization", "Bearer " + App.getToken());
            urlConnection.connect();
            String filepath = Environment.getExternalStorageDirectory().toString();
            // Creates the Photos directory under external storage if it is missing. Files are
            // named by server id, so photo 42 is saved as 42.png, and an existing file is
            // overwritten because FileOutputStream is opened without append.
            File file = new File(filepath, ".DoctorMama/Photos/");
            if (!file.exists()) {
                file.mkdirs();
            }
            File outputFile = new File(file, response.getPhoto_server_id() + ".png");
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            FileOutputStream fileOutput = new FileOutputStream(outputFile);
            InputStream inputStream = urlConnection.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // Copies the response body in 1024-byte chunks until read returns -1 at end of stream.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();
            inputStream.close();
            Log.d("LOGGERR", "downloadAndSave: " + outputFile.getAbsolutePath());
            return outputFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from connecting, creating files or copying yields an empty path,
            // which addAllPhotos then treats as not yet downloaded.
            return "";
        }
    }

    @Override
    public void giveAccess(OnFinishedListener onFinishedListener, Integer childId, String mail) {

    }
}
