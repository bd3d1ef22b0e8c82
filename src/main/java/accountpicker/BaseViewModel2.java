/*
 * Empty lifecycle hooks that view models override as needed.
 */
package accountpicker;

public class BaseViewModel2 {
    public void onStart() {
    }
    public void onPause() {}
    public void onResume() {}
    public void onDestroy() {}
    public void release() {}
}
