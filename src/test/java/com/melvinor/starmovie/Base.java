/*
 * Shared Robolectric base: before each test it starts a MockWebServer and stores it as the
 * override for all three server hosts, so every request the screens make reaches it. responder
 * queues replies, abrir starts a screen with a Product, tocar taps a list row, and esperar pumps
 * the main looper while background work completes. The server answers in the order requests
 * arrive, so each test must queue one reply for each request its screens make.
 */
package com.melvinor.starmovie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.melvinor.starmovie.Modelos.Product;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Points the app's servers at a MockWebServer and drives its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Base {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own server and its
     * own reply queue.
     */
    protected final MockWebServer server = new MockWebServer();

    /** Stores the app's settings that point each of its servers at servidor. */
    static void apuntar(String servidor) {
        // Each key is a scheme and a host with no trailing slash, the exact part SessionManager
        // cuts from an address; commit writes at once, so the next request reads the new value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("https://auth-check.example", servidor)
                .putString("https://streaming-api.example", servidor)
                .putString("https://streaming-host.example", servidor).commit();
    }

    /** Runs the main looper until hecho holds, for ten seconds at most. */
    static void esperar(BooleanSupplier hecho) throws InterruptedException {
        // The condition is checked before each pass, with 20 ms of sleep between passes so
        // background threads can deliver; the 10000 ms deadline is fixed on entry.
        for (long fin = System.currentTimeMillis() + 10000; !hecho.getAsBoolean(); Thread.sleep(20)) {
            // Fails the test with "tiempo agotado" once the deadline passes and the condition
            // still does not hold.
            assertTrue("tiempo agotado", System.currentTimeMillis() < fin);
            // Runs the tasks posted to the main thread, such as network callbacks, which otherwise
            // stay queued in Robolectric's main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void iniciar() throws Exception {
        server.start();
        // The value has no trailing slash, so each overridden host becomes the loopback address
        // and port, and the request's path follows unchanged.
        apuntar("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void cerrar() throws Exception {
        server.shutdown();
    }

    /** Answers the next request with json, written with ' for ". */
    void responder(String json) {
        // Lets JSON be written inside Java strings without escapes; any apostrophe in the data
        // also becomes a quote, so test data must contain none.
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
    }

    static <T extends Activity> T abrir(Class<T> pantalla, Product obj) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pantalla).putExtra("objeto", obj);
        // setup drives the screen up to resumed, so whatever onCreate starts is already under way
        // when this returns.
        return Robolectric.buildActivity(pantalla, intent).setup().get();
    }

    /** Taps the item at position of the screen's list and returns the screen it opened, if any. */
    static Intent tocar(Activity a, int position) {
        ListView lv = a.findViewById(R.id.listView);
        // performItemClick calls the list's item listener directly, with a null view and id 0.
        lv.performItemClick(null, position, 0);
        // Robolectric records every started intent; this removes and returns the oldest one not
        // yet read, or null if there is none.
        return shadowOf(a).getNextStartedActivity();
    }

    static Product objeto(Intent intent) {
        // Casts without a check; a missing extra gives null.
        return (Product) intent.getSerializableExtra("objeto");
    }
}
