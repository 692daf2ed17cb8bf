/*
 * Binds Products to list rows: getView inflates the given layout only when no recycled row is
 * offered, loads the poster through Picasso, and sets the title and genre texts from the Product
 * at that position.
 */
package com.melvinor.starmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvinor.starmovie.Modelos.Product;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each Product of a list in the given layout: its poster, title and genres.
 */
public class CustomListAdapter extends ArrayAdapter<Product> {

    private final int resource;

    public CustomListAdapter(Context context, int resource, ArrayList<Product> products) {
        super(context, resource, products);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the views, so only a fresh row is inflated; attachToRoot is
        // false because the ListView attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        Product product = getItem(position);
        // The layout must hold views with ids Poster, Titulo and Generos, or these calls fail on a
        // null view.
        Picasso.with(getContext()).load(product.getPoster()).into((ImageView) convertView.findViewById(R.id.Poster));
        ((TextView) convertView.findViewById(R.id.Titulo)).setText(product.getTitulo());
        ((TextView) convertView.findViewById(R.id.Generos)).setText(product.getGeneros());
        return convertView;
    }
}
