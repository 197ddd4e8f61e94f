/*
 * Mirrors the server's list of children into the local database and reads it back. Every database
 * and network step runs on an AsyncTask background thread, and results reach the listener from
 * onPostExecute. addAll is the merge path. For each incoming child it first settles the photo,
 * downloading the image file through downloadAndSave when no usable local copy is recorded. It
 * then updates the stored child or inserts a new one, carrying over ids held only locally.
 * getLocal, getEdited and getDeleted read rows selected by different flags, and syncData writes
 * one child back after restoring its local id.
 */
package com.prinovan.childrentracker.dbHelper.repository;

import android.os.AsyncTask;
import android.os.Environment;

import com.prinovan.childrentracker.dbHelper.db.DoctorMamaDB;
import com.prinovan.childrentracker.mvp.contracts.ChildrenContract;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChildrenRepo implements ChildrenContract.Interactor {

    /**
     * Database handle taken from App at construction and shared by every task below.
     */
    private DoctorMamaDB database;

    public ChildrenRepo() {
        database = App.getDataBase();
    }

    @Override
    public void getChildren(OnFinishedListener onFinishedListener, Integer userId) {
        new AsyncTask<Void, Void, List<ChildResponse>>() {

            @Override
            protected List<ChildResponse> doInBackground(Void... voids) {
                return database.childrenDao().getAllChildren();
            }

            @Override
            protected void onPostExecute(List<ChildResponse> childResponses) {
                super.onPostExecute(childResponses);
                onFinishedListener.onGetChildrenFinished(childResponses);
            }

        }.execute();
    }

    @Override
    public void addAll(OnFinishedListener onFinishedListener, List<ChildResponse> childrenList) {
        new AsyncTask<Void, Void, List<ChildResponse>>() {

            @Override
            protected List<ChildResponse> doInBackground(Void... voids) {
                // Server ids of every stored child go into a set, so the insert-or-update choice
                // for each incoming child is a single lookup rather than a scan of the list.
                List<ChildResponse> list = database.childrenDao().getAllChildren();
                Set<Integer> idSet = new HashSet<>();
                for (int i = 0; i < list.size(); i++) {
                    idSet.add(list.get(i).getServer_id());
                }
                for (int i = 0; i < childrenList.size(); i++) {
                    // A photo is downloaded when no photo row exists for its server id, or when
                    // the stored row has no local url, or the "" that a failed download leaves.
                    // Otherwise the stored local id and url are reused, so the file is not fetched
                    // again. The photo row is inserted in every case.
                    if (childrenList.get(i).getImage() != null) {
                        if (database.photosDao().getPhotoById(childrenList.get(i).getImage().getPhoto_server_id()) == null) {
                            childrenList.get(i).getImage().setPhoto_local_url(downloadAndSave(childrenList.get(i).getImage()));
                        } else {
                            PhotosResponse storedPhoto = database.photosDao().getPhotoById(childrenList.get(i).getImage().getPhoto_server_id());
                            if (storedPhoto.getPhoto_local_url() != null && !storedPhoto.getPhoto_local_url().isEmpty()) {
                                childrenList.get(i).getImage().setPhoto_local_id(storedPhoto.getPhoto_local_id());
                                childrenList.get(i).getImage().setPhoto_local_url(storedPhoto.getPhoto_local_url());
                            } else {
                                childrenList.get(i).getImage().setPhoto_local_url(downloadAndSave(childrenList.get(i).getImage()));
                            }
                        }
                        database.photosDao().insert(childrenList.get(i).getImage());
                    }
                    // Example: stored server ids are {5, 7} and the incoming children are 7 and 9.
                    // Child 7 takes the update branch with its stored local id and reminder ids,
                    // and child 9 is inserted.
                    if (idSet.contains(childrenList.get(i).getServer_id())) {
                        // The child is fetched by server id with -1 as the local id argument, the
                        // same call syncData makes.
                        ChildResponse response = database.childrenDao().getChildById(childrenList.get(i).getServer_id(), -1);
                        // If this lookup finds nothing even though the id was in the set, update
                        // still runs with the incoming object unchanged.
                        if (response != null) {
                            // update writes the incoming object as it stands. Without these
                            // copies, its local id and three reminder bridge ids would be whatever
                            // the incoming object held, not the stored values.
                            childrenList.get(i).setLocal_id(response.getLocal_id());
                            childrenList.get(i).setReminderBridge1Id(response.getReminderBridge1Id());
                            childrenList.get(i).setReminderBridge2Id(response.getReminderBridge2Id());
                            childrenList.get(i).setReminderBridge3Id(response.getReminderBridge3Id());
                        }
                        database.childrenDao().update(childrenList.get(i));
                    } else {
                        database.childrenDao().insert(childrenList.get(i));
                    }
                }
                // The result is a fresh query with the argument "active", not childrenList itself,
                // so it shows what the database holds after the merge.
                return database.childrenDao().getAllChildren("active");
            }

            @Override
            protected void onPostExecute(List<ChildResponse> childResponses) {
                super.onPostExecute(childResponses);
                onFinishedListener.onAddAllFinished(childResponses);
            }

        }.execute();
    }

    @Override
    public void getBanner(OnFinishedListener onFinishedListener) {

    }

    @Override
    public void getLocal(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ChildResponse>>() {

            @Override
            protected List<ChildResponse> doInBackground(Void... voids) {
                return database.childrenDao().getLocalChildren(true);
            }

            @Override
            protected void onPostExecute(List<ChildResponse> childResponses) {
                super.onPostExecute(childResponses);
                onFinishedListener.onGetLocalDataFinished(childResponses);
            }

        }.execute();
    }

    @Override
    public void getEdited(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ChildResponse>>() {

            @Override
            protected List<ChildResponse> doInBackground(Void... voids) {
                return database.childrenDao().getLocalEditedChildren(true);
            }

            @Override
            protected void onPostExecute(List<ChildResponse> childResponses) {
                super.onPostExecute(childResponses);
                onFinishedListener.onGetEditedDataFinished(childResponses);
            }

        }.execute();
    }

    @Override
    public void getDeleted(OnFinishedListener onFinishedListener) {
        new AsyncTask<Void, Void, List<ChildResponse>>() {

            @Override
            protected List<ChildResponse> doInBackground(Void... voids) {
                // This query takes the string "deleted" and false, unlike the local and edited
                // queries, which each take true.
                return database.childrenDao().getLocalDeletedChildren("deleted", false);
            }

            @Override
            protected void onPostExecute(List<ChildResponse> childResponses) {
                super.onPostExecute(childResponses);
                onFinishedListener.onGetDeletedDataFinished(childResponses);
            }

        }.execute();
    }

    @Override
    public void syncData(OnFinishedListener onFinishedListener, String url, ChildResponse childResponse, String action) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // As in addAll, the stored child is found by server id with -1 and its local id is
                // copied on, so update carries the stored row's local id. No callback follows.
                ChildResponse response = database.childrenDao().getChildById(childResponse.getServer_id(), -1);
                if (response != null) {
                    childResponse.setLocal_id(response.getLocal_id());
                }
                database.childrenDao().update(childResponse);
                return null;
            }

        }.execute();
    }

    /**
     * Fetches one photo from the server, sending the App token as a bearer credential, writes it
     * to external storage and returns the file's absolute path. Example: server id 42 is requested
     * at BASE_URL + "image/42" and saved as .DoctorMama/Photos/42.png under the external storage
     * directory. A null item or any IOException gives "", which addAll stores and later treats as
     * not yet downloaded.
     */
    private String downloadAndSave(PhotosResponse responseItem) {
        if (responseItem != null) {
            try {
                URL url = new URL(Constants.BASE_URL + "image/" + responseItem.getPhoto_server_id());
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setRequestProperty("Authorization", "Bearer " + App.getToken());
                c.connect();
                String PATH = Environment.getExternalStorageDirectory().toString();
                File file = new File(PATH, ".DoctorMama/Photos/");
                // mkdirs creates the whole .DoctorMama/Photos chain on first use; later calls find
                // it present.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File outputFile = new File(file, responseItem.getPhoto_server_id() + ".png");
                // An existing file is kept and opened without append, so the FileOutputStream
                // truncates it and a re-download replaces the old bytes.
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = c.getInputStream();
                // Copies in 1024-byte chunks. read returns -1 at end of stream, and only the len
                // bytes actually read are written each pass.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                is.close();
                return outputFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
