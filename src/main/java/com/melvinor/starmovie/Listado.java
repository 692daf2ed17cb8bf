/*
 * List screen for one category. ruta turns the incoming Product's tipo and cve into an API path,
 * and ReadJSON downloads that path in the background and parses its "products" array into Product
 * rows. abrir then routes a tapped row to the movie, live TV or season screen according to its
 * tipo.
 */
package com.melvinor.starmovie;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.melvinor.starmovie.APIServices.SessionManager;
import com.melvinor.starmovie.LiveTV.DetalleLiveTV;
import com.melvinor.starmovie.Modelos.Product;
import com.melvinor.starmovie.Series.Temporadas;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Listado extends AppCompatActivity {

    ListView lv;
    /**
     * Starts empty in onCreate and is appended to only in onPostExecute, before CustomListAdapter
     * receives it.
     */
    ArrayList<Product> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado);
        arrayList = new ArrayList<>();
        lv = findViewById(R.id.listView);
        Product obj = (Product)getIntent().getExtras().getSerializable("objeto");
        final String finalTipo = ruta(obj);
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // The full address is the SessionManager base URL followed by the path from ruta;
                // for example, a tipo "1" Product gives "json2.php?cat=" + cve + "&l=g".
                new Listado.ReadJSON().execute(new SessionManager(Listado.this).url("https://streaming-api.example/starmovie/api/") + finalTipo);
            }
        });
    }

    /** The API path of the list that this screen shows for obj. */
    protected String ruta(Product obj) {
        String cve = obj.getCve();
        String Tipo = null;
        // Each check compares the whole tipo string; "6" and "8" load the same live TV list.
        if(obj.getTipo().equals("1")){Tipo = "json2.php?cat=" + cve + "&l=g";};
        if(obj.getTipo().equals("2")){Tipo = "series.php?cat=" + cve  + "&l=g";};
        if(obj.getTipo().equals("6")){Tipo = "livetv.php?cat=" + cve  + "&l=g";};
        if(obj.getTipo().equals("8")){Tipo = "livetv.php?cat=" + cve  + "&l=g";};
        return Tipo;
    }


    /**
     * Reads the whole response body line by line and returns it with a newline after each line.
     * Any exception is printed, and whatever was read up to that point is returned.
     */
    private static String readURL(String theUrl) {
        StringBuilder content = new StringBuilder();
        try {
            URL url = new URL(theUrl);
            URLConnection urlConnection = url.openConnection();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line + "\n");
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * Fetches on a background thread and parses on the main thread; onCreate starts it once with
     * the full URL as its only parameter.
     */
    class ReadJSON extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return readURL(params[0]);
        }

        @Override
        protected void onPostExecute(String content) {
            try {
                // If the download failed, the content is not valid JSON, so this throws into the
                // catch below.
                JSONObject jsonObject = new JSONObject(content);
                JSONArray Productos = jsonObject.getJSONArray("products");
                // Each element needs poster, titulo, generos, cve and tipo strings; a missing
                // field ends the loop, and the rows already added are kept.
                for (int i=0;i<Productos.length();i++){
                    JSONObject productObject = Productos.getJSONObject(i);
                    arrayList.add(new Product(productObject.getString("poster"), productObject.getString("titulo"), productObject.getString("generos"), productObject.getString("cve"), productObject.getString("tipo")));

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(Listado.this,"Error", Toast.LENGTH_LONG).show();
            }
            // Runs even after a parse error, so the list and its click handler are still set up
            // with whatever rows were parsed.
            CustomListAdapter adapter = new CustomListAdapter( getApplicationContext(),R.layout.custom_list_layout, arrayList);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Product obj = (Product)parent.getItemAtPosition(position);
                    abrir(obj);
                }
            });
        }
    }

    /** Opens the screen of a title of this list. */
    protected void abrir(Product obj) {
        // Tipo "1" opens the movie details, "6" opens live TV and "2" opens the seasons; any other
        // value opens nothing.
        if(obj.getTipo().equals("1")){
        Intent intent = new Intent(Listado.this, DetalleVideo.class);
        intent.putExtra("objeto", obj);
            startActivity(intent);
        }
        if(obj.getTipo().equals("6")){
            Intent intent = new Intent(Listado.this, DetalleLiveTV.class);
            intent.putExtra("objeto", obj);
            startActivity(intent);
        }
        if(obj.getTipo().equals("2")){
            Intent intent = new Intent(Listado.this, Temporadas.class);
            intent.putExtra("objeto", obj);
            startActivity(intent);
        }
    }
}
