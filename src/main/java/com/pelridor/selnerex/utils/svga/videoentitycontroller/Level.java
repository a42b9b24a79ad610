package com.pelridor.selnerex.utils.svga.videoentitycontroller;

/**
 * Resource leak detection levels, from DISABLED to DEBUG.
 */
public enum Level {

    DISABLED,

    LIGHT,

    FULL,

    DEBUG;

    /**
     * Tries to convert a string into a Level value, allowing for variation in case and leading/trailing
     * white space and for integer string equivalents.
     * @param level A string representation of the Level value or integer equivalent
     * @return The appropriate Level value
     */
    static Level valueOfEx(String level) {

        level = level.trim();

        for (Level item : Level.values())
            if (level.equalsIgnoreCase(item.name()) || level.equals(Integer.toString(item.ordinal())))
                return item;

        throw new IllegalArgumentException("Invalid leakDetection.level=" + level
                + ". Acceptable values are DISABLED, LIGHT, FULL, DEBUG, or number 0-3.");
    }
}
