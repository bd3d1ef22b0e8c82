/*
 * Holds a chosen Language, which is null until setLanguage is called.
 */
package app.model;

public class LanguageHolder {

    private Language language;

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language l) {
        this.language = l;
    }
}
