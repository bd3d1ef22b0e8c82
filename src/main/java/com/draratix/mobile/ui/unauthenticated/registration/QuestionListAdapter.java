/*
 * Lists selectable questions in a RecyclerView and reports a tap back to its owner. setItems swaps
 * in a new list and redraws every row; each row's binding gets its ChoiceItem, and a click looks
 * up the item at the row's current adapter position and passes its label and that position to the
 * listener given at construction.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.BaseBinding;

import app.registration.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {

    public interface OnQuestionSelectedListener {
        void onQuestionSelected(String label, Integer rawIndex);
    }

    /**
     * Keeps the data binding created from the inflated row, so onBindViewHolder can set the item
     * without looking up views.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        BaseBinding binding;

        QuestionViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private OnQuestionSelectedListener listener;

    /**
     * Starts empty, so getItemCount is zero until setItems runs; setItems stores the caller's list
     * reference itself.
     */
    private List<ChoiceItem> items = new ArrayList<>();

    public QuestionListAdapter(OnQuestionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public QuestionListAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_security_question_list_item, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuestionViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Read when the click happens rather than captured in onBindViewHolder, so the
                    // label matches the row even after items move; NO_POSITION means the row is
                    // being removed or laid out, and the click is dropped.
                    Integer position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onQuestionSelected(items.get(position).getLabel(), position);
                }
            }
        });
    }

    public void setItems(List<ChoiceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
