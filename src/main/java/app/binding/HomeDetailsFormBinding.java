/*
 * Binds a HomeDetailsViewModel to a home details form. Four labels get text and either a deep or a
 * middle gray color, three views get visibility, and a text input with its wrapper gets a value,
 * an error and a two-way listener. Property changes from the view model set bits in dirtyFlags
 * through onChangeViewModel, and executeBindings swaps the flags out under a lock and refreshes
 * only the views whose mask overlaps them. Edits typed into the input flow back through
 * textChangeListener to setSquareFeetText. Bit 19 is the invalidate-all bit present in every mask,
 * and it alone installs the text listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.InputWrapperErrors;
import analytics.ViewBindings;
import viewmodel.HomeDetailsViewModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class HomeDetailsFormBinding extends HomeProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    /**
     * Built in the constructor and attached to the text input only during a full invalidation
     * pass. When fired, it reads the input's current text and writes it to the view model.
     */
    private InverseBindingListener textChangeListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four wrappers are found by id into slots 10 to 13 of the mapped array and are
        // handed to the base class rather than kept here.
        sViewsWithIds.put(R.id.home_type_layout, 10);
        sViewsWithIds.put(R.id.heat_type_layout, 11);
        sViewsWithIds.put(R.id.num_adults_layout, 12);
        sViewsWithIds.put(R.id.num_children_layout, 13);
    }

    private final RelativeLayout homeTypeLayout;
    private final RelativeLayout heatTypeLayout;
    private final TextView homeTypeLabel;
    private final LinearLayout numAdultsLayout;
    private final TextView heatTypeLabel;
    private final TextView numAdultsLabel;
    private final TextView numChildrenLabel;
    private final TextView numChildrenLayoutLabel;
    // The base's name input and its wrapper, under the names this class reads.
    private final TextInputEditText nameEditText = nameInput;
    /**
     * Java runs both initializers right after the super(...) call returns and before the listener
     * is built. They therefore copy whatever the base constructor left in nameInput and
     * wrappedInput.
     */
    private final DraratixTextInputWrapper nameInputWrapper = wrappedInput;

    /**
     * Constructor
     *
     * @param bindingComponent Binding component
     * @param root View root
     */
    public HomeDetailsFormBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 14 views: tagged views into slots 0 to 9 and the four id-only wrappers into slots
        // 10 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor
     *
     * @param bindingComponent Binding component
     * @param root     Root view
     * @param bindings Other views
     */
    private HomeDetailsFormBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // Passes the wrappers in slot order 11, 10, 12, 13, then the input and its wrapper from
        // slots 9 and 8. One local field slot is reserved for the observed view model.
        super(bindingComponent, root, 1, (DraratixButtonInputWrapper) bindings[11], (DraratixButtonInputWrapper) bindings[10], (DraratixButtonInputWrapper) bindings[12], (DraratixButtonInputWrapper) bindings[13], (TextInputEditText) bindings[9], (DraratixTextInputWrapper) bindings[8]);

        textChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of nameEditText.setText(viewModel.getSquareFeetText())
                String nameTextIn = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
                // The view model is read at edit time, not when the listener is built, so a model
                // swapped in later by setViewModel receives the text. With no model, the edit is
                // dropped.
                HomeDetailsViewModel viewModel = HomeDetailsFormBinding.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel != null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.setSquareFeetText(nameTextIn);
                }
            }
        };

        // All bits are pending during construction; invalidateAll then narrows the flags to bit
        // 19.
        dirtyFlags = -1L;

        this.homeTypeLayout = (RelativeLayout) bindings[0];
        this.homeTypeLayout.setTag(null);

        this.heatTypeLayout = (RelativeLayout) bindings[1];
        this.heatTypeLayout.setTag(null);

        this.homeTypeLabel = (TextView) bindings[2];
        this.homeTypeLabel.setTag(null);

        this.numAdultsLayout = (LinearLayout) bindings[3];
        this.numAdultsLayout.setTag(null);

        this.heatTypeLabel = (TextView) bindings[4];
        this.heatTypeLabel.setTag(null);

        this.numAdultsLabel = (TextView) bindings[5];
        this.numAdultsLabel.setTag(null);

        this.numChildrenLabel = (TextView) bindings[6];
        this.numChildrenLabel.setTag(null);

        this.numChildrenLayoutLabel = (TextView) bindings[7];
        this.numChildrenLayoutLabel.setTag(null);

        this.nameEditText.setTag(null);

        this.nameInputWrapper.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * At least one pending binding
     *
     * @return True if pending binding, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. The lock matches the one used by the setters
        // and by executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Invalidate all bindings
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 19 alone is enough, because every mask includes it. The next pass therefore
            // rebinds every view and also installs the text watcher, which no other bit triggers.
            dirtyFlags = 524288L;
        }

        requestRebind();
    }

    /**
     * Update when field change
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Only observed slot 0, the registered view model, is handled; other indexes report no
        // change.
        switch (index) {
            case 0:
                return onChangeViewModel((HomeDetailsViewModel) object, fieldId);
        }

        return false;
    }

    /**
     * On change view model
     */
    private boolean onChangeViewModel(HomeDetailsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                dirtyFlags |= 14L;
            }

            return true;
        } else if (fieldId == 317) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 269) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 267) {
            // 48 is bits 4 and 5, so the heat type label's text and its color both refresh.
            synchronized (this) {
                dirtyFlags |= 48L;
            }

            return true;
        } else if (fieldId == 268) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 414) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 412) {
            // 192 is bits 6 and 7, which refreshes the adults label's text and color together.
            synchronized (this) {
                dirtyFlags |= 192L;
            }

            return true;
        } else if (fieldId == 413) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 572) {
            // 768 is bits 8 and 9, which covers the children label's text and color.
            synchronized (this) {
                dirtyFlags |= 768L;
            }

            return true;
        } else if (fieldId == 574) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == 573) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }

            return true;
        } else if (fieldId == 575) {
            // 3072 is bits 10 and 11, which covers the second children label's text and color.
            synchronized (this) {
                dirtyFlags |= 3072L;
            }

            return true;
        } else if (fieldId == 577) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }

            return true;
        } else if (fieldId == 576) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }

            return true;
        } else if (fieldId == 920) {
            synchronized (this) {
                dirtyFlags |= 4096L;
            }

            return true;
        } else if (fieldId == 921) {
            synchronized (this) {
                dirtyFlags |= 8192L;
            }

            return true;
        } else if (fieldId == 919) {
            // 12288 is bits 12 and 13, which refreshes both the input's error and its text. Id 920
            // touches only the error and id 921 only the text.
            synchronized (this) {
                dirtyFlags |= 12288L;
            }

            return true;
        }

        return false;
    }

    /**
     * Set variable
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 1023 is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;

        if (1023 == variableId) {
            setViewModel((HomeDetailsViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Set view model
     */
    @Override
    public void setViewModel(HomeDetailsViewModel Variable) {
        // Re-registers observed slot 0 to the new model, so property changes on the old model no
        // longer arrive here.
        updateRegistration(0, Variable);
        this.viewModel = Variable;

        synchronized (this) {
            // Bit 0 appears in every mask except the text watcher's, so a new model rebinds every
            // view but does not reinstall the watcher, which needs bit 19.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    /**
     * Execute bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0L;
        String nameErrorJavaLangString = null;
        String nameTextModelNameText = null;
        String numChildrenTextModelNumChildrenTextRi = null;
        String numChildrenLayoutTextModelNumChildrenLayoutText = null;

        int numChildrenLabelAndroidColorMiddleGrayNumChildrenLa = 0;
        int numChildrenLayoutLabelAndroidColorMiddleGray = 0;

        boolean nameErrorJavaLangStringNull = false;
        int heatTypeLabelAndroidColorDeepGrayHeatTypeLabelAndro = 0;

        String numAdultsLabelModelNumAdultsLabelTe = null;
        boolean isHeatTypeVisible = false;
        int homeTypeVisibility = 0;

        String heatTypeTextModelHeatTypeText = null;
        int numAdultsVisibility = 0;

        int numAdultsLabelAndroidColorMiddleGrayNumAdultsLabelA = 0;
        boolean isNumChildrenHighlightedModelIsNumChildrenHigh = false;
        boolean isNumChildrenLayoutHighlighted = false;
        boolean isHeatTypeHighlighted = false;

        boolean isNumAdultsHighlightedViewModelAndIsNumAdultsHi = false;


        synchronized (this) {
            // Swaps and clears the flags under the lock, so changes raised during this pass set
            // bits for a following pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        HomeDetailsViewModel viewModel = this.viewModel;

        // With a null view model every getter is skipped. Texts stay null, booleans stay false,
        // and the visibility ints stay 0, which is View.VISIBLE when passed to setVisibility.
        if ((0xfffffL & dirtyFlagsLocal) != 0) {
            // Each mask is bit 19, plus bit 0, plus the property's own bit.
            // By property group, the four labels show home type (267), heat type (412), adults (572)
            // and children (575); the text input is the square footage (919 to 921).
            if ((dirtyFlagsLocal & 524291L) != 0 && viewModel != null) {
                // Mask 524291 adds bit 1, which only id 494 sets, to bit 0 and bit 19.
                isHeatTypeVisible = viewModel.isLoading();
            }

            if ((dirtyFlagsLocal & 524417L) != 0) {
                if (viewModel != null) {
                    // The highlight flag picks the label color: true gives deep_gray, while false
                    // or a null model gives middle_gray.
                    isNumAdultsHighlightedViewModelAndIsNumAdultsHi = viewModel.isHeatTypeHighlighted();
                }

                if ((dirtyFlagsLocal & 524417L) != 0) {
                    if (isNumAdultsHighlightedViewModelAndIsNumAdultsHi) {
                        dirtyFlagsLocal |= 33554432L;
                    } else {
                        dirtyFlagsLocal |= 16777216L;
                    }
                }

                if (isNumAdultsHighlightedViewModelAndIsNumAdultsHi) {
                    numAdultsLabelAndroidColorMiddleGrayNumAdultsLabelA = ViewDataBinding.getColorFromResource(this.numAdultsLabel, R.color.deep_gray);
                } else {
                    numAdultsLabelAndroidColorMiddleGrayNumAdultsLabelA = ViewDataBinding.getColorFromResource(this.numAdultsLabel, R.color.middle_gray);
                }
            }

            if ((dirtyFlagsLocal & 524293L) != 0 && viewModel != null) {
                // getErrorVisibility returns a View visibility int that goes straight to
                // setVisibility on the home type label, not through setViewVisible.
                homeTypeVisibility = viewModel.getErrorVisibility();
            }

            if ((dirtyFlagsLocal & 532481L) != 0 && viewModel != null) {
                nameTextModelNameText = viewModel.getSquareFeetText();
            }

            if ((dirtyFlagsLocal & 526337L) != 0) {
                if (viewModel != null) {
                    isNumChildrenLayoutHighlighted = viewModel.isNumChildrenHighlighted();
                }

                if ((dirtyFlagsLocal & 526337L) != 0) {
                    if (isNumChildrenLayoutHighlighted) {
                        dirtyFlagsLocal |= 134217728L;
                    } else {
                        dirtyFlagsLocal |= 67108864L;
                    }
                }

                if (isNumChildrenLayoutHighlighted) {
                    numChildrenLayoutLabelAndroidColorMiddleGray = ViewDataBinding.getColorFromResource(this.numChildrenLayoutLabel, R.color.deep_gray);
                } else {
                    numChildrenLayoutLabelAndroidColorMiddleGray = ViewDataBinding.getColorFromResource(this.numChildrenLayoutLabel, R.color.middle_gray);
                }
            }

            if ((dirtyFlagsLocal & 524353L) != 0 && viewModel != null) {
                numAdultsLabelModelNumAdultsLabelTe = viewModel.getHeatTypeText();
            }

            if ((dirtyFlagsLocal & 528385L) != 0) {
                if (viewModel != null) {
                    // A non-null error both enables the wrapper's error state and supplies its
                    // text; a null error disables it.
                    nameErrorJavaLangString = viewModel.getSquareFeetError();
                }

                nameErrorJavaLangStringNull = (nameErrorJavaLangString) != null;
            }

            if ((dirtyFlagsLocal & 524305L) != 0 && viewModel != null) {
                heatTypeTextModelHeatTypeText = viewModel.getHomeTypeText();
            }

            if ((dirtyFlagsLocal & 525313L) != 0 && viewModel != null) {
                numChildrenLayoutTextModelNumChildrenLayoutText = viewModel.getNumChildrenText();
            }

            if ((dirtyFlagsLocal & 524321L) != 0) {
                if (viewModel != null) {
                    isHeatTypeHighlighted = viewModel.isHomeTypeHighlighted();
                }

                if ((dirtyFlagsLocal & 524321L) != 0) {
                    if (isHeatTypeHighlighted) {
                        dirtyFlagsLocal |= 2097152L;
                    } else {
                        dirtyFlagsLocal |= 1048576L;
                    }
                }

                if (isHeatTypeHighlighted) {
                    heatTypeLabelAndroidColorDeepGrayHeatTypeLabelAndro = ViewDataBinding.getColorFromResource(this.heatTypeLabel, R.color.deep_gray);
                } else {
                    heatTypeLabelAndroidColorDeepGrayHeatTypeLabelAndro = ViewDataBinding.getColorFromResource(this.heatTypeLabel, R.color.middle_gray);
                }
            }

            if ((dirtyFlagsLocal & 524297L) != 0 && viewModel != null) {
                numAdultsVisibility = viewModel.getContentVisibility();
            }

            if ((dirtyFlagsLocal & 524801L) != 0) {
                if (viewModel != null) {
                    isNumChildrenHighlightedModelIsNumChildrenHigh = viewModel.isNumAdultsHighlighted();
                }

                if ((dirtyFlagsLocal & 524801L) != 0) {
                    if (isNumChildrenHighlightedModelIsNumChildrenHigh) {
                        dirtyFlagsLocal |= 8388608L;
                    } else {
                        dirtyFlagsLocal |= 4194304L;
                    }
                }

                if (isNumChildrenHighlightedModelIsNumChildrenHigh) {
                    numChildrenLabelAndroidColorMiddleGrayNumChildrenLa = ViewDataBinding.getColorFromResource(this.numChildrenLabel, R.color.deep_gray);
                } else {
                    numChildrenLabelAndroidColorMiddleGrayNumChildrenLa = ViewDataBinding.getColorFromResource(this.numChildrenLabel, R.color.middle_gray);
                }
            }

            if ((dirtyFlagsLocal & 524545L) != 0 && viewModel != null) {
                numChildrenTextModelNumChildrenTextRi = viewModel.getNumAdultsText();
            }
        }

        if ((dirtyFlagsLocal & 524291L) != 0) {
            // Each write below tests the same mask as the matching read above, so a view is
            // touched only when its value was just fetched in this pass.
            ViewBindings.setViewVisible(this.heatTypeLayout, isHeatTypeVisible);
        }

        if ((dirtyFlagsLocal & 524293L) != 0) {
            this.homeTypeLabel.setVisibility(homeTypeVisibility);
        }

        if ((dirtyFlagsLocal & 524297L) != 0) {
            this.numAdultsLayout.setVisibility(numAdultsVisibility);
        }

        if ((dirtyFlagsLocal & 524305L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heatTypeLabel, heatTypeTextModelHeatTypeText);
        }

        if ((dirtyFlagsLocal & 524321L) != 0) {
            this.heatTypeLabel.setTextColor(heatTypeLabelAndroidColorDeepGrayHeatTypeLabelAndro);
        }

        if ((dirtyFlagsLocal & 524353L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numAdultsLabel, numAdultsLabelModelNumAdultsLabelTe);
        }

        if ((dirtyFlagsLocal & 524417L) != 0) {
            this.numAdultsLabel.setTextColor(numAdultsLabelAndroidColorMiddleGrayNumAdultsLabelA);
        }

        if ((dirtyFlagsLocal & 524545L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numChildrenLabel, numChildrenTextModelNumChildrenTextRi);
        }

        if ((dirtyFlagsLocal & 524801L) != 0) {
            this.numChildrenLabel.setTextColor(numChildrenLabelAndroidColorMiddleGrayNumChildrenLa);
        }

        if ((dirtyFlagsLocal & 525313L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numChildrenLayoutLabel, numChildrenLayoutTextModelNumChildrenLayoutText);
        }

        if ((dirtyFlagsLocal & 526337L) != 0) {
            this.numChildrenLayoutLabel.setTextColor(numChildrenLayoutLabelAndroidColorMiddleGray);
        }

        if ((dirtyFlagsLocal & 532481L) != 0) {
            // Mask 532481 adds bit 13, which ids 919 and 921 set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, nameTextModelNameText);
        }

        if ((dirtyFlagsLocal & 524288L) != 0) {
            // Installed only on the invalidate-all bit, so the watcher is attached on the first
            // pass and on each invalidateAll, never on ordinary property changes. The three null
            // arguments supply no before, on or after watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, textChangeListener);
        }

        if ((dirtyFlagsLocal & 528385L) != 0) {
            // Enables the error state first, then sets its text; both run under mask 528385, which
            // is bits 0, 12 and 19.
            this.nameInputWrapper.setErrorEnabled(nameErrorJavaLangStringNull);
            InputWrapperErrors.setTextError(this.nameInputWrapper, nameErrorJavaLangString);
        }
    }
}
