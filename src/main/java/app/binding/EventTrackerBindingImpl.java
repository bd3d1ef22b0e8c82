/*
 * Binds an OutageTrackerViewModel to an event-tracker detail layout of 44 views through Android
 * data binding, tracking pending work as bits in two long dirty-flag words. Property changes reach
 * onFieldChange, which hands them to onChangeViewModel to set one bit per property id, while
 * setViewModel and invalidateAll set bits that every binding expression tests. executeBindings,
 * run by the base class after requestRebind, snapshots and clears the flags under the instance
 * lock, calls only the view-model getters whose bits are set, derives colors, drawables, sizes and
 * text styles from resources, and then writes them into the views. The storm-root flag switches
 * the whole color palette, and the status of each of five event sets (start, previous, next, last
 * and end) chooses its icon size, bar width and text weight.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import analytics.ImageUtils;
import analytics.TextStyleHelper;
import com.draratix.mobile.service.entity.EventSet;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import app.outage.OutageTrackerViewModel;

/**
 * Concrete binding for DetailsLayoutBinding: the superclass holds the view fields and mViewModel,
 * and this class fills them from the mapped view array and keeps them current.
 */
public class EventTrackerBindingImpl extends DetailsLayoutBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding tag and are located by resource id instead; their slots 42
        // and 43 come after the tagged slots 0 to 41, which is why mapBindings is asked for 44
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.hazard_icon, 42);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.card, 43);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, so the binding counts as pending until the
     * constructor's invalidateAll replaces them. In mDirtyFlags, bit 0x1 means the view model was
     * replaced or reported a change to all properties, bits 0x2 to 0x40000000 each stand for one
     * view-model property, and 0x100000000 means a full refresh.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and collects 44 views into an array by binding tag or by
     * the ids in sViewsWithIds, then delegates to the private constructor.
     */
    public EventTrackerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields: only slot 0, the view model.
     * Each array slot is cast to the view type the superclass expects at that position, so a
     * layout change must keep slot indices and types in step.
     */
    private EventTrackerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[41]
            , (ConstraintLayout) bindings[43]
            , (ImageView) bindings[3]
            , (TextView) bindings[24]
            , (AppCompatImageView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (AppCompatImageView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[32]
            , (AppCompatImageView) bindings[31]
            , (TextView) bindings[33]
            , (View) bindings[39]
            , (AnimatedImageView) bindings[42]
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[11]
            , (AppCompatImageView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (AnimatedImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[36]
            , (AppCompatImageView) bindings[35]
            , (TextView) bindings[37]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[40]
            , (TextView) bindings[38]
            , (TextView) bindings[10]
            , (View) bindings[22]
            , (View) bindings[26]
            , (View) bindings[30]
            , (View) bindings[34]
            );
        // initialize components
        this.titleText.setTag(null);
        // These calls, starting with titleText just above, clear the binding tags that inflation
        // left on each tagged view, which frees the tag slot of each view for other use.
        this.statusIcon.setTag(null);
        this.valueText.setTag(null);
        this.actionIcon.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondaryIcon.setTag(null);
        this.primaryLabel.setTag(null);
        this.primaryValue.setTag(null);
        this.tertiaryIcon.setTag(null);
        this.tertiaryText.setTag(null);
        this.headerDivider.setTag(null);
        this.summaryCard.setTag(null);
        this.summaryTitle.setTag(null);
        this.summaryIcon.setTag(null);
        this.summaryArrow.setTag(null);
        this.summaryLabel.setTag(null);
        this.summaryValue.setTag(null);
        this.footerLayout.setTag(null);
        this.footerButton.setTag(null);
        this.footerTitle.setTag(null);
        this.footerSubtitle.setTag(null);
        this.footerNote.setTag(null);
        this.footerDetail.setTag(null);
        this.footerExtra.setTag(null);
        this.footerImage.setTag(null);
        this.bannerText.setTag(null);
        this.bannerSubtitle.setTag(null);
        this.bannerIcon.setTag(null);
        this.bannerLabel.setTag(null);
        this.bannerValue.setTag(null);
        this.bannerNote.setTag(null);
        this.bannerLayout.setTag(null);
        this.detailLabel.setTag(null);
        this.detailValue.setTag(null);
        this.detailNote.setTag(null);
        this.detailExtra.setTag(null);
        this.detailFooter.setTag(null);
        this.spacerOne.setTag(null);
        this.spacerTwo.setTag(null);
        this.spacerThree.setTag(null);
        this.spacerFour.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones flags with the full-refresh bit and schedules the first pass, so
        // the first executeBindings fills every view.
        invalidateAll();
    }

    // Maps a changed property id of the view model to its dirty flag bit.
    private boolean onChangeViewModel(OutageTrackerViewModel viewModel, int fieldId) {
        // Property id 0, which Observable.notifyChange reports for a change to all properties,
        // shares bit 0x1 with setViewModel; every mask in executeBindings includes 0x1, so this
        // refreshes every expression, the palette included.
        if (fieldId == 0) {
            // Flags are only written under the instance lock, the same lock executeBindings holds
            // when it snapshots and clears them.
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        // Bit 0x2 drives getCustomerAffected and the footerLayout visibility.
        if (fieldId == 620) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        // 0x7ffffffe sets bits 0x2 through 0x40000000, every single-property bit at once, so all
        // property-driven expressions refresh; the palette block is left alone because its mask
        // 0x100000001 contains none of these bits.
        if (fieldId == 616) {
            synchronized (this) {
                mDirtyFlags |= 0x7ffffffeL;
                return true;
            }
        }
        // Bit 0x4 drives getSafetyHazardVisible and, through powerRestored, the summaryCard
        // visibility.
        if (fieldId == 724) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        // Bit 0x8 drives getOutageIcon, which becomes the footerImage resource.
        if (fieldId == 981) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        // Bit 0x10 drives getTextGravity, which is applied to footerExtra.
        if (fieldId == 408) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // Bit 0x20 drives getEventSummary, the footerExtra text.
        if (fieldId == 618) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        // Bit 0x40 drives getHasSubheaderText, the bannerText visibility.
        if (fieldId == 870) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        // Bit 0x80 drives getSubheaderText, the bannerText text.
        if (fieldId == 619) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        // Bit 0x100 drives getActionButtonVisible, the footerButton visibility.
        if (fieldId == 793) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        // Bit 0x200 drives getButtonText, the footerButton label.
        if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        // Bit 0x400 drives getTitle, shown in footerDetail.
        if (fieldId == 323) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        // Bit 0x800 drives getEtrDisplayText, shown in footerNote.
        if (fieldId == 321) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        // Bit 0x1000 drives getEtrChanged, the detailFooter visibility.
        if (fieldId == 907) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        // Bit 0x2000 drives getCrewAssigned, which shows or hides both summaryIcon and
        // footerTitle.
        if (fieldId == 843) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        // Bit 0x4000 drives getEtrBody, the footerTitle text.
        if (fieldId == 617) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        // Bit 0x8000 drives getHasCauseText, the footerSubtitle visibility.
        if (fieldId == 816) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // Bit 0x10000 drives getCauseText, the footerSubtitle text.
        if (fieldId == 599) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        // Bit 0x20000 re-reads getEndEvent and refreshes the bannerIcon image and the text styles
        // of footerSubtitle and bannerSubtitle.
        if (fieldId == 679) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        // Bit 0x40000 drives getCrewInfoVisible, the bannerLayout visibility.
        if (fieldId == 898) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        // Bit 0x80000 drives getCustomersOut, the detailLabel text.
        if (fieldId == 231) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        // Bit 0x100000 drives getCustomerMessage, the bannerValue text.
        if (fieldId == 615) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        // Bit 0x200000 re-reads getStartEvent and refreshes summaryArrow, summaryLabel and
        // spacerOne.
        if (fieldId == 609) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        // Bit 0x400000 drives getStartEventTime, the summaryValue text.
        if (fieldId == 608) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        // Bit 0x800000 re-reads getPreviousEvent and refreshes actionIcon, valueText and
        // spacerTwo.
        if (fieldId == 192) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        // Bit 0x1000000 drives getPreviousEventTime, the labelText text.
        if (fieldId == 191) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        // Bit 0x2000000 re-reads getNextEvent and refreshes secondaryIcon, subtitleText and
        // spacerThree.
        if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        // Bit 0x4000000 drives getNextEventTime, the primaryLabel text.
        if (fieldId == 194) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        // Bit 0x8000000 re-reads getLastEvent and refreshes tertiaryIcon, primaryValue and
        // spacerFour.
        if (fieldId == 198) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        // Bit 0x10000000 drives getLastEventTime, the tertiaryText text.
        if (fieldId == 199) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        }
        // Bit 0x20000000 drives getStatusHeader, the bannerLabel text.
        if (fieldId == 678) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        }
        // Bit 0x40000000 drives getLastUpdate, the detailExtra text.
        if (fieldId == 1001) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
                return true;
            }
        }
        // Any other id sets no bit and returns false, so the base class schedules no rebind for
        // it.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in either word means a pass is still owed; both words are read under the
        // lock that writers hold.
        synchronized(this) {
            if(mDirtyFlags != 0 || mDirtyFlags_1 != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any single-property bits still pending; nothing is lost because
        // 0x100000000 is part of every mask in executeBindings, so the next pass refreshes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
                mDirtyFlags_1 = 0;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the one registered by setViewModel through updateRegistration, so only the view
     * model's property changes are routed to onChangeViewModel; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId){if(localFieldId==0){return onChangeViewModel((OutageTrackerViewModel)object,fieldId);}return false;}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 belongs to this layout, and it is routed to setViewModel; the cast
        // throws ClassCastException for an object of another type, and null passes through as a
        // null view model. Other ids return false so the caller can tell the variable was not used
        // here.
        if (1023 == variableId) {
            setViewModel((OutageTrackerViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OutageTrackerViewModel viewModel) {
        // Moves the property-change listener in slot 0 from the old view model to the new one;
        // with null, nothing is observed.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so the next pass re-reads the whole layout from the new
            // model; with a null model every getter is skipped, texts become null, flags false and
            // numbers 0, and the regular palette is chosen.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of the bound variable under the same id 1023 that setVariable
        // accepts, then schedules a pass.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Snapshot and clear happen under one lock, and the rest of the pass works on the local
        // copies, so a property change that lands mid-pass sets fresh bits for the next pass
        // instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once so the whole pass uses a single view-model instance even if setViewModel runs
        // concurrently.
        OutageTrackerViewModel viewModel = mViewModel;
        // These two get initial values because some paths leave them unassigned: the start-event
        // branch does not reset startIconSize, and endInProgress is only computed for an end event
        // that is not completed.
        float startIconSize = 0.0F;
        boolean endInProgress = false;
        boolean boldDefault;
        int spacerFourTint;
        int spacerOneTint;
        int headerDividerColor;
        int spacerThreeTint;
        int spacerTwoTint;
        int bannerValueColor;
        String statusHeader;
        boolean endCompleted;
        int endStatusIcon;
        String etrBody;
        String customerMessage;
        float startBarWidth;
        int startEvent2StatusIcon;
        String restoreText;
        String subheaderText;
        boolean actionButtonVisible;
        float startEvent2BarWidth;
        String eventSummary;
        int textGravity;
        String endLabelStyle;
        String startEvent2Style;
        String buttonText;
        int detailNoteColor;
        int valueTextColor;
        Drawable footerButtonBackground;
        int tertiaryTextColor;
        int summaryLabelColor;
        int detailExtraColor;
        int bannerTextColor;
        int subtitleTextColor;
        int bannerLabelColor;
        int bannerNoteColor;
        boolean customerAffected;
        boolean hasSubheaderText;
        int nextStatusIcon;
        int previousStatusIcon;
        int statusDrawable;
        String footerSubtitleText;
        String detailText;
        String footerNoteText;
        boolean crewInfoVisible;
        boolean hasCustomerMessage;
        boolean powerRestored;
        boolean etrChanged;
        String title;
        float previousBarWidth;
        String previousStyle;
        String detailExtraText;
        int startStatusIcon;
        String startStyle;
        String crewEtaText;
        String displayTitle;
        String tertiaryTextValue;
        String nextStyle;
        int footerButtonTextColor;
        int detailValueColor;
        Drawable summaryCardBackground;
        int detailLabelColor;
        int primaryLabelColor;
        int primaryValueColor;
        int summaryTitleColor;
        int labelTextColor;
        float nextBarWidth;
        String endStatus;
        int footerExtraColor;
        int titleTextColor;
        int bannerSubtitleColor;
        Drawable statusIconDrawable;
        int summaryValueColor;
        Drawable bannerLayoutBackground;
        float previousIconSize;
        float nextIconSize;
        float startEvent2IconSize;
        boolean crewAssigned;
        // 0x1ffffffff covers bits 0 through 32 of the snapshot. If none is set, the final else
        // gives every local its default, and every setter below is skipped because each one tests
        // a mask inside this range.
        if ((0x1ffffffffL & dirtyFlags) != 0L) {
            // Each value is fetched only when its own property bit, the view-model bit 0x1 or the
            // full-refresh bit is set, and the view model is non-null. For example, a change to
            // property id 606 sets only 0x4000000, so only getNextEventTime runs and only the
            // primaryLabel text is written.
            if ((0x104000001L & dirtyFlags) != 0L && viewModel != null) {
                crewEtaText = viewModel.getNextEventTime();
            } else {
                crewEtaText = null;
            }
            if ((dirtyFlags & 0x120000001L) != 0L && viewModel != null) {
                statusHeader = viewModel.getStatusHeader();
            } else {
                statusHeader = null;
            }
            if ((dirtyFlags & 0x100004001L) != 0L && viewModel != null) {
                etrBody = viewModel.getEtrBody();
            } else {
                etrBody = null;
            }
            if ((dirtyFlags & 0x180000001L) != 0L && viewModel != null) {
                viewModel.getOutageTracker();
            }
            if ((dirtyFlags & 0x100002001L) != 0L && viewModel != null) {
                crewAssigned = viewModel.getCrewAssigned();
            } else {
                crewAssigned = false;
            }
            if ((dirtyFlags & 0x100100001L) != 0L && viewModel != null) {
                customerMessage = viewModel.getCustomerMessage();
            } else {
                customerMessage = null;
            }
            // Start-event-2 step. tertiaryIcon, primaryValue and spacerFour follow the status of
            // getStartEvent2.
            long startEvent2Flags = dirtyFlags & 0x108000001L;
            if (startEvent2Flags != 0L) {
                EventSet eventSet;
                // A null view model gives a null event set, hence a null status, all three checks
                // false, normal sizes, the normal style string and a status icon of 0.
                if (viewModel != null) {
                    eventSet = viewModel.getLastEvent();
                } else {
                    eventSet = null;
                }
                if (viewModel != null) {
                    startEvent2StatusIcon = viewModel.getStatusIcon(eventSet);
                } else {
                    startEvent2StatusIcon = 0;
                }
                String status;
                if (eventSet != null) {
                    status = eventSet.getStatus();
                } else {
                    status = null;
                }
                boolean iconInProgress;
                boolean barCompleted;
                boolean styleInProgress;
                // Status matching is an exact equals against the localized R.string.in_progress
                // and R.string.completed texts, so any other status, or a difference in case or
                // wording, counts as neither.
                if (status != null) {
                    iconInProgress = status.equals(tertiaryIcon.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                    barCompleted = status.equals(spacerFour.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.completed));
                    styleInProgress = status.equals(primaryValue.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                } else {
                    barCompleted = false;
                    styleInProgress = false;
                    iconInProgress = false;
                }
                if (startEvent2Flags != 0L) {
                    dirtyFlags1 |= iconInProgress ? 1099511627776L : 549755813888L;
                }
                if (startEvent2Flags != 0L) {
                    dirtyFlags |= barCompleted ? 4611686018427387904L : 2305843009213693952L;
                }
                if ((dirtyFlags & 0x108000001L) != 0L) {
                    dirtyFlags1 |= styleInProgress ? 281474976710656L : 140737488355328L;
                }
                // One dimension serves as both width and height of tertiaryIcon, so the icon stays
                // square; it is the larger in-progress size only while this event is in progress.
                startEvent2IconSize = tertiaryIcon.getResources()
                        .getDimension(iconInProgress
                        ? com.ifactorconsulting.acelectric.R.dimen.in_progress_tracker_icon_height_width
                        : com.ifactorconsulting.acelectric.R.dimen.normal_tracker_icon_height_width);
                Resources barResources;
                int barResId;
                if (barCompleted) {
                    barResources = spacerFour.getResources();
                    barResId = com.ifactorconsulting.acelectric.R.dimen.complete_tracker_bar_width;
                } else {
                    barResources = spacerFour.getResources();
                    barResId = com.ifactorconsulting.acelectric.R.dimen.normal_tracker_bar_width;
                }
                // The completed bar width applies only to a completed event; every other status,
                // null included, uses the normal width for spacerFour.
                startEvent2BarWidth = barResources.getDimension(barResId);
                Resources styleResources;
                int styleResId;
                if (styleInProgress) {
                    styleResources = primaryValue.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.bold;
                } else {
                    styleResources = primaryValue.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.normal;
                }
                // The style is the resource text named bold or normal, handed to
                // TextStyleHelper.setTextStyle for primaryValue; only an in-progress event gets
                // the bold one.
                startEvent2Style = styleResources.getString(styleResId);
            } else {
                startEvent2BarWidth = 0.0F;
                startEvent2Style = null;
                startEvent2IconSize = 0.0F;
                startEvent2StatusIcon = 0;
            }
            if ((dirtyFlags & 0x110000001L) != 0L && viewModel != null) {
                tertiaryTextValue = viewModel.getLastEventTime();
            } else {
                tertiaryTextValue = null;
            }
            long endEventFlags = dirtyFlags & 0x100020001L;
            // The end event gets no size or width, only its status icon and two text styles,
            // computed here and in the endInProgress step after this block.
            if (endEventFlags != 0L) {
                EventSet eventSet;
                if (viewModel != null) {
                    eventSet = viewModel.getEndEvent();
                } else {
                    eventSet = null;
                }
                if (eventSet != null) {
                    endStatus = eventSet.getStatus();
                } else {
                    endStatus = null;
                }
                if (viewModel != null) {
                    endStatusIcon = viewModel.getStatusIcon(eventSet);
                } else {
                    endStatusIcon = 0;
                }
                boolean labelCompleted;
                if (endStatus != null) {
                    // Both checks compare the same status with the same R.string.completed text,
                    // each read through a different view's resources, so the two values agree.
                    endCompleted = endStatus.equals(bannerSubtitle.getResources().getString(com.ifactorconsulting.acelectric.R.string.completed));
                    labelCompleted = endStatus.equals(footerSubtitle.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.completed));
                } else {
                    labelCompleted = false;
                    endCompleted = false;
                }
                // Sets 0x40000000 of the second word when the end event is completed, or
                // 0x20000000 when it is not; the later endInProgress check reads the 0x20000000
                // bit, so in-progress is only tested for an end event that is not completed.
                if (endEventFlags != 0L) {
                    if (endCompleted) {
                        dirtyFlags1 |= 0x40000000L;
                    } else {
                        dirtyFlags1 |= 0x20000000L;
                    }
                }
                if (endEventFlags != 0L) {
                    dirtyFlags1 |= labelCompleted ? 1048576L : 524288L;
                }
                Resources styleResources;
                int styleResId;
                // The footerSubtitle style is the opposite of the other status styles: normal once
                // the end event is completed, bold in every other case, null status included.
                if (labelCompleted) {
                    styleResources = footerSubtitle.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.normal;
                } else {
                    styleResources = footerSubtitle.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.bold;
                }
                endLabelStyle = styleResources.getString(styleResId);
            } else {
                endLabelStyle = null;
                endCompleted = false;
                endStatusIcon = 0;
                endStatus = null;
            }
            if ((dirtyFlags & 0x101000001L) != 0L && viewModel != null) {
                displayTitle = viewModel.getPreviousEventTime();
            } else {
                displayTitle = null;
            }
            if ((dirtyFlags & 0x100000021L) != 0L && viewModel != null) {
                eventSummary = viewModel.getEventSummary();
            } else {
                eventSummary = null;
            }
            if ((dirtyFlags & 0x100000011L) != 0L && viewModel != null) {
                textGravity = viewModel.getTextGravity();
            } else {
                textGravity = 0;
            }
            // customerAffected copies getCustomerAffected; with a null view model it stays false.
            if ((dirtyFlags & 0x100000003L) != 0L) {
                boolean affected;
                if (viewModel != null) {
                    affected = viewModel.getCustomerAffected();
                } else {
                    affected = false;
                }
                if (affected) {
                    customerAffected = true;
                } else {
                    customerAffected = false;
                }
            } else {
                customerAffected = false;
            }
            if ((dirtyFlags & 0x100000201L) != 0L && viewModel != null) {
                buttonText = viewModel.getButtonText();
            } else {
                buttonText = null;
            }
            // Palette step: it depends only on bit 0x1 and the full-refresh bit, so it reruns only
            // when the view model is replaced, reports a change to all properties, or the whole
            // binding is invalidated.
            long viewModelFlags = dirtyFlags & 0x100000001L;
            if (viewModelFlags != 0L) {
                // A null view model counts as not storm root and therefore gets the regular
                // palette.
                boolean stormRoot = viewModel != null ? viewModel.isStormRoot() : false;
                // boldDefault is always true; it is the bold choice used for a completed end event
                // when bannerSubtitle is styled.
                boldDefault = true;
                boolean regularMode = !stormRoot;
                if (viewModelFlags != 0L) {
                    long modeFlags;
                    long modeExtraFlag;
                    if (regularMode) {
                        dirtyFlags = dirtyFlags | 0x400000000L | 0x1000000000L | 0x4000000000L | 0x40000000000L | 0x100000000000L
                                | 0x400000000000L | 0x1000000000000L | 0x4000000000000L | 0x10000000000000L
                                | 0x40000000000000L | 0x400000000000000L | 0x1000000000000000L;
                        modeFlags = dirtyFlags1 | 1L | 4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x10000L | 0x40000L | 0x400000L
                                | 0x1000000L | 0x4000000L | 0x100000000L | 0x4000000000L | 0x40000000000L
                                | 0x100000000000L | 0x10000000000000L;
                        modeExtraFlag = 72057594037927936L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x800000000L | 0x2000000000L | 0x20000000000L | 0x80000000000L
                                | 0x200000000000L | 0x800000000000L | 0x2000000000000L | 0x8000000000000L
                                | 0x20000000000000L | 0x200000000000000L | 0x800000000000000L | 0x8000000000000000L;
                        modeFlags = dirtyFlags1 | 2L | 8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x20000L | 0x200000L | 0x800000L
                                | 0x2000000L | 0x80000000L | 0x2000000000L | 0x20000000000L | 0x80000000000L
                                | 0x8000000000000L;
                        modeExtraFlag = 36028797018963968L;
                    }
                    dirtyFlags1 = modeFlags | modeExtraFlag;
                }
                // Text colors follow one rule: deep_gray in regular mode and white in storm mode,
                // with the exceptions of titleText and footerButton (action_blue) and of
                // summaryTitle, detailNote and footerExtra (black_text).
                TextView summaryValueView = summaryValue;
                if (regularMode) {
                    summaryValueColor = ViewDataBinding.getColorFromResource(summaryValueView, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    summaryValueColor = ViewDataBinding.getColorFromResource(summaryValueView, com.ifactorconsulting.acelectric.R.color.white);
                }
                TextView titleView;
                int titleColorRes;
                if (regularMode) {
                    titleView = titleText;
                    titleColorRes = com.ifactorconsulting.acelectric.R.color.action_blue;
                } else {
                    titleView = titleText;
                    titleColorRes = com.ifactorconsulting.acelectric.R.color.white;
                }
                titleTextColor = ViewDataBinding.getColorFromResource(titleView, titleColorRes);
                if (regularMode) {
                    // All four spacer bars use the same pair, success_green_text in regular mode
                    // and medium_spring_bud in storm mode, applied later as background tints.
                    spacerFourTint = ViewDataBinding.getColorFromResource(spacerFour, com.ifactorconsulting.acelectric.R.color.success_green_text);
                } else {
                    spacerFourTint = ViewDataBinding.getColorFromResource(spacerFour, com.ifactorconsulting.acelectric.R.color.medium_spring_bud);
                }
                Context summaryCardContext;
                int summaryCardDrawableRes;
                if (regularMode) {
                    summaryCardContext = summaryCard.getContext();
                    summaryCardDrawableRes = com.ifactorconsulting.acelectric.R.drawable.outage_track_stat_background;
                } else {
                    summaryCardContext = summaryCard.getContext();
                    summaryCardDrawableRes = com.ifactorconsulting.acelectric.R.drawable.cell_background_translucent;
                }
                // AppCompatResources.getDrawable loads the background through the view's own
                // context, and it can also inflate vector drawables on platform versions without
                // native support for them.
                summaryCardBackground = AppCompatResources.getDrawable(summaryCardContext, summaryCardDrawableRes);
                if (regularMode) {
                    spacerOneTint = ViewDataBinding.getColorFromResource(spacerOne, com.ifactorconsulting.acelectric.R.color.success_green_text);
                } else {
                    spacerOneTint = ViewDataBinding.getColorFromResource(spacerOne, com.ifactorconsulting.acelectric.R.color.medium_spring_bud);
                }
                detailNoteColor = ViewDataBinding.getColorFromResource(detailNote,
                        !regularMode ? com.ifactorconsulting.acelectric.R.color.white
                        : com.ifactorconsulting.acelectric.R.color.black_text);
                View dividerView;
                int dividerColorRes;
                if (regularMode) {
                    dividerView = headerDivider;
                    dividerColorRes = com.ifactorconsulting.acelectric.R.color.divider_gray;
                } else {
                    dividerView = headerDivider;
                    dividerColorRes = com.ifactorconsulting.acelectric.R.color.divider_translucent_white;
                }
                // The divider color is kept as an int here and turned into a drawable only when it
                // is applied as a background.
                headerDividerColor = ViewDataBinding.getColorFromResource(dividerView, dividerColorRes);
                if (regularMode) {
                    bannerSubtitleColor = ViewDataBinding.getColorFromResource(bannerSubtitle, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    bannerSubtitleColor = ViewDataBinding.getColorFromResource(bannerSubtitle, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    valueTextColor = ViewDataBinding.getColorFromResource(valueText, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    valueTextColor = ViewDataBinding.getColorFromResource(valueText, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    detailLabelColor = ViewDataBinding.getColorFromResource(detailLabel, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    detailLabelColor = ViewDataBinding.getColorFromResource(detailLabel, com.ifactorconsulting.acelectric.R.color.white);
                }
                Context footerButtonContext;
                int footerButtonDrawableRes;
                if (regularMode) {
                    footerButtonContext = footerButton.getContext();
                    footerButtonDrawableRes = com.ifactorconsulting.acelectric.R.drawable.btn_pill_secondary_condensed_selector;
                } else {
                    footerButtonContext = footerButton.getContext();
                    footerButtonDrawableRes = com.ifactorconsulting.acelectric.R.drawable.btn_pill_secondary_oncolor_selector;
                }
                // The footer button gets a different pill selector drawable in each mode, and its
                // text color switches between action_blue and white later in this step.
                footerButtonBackground = AppCompatResources.getDrawable(footerButtonContext, footerButtonDrawableRes);
                if (regularMode) {
                    tertiaryTextColor = ViewDataBinding.getColorFromResource(tertiaryText, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    tertiaryTextColor = ViewDataBinding.getColorFromResource(tertiaryText, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    primaryLabelColor = ViewDataBinding.getColorFromResource(primaryLabel, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    primaryLabelColor = ViewDataBinding.getColorFromResource(primaryLabel, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    summaryLabelColor = ViewDataBinding.getColorFromResource(summaryLabel, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    summaryLabelColor = ViewDataBinding.getColorFromResource(summaryLabel, com.ifactorconsulting.acelectric.R.color.white);
                }
                View spacerThreeView;
                int spacerThreeColorRes;
                if (regularMode) {
                    spacerThreeView = this.spacerThree;
                    spacerThreeColorRes = com.ifactorconsulting.acelectric.R.color.success_green_text;
                } else {
                    spacerThreeView = this.spacerThree;
                    spacerThreeColorRes = com.ifactorconsulting.acelectric.R.color.medium_spring_bud;
                }
                spacerThreeTint = ViewDataBinding.getColorFromResource(spacerThreeView, spacerThreeColorRes);
                if (regularMode) {
                    detailExtraColor = ViewDataBinding.getColorFromResource(detailExtra, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    detailExtraColor = ViewDataBinding.getColorFromResource(detailExtra, com.ifactorconsulting.acelectric.R.color.white);
                }
                View spacerTwoView;
                int spacerTwoColorRes;
                if (regularMode) {
                    spacerTwoView = this.spacerTwo;
                    spacerTwoColorRes = com.ifactorconsulting.acelectric.R.color.success_green_text;
                } else {
                    spacerTwoView = this.spacerTwo;
                    spacerTwoColorRes = com.ifactorconsulting.acelectric.R.color.medium_spring_bud;
                }
                spacerTwoTint = ViewDataBinding.getColorFromResource(spacerTwoView, spacerTwoColorRes);
                if (regularMode) {
                    bannerValueColor = ViewDataBinding.getColorFromResource(bannerValue, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    bannerValueColor = ViewDataBinding.getColorFromResource(bannerValue, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    primaryValueColor = ViewDataBinding.getColorFromResource(primaryValue, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    primaryValueColor = ViewDataBinding.getColorFromResource(primaryValue, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    bannerTextColor = ViewDataBinding.getColorFromResource(bannerText, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    bannerTextColor = ViewDataBinding.getColorFromResource(bannerText, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    subtitleTextColor = ViewDataBinding.getColorFromResource(subtitleText, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    subtitleTextColor = ViewDataBinding.getColorFromResource(subtitleText, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    bannerLabelColor = ViewDataBinding.getColorFromResource(bannerLabel, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    bannerLabelColor = ViewDataBinding.getColorFromResource(bannerLabel, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    summaryTitleColor = ViewDataBinding.getColorFromResource(summaryTitle, com.ifactorconsulting.acelectric.R.color.black_text);
                } else {
                    summaryTitleColor = ViewDataBinding.getColorFromResource(summaryTitle, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    labelTextColor = ViewDataBinding.getColorFromResource(labelText, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    labelTextColor = ViewDataBinding.getColorFromResource(labelText, com.ifactorconsulting.acelectric.R.color.white);
                }
                Context statusIconContext;
                int statusIconDrawableRes;
                if (regularMode) {
                    statusIconContext = statusIcon.getContext();
                    statusIconDrawableRes = com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_right;
                } else {
                    statusIconContext = statusIcon.getContext();
                    statusIconDrawableRes = com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_right_sm;
                }
                // Regular mode shows the ic_action_caret_right drawable in statusIcon, and storm
                // mode shows the ic_action_caret_right_sm drawable.
                statusIconDrawable = AppCompatResources.getDrawable(statusIconContext, statusIconDrawableRes);
                if (regularMode) {
                    bannerNoteColor = ViewDataBinding.getColorFromResource(bannerNote, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    bannerNoteColor = ViewDataBinding.getColorFromResource(bannerNote, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    detailValueColor = ViewDataBinding.getColorFromResource(detailValue, com.ifactorconsulting.acelectric.R.color.deep_gray);
                } else {
                    detailValueColor = ViewDataBinding.getColorFromResource(detailValue, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    footerButtonTextColor = ViewDataBinding.getColorFromResource(footerButton, com.ifactorconsulting.acelectric.R.color.action_blue);
                } else {
                    footerButtonTextColor = ViewDataBinding.getColorFromResource(footerButton, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    footerExtraColor = ViewDataBinding.getColorFromResource(footerExtra, com.ifactorconsulting.acelectric.R.color.black_text);
                } else {
                    footerExtraColor = ViewDataBinding.getColorFromResource(footerExtra, com.ifactorconsulting.acelectric.R.color.white);
                }
                if (regularMode) {
                    // bannerLayout swaps between the regular and storm-mode stat backgrounds,
                    // while summaryCard uses the regular stat background in regular mode and a
                    // translucent cell background in storm mode.
                    bannerLayoutBackground = AppCompatResources.getDrawable(bannerLayout.getContext(),
                            com.ifactorconsulting.acelectric.R.drawable.outage_track_stat_background);
                } else {
                    bannerLayoutBackground = AppCompatResources.getDrawable(bannerLayout.getContext(),
                            com.ifactorconsulting.acelectric.R.drawable.outage_track_stat_background_storm_mode);
                }
            } else {
                // Defaults for an untouched palette; they are never written to views, because the
                // apply step tests the same mask 0x100000001.
                boldDefault = true;
                bannerLayoutBackground = null;
                footerExtraColor = 0;
                footerButtonTextColor = 0;
                detailValueColor = 0;
                summaryValueColor = 0;
                spacerTwoTint = 0;
                bannerValueColor = 0;
                titleTextColor = 0;
                spacerFourTint = 0;
                summaryCardBackground = null;
                spacerOneTint = 0;
                detailNoteColor = 0;
                headerDividerColor = 0;
                bannerSubtitleColor = 0;
                valueTextColor = 0;
                detailLabelColor = 0;
                footerButtonBackground = null;
                tertiaryTextColor = 0;
                primaryLabelColor = 0;
                summaryLabelColor = 0;
                spacerThreeTint = 0;
                detailExtraColor = 0;
                primaryValueColor = 0;
                bannerTextColor = 0;
                subtitleTextColor = 0;
                bannerLabelColor = 0;
                summaryTitleColor = 0;
                labelTextColor = 0;
                statusIconDrawable = null;
                bannerNoteColor = 0;
            }
            // Next-event step: the same status rules as the other events, feeding secondaryIcon,
            // subtitleText and spacerThree.
            long nextEventFlags = dirtyFlags & 0x102000001L;
            if (nextEventFlags != 0L) {
                EventSet eventSet;
                if (viewModel != null) {
                    eventSet = viewModel.getNextEvent();
                } else {
                    eventSet = null;
                }
                String status;
                if (eventSet != null) {
                    status = eventSet.getStatus();
                } else {
                    status = null;
                }
                // getStatusIcon is called even with a null event set whenever the view model
                // exists, so the view model decides the icon for a missing event.
                nextStatusIcon = viewModel != null ? viewModel.getStatusIcon(eventSet) : 0;
                boolean iconInProgress;
                boolean barCompleted;
                boolean styleInProgress;
                if (status != null) {
                    barCompleted = status.equals(this.spacerThree.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.completed));
                    styleInProgress = status.equals(subtitleText.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                    iconInProgress = status.equals(secondaryIcon.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                } else {
                    barCompleted = false;
                    iconInProgress = false;
                    styleInProgress = false;
                }
                if (nextEventFlags != 0L) {
                    dirtyFlags |= barCompleted ? 72057594037927936L : 36028797018963968L;
                }
                long nextEventFlagsUpdated = dirtyFlags & 0x102000001L;
                if (nextEventFlagsUpdated != 0L) {
                    dirtyFlags1 |= styleInProgress ? 288230376151711744L : 144115188075855872L;
                }
                if (nextEventFlagsUpdated != 0L) {
                    dirtyFlags1 |= iconInProgress ? 70368744177664L : 35184372088832L;
                }
                Resources barResources;
                int barResId;
                if (barCompleted) {
                    barResources = this.spacerThree.getResources();
                    barResId = com.ifactorconsulting.acelectric.R.dimen.complete_tracker_bar_width;
                } else {
                    barResources = this.spacerThree.getResources();
                    barResId = com.ifactorconsulting.acelectric.R.dimen.normal_tracker_bar_width;
                }
                nextBarWidth = barResources.getDimension(barResId);
                Resources styleResources;
                int styleResId;
                if (styleInProgress) {
                    styleResources = subtitleText.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.bold;
                } else {
                    styleResources = subtitleText.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.normal;
                }
                nextStyle = styleResources.getString(styleResId);
                Resources iconResources;
                int iconResId;
                if (iconInProgress) {
                    iconResources = secondaryIcon.getResources();
                    iconResId = com.ifactorconsulting.acelectric.R.dimen.in_progress_tracker_icon_height_width;
                } else {
                    iconResources = secondaryIcon.getResources();
                    iconResId = com.ifactorconsulting.acelectric.R.dimen.normal_tracker_icon_height_width;
                }
                nextIconSize = iconResources.getDimension(iconResId);
            } else {
                nextStatusIcon = 0;
                nextBarWidth = 0.0F;
                nextIconSize = 0.0F;
                nextStyle = null;
            }
            if ((dirtyFlags & 0x100000041L) != 0L && viewModel != null) {
                hasSubheaderText = viewModel.getHasSubheaderText();
            } else {
                hasSubheaderText = false;
            }
            // Previous-event step: the same status rules, feeding actionIcon, valueText and
            // spacerTwo.
            long previousEventFlags = dirtyFlags & 0x100800001L;
            if (previousEventFlags != 0L) {
                EventSet eventSet;
                if (viewModel != null) {
                    eventSet = viewModel.getPreviousEvent();
                } else {
                    eventSet = null;
                }
                if (viewModel != null) {
                    previousStatusIcon = viewModel.getStatusIcon(eventSet);
                } else {
                    previousStatusIcon = 0;
                }
                String status;
                if (eventSet != null) {
                    status = eventSet.getStatus();
                } else {
                    status = null;
                }
                boolean styleInProgress;
                boolean barCompleted;
                boolean iconInProgress;
                if (status != null) {
                    barCompleted = status.equals(this.spacerTwo.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.completed));
                    iconInProgress = status.equals(actionIcon.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                    styleInProgress = status.equals(valueText.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                } else {
                    styleInProgress = false;
                    barCompleted = false;
                    iconInProgress = false;
                }
                if (previousEventFlags != 0L) {
                    dirtyFlags1 |= barCompleted ? 18014398509481984L : 9007199254740992L;
                }
                if (previousEventFlags != 0L) {
                    dirtyFlags |= iconInProgress ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x100800001L) != 0L) {
                    dirtyFlags1 |= styleInProgress ? 1125899906842624L : 562949953421312L;
                }
                if (barCompleted) {
                    previousBarWidth = this.spacerTwo.getResources()
                            .getDimension(com.ifactorconsulting.acelectric.R.dimen.complete_tracker_bar_width);
                } else {
                    previousBarWidth = this.spacerTwo.getResources()
                            .getDimension(com.ifactorconsulting.acelectric.R.dimen.normal_tracker_bar_width);
                }
                previousIconSize = actionIcon.getResources()
                        .getDimension(iconInProgress
                        ? com.ifactorconsulting.acelectric.R.dimen.in_progress_tracker_icon_height_width
                        : com.ifactorconsulting.acelectric.R.dimen.normal_tracker_icon_height_width);
                Resources styleResources;
                int styleResId;
                if (styleInProgress) {
                    styleResources = valueText.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.bold;
                } else {
                    styleResources = valueText.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.normal;
                }
                previousStyle = styleResources.getString(styleResId);
            } else {
                previousIconSize = 0.0F;
                previousBarWidth = 0.0F;
                previousStyle = null;
                previousStatusIcon = 0;
            }
            if ((dirtyFlags & 0x100000009L) != 0L && viewModel != null) {
                // An int resource id from the view model; 0 when the view model is null, and
                // footerImage receives that value as it is.
                statusDrawable = viewModel.getOutageIcon();
            } else {
                statusDrawable = 0;
            }
            if ((dirtyFlags & 0x100010001L) != 0L && viewModel != null) {
                footerSubtitleText = viewModel.getCauseText();
            } else {
                footerSubtitleText = null;
            }
            if ((dirtyFlags & 0x100400001L) != 0L && viewModel != null) {
                detailText = viewModel.getStartEventTime();
            } else {
                detailText = null;
            }
            if ((dirtyFlags & 0x100000801L) != 0L && viewModel != null) {
                footerNoteText = viewModel.getEtrDisplayText();
            } else {
                footerNoteText = null;
            }
            if ((dirtyFlags & 0x100040001L) != 0L && viewModel != null) {
                crewInfoVisible = viewModel.getCrewInfoVisible();
            } else {
                crewInfoVisible = false;
            }
            if ((dirtyFlags & 0x100008001L) != 0L && viewModel != null) {
                // Named hasCustomerMessage but filled from getHasCauseText; it controls
                // footerSubtitle visibility, while getCauseText supplies that view's text.
                hasCustomerMessage = viewModel.getHasCauseText();
            } else {
                hasCustomerMessage = false;
            }
            if ((dirtyFlags & 0x100000005L) != 0L && viewModel != null) {
                // Named powerRestored but filled from getSafetyHazardVisible; it controls only the
                // summaryCard visibility.
                powerRestored = viewModel.getSafetyHazardVisible();
            } else {
                powerRestored = false;
            }
            if ((dirtyFlags & 0x100001001L) != 0L && viewModel != null) {
                etrChanged = viewModel.getEtrChanged();
            } else {
                etrChanged = false;
            }
            if ((dirtyFlags & 0x100000401L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }
            // Start-event step: the same status rules, feeding summaryArrow, summaryLabel and
            // spacerOne.
            long startEventFlags = dirtyFlags & 0x100200001L;
            if (startEventFlags != 0L) {
                EventSet eventSet;
                if (viewModel != null) {
                    eventSet = viewModel.getStartEvent();
                } else {
                    eventSet = null;
                }
                String status;
                if (eventSet != null) {
                    status = eventSet.getStatus();
                } else {
                    status = null;
                }
                startStatusIcon = viewModel != null ? viewModel.getStatusIcon(eventSet) : 0;
                boolean styleInProgress;
                boolean barCompleted;
                boolean iconInProgress;
                if (status != null) {
                    barCompleted = status.equals(spacerOne.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.completed));
                    iconInProgress = status.equals(summaryArrow.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                    styleInProgress = status.equals(summaryLabel.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.in_progress));
                } else {
                    barCompleted = false;
                    styleInProgress = false;
                    iconInProgress = false;
                }
                if (startEventFlags != 0L) {
                    dirtyFlags1 |= barCompleted ? 68719476736L : 34359738368L;
                }
                if (startEventFlags != 0L) {
                    dirtyFlags1 |= iconInProgress ? 16384L : 8192L;
                }
                if (startEventFlags != 0L) {
                    dirtyFlags1 |= styleInProgress ? 17179869184L : 8589934592L;
                }
                Resources barResources;
                int barResId;
                if (barCompleted) {
                    barResources = spacerOne.getResources();
                    barResId = com.ifactorconsulting.acelectric.R.dimen.complete_tracker_bar_width;
                } else {
                    barResources = spacerOne.getResources();
                    barResId = com.ifactorconsulting.acelectric.R.dimen.normal_tracker_bar_width;
                }
                startBarWidth = barResources.getDimension(barResId);
                Resources iconResources;
                int iconResId;
                if (iconInProgress) {
                    iconResources = summaryArrow.getResources();
                    iconResId = com.ifactorconsulting.acelectric.R.dimen.in_progress_tracker_icon_height_width;
                } else {
                    iconResources = summaryArrow.getResources();
                    iconResId = com.ifactorconsulting.acelectric.R.dimen.normal_tracker_icon_height_width;
                }
                startIconSize = iconResources.getDimension(iconResId);
                Resources styleResources;
                int styleResId;
                if (styleInProgress) {
                    styleResources = summaryLabel.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.bold;
                } else {
                    styleResources = summaryLabel.getResources();
                    styleResId = com.ifactorconsulting.acelectric.R.string.normal;
                }
                startStyle = styleResources.getString(styleResId);
            } else {
                // startIconSize is not reset here and keeps its initial 0.0F; it is not applied
                // anyway, because the start-event setters use this same mask.
                startStatusIcon = 0;
                startStyle = null;
                startBarWidth = 0.0F;
            }
            if ((dirtyFlags & 0x100080001L) != 0L && viewModel != null) {
                restoreText = viewModel.getCustomersOut();
            } else {
                restoreText = null;
            }
            if ((dirtyFlags & 0x100000081L) != 0L && viewModel != null) {
                subheaderText = viewModel.getSubheaderText();
            } else {
                subheaderText = null;
            }
            if ((dirtyFlags & 0x100000101L) != 0L && viewModel != null) {
                actionButtonVisible = viewModel.getActionButtonVisible();
            } else {
                actionButtonVisible = false;
            }
            if ((dirtyFlags & 0x140000001L) != 0L && viewModel != null) {
                detailExtraText = viewModel.getLastUpdate();
            } else {
                detailExtraText = null;
            }
        } else {
            // No bit from 0 to 32 is set, so every local takes its default, and since every apply
            // step below tests a mask within that range, no view is touched in this pass.
            boldDefault = true;
            primaryValueColor = 0;
            summaryTitleColor = 0;
            labelTextColor = 0;
            endStatus = null;
            titleTextColor = 0;
            summaryCardBackground = null;
            valueTextColor = 0;
            subtitleTextColor = 0;
            statusIconDrawable = null;
            tertiaryTextColor = 0;
            primaryLabelColor = 0;
            detailExtraText = null;
            endCompleted = false;
            endLabelStyle = null;
            buttonText = null;
            customerAffected = false;
            startStyle = null;
            startStatusIcon = 0;
            tertiaryTextValue = null;
            startEvent2Style = null;
            crewEtaText = null;
            nextBarWidth = 0.0F;
            nextStatusIcon = 0;
            nextIconSize = 0.0F;
            nextStyle = null;
            displayTitle = null;
            previousBarWidth = 0.0F;
            previousIconSize = 0.0F;
            previousStyle = null;
            detailNoteColor = 0;
            detailValueColor = 0;
            detailLabelColor = 0;
            bannerLayoutBackground = null;
            spacerTwoTint = 0;
            bannerValueColor = 0;
            bannerSubtitleColor = 0;
            spacerFourTint = 0;
            footerExtraColor = 0;
            spacerOneTint = 0;
            footerButtonTextColor = 0;
            footerButtonBackground = null;
            headerDividerColor = 0;
            summaryValueColor = 0;
            summaryLabelColor = 0;
            spacerThreeTint = 0;
            statusHeader = null;
            endStatusIcon = 0;
            startEvent2IconSize = 0.0F;
            startEvent2BarWidth = 0.0F;
            startIconSize = 0.0F;
            startBarWidth = 0.0F;
            etrBody = null;
            crewAssigned = false;
            customerMessage = null;
            startEvent2StatusIcon = 0;
            restoreText = null;
            subheaderText = null;
            actionButtonVisible = false;
            eventSummary = null;
            textGravity = 0;
            detailExtraColor = 0;
            bannerTextColor = 0;
            bannerLabelColor = 0;
            bannerNoteColor = 0;
            hasSubheaderText = false;
            previousStatusIcon = 0;
            statusDrawable = 0;
            footerSubtitleText = null;
            detailText = null;
            footerNoteText = null;
            crewInfoVisible = false;
            hasCustomerMessage = false;
            powerRestored = false;
            etrChanged = false;
            title = null;
        }
        // Evaluated only for an end event that is not completed (bit 0x20000000 of the second
        // word) and has a non-null status; otherwise endInProgress stays false.
        if ((dirtyFlags1 & 0x20000000L) != 0L && endStatus != null) {
            endInProgress = endStatus.equals(bannerSubtitle.getResources().getString(com.ifactorconsulting.acelectric.R.string.in_progress));
        }
        long endEventBindingFlags = 0x100020001L & dirtyFlags;
        String endValueStyle;
        if (endEventBindingFlags != 0L) {
            // A completed end event takes boldDefault (bold), an in-progress one takes bold, and
            // any other or null status takes normal. For example, completed gives bold, in
            // progress gives bold, and pending gives normal.
            boolean endBold = !endCompleted ? endInProgress : boldDefault;
            endValueStyle = bannerSubtitle.getResources()
                    .getString(endBold ? com.ifactorconsulting.acelectric.R.string.bold
                    : com.ifactorconsulting.acelectric.R.string.normal);
        } else {
            endValueStyle = null;
        }
        // Applies the palette; it runs only on a new view model, a change to all properties, or a
        // full refresh, matching the step that computed these values.
        if ((dirtyFlags & 0x100000001L) != 0L) {
            titleText.setTextColor(titleTextColor);
            ImageViewBindingAdapter.setImageDrawable(statusIcon, statusIconDrawable);
            valueText.setTextColor(valueTextColor);
            labelText.setTextColor(labelTextColor);
            subtitleText.setTextColor(subtitleTextColor);
            primaryLabel.setTextColor(primaryLabelColor);
            primaryValue.setTextColor(primaryValueColor);
            tertiaryText.setTextColor(tertiaryTextColor);
            // Converters.convertColorToDrawable wraps the int color in a ColorDrawable so it can
            // serve as the divider background.
            ViewBindingAdapter.setBackground(headerDivider, Converters.convertColorToDrawable(headerDividerColor));
            ViewBindingAdapter.setBackground(summaryCard, summaryCardBackground);
            summaryTitle.setTextColor(summaryTitleColor);
            summaryLabel.setTextColor(summaryLabelColor);
            summaryValue.setTextColor(summaryValueColor);
            ViewBindingAdapter.setBackground(footerButton, footerButtonBackground);
            footerButton.setTextColor(footerButtonTextColor);
            footerExtra.setTextColor(footerExtraColor);
            bannerText.setTextColor(bannerTextColor);
            bannerSubtitle.setTextColor(bannerSubtitleColor);
            bannerLabel.setTextColor(bannerLabelColor);
            bannerValue.setTextColor(bannerValueColor);
            bannerNote.setTextColor(bannerNoteColor);
            ViewBindingAdapter.setBackground(bannerLayout, bannerLayoutBackground);
            detailLabel.setTextColor(detailLabelColor);
            detailValue.setTextColor(detailValueColor);
            detailNote.setTextColor(detailNoteColor);
            detailExtra.setTextColor(detailExtraColor);
            // View.setBackgroundTintList exists only from API 21, so on older platforms the four
            // bars keep whatever tint the layout gave them.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                spacerOne.setBackgroundTintList(Converters.convertColorToColorStateList(spacerOneTint));
                this.spacerTwo.setBackgroundTintList(Converters.convertColorToColorStateList(spacerTwoTint));
                this.spacerThree.setBackgroundTintList(Converters.convertColorToColorStateList(spacerThreeTint));
                spacerFour.setBackgroundTintList(Converters.convertColorToColorStateList(spacerFourTint));
            }
        }
        // Previous event: the style, then one size used as both width and height of actionIcon,
        // then its image, then the width of bar spacerTwo; all of these come from the same status
        // read.
        if ((dirtyFlags & 0x100800001L) != 0L) {
            TextStyleHelper.setTextStyle(valueText, previousStyle);
            analytics.ImageUtils.setViewWidth(actionIcon, previousIconSize);
            analytics.ImageUtils.setViewHeight(actionIcon, previousIconSize);
            ImageUtils.setImageResourceId(actionIcon, previousStatusIcon);
            analytics.ImageUtils.setViewWidth(this.spacerTwo, previousBarWidth);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // so repeated passes leave unchanged texts alone.
        if ((0x101000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(labelText, displayTitle);
        }
        if ((0x102000001L & dirtyFlags) != 0L) {
            TextStyleHelper.setTextStyle(subtitleText, nextStyle);
            analytics.ImageUtils.setViewWidth(secondaryIcon, nextIconSize);
            analytics.ImageUtils.setViewHeight(secondaryIcon, nextIconSize);
            ImageUtils.setImageResourceId(secondaryIcon, nextStatusIcon);
            analytics.ImageUtils.setViewWidth(this.spacerThree, nextBarWidth);
        }
        if ((0x104000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(primaryLabel, crewEtaText);
        }
        if ((0x108000001L & dirtyFlags) != 0L) {
            TextStyleHelper.setTextStyle(primaryValue, startEvent2Style);
            analytics.ImageUtils.setViewWidth(tertiaryIcon, startEvent2IconSize);
            analytics.ImageUtils.setViewHeight(tertiaryIcon, startEvent2IconSize);
            ImageUtils.setImageResourceId(tertiaryIcon, startEvent2StatusIcon);
            analytics.ImageUtils.setViewWidth(spacerFour, startEvent2BarWidth);
        }
        if ((0x110000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tertiaryText, tertiaryTextValue);
        }
        // The summaryCard visibility follows getSafetyHazardVisible through powerRestored; this is
        // separate from its background, which the palette step sets.
        if ((0x100000005L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(summaryCard, powerRestored);
        }
        if ((0x100002001L & dirtyFlags) != 0L) {
            // One flag drives two views, so summaryIcon and footerTitle are always shown or hidden
            // together.
            analytics.ViewBindings.setViewVisible(summaryIcon, crewAssigned);
            analytics.ViewBindings.setViewVisible(footerTitle, crewAssigned);
        }
        if ((0x100200001L & dirtyFlags) != 0L) {
            analytics.ImageUtils.setViewWidth(summaryArrow, startIconSize);
            analytics.ImageUtils.setViewHeight(summaryArrow, startIconSize);
            ImageUtils.setImageResourceId(summaryArrow, startStatusIcon);
            TextStyleHelper.setTextStyle(summaryLabel, startStyle);
            analytics.ImageUtils.setViewWidth(spacerOne, startBarWidth);
        }
        if ((0x100400001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(summaryValue, detailText);
        }
        // footerLayout follows getCustomerAffected, which is false with a null view model.
        if ((0x100000003L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(footerLayout, customerAffected);
        }
        if ((0x100000101L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(footerButton, actionButtonVisible);
        }
        // footerButton visibility and text have separate property bits, so either can change
        // without the other being rewritten.
        if ((0x100000201L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerButton, buttonText);
        }
        if ((0x100004001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerTitle, etrBody);
        }
        // footerSubtitle takes its visibility, text and style from three separate bits: the
        // cause-text flag, the cause text and the end-event status.
        if ((0x100008001L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(footerSubtitle, hasCustomerMessage);
        }
        if ((0x100010001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerSubtitle, footerSubtitleText);
        }
        // Reuses the end-event mask computed before the apply steps, so both styles and the
        // bannerIcon image update together whenever the end event is re-read.
        if (endEventBindingFlags != 0L) {
            TextStyleHelper.setTextStyle(footerSubtitle, endLabelStyle);
            TextStyleHelper.setTextStyle(bannerSubtitle, endValueStyle);
            ImageUtils.setImageResourceId(bannerIcon, endStatusIcon);
        }
        if ((0x100000801L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerNote, footerNoteText);
        }
        if ((0x100000401L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerDetail, title);
        }
        // The gravity int from the view model goes straight to setGravity; with a null view model
        // it is 0.
        if ((0x100000011L & dirtyFlags) != 0L) {
            footerExtra.setGravity(textGravity);
        }
        if ((0x100000021L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerExtra, eventSummary);
        }
        // footerImage receives the outage icon resource id through InputViewUtils, including 0
        // when there is no view model.
        if ((0x100000009L & dirtyFlags) != 0L) {
            analytics.InputViewUtils.setImageResourceValue(footerImage, statusDrawable);
        }
        // bannerText visibility and text are driven by separate bits, from getHasSubheaderText and
        // getSubheaderText.
        if ((0x100000041L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(bannerText, hasSubheaderText);
        }
        if ((0x100000081L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(bannerText, subheaderText);
        }
        if ((0x120000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(bannerLabel, statusHeader);
        }
        if ((0x100100001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(bannerValue, customerMessage);
        }
        // The whole bannerLayout is shown or hidden by getCrewInfoVisible, while its children's
        // texts and colors are bound independently.
        if ((0x100040001L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(bannerLayout, crewInfoVisible);
        }
        if ((0x100080001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(detailLabel, restoreText);
        }
        // detailExtra shows getLastUpdate and is tied to the last property bit, 0x40000000.
        if ((0x140000001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(detailExtra, detailExtraText);
        }
        // detailFooter visibility follows getEtrChanged; the pass ends here, and any bits set
        // while it ran are handled on the next call.
        if ((dirtyFlags & 0x100001001L) != 0L) {
            analytics.ViewBindings.setViewVisible(detailFooter, etrChanged);
        }
    }
}
