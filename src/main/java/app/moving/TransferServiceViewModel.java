/*
 * Backs the transfer-service step. A bound transferService toggle forwards each change to the
 * shared MoveServiceViewModel as its ID-verified flag, which MoveConfirmationSummary reads to pick
 * the agreement text. The account comes from the service API, and the address pieces come from the
 * enrollment the shared model reports as selected. submitAddress pulls the notes, city, postal
 * code and first line from that enrollment and hands them to the shared model's buildAddressLine.
 */
package app.moving;

import accountpicker.BaseViewModel;
import analytics.RefreshBinding;
import api.ServiceApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.model.Account2;
import app.model.Enrollment;
import com.draratix.mobile.DraratixMobileApplication;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ObservableProperty;
import java.util.List;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * View model for the transfer-service step. It reads the current account from the service API and
 * the selected enrollment from the shared MoveServiceViewModel.
 */
public final class TransferServiceViewModel extends BaseViewModel {

    private final MoveServiceViewModel viewModel;
    private final ServiceApi serviceRepository;
    private final ObservableProperty transferServiceProperty;

    /**
     * Index 0 is transferService, the only entry the accessors here use.
     */
    static final KProperty[] propertyDelegates = new KProperty[]{
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TransferServiceViewModel.class), "transferService", "getTransferService()Z")),
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TransferServiceViewModel.class), "isLoading", "isLoading()Z"))
    };

    /**
     * Reads the current account from the service API on each call, with nothing cached.
     */
    public final Account2 getServiceInfo() {
        return serviceRepository.getCurrentAccount();
    }

    public final Enrollment getAddressData() {
        return viewModel.findSelectedItem();
    }

    public TransferServiceViewModel(MoveServiceViewModel activityViewModel) {
        super();
        Intrinsics.checkNotNullParameter(activityViewModel, "activityViewModel");
        viewModel = activityViewModel;
        // Service API from the application's factory, fetched once at construction.
        serviceRepository = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        // Change callback for transferService. Each new value is passed on to
        // MoveServiceViewModel.setIdVerified.
        final class TransferServiceChanged extends Lambda implements Function1 {
            TransferServiceChanged() {
                super(1);
            }

            public final void onChanged(boolean value) {
                getViewModel(TransferServiceViewModel.this).setIdVerified(value);
            }

            @Override
            public Object invoke(Object p1) {
                // The cast and unboxing assume a non-null Boolean; a null argument would throw.
                onChanged((Boolean) p1);
                return Unit.INSTANCE;
            }
        }
        // Starts true and is bound with the callback above; getTransferService and
        // setTransferService read and write this delegate through index 0.
        transferServiceProperty = RefreshBinding.bindRefreshArray(this, true, new int[]{982}, new TransferServiceChanged());
        RefreshBinding.bindRefreshArrayDefault(this, false, new int[]{494}, null, 4, null);
    }

    /**
     * Formats the shared model's start address with the shared model's own formatter.
     */
    public final String getTransferTitle() {
        return this.viewModel.formatAddress(this.viewModel.getStartAddress());
    }

    public final String submitAddress() {
        MoveServiceViewModel movingViewModel = this.viewModel;
        Enrollment notesEnrollment = this.getAddressData();
        String notes;
        Enrollment.EnrollmentDetail notesDetail;
        List<String> noteList;
        // Any missing link in the chain leaves notes null. Otherwise the notes are joined with a
        // comma and a space, so ["Gate", "Dog"] becomes "Gate, Dog".
        if (notesEnrollment != null && (notesDetail = notesEnrollment.getDetail()) != null && (noteList = notesDetail.getNotes()) != null) {
            notes = String.join(", ", noteList);
        } else {
            notes = null;
        }

        // getAddressData is called again for each field, so every field reads the enrollment that
        // MoveServiceViewModel selects at that moment.
        Enrollment cityEnrollment = this.getAddressData();
        String city = null;
        if (cityEnrollment != null) {
            Enrollment.EnrollmentDetail cityDetail = cityEnrollment.getDetail();
            if (cityDetail != null) {
                Enrollment.EnrollmentDetail.Address2 cityAddress = cityDetail.getAddress();
                if (cityAddress != null) {
                    city = cityAddress.getCity();
                }
            }
        }

        Enrollment postalEnrollment = this.getAddressData();
        String postalCode = null;
        if (postalEnrollment != null) {
            Enrollment.EnrollmentDetail postalDetail = postalEnrollment.getDetail();
            if (postalDetail != null) {
                Enrollment.EnrollmentDetail.Address2 postalAddress = postalDetail.getAddress();
                if (postalAddress != null) {
                    postalCode = postalAddress.getPostalCode();
                }
            }
        }

        Enrollment lineEnrollment = this.getAddressData();
        String line1 = null;
        if (lineEnrollment != null) {
            Enrollment.EnrollmentDetail lineDetail = lineEnrollment.getDetail();
            if (lineDetail != null) {
                Enrollment.EnrollmentDetail.Address2 lineAddress = lineDetail.getAddress();
                if (lineAddress != null) {
                    line1 = lineAddress.getLine1();
                }
            }
        }

        // Arguments go in the order notes, city, postal code, first line, and any of them may be
        // null.
        return movingViewModel.buildAddressLine(notes, city, postalCode, line1);
    }

    public final boolean getTransferService() {
        // Unboxing assumes the delegate holds a non-null Boolean, as the true start value and
        // setTransferService's boxed values both are.
        return ((Boolean)this.transferServiceProperty.getValue(this, propertyDelegates[0])).booleanValue();
    }

    public final void setTransferService(boolean value) {
        this.transferServiceProperty.setValue(this, propertyDelegates[0], Boolean.valueOf(value));
    }

    /**
     * Static accessor that the local callback class uses to reach the owner's shared model.
     */
    public static final MoveServiceViewModel getViewModel(TransferServiceViewModel owner) {
        return owner.viewModel;
    }
}
