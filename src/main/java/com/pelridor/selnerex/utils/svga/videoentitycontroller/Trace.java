package com.pelridor.selnerex.utils.svga.videoentitycontroller;

/**
 * A recorded trace with an optional message, linked to the previous trace;
 * BOTTOM ends the chain.
 */
final class Trace extends Throwable {

    private static final long serialVersionUID = 6065153674892850720L;

    static final Trace BOTTOM = new Trace();



    final String message;
    final Trace prev;
    final int pos;

    /**
     * pos counts depth above BOTTOM: a trace whose prev is BOTTOM has pos 0. prev must not be
     * null.
     */
    Trace(Trace prev, Object message) {
        this.message = message == null ? null : message.toString();
        this.prev = prev;
        this.pos = prev.pos + 1;
    }

    /**
     * Sentinel only; pos -1 makes the first real trace start at 0.
     */
    private Trace() {
        this.message = null;
        this.prev = null;
        this.pos = -1;
    }
}
