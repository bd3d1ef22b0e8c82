/*
 * Lists device names for the user to choose from, bound to a SelectionController. createIntent
 * flattens the bill summaries to their names and passes them along with the current index.
 * onCreate reads both back and hands them to the controller.
 */
package com.draratix.mobile.ui.usage.peakrewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ifactorconsulting.acelectric.R;

import app.binding.SelectDeviceBinding;

import app.model.BillingResponse;

import java.util.List;

import accountpicker.BaseActivity;

import app.ui.SelectionController;

public class SelectDeviceActivity extends BaseActivity<SelectionController> {

	public static Intent createIntent(Context context, List<BillingResponse.BillSummary> devices, int selection) {
		final Intent intent = new Intent(context, SelectDeviceActivity.class);
		// Names keep the list's order, so index i here is index i in the caller's bill list; an
		// empty list gives an empty array.
		final String[] list = new String[devices.size()];

		for (int i = 0; i < devices.size(); i++) {
			list[i] = devices.get(i).getName();
		}
		intent.putExtra("com.draratix.mobile.activity.LABELS", list);
		intent.putExtra("com.draratix.mobile.activity.SELECTION", selection);
		return intent;
	}

	@Override public SelectionController createViewModel() {
		return new SelectionController();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collapsing_toolbar);

		final SelectDeviceBinding binding = SelectDeviceBinding.inflate(getLayoutInflater(),
				(ViewGroup) findViewById(R.id.contentView), true);
		binding.setDevices(viewModel);

		setupToolbar();
		setFooterStyle(ButtonStyle.NONE);

		String[] options = getIntent().getStringArrayExtra("com.draratix.mobile.activity.LABELS");
		// -1 is used when the intent lacks the extra, though createIntent always adds one.
		int selectedIndex = getIntent().getIntExtra("com.draratix.mobile.activity.SELECTION", -1);
		viewModel.setOptions(options, selectedIndex);

		setTitle(getString(R.string.peak_rewards_select_device));
	}
}
