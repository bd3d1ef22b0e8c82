/*
 * Defines the "bill" analytics event with action and error values. The action and error enums
 * report different categories, so one of each can share a bundle without overwriting. Each value
 * is its constant name, e.g. view_pdf is sent as "view_pdf".
 */
package analytics;

public final class BillEvent implements ScreenInfo {
    public static final BillEvent INSTANCE = new BillEvent();

    private static final String eventName;

    private BillEvent() {
    }

    static {
        eventName = "bill";
    }

    @Override
    public String getScreenName() {
        return eventName;
    }

    public enum BillAction implements TrackedAction {
        view_pdf,
        history_view_more_upcoming_header,
        history_view_more_past_header,
        history_view_more_past_row,
        history_view_pdf;

        @Override
        public String getKey() {
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.action;
        }
    }

    /**
     * PDF and bill availability failures are reported under the error category rather than the
     * action category.
     */
    public enum BillError implements TrackedAction {
        bill_not_available,
        current_pdf_not_available,
        past_pdf_not_available;

        @Override
        public String getKey() {
            return this.name();
        }

        @Override
        public ActionCategory getCategory() {
            return ActionCategory.error;
        }
    }
}
