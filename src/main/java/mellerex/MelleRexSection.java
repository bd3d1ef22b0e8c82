package mellerex;

import api.ServiceApi;

import app.bills.HomeCard;

/**
 * Home card wrapping {@link SavingsViewModel} for the "Smart Energy Rewards" section.
 */
public final class MelleRexSection extends HomeCard {
    private SavingsViewModel viewModel;

    /** Creates the Smart Energy Rewards card backed by the given repository. */
    public MelleRexSection(ServiceApi repository) {
        // This is always compact, so the Smart Energy analytics screen names are used.
        viewModel = new SavingsViewModel(repository, true);
        cardType = HomeCard.CardType.MelleRex;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Every expand or collapse call starts a load.
        viewModel.load(expanded);
    }

    @Override
    public SavingsViewModel getViewModel() {
        return viewModel;
    }
}
