/*
 * Builds the one Retrofit client of the app, on the base URL of the base_url setting.
 */
package net.branoren.takyon360.utils;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ApiInterface apiInterface;

    public static synchronized ApiInterface getApi() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
