/*
 * Builds ChoiceItems for option labels and maps indices between raw positions and positions with
 * hidden entries removed.
 */
package app.registration;

import accountpicker.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChoiceList extends BaseViewModel {
    private List<String> options;
    private Integer selectedIndex;
    private List<Integer> hiddenIndices;

    public ChoiceList(List<String> options, Integer selectedIndex, ArrayList<Integer> hiddenIndices) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.hiddenIndices = hiddenIndices;
    }

    public List<ChoiceItem> buildItems() {
        List<ChoiceItem> items = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            // selectedIndex is raw, so it is mapped to its visible position before comparing with
            // i; a null selectedIndex selects nothing.
            final boolean isSelected = (selectedIndex != null) && (i == toVisibleIndex(selectedIndex));
            items.add(new ChoiceItem(options.get(i), isSelected));
        }
        return items;
    }


    /**
     * Sorts hiddenIndices descending in place and subtracts one for each hidden index at or below
     * the running value: hidden [1, 3] with raw 4 gives 3, then 2.
     */
    private Integer toVisibleIndex(Integer rawIndex) {
        Collections.sort(hiddenIndices, Collections.reverseOrder());
        Integer visibleIndex = rawIndex;
        for (Integer hiddenIndex : hiddenIndices) {
            visibleIndex -= (hiddenIndex <= visibleIndex ? 1 : 0);
        }
        return visibleIndex;
    }


    /**
     * Reverse mapping, sorting ascending in place: hidden [1, 3] with visible 2 gives 3, then 4.
     */
    public Integer toRawIndex(Integer visibleIndex) {
        Collections.sort(hiddenIndices);
        Integer rawIndex = visibleIndex;
        for (Integer hiddenIndex : hiddenIndices) {
            rawIndex += (hiddenIndex <= rawIndex ? 1 : 0);
        }
        return rawIndex;
    }
}
