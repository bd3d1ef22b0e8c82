/*
 * Home card controller that owns a TeachEditViewModel. It passes actions from urgent cards to the
 * view model as its step and resets the step to zero whenever expansion changes.
 */
package app.teach;

import app.bills.HomeCard;

public final class TeachEditController extends HomeCard<TeachEditViewModel> {
    TeachEditViewModel viewModel = new TeachEditViewModel();

    public TeachEditController() {
        this.cardType = HomeCard.CardType.TeachEdit;
    }

    @Override
    public void onCardAction(HomeCard.CardType type, int action) {
        // Actions from every other card type are ignored.
        if (type == HomeCard.CardType.Urgent) {
            viewModel.setStep(action);
        }
    }

    @Override
    public void setExpanded(boolean value) {
        viewModel.resetStep(value);
    }

    @Override
    public TeachEditViewModel getViewModel() {
        return viewModel;
    }
}
