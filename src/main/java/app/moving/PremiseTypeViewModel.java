/*
 * Maps a premise-type choice to the text that is passed on as ownership. The index is a bound
 * property whose change listener sets premiseType to "RENTING" for index 1 and to "BUYING OR OWNS"
 * otherwise. The defaults, index 0 and "BUYING OR OWNS", already agree before any change.
 */
package app.moving;

import analytics.RefreshBinding;

import accountpicker.BaseViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class PremiseTypeViewModel extends BaseViewModel {
    private String premiseType = "BUYING OR OWNS";
    
    static final KProperty[] properties = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiseTypeViewModel.class), "usePremiseTypeIndex", "getUsePremiseTypeIndex()I"))
    };
    
    private final kotlin.properties.ReadWriteProperty usePremiseTypeIndex;
    
    public static final void setPremiseType(PremiseTypeViewModel viewModel, String premiseType) {
        viewModel.premiseType = premiseType;
    }
    
    public final String getPremiseType() {
        return this.premiseType;
    }
    
    public final boolean isRenting() {
        // Only exactly 1 counts as renting.
        return getUsePremiseTypeIndex() == 1;
    }
    
    public final int getUsePremiseTypeIndex() {
        kotlin.properties.ReadWriteProperty observableProperty = this.usePremiseTypeIndex;
        KProperty kProperty = properties[0];
        return ((Number)observableProperty.getValue(this, kProperty)).intValue();
    }
    
    public final void setUsePremiseTypeIndex(int usePremiseTypeIndex) {
        this.usePremiseTypeIndex.setValue(this, properties[0], Integer.valueOf(usePremiseTypeIndex));
    }
    
    public PremiseTypeViewModel() {
        super();
        // Binding id 1008 is attached together with IndexChangeListener, which keeps premiseType
        // in step with the index.
        this.usePremiseTypeIndex = RefreshBinding.bindRefreshArray(this, Integer.valueOf(0),
        new int[] { 1008 }, new IndexChangeListener());
    }
    
    // Updates the premise type whenever the selected index changes.
    private final class IndexChangeListener extends kotlin.jvm.internal.Lambda implements Function1 {
        
        IndexChangeListener() {
            super(1);
        }

        /**
         * The index argument is not read; the type comes from isRenting, which reads the property
         * back, so index 1 gives "RENTING" and 0 or 2 give "BUYING OR OWNS".
         */
        public final void update(int index) {
            PremiseTypeViewModel viewModel;
            String str;
            if (PremiseTypeViewModel.this.isRenting()) {
                viewModel = PremiseTypeViewModel.this;
                str = "RENTING";
            } else {
                viewModel = PremiseTypeViewModel.this;
                str = "BUYING OR OWNS";
            } 
            PremiseTypeViewModel.setPremiseType(viewModel, str);
        }

        @Override
        public Object invoke(Object o) {
            update(((Number) o).intValue());
            return Unit.INSTANCE;
        }
        
      }
}
