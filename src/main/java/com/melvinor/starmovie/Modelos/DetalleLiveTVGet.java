package com.melvinor.starmovie.Modelos;

/**
 * A live channel's details, in the same fields as a movie's.
 */
public class DetalleLiveTVGet extends DetalleVideoGet {
}
