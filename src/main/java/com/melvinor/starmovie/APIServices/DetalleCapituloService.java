/*
 * Retrofit endpoint that fetches one chapter's details as DetalleCapituloGet, sending cve as the
 * query parameter.
 */
package com.melvinor.starmovie.APIServices;

import com.melvinor.starmovie.Modelos.DetalleCapituloGet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DetalleCapituloService {
    @GET("detalle_capitulo.php")
    Call<DetalleCapituloGet> getID(@Query("cve") String cve);
}
