/*
 * Lists the sections from the secciones string array and, on a tap, starts the next screen with a
 * Product that carries the section name and the tipos entry at the same position under "objeto".
 */
package com.melvinor.starmovie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvinor.starmovie.Modelos.Product;

/**
 * The main menu: the sections of the catalogue. The adult section asks for the PIN first.
 */
public class Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado);
        final String[] secciones = getResources().getStringArray(R.array.secciones);
        // Both arrays are read by the same position, so they must keep the same order and length;
        // a tipos array shorter than secciones would throw on a tap.
        final String[] tipos = getResources().getStringArray(R.array.tipos);
        ListView lv = findViewById(R.id.listView);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, secciones));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tipos value fills both cve and tipo; MenuCategorias builds its request from
                // tipo.
                Product obj = new Product(null, secciones[position], null, tipos[position], tipos[position]);
                // Only tipo "8" goes through AdultPin; the tests expect position 3 to be that
                // section and position 0 to carry tipo "1".
                Intent intent = new Intent(Menu.this, tipos[position].equals("8") ? AdultPin.class : MenuCategorias.class);
                intent.putExtra("objeto", obj);
                startActivity(intent);
            }
        });
    }
}
