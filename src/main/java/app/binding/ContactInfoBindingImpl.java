/*
 * Binds a contact screen's phone-line sections and social-media icons to a ContactPresenter,
 * showing or hiding each group of views from boolean checks on the presenter. setContact stores
 * the presenter, observes it as local field 0 and sets dirty bit 0x1. onModelChanged maps each
 * changed property id to its own bit, and invalidateAll sets bit 0x8000. executeBindings snapshots
 * and clears mDirtyFlags under the object lock, re-reads only the presenter checks whose masks
 * touch the set bits, then updates only the matching views. With a null presenter every check
 * stays false, so every bound view is passed false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.contact.ContactPresenter;

import com.ifactorconsulting.acelectric.R;

public class ContactInfoBindingImpl extends ContactBinding {
  /**
   * Null is passed to mapBindings, so no included layouts are bound.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 23 to 37 of the 38-slot bindings array, so those views are found by id.
   * Slots 0 to 22 are found by layout tag, and the constructor clears their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 of the bindings array, the layout's root FrameLayout.
   */
  private final FrameLayout rootLayout;

  // The base's fields under the names this class reads, group by group (its constructor order).
  private final View customerLineDivider = firstDivider, accountLineDivider = secondDivider, supportLineDivider = fourthDivider, paymentDetailsDivider = seventhDivider;
  /**
   * Field initializers run after the super constructor returns. These aliases therefore copy base
   * fields that are already set from the bindings array, and the constructor body below can use
   * them.
   */
  private final TextView customerLineHeader = firstText, customerLineNumber = contactCustServAltNumber, accountLineHeader = addressText, accountLineNumber = contactCustServBusNumber;
  private final TextView supportLineHeader = eighthText, supportLineNumber = contactDownLinesNumber, supportLineHours = contactDownLinesNumberSecondary, generalLineText = contactEmergencyNumber;
  private final TextView paymentLineHeader = fourteenthText, paymentLineNumber = contactGasEmergencyNumber, paymentDetailsText = contactGasEmergencyNumberSecondary;
  /**
   * Each of the seven icons is driven by its own URL check and its own dirty bit in
   * executeBindings.
   */
  private final ImageView facebookIcon = facebook, flickrIcon = flickr, instagramIcon = instagram, linkedinIcon = linkedin, pinterestIcon = pinterest, twitterIcon = twitter, youtubeIcon = youtube;

  /**
   * Bits 0x1 to 0x4000 mark presenter changes and 0x8000 marks a full refresh. Bits 0x10000 to
   * 0x80000 appear only in executeBindings' local copy, where they record which branch of a
   * two-step check was taken. The -1 start value is replaced when the constructor ends with
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contact_emergency_header, 23);
    sViewsWithIds.put(R.id.contact_emergency_divider, 24);
    sViewsWithIds.put(R.id.contact_emergency_description, 25);
    sViewsWithIds.put(R.id.contact_emergency_gap, 26);
    sViewsWithIds.put(R.id.contact_online_header, 27);
    sViewsWithIds.put(R.id.contact_online_link, 28);
    sViewsWithIds.put(R.id.contact_online_divider, 29);
    sViewsWithIds.put(R.id.contact_online_description, 30);
    sViewsWithIds.put(R.id.contact_online_gap, 31);
    sViewsWithIds.put(R.id.contact_cust_serv_header, 32);
    sViewsWithIds.put(R.id.contact_cust_serv_hours, 33);
    sViewsWithIds.put(R.id.contact_cust_serv_divider, 34);
    sViewsWithIds.put(R.id.contact_cust_serv_res_header, 35);
    sViewsWithIds.put(R.id.contact_cust_serv_res_number, 36);
    sViewsWithIds.put(R.id.space, 37);
  }

  public ContactInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 38 slots, one per bound view at index 0 to 37. mapBindings fills them by tag or by
    // the id table before the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private ContactInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count, for the single observed presenter, followed by the views
    // in the base constructor's order. Each cast must match the view type at that slot, or
    // construction fails with ClassCastException.
    super(bindingComponent, root, 1
        , (View) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (View) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (View) bindings[34]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[35]
        , (TextView) bindings[36]
        , (View) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[25]
        , (View) bindings[24]
        , (View) bindings[26]
        , (TextView) bindings[23]
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[30]
        , (View) bindings[29]
        , (View) bindings[31]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (ImageView) bindings[16]
        , (ImageView) bindings[20]
        , (ImageView) bindings[22]
        , (ImageView) bindings[19]
        , (ImageView) bindings[21]
        , (Space) bindings[37]
        , (ImageView) bindings[17]
        , (ImageView) bindings[18]
        );
    // Clears the tag of each view found by tag, so slots 0 to 22 each get one setTag(null) call,
    // the root included.
    this.customerLineDivider.setTag(null);
    this.customerLineHeader.setTag(null);
    this.customerLineNumber.setTag(null);
    this.accountLineDivider.setTag(null);
    this.accountLineHeader.setTag(null);
    this.accountLineNumber.setTag(null);
    this.supportLineDivider.setTag(null);
    this.supportLineHeader.setTag(null);
    this.supportLineNumber.setTag(null);
    this.supportLineHours.setTag(null);
    this.generalLineText.setTag(null);
    this.paymentDetailsDivider.setTag(null);
    this.paymentLineHeader.setTag(null);
    this.paymentLineNumber.setTag(null);
    this.paymentDetailsText.setTag(null);
    this.facebookIcon.setTag(null);
    this.flickrIcon.setTag(null);
    this.instagramIcon.setTag(null);
    this.linkedinIcon.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pinterestIcon.setTag(null);
    this.twitterIcon.setTag(null);
    this.youtubeIcon.setTag(null);
    // Attaches this binding to the root view. invalidateAll then schedules the first full pass, so
    // every view is set even before a presenter arrives.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8000 alone suffices because every mask in executeBindings includes that bit.
        // It overwrites any pending bits, which a full pass makes redundant.
        mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any change bit, or the full-refresh bit, has not yet been consumed by
      // executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1023 is the only one accepted; any other id changes nothing and returns false.
    if (1023 == variableId) {
      setContact((ContactPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContact(@Nullable ContactPresenter Contact) {
    // Registers the new presenter as observed local field 0, so its property notifications reach
    // onFieldChange; a null presenter leaves nothing observed.
    updateRegistration(0, Contact);
    this.variables = Contact;
    synchronized(this) {
      // Bit 0x1 is in every mask of executeBindings, so a new presenter re-evaluates every check
      // and view.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that variable 1023 changed, then schedules executeBindings.
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the presenter, is registered, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onModelChanged((ContactPresenter) object, fieldId);
    }
    return false;
  }

  // Each observed property of the presenter marks its own dirty bit.
  private boolean onModelChanged(ContactPresenter variables, int fieldId) {
    // Property id 0 means all properties changed and is handled like a new presenter, with bit
    // 0x1. Returning true asks for a rebind, while unknown ids return false and leave the flags
    // alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 520) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 384) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 400) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 380) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 399) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 374) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 372) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 333) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 986) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 1047) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 489) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 344) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 675) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 433) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a change arriving during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContactPresenter Contact = this.variables;
    boolean supportHoursVisible = false;

    boolean showsSupportLine = false;
    boolean showsAccountLine = false;
    boolean showsCustomerLine = false;
    boolean hasInstagramUrl = false;
    boolean hasYoutubeUrl = false;
    boolean hasTwitterUrl = false;
    boolean showsGeneralLine = false;
    boolean hasFlickrUrl = false;
    boolean hasPinterestUrl = false;
    boolean hasFacebookUrl = false;
    boolean showsPaymentLine = false;
    boolean hasLinkedinUrl = false;
    boolean showsSupportHours = false;
    boolean showsPaymentDetails = false;

    // 0xFFFF covers bits 0x1 to 0x8000, so any presenter change or full refresh enters this block.
    // Each mask below is 0x8000 plus 0x1 plus the bits of the properties that check depends on.
    if ((dirtyFlags & 0xFFFFL) != 0) {

      // Also runs when only the hours property (0x20) changes, because the hours view needs the
      // support result as well.
      if ((dirtyFlags & 0x8031L) != 0) {
        if (Contact != null) {
          showsSupportLine = Contact.isBgeOrComedAccount();
        }
        // Decides whether the support hours flag must be read below.
        if(showsSupportLine) {
          // For example, when isBgeOrComedAccount returns false only 0x40000 is set, and isBge is
          // never called.
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x40000L;
        }
      }

      // Each remaining check follows one pattern: it is read only when its bits are set and a
      // presenter exists, otherwise its flag stays false.
      if ((dirtyFlags & 0x8041L) != 0 && Contact != null) {
        showsAccountLine = Contact.isBgeOrPecoAccount();
      }

      if ((dirtyFlags & 0x8081L) != 0 && Contact != null) {
        showsCustomerLine = Contact.isBgeOrComedCustomer();
      }

      if ((dirtyFlags & 0xC001L) != 0 && Contact != null) {
        hasInstagramUrl = Contact.hasInstagramUrl();
      }

      if ((dirtyFlags & 0x8401L) != 0 && Contact != null) {
        hasYoutubeUrl = Contact.hasYoutubeUrl();
      }

      if ((dirtyFlags & 0x8201L) != 0 && Contact != null) {
        hasTwitterUrl = Contact.hasTwitterUrl();
      }

      if ((dirtyFlags & 0x8003L) != 0 && Contact != null) {
        showsGeneralLine = Contact.isNotBgeOrPeco();
      }

      if ((dirtyFlags & 0x9001L) != 0 && Contact != null) {
        hasFlickrUrl = Contact.hasFlickrUrl();
      }

      if ((dirtyFlags & 0xA001L) != 0 && Contact != null) {
        hasPinterestUrl = Contact.hasPinterestUrl();
      }

      if ((dirtyFlags & 0x8101L) != 0 && Contact != null) {
        hasFacebookUrl = Contact.hasFacebookUrl();
      }

      // Runs for the payment-line property (0x4) and also for the details property (0x8), since
      // the details views depend on the payment result.
      if ((dirtyFlags & 0x800DL) != 0) {
        if (Contact != null) {
          showsPaymentLine = Contact.isBgeDplOrPeco();
        }
        // Decides whether the payment details flag must be read below.
        if(showsPaymentLine) {
          dirtyFlags |= 0x20000L;
        }
        else {
          dirtyFlags |= 0x10000L;
        }
      }

      if ((dirtyFlags & 0x8801L) != 0 && Contact != null) {
        hasLinkedinUrl = Contact.hasLinkedinUrl();
      }
    }

    if((dirtyFlags & 0x80000L) != 0) {
      if (Contact != null) {
        showsSupportHours = Contact.isBge();
      }
    }

    // 0x20000 is set only by the payment branch above, so isBgeOrPecoCustomer is called only after
    // isBgeDplOrPeco returned true.
    if((dirtyFlags & 0x20000L) != 0) {
      if (Contact != null) {
        showsPaymentDetails = Contact.isBgeOrPecoCustomer();
      }
    }

    // Keeps the details hidden whenever the payment line is hidden or was not re-evaluated in this
    // pass.
    if((dirtyFlags & 0x800DL) == 0 || !showsPaymentLine) {
      showsPaymentDetails = false;
    }

    // The hours view shows only when both the support line and isBge are true. For example, a
    // false isBgeOrComedAccount hides the hours whatever the hours property says.
    if((dirtyFlags & 0x8031L) != 0) {
      if(showsSupportLine) {
        supportHoursVisible = showsSupportHours;
      }
      else {
        supportHoursVisible = false;
      }
    }

    // View updates reuse the checks' masks, so each group is touched only when its inputs may have
    // changed.
    if ((dirtyFlags & 0x8081L) != 0) {
      ViewBindings.setViewVisible(this.customerLineDivider, showsCustomerLine);
      ViewBindings.setViewVisible(this.customerLineHeader, showsCustomerLine);
      ViewBindings.setViewVisible(this.customerLineNumber, showsCustomerLine);
    }
    if ((dirtyFlags & 0x8041L) != 0) {
      ViewBindings.setViewVisible(this.accountLineDivider, showsAccountLine);
      ViewBindings.setViewVisible(this.accountLineHeader, showsAccountLine);
      ViewBindings.setViewVisible(this.accountLineNumber, showsAccountLine);
    }
    // Uses 0x8011 rather than 0x8031, so a change to the hours property alone leaves these three
    // views untouched.
    if ((dirtyFlags & 0x8011L) != 0) {
      ViewBindings.setViewVisible(this.supportLineDivider, showsSupportLine);
      ViewBindings.setViewVisible(this.supportLineHeader, showsSupportLine);
      ViewBindings.setViewVisible(this.supportLineNumber, showsSupportLine);
    }
    if ((dirtyFlags & 0x8031L) != 0) {
      ViewBindings.setViewVisible(this.supportLineHours, supportHoursVisible);
    }
    if ((dirtyFlags & 0x8003L) != 0) {
      ViewBindings.setViewVisible(this.generalLineText, showsGeneralLine);
    }
    // The details views take the full payment mask because their flag depends on both the
    // payment-line and details properties.
    if ((dirtyFlags & 0x800DL) != 0) {
      ViewBindings.setViewVisible(this.paymentDetailsDivider, showsPaymentDetails);
      ViewBindings.setViewVisible(this.paymentDetailsText, showsPaymentDetails);
    }
    // The header and number leave out the details bit 0x8, since only the payment-line result
    // drives them.
    if ((dirtyFlags & 0x8005L) != 0) {
      ViewBindings.setViewVisible(this.paymentLineHeader, showsPaymentLine);
      ViewBindings.setViewVisible(this.paymentLineNumber, showsPaymentLine);
    }
    // Each icon takes its own URL result under its own bit.
    if ((dirtyFlags & 0x8101L) != 0) {
      ViewBindings.setViewVisible(this.facebookIcon, hasFacebookUrl);
    }
    if ((dirtyFlags & 0x9001L) != 0) {
      ViewBindings.setViewVisible(this.flickrIcon, hasFlickrUrl);
    }
    if ((dirtyFlags & 0xC001L) != 0) {
      ViewBindings.setViewVisible(this.instagramIcon, hasInstagramUrl);
    }
    if ((dirtyFlags & 0x8801L) != 0) {
      ViewBindings.setViewVisible(this.linkedinIcon, hasLinkedinUrl);
    }
    if ((dirtyFlags & 0xA001L) != 0) {
      ViewBindings.setViewVisible(this.pinterestIcon, hasPinterestUrl);
    }
    if ((dirtyFlags & 0x8201L) != 0) {
      ViewBindings.setViewVisible(this.twitterIcon, hasTwitterUrl);
    }
    if ((dirtyFlags & 0x8401L) != 0) {
      ViewBindings.setViewVisible(this.youtubeIcon, hasYoutubeUrl);
    }
  }
}
