/*
 * Binds the outage screen's views to an OutageViewModel and to five included layout bindings,
 * updating views in groups keyed by dirty bits. Changes reach it through onFieldChange, which
 * turns each observed object and property id into bits in dirtyFlags; setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings then takes and clears those
 * bits under the object's lock. It reads from the model only the values whose mask bits are set,
 * applies them to visibility, text, color and enabled state, and finally runs the included
 * bindings. The constructor must first fill the 47-slot view array through mapBindings, since
 * every view field is taken from it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

import analytics.ImageUtils;
import analytics.ViewBindings;
import app.outage.OutageViewModel;

public class OutageTrackerBinding extends FragmentBgeOutageBinding {
   /**
    * Describes the layouts pulled in by include tags: for each parent slot, the include names, the
    * slots their bindings occupy and their layout ids.
    */
   private static final IncludedLayouts includes;
   /**
    * Maps view ids to binding slots for views that mapBindings finds by id, here slots 32 to 46.
    */
   private static final SparseIntArray viewsWithIds;
   private final ToggleBaseBinding passwordProtectedLayout;
   private final FrameLayout rootFrame;
   private final DetailSheetBinding accountPickerLayout;
   private final ConstraintLayout gasOnlyLayout;
   private final ConstraintLayout outOfServiceLayout;
   private final LinearLayout outageContainer;
   private final LinearLayout serviceOnLayout;
   private final LinearLayout detailsLayout;
   private final View promoTopDivider;
   private final View promoBottomDivider;
   private final LottieAnimationView loadingAnimationView;
   private final TextView errorStatusText;
   private final ConstraintLayout secondaryReportLayout;
   private final ConstraintLayout fallbackReportLayout;
   /**
    * Bitmask of pending work, read and written only inside synchronized(this). Bits 0x4 (model
    * replaced or all its properties changed) and 1L<<32 (set by invalidateAll) are part of the
    * mask of every view-update block, so either one refreshes the whole screen. Bits 0x10 to
    * 0x1000000 each stand for one property group.
    */
   private long dirtyFlags;

   static {
      // 47 slots: 0 to 26 hold bound views of this layout, 27 to 31 the included bindings, and 32
      // to 46 the id-mapped views.
      includes = new IncludedLayouts(47);
      viewsWithIds = new SparseIntArray();
      // Slot 0 contains three includes whose bindings go to slots 29, 30 and 31. Slot 1 holds the
      // account picker include at 27, and slot 2 holds the tracker include at 28.
      includes.setIncludes(0, new String[]{"layout_password_protected_light", "layout_no_network_light", "layout_maintenance_outage"}, new int[]{29, 30, 31}, new int[]{R.layout.layout_password_protected_light, R.layout.layout_no_network_light, R.layout.layout_maintenance_outage});
      includes.setIncludes(1, new String[]{"account_picker"}, new int[]{27}, new int[]{R.layout.account_picker});
      includes.setIncludes(2, new String[]{"layout_outage_tracker"}, new int[]{28}, new int[]{R.layout.layout_outage_tracker});
      viewsWithIds.put(R.id.swipeRefreshLayout, 32);
      viewsWithIds.put(R.id.alert_bell_icon, 33);
      viewsWithIds.put(R.id.outage_title, 34);
      viewsWithIds.put(R.id.outage_desc_text, 35);
      viewsWithIds.put(R.id.right_arrow_icon, 36);
      viewsWithIds.put(R.id.outage_tracker_unavailable_icon, 37);
      viewsWithIds.put(R.id.outage_gas_icon, 38);
      viewsWithIds.put(R.id.outage_gas_header, 39);
      viewsWithIds.put(R.id.outage_gas_body, 40);
      viewsWithIds.put(R.id.outage_gas_divider, 41);
      viewsWithIds.put(R.id.outage_gas_footer, 42);
      viewsWithIds.put(R.id.outage_nonservice_icon, 43);
      viewsWithIds.put(R.id.outage_report_icon, 44);
      viewsWithIds.put(R.id.outage_report_caret, 45);
      viewsWithIds.put(R.id.outage_footer, 46);
   }

   public OutageTrackerBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and fills the 47-slot array that the private
      // constructor unpacks.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includes, viewsWithIds));
   }

   private OutageTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 4 gives the four observable slots that onFieldChange dispatches on; the
      // other arguments fill the superclass's view and include fields.
      super(bindingComponent, root, 4, (ImageView)bindings[33], (ConstraintLayout)bindings[3], (TwoTextBinding)bindings[31], (BaseElectricBinding)bindings[30], (TextView)bindings[35], (TextView)bindings[46], (TextView)bindings[40], (View)bindings[41], (TextView)bindings[42], (TextView)bindings[39], (ImageView)bindings[38], (TextView)bindings[23], (TextView)bindings[14], (TextView)bindings[13], (ImageView)bindings[43], (Button)bindings[15], (ConstraintLayout)bindings[17], (ImageView)bindings[45], (ImageView)bindings[44], (View)bindings[18], (TextView)bindings[19], (TextView)bindings[20], (TextView)bindings[9], (AnimatedImageView)bindings[8], (TextView)bindings[10], (TextView)bindings[21], (TextView)bindings[34], (TextView)bindings[5], (AppCompatImageView)bindings[37], (TextView)bindings[6], (DetailsLayoutBinding)bindings[28], (ImageView)bindings[36], (SwipeRefreshLayout)bindings[32]);
      // Starts with every bit set; invalidateAll at the end replaces this with the full-refresh
      // bit.
      this.dirtyFlags = -1L;
      // Each bound view's tag is reset to null once its slot is taken, so the tag left in the
      // layout for binding lookup does not stay on the view.
      this.rootLayout.setTag(null);
      // Registering an include as contained routes its rebind requests through this binding.
      this.setContainedBinding(this.layoutMaintenanceOutage);
      this.setContainedBinding(this.aptInputWrapper);
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag(null);
      this.passwordProtectedLayout = (ToggleBaseBinding)bindings[29];
      this.setContainedBinding(this.passwordProtectedLayout);
      this.outageContainer = (LinearLayout)bindings[1];
      this.outageContainer.setTag(null);
      this.accountPickerLayout = (DetailSheetBinding)bindings[27];
      this.setContainedBinding(this.accountPickerLayout);
      this.gasOnlyLayout = (ConstraintLayout)bindings[11];
      this.gasOnlyLayout.setTag(null);
      this.outOfServiceLayout = (ConstraintLayout)bindings[12];
      this.outOfServiceLayout.setTag(null);
      this.serviceOnLayout = (LinearLayout)bindings[16];
      this.serviceOnLayout.setTag(null);
      this.detailsLayout = (LinearLayout)bindings[2];
      this.detailsLayout.setTag(null);
      this.promoTopDivider = (View)bindings[22];
      this.promoTopDivider.setTag(null);
      this.promoBottomDivider = (View)bindings[24];
      this.promoBottomDivider.setTag(null);
      this.loadingAnimationView = (LottieAnimationView)bindings[25];
      this.loadingAnimationView.setTag(null);
      this.errorStatusText = (TextView)bindings[26];
      this.errorStatusText.setTag(null);
      this.fallbackReportLayout = (ConstraintLayout)bindings[4];
      this.fallbackReportLayout.setTag(null);
      this.secondaryReportLayout = (ConstraintLayout)bindings[7];
      this.secondaryReportLayout.setTag(null);
      this.moveAddressHintView.setTag(null);
      this.stopAddressLabel.setTag(null);
      this.outageNonserviceBody.setTag(null);
      this.retryButton.setTag(null);
      this.reportButton.setTag(null);
      this.dividerView.setTag(null);
      this.subtitleTextView.setTag(null);
      this.titleTextView.setTag(null);
      this.errorTextView.setTag(null);
      this.loadingAnimation.setTag(null);
      this.zipErrorTextView.setTag(null);
      this.bodyTextView.setTag(null);
      this.footerTextView.setTag(null);
      this.statusTextView.setTag(null);
      this.setContainedBinding(this.loadingBinding);
      // Links root back to this binding so the binding can be found from the view later.
      this.setRootTag(root);
      // Must come last: it sets the full-refresh bit, invalidates every include and schedules the
      // first executeBindings once all fields are assigned.
      this.invalidateAll();
   }

   /**
    * Local field 0: field id 0 (all properties) sets bit 0x1 and reports the change as handled;
    * any other id is ignored.
    */
   private boolean onChangeMaintenanceBinding(TwoTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 3 sets bit 0x8 on an all-properties change.
    */
   private boolean onChangeNoNetworkBinding(BaseElectricBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 1 sets bit 0x2 in the same way.
    */
   private boolean onChangeOutageTrackerBinding(DetailsLayoutBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Maps a view-model property id to the view groups that depend on it. Id 0 sets 0x4, which
    * every group tests, and most other ids set a single bit. For example, 216 sets 0x7C0000, which
    * is bits 18 to 22: detail visibility, status description, ETR text and both promo rows.
    * Returning false for an unknown id tells the runtime that nothing here changed.
    */
   private boolean onChangeViewModel(OutageViewModel viewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else if (fieldId == 155) {
         synchronized(this) {
            // 912 is 0x390 (16 + 128 + 256 + 512): the loading flag plus the primary, fallback and
            // secondary report rows. Ids 155, 507, 497 and 496 all refresh these same four groups.
            this.dirtyFlags |= 912L;
         }

         return true;
      } else if (fieldId == 507) {
         synchronized(this) {
            this.dirtyFlags |= 912L;
         }

         return true;
      } else if (fieldId == 494) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else if (fieldId == 497) {
         synchronized(this) {
            this.dirtyFlags |= 912L;
         }

         return true;
      } else if (fieldId == 496) {
         synchronized(this) {
            this.dirtyFlags |= 912L;
         }

         return true;
      } else if (fieldId == 927) {
         synchronized(this) {
            // 16777136 is 0xFFFFB0: every per-property bit from 0x10 to 0x800000 except 0x40. It
            // therefore leaves out only the alternate status label (0x40) and the offline flag
            // (0x1000000).
            this.dirtyFlags |= 16777136L;
         }

         return true;
      } else if (fieldId == 477) {
         synchronized(this) {
            // 3136 = 2048 + 1024 + 64: reported-time text, status icon and alternate status label.
            this.dirtyFlags |= 3136L;
         }

         return true;
      } else if (fieldId == 616) {
         synchronized(this) {
            // 896 = 512 + 256 + 128: the three report rows without the loading bit.
            this.dirtyFlags |= 896L;
         }

         return true;
      } else if (fieldId == 871) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      } else if (fieldId == 903) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      } else if (fieldId == 979) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      } else if (fieldId == 883) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      } else if (fieldId == 930) {
         synchronized(this) {
            this.dirtyFlags |= 1024L;
         }

         return true;
      } else if (fieldId == 217) {
         synchronized(this) {
            this.dirtyFlags |= 2048L;
         }

         return true;
      } else if (fieldId == 368) {
         synchronized(this) {
            this.dirtyFlags |= 4096L;
         }

         return true;
      } else if (fieldId == 567) {
         synchronized(this) {
            this.dirtyFlags |= 8192L;
         }

         return true;
      } else if (fieldId == 991) {
         synchronized(this) {
            this.dirtyFlags |= 16384L;
         }

         return true;
      } else if (fieldId == 990) {
         synchronized(this) {
            this.dirtyFlags |= 32768L;
         }

         return true;
      } else if (fieldId == 139) {
         synchronized(this) {
            this.dirtyFlags |= 65536L;
         }

         return true;
      } else if (fieldId == 709) {
         synchronized(this) {
            this.dirtyFlags |= 131072L;
         }

         return true;
      } else if (fieldId == 607) {
         synchronized(this) {
            this.dirtyFlags |= 262144L;
         }

         return true;
      } else if (fieldId == 216) {
         synchronized(this) {
            this.dirtyFlags |= 8126464L;
         }

         return true;
      } else if (fieldId == 612) {
         synchronized(this) {
            this.dirtyFlags |= 524288L;
         }

         return true;
      } else if (fieldId == 356) {
         synchronized(this) {
            this.dirtyFlags |= 1048576L;
         }

         return true;
      } else if (fieldId == 940) {
         synchronized(this) {
            this.dirtyFlags |= 2097152L;
         }

         return true;
      } else if (fieldId == 606) {
         synchronized(this) {
            this.dirtyFlags |= 4194304L;
         }

         return true;
      } else if (fieldId == 129) {
         synchronized(this) {
            this.dirtyFlags |= 8388608L;
         }

         return true;
      } else if (fieldId == 558) {
         synchronized(this) {
            // 0x1000000 is the offline bit, tested with mask 0x101000004.
            this.dirtyFlags |= 16777216L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Own pending bits are checked under the lock. The includes are checked only if none are
      // set, stopping at the first one that reports pending work.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.accountPickerLayout.hasPendingBindings() ? true : this.loadingBinding.hasPendingBindings() ? true : this.passwordProtectedLayout.hasPendingBindings() ? true : this.aptInputWrapper.hasPendingBindings() ? true : this.layoutMaintenanceOutage.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      // bit 32 marks every binding expression as dirty
      synchronized(this) {
         // Assignment, not OR: finer bits are superseded because bit 32 alone makes every
         // view-group test pass.
         this.dirtyFlags = 4294967296L;
      }

      // Each include is invalidated too, so a full refresh reaches all five.
      this.accountPickerLayout.invalidateAll();
      this.loadingBinding.invalidateAll();
      this.passwordProtectedLayout.invalidateAll();
      this.aptInputWrapper.invalidateAll();
      this.layoutMaintenanceOutage.invalidateAll();
      // Schedules executeBindings rather than running it now.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot number given to updateRegistration; slot 2 is the view model, as
      // registered in setViewModel.
      switch(localFieldId) {
      case 0:
         return this.onChangeMaintenanceBinding((TwoTextBinding)object, fieldId);
      case 1:
         return this.onChangeOutageTrackerBinding((DetailsLayoutBinding)object, fieldId);
      case 2:
         return this.onChangeViewModel((OutageViewModel)object, fieldId);
      case 3:
         return this.onChangeNoNetworkBinding((BaseElectricBinding)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 1023 is bound here; false tells the caller this layout has no such
      // variable. Passing anything that is not an OutageViewModel fails the cast with
      // ClassCastException.
      if (1023 == variableId) {
         this.setViewModel((OutageViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(OutageViewModel viewModel) {
      // Registering slot 2 before storing the field moves the property listener from the old model
      // to the new one, so onFieldChange case 2 sees only the current model's changes.
      this.updateRegistration(2, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 0x4 makes the next pass recompute every group from the new model.
         this.dirtyFlags |= 4L;
      }

      // Notifies observers of this binding about variable 1023, then schedules a rebind.
      this.notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // Takes and clears the flags in one locked step; a change that arrives during this pass
         // sets fresh bits and schedules another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The model is read once into a local so the whole pass uses one object. If it is null,
      // every derived value falls back to false, 0 or null, except offline.
      OutageViewModel viewModel = this.viewModel;
      String updatedText = null;
      OutageViewModel.OutageStatus status = null;
      boolean offline;
      int statusTextColor;
      int headlineTextColor;
      boolean nonPay;
      int maintenanceVisibility;
      String detailText;
      int statusIconRes;
      boolean trackerVisible;
      int outageHeaderRes;
      boolean serviceOn;
      int outageMessageRes;
      float actionAlpha;
      String statusDescription;
      String statusLabel;
      int passwordProtectedVisibility;
      boolean secondaryReportVisible;
      boolean actionEnabled;
      boolean fallbackReportVisible;
      boolean altStatus;
      boolean gasOnly;
      boolean outOfService;
      boolean error;
      boolean loading;
      boolean promoVisible;
      boolean secondaryPromoVisible;
      boolean detailVisible;
      // 0x1fffffff4 covers bits 2 through 32. If only 0x1, 0x2 or 0x8 are set, nothing is read
      // from the model and the else branch zeroes every value.
      if ((dirty & 0x1fffffff4L) != 0L) {
         fallbackReportVisible = (dirty & 0x100000104L) != 0L && viewModel != null ? viewModel.canReportFallback() : false;
         // A null model counts as offline: the inner false is negated, so a null viewModel with
         // bit 32 set gives offline true.
         offline = (dirty & 0x101000004L) != 0L ? !(viewModel != null ? viewModel.getNetworkAvailable() : false) : false;
         long colorDirty = dirty & 0x100000004L;
         if (colorDirty != 0L) {
            // Storm-root mode puts white text on both views; otherwise the status is deep gray and
            // the footer black.
            boolean lightBackground = !(viewModel != null ? viewModel.isStormRoot() : false);
            if (lightBackground) {
               // These high bits exist only in the local copy and record which branch was taken;
               // they are not written back to dirtyFlags.
               dirty |= 0x40000000000L | 17592186044416L;
            } else {
               dirty |= 0x20000000000L | 8796093022208L;
            }

            statusTextColor = lightBackground ? ViewDataBinding.getColorFromResource(this.statusTextView, R.color.deep_gray) : ViewDataBinding.getColorFromResource(this.statusTextView, R.color.white);
            headlineTextColor = lightBackground ? ViewDataBinding.getColorFromResource(this.footerTextView, R.color.black_text) : ViewDataBinding.getColorFromResource(this.footerTextView, R.color.white);
         } else {
            headlineTextColor = 0;
            statusTextColor = 0;
         }

         if ((dirty & 0x110000004L) != 0L && viewModel != null) {
            viewModel.getStatusText3();
         }

         long statusDirty = dirty & 0x100000024L;
         if (statusDirty != 0L) {
            status = viewModel != null ? viewModel.getStatus() : null;
            // One status read yields three flags: NON_PAY shows the retry button, ERROR shows the
            // error text, and MAINTENANCE shows the maintenance include (GONE otherwise).
            nonPay = status == OutageViewModel.OutageStatus.NON_PAY;
            error = status == OutageViewModel.OutageStatus.ERROR;
            boolean maintenance = status == OutageViewModel.OutageStatus.MAINTENANCE;
            dirty |= maintenance ? 1099511627776L : 549755813888L;
            maintenanceVisibility = maintenance ? View.VISIBLE : View.GONE;
         } else {
            status = null;
            maintenanceVisibility = 0;
            nonPay = false;
            error = false;
         }

         long actionDirty = dirty & 0x100020004L;
         if (actionDirty != 0L) {
            // An inactive model disables the report button and draws it at 40% opacity. When this
            // group is clean, the 0 alpha is never applied because its block below is skipped.
            actionEnabled = viewModel != null ? viewModel.isActive() : false;
            dirty |= actionEnabled ? 274877906944L : 137438953472L;
            actionAlpha = actionEnabled ? 1.0F : 0.4F;
         } else {
            actionEnabled = false;
            actionAlpha = 0.0F;
         }

         detailVisible = (dirty & 0x100040004L) != 0L && viewModel != null ? viewModel.isPowerOut() : false;
         if ((dirty & 0x120000004L) != 0L && viewModel != null) {
            viewModel.getUsageHidden();
         }

         if ((dirty & 0x140000004L) != 0L && viewModel != null) {
            viewModel.hasReport();
         }

         promoVisible = (dirty & 0x100200004L) != 0L && viewModel != null ? !viewModel.isPromoHidden() : false;
         secondaryReportVisible = (dirty & 0x100000204L) != 0L && viewModel != null ? viewModel.canReportSecondary() : false;
         detailText = (dirty & 0x100100004L) != 0L && viewModel != null ? viewModel.getEtrText() : null;
         // Passed straight to setVisibility on the password-protected include's root, so the value
         // must be a View visibility constant.
         passwordProtectedVisibility = (dirty & 0x100800004L) != 0L && viewModel != null ? viewModel.getVisibility() : 0;
         if ((dirty & 0x102000004L) != 0L && viewModel != null) {
            viewModel.getOutage();
         }

         long loadingDirty = dirty & 0x100000034L;
         // When not loading, bit 35 (0x800000000) requests a fresh error check further down. When
         // loading, bit 36 is set and content is hidden without reading the status again.
         if (loadingDirty != 0L) {
            loading = viewModel != null ? viewModel.isBusy() : false;
            if (loading) {
               dirty |= 0x1000000000L;
            } else {
               dirty |= 0x800000000L;
            }
         } else {
            loading = false;
         }

         // Zero when the group is clean or the model is null; applied to loadingAnimation only
         // when the 0x400 group is dirty.
         statusIconRes = (dirty & 0x100000404L) != 0L && viewModel != null ? viewModel.getStatusIcon() : 0;
         long altStatusDirty = dirty & 0x100000044L;
         if (altStatusDirty != 0L) {
            altStatus = viewModel != null ? viewModel.isReported() : false;
            dirty |= altStatus ? 17179869184L : 8589934592L;
            // Label text comes from errorTextView's resources: outage_status_alt when reported,
            // outage_status otherwise. The same flag toggles rootLayout.
            statusLabel = altStatus ? this.errorTextView.getResources().getString(R.string.outage_status_alt) : this.errorTextView.getResources().getString(R.string.outage_status);
         } else {
            statusLabel = null;
            altStatus = false;
         }

         // Inverted getter: when usage is not hidden, the second promo row and its divider show.
         secondaryPromoVisible = (dirty & 0x100400004L) != 0L && viewModel != null ? !viewModel.getUsageHidden() : false;
         if ((dirty & 0x104000004L) != 0L && viewModel != null) {
            viewModel.getServiceOn();
         }

         trackerVisible = (dirty & 0x100000084L) != 0L && viewModel != null ? viewModel.canReportPrimary() : false;
         statusDescription = (dirty & 0x100080004L) != 0L && viewModel != null ? viewModel.getStatusText3() : null;
         outOfService = (dirty & 0x100002004L) != 0L && viewModel != null ? viewModel.isOutOfService() : false;
         gasOnly = (dirty & 0x100001004L) != 0L && viewModel != null ? viewModel.isGasOnly() : false;
         // Header and message are resource ids; a 0 id is handled where they are applied below.
         outageHeaderRes = (dirty & 0x100008004L) != 0L && viewModel != null ? viewModel.getTitleId() : 0;
         if ((dirty & 0x100000804L) != 0L && viewModel != null) {
            updatedText = viewModel.getReportedText();
         }

         serviceOn = (dirty & 0x100010004L) != 0L && viewModel != null ? viewModel.getServiceOn() : false;
         outageMessageRes = (dirty & 0x100004004L) != 0L && viewModel != null ? viewModel.getStatusMessageId() : 0;
         if ((dirty & 0x108000004L) != 0L && viewModel != null) {
            viewModel.getCurrentAccount();
         }

         if ((dirty & 0x180000004L) != 0L && viewModel != null) {
            viewModel.getOutageTracker();
         }
      } else {
         statusLabel = null;
         statusDescription = null;
         detailText = null;
         updatedText = null;
         headlineTextColor = 0;
         passwordProtectedVisibility = 0;
         outOfService = false;
         altStatus = false;
         offline = false;
         statusTextColor = 0;
         maintenanceVisibility = 0;
         nonPay = false;
         loading = false;
         gasOnly = false;
         error = false;
         detailVisible = false;
         actionEnabled = false;
         actionAlpha = 0.0F;
         secondaryReportVisible = false;
         fallbackReportVisible = false;
         secondaryPromoVisible = false;
         promoVisible = false;
         statusIconRes = 0;
         trackerVisible = false;
         outageHeaderRes = 0;
         serviceOn = false;
         outageMessageRes = 0;
      }

      // Reached when loading is false in this pass. error is then re-read from the model (or from
      // the status local when the model is null), so contentHidden follows the current status even
      // if bit 0x20 was clean.
      if ((dirty & 0x800000000L) != 0L) {
         error = (viewModel != null ? viewModel.getStatus() : status) == OutageViewModel.OutageStatus.ERROR;
      }

      long contentDirty = dirty & 0x100000034L;
      boolean contentHidden;
      if (contentDirty != 0L) {
         // For example, loading false with status ERROR gives true, hiding the details layout
         // while the error text shows.
         contentHidden = loading || error;
      } else {
         contentHidden = false;
      }

      if ((dirty & 0x100000044L) != 0L) {
         ViewBindings.setViewVisible(this.rootLayout, altStatus);
         app.binding2.TextViewBindingAdapter.setTextIfChanged(this.errorTextView, statusLabel);
      }

      if ((dirty & 0x100000024L) != 0L) {
         this.layoutMaintenanceOutage.getRoot().setVisibility(maintenanceVisibility);
         ViewBindings.setViewVisible(this.errorStatusText, error);
         ViewBindings.setViewVisible(this.retryButton, nonPay);
      }

      if ((dirty & 0x101000004L) != 0L) {
         // Expanded exactly when offline.
         this.aptInputWrapper.setExpanded(offline);
      }

      if ((dirty & 0x100800004L) != 0L) {
         this.passwordProtectedLayout.getRoot().setVisibility(passwordProtectedVisibility);
      }

      if ((dirty & 0x100000004L) != 0L) {
         // The model is handed to the includes only on a new model or a full refresh, not on
         // single property changes.
         this.passwordProtectedLayout.setItemModel(viewModel);
         this.accountPickerLayout.setModel(viewModel);
         this.footerTextView.setTextColor(headlineTextColor);
         this.statusTextView.setTextColor(statusTextColor);
         this.loadingBinding.setViewModel(viewModel);
      }

      if ((dirty & 0x100001004L) != 0L) {
         ViewBindings.setViewVisible(this.gasOnlyLayout, gasOnly);
      }

      if ((dirty & 0x100002004L) != 0L) {
         ViewBindings.setViewVisible(this.outOfServiceLayout, outOfService);
      }

      if ((dirty & 0x100010004L) != 0L) {
         ViewBindings.setViewVisible(this.serviceOnLayout, serviceOn);
      }

      if (contentDirty != 0L) {
         analytics.ViewBindings.setViewHidden(this.detailsLayout, contentHidden);
      }

      if ((dirty & 0x100200004L) != 0L) {
         ViewBindings.setViewVisible(this.promoTopDivider, promoVisible);
         ViewBindings.setViewVisible(this.bodyTextView, promoVisible);
      }

      if ((dirty & 0x100400004L) != 0L) {
         ViewBindings.setViewVisible(this.promoBottomDivider, secondaryPromoVisible);
         ViewBindings.setViewVisible(this.moveAddressHintView, secondaryPromoVisible);
      }

      if ((dirty & 0x100000014L) != 0L) {
         // Mask 0x14 omits the status bit, so a status-only change leaves the loading animation
         // untouched even though loading is recomputed.
         ViewBindings.setViewVisible(this.loadingAnimationView, loading);
      }

      if ((dirty & 0x100000104L) != 0L) {
         ViewBindings.setViewVisible(this.fallbackReportLayout, fallbackReportVisible);
      }

      if ((dirty & 0x100000204L) != 0L) {
         ViewBindings.setViewVisible(this.secondaryReportLayout, secondaryReportVisible);
      }

      if ((dirty & 0x100008004L) != 0L) {
         // A zero id clears the text instead; TextView.setText(int) would throw for resource id 0.
         if (outageHeaderRes != 0) {
            this.stopAddressLabel.setText(outageHeaderRes);
         } else {
            this.stopAddressLabel.setText(null);
         }
      }

      if ((dirty & 0x100004004L) != 0L) {
         if (outageMessageRes != 0) {
            this.outageNonserviceBody.setText(outageMessageRes);
         } else {
            this.outageNonserviceBody.setText(null);
         }
      }

      if ((dirty & 0x100020004L) != 0L) {
         // setAlpha needs API 11, while setEnabled runs on every level.
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.reportButton.setAlpha(actionAlpha);
         }

         this.reportButton.setEnabled(actionEnabled);
      }

      if ((dirty & 0x100040004L) != 0L) {
         ViewBindings.setViewVisible(this.dividerView, detailVisible);
         ViewBindings.setViewVisible(this.titleTextView, detailVisible);
      }

      // The status text goes to subtitleTextView as its content description, not its visible text.
      if ((dirty & 0x100080004L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.subtitleTextView.setContentDescription(statusDescription);
      }

      if ((dirty & 0x100100004L) != 0L) {
         app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleTextView, detailText);
      }

      if ((dirty & 0x100000404L) != 0L) {
         analytics.InputViewUtils.setImageResourceValue(this.loadingAnimation, statusIconRes);
      }

      if ((dirty & 0x100000804L) != 0L) {
         app.binding2.TextViewBindingAdapter.setTextIfChanged(this.zipErrorTextView, updatedText);
      }

      if ((dirty & 0x100000084L) != 0L) {
         // The tracker include's root shows only when a primary report is possible.
         ViewBindings.setViewVisible(this.loadingBinding.getRoot(), trackerVisible);
      }

      // Includes are executed last on every pass, in the same order hasPendingBindings checks
      // them.
      ViewDataBinding.executeBindingsOn(this.accountPickerLayout);
      ViewDataBinding.executeBindingsOn(this.loadingBinding);
      ViewDataBinding.executeBindingsOn(this.passwordProtectedLayout);
      ViewDataBinding.executeBindingsOn(this.aptInputWrapper);
      ViewDataBinding.executeBindingsOn(this.layoutMaintenanceOutage);
   }
}
