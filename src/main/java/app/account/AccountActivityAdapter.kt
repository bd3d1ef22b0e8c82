/*
 * Builds the rows of an account activity list from a BillCollection once, at construction, and
 * serves them to a RecyclerView. rebuildItems flattens the data into the items list in a fixed
 * order: an upcoming section (header, optional action row, optional banner row, a capped number of
 * current bills, divider), then a past section (header, every previous bill, view-more row). Each
 * row reports its own view type, onCreateViewHolder maps that type to a binding layout, and
 * onBindViewHolder hands the row at that position to its holder. The nested item classes carry
 * click listeners and build the view models that the layouts bind to.
 */
package app.account

import analytics.AccessibilityUtils
import api.ResourceStrings
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountActivityHeaderListItemBinding
import app.binding.AccountActivityListItemBinding
import app.binding.AccountSpaceListItemBinding
import app.binding.AccountViewMoreListItemBinding
import app.binding.AutoPayListItemBinding
import app.binding.AutoPayListItemBinding2
import app.config2.UtilityCompany
import app.di.BuildSettings
import app.model.AccountActivity
import app.model.Bindable
import app.model.BindingViewHolder
import app.model.BillCollection
import app.model.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ifactorconsulting.acelectric.R

class AccountActivityAdapter(
    billingHistory: BillCollection,
    private val mStringResourceService: ResourceStrings,
    private val mOnBillingItemClickedListener: ListItem.OnItemClickListener,
    private val mOnViewMoreUpcomingClickListener: View.OnClickListener,
    private val mOnViewMorePreviousClickListener: View.OnClickListener,
    private val actionClickListener: View.OnClickListener?,
    private val bannerClickListener: View.OnClickListener?
) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding, Bindable<out androidx.databinding.BaseObservable>>>() {

    /**
     * Ordered rows whose index is the adapter position; only rebuildItems fills it, clearing it
     * first.
     */
    private val items: MutableList<Bindable<out androidx.databinding.BaseObservable>> = arrayListOf()

    init {
        rebuildItems(billingHistory)
    }

    /**
     * Appends the sections in display order and then refreshes the whole list; it is called only
     * from init here.
     */
    private fun rebuildItems(history: BillCollection) {
        items.clear()

        // The action and banner rows take the place of one upcoming bill.
        val showExtras = actionClickListener != null || bannerClickListener != null

        // The upcoming section appears when there is at least one current bill or at least one
        // extra listener, so a null or empty current list with a banner still yields header,
        // banner and divider.
        if (history.current?.any() == true || showExtras) {

            // The header's action shows only when bills exceed the row cap: with extras and 3
            // current bills, 3 > 2 gives true; without extras, 3 > 3 gives false.
            items.add(
                SectionHeaderItem(
                    mStringResourceService.getString(R.string.account_activity_upcoming),
                    mStringResourceService.getString(R.string.account_activity_view_all, history.current.orEmpty().size),
                    history.current.orEmpty().size > if (showExtras) 2 else 3,
                    mOnViewMoreUpcomingClickListener
                )
            )

            actionClickListener?.let { items.add(ActionButtonItem(it)) }

            // The banner row is added whenever a listener is given; showBanner is true only for
            // the BGE flavor or the utility check, and then only if some current activity is
            // inbound.
            bannerClickListener?.let {
                items.add(
                    BannerItem(
                        it,
                        (BuildSettings.flavor == UtilityCompany.BGE ||
                                AccessibilityUtils.isDraratixUtility()) &&
                                history.current.orEmpty().any(AccountActivity::isInbound)
                    )
                )
            }

            // Caps the visible bills so the section keeps its size: with 5 current bills and
            // extras, 2 bill rows are added, and without extras, 3.
            history.current.orEmpty().take(if (!showExtras) 3 else 2)
                .forEach { item -> items.add(ListItem(item, mOnBillingItemClickedListener)) }

            // The divider is added only inside this branch, so a list with no upcoming section
            // starts directly with the past header.
            items.add(DividerItem())
        }

        // Unlike the upcoming section, every previous bill is listed, and the header always shows
        // its action.
        if (history.previous?.any() == true) {

            items.add(
                SectionHeaderItem(
                    mStringResourceService.getString(R.string.account_activity_past),
                    mStringResourceService.getString(R.string.account_activity_view_more),
                    true,
                    mOnViewMorePreviousClickListener
                )
            )

            history.previous.forEach { item -> items.add(ListItem(item, mOnBillingItemClickedListener)) }

            // The trailing row reuses the past header's listener, so both open the same screen.
            items.add(ViewMoreItem(mOnViewMorePreviousClickListener))
        }

        // Posts a full refresh with no per-item diff; a partial update would need the notifyItem
        // calls instead.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes from the row itself, so any new row kind needs a matching branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding, Bindable<out androidx.databinding.BaseObservable>>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding, Bindable<out androidx.databinding.BaseObservable>> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type with no branch here throws RuntimeException and stops the list from drawing.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                BindingViewHolder(AccountActivityHeaderListItemBinding.inflate(layoutInflater, parent, false))
            }

            VIEW_TYPE_BILL -> {
                BindingViewHolder(AccountActivityListItemBinding.inflate(layoutInflater, parent, false))
            }

            VIEW_TYPE_DIVIDER -> {
                BindingViewHolder(AccountSpaceListItemBinding.inflate(layoutInflater, parent, false))
            }

            VIEW_TYPE_VIEW_MORE -> {
                BindingViewHolder(AccountViewMoreListItemBinding.inflate(layoutInflater, parent, false))
            }

            // Action rows use AutoPayListItemBinding2 and banner rows use AutoPayListItemBinding;
            // swapping these pairings binds each view model to the wrong layout.
            VIEW_TYPE_ACTION -> {
                BindingViewHolder(AutoPayListItemBinding2.inflate(layoutInflater, parent, false))
            }

            VIEW_TYPE_BANNER -> {
                BindingViewHolder(AutoPayListItemBinding.inflate(layoutInflater, parent, false))
            }

            else -> throw RuntimeException("Attempt to create view holder for undefined type in AccountActivityAdapter")
        }
    }

    /**
     * Header row for either section; each getViewModel call builds a new AccountHeaderModel from
     * this item.
     */
    class SectionHeaderItem(
        val mLabel: String,
        val mActionLabel: String,
        val showAction: Boolean,
        val mOnClickListener: View.OnClickListener
    ) : Bindable<AccountHeaderModel> {
        override fun getViewType(): Int = VIEW_TYPE_HEADER

        override fun getViewModel() = AccountHeaderModel(this)
    }

    /**
     * Blank spacer row that carries no data; its view model wraps only the item itself.
     */
    class DividerItem : Bindable<ItemClickHandler> {
        override fun getViewType(): Int = VIEW_TYPE_DIVIDER

        override fun getViewModel() = ItemClickHandler(this)
    }

    class ViewMoreItem(
        val mOnClickListener: View.OnClickListener
    ) : Bindable<AccountViewMoreViewModel> {
        override fun getViewType(): Int = VIEW_TYPE_VIEW_MORE

        override fun getViewModel() = AccountViewMoreViewModel(this)
    }

    class ActionButtonItem(val mOnClickListener: View.OnClickListener) : Bindable<ActionViewModel> {
        override fun getViewType(): Int = VIEW_TYPE_ACTION

        override fun getViewModel() = ActionViewModel(this)
    }

    /**
     * The row stays in the list even when showBanner is false; the flag is handed to the view
     * model.
     */
    class BannerItem(
        val mOnClickListener: View.OnClickListener,
        val showBanner: Boolean
    ) : Bindable<AutoPayViewModel> {
        override fun getViewType(): Int = VIEW_TYPE_BANNER

        override fun getViewModel() = AutoPayViewModel(this, showBanner)
    }

    /**
     * View type ids used by the rows and by onCreateViewHolder; they must stay distinct from one
     * another.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BILL = 1
        private const val VIEW_TYPE_DIVIDER = 2
        private const val VIEW_TYPE_VIEW_MORE = 3
        private const val VIEW_TYPE_ACTION = 4
        private const val VIEW_TYPE_BANNER = 5
    }
}
