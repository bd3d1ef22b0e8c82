/*
 * Observable row model holding a fixed label and a loading flag; setLoading notifies property 749
 * so bound views can show the loading state.
 */
package app.model.input;

import androidx.databinding.BaseObservable;

public class FormViewModel extends BaseObservable {
    private String label;
    private boolean loading;

    public FormViewModel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;

        notifyPropertyChanged(749);
    }
}
