/*
 * Bottom sheet in which the user picks a premise type. onCreateView builds a fresh
 * PremiseTypeViewModel, binds it to the sheet layout and seeds it with the index given to the
 * constructor. The continue button copies the model's premise type into the activity-scoped
 * MoveServiceViewModel as ownership, tells the SelectionListener, then dismisses. The activity
 * model comes from a lazy built on the host activity's ViewModelStore and default factory, so it
 * is the same instance the activity holds.
 */
package app.moving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.PremiseTypeSheetBinding;

import com.ifactorconsulting.acelectric.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ApartmentPickerSheet extends BottomSheetDialogFragment {
    /**
     * Resolved on the first getActivityViewModel call, which must come after the fragment is
     * attached because both providers call requireActivity.
     */
    private final kotlin.Lazy activityViewModelLazy;
    private final SelectionListener callback;
    private PremiseTypeSheetBinding binding;
    private final int premiseTypeIndex;
    private PremiseTypeViewModel viewModel;
    
    private final MoveServiceViewModel getActivityViewModel() {
        return (MoveServiceViewModel)this.activityViewModelLazy.getValue();
    }
    
    private static final void onContinueClicked(ApartmentPickerSheet this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        MoveServiceViewModel activityVm = this$0.getActivityViewModel();
        PremiseTypeViewModel viewModel = this$0.viewModel;

        // Pressing continue before onCreateView has run leaves viewModel null, and the call below
        // throws.
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        } 

        String str = viewModel.getPremiseType();
        // Ownership is written before the callback runs, so onSelectionDone can read the new value
        // from the shared model.
        activityVm.setOwnership(str);
        this$0.getCallback().onSelectionDone();
        this$0.dismiss();
    }
    
    public ApartmentPickerSheet(SelectionListener callback, int premiseTypeIndex) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.premiseTypeIndex = premiseTypeIndex;
        this.activityViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MoveServiceViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }
    
    public final SelectionListener getCallback() {
        return this.callback;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme changes.
        setStyle(0, R.style.OptionsSheetDialogTheme);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        PremiseTypeSheetBinding premiseTypeSheetBinding = PremiseTypeSheetBinding.inflate(inflater, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(premiseTypeSheetBinding, "inflate(inflater, container, false)");
        this.binding = premiseTypeSheetBinding;
        // Each view creation gets a new model, so the chosen type is not kept across view
        // recreation, and the starting index always comes from premiseTypeIndex.
        PremiseTypeViewModel premiseTypeViewModel = this.viewModel = new PremiseTypeViewModel();
        PremiseTypeSheetBinding premiseTypeSheetBinding2 = this.binding;
        if (premiseTypeSheetBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } 
        premiseTypeSheetBinding2.setViewModel(premiseTypeViewModel);
        PremiseTypeViewModel premiseTypeViewModel2 = this.viewModel;
        if (premiseTypeViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        } 
        // PremiseTypeViewModel treats index 1 as renting and any other value as buying or owning.
        premiseTypeViewModel2.setUsePremiseTypeIndex(this.premiseTypeIndex);
        PremiseTypeSheetBinding premiseTypeSheetBinding3 = this.binding;
        if (premiseTypeSheetBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } 
        ApartmentPickerSheet apartmentPickerSheet = this;
        // The handler receives the clicked view and hands it, with this sheet, to
        // onContinueClicked.
        premiseTypeSheetBinding3.setClickHandler(clicked -> onContinueClicked(apartmentPickerSheet, clicked));
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } 

        View view = viewDataBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;
    }
    
    public static interface SelectionListener {
        void onSelectionDone();
    }

}
