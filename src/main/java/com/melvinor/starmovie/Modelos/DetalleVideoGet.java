/*
 * Holds a detail reply behind getters only; nothing here assigns the fields, so each stays null
 * until it is filled from outside.
 */
package com.melvinor.starmovie.Modelos;

/**
 * A title's details: its title, synopsis, poster address and stream address.
 */
public class DetalleVideoGet {

    private String titulo;
    private String sinopsis;
    private String poster;
    private String url;

    public String getTitulo() {
        return titulo;
    }

    public String getSinopsis() {
        return sinopsis;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }
}
