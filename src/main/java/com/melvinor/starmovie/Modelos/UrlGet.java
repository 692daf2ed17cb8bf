/*
 * Plain mutable holder of six String values that the constructor sets together and that can then
 * be read or replaced one at a time through matching getters and setters. There is no validation,
 * conversion or defaulting, so each value stays exactly as given, null included.
 */
package com.melvinor.starmovie.Modelos;

public class UrlGet {

    private String cve;
    private String titulo;
    private String formato_video;
    private String anio;
    private  String url_video;
    private String subtitulo;

    /**
     * Values are stored in parameter order without checks; all six are Strings, so swapped
     * arguments still compile.
     */
    public UrlGet(String cve, String titulo, String formato_video, String anio, String url_video, String subtitulo) {
        this.cve = cve;
        this.titulo = titulo;
        this.formato_video = formato_video;
        this.anio = anio;
        this.url_video = url_video;
        this.subtitulo = subtitulo;
    }

    public String getCve() {
        return cve;
    }

    public void setCve(String cve) {
        this.cve = cve;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getFormato_video() {
        return formato_video;
    }

    public void setFormato_video(String formato_video) {
        this.formato_video = formato_video;
    }

    public String getAnio() {
        return anio;
    }

    public void setAnio(String anio) {
        this.anio = anio;
    }

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }
}
