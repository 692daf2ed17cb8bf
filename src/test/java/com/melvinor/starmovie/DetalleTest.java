/*
 * Checks the three detail screens and the player against the mock server. Each detail screen must
 * request its own endpoint with the Product's cve, show the reply's title and synopsis, and hand
 * the reply's url to VideoViewExampleActivity on play. A failed reply or a failed connection must
 * show an "Error" toast.
 */
package com.melvinor.starmovie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.melvinor.starmovie.LiveTV.DetalleLiveTV;
import com.melvinor.starmovie.Modelos.Product;
import com.melvinor.starmovie.Series.DetalleCapitulo;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class DetalleTest extends Base {

    static Activity abrirDetalle(Class<? extends Activity> pantalla) {
        // Every detail request's query must carry the fixed cve x7.
        return abrir(pantalla, new Product("file:///p.png", "Título", "Drama", "x7", "1"));
    }

    @Test
    public void cadaDetalleMuestraLaRespuestaYReproduceSuUrl() throws Exception {
        Class<?>[] pantallas = {DetalleVideo.class, DetalleLiveTV.class, DetalleCapitulo.class};
        // The live TV and episode paths lack the /starmovie prefix, so those screens use a
        // different base address from the movie screen.
        String[] rutas = {"/starmovie/api/detalle_pelicula.php", "/api/detalle_livetv.php", "/api/detalle_capitulo.php"};
        for (int i = 0; i < 3; i++) {
            // One reply per screen, queued just before that screen opens because the server
            // answers in order; the index keeps each round's title and url distinct.
            responder("{'titulo':'Título " + i + "','sinopsis':'Sinopsis','poster':'file:///p.png','url':'http://v/" + i + ".mp4'}");
            Activity detalle = abrirDetalle(pantallas[i].asSubclass(Activity.class));
            TextView nombre = detalle.findViewById(R.id.NameVideo);
            // The title view fills only after the reply has been parsed, so waiting on it also
            // waits for the request.
            esperar(() -> nombre.getText().length() > 0);
            // takeRequest returns the oldest recorded request, and each round adds only one.
            assertEquals(rutas[i] + "?cve=x7", server.takeRequest().getPath());
            assertEquals("Título " + i, nombre.getText().toString());
            assertEquals("Sinopsis", ((TextView) detalle.findViewById(R.id.DescripcionVideo)).getText().toString());
            detalle.findViewById(R.id.PlayBtn).performClick();
            Intent player = shadowOf(detalle).getNextStartedActivity();
            assertEquals(VideoViewExampleActivity.class.getName(), player.getComponent().getClassName());
            assertEquals("http://v/" + i + ".mp4", player.getStringExtra("Url"));
        }
    }

    @Test
    public void respuestaVaciaOFallidaMuestraError() throws Exception {
        // A 404 gives no usable body; toasts pile up over the test, so each later screen is
        // checked by the running count: 2, 3, then 4.
        server.enqueue(new MockResponse().setResponseCode(404));
        abrirDetalle(DetalleLiveTV.class);
        esperar(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        server.enqueue(new MockResponse().setResponseCode(404));
        abrirDetalle(DetalleCapitulo.class);
        esperar(() -> ShadowToast.shownToastCount() == 2);
        server.enqueue(new MockResponse().setResponseCode(404));
        abrirDetalle(DetalleVideo.class);
        esperar(() -> ShadowToast.shownToastCount() == 3);
        // With the server shut down the connection itself fails, which covers the other error
        // path.
        server.shutdown();
        abrirDetalle(DetalleVideo.class);
        esperar(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reproductorReproduceLaUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("Url", "http://v/1.mp4");
        Activity player = Robolectric.buildActivity(VideoViewExampleActivity.class, intent).setup().get();
        // The player has no layout, so its VideoView is the only child of the content frame.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://v/1.mp4", shadowOf(video).getVideoURIString());
        // The START state shows that start ran during creation.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
