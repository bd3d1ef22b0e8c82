/*
 * Wraps an AccountActivity as a view-type-1 list row that builds its ItemViewHolder and passes
 * clicks to the listener, if one is set.
 */
package app.model

import app.account.ItemViewHolder

class ListItem(val mItem: AccountActivity, private val listener: OnItemClickListener?) : Bindable<ItemViewHolder>{

    override fun getViewType(): Int = 1
    override fun getViewModel(): ItemViewHolder= ItemViewHolder(this)
    fun dispatchClick(){listener?.onItemClick(mItem)}

    interface OnItemClickListener {
        fun onItemClick(item: AccountActivity)
    }
}
