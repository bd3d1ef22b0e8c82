/*
 * Holds one option's label and whether it is selected, as the observable item
 * ChoiceList.buildItems() creates for each option.
 */
package app.registration;

public class ChoiceItem extends androidx.databinding.BaseObservable {
    private String label;
    private Boolean selected;

    public ChoiceItem(String label, Boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getSelected() {
        return selected;
    }
}
