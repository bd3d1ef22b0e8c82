/*
 * String adapter that keeps its own list instead of ArrayAdapter's storage. getItem and getCount
 * read that list, setItems swaps it, and the filter only reports whether the list has entries.
 */
package app.moving;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class FilterableStringAdapter extends ArrayAdapter<String> {

    private ArrayList<String> items = new ArrayList<>();

    public FilterableStringAdapter(Context context, int resource) {
        super(context, resource);

        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
    }

    @Override
    public String getItem(int index) {
        Object obj = this.items.get(index);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "mData[index]");
        return (String) obj;
    }

    public static final ArrayList getItems(FilterableStringAdapter $this) {
        return $this.items;
    }

    public final void setItems(List<String> data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // data must be an ArrayList, or the cast throws ClassCastException; the list is kept as
        // given, not copied.
        this.items = (ArrayList<String>) data;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter () {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                if (constraint != null) {
                    filterResults.values = FilterableStringAdapter.getItems(FilterableStringAdapter.this);
                    filterResults.count = FilterableStringAdapter.getItems(FilterableStringAdapter.this).size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Zero results, from a null constraint or an empty list, invalidate the view;
                // otherwise it is told the data changed.
                if (results != null && results.count > 0) {
                    FilterableStringAdapter.this.notifyDataSetChanged();
                } else {
                    FilterableStringAdapter.this.notifyDataSetInvalidated();
                  }
            }
        };
    }
}
