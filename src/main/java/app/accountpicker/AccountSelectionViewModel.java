/*
 * Holds the account list, the selected account and a submit flag as observable properties.
 * loadAccounts fetches every account; on success it stores the list, preselects the first
 * usage-enabled account and clears the submit flag. A failed response leaves all three untouched.
 * A non-null selection reaching the selected-account delegate's change callback turns submit on.
 * checkAccount forwards an eligibility check straight to the repository.
 */
package app.accountpicker;

import analytics.RefreshBinding;

import com.draratix.mobile.DraratixMobileApplication;

import app.model.Account2;

import api.Result;
import api.ResponseCallback;
import api.ServiceApi;

import accountpicker.BaseViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class AccountSelectionViewModel extends BaseViewModel {
  private final ServiceApi accountRepository;

  private final ObservableProperty accountList$delegate;

  private final ObservableProperty selectedAccount$delegate;

  private final ObservableProperty submitEnabled$delegate;

  /**
   * Index 0 is the list, 1 the selection and 2 the submit flag; every getter and setter indexes
   * this array in that order.
   */
  static final KProperty[] properties;

  private static final void onAccountsResponse(AccountSelectionViewModel this$0, Result response) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(response, "response");
    if (response.isSuccess()) {
      List value = (List)response.getValue();
      // A successful response with a null value is treated as an empty list, and the selection
      // then becomes null.
      List accounts = value == null ? CollectionsKt.emptyList() : value;
      this$0.setAccountList(accounts);
      Account2 selected = null;
      // Iterates the list just stored and keeps the first usage-enabled account, or null when none
      // qualifies.
      Iterator<Account2> iterator = this$0.getAccountList().iterator();

      while(iterator.hasNext()) {
        Account2 it = iterator.next();
        if (it.isUsageEnabled()) {
          selected = it;
          break;
        }
      }

      this$0.setSelectedAccount(selected);
      // Runs after setSelectedAccount, so it overrides any true set by onAccountChanged; a fresh
      // load ends with submit off even when an account was preselected.
      this$0.setSubmitEnabled(false);
    }

  }

  public final void loadAccounts() {
    this.accountRepository.getAllAccounts(response -> onAccountsResponse(this, response));
  }

  public final List<Account2> getAccountList() {
    return (List)this.accountList$delegate.getValue(this, properties[0]);
  }

  public final Account2 getSelectedAccount() {
    return (Account2)this.selectedAccount$delegate.getValue(this, properties[1]);
  }

  public final boolean isSubmitEnabled() {
    return (Boolean)this.submitEnabled$delegate.getValue(this, properties[2]);
  }

  public final void checkAccount(Account2 account, ResponseCallback<Boolean> callback) {
    Intrinsics.checkNotNullParameter(account, "account");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The eligibility result goes directly to the caller's callback, and the view model keeps no
    // state from it.
    this.accountRepository.isEligible(account, callback);
  }

  public final void setAccountList(List<? extends Account2> list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    this.accountList$delegate.setValue(this, properties[0], list);
  }

  public final void setSelectedAccount(Account2 account) {
    this.selectedAccount$delegate.setValue(this, properties[1], account);
  }

  public final void setSubmitEnabled(boolean enabled) {
    this.submitEnabled$delegate.setValue(this, properties[2], enabled);
  }

  public AccountSelectionViewModel() {
    this.accountRepository = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    this.accountList$delegate = RefreshBinding.bindRefreshArrayDefault(this, CollectionsKt.emptyList(), new int[]{243}, null, 4, null);
    // Unlike the other two delegates, this one is created with a change callback.
    this.selectedAccount$delegate = RefreshBinding.bindRefreshArray(this, null, new int[]{750}, new Function1() {
      public final void onAccountChanged(Account2 account) {
        // A null account leaves the submit flag as it was rather than turning it off.
        if (account != null) {
          setSubmitEnabled(true);
        }

      }

      @Override
      public Object invoke(Object value) {
        onAccountChanged((Account2)value);
        return Unit.INSTANCE;
      }
    });
    // Submit starts off until a non-null account is selected.
    this.submitEnabled$delegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{942}, null, 4, null);
  }

  static {
    KProperty[] props = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountSelectionViewModel.class), "defaultAccountList", "getDefaultAccountList()Ljava/util/List;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountSelectionViewModel.class), "selectedAccount", "getSelectedAccount()Lcom/draratix/mobile/model/Account2;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountSelectionViewModel.class), "isSubmitEnabled", "isSubmitEnabled()Z"))};
    properties = props;
  }
}
