/*
 * Serializable value that travels between screens as an Intent extra; only the constructor sets
 * its fields, and nothing here changes them afterwards.
 */
package com.melvinor.starmovie.Modelos;

import java.io.Serializable;

/**
 * One entry of a list from the API: a section, a category, a title or an episode. Screens hand it
 * on to the next one under the "objeto" extra; cve is its key and tipo its kind.
 */
public class Product implements Serializable {

    private String poster;
    private String titulo;
    private String generos;
    private String cve;
    private String tipo;

    /**
     * Argument order is poster, titulo, generos, cve, tipo; Menu passes one string as both cve and
     * tipo, and leaves the poster and genres null.
     */
    public Product(String poster, String titulo, String generos, String cve, String tipo) {
        this.poster = poster;
        this.titulo = titulo;
        this.generos = generos;
        this.cve = cve;
        this.tipo = tipo;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getGeneros() {
        return generos;
    }

    public String getCve() {
        return cve;
    }

    public String getTipo() {
        return tipo;
    }
}
