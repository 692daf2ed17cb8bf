/*
 * Start screen that checks the device with the server. It sends the Android ID to LoginService;
 * when the reply's error field is "no" it loads the logo, opens Menu and shows the reply's
 * message, and any other reply loads the logo and shows the Android ID. A failed request only
 * shows a toast, so the screen is left without the logo or the ID.
 */
package com.melvinor.starmovie;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvinor.starmovie.APIServices.LoginService;
import com.melvinor.starmovie.APIServices.SessionManager;
import com.melvinor.starmovie.Modelos.LoginGet;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {

    // Session Manager Class
    private SessionManager session;
    SharedPreferences sharedpreferences;
    //define url
    private String imageHttpAddress = "http://personal-site.example/wp-content/apezz.png";
    ImageView ivBasicImage;
    private  ImageView imageView;
    private  Bitmap loadedImage;
    private Context context;
    TextView AndroidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The device identifier from the system's secure settings, which the server receives as
        // the user.
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Login uses its own base address, which is also passed through SessionManager.url.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new SessionManager(this).url("https://auth-check.example/comprueba/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final LoginService service = retrofit.create(LoginService.class);

        Call<LoginGet> LoginCall  =  service.getID(androidId);
        LoginCall.enqueue(new retrofit2.Callback<LoginGet>() {
            @Override
            public void onResponse(Call<LoginGet> call, Response<LoginGet> response) {
                LoginGet invitado = response.body();
                // Built from the application context; here it is used only to resolve the logo
                // address.
                session = new SessionManager(getApplicationContext());
                // The null check comes first because Retrofit gives a null body for a non-success
                // reply, which then takes the else branch.
                if(invitado != null && invitado.getError().equals("no")){
                    ivBasicImage = findViewById(R.id.Logo);
                    Picasso.with(getApplicationContext()).load(session.url("https://streaming-api.example/starmovie/logo.png")).resize(400,400).into(ivBasicImage);
                    // Menu is started before the message is set, and this screen is not finished,
                    // so Back returns here.
                    Intent intent = new Intent(MainActivity.this, Menu.class);
                    startActivity(intent);
                    AndroidId = findViewById(R.id.AndroidID);
                    AndroidId.setText(invitado.getMensaje());
                } else {
                    ivBasicImage = findViewById(R.id.Logo);
                    Picasso.with(getApplicationContext()).load(session.url("https://streaming-api.example/starmovie/logo.png")).resize(400,400).into(ivBasicImage);
                    AndroidId = findViewById(R.id.AndroidID);
                    AndroidId.setText(androidId);
                }
            }

            @Override
            public void onFailure(Call<LoginGet> call, Throwable t) {
                Toast.makeText(MainActivity.this,"Error", Toast.LENGTH_LONG).show();
            }
        });
    };
}
