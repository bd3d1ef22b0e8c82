package app.outage;

import app.bills.HomeCard;

import outage.HomeCardOutageViewModel;

/**
 * Home card wrapper owning the outage card's view model. Expanding or collapsing the card
 * refreshes the outage status.
 */
public final class OutageCard extends HomeCard<HomeCardOutageViewModel> {
    private final HomeCardOutageViewModel viewModel = new HomeCardOutageViewModel();

    public OutageCard() {
        this.cardType = CardType.Outage;
    }

    @Override
    public void setExpanded(boolean expanded) {
        viewModel.refresh(expanded);
    }

    @Override
    public HomeCardOutageViewModel getViewModel() {
        return viewModel;
    }
}
