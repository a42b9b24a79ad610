package com.pelridor.selnerex.ui.takephoto.model;

/**
 * Thrown by the photo controller when a source or output image cannot be used.
 */
public class TException extends Exception {

    public TException(String message) {
        super(message);
    }
}
