/*
 * Reacts to property changes on the mail-address form. For a fixed set of ids it marks the submit
 * button's bounds dirty and asks the fragment to refresh its next button. On every event it sets
 * or clears the zip error on the address input from getIsZipFlagged.
 */
package com.draratix.mobile.ui.more.moving.move_service;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;

import app.binding.MoveMailAddressBinding;

import app.moving.AddressFormViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class MoveMailAddressFragment$AddressValidationListener extends Lambda implements Function1 {
    /**
     * Held for the listener's lifetime so each event can reach the bound views and the fragment's
     * static bridges.
     */
    final MoveMailAddressBinding binding;
    final MoveMailAddressFragment fragment;

    MoveMailAddressFragment$AddressValidationListener(MoveMailAddressBinding binding, MoveMailAddressFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void onValidationEvent(int propertyId) {
        // Address property ids that change the state picker and next button
        if (propertyId == 158 || propertyId == 927 || propertyId == 937 || propertyId == 1048) {
            DraratixButtonInputWrapper wrapper = this.binding.mSubmitButton;
            Intrinsics.checkNotNullExpressionValue(wrapper, "binding.mSubmitButton");
            wrapper.markBoundsDirty();
            MoveMailAddressFragment.onAddressFieldChanged(this.fragment);
        }

        // Runs for every property id, not just the listed ones, so the zip error follows the flag
        // after any change.
        if (((AddressFormViewModel) MoveMailAddressFragment.getMailAddressViewModel(this.fragment)).getIsZipFlagged()) {
            this.binding.mAddressInput.setError(MoveMailAddressFragment.getSessionStore(this.fragment)
                    .getString(com.ifactorconsulting.acelectric.R.string.moving_move_error_address_zip));
        } else {
            // Clearing is done by turning off the error state rather than setting a null message.
            this.binding.mAddressInput.setErrorEnabled(false);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Unboxes the id. Unit is returned to satisfy Function1.
        this.onValidationEvent(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
