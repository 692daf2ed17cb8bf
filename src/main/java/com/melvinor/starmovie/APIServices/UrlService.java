/*
 * Retrofit endpoint that sends cve as a query parameter and parses the reply as UrlGet.
 */
package com.melvinor.starmovie.APIServices;

import com.melvinor.starmovie.Modelos.UrlGet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UrlService {
    @GET("movie.php")
    Call<UrlGet> getID(@Query("cve") String cve);
}
