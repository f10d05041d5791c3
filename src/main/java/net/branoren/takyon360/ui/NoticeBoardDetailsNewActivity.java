/*
 * Shows a single notice fetched from the server. onCreate reads a NEWS_ID extra, and loadingData
 * queues a background job. The job's outcome returns as a GetNoticeDetailsEvent through EventBus,
 * which this activity listens to only between onStart and onStop. The success handler puts the
 * notice title in the action bar and renders the content in a WebView; its client hands document
 * and image links to an external app and loads other links in place. havingPermission,
 * onRequestPermissionsResult and downloading form a separate path that enqueues an attachment with
 * the system DownloadManager, keeping the URL in a field across the permission prompt.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.net.URISyntaxException;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.GetNoticeDetailsEvent;
import net.branoren.takyon360.jobs.NoticeBoardDetailsJob;
import net.branoren.takyon360.models.ItemsBean;
import net.branoren.takyon360.models.NoticeBoardDetailsSubmission;
import net.branoren.takyon360.models.NoticeDetailsResponse;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class NoticeBoardDetailsNewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.htmlContent)
    WebView htmlContent;
    @BindView(R.id.attachmentIcon)
    TextView attachmentIcon;
    @BindView(R.id.attachmentLinearLayout)
    LinearLayout attachmentLinearLayout;
    @BindView(R.id.attachmentText)
    TextView attachmentText;
    @BindView(R.id.attachmentDownloadIcon)
    ImageView attachmentDownloadIcon;
    /**
     * Set once in onCreate from the intent, then read by loadingData.
     */
    private int newsId = 0;
    /**
     * Kept so onRequestPermissionsResult, which receives no URL, can resume the download that
     * havingPermission started.
     */
    private String attachmentUrl;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on this
     * value.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_and_details);
        // Must follow setContentView, because the bound fields are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        // The extra arrives as a string: "42" becomes 42. A missing extra, or one that is not a
        // plain integer, throws NumberFormatException and the activity fails to start.
        newsId = Integer.parseInt(getIntent().getStringExtra("NEWS_ID"));
        loadingData();
    }

    private void loadingData() {
        // When offline, only a toast is shown and nothing is retried, so the WebView stays empty.
        if (ReusableClass.isNetworkAvailable(this)) {
            NoticeBoardDetailsSubmission noticeBoardDetailsSubmission = new NoticeBoardDetailsSubmission();
            noticeBoardDetailsSubmission.setUserId(PreferencesData.getUserId(this));
            noticeBoardDetailsSubmission.setNewsId(newsId);
            // The job runs off the main thread. Its outcome reaches the two onEventMainThread
            // handlers below.
            MyApplication.addJobInBackground(new NoticeBoardDetailsJob(noticeBoardDetailsSubmission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    private void havingPermission(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
        // On Android 13 (API 33) and later the download starts without checking
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloading(attachmentUrl);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_RESPONSE);
        } else {
            downloading(attachmentUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {


            case EXTERNAL_STORAGE_PERMISSION_RESPONSE:

                // grantResults can be empty when the permission dialog is interrupted, so the
                // length is checked before reading index 0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloading(attachmentUrl);
                } else {
                    TastyToast.makeText(this, "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                break;
        }
    }

    private void downloading(String attachmentUrl) {
        // Takes the text after the last slash as the file name. For example, ".../files/report
        // 1.pdf" gives "report 1.pdf".
        String file_name = attachmentUrl.substring(attachmentUrl.lastIndexOf('/') + 1);
        if (attachmentUrl != null && !attachmentUrl.isEmpty()) {
            try {
                // Only spaces are percent-encoded. For example, "a/report 1.pdf" becomes
                // "a/report%201.pdf"; other characters are passed through as given.
                Uri uri = Uri.parse(attachmentUrl.replaceAll(" ", "%20"));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(file_name);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // This call throws IllegalStateException when the public external Downloads
                // directory cannot be used; the catch below turns that into a toast.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file_name);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // The returned download id is not kept. The system notification shows progress,
                // and remains after the download completes.
                manager.enqueue(request);
            } catch (IllegalStateException e) {
                Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the handlers below run only
        // while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods with this name on the main thread, so views can be updated directly.
     */
    public void onEventMainThread(GetNoticeDetailsEvent.Success success) {
        // A status code of 1 marks success. Any other code shows the server's status message as an
        // error toast.
        if (success.getNoticeDetailsResponse().getStatusCode() == 1) {
            NoticeDetailsResponse noticeDetailsResponse = success.getNoticeDetailsResponse();
            ItemsBean itemsBean = noticeDetailsResponse.getItem();
            Log.d("tag", "notice" + itemsBean.getContent());
            title.setText(itemsBean.getTitle());
            title.setText(noticeDetailsResponse.getStatusMessage());
            // The heading TextView is hidden, and the title is shown in the action bar instead.
            title.setVisibility(View.GONE);
            getSupportActionBar().setTitle(itemsBean.getTitle());

            htmlContent.getSettings().setJavaScriptEnabled(true);
            htmlContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            htmlContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("tag", "url" + url);
                    try {
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // The WebView is resized on each intercepted link to 92% of screen height.
                        // For example, a 2000 px high display gives 1840 px.
                        int height = (int) (metrics.heightPixels * 0.92);
                        ViewGroup.LayoutParams params = htmlContent.getLayoutParams();
                        params.height = height;
                        Log.d("tag", "height" + params.height);
                        htmlContent.setLayoutParams(params);
                        // Documents and images are handed to an external viewer
                        if (url.toLowerCase().contains(".pdf") || url.toLowerCase().contains("&apn=") || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".bmp") || url.toLowerCase().contains(".png")) {
                            Log.d("tag", "url1" + url);
                            // Returning true after starting the viewer keeps the WebView from also
                            // loading the link.
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("intent://")) {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            if (intent != null) {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                if (fallbackUrl != null) {
                                    view.loadUrl(fallbackUrl);
                                    return true;
                                }
                            }
                            return false;
                        } else {
                            // Any other link is loaded in this WebView, so navigation stays inside
                            // the screen.
                            view.loadUrl(url);
                            return true;
                        }
                    } catch (URISyntaxException | ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });

            // Downloads started by the page are handed to whatever app handles ACTION_VIEW for
            // that URL, not to DownloadManager.
            htmlContent.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(downloadUrl));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Html.fromHtml(...).toString() strips tags and decodes entities before the WebView
            // sees the text. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and renders
            // bold, while literal tags are dropped. With a null base URL, relative links have no
            // server to resolve against.
            htmlContent.loadDataWithBaseURL(null, Html.fromHtml(itemsBean.getContent()).toString(), "text/html", "utf-8", null);

        } else {
            TastyToast.makeText(this, success.getNoticeDetailsResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    public void onEventMainThread(GetNoticeDetailsEvent.Fail fail) {
        // A Fail event without an exception shows nothing.
        if (fail.getEx() != null) {
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The field is then nulled so later code
        // cannot use the destroyed view.
        if (htmlContent != null) {
            htmlContent.destroy();
            htmlContent = null;
        }
        super.onDestroy();
    }
}
