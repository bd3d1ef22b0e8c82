/*
 * Abstract data-binding class for the home outage card. Its public final fields give callers
 * direct access to the card's action button, icon, texts and five ConstraintLayout groups, and it
 * holds a HomeCardOutageViewModel for subclasses. Instances come from inflate, which creates the
 * binding for home_card_outage through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import outage.HomeCardOutageViewModel;

public abstract class HomeCardOutageBinding extends ViewDataBinding {

  public final Button actionButton;
  public final TextView titleText;
  /**
   * Each Group shows or hides the views it references as one unit.
   */
  public final Group groupFive;
  public final Group groupFour;
  public final Group groupOne;
  public final Group groupThree;
  public final Group groupTwo;
  public final ImageView icon;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final TextView tertiaryText;

  protected HomeCardOutageViewModel viewModel;

  /**
   * Only some of the views passed in are kept, and several are renamed: firstHeader becomes
   * titleText, listIcon becomes icon, and listFirstText, listSecondText and listThirdText become
   * primaryText, secondaryText and tertiaryText.
   */
  protected HomeCardOutageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView contactTag, TextView firstHeader,
      ImageView lightningLeftIcon, TextView restorationTimeText, TextView secondHeader,
      Group groupFive, Group groupFour, Group groupOne, Group groupThree, Group groupTwo,
      TextView listHeader, ImageView listIcon, TextView listFirstLabel,
      ImageView listSecondIcon, TextView listFirstText, ImageView listThirdIcon,
      TextView listSecondText, TextView listThirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = firstHeader;
    this.groupFive = groupFive;
    this.groupFour = groupFour;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.icon = listIcon;
    this.primaryText = listFirstText;
    this.secondaryText = listSecondText;
    this.tertiaryText = listThirdText;
  }

  /**
   * Supplies DataBindingUtil's default binding component and delegates to the overload below.
   */
  public static HomeCardOutageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates home_card_outage under root, adding it to root only when attachToRoot is true.
   */
  @Deprecated
  public static HomeCardOutageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_outage, root, attachToRoot, _bindingComponent);
  }
}
