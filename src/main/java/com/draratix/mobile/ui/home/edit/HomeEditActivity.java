/*
 * Lets the user choose and order the cards on the home screen. On each resume, the saved
 * comma-separated order is read into the view model, with defaults used when nothing was added,
 * and the selected and available lists are rebuilt. The adapter shows both lists, and an
 * ItemTouchHelper drags rows inside the selected part. Toggles in the adapter come back through
 * onOrderChanged, and property id 34 pushes the view model's lists into the adapter again. The
 * footer button saves the selected order as CSV and closes; the retry button restores the
 * defaults.
 */
package com.draratix.mobile.ui.home.edit;

import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;
import analytics.HomeScreenKey;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import accountpicker.BaseActivity;
import api.ServiceLocator;
import app.binding.HomeEditActivityBinding;
import app.bills.HomeCard;
import homeedit.HomeEditViewModel;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeEditActivity extends BaseActivity<HomeEditViewModel> implements HomeEditAdapter.Listener {

    private HomeEditAdapter adapter;
    private Observable.OnPropertyChangedCallback changeCallback;
    /**
     * Built in onCreate; startDrag depends on it existing before the adapter's touch listener
     * fires.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Gives a short pulse on each accepted move, and only on devices that report a vibrator.
     */
    private Vibrator vibrator;


    private void onResetClicked(View v) {
        resetToDefaults();
    }

    @Override
    public HomeEditViewModel createViewModel() {
        return new HomeEditViewModel(ServiceLocator.provideStorage(this));
    }

    protected void resetToDefaults() {
        // Wraps the defaults in a new ArrayList so later additions do not hit the fixed-size list
        // from Arrays.asList.
        viewModel.setSavedItems(new ArrayList<>(Arrays.asList(HomeCard.defaultCardTypes())));
        FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE, HomeScreenKey.HomeAction.personalize_restore);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // Called by the adapter on touch-down of a row's leading icon, so drags start from that
        // handle.
        touchHelper.startDrag(holder);
    }

    @Override
    public void onOrderChanged() {
        // The adapter's lists are refreshed only when a property id 34 notification reaches the
        // callback below.
        viewModel.notifyListsChanged();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        setContentView(R.layout.activity_collapsing_toolbar);

        // Inflates into the contentView container of the collapsing-toolbar layout, attaching
        // immediately.
        final HomeEditActivityBinding binding = HomeEditActivityBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        binding.setViewModel(viewModel);

        RecyclerView list = binding.list;
        binding.retryButton.setOnClickListener(this::onResetClicked);//Restore default

        setupToolbar();

        setFooterStyleWithText(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.home_edit_cta));

        setTitle(getString(R.string.home_edit_title));

        // Stores a fixed tutorial version string through the app api every time the screen is
        // created.
        DraratixMobileApplication.getApi().setHomeEditTutorialVersion("5.21.0");

        // The adapter gets the view model's current lists, plus the view model itself for its
        // header row.
        adapter = new HomeEditAdapter(viewModel.getSelectedItems(), viewModel.getAvailableItems(), viewModel);
        adapter.setListener(this);
        list.setAdapter(adapter);


        // Add, move and remove animation durations, in milliseconds.
        list.getItemAnimator().setAddDuration(100);
        list.getItemAnimator().setMoveDuration(250);
        list.getItemAnimator().setRemoveDuration(250);

        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // data binding property id
                switch (i) {
                    // Replaces both adapter lists and triggers a full rebind.
                    case 34:
                        adapter.setItems(viewModel.getSelectedItems(), viewModel.getAvailableItems());
                        break;
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(changeCallback);

        // Only up and down drags are allowed; swipe directions are 0, so onSwiped is not reached
        // by swiping.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Highlights a row when any drag state begins; the idle state is left to
                // clearView.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof HomeEditAdapter.ItemViewHolder) {
                        ((HomeEditAdapter.ItemViewHolder) viewHolder).highlight();
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs when the interaction ends and undoes the scale and alpha set by highlight.
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof HomeEditAdapter.ItemViewHolder) {
                    ((HomeEditAdapter.ItemViewHolder) viewHolder).resetHighlight();
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                             final RecyclerView.ViewHolder source,
                             final RecyclerView.ViewHolder target) {
                // Accepted only while both positions lie inside the selected range. With 3
                // selected, a drop onto position 3, the header, returns false and the row does not
                // move.
                if (adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition())) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(2);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.onItemSwiped(viewHolder.getAdapterPosition());
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only selected rows can be dragged. With 4 selected, positions 0 to 3 get up and
                // down flags, while the header at 4 and the available rows get 0.
                return ItemTouchHelper.Callback.makeMovementFlags(viewHolder.getAdapterPosition() < viewModel.getSelectedItems().size() ? ItemTouchHelper.DOWN | ItemTouchHelper.UP : 0, 0);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, float dX,
                          float dY, int actionState, boolean isCurrentlyActive) {
                // Clamps dY so the dragged row stays in the band from 0 to row height times
                // selected count, assuming equal row heights. With height 100, 3 selected and top
                // 200, a dY of 80 gives bottom 380, which is over 300, so dY becomes 300 - 100 -
                // 200 = 0.
                float listItemTop = viewHolder.itemView.getTop() + dY;
                float listItemBottom = listItemTop + viewHolder.itemView.getHeight();
                float listHeight = viewHolder.itemView.getHeight() * viewModel.getSelectedItems().size();
                float listTop = 0;

                if (listItemTop < listTop) {
                    dY = listTop - viewHolder.itemView.getTop();
                }
                else if (listItemBottom > listHeight) {
                    dY = listHeight - viewHolder.itemView.getHeight() - viewHolder.itemView.getTop();
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });
        touchHelper.attachToRecyclerView(list);

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.personalizeHomeStart);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the view model no longer holds this activity's
        // callback.
        viewModel.removeOnPropertyChangedCallback(changeCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the comma-separated card order written by onStickyCTAClick and parses each piece
        // into a card type.
        String[] items = DraratixMobileApplication.getApi().getHomeCardOrder().split(",");
        for (String item : items) {
            viewModel.addSavedItem(HomeCard.parseCardType(item));
        }

        // When nothing was added, falls back to the default card types.
        if (viewModel.getSavedItems().size() < 1) { // set default
            for (HomeCard.CardType t : HomeCard.defaultCardTypes()) {
                viewModel.addSavedItem(t);
            }
        }

        // Rebuilds the selected and available lists from the saved items after they change.
        viewModel.rebuildLists();
    }

    @Override
    public void onStickyCTAClick(View v) {
        // Joins the selected items with commas, the same separator that onResume splits on.
        String csv = TextUtils.join(",", viewModel.getSelectedItems());
        DraratixMobileApplication.getApi().setHomeCardOrder(csv);

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.personalizeHomeComplete);
        // Result and finish go through the host activity.
        getHostActivity().setResult(RESULT_OK);
        getHostActivity().finish();
    }
}
