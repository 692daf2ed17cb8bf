/*
 * Retrofit endpoint that MainActivity calls with the device's Android ID as the user query
 * parameter to get a LoginGet verdict.
 */
package com.melvinor.starmovie.APIServices;

import com.melvinor.starmovie.Modelos.LoginGet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginService {
    @GET("comprueba_user.php")
    Call<LoginGet> getID(@Query("user") String android_user);
}
