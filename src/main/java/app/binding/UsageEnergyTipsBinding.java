/*
 * Binds an AlertMessagesViewModel to a layout of five tips. Up to the first five messages fill
 * numbered tip titles and bodies, while the model's loading, loaded and failed flags drive the
 * visibility of a row, the tips container and the header. setViewModel, or a property change from
 * the observed model, sets bits in mDirtyFlags and schedules a rebind. executeBindings then
 * snapshots and clears those bits and updates only the views whose mask overlaps them; the
 * constructor's invalidateAll forces the first full pass.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import java.util.List;

public class UsageEnergyTipsBinding extends UsageEnergyTipsBaseBinding  {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so all 14 views
     * are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout tipRowOne;
    private final android.widget.RelativeLayout tipRowTwo;
    private final android.widget.TextView tip4Title;
    private final android.widget.TextView tip4Body;
    private final android.widget.TextView tip5Title;
    private final android.widget.TextView tip5Body;
    private final android.widget.TextView headerText;
    private final android.widget.LinearLayout tipsContainer;
    private final android.widget.TextView tip1Title;
    private final android.widget.TextView tip1Body;
    private final android.widget.TextView tip2Title;
    private final android.widget.TextView tip2Body;
    private final android.widget.TextView tip3Title;
    private final android.widget.TextView tip3Body;

    /**
     * mapBindings fills a 14-slot array, which the private constructor unpacks.
     */
    public UsageEnergyTipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UsageEnergyTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the view model registered at index 0 in setViewModel.
        super(bindingComponent, root, 1
            );
        // Each view is taken from its slot and its tag is cleared; slot order does not follow
        // field order, for example tip4Title is in slot 10 and headerText in slot 2.
        this.tipRowOne = (android.widget.RelativeLayout) bindings[0];
        this.tipRowOne.setTag(null);
        this.tipRowTwo = (android.widget.RelativeLayout) bindings[1];
        this.tipRowTwo.setTag(null);
        this.tip4Title = (android.widget.TextView) bindings[10];
        this.tip4Title.setTag(null);
        this.tip4Body = (android.widget.TextView) bindings[11];
        this.tip4Body.setTag(null);
        this.tip5Title = (android.widget.TextView) bindings[12];
        this.tip5Title.setTag(null);
        this.tip5Body = (android.widget.TextView) bindings[13];
        this.tip5Body.setTag(null);
        this.headerText = (android.widget.TextView) bindings[2];
        this.headerText.setTag(null);
        this.tipsContainer = (android.widget.LinearLayout) bindings[3];
        this.tipsContainer.setTag(null);
        this.tip1Title = (android.widget.TextView) bindings[4];
        this.tip1Title.setTag(null);
        this.tip1Body = (android.widget.TextView) bindings[5];
        this.tip1Body.setTag(null);
        this.tip2Title = (android.widget.TextView) bindings[6];
        this.tip2Title.setTag(null);
        this.tip2Body = (android.widget.TextView) bindings[7];
        this.tip2Body.setTag(null);
        this.tip3Title = (android.widget.TextView) bindings[8];
        this.tip3Title.setTag(null);
        this.tip3Body = (android.widget.TextView) bindings[9];
        this.tip3Body.setTag(null);
        // Storing this binding on the root and then calling invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; the all-ones initial value makes it true before the first
        // pass too.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; its property changes arrive
        // here, and a true return makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((alerts.messages.AlertMessagesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id of the model to the dirty bits of the views that read it; an
     * id not listed returns false and causes no rebind.
     */
    private boolean onChangeViewModel(alerts.messages.AlertMessagesViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x1, the bit in every mask, so every view reads the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0xeL;
            }
            return true;
        }
        else if (fieldId == 841) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 821) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((alerts.messages.AlertMessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(alerts.messages.AlertMessagesViewModel ViewModel) {
        // Moves the change listener from the old model to this one, so only the current model's
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Replacing the model marks 0x1, which every mask includes, so the whole layout is
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the same id that setVariable accepts, and then a rebind is scheduled.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent change sets a fresh bit for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alerts.messages.AlertMessagesViewModel viewModel = this.viewModel;
        String viewModelTipTitle1JavaLangStringFormatUsageEnergyTipTitleFormatC = null;
        String viewModelTipTitle2JavaLangStringFormatUsageEnergyTipTitleFormatC = null;
        String viewModelTipTitle3JavaLangStringFormatUsageEnergyTipTitleFormatC = null;
        String viewModelTipTitle4JavaLangStringFormatUsageEnergyTipTitleFormatC = null;
        String viewModelTipTitle5JavaLangStringFormatUsageEnergyTipTitleFormatC = null;
        List<app.model.HtmlText> viewModelAlertsList = null;
        app.model.HtmlText viewModelAlertsListIndex0 = null;
        app.model.HtmlText viewModelAlertsListIndex1 = null;
        app.model.HtmlText viewModelAlertsListIndex2 = null;
        app.model.HtmlText viewModelAlertsListIndex3 = null;
        app.model.HtmlText viewModelAlertsListIndex4 = null;
        String viewModelTipTitle1 = null;
        String viewModelTipTitle2 = null;
        String viewModelTipTitle3 = null;
        String viewModelTipTitle4 = null;
        String viewModelTipTitle5 = null;
        String viewModelAlertsListIndex0B = null;
        String viewModelAlertsListIndex1B = null;
        String viewModelAlertsListIndex2B = null;
        String viewModelAlertsListIndex3B = null;
        String viewModelAlertsListIndex4B = null;
        // Defaults used when the model is null: all three flags false, so the row, the header and
        // the tips container are hidden.
        boolean viewModelIsAll = false;
        boolean viewModelShouldShowTipContainer = false;
        boolean viewModelUsageGraphError = false;
        // 0x3f is the union of every bit; nothing is read from the model when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each property is read only when its own bit, the model bit or invalidate all is set.
            if ((dirtyFlags & 0x23L) != 0) {
                    if(viewModel != null) {
                        viewModelIsAll = viewModel.isLoadingInProgress();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if(viewModel != null) {
                        viewModelShouldShowTipContainer = viewModel.isLoaded();
                    }
            }
            if((dirtyFlags & 0x31L) != 0) {

                    if(viewModel != null) {
                        // A null model or a null list leaves every entry null.
                        viewModelAlertsList = viewModel.getMessages();
                    }
                    if(viewModelAlertsList != null) {
                            // getFromList returns null instead of throwing when the index is past
                            // the list's end, so a list of three messages fills entries 0 to 2 and
                            // leaves 3 and 4 null.
                            viewModelAlertsListIndex0 = ViewDataBinding.getFromList(viewModelAlertsList, 0);
                            viewModelAlertsListIndex1 = ViewDataBinding.getFromList(viewModelAlertsList, 1);
                            viewModelAlertsListIndex2 = ViewDataBinding.getFromList(viewModelAlertsList, 2);
                            viewModelAlertsListIndex3 = ViewDataBinding.getFromList(viewModelAlertsList, 3);
                            viewModelAlertsListIndex4 = ViewDataBinding.getFromList(viewModelAlertsList, 4);
                    }
                    // Each entry's summary becomes the tip title and its body the tip text; a null
                    // entry leaves both null.
                    if(viewModelAlertsListIndex0 != null) {
                        viewModelTipTitle1 = viewModelAlertsListIndex0.getHtmlSummary();
                        viewModelAlertsListIndex0B = viewModelAlertsListIndex0.getHtmlBody();
                    }
                    if(viewModelAlertsListIndex1 != null) {
                        viewModelTipTitle2 = viewModelAlertsListIndex1.getHtmlSummary();
                        viewModelAlertsListIndex1B = viewModelAlertsListIndex1.getHtmlBody();
                    }
                    if(viewModelAlertsListIndex2 != null) {
                        viewModelTipTitle3 = viewModelAlertsListIndex2.getHtmlSummary();
                        viewModelAlertsListIndex2B = viewModelAlertsListIndex2.getHtmlBody();
                    }
                    if(viewModelAlertsListIndex3 != null) {
                        viewModelTipTitle4 = viewModelAlertsListIndex3.getHtmlSummary();
                        viewModelAlertsListIndex3B = viewModelAlertsListIndex3.getHtmlBody();
                    }
                    if(viewModelAlertsListIndex4 != null) {
                        viewModelTipTitle5 = viewModelAlertsListIndex4.getHtmlSummary();
                        viewModelAlertsListIndex4B = viewModelAlertsListIndex4.getHtmlBody();
                    }


                    // Each title is formatted from the same string resource with its tip number, 1
                    // to 5, and the summary; these calls run even for missing entries, whose views
                    // are hidden below.
                    viewModelTipTitle1JavaLangStringFormatUsageEnergyTipTitleFormatC = String.format(tip1Title.getResources().getString(R.string.usage_energy_tip_title_format), 1, viewModelTipTitle1);
                    viewModelTipTitle2JavaLangStringFormatUsageEnergyTipTitleFormatC = String.format(tip2Title.getResources().getString(R.string.usage_energy_tip_title_format), 2, viewModelTipTitle2);
                    viewModelTipTitle3JavaLangStringFormatUsageEnergyTipTitleFormatC = String.format(tip3Title.getResources().getString(R.string.usage_energy_tip_title_format), 3, viewModelTipTitle3);
                    viewModelTipTitle4JavaLangStringFormatUsageEnergyTipTitleFormatC = String.format(tip4Title.getResources().getString(R.string.usage_energy_tip_title_format), 4, viewModelTipTitle4);
                    viewModelTipTitle5JavaLangStringFormatUsageEnergyTipTitleFormatC = String.format(tip5Title.getResources().getString(R.string.usage_energy_tip_title_format), 5, viewModelTipTitle5);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if(viewModel != null) {
                        viewModelUsageGraphError = viewModel.isFailed();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            analytics.ViewBindings.setViewVisible(this.tipRowTwo, viewModelIsAll);
        }
        // All ten texts are set whenever the message list may have changed. Example: with two
        // messages, tips 1 and 2 show their formatted titles and bodies, while tips 3 to 5 still
        // get texts but are hidden.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip4Title, viewModelTipTitle4JavaLangStringFormatUsageEnergyTipTitleFormatC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip4Body, viewModelAlertsListIndex3B);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip5Title, viewModelTipTitle5JavaLangStringFormatUsageEnergyTipTitleFormatC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip5Body, viewModelAlertsListIndex4B);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip1Title, viewModelTipTitle1JavaLangStringFormatUsageEnergyTipTitleFormatC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip1Body, viewModelAlertsListIndex0B);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip2Title, viewModelTipTitle2JavaLangStringFormatUsageEnergyTipTitleFormatC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip2Body, viewModelAlertsListIndex1B);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip3Title, viewModelTipTitle3JavaLangStringFormatUsageEnergyTipTitleFormatC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip3Body, viewModelAlertsListIndex2B);
            // A tip the list does not have hides its title and body.
            analytics.ViewBindings.setViewVisible(this.tip1Title, viewModelAlertsListIndex0 != null);
            analytics.ViewBindings.setViewVisible(this.tip1Body, viewModelAlertsListIndex0 != null);
            analytics.ViewBindings.setViewVisible(this.tip2Title, viewModelAlertsListIndex1 != null);
            analytics.ViewBindings.setViewVisible(this.tip2Body, viewModelAlertsListIndex1 != null);
            analytics.ViewBindings.setViewVisible(this.tip3Title, viewModelAlertsListIndex2 != null);
            analytics.ViewBindings.setViewVisible(this.tip3Body, viewModelAlertsListIndex2 != null);
            analytics.ViewBindings.setViewVisible(this.tip4Title, viewModelAlertsListIndex3 != null);
            analytics.ViewBindings.setViewVisible(this.tip4Body, viewModelAlertsListIndex3 != null);
            analytics.ViewBindings.setViewVisible(this.tip5Title, viewModelAlertsListIndex4 != null);
            analytics.ViewBindings.setViewVisible(this.tip5Body, viewModelAlertsListIndex4 != null);
        }
        // headerText follows isFailed and tipsContainer follows isLoaded, each under its own mask.
        if ((dirtyFlags & 0x25L) != 0) {
            analytics.ViewBindings.setViewVisible(this.headerText, viewModelUsageGraphError);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            analytics.ViewBindings.setViewVisible(this.tipsContainer, viewModelShouldShowTipContainer);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2..0x10 its properties, 0x20 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
