/*
 * Binds an account activity list row to an ItemViewHolder, setting the title, subtitle, date,
 * status icon, content descriptions and row click listener. Property changes become bits in
 * dirtyFlags through onFieldChange. executeBindings takes and clears those bits under the lock and
 * refreshes only the views whose masks match. The divider and a Space carry no bound values and
 * are found by ID through sparseViewIds instead of by tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.InputViewUtils;
import app.account.ItemViewHolder;
import app.binding2.TextViewBindingAdapter;
import com.ifactorconsulting.acelectric.R;

public class ListItemBinding extends AccountActivityListItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds;

    static {
        // Places the divider at index 6 and the space at index 7 of the array that mapBindings
        // fills, matching the casts in the private constructor. Their tags are not cleared there.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.activity_list_item_divider, 6);
        sparseViewIds.put(R.id.space, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the first pass runs every branch. Bits: 0x1 model replaced, 0x2
     * clickListener, 0x4 entryStatus, 0x8 entryType, 0x10 entryIcon, 0x20 entrySubtitle, 0x40
     * entryPending, 0x80 entryTitle, 0x100 entryDate, 0x200 full rebind.
     */
    private long dirtyFlags = -1;


    public ListItemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sparseViewIds));
    }


    private ListItemBinding(DataBindingComponent
                                    bindingComponent,
                            @androidx.annotation.NonNull View root,
                            Object[] bindings) {
        // A localFieldCount of 1 gives the single observable slot 0 used by setViewModel and
        // onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (Space) bindings[7]
        );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.statusIcon.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first full pass so the row is filled even before any model is set.
        invalidateAll();
    }

    //noinspection SimplifiableIfStatement
    private boolean onChangeModel(ItemViewHolder modelObj, int fieldId) {
        // Each known id sets one bit. For example, 237 sets 0x40, and only the 0x241 mask then
        // matches, so only the subtitle's hidden state is reapplied. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 581) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 424) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 421) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 479) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 237) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 943) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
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
            // 0x200 is part of every mask, so this alone refreshes every view in the row.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ItemViewHolder) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted and routed to setViewModel.
        if (1023 == variableId) {
            setViewModel((ItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable ItemViewHolder viewModel) {
        // Moves the change listener in slot 0 to the new model; bit 0x1 then makes every branch
        // re-read it.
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
        // The flags are copied and cleared under the lock so that changes arriving mid-pass are
        // kept for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEntryIcon = 0;
        String viewModelEntryDate = null;
        String viewModelEntrySubtitle = null;
        String viewModelEntryStatus = null;
        View.OnClickListener viewModelClickListener = null;
        String viewModelEntryTitle = null;
        boolean viewModelEntryPending = false;
        ItemViewHolder viewModel = mViewModel;
        int viewModelEntryType = 0;

        // 0x3ff is the union of all ten bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x211L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryIcon
                    viewModelEntryIcon = viewModel.getEntryIcon();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryDate
                    viewModelEntryDate = viewModel.getEntryDate();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entrySubtitle
                    viewModelEntrySubtitle = viewModel.getEntrySubtitle();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryType
                    viewModelEntryType = viewModel.getEntryType();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryTitle
                    viewModelEntryTitle = viewModel.getEntryTitle();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryStatus
                    viewModelEntryStatus = viewModel.getEntryStatus();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryPending
                    viewModelEntryPending = viewModel.isEntryPending();
                }
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.title, viewModelEntryTitle);
        }
        if ((dirtyFlags & 0x301L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {

            // The entry date serves as icon's content description.
            this.icon.setContentDescription(viewModelEntryDate);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setTextIfChanged(this.subtitle, viewModelEntrySubtitle);
        }
        // The subtitle's text and its hidden state have separate bits, so a change to entryPending
        // leaves the text as it is.
        if ((dirtyFlags & 0x241L) != 0) {

            analytics.ViewBindings.setViewHidden(this.subtitle, viewModelEntryPending);
        }
        if ((dirtyFlags & 0x205L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {

            this.statusIcon.setContentDescription(viewModelEntryStatus);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // entryType is an image resource for statusIcon, and entryStatus is that icon's
            // description.
            InputViewUtils.setImageResourceValue(this.statusIcon, viewModelEntryType);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // entryIcon is passed to setText(int), so the date view shows the string resource with
            // that id.
            this.date.setText(viewModelEntryIcon);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // With no model the listener is null, which removes the row's click handler.
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
    }

}
