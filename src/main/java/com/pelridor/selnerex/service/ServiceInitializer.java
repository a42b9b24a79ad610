package com.pelridor.selnerex.service;

/**
 * Provides a static initialization entry point whose body performs no work.
 */
public final class ServiceInitializer {

    public static void initialize() {
    }
}
