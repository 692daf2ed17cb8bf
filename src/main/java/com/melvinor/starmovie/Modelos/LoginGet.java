/*
 * Getter-only holder for the device check's two reply fields, each null until it is filled from
 * outside.
 */
package com.melvinor.starmovie.Modelos;

/**
 * The device check's answer: error is "no" when the device is allowed.
 */
public class LoginGet {

    private String error;
    private String mensaje;

    public String getError() {
        return error;
    }

    public String getMensaje() {
        return mensaje;
    }
}
