/*
 * Generated binding for an account row card driven by an AccountRowViewModel. It sets title text,
 * visibility and content description, the subtitle, a badge image and a premise list, and it shows
 * the icon only when the row is selected. On the root it sets alpha, a content description and a
 * click listener. setViewModel observes the model as local field 0, and onFieldChange turns each
 * observed property id into a dirty bit. executeBindings calls only the getters and updates only
 * the views whose masks intersect those bits. Bit 0x2000 comes from invalidateAll, and 0x1 marks a
 * new or wholly changed model; every mask includes both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accountpicker2.AccountRowViewModel;
import accountpicker2.ImageStateBindings;
import accountpicker2.PremiseBindings;
import accountpicker2.PremiseRowViewModel;

import analytics.InputViewUtils;

import java.util.List;

public class ProjectionCardBinding extends ListItemBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the space view is found by id, in slot 8. Slots 0 to 7 come from tagged views, for nine
    // slots in total.
    sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.space, 8);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final View dividerView;
  /**
   * Created the first time a non-null model is bound, then reused and re-pointed with bind on each
   * pass.
   */
  private CardClickListener cardClickListener;

  public ProjectionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ProjectionCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the observed AccountRowViewModel. The parent constructor stores these views
    // as title, icon, badge, subtitle, list, arrow and the space.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[7]
        , (ImageView) bindings[6]
        , (Space) bindings[8]
        );
    this.title.setTag(null);
    this.icon.setTag(null);
    this.badge.setTag(null);
    this.subtitle.setTag(null);
    this.list.setTag(null);
    this.arrow.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dividerView = (View) bindings[1];
    this.dividerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8192 is 0x2000, the invalidate-all bit. Every mask in executeBindings includes it, so
      // every view refreshes.
      pendingFlags = 8192L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChange((AccountRowViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Bit map from fieldId to view: 0 sets 0x1 (everything), 18 sets 0x2 (root alpha), 183 sets 0x4
   * (root description), 552 sets 0x808, 749 sets 0x10 (icon), 23 sets 0x20 (badge), 14 sets 0x40
   * (subtitle), 42 sets 0x80 (title description), 7 sets 0x100 (title text), 371 sets 0x200 (title
   * visibility), 330 sets 0x400 (list and arrow state), and 689 sets 0x1000 (premise list).
   */
  private boolean onFieldChange(AccountRowViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 18) {
      synchronized(this) {
        pendingFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 183) {
      synchronized(this) {
        pendingFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 552) {
      // this field drives both the divider and the arrow visibility
      synchronized(this) {
        // 0x8 matches the divider mask 0x2009 and 0x800 matches the arrow mask 0x2801. Both bits
        // are set together, and each pass reads isMultiPremise separately.
        pendingFlags |= 0x808L;
      }
      return true;
    } else if (fieldId == 749) {
      synchronized(this) {
        pendingFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 23) {
      synchronized(this) {
        pendingFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == 14) {
      synchronized(this) {
        pendingFlags |= 0x40L;
      }
      return true;
    } else if (fieldId == 42) {
      synchronized(this) {
        pendingFlags |= 0x80L;
      }
      return true;
    } else if (fieldId == 7) {
      synchronized(this) {
        pendingFlags |= 0x100L;
      }
      return true;
    } else if (fieldId == 371) {
      synchronized(this) {
        pendingFlags |= 0x200L;
      }
      return true;
    } else if (fieldId == 330) {
      synchronized(this) {
        pendingFlags |= 0x400L;
      }
      return true;
    } else if (fieldId == 689) {
      synchronized(this) {
        pendingFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1023 == variableId) {
      setViewModel((AccountRowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AccountRowViewModel viewModel) {
    // updateRegistration moves the observer from the old model to the new one, or removes it when
    // null, before the field is replaced.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means changes that arrive during this pass
      // set fresh bits for the next pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    String viewModelGetAddressText = null;
    boolean viewModelExpanded = false;
    String viewModelDisplayName = null;
    float viewModelGetAlpha = 0f;
    CardClickListener viewModelClickListener = null;
    List<PremiseRowViewModel> viewModelPremises = null;
    boolean viewModelMultiPremise = false;
    String viewModelContentDescription = null;
    String viewModelAccountLabel = null;
    int viewModelPremiseTotal = 0;
    boolean viewModelMultiPremiseViewVisibleA = false;
    boolean viewModelMultiPremise2 = false;
    boolean viewModelHasAddress = false;
    AccountRowViewModel viewModel = this.viewModel;
    boolean viewModelSelected = false;
    boolean viewModelIconInvisible = false;

    // 0x3fff covers every bit in use, so any dirty state enters the read phase.
    if ((dirtyFlags & 0x3fffL) != 0) {


        if (((dirtyFlags & 0x2101L) != 0)) {

                if (viewModel != null) {
                    viewModelDisplayName = viewModel.getAddressLine();
                }
        }
        if (((dirtyFlags & 0x2011L) != 0)) {

                if (viewModel != null) {
                    viewModelSelected = viewModel.isSelected();
                }


                // Computed outside the null check. With a null model, selected stays false, so the
                // icon helper receives true.
                viewModelIconInvisible = !viewModelSelected;
        }
        if (((dirtyFlags & 0x2201L) != 0)) {

                if (viewModel != null) {
                    viewModelHasAddress = viewModel.hasAddress();
                }
        }
        if (((dirtyFlags & 0x2401L) != 0)) {

                if (viewModel != null) {
                    viewModelExpanded = viewModel.isExpanded();
                }
        }
        if (((dirtyFlags & 0x2041L) != 0)) {

                if (viewModel != null) {
                    viewModelAccountLabel = viewModel.getAccountLabel();
                }
        }
        if (((dirtyFlags & 0x2021L) != 0)) {

                if (viewModel != null) {
                    viewModelPremiseTotal = viewModel.getPremiseTotal();
                }
        }
        if (((dirtyFlags & 0x2005L) != 0)) {

                if (viewModel != null) {
                    viewModelContentDescription = viewModel.getContentDescription();
                }
        }
        if (((dirtyFlags & 0x2081L) != 0)) {

                if (viewModel != null) {
                    viewModelGetAddressText = viewModel.getAddressText();
                }
        }
        if (((dirtyFlags & 0x3001L) != 0)) {

                if (viewModel != null) {
                    viewModelPremises = viewModel.getPremises();
                }
        }
        if (((dirtyFlags & 0x2009L) != 0)) {

                if (viewModel != null) {
                    viewModelMultiPremise = viewModel.isMultiPremise();
                }


                // Same pattern: a null model gives multiPremise false, so the divider helper
                // receives true.
                viewModelMultiPremiseViewVisibleA = !viewModelMultiPremise;
        }
        if (((dirtyFlags & 0x2001L) != 0)) {

                if (viewModel != null) {
                    viewModelClickListener = ((cardClickListener == null) ? (cardClickListener = new CardClickListener()) : cardClickListener).bind(viewModel);
                }
        }
        if (((dirtyFlags & 0x2003L) != 0)) {

                if (viewModel != null) {
                    viewModelGetAlpha = viewModel.getAlpha();
                }
        }
        if (((dirtyFlags & 0x2801L) != 0)) {

                if (viewModel != null) {
                    viewModelMultiPremise2 = viewModel.isMultiPremise();
                }
        }
    }
    if ((dirtyFlags & 0x2081L) != 0) {

        // The API level checks skip setContentDescription below level 4 and setAlpha below level
        // 11.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.title.setContentDescription(viewModelGetAddressText);
        }
    }
    if ((dirtyFlags & 0x2101L) != 0) {

        // The title text comes from getAddressLine, while the title's content description above
        // comes from getAddressText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDisplayName);
    }
    if ((dirtyFlags & 0x2201L) != 0) {

        analytics.ViewBindings.setViewVisible(this.title, viewModelHasAddress);
    }
    if ((dirtyFlags & 0x2011L) != 0) {

        analytics.ViewBindings.setViewInvisible(this.icon, viewModelIconInvisible);
    }
    if ((dirtyFlags & 0x2021L) != 0) {

        InputViewUtils.setImageResourceValue(this.badge, viewModelPremiseTotal);
    }
    if ((dirtyFlags & 0x2041L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelAccountLabel);
    }
    if ((dirtyFlags & 0x3001L) != 0) {

        // Receives null when the model is null.
        PremiseBindings.bindPremises(this.list, viewModelPremises);
    }
    if ((dirtyFlags & 0x2401L) != 0) {

        // isExpanded drives both the list's visibility and the arrow's selected state, which is
        // why they share mask 0x2401.
        analytics.ViewBindings.setViewVisible(this.list, viewModelExpanded);
        ImageStateBindings.setSelectedState(this.arrow, viewModelExpanded);
    }
    if ((dirtyFlags & 0x2801L) != 0) {

        analytics.ViewBindings.setViewVisible(this.arrow, viewModelMultiPremise2);
    }
    if ((dirtyFlags & 0x2003L) != 0) {

        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rootLayout.setAlpha(viewModelGetAlpha);
        }
    }
    if ((dirtyFlags & 0x2005L) != 0) {

        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(viewModelContentDescription);
        }
    }
    if ((dirtyFlags & 0x2001L) != 0) {

        this.rootLayout.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x2009L) != 0) {

        analytics.ViewBindings.setViewVisible(this.dividerView, viewModelMultiPremiseViewVisibleA);
    }
  }
  // Listener Stub Implementations
  public static class CardClickListener implements View.OnClickListener{
    private AccountRowViewModel value;
    /**
     * Returns null for a null value. Passing that to setOnClickListener leaves the root without a
     * listener.
     */
    public CardClickListener bind(AccountRowViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards to the model stored by the latest bind. executeBindings calls bind before
      // attaching this listener.
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long pendingFlags = -1L;
}
