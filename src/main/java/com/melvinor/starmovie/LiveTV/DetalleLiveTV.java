/*
 * Shows the details of one live TV item and lets the user start playback. onCreate reads the
 * Product passed in, requests its details by cve through Retrofit, and when the reply arrives
 * fills the title, synopsis and poster and wires the play button to VideoViewExampleActivity; a
 * missing body or a failed call only shows an "Error" toast.
 */
package com.melvinor.starmovie.LiveTV;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvinor.starmovie.APIServices.DetalleLiveTVService;
import com.melvinor.starmovie.APIServices.SessionManager;
import com.melvinor.starmovie.Modelos.DetalleLiveTVGet;
import com.melvinor.starmovie.Modelos.Product;
import com.melvinor.starmovie.R;
import com.melvinor.starmovie.VideoViewExampleActivity;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetalleLiveTV extends AppCompatActivity {

    ImageView ivBasicImage;
    private Context context;
    TextView Name;
    TextView Descripcion;
    Button Play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_video);


        // The base address is whatever SessionManager.url returns for the fixed address passed in,
        // and the Gson converter maps the JSON reply into DetalleLiveTVGet.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new SessionManager(this).url("https://streaming-host.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final DetalleLiveTVService service = retrofit.create(DetalleLiveTVService.class);

        // Precondition: the starting Intent must carry extras holding a Product under "objeto", or
        // this line throws.
        Product obj =(Product) getIntent().getExtras().getSerializable("objeto");
        Call<DetalleLiveTVGet> DetalleCall=service.getID(obj.getCve());
        // enqueue runs the request in the background and Retrofit hands the callbacks to the
        // Android main thread, so views can be updated inside them.
        DetalleCall.enqueue(new Callback<DetalleLiveTVGet>() {
            @Override
            public void onResponse(Call<DetalleLiveTVGet> call, Response<DetalleLiveTVGet> response) {
                final DetalleLiveTVGet detalle = response.body();
                // Retrofit returns a null body for a non-2xx reply; the screen then stays unfilled
                // and the play button gets no listener.
                if (detalle == null) {
                    Toast.makeText(DetalleLiveTV.this, "Error",Toast.LENGTH_LONG).show();
                    return;
                }

                Name = findViewById(R.id.NameVideo);
                Name.setText(detalle.getTitulo());

                Descripcion = findViewById(R.id.DescripcionVideo);
                Descripcion.setText(detalle.getSinopsis());

                ImageView ivBasicImage =  findViewById(R.id.PosterVideo);
                // Picasso loads the poster asynchronously and sets it when it arrives.
                Picasso.with(DetalleLiveTV.this).load(detalle.getPoster()).into(ivBasicImage);



                Play = findViewById(R.id.PlayBtn);
                Play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player reads the stream address from the "Url" extra, and detalle
                        // is final so this handler can capture it.
                        Intent intent = new Intent(DetalleLiveTV.this, VideoViewExampleActivity.class)
                                .putExtra("Url",detalle.getUrl());
                        startActivity(intent);
                    }
                });



            }

            @Override
            public void onFailure(Call<DetalleLiveTVGet> call, Throwable t) {
                // Called on network errors or a reply that cannot be converted; there is no retry.
                Toast.makeText(DetalleLiveTV.this, "Error",Toast.LENGTH_LONG).show();
            }
        });

    }
}
