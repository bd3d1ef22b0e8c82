/*
 * Holds one piece of text, null until setText is called.
 */
package app.model;

public class Label {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String s) {
        text = s;
    }
}
