/*
 * Retrofit endpoint that DetalleVideo calls with a Product's cve to get the movie's title,
 * synopsis, poster and stream URL.
 */
package com.melvinor.starmovie.APIServices;

import com.melvinor.starmovie.Modelos.DetalleVideoGet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DetalleVideoService {
    @GET("detalle_pelicula.php")
    Call<DetalleVideoGet> getID(@Query("cve") String cve);
}
