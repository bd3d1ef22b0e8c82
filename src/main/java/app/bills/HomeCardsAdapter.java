/*
 * Feeds a RecyclerView with HomeCard objects, turning each card's CardType ordinal into a view
 * type and inflating the matching data-binding layout for it. Cards are bound through
 * BindingViewHolder. Bulk methods push one listener, one Settings object or one expanded state
 * into every card held. Cards must be added through addCard so that each insertion is announced to
 * the view.
 */
package app.bills;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeCardAppointmentBinding;
import app.binding.HomeCardBillingBinding;
import app.binding.HomeCardBinding;
import app.binding.HomeCardOutageBinding;
import app.binding.HomeCardPrepaidBinding;
import app.binding.HomeCardProjectedBinding;
import app.binding.HomeCardTeachEditBinding;
import app.binding.HomeCardUrgentBinding;
import app.binding.HomeCardUsageBinding;
import app.binding.HomeCardWeatherBinding;
import app.binding.HomeMelleRexCardBinding;

import app.model.BindingViewHolder;
import app.model.Settings;

import java.util.ArrayList;

public final class HomeCardsAdapter extends RecyclerView.Adapter<BindingViewHolder<? extends ViewDataBinding, ? super HomeCard>> {

  /**
   * List order is display order; addCard refuses a card already present by equals.
   */
  private ArrayList<HomeCard> cards = new ArrayList<>();

  public void clearCards() {
    cards.clear();
    // Every position disappears at once, so a full data-set change is signalled.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull BindingViewHolder<? extends ViewDataBinding, ? super HomeCard> holder, int position) {
    holder.bind(cards.get(position));
  }

  @NonNull
  @Override
  public BindingViewHolder<? extends ViewDataBinding, ? super HomeCard> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    HomeCard.CardType type = HomeCard.CardType.None;
    try {
      // Reverses getViewType. An index outside the enum is printed and leaves type as None, which
      // falls to the default branch and throws.
      type = HomeCard.CardType.values()[viewType];
    } catch (Exception e) {
      e.printStackTrace();
    }
    switch (type) {
      case Weather: {
        HomeCardWeatherBinding binding = HomeCardWeatherBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Urgent: {
        HomeCardUrgentBinding binding = HomeCardUrgentBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Appointment: {
        HomeCardAppointmentBinding binding = HomeCardAppointmentBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Prepaid: {
        HomeCardPrepaidBinding binding = HomeCardPrepaidBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Bill: {
        HomeCardBillingBinding binding = HomeCardBillingBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Template: {
        HomeCardBinding binding = HomeCardBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Usage: {
        HomeCardUsageBinding binding = HomeCardUsageBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case MelleRex: {
        HomeMelleRexCardBinding binding = HomeMelleRexCardBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case TeachEdit: {
        HomeCardTeachEditBinding binding = HomeCardTeachEditBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case Outage: {
        HomeCardOutageBinding binding = HomeCardOutageBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(binding);
      }
      case ProjectedBill: {
        HomeCardProjectedBinding binding = HomeCardProjectedBinding.inflate(inflater, parent, false);
        return  new BindingViewHolder<>(binding);
      }
      // None, PeakRewards, NewBusiness and any out-of-range view type all end up here, so cards of
      // those types cannot be displayed.
      default: {
        throw new UnsupportedOperationException("Home card has not been implemented in the HomeCardsAdapter");
      }
    }
  }

  /**
   * Only changes each card's own state; no adapter notification is sent from here.
   */
  public void setAllExpanded(boolean expanded) {
    for (HomeCard c : cards) {
      c.setExpanded(expanded);
    }
  }

  @SuppressWarnings("unchecked")
  public void setAllListeners(HomeCard.CardListener listener) {
    for (HomeCard c : cards) {
      c.setCardListener(listener);
    }
  }

  /**
   * The same Settings object is passed to every card.
   */
  public void setAllCardData(Settings data) {
    for (HomeCard c : cards) {
      c.setCardData(data);
    }
  }

  @Override
  public int getItemCount() {
    return cards.size();
  }

  @Override
  public int getItemViewType(int position) {
    return cards.get(position).getViewType();
  }

  public void addCard(HomeCard card) {
    // contains uses equals, so re-adding a card is a no-op. The index is read after the append, so
    // it is the last position; for example, a list of size 2 grows to 3 and position 2 is reported
    // as inserted.
    if (!cards.contains(card) && cards.add(card)) {
      notifyItemInserted(cards.indexOf(card));
    }
  }

  /**
   * Broadcasts to all cards with the card type and action. The base onCardAction ignores it, so
   * only subclasses that override it react.
   */
  public void dispatchCardAction(HomeCard.CardType cardType, int action) {
    for (HomeCard c : cards) {
      c.onCardAction(cardType, action);
    }
  }

}
