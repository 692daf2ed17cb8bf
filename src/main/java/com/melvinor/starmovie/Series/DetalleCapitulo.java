/*
 * Shows the details of one series episode and lets the user play it. onCreate takes the Product
 * from the launching Intent, asks DetalleCapituloService for that cve's details, and on a
 * successful reply puts title, synopsis and poster into the shared detail layout and makes the
 * play button open VideoViewExampleActivity with the episode URL; otherwise only an "Error" toast
 * appears.
 */
package com.melvinor.starmovie.Series;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvinor.starmovie.APIServices.DetalleCapituloService;
import com.melvinor.starmovie.APIServices.SessionManager;
import com.melvinor.starmovie.Modelos.DetalleCapituloGet;
import com.melvinor.starmovie.Modelos.Product;
import com.melvinor.starmovie.R;
import com.melvinor.starmovie.VideoViewExampleActivity;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetalleCapitulo extends AppCompatActivity {

    ImageView ivBasicImage;
    private Context context;
    TextView Name;
    TextView Descripcion;
    Button Play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_video);


        // Gson converts the JSON reply into DetalleCapituloGet; the base address is the value
        // SessionManager.url gives for the fixed address passed to it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new SessionManager(this).url("https://streaming-host.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final DetalleCapituloService service = retrofit.create(DetalleCapituloService.class);

        // The activity must be started with extras containing a Product under "objeto"; missing
        // extras or another type make this line throw.
        Product obj =(Product) getIntent().getExtras().getSerializable("objeto");
        Call<DetalleCapituloGet> DetalleCall=service.getID(obj.getCve());
        // The call runs asynchronously, and Retrofit delivers the callbacks on the Android main
        // thread, which lets them touch the views directly.
        DetalleCall.enqueue(new Callback<DetalleCapituloGet>() {
            @Override
            public void onResponse(Call<DetalleCapituloGet> call, Response<DetalleCapituloGet> response) {
                final DetalleCapituloGet detalle = response.body();
                // A non-2xx reply gives a null body, so the fields stay empty and the play button
                // gets no click listener.
                if (detalle == null) {
                    Toast.makeText(DetalleCapitulo.this, "Error",Toast.LENGTH_LONG).show();
                    return;
                }

                Name = findViewById(R.id.NameVideo);
                Name.setText(detalle.getTitulo());

                Descripcion = findViewById(R.id.DescripcionVideo);
                Descripcion.setText(detalle.getSinopsis());

                ImageView ivBasicImage = findViewById(R.id.PosterVideo);
                // The poster image is fetched in the background and shown once loaded.
                Picasso.with(DetalleCapitulo.this).load(detalle.getPoster()).into(ivBasicImage);



                Play = findViewById(R.id.PlayBtn);
                Play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VideoViewExampleActivity expects the stream address under "Url". The
                        // captured final detalle supplies it at click time.
                        Intent intent = new Intent(DetalleCapitulo.this, VideoViewExampleActivity.class)
                                .putExtra("Url",detalle.getUrl());
                        startActivity(intent);
                    }
                });



            }

            @Override
            public void onFailure(Call<DetalleCapituloGet> call, Throwable t) {
                // Reached when the request fails or the reply cannot be converted; nothing is
                // retried.
                Toast.makeText(DetalleCapitulo.this, "Error",Toast.LENGTH_LONG).show();
            }
        });

    }
}
