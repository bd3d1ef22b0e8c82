/*
 * Binds a weather card row to a WeatherTipViewModel, setting its visibility, texts, icons,
 * accessibility values and click handler from the model. onFieldChange maps a property id to a bit
 * in dirtyFlags, and requestRebind leads to executeBindings. executeBindings takes and clears the
 * flags under the lock and updates only the views whose mask matches. Two views are named tipIcon:
 * this class's private one at binding index 3 and the superclass's at index 5, so this.tipIcon and
 * super.tipIcon refer to different views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.InputViewUtils;
import app.binding2.TextViewBindingAdapter;
import app.weather.WeatherTipViewModel;

public class ItemRowBinding extends HomeCardWeatherBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds = null;
    /**
     * Card container at binding index 1; the card visibility value is applied to it.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout tipLayout;
    private final ImageView tipIcon;
    /**
     * Created on first use and then reused; each pass that reads the listener rebinds it to the
     * current model through withModel.
     */
    private ClickHandler clickHandler;

    /**
     * Starts at -1 so the first pass runs every branch. Bits: 0x1 model replaced, 0x2
     * cardVisibility, 0x4 tipImportantForAccessibility, 0x8 tipVisibility, 0x10 tipIcon, 0x20
     * tipTitle, 0x40 conditionIcon, 0x80 conditionText, 0x100 temperatureText, 0x200
     * currentTempDescription, 0x400 greetingResource, 0x1000 full rebind.
     */
    private long dirtyFlags = -1;

    public ItemRowBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an 8-slot array with the layout's tagged views for the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sparseViewIds));
    }


    private ItemRowBinding(DataBindingComponent
                                   bindingComponent,
                           @androidx.annotation.NonNull View root,
                           Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tipLayout = (LinearLayout) bindings[2];
        this.tipLayout.setTag(null);
        this.tipIcon = (ImageView) bindings[3];
        this.tipIcon.setTag(null);
        this.temperatureText.setTag(null);
        this.conditionText.setTag(null);
        this.tipText.setTag(null);
        this.tipContainer.setTag(null);
        // Clears the superclass's tipIcon at index 5, which is a different view from the private
        // tipIcon assigned above.
        super.tipIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //noinspection SimplifiableIfStatement
    private boolean onChangeModel(WeatherTipViewModel modelObj, int fieldId) {
        // Most known ids set one bit, but 169 sets 0x7f0, that is, every bit from 0x10 through
        // 0x400. One such notification therefore refreshes both icons, the tip title, the
        // condition text, the temperature text and its description, and the greeting. Card
        // visibility, tip visibility, accessibility and the click listener are left unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 1037) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1040) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1039) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x7f0L;
            }
            return true;
        } else if (fieldId == 1038) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 1036) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 1033) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 954) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 955) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask, so this alone refreshes the whole row.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((WeatherTipViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted and routed to setViewModel.
        if (1023 == variableId) {
            setViewModel((WeatherTipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable WeatherTipViewModel viewModel) {
        // Moves the change listener in slot 0 to the new model; bit 0x1 then forces every
        // model-dependent branch to re-read it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive mid-pass trigger
        // another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTempDescription = null;
        int viewModelTipImportantForAccessibility = 0;
        String viewModelTipTitle = null;
        View.OnClickListener viewModelOnTipClickedAndroidViewViewOnClickListener = null;
        int viewModelTipIcon = 0;
        int viewModelConditionIcon = 0;
        int viewModelTipVisibility = 0;
        String viewModelTemperatureText = null;
        int viewModelCardVisibility = 0;
        String viewModelConditionText = null;
        int viewModelGreeting = 0;
        WeatherTipViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fffL) != 0) {


            if ((dirtyFlags & 0x1201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentTempDescription
                    viewModelTempDescription = viewModel.getCurrentTempDescription();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipImportantForAccessibility
                    viewModelTipImportantForAccessibility = viewModel.getTipImportantForAccessibility();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipTitle
                    viewModelTipTitle = viewModel.getTipTitle();
                }
            }
            if ((dirtyFlags & 0x1001L) != 0) {

                // No property bit feeds this branch, so the listener is rebuilt only on a model
                // swap or full rebind. With a null model it stays null, and conditionText's click
                // listener is then cleared.
                if (viewModel != null) {
                    // read viewModel::onTipClicked
                    viewModelOnTipClickedAndroidViewViewOnClickListener = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).withModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weather
                    viewModel.getWeather();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipIcon
                    viewModelTipIcon = viewModel.getTipIcon();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conditionIcon
                    viewModelConditionIcon = viewModel.getConditionIcon();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipVisibility
                    viewModelTipVisibility = viewModel.getTipVisibility();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.temperatureText
                    viewModelTemperatureText = viewModel.getTemperatureText();
                }
            }
            if ((dirtyFlags & 0x1003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardVisibility
                    viewModelCardVisibility = viewModel.getCardVisibility();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.conditionText
                    viewModelConditionText = viewModel.getConditionText();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.greetingResource
                    viewModelGreeting = viewModel.getGreetingResource();
                }
            }
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            this.rootLayout.setVisibility(viewModelCardVisibility);
        }
        // setImportantForAccessibility exists only from API 16, so on older platforms the value is
        // read but not applied.
        if ((dirtyFlags & 0x1005L) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {

            this.tipLayout.setImportantForAccessibility(viewModelTipImportantForAccessibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.tipLayout.setVisibility(viewModelTipVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            InputViewUtils.setImageResourceValue(this.tipIcon, viewModelTipIcon);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.temperatureText, viewModelTemperatureText);
        }
        if ((dirtyFlags & 0x1201L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {

            this.temperatureText.setContentDescription(viewModelTempDescription);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // Taps on conditionText, which also shows the tip title, are forwarded to the model's
            // onTipClicked.
            this.conditionText.setOnClickListener(viewModelOnTipClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.conditionText, viewModelTipTitle);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The greeting value is passed to setText(int), which resolves it as a string resource
            // id.
            this.tipText.setText(viewModelGreeting);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // conditionIcon drives the superclass's tipIcon, while tipIcon drives the private one.
            InputViewUtils.setImageResourceValue(super.tipIcon, viewModelConditionIcon);
        }
        if ((dirtyFlags & 0x1081L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {

            // The condition text is used only as that icon's content description; it is not shown
            // as text.
            super.tipIcon.setContentDescription(viewModelConditionText);
        }
    }

    /**
     * Holds a single model. withModel returns this handler for a non-null model and null
     * otherwise, so no listener is installed without a model. Because the instance is shared,
     * binding a new model redirects later clicks to it.
     */
    public static class ClickHandler implements View.OnClickListener {
        private WeatherTipViewModel value;

        public ClickHandler withModel(WeatherTipViewModel value) {
            this.value = value;
            return (value) == (null) ? (null) : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTipClicked(arg0);
        }
    }

}
