/*
 * Detail screen for one movie. It reads the Product passed in under "objeto" and asks
 * DetalleVideoService for that cve; when the reply arrives it fills in the title, synopsis and
 * poster and arms the Play button. Play hands the movie's URL to VideoViewExampleActivity under
 * "Url". Views are looked up only inside the callback, so nothing is filled in until the response
 * is in.
 */
package com.melvinor.starmovie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvinor.starmovie.APIServices.DetalleVideoService;
import com.melvinor.starmovie.APIServices.SessionManager;
import com.melvinor.starmovie.Modelos.DetalleVideoGet;
import com.melvinor.starmovie.Modelos.Product;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetalleVideo extends AppCompatActivity {

    TextView Name;
    TextView Descripcion;
    Button Play;
    private Context context;
    ImageView ivBasicImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_video);
        // The base URL comes from SessionManager.url, which is given the literal address; the Gson
        // converter turns the JSON reply into DetalleVideoGet.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(new SessionManager(this).url("https://streaming-api.example/starmovie/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final DetalleVideoService service = retrofit.create(DetalleVideoService.class);
        // Listado puts the tapped Product here under "objeto"; without that extra this line
        // throws.
        Product obj = (Product)getIntent().getExtras().getSerializable("objeto");
        Call<DetalleVideoGet> DetalleCall  =  service.getID(obj.getCve());
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, so the views can be touched there.
        DetalleCall.enqueue(new retrofit2.Callback<DetalleVideoGet>() {
            @Override
            public void onResponse(Call<DetalleVideoGet> call, Response<DetalleVideoGet> response) {
                final DetalleVideoGet detalle = response.body();
                // Retrofit gives a null body for a non-success status, so that case gets the same
                // toast as a network failure.
                if (detalle == null) {
                    Toast.makeText(DetalleVideo.this,"Error", Toast.LENGTH_LONG).show();
                    return;
                }
                Name = findViewById(R.id.NameVideo);
                Name.setText(detalle.getTitulo());
                Descripcion = findViewById(R.id.DescripcionVideo);
                Descripcion.setText(detalle.getSinopsis());
                ImageView ivBasicImage = findViewById(R.id.PosterVideo);
                Picasso.with(DetalleVideo.this).load(detalle.getPoster()).into(ivBasicImage);
                Play = findViewById(R.id.PlayBtn);
                Play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DetalleVideo.this, VideoViewExampleActivity.class);
                        // The player receives only the URL string, read from the reply that was
                        // captured when Play was armed.
                        intent.putExtra("Url", detalle.getUrl());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<DetalleVideoGet> call, Throwable t) {
                Toast.makeText(DetalleVideo.this,"Error", Toast.LENGTH_LONG).show();
            }
        });
    }
}
