/*
 * Screen identifiers reported to Firebase. logScreenView sends each constant's name() as
 * screen_name, so the identifier itself is the recorded value. Constants are grouped by area: main
 * tabs, account lookup, forgot username, registration, unauthenticated outage, billing and
 * autopay, settings, stop service, move, and unauthenticated move.
 */
package analytics;

/**
 * Renaming a constant changes the screen name recorded from then on. Ordinal order is not used by
 * the shown logging.
 */
public enum ScreenName {
    HomeView,
    BillView,
    OutageView,
    UsageView,
    MoreView,

    AccountLookupFormFragment,
    AccountLookupResultsFragment,

    ForgotUsernameValidateAccountFragment,
    ForgotUsernameConfirmAccountFragment,
    ForgotUsernameMaskedResultFragment,
    ForgotUsernameSecurityQuestionFragment,

    RegistrationValidateAccountFragment,
    RegistrationConfirmAccountFragment,
    RegistrationMultipleAccountFragment,
    RegistrationMakeCredentialsFragment,
    RegistrationSecurityQuestionFragment,

    UnauthenticatedOutageValidationView,
    UnauthenticatedOutageSelectView,
    UnauthenticatedOutageView,

    BillActivityView,
    AutopayUnenrolledView,
    AutopayEnrolledView,

    ChangePasswordView,
    MySecurityView,
    ReleaseOfInfoView,
    AlertPrefencesView,
    PaymentView,

    StopLandingView,
    StopSelectStopDateView,
    StopFinalBillAddressView,
    StopReviewSubmitView,
    StopConfirmationView,

    MoveLandingView,
    MoveSelectStopDateView,
    MoveNewAddressView,
    MoveNewAddressStreetView,
    MoveNewAddressApartmentView,
    MoveIdVerificationView,
    MoveSelectStartDateView,
    MoveFinalBillAddressView,
    MoveReviewView,
    MoveReviewSubmitView,
    MoveConfirmationView,

    UnauthMoveValidationView,
    UnauthMoveAccountPickerView,
    UnauthMoveLandingView,
    UnauthMoveSelectStopDateView,
    UnauthMoveNewAddressView,
    UnauthMoveNewAddressStreetView,
    UnauthMoveNewAddressApartmentView,
    UnauthMoveIdVerificationView,
    UnauthMoveSelectStartDateView,
    UnauthMoveFinalBillAddressView,
    UnauthMoveReviewView,
    UnauthMoveReviewSubmitView,
    UnauthMoveConfirmationView
}
