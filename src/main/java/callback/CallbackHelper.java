package callback;

import com.draratix.mobile.ui.common.control.BarGraphView;

/**
 * Data-binding listener stub: forwards a bar graph selection to the binding that created it,
 * tagged with the source id the binding gave it.
 */
public final class CallbackHelper implements BarGraphView.SelectionListener {
    public interface CallbackListener {
        void onSelectionChanged(int sourceId, BarGraphView view, int index);
    }

    private final CallbackListener listener;
    private final int sourceId;

    public CallbackHelper(CallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onSelectionChanged(BarGraphView view, int index) {
        listener.onSelectionChanged(sourceId, view, index);
    }
}
