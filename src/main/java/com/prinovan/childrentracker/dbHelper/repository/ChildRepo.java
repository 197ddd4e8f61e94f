/*
 * Backs the add-child screen: it inserts a new child record and lists or caches photos from the
 * local database. Every operation runs in an AsyncTask, with database and download work in
 * doInBackground and the listener callback in onPostExecute on the main thread. addChild reports
 * back only while Constants.isOnline() is false. addAllPhotos decides for each photo whether to
 * reuse a stored file path or call downloadAndSave, writes each record, and returns the whole
 * stored photo list.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.AddChildContract;
import com.prinovan.childrentracker.retrofit.models.responses.ChildResponse;
import com.prinovan.childrentracker.retrofit.models.responses.PhotosResponse;
import com.prinovan.childrentracker.utils.App;
import com.prinovan.childrentracker.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ChildRepo implements AddChildContract.Interactor {

    /**
     * Database handle taken from App once, in the constructor.
     */
    private DoctorMamaDB database;

    public ChildRepo() {
        this.database = App.getDataBase();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void addChild(OnFinishedListener onFinishedListener, ChildResponse childObject) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Inserts the caller's object as given; the listener later receives that same
                // object, not a re-read row.
                database.childrenDao().insert(childObject);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // No callback is made while online; onFinished is called only when
                // Constants.isOnline() returns false.
                if (!Constants.isOnline()) {
                    onFinishedListener.onFinished(childObject);
                }
            }
        }.execute();
    }

    @Override
    public void getPhotos(OnFinishedListener onFinishedListener, Integer page) {
        new AsyncTask<Void, Void, List<PhotosResponse>>() {
            @Override
            protected List<PhotosResponse> doInBackground(Void... voids) {
                // The stored photo list goes to onAddAllPhotosFinished, the same callback that
                // addAllPhotos uses.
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
                    // A new server id means download. A known id with a non-empty stored path
                    // reuses that path, and a known id with a null or empty path downloads again,
                    // so a photo whose earlier download failed is fetched anew.
                    if (database.photosDao().getPhotoById(photosResponses.get(i).getPhoto_server_id()) == null) {
                        photosResponses.get(i).setPhoto_local_url(downloadAndSave(photosResponses.get(i)));
                    } else {
                        PhotosResponse oldResponse = database.photosDao().getPhotoById(photosResponses.get(i).getPhoto_server_id());
                        if (oldResponse.getPhoto_local_url() != null && !oldResponse.getPhoto_local_url().isEmpty())
                            photosResponses.get(i).setPhoto_local_url(oldResponse.getPhoto_local_url());
                        else
                            photosResponses.get(i).setPhoto_local_url(downloadAndSave(photosResponses.get(i)));
                    }
                    database.photosDao().insert(photosResponses.get(i));
                }
                // The listener gets the full stored list after the writes, not only the photos
                // passed in.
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
            // Fetches the image with a GET to BASE_URL plus "image/" and the server id, authorized
            // with App.getToken() as a bearer token.
            URL url = new URL(Constants.BASE_URL + "image/" + response.getPhoto_server_id());
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Authorization", "Bearer " + App.getToken());
            urlConnection.connect();
            String filepath = Environment.getExternalStorageDirectory().toString();
            File file = new File(filepath, ".DoctorMama/Photos/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is the server id plus ".png", so id 7 gives 7.png, and a later
            // download for that id writes over the same file.
            File outputFile = new File(file, response.getPhoto_server_id() + ".png");
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            FileOutputStream fileOutput = new FileOutputStream(outputFile);
            InputStream inputStream = urlConnection.getInputStream();
            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // Streams the body to disk 1024 bytes at a time until read signals end of stream with
            // -1.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();
            inputStream.close();
            Log.d("LOGGERR", "downloadAndSave: " + outputFile.getAbsolutePath());
            return outputFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            // An empty string marks a failed download; addAllPhotos writes it with the record, and
            // a stored empty path leads to another download.
            return "";
        }
    }
}
