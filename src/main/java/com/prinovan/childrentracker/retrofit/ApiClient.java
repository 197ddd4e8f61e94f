package com.prinovan.childrentracker.retrofit;

import com.prinovan.childrentracker.utils.Constants;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, on Constants.BASE_URL. Its Gson reads and writes only the fields
 * marked @Expose, so the local-only fields of the models never reach the server.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                    .build();
        }
        return retrofit;
    }
}
