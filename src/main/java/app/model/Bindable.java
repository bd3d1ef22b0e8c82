/*
 * Lets a list item report its view type and the view model to bind.
 */
package app.model;

public interface Bindable<VM> {

    int getViewType();

    VM getViewModel();
}
