/*
 * Tests the device check on MainActivity and also the UrlService interface on its own. A refused
 * device must show its ANDROID_ID and start no screen, and so must a device whose server fails;
 * UrlService must request movie.php with the cve and map every field of the reply.
 */
package com.melvinor.starmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.TextView;

import com.melvinor.starmovie.APIServices.UrlService;
import com.melvinor.starmovie.Modelos.UrlGet;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DispositivoTest extends Base {

    @Test
    public void dispositivoRechazadoMuestraSuIdYNoAbreNada() throws Exception {
        // Robolectric's secure settings supply the id MainActivity reads; the request must carry
        // it as the user parameter.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        responder("{'error':'si','mensaje':'No registrado'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView id = main.findViewById(R.id.AndroidID);
        esperar(() -> id.getText().length() > 0);
        assertEquals("/comprueba/comprueba_user.php?user=abc123", server.takeRequest().getPath());
        assertEquals("abc123", id.getText().toString());
        // A refusal must leave the user on this screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        server.enqueue(new MockResponse().setResponseCode(500)); // the logo's or the check's
        server.enqueue(new MockResponse().setResponseCode(500));
        // A second screen reads the same settings; with both replies failing, the id must still
        // appear and nothing may open.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView id2 = main.findViewById(R.id.AndroidID);
        esperar(() -> id2.getText().length() > 0);
        assertEquals("abc123", id2.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void urlServiceLeeLaDireccionDeUnaPelicula() throws Exception {
        responder("{'cve':'p1','titulo':'El tren','formato_video':'mp4','anio':'2019','url_video':'http://v/p1.mp4','subtitulo':'es'}");
        // Built straight on the mock server, bypassing SessionManager; Retrofit needs a base that
        // ends in a slash to resolve the relative path.
        UrlService service = new Retrofit.Builder().baseUrl(server.url("/starmovie/api/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(UrlService.class);
        // execute runs the call on the test thread, so no looper wait is needed.
        UrlGet url = service.getID("p1").execute().body();
        assertEquals("/starmovie/api/movie.php?cve=p1", server.takeRequest().getPath());
        // Joining all six getters into one string checks in one assertion that every field name
        // maps.
        assertEquals("p1 El tren mp4 2019 http://v/p1.mp4 es", url.getCve() + " " + url.getTitulo() + " " + url.getFormato_video()
                + " " + url.getAnio() + " " + url.getUrl_video() + " " + url.getSubtitulo());
    }
}
