/*
 * Retrofit endpoint for one live TV entry's details, sending cve as a query parameter and parsing
 * the reply as DetalleLiveTVGet.
 */
package com.melvinor.starmovie.APIServices;

import com.melvinor.starmovie.Modelos.DetalleLiveTVGet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DetalleLiveTVService {
    @GET("detalle_livetv.php")
    Call<DetalleLiveTVGet> getID(@Query("cve") String cve);
}
