/*
 * Shows one weekly plan fetched by the id passed in the intent. onCreate reads the stored login
 * data to set up the comment buttons and, when a "WpID" extra is present, queues a background job.
 * The answer arrives as an EventBus event on the main thread, and the first item of the response
 * goes to loadingData, which fills the toolbar title, a WebView with the description, one row per
 * attachment and the comment buttons. An attachment download goes through havingPermission, which
 * before Android 13 may first ask for write-storage permission and finish in
 * onRequestPermissionsResult, and then through downloading, which hands the file to the system
 * DownloadManager. The event subscription is held only between onStart and onStop, and the loaded
 * flag lets onRestart ask again if no success event has arrived.
 */
package net.branoren.takyon360.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;
import java.util.List;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.WeeklyPlanDetailsResponseEvent;
import net.branoren.takyon360.jobs.WeeklyPlanDetailsJob;
import net.branoren.takyon360.models.AttachmentsBean;
import net.branoren.takyon360.models.HomeWorkBean;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.models.WeeklyPlanListResponse;
import net.branoren.takyon360.ui.fragments.WeeklyPlanAddCommentDialogFragment;
import net.branoren.takyon360.utils.Constant;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class WeeklyPlanDetailsbyIDActivity extends BaseActivity {
    /**
     * Value of the "DEV_ID" extra, or "0" when the intent has none; it is only passed on to the
     * add-comment dialog.
     */
    private String devId;
    /**
     * Filled from the login response in onCreate together with is_excd, and both go to the
     * add-comment dialog.
     */
    private String msg = "";
    private int is_excd = 0;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.htmlContent)
    WebView htmlContent;
    @BindView(R.id.attachmentIcon)
    TextView attachmentIcon;
    @BindView(R.id.attachmentLinearLayout)
    LinearLayout attachmentLinearLayout;
    @BindView(R.id.ll_comments)
    LinearLayoutCompat llComment;
    @BindView(R.id.btn_add_comment)
    AppCompatButton btnAddComment;
    @BindView(R.id.btn_view_comment)
    AppCompatButton btnViewComment;
    /**
     * Set only when the plan's comment status is 1; the view-comment click reads the id from the
     * bean again rather than from here.
     */
    private String communicateId;
    /**
     * Request code that onRequestPermissionsResult matches to resume a download once the
     * permission prompt is answered.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;
    /**
     * Holds the link chosen by havingPermission so it is still known when the permission answer
     * comes back asynchronously.
     */
    private String attachmentUrl;
    private String WpID;
    /**
     * Set true by the first success event and never reset, so onRestart asks again only while
     * nothing has been shown yet.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_with_attachments);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        devId = getIntent().hasExtra("DEV_ID") ? getIntent().getStringExtra("DEV_ID") : "0";
        llComment.setVisibility(View.VISIBLE);
        LoginResponse loginResponse = PreferencesData.getLoginResponse(this);
        String userRole = loginResponse.getUserType();
        is_excd = loginResponse.getIs_excd();
        msg = loginResponse.getSpace_excd_msg();

        // Only Parent and Student users get the add button here; loadingData can still hide it
        // when the plan already has a comment.
        if (userRole.equalsIgnoreCase("Parent") || userRole.equalsIgnoreCase("Student"))
            btnAddComment.setVisibility(View.VISIBLE);
        else
            btnAddComment.setVisibility(View.GONE);
        // Without this extra no request is sent and the screen keeps its empty views.
        if (getIntent().hasExtra("WpID")) {
            WpID = getIntent().getStringExtra("WpID");
            getWPDetailsbyID(WpID);
        }
    }

    private void loadingData(HomeWorkBean categoryItemsBean) {
        title.setText(categoryItemsBean.getTopic());
        // The topic is shown in the action bar instead of this hidden view.
        title.setVisibility(View.GONE);

        // Status 1 swaps the add button for the view button; any other status leaves the add
        // button as onCreate set it.
        if (categoryItemsBean.getCommentStatus() == 1) {
            btnAddComment.setVisibility(View.GONE);
            btnViewComment.setVisibility(View.VISIBLE);
            communicateId = categoryItemsBean.getCommunicateID();
        } else {
            btnViewComment.setVisibility(View.GONE);
        }

        getSupportActionBar().setTitle(categoryItemsBean.getTopic());

        htmlContent.getSettings().setJavaScriptEnabled(true);
        htmlContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        htmlContent.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Activity.setProgress works on a 0 to 10000 scale while the WebView reports 0 to
                // 100, so 50 percent becomes 5000.
                setProgress(progress * 100);
            }
        });
        htmlContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url" + url);
                try {
                    if (url.toLowerCase().contains(".pdf") || url.toLowerCase().contains("&apn=") || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg")
                            || url.toLowerCase().contains(".bmp") || url.toLowerCase().contains(".png")) {
                        Log.d("tag", "url1" + url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (url.startsWith("intent://")) {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            if (intent != null) {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                if (fallbackUrl != null) {
                                    view.loadUrl(fallbackUrl);
                                    return true;
                                }
                            }
                            return false;
                        }
                        // Any other link stays inside this WebView.
                        view.loadUrl(url);
                    }
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                // Also reached after a caught parse error or a missing viewer app, so a failed
                // link leaves the page unchanged.
                return true;
            }
        });
        htmlContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads started from inside the page are opened by an outside app via
                // ACTION_VIEW rather than the DownloadManager; with no such app the error is only
                // printed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Html.fromHtml(...).toString() drops tags and decodes entities, so a description of
        // "&lt;b&gt;Hi&lt;/b&gt;" reaches the WebView as "<b>Hi</b>" and shows bold, while real
        // tags in the description are stripped before loading.
        htmlContent.loadDataWithBaseURL(null, Html.fromHtml(categoryItemsBean.getDescription()).toString(), "text/html", "utf-8", null);

        if (categoryItemsBean.getAttachIcon() == 1) {
            attachmentIcon.setVisibility(View.VISIBLE);
            // Clears rows from any earlier call so attachments are not listed twice.
            attachmentLinearLayout.removeAllViews();
            for (int i = 0; i < categoryItemsBean.getAttachments().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.attachment_layout, null);
                List<AttachmentsBean> attachment = categoryItemsBean.getAttachments();
                TextView attachmentText = view.findViewById(R.id.attachmentText);
                attachmentText.setText(attachment.get(i).getLinkName());
                ImageView download = view.findViewById(R.id.attachmentDownloadIcon);
                // The anonymous listeners can capture only effectively final locals, so the loop
                // index is copied first.
                int finalI = i;
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download icon goes through the permission check, while the preview
                        // icon below opens the same link in WebViewActivity.
                        havingPermission(attachment.get(finalI).getLink());
                    }
                });
                ImageView preview = view.findViewById(R.id.attachmentPreviewIcon);
                preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WeeklyPlanDetailsbyIDActivity.this, WebViewActivity.class);
                        intent.putExtra("WEB_URL", attachment.get(finalI).getLink());
                        startActivity(intent);
                    }
                });
                attachmentLinearLayout.addView(view);
            }
        } else {
            // INVISIBLE rather than GONE keeps the space these views take in the layout.
            attachmentIcon.setVisibility(View.INVISIBLE);
            attachmentLinearLayout.setVisibility(View.INVISIBLE);
        }

        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the plan bean, the device id and the space-exceeded flag and
                // message read in onCreate.
                WeeklyPlanAddCommentDialogFragment weeklyPlanAddCommentDialogFragment = new WeeklyPlanAddCommentDialogFragment(categoryItemsBean, devId,is_excd,msg);
                weeklyPlanAddCommentDialogFragment.show(getSupportFragmentManager(), "weeklyPlanAddCommentDialogFragment");
            }
        });

        btnViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment thread is opened as an inbox message identified by the plan's
                // CommunicateID.
                Intent intent = new Intent(WeeklyPlanDetailsbyIDActivity.this, MessageDetailsActivity.class);
                intent.putExtra("MESSAGE_ID", categoryItemsBean.getCommunicateID());
                intent.putExtra("MESSAGE_BOX", Constant.INBOX);
                startActivity(intent);
            }
        });
    }
    private void havingPermission(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
        // From Android 13 (TIRAMISU) on, the download starts at once without asking for
        // write-storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_RESPONSE);
            } else {
                downloading(attachmentUrl);
            }

        } else {
            downloading(attachmentUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case EXTERNAL_STORAGE_PERMISSION_RESPONSE:


                // An empty result array, as when the prompt is interrupted, is treated like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    downloading(attachmentUrl);
                } else {
                    TastyToast.makeText(this, "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                return;
        }
    }

    private void downloading(String attachmentUrl) {

        try {
            // A null or empty link does nothing at all.
            if (null != attachmentUrl && !attachmentUrl.isEmpty()) {
                // The name is the part after the last '/', taken before spaces are encoded, so
                // ".../files/Week 3.pdf" is saved as "Week 3.pdf"; a link with no '/' uses the
                // whole string.
                String fileName = attachmentUrl.substring(attachmentUrl.lastIndexOf('/') + 1);
                attachmentUrl = attachmentUrl.replaceAll(" ", "%20");// spaces are not valid in the download url
                Uri myUri = Uri.parse(attachmentUrl);
                DownloadManager.Request request = new DownloadManager.Request(myUri);
                request.setTitle(fileName);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // setDestinationInExternalPublicDir throws IllegalStateException when external
                // storage is unavailable or the folder cannot be made, which the catch below
                // reports.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    private void getWPDetailsbyID(String WpID) {
        // Without a network only a toast is shown and nothing is queued; the job's result comes
        // back as the events handled below.
        if (ReusableClass.isNetworkAvailable(this)) {
            WeeklyPlanDetailsSubmission homeworkPlanListSubmission = new WeeklyPlanDetailsSubmission();
            homeworkPlanListSubmission.setUserId(PreferencesData.getUserId(this));
            homeworkPlanListSubmission.setId(WpID);
            MyApplication.addJobInBackground(new WeeklyPlanDetailsJob(homeworkPlanListSubmission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so views may be changed
     * here; only the first item of the response is shown, and an empty list still sets loaded.
     */
    public void onEventMainThread(WeeklyPlanDetailsResponseEvent.Success success) {
        loaded = true;
        WeeklyPlanListResponse weeklyPlanListResponse = success.getWeeklyPlanListResponse();
        if (weeklyPlanListResponse.getHomeWork().size() > 0) {
            loadingData(weeklyPlanListResponse.getHomeWork().get(0));
        }
    }

    public void onEventMainThread(WeeklyPlanDetailsResponseEvent.Fail fail) {
        // A Fail event with no exception shows nothing.
        if (null != fail.getEx()) {
            TastyToast.makeText(this, "Seems server is busy try after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregistering in onStop, so events arriving while the
        // screen is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An answer that came while the screen was stopped was missed: the item is asked for again.
        if (WpID != null && !loaded) {
            getWPDetailsbyID(WpID);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
