/*
 * Lists the notices of one category without any network call, and filters the list through a
 * search field in the action bar. The category comes from the static categoriesBeanX field when
 * already set; otherwise it is parsed from the CATEGORY intent extra as JSON. onCreate sets up the
 * RecyclerView and adapter, then loadingData fills the adapter and toggles the empty and progress
 * views. Search text is passed to the adapter's filter on each change and on submit.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.models.CategoriesBeanX;
import net.branoren.takyon360.models.ItemsBean;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.NoticeBoardListAdapter;

public class NoticeBoardListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NoticeBoardListAdapter noticeBoardListAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board_list);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        // A value left in the static field takes precedence, and the intent extra is then ignored.
        if (categoriesBeanX == null) {
            // a new process after the app was in the background: the category comes from the intent
            categoriesBeanX = new Gson().fromJson(getIntent().getStringExtra("CATEGORY"), CategoriesBeanX.class);
        }
        // If neither the static field nor the CATEGORY extra provides a category, categoriesBeanX
        // is null here and this line throws.
        getSupportActionBar().setTitle(categoriesBeanX.getCategory());
        noticeBoardListAdapter = new NoticeBoardListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(noticeBoardListAdapter);

        loadingData(categoriesBeanX);
    }

    /**
     * Shared by every instance in the process and kept after this activity finishes, so a caller
     * can set it before starting the activity.
     */
    public static CategoriesBeanX categoriesBeanX;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Shows the search item in the bar when there is room, and lets its search view collapse
        // back to an icon.
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and each text change apply the same filter. The adapter decides what
                // matches, including for empty text.
                noticeBoardListAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                noticeBoardListAdapter.filter(query);
                return true;
            }

        });
        return true;
    }

    private void loadingData(CategoriesBeanX categoriesBeanX) {
        // Items come already loaded inside the category object, so no request is made.
        ArrayList<ItemsBean> noticeItemsBeenList = categoriesBeanX.getItems();

        // An empty list shows the noData view and adds nothing. A null list would throw here.
        if (noticeItemsBeenList.size() != 0) {
            noticeBoardListAdapter.addAll(noticeItemsBeenList);
            noData.setVisibility(View.INVISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
        // The progress bar is hidden on both paths, because the data is local and already
        // complete.
        progress.setVisibility(View.INVISIBLE);
    }
}
