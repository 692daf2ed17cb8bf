/*
 * Redirects the app's servers, sets the device id, builds MainActivity through setup, waits until
 * its id label has text, and then prints that text and the next activity it started. Apart from
 * the ten-second limit on the wait, nothing here is asserted.
 */
package com.melvinor.starmovie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's launcher, MainActivity, under Robolectric as its host, with the servers at
 * -Dservidor and the device id -Ddispositivo, and prints what its screen then shows. The README's
 * start command runs it; the tests don't.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        // Stored before MainActivity is built, so its first request already goes to the given
        // server.
        Base.apuntar(System.getProperty("servidor"));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("dispositivo", "dispositivo-1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView texto = main.findViewById(R.id.AndroidID);
        // Idles the main looper until the id label has text, so queued callbacks have run before
        // the started activity is read.
        Base.esperar(() -> texto.getText().length() > 0);
        // Null when MainActivity started nothing, which the print shows as nada.
        Intent abierta = shadowOf(main).getNextStartedActivity();
        System.out.println("MainActivity muestra: " + texto.getText());
        System.out.println("Abre: " + (abierta == null ? "nada" : abierta.getComponent().getClassName()));
    }
}
