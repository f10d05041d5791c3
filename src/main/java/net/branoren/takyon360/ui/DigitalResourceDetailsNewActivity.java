/*
 * One digital resource, loaded by its id (the ITEM_ID extra): its title, its HTML content and its
 * documents, each shown in the rv_doc list.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.DigitalResourceDetailsEvent;
import net.branoren.takyon360.jobs.DigitalResourceDetailsJob;
import net.branoren.takyon360.models.CategoryItemsBean;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.widgets.DocLinkListAdapter;

/**
 * Requests a resource's details in the background from onCreate and fills the screen when the
 * answer event arrives. Answers reach this screen only while it is registered on the EventBus,
 * between onStart and onStop.
 */
public class DigitalResourceDetailsNewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.htmlContent)
    WebView htmlContent;
    @BindView(R.id.rv_doc)
    RecyclerView rv_doc;
    @BindView(R.id.attachmentIcon)
    TextView attachmentIcon;
    @BindView(R.id.attachmentLinearLayout)
    LinearLayout attachmentLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with other title-and-details screens; here the title view and the
        // attachment row are hidden, and the title goes to the action bar instead.
        setContentView(R.layout.activity_title_and_details);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        title.setVisibility(View.GONE);
        attachmentLinearLayout.setVisibility(View.GONE);
        // The layout manager has to be set before the adapter given later can lay out the document
        // rows.
        rv_doc.setLayoutManager(new LinearLayoutManager(this));
        // Without a network the request is never sent, and apart from the toast the screen stays
        // empty.
        if (ReusableClass.isNetworkAvailable(this)) {
            NoticeBoardDetailsSubmission submission = new NoticeBoardDetailsSubmission();
            submission.setUserId(PreferencesData.getUserId(this));
            // ITEM_ID must be a decimal integer string; a missing extra, or text such as "abc",
            // makes parseInt throw and ends onCreate.
            submission.setNewsId(Integer.parseInt(getIntent().getStringExtra("ITEM_ID")));
            // The job runs off the main thread, and its result returns as a
            // DigitalResourceDetailsEvent that the handlers below receive.
            MyApplication.addJobInBackground(new DigitalResourceDetailsJob(submission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // An answer that arrives while the activity is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Status 1 means the answer holds the item; any other code shows the server's message in a
     * toast.
     */
    public void onEventMainThread(DigitalResourceDetailsEvent.Success success) {
        if (success.getDigitalResourceDetailsResponse().getStatusCode() == 1) {
            CategoryItemsBean item = success.getDigitalResourceDetailsResponse().getItem();
            getSupportActionBar().setTitle(item.getTitle());
            // JavaScript is enabled before loading so that scripts inside the content can run.
            htmlContent.getSettings().setJavaScriptEnabled(true);
            // A null base URL loads the HTML as data, so relative links inside it have no base to
            // resolve against.
            htmlContent.loadDataWithBaseURL(null, item.getContent(), "text/html", "utf-8", null);
            // The attachment icon shows only when the item has at least one document; an empty
            // list hides it, and a null list would throw here.
            attachmentIcon.setVisibility(item.getDocLinks().isEmpty() ? View.GONE : View.VISIBLE);
            rv_doc.setAdapter(new DocLinkListAdapter(this, item.getDocLinks()));
        } else {
            TastyToast.makeText(this, success.getDigitalResourceDetailsResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * A failure event that carries no exception shows nothing.
     */
    public void onEventMainThread(DigitalResourceDetailsEvent.Fail fail) {
        if (fail.getEx() != null) {
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }
}
