/*
 * Home card marked urgent that owns an UpdateViewModel; each setExpanded call starts a load,
 * passing the expanded flag as readFromCache.
 */
package app.update;

import app.bills.HomeCard;

public class UpdateController extends HomeCard {
    private UpdateViewModel updateViewModel;

    public UpdateController() {
        super();

        updateViewModel = new UpdateViewModel();
        cardType = CardType.Urgent;
    }

    @Override
    public void setExpanded(boolean expanded) {
        updateViewModel.loadUpdate(expanded);
    }

    @Override
    public UpdateViewModel getViewModel() {
        return updateViewModel;
    }
}
