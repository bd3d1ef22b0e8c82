/*
 * Home card for the projected bill; it owns one view model, and each expand or collapse call
 * starts that model's bill load.
 */
package app.mibetec;

import app.bills.HomeCard;

public final class ProjectedBillScreen extends HomeCard {
  private ProjectedBillViewModel viewModel;

  public ProjectedBillScreen() {
    this.viewModel = new ProjectedBillViewModel();
    cardType = CardType.ProjectedBill;
  }

  @Override
  public void setExpanded(boolean expanded) {
    viewModel.loadProjectedBill(expanded);
  }

  @Override
  public ProjectedBillViewModel getViewModel() {
    return viewModel;
  }
}
