/*
 * Pairs PAData with CustomerInfo from PaymentArrangementEntity; both fields start null and stay
 * mutable.
 */
package app.model

import com.draratix.mobile.service.entity.PaymentArrangementEntity

data class BillArrangementInfo
(
        var paData: PaymentArrangementEntity.PAData? = null,
        var customerInfo: PaymentArrangementEntity.CustomerInfo? = null
)
