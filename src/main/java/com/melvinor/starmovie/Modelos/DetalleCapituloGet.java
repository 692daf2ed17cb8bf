package com.melvinor.starmovie.Modelos;

/**
 * An episode's details, in the same fields as a movie's.
 */
public class DetalleCapituloGet extends DetalleVideoGet {
}
