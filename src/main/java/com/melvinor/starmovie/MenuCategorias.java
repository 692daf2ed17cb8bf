/*
 * Listado subclass that changes only the request path and the tap action: it asks for
 * categorias.php by the section's tipo and opens a plain Listado with the tapped category.
 */
package com.melvinor.starmovie;

import android.content.Intent;

import com.melvinor.starmovie.Modelos.Product;

/**
 * A section's categories, read and shown in Listado's way; a category opens its Listado.
 */
public class MenuCategorias extends Listado {

    @Override
    protected String ruta(Product obj) {
        return "categorias.php?tipo=" + obj.getTipo();
    }

    @Override
    protected void abrir(Product obj) {
        startActivity(new Intent(this, Listado.class).putExtra("objeto", obj));
    }
}
