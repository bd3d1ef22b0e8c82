package homecard;

import android.view.View;

import com.draratix.mobile.DraratixMobileApplication;

import app.bills.HomeCard;
import app.bills.HomeCardViewModel;
import app.model.Account2;

/**
 * The prepaid home card: enrolled or pending texts from the current account's prepaid flag, and
 * its button hands a Prepaid card event to the card listener (HomeFragment opens the prepaid page).
 */
public class CardViewModel extends HomeCardViewModel {

    public boolean isEnrolled() {
        Account2 account = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator().getCurrentAccount();
        return account != null && account.getMeter() != null && account.getMeter().isPrepaid();
    }

    public boolean isCardVisible() {
        return !getDismissed();
    }

    public void onEnrollClick(View view) {
        if (getListener() != null) {
            getListener().onCardEvent(HomeCard.CardType.Prepaid, null);
        }
    }
}
