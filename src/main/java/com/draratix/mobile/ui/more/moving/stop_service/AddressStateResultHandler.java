/*
 * Handles int property-change codes for the address screen; AddressFragment.onCreateView builds
 * one for each view binding. For the listed codes it invalidates the state picker wrapper and
 * refreshes Next. For every code it then brings the address wrapper's ZIP error in line with the
 * presenter's hasZipError. Fragment internals are reached through AddressFragment's static
 * accessors.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.ifactorconsulting.acelectric.R;

import app.binding.MovingStopAddressBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.schedule.MovingStopAddressViewModel;

final class AddressStateResultHandler extends Lambda implements Function1 {
    final MovingStopAddressBinding binding;
    final AddressFragment fragment;

    AddressStateResultHandler(MovingStopAddressBinding binding, AddressFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void handleStateResult(int resultCode) {
        // Only codes 158, 927, 937 and 1048 redraw the state picker and refresh navigation. Other
        // codes skip this step.
        if (resultCode == 158 ? true : resultCode == 927 ? true : resultCode == 937 ? true : resultCode == 1048) {
            DraratixButtonInputWrapper movingStopAddressStateWrapper = this.binding.mButtonWrapper;
            movingStopAddressStateWrapper.markBoundsDirty();
            AddressFragment.refreshNavigation(this.fragment);
        }
        // This step runs for every code, not only the listed ones. When hasZipError is true, the
        // wrapper shows moving_move_error_address_zip; when it is false, the error is switched
        // off.
        MovingStopAddressViewModel viewModel = (MovingStopAddressViewModel) AddressFragment.presenterOf(this.fragment);
        if (viewModel.getHasZipError()) {
            this.binding.mAddressWrapper.setError(AddressFragment.repositoryOf(this.fragment).getString(R.string.moving_move_error_address_zip));
        } else {
            this.binding.mAddressWrapper.setErrorEnabled(false);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The argument is unboxed as a Number; a value of any other type throws
        // ClassCastException.
        handleStateResult(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
