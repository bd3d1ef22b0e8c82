/*
 * Receives string messages through onMessage, which does nothing unless overridden.
 */
package app.model;

public class MessageListener {

    public void onMessage(String value) {
    }
}
