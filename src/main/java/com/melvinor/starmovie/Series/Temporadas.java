/*
 * Listado subclass for one series: it requests temporadas.php by the series' cve and opens
 * DetalleCapitulo with the tapped episode's Product.
 */
package com.melvinor.starmovie.Series;

import android.content.Intent;

import com.melvinor.starmovie.Listado;
import com.melvinor.starmovie.Modelos.Product;

/**
 * A series' episodes, read and shown in Listado's way; an episode opens its DetalleCapitulo.
 */
public class Temporadas extends Listado {

    @Override
    protected String ruta(Product obj) {
        // For cve "s1" this gives temporadas.php?cve=s1, which the test receives under
        // /starmovie/api/.
        return "temporadas.php?cve=" + obj.getCve();
    }

    @Override
    protected void abrir(Product obj) {
        startActivity(new Intent(this, DetalleCapitulo.class).putExtra("objeto", obj));
    }
}
