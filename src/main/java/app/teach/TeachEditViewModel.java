/*
 * Tracks a step number for the teach-edit card. The card is visible only at step 0, and edit
 * clicks are reported to the card listener when one is set.
 */
package app.teach;

import android.view.View;

import app.bills.HomeCard;
import app.bills.HomeCardViewModel;

public final class TeachEditViewModel extends HomeCardViewModel {
    private int step = 0;

    public int getStep() {
        return this.step;
    }

    public void setStep(int value) {
        this.step = value;
        notifyPropertyChanged(149);
    }

    /** An urgent card that passed on an action (see onCardAction) takes this card's place. */
    public int getVisibility() {
        return step == 0 ? View.VISIBLE : View.GONE;
    }

    public void onEditClicked(View view) {
        if (getListener() != null) {
            getListener().onCardEvent(HomeCard.CardType.TeachEdit, null);
        }
    }

    public void resetStep(boolean isExpanded) {
        // The expanded flag is ignored, so both expanding and collapsing return to step 0 and make
        // the card visible again.
        setStep(0);
    }
}
