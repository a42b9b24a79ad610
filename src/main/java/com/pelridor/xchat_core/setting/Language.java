package com.pelridor.xchat_core.setting;

/**
 * One row of the language list: the language code saved as "userLanguage", the name shown, and
 * whether it is the current choice.
 */
public class Language {

    private String languageCode;
    private String languageName;
    private boolean select;

    public Language(String languageCode, String languageName, boolean select) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.select = select;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
