/*
 * Names the steps of the app's user flows as enum constants. Several flows, such as reportOutage
 * and autoPay, run through Start, Submit and NetworkComplete steps, while login splits its network
 * work into token, exchange-token and account steps.
 */
package analytics;

public enum FlowEvent{
   reportOutageStart,
        reportOutageSubmit,
        reportOutageNetworkComplete,
        makePaymentStart,
        makePaymentNext,
        reviewPaymentSubmit,
        paymentNetworkComplete,
        autoPayStart,
        autoPaySubmit,
        autoPayNetworkComplete,
        paperlessEBillStart,
        paperlessEBillSubmit,
        paperlessEBillNetworkComplete,
        budgetBillingStart,
        budgetBillingSubmit,
        budgetBillingNetworkComplete,
        loginPageStart,
        loginTokenNetworkComplete,
        loginExchangeTokenNetworkComplete,
        loginAccountNetworkComplete,
        initialAuthenticatedScreenStart,
        homeProfileStart,
        homeProfileSubmit,
        homeProfileNetworkComplete,
        releaseOfInfoStart,
        releaseOfInfoSubmit,
        releaseOfInfoNetworkComplete,
        personalizeHomeStart,
        personalizeHomeComplete,
        changePasswordStart,
        changePasswordSubmit,
        changePasswordNetworkComplete;
}
