/*
 * Screen that puts a PIN in front of the category menu. Pressing the button compares the typed
 * entry with a fixed value; on a match it forwards the Product it received to MenuCategorias, and
 * otherwise it shows a toast and stays open.
 */
package com.melvinor.starmovie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melvinor.starmovie.Modelos.Product;

public class AdultPin extends AppCompatActivity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adult_pin);
        final EditText Pin = (EditText) findViewById(R.id.Pin);
        final Button PinButtom = (Button) findViewById(R.id.PinButton);
        PinButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token2 = "0000";
                // Trimming lets a PIN typed with leading or trailing spaces still match.
                String token = Pin.getText().toString().trim();
                if (token2.equals(token)){
                    // The Intent that opened this screen must carry a Product under "objeto", or
                    // this line throws.
                    Product obj = (Product)getIntent().getExtras().getSerializable("objeto");
                    Intent intent = new Intent(AdultPin.this, MenuCategorias.class);
                    intent.putExtra("objeto", obj);
                    startActivity(intent);
            } else {
              Toast.makeText(AdultPin.this, "PIN incorrecto porfavor pidalo a su dealer.", Toast.LENGTH_LONG).show();
            }

            }
        });

    }
}
