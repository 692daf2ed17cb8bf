/*
 * Walks the catalogue screens against queued mock replies: the menu's routing and PIN gate, the
 * categories list, a Listado whose rows open a screen chosen by each row's tipo, and a series'
 * episode list. Each list test waits until the adapter holds the reply's item count, then checks
 * the request path and what a tap starts.
 */
package com.melvinor.starmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvinor.starmovie.LiveTV.DetalleLiveTV;
import com.melvinor.starmovie.Modelos.Product;
import com.melvinor.starmovie.Series.DetalleCapitulo;
import com.melvinor.starmovie.Series.Temporadas;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NavegacionTest extends Base {

    static ListView esperarLista(Activity a, int n) throws InterruptedException {
        ListView lv = a.findViewById(R.id.listView);
        // The null check comes first because the adapter may not be set yet when the wait begins.
        esperar(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
        return lv;
    }

    @Test
    public void menuAbreLaSeccionYAdultosPideElPin() {
        // Menu needs no server, because its sections come from resources.
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        Intent peliculas = tocar(menu, 0);
        assertEquals(MenuCategorias.class.getName(), peliculas.getComponent().getClassName());
        assertEquals("1", objeto(peliculas).getTipo());
        Intent adultos = tocar(menu, 3);
        assertEquals(AdultPin.class.getName(), adultos.getComponent().getClassName());
        assertEquals("8", objeto(adultos).getTipo());
    }

    @Test
    public void pinErroneoOVacioNoAbreNada() {
        // The adult section's Product as Menu builds it, with 8 as both cve and tipo.
        AdultPin pin = abrir(AdultPin.class, new Product(null, "Adultos", null, "8", "8"));
        // A wrong PIN and an empty field must both give the same toast and open nothing.
        for (String intento : new String[] {"1234", ""}) {
            ((EditText) pin.findViewById(R.id.Pin)).setText(intento);
            pin.findViewById(R.id.PinButton).performClick();
            assertEquals("PIN incorrecto porfavor pidalo a su dealer.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(pin).getNextStartedActivity());
        }
        // Two attempts give two toasts, so each click showed its own.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void categoriasSeListanYAbrenSuListado() throws Exception {
        // Both categories share tipo 6 and differ only by cve, so the tap check shows that the
        // tapped row's Product is passed on.
        responder("{'products':[{'poster':'file:///p.png','titulo':'Noticias','generos':'','cve':'c4','tipo':'6'},"
                + "{'poster':'file:///p.png','titulo':'Deportes','generos':'','cve':'c6','tipo':'6'}]}");
        MenuCategorias categorias = abrir(MenuCategorias.class, new Product(null, "TV en vivo", null, "6", "6"));
        esperarLista(categorias, 2);
        // The section's tipo goes into the query.
        assertEquals("/starmovie/api/categorias.php?tipo=6", server.takeRequest().getPath());
        Intent listado = tocar(categorias, 1);
        assertEquals(Listado.class.getName(), listado.getComponent().getClassName());
        // Position 1 is Deportes, so its cve c6 must reach Listado.
        assertEquals("c6", objeto(listado).getCve());
        assertEquals("6", objeto(listado).getTipo());
    }

    @Test
    public void listadoMuestraTitulosYAbreSegunSuTipo() throws Exception {
        // Three rows with tipo 1, 6 and 2, one for each kind of screen a Listado opens.
        responder("{'products':[{'poster':'file:///p.png','titulo':'El tren','generos':'Acción','cve':'p1','tipo':'1'},"
                + "{'poster':'file:///p.png','titulo':'Canal 24','generos':'Noticias','cve':'t1','tipo':'6'},"
                + "{'poster':'file:///p.png','titulo':'La casa','generos':'Drama','cve':'s1','tipo':'2'}]}");
        Listado listado = abrir(Listado.class, new Product(null, "Acción", null, "c1", "1"));
        ListView lv = esperarLista(listado, 3);
        // For tipo 1 the Listado asks for json2.php with the category's cve and l=g.
        assertEquals("/starmovie/api/json2.php?cat=c1&l=g", server.takeRequest().getPath());
        // ruta is called directly, so no request is made; tipo 2 picks series.php.
        assertEquals("series.php?cat=c3&l=g", listado.ruta(new Product(null, null, null, "c3", "2")));
        // Tipo 8 picks livetv.php.
        assertEquals("livetv.php?cat=c5&l=g", listado.ruta(new Product(null, null, null, "c5", "8")));
        // Builds a row from the adapter with no recycled view, to check how it binds the first
        // Product.
        View fila = lv.getAdapter().getView(0, null, lv);
        assertEquals("El tren", ((TextView) fila.findViewById(R.id.Titulo)).getText().toString());
        assertEquals("Acción", ((TextView) fila.findViewById(R.id.Generos)).getText().toString());
        // The expected screen for each row: tipo 1 a movie detail, 6 a live channel, 2 the series'
        // episodes.
        Class<?>[] pantallas = {DetalleVideo.class, DetalleLiveTV.class, Temporadas.class};
        for (int i = 0; i < 3; i++) {
            Intent siguiente = tocar(listado, i);
            assertEquals(pantallas[i].getName(), siguiente.getComponent().getClassName());
            // The tapped row's own Product must be passed on, compared by cve.
            assertEquals(((Product) lv.getItemAtPosition(i)).getCve(), objeto(siguiente).getCve());
        }
    }

    @Test
    public void temporadasListaCapitulosQueAbrenSuDetalle() throws Exception {
        responder("{'products':[{'poster':'file:///p.png','titulo':'Capítulo 1','generos':'T1','cve':'e1','tipo':'2'},"
                + "{'poster':'file:///p.png','titulo':'Capítulo 2','generos':'T1','cve':'e2','tipo':'2'}]}");
        Temporadas temporadas = abrir(Temporadas.class, new Product(null, "La casa", null, "s1", "2"));
        esperarLista(temporadas, 2);
        // Here the series' cve is the query key.
        assertEquals("/starmovie/api/temporadas.php?cve=s1", server.takeRequest().getPath());
        Intent capitulo = tocar(temporadas, 1);
        assertEquals(DetalleCapitulo.class.getName(), capitulo.getComponent().getClassName());
        // Position 1 passes e2, the second episode.
        assertEquals("e2", objeto(capitulo).getCve());
    }
}
