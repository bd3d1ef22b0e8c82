/*
 * Wraps each Account2 in an AccountListItem, binds it into an inflated card and tracks one
 * selected position. The constructor builds the items and preselects an index. A click on a card
 * moves the selection: it clears the selected flag on the old item, sets it on the new one and
 * reports the newly selected account to the listener. Cards refresh through each item's own
 * observable selected flag, and the adapter calls no notify method.
 */
package app.accountpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.InfoCardBinding;

import app.model.Account2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over one AccountListItem per Account2, in input order. selectedPosition is -1
 * when nothing is selected, and no setter checks it against the list size.
 */
public final class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {
  /**
   * Built once in the constructor and never replaced, so positions index straight into it.
   */
  private final List<AccountListItem> items;

  /**
   * Receives the account after each click, or null when the clicked position has no item.
   */
  private final AccountListAdapter.OnAccountSelectedListener listener;

  private int selectedPosition;

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(AccountListAdapter.AccountViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.getBinding().setViewModel(this.items.get(position));
  }

  @Override
  public AccountListAdapter.AccountViewHolder onCreateViewHolder(
    ViewGroup parent,
    int viewType
  ) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the returned view itself.
    View v = inflater.inflate(R.layout.layout_default_account_list_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(
      v,
      "inflater.inflate(R.layout.layout_default_account_list_item, parent, false)"
    );
    return new AccountListAdapter.AccountViewHolder(v);
  }

  public AccountListAdapter(List<? extends Account2> data, AccountListAdapter.OnAccountSelectedListener listener) {
    super();
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    // collectionSizeOrDefault uses data's size as the starting capacity when data is a Collection,
    // and 10 otherwise.
    List<AccountListItem> destination = new ArrayList<>(
      CollectionsKt.collectionSizeOrDefault(data, 10)
    );
    Iterator<? extends Account2> accountIterator = data.iterator();

    while(accountIterator.hasNext()) {
      Account2 account = accountIterator.next();
      destination.add(new AccountListItem(account));
    }

    this.items = destination;
    // Preselect the first default account, or -1 if there is none.
    int index = 0;
    // A second pass over data, separate from the loop that builds the items. Example: usage flags
    // [false, true, true] skip index 0 and stop at index 1, so selectedPosition is 1; all false
    // gives -1.
    Iterator<? extends Account2> iterator = data.iterator();

    int defaultPosition;
    while(true) {
      if (iterator.hasNext()) {
        Account2 it = iterator.next();
        if (!it.isUsageEnabled()) {
          ++index;
          continue;
        }

        defaultPosition = index;
        break;
      }

      defaultPosition = -1;
      break;
    }

    this.selectedPosition = defaultPosition;
  }

  public final int getSelectedPosition() {
    return this.selectedPosition;
  }

  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
  }

  public final class AccountViewHolder extends RecyclerView.ViewHolder {
    private final InfoCardBinding binding;

    public final InfoCardBinding getBinding() {
      return this.binding;
    }

    public AccountViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(AccountListAdapter.this, "this$0");
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      // bind returns null when the view's layout is not a data-binding layout, and checkNotNull
      // then throws, so the layout inflated in onCreateViewHolder must bind to InfoCardBinding.
      ViewDataBinding boundView = androidx.databinding.DataBindingUtil.bind(itemView);
      Intrinsics.checkNotNull(boundView);
      Intrinsics.checkNotNullExpressionValue(boundView, "bind(itemView)!!");
      this.binding = (InfoCardBinding)boundView;
      AccountViewHolder holder = this;
      // The listener is set once per holder, so the handler reads the adapter position at click
      // time rather than the position from the first bind.
      itemView.setOnClickListener(view -> handleItemClick$lambda(AccountListAdapter.this, holder, view));
    }

    private static final void handleItemClick$lambda(
      AccountListAdapter this$0,
      AccountListAdapter.AccountViewHolder this$1,
      View it
    ) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(this$1, "this$1");
      // getOrNull yields null for -1 or any index past the end, so an unset selection skips the
      // deselect step.
      AccountListItem previous = (AccountListItem)CollectionsKt.getOrNull(this$0.items, this$0.getSelectedPosition());
      if (previous != null) {
        previous.setSelected(false);
      }

      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder has no bound
      // position, which leaves nothing selected and sends null to the listener.
      this$0.setSelectedPosition(this$1.getAdapterPosition());
      AccountListItem current = (AccountListItem)CollectionsKt.getOrNull(this$0.items, this$0.getSelectedPosition());
      if (current != null) {
        current.setSelected(true);
      }

      AccountListAdapter.OnAccountSelectedListener selectionListener = this$0.listener;
      // Read again after the update, so the listener gets the same account that was just marked
      // selected.
      AccountListItem selected = (AccountListItem)CollectionsKt.getOrNull(this$0.items, this$0.getSelectedPosition());
      selectionListener.onAccountSelected(selected == null ? null : selected.getAccount());
    }
  }

  public interface OnAccountSelectedListener {
    void onAccountSelected(Account2 account);
  }
}
