/*
 * Shared callback that receives a row's new expanded value and logs an expand-premise analytics
 * event only when a row opens, not when it collapses.
 */
package accountpicker2;

import analytics.AccountPickerScreen;
import analytics.FirebaseAnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExpandPremiseAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Holds no state, so one instance serves every row.
     */
    public static final ExpandPremiseAction INSTANCE = new ExpandPremiseAction();

    ExpandPremiseAction() {
        super(1);
    }

    public final void onExpandChanged(boolean isExpanded) {
        if (isExpanded) {
            FirebaseAnalyticsLogger.logEventWithParams(AccountPickerScreen.INSTANCE, AccountPickerScreen.AccountPickerAction.expand_premise);
        }
    }

    @Override
    public Unit invoke(Boolean isExpanded) {
        onExpandChanged(isExpanded);
        return Unit.INSTANCE;
    }
}
