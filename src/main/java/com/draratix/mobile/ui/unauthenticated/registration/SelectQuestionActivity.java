/*
 * Lets the user pick one question from a list passed in the launch intent, leaving out the indices
 * listed as omitted. The remaining labels become a ChoiceList view model whose items fill a
 * QuestionListAdapter. A tap converts the displayed position through the view model and returns it
 * to the caller with result code 901.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ifactorconsulting.acelectric.R;

import app.binding.SelectQuestionBinding;

import app.registration.ChoiceList;

import java.util.ArrayList;
import java.util.Collections;

import accountpicker.BaseActivity;

public class SelectQuestionActivity extends BaseActivity<ChoiceList> implements QuestionListAdapter.OnQuestionSelectedListener {

    private QuestionListAdapter adapter = new QuestionListAdapter(this);

    @Override
    public ChoiceList createViewModel() {
        Intent intent = getIntent();
        ArrayList<String> labels = intent.getStringArrayListExtra("questions");
        // Both lists must be present in the extras; the omitted indices are positions in the full
        // question list.
        ArrayList<Integer> omittedIndices = intent.getIntegerArrayListExtra("omittedIndices");
        // The default of -1, used when the extra is absent, is passed on as null, so nothing is
        // preselected.
        int selectedIndex = intent.getIntExtra("selectedIndex", -1);

        // Remove from the highest index down so earlier removals don't shift later ones
        Collections.sort(omittedIndices, Collections.reverseOrder());

        // i is an int, so remove drops by position, not by value. For labels A–E with omitted [1,
        // 3], removing 3 then 1 leaves A, C, E; ascending order would leave A, C, D.
        for (int i : omittedIndices) {
            labels.remove(i);
        }

        return new ChoiceList(labels, selectedIndex >= 0 ? selectedIndex : null, omittedIndices);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        SelectQuestionBinding binding = SelectQuestionBinding.inflate(getLayoutInflater(), findViewById(R.id.contentView), true);
        setupToolbar();
        setFooterStyle(ButtonStyle.NONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(viewModel.buildItems());
        setTitle(getString(R.string.select_question_title));
    }

    @Override
    public void onQuestionSelected(String label, Integer rawIndex) {
        Intent data = new Intent();
        // rawIndex is the adapter position in the shortened list; toRawIndex converts it before it
        // goes back under the same selectedIndex key the caller sent.
        data.putExtra("selectedIndex", viewModel.toRawIndex(rawIndex));
        setResult(901, data);
        finish();
    }
}
