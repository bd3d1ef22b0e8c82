/*
 * Keeps an editable nickname for the current account and saves it through the inherited account
 * repository. The nickname lives in an observable property built by RefreshBinding with an
 * empty-string default. The getter and setter reach that property through the descriptor in
 * delegatedProperties[0].
 */
package account;

import analytics.RefreshBinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import api.ResponseCallback;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import accountpicker.AccountPickerViewModel;

public final class AccountNicknameViewModel extends AccountPickerViewModel {

    public void saveAccount(String accountNumber, String accountNickname, ResponseCallback<Boolean> callback) {
        getAccountRepository().saveAccount(accountNumber, accountNickname, callback);
    }


    private final ObservableProperty nicknameProperty =
            RefreshBinding.bindRefreshArrayDefault(AccountNicknameViewModel.this, "", new int[]{ 12,725, 715 }, null, 4, null);

    public final String getAccountNickname() {
        return (String)nicknameProperty.getValue(this, delegatedProperties[0]);
    }

    public final void setAccountNickname(String accountNickname) {
        nicknameProperty.setValue(this, delegatedProperties[0], accountNickname);
    }

    public final boolean hasNickname() {
        return this.getAccountNickname().length() > 0;
    }

    public final boolean isNicknameChanged() {
        // With an empty nickname, reports a change when the account's name differs from its
        // number; otherwise, when the name differs from the nickname. Example: name "Home",
        // nickname "" and number "123" gives true. With no current account and an empty nickname,
        // both sides are null, so the result is false.
        return this.getAccountNickname().length() == 0?!Intrinsics.areEqual(this.getCurrentAccount() != null?this.getCurrentAccount().getName():null, this.getCurrentAccount() != null?this.getCurrentAccount().getNumber():null):!Intrinsics.areEqual(this.getCurrentAccount() != null?this.getCurrentAccount().getName():null, this.getAccountNickname());
    }

    public final void onClearNicknameClick(View view) {
        this.setAccountNickname("");
    }

    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountNicknameViewModel.class), "accountNickname", "getAccountNickname()Ljava/lang/String;"))};
}
