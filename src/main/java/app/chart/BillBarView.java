/*
 * Frame layout that inflates the bar layout through data binding and uses a BarData as its bound
 * model. Selecting the view also sets the model's selected flag, so bound styling follows it.
 */
package app.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.BarViewBinding;

public class BillBarView extends FrameLayout {

    private final BarViewBinding binding;


    public BillBarView(Context context) {
        this(context, null);
    }


    public BillBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BillBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = BarViewBinding.inflate(inflater, this, true);
    }


    /**
     * Before setData is called the model is untouched, and a model set later keeps whatever
     * selected flag it already has.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        BarData data = binding.getViewModel();
        if (data != null) {
            data.setSelected(selected);
        }
    }


    public BarData getData() {
        return binding.getViewModel();
    }


    public void setData(BarData value) {
        binding.setViewModel(value);
    }

}
