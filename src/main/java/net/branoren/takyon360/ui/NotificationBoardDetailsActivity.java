/*
 * Shows one notice passed in whole as JSON in the CATEGORY_DETAILS intent extra, so no request is
 * made. loadingData puts the title in the action bar and renders the item's description in a
 * WebView. The WebView's client sends document and image links, and links carrying a download
 * export query, to an external app, and loads other links in place. havingPermission,
 * onRequestPermissionsResult and downloading form a separate path that enqueues an attachment with
 * DownloadManager, keeping the URL in a field across the permission prompt.
 */
package net.branoren.takyon360.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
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

import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;

import java.net.URISyntaxException;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.models.ItemsBean;
import net.branoren.takyon360.utils.ReusableClass;

public class NotificationBoardDetailsActivity extends BaseActivity {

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
     * Kept so the download can resume in onRequestPermissionsResult after the user answers the
     * permission prompt.
     */
    private String attachmentUrl;
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_and_details);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);
        Gson gson = new Gson();
        // A missing extra makes Gson return null, and loadingData then throws on the first getter.
        ItemsBean itemsBean=gson.fromJson(getIntent().getStringExtra("CATEGORY_DETAILS"),ItemsBean.class);
        loadingData(itemsBean);
    }

    private void loadingData(ItemsBean itemsBean) {

        Log.d("tag","notice");
        title.setText(itemsBean.getTitle());
        // The heading TextView is hidden, and the title is shown in the action bar instead.
        title.setVisibility(View.GONE);
        getSupportActionBar().setTitle(itemsBean.getTitle());

        htmlContent.getSettings().setJavaScriptEnabled(true);
        htmlContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        htmlContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag","url...."+url);
                try {
                    // Documents and images are handed to an external viewer
                    if(url.toLowerCase().contains(".pdf")||url.toLowerCase().contains("&apn=")||url.toLowerCase().contains(".jpg")||url.toLowerCase().contains(".jpeg")||url.toLowerCase().contains(".bmp")||url.toLowerCase().contains(".png")){
                        Log.d("tag","url1"+url);
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if(url.startsWith("intent://")) {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null) {
                                view.loadUrl(fallbackUrl);
                                return true;
                            }
                        }
                        return false;
                    } else{
                        // Links containing this export-download query open in an external app.
                        // Because the document and image check runs first, such a link ending in
                        // ".pdf" is handled by that branch instead.
                        if(url.toLowerCase().contains("&authuser=0&export=download")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                        // Returning true in both cases stops the WebView from loading the original
                        // link a second time.
                        return true;
                    }

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                return true;
            }
        });

        // Page-triggered downloads are handed to an app handling ACTION_VIEW for the URL.
        htmlContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(downloadUrl));
                startActivity(intent);
            }
        });
        // The item's description, not its content, is rendered. fromHtml(...).toString() strips
        // tags and decodes entities before the text reaches the WebView.
        htmlContent.loadDataWithBaseURL(null, Html.fromHtml(itemsBean.getDescription()).toString(), "text/html", "utf-8", null);
    }

    /**
     * Unlike the version check in the news detail screen, this checks WRITE_EXTERNAL_STORAGE on
     * every API level before downloading.
     */
    private void havingPermission(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_RESPONSE);
        } else {
            downloading(attachmentUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {


            case EXTERNAL_STORAGE_PERMISSION_RESPONSE:

                // An empty grantResults array means the dialog was interrupted, and it is treated
                // as a refusal.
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
        // The file name is the text after the last slash. For example, ".../docs/form a.pdf" gives
        // "form a.pdf", which is used as both the title and the saved name.
        String file_name = attachmentUrl.substring(attachmentUrl.lastIndexOf('/') + 1);
        if (attachmentUrl != null && !attachmentUrl.isEmpty()) {
            try {
                Uri uri = Uri.parse(attachmentUrl.replaceAll(" ", "%20"));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(file_name);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Throws IllegalStateException when the external Downloads directory cannot be
                // used; the catch shows a toast instead.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file_name);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            } catch (IllegalStateException e) {
                Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
