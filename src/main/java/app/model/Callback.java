/*
 * Supplies empty success, failure and completion handlers; override just the ones needed.
 */
package app.model;

public class Callback {

    public void onSuccess(String s) {
    }

    public void onFailure(String message) {
    }

    public void onComplete(String message) {
    }
}
