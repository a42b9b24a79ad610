/*
 * Exposes fourteen numbered boolean flags through read-only getters. The class declares no setter
 * or constructor, so every flag stays false unless something writes the private fields directly,
 * such as reflection-based deserialization.
 */
package com.pelridor.xchat_core.home;

public class InitNewUserInfo {
    private boolean guide1;
    private boolean guide2;
    private boolean guide3;
    private boolean guide4;
    private boolean guide5;
    private boolean guide6;
    private boolean guide7;
    private boolean guide8;
    private boolean guide9;
    private boolean guide10;
    private boolean guide11;
    private boolean guide12;
    private boolean guide13;
    private boolean guide14;

    /**
     * Getters are declared in text order of their names (1, 10 to 14, then 2 to 9). Each one
     * returns the field with the same number.
     */
    public boolean isGuide1() {
        return guide1;
    }

    public boolean isGuide10() {
        return guide10;
    }

    public boolean isGuide11() {
        return guide11;
    }

    public boolean isGuide12() {
        return guide12;
    }

    public boolean isGuide13() {
        return guide13;
    }

    public boolean isGuide14() {
        return guide14;
    }

    public boolean isGuide2() {
        return guide2;
    }

    public boolean isGuide3() {
        return guide3;
    }

    public boolean isGuide4() {
        return guide4;
    }

    public boolean isGuide5() {
        return guide5;
    }

    public boolean isGuide6() {
        return guide6;
    }

    public boolean isGuide7() {
        return guide7;
    }

    public boolean isGuide8() {
        return guide8;
    }

    public boolean isGuide9() {
        return guide9;
    }
}
