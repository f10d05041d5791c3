/*
 * Shows one weekly-plan item (homework, classwork or assessment) that arrives as JSON in the
 * launching intent. onCreate reads the stored login and the comment-needed preference to decide
 * which comment controls appear, then deserialises the item with Gson and hands it to the matching
 * loadingData overload. Each overload renders the item's HTML description in the WebView, routes
 * tapped links either to another app or back into the view, and adds one row per attachment with
 * preview and download icons. A download click goes through havingPermission, which keeps the link
 * in attachmentUrl so that onRequestPermissionsResult can resume the download once the permission
 * dialog has been answered.
 */
package net.branoren.takyon360.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;

import java.net.URISyntaxException;
import java.util.List;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.jobs.WeeklyPlanDetailsJob;
import net.branoren.takyon360.models.AssessmentsBean;
import net.branoren.takyon360.models.AttachmentsBean;
import net.branoren.takyon360.models.ClassWorkBean;
import net.branoren.takyon360.models.HomeWorkBean;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.WeeklyPlanDetailsSubmission;
import net.branoren.takyon360.ui.fragments.WeeklyPlanAddCommentDialogFragment;
import net.branoren.takyon360.utils.Constant;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class WeeklyPlanDetailsActivity extends BaseActivity {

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
     * Copied from the login response in onCreate. It is passed unchanged, together with msg, to
     * the add-comment dialog and is not read anywhere else here.
     */
    private int is_excd = 0;
    private String msg = "";


    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE = 1;
    /**
     * devId falls back to "0" when the DEV_ID extra is absent. communicateId is set only by the
     * homework overload, and only when that item's comment status is 1.
     */
    private String WpID, devId, communicateId;
    /**
     * Holds the link across the asynchronous permission dialog. Each click overwrites it, so if
     * two download icons are tapped before the dialog returns, only the last link is downloaded.
     */
    private String attachmentUrl;
    /**
     * Copied from PreferencesData in onCreate. A value of 1 shows the comment section; any other
     * value hides it, and the homework overload tests for 0 to hide both comment buttons.
     */
    private int Comment_needed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come after setContentView so the ids resolve. Every later step in this
        // method touches the bound fields.
        setContentView(R.layout.activity_details_with_attachments);
        ButterKnife.bind(this);
        ReusableClass.updateResources(this);

        // getStringExtra alone would return null here, so the explicit "0" keeps a non-null device
        // id for the comment dialog.
        devId = getIntent().hasExtra("DEV_ID") ? getIntent().getStringExtra("DEV_ID") : "0";

        String categoryType = getIntent().getStringExtra("CATEGORY_TYPE");
        Comment_needed = PreferencesData.isCommentNeeded(this);
        Log.d("tag", String.valueOf(Comment_needed));
        // This toggles only the container. The two buttons inside it get their own visibility
        // below and again in the homework overload.
        if (Comment_needed == 1) {
            llComment.setVisibility(View.VISIBLE);
        } else {
            llComment.setVisibility(View.GONE);
        }
        // This relies on a login response having been stored with a non-null user type; otherwise
        // the calls below throw.
        LoginResponse loginResponse = PreferencesData.getLoginResponse(this);
        String userType = loginResponse.getUserType();
        is_excd = loginResponse.getIs_excd();
        msg = loginResponse.getSpace_excd_msg();
        boolean isParentOrStudent = userType.equalsIgnoreCase("Parent") || userType.equalsIgnoreCase("Student");
        // Both conditions must hold. For example, a Teacher with Comment_needed 1 gets a hidden
        // add button, while a Student with Comment_needed 1 gets a visible one, which the homework
        // overload may hide again.
        boolean showAddComment = isParentOrStudent & (Comment_needed == 1);

        if (showAddComment) {
            btnAddComment.setVisibility(View.VISIBLE);
        } else {
            btnAddComment.setVisibility(View.GONE);
        }

        // CATEGORY_TYPE must be present and is matched case-insensitively against three fragment
        // names. Any other value loads nothing, leaving the screen with its empty views.
        if (categoryType.equalsIgnoreCase("WeeklyPlanHomeworkFragment")) {
            Gson gson = new Gson();
            String CATEGORY_DETAILS = getIntent().getStringExtra("CATEGORY_DETAILS");
            HomeWorkBean homeWorkBean = gson.fromJson(CATEGORY_DETAILS, HomeWorkBean.class);
            loadingData(homeWorkBean);
        } else if (categoryType.equalsIgnoreCase("WeeklyPlanClassworkFragment")) {
            Gson gson = new Gson();
            String CATEGORY_DETAILS = getIntent().getStringExtra("CATEGORY_DETAILS");
            ClassWorkBean classWorkBean = gson.fromJson(CATEGORY_DETAILS, ClassWorkBean.class);
            loadingData(classWorkBean);
        } else if (categoryType.equalsIgnoreCase("WeeklyPlanAssessmentFragment")) {
            Gson gson = new Gson();
            String CATEGORY_DETAILS = getIntent().getStringExtra("CATEGORY_DETAILS");
            AssessmentsBean assessmentsBean = gson.fromJson(CATEGORY_DETAILS, AssessmentsBean.class);
            loadingData(assessmentsBean);
        }
    }

    /**
     * Homework variant. It hides the title view in favour of the action bar and is the only
     * overload that sets visibility and click handlers for the two comment buttons.
     */
    private void loadingData(HomeWorkBean categoryItemsBean) {
        title.setText(categoryItemsBean.getTopic());
        title.setVisibility(View.GONE);
        // When comments are off, both buttons are hidden. When they are on, status 1 means a
        // comment already exists, so add is swapped for view and the message id is kept. Any other
        // status hides only the view button and leaves the add button as onCreate set it.
        if (Comment_needed == 0) {
            btnAddComment.setVisibility(View.GONE);
            btnViewComment.setVisibility(View.GONE);
        } else {
            if (categoryItemsBean.getCommentStatus() == 1) {
                btnAddComment.setVisibility(View.GONE);
                btnViewComment.setVisibility(View.VISIBLE);
                communicateId = categoryItemsBean.getCommunicateID();
            } else {
                btnViewComment.setVisibility(View.GONE);
            }
        }
        // The topic appears here rather than in the title view hidden above. getSupportActionBar
        // assumes the activity theme supplies an action bar.
        getSupportActionBar().setTitle(categoryItemsBean.getTopic());

        WebSettings webSetting = htmlContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports progress from 0 to 100, and the window progress bar expects 0 to
                // 10000; for example, 50 becomes 5000.
                WeeklyPlanDetailsActivity.this.setProgress(progress * 100);
            }
        };
        htmlContent.setWebChromeClient(wvcc);
        htmlContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url" + url);
                try {
                    if (url.toLowerCase().contains(".pdf") || url.toLowerCase().contains("&apn=")
                            || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg")
                            || url.toLowerCase().contains(".bmp") || url.toLowerCase().contains(".png")
                            || url.toLowerCase().contains("sharepoint.com") || url.toLowerCase().contains("drive.google.com")) {
                        Log.d("tag", "url1" + url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } else if (url.startsWith("intent://")) {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null) {
                                // Only the fallback URL is loaded in place. The parsed intent
                                // itself is never started.
                                view.loadUrl(fallbackUrl);
                                return true;
                            }
                        }
                        return false;
                    } else
                        view.loadUrl(url);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // Downloads started by the page are not sent through DownloadManager. They are handed to
        // whatever app handles ACTION_VIEW for the URL.
        htmlContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Log.d("url:", url);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The description must be non-null, because isArabicContent iterates its characters. A
        // single Arabic character anywhere in it flips the whole body to right-to-left.
        String description = categoryItemsBean.getDescription();
        String rtlText;
        if (isArabicContent(description)) {
            String rtlContent = "<html><body dir='rtl'>" + description + "</body></html>";
            rtlText = rtlContent;
        } else {
            String rtlContent = "<html><body>" + description + "</body></html>";
            rtlText = rtlContent;
        }
        // With a null base URL, relative links and images in the description have no base to
        // resolve against.
        htmlContent.loadDataWithBaseURL(null, rtlText, "text/html", "utf-8", null);

        // The list is read only when attachIcon is 1, so the list must be non-null in that case.
        // If the flag is not 1, the attachment views are made invisible but still take up space.
        if (categoryItemsBean.getAttachIcon() == 1) {
            attachmentIcon.setVisibility(View.VISIBLE);
            for (int index = 0; index < categoryItemsBean.getAttachments().size(); index++) {
                // The row is inflated with no parent, so layout_ attributes on the row's root are
                // ignored when it is added below.
                View attachmentLayout = getLayoutInflater().inflate(R.layout.attachment_layout, null);
                final List<AttachmentsBean> attachment = categoryItemsBean.getAttachments();
                TextView linkName = attachmentLayout.findViewById(R.id.attachmentText);
                linkName.setText(attachment.get(index).getLinkName());

                // The final copy lets each row's listeners capture that row's own index, not the
                // loop variable.
                final int position = index;
                ImageView attachmentDownloadIcon = attachmentLayout.findViewById(R.id.attachmentDownloadIcon);
                attachmentDownloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Download goes through the permission check first; it does not enqueue
                        // directly.
                        havingPermission(attachment.get(position).getLink());
                    }
                });

                ImageView attachmentPreviewIcon = attachmentLayout.findViewById(R.id.attachmentPreviewIcon);
                attachmentPreviewIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preview opens the link inside WebViewActivity instead of downloading it.
                        Intent intent = new Intent(WeeklyPlanDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("WEB_URL", attachment.get(position).getLink());
                        Log.d("pview", "Link" + attachment.get(position).getLink());
                        startActivity(intent);
                    }
                });
                attachmentLinearLayout.addView(attachmentLayout);
            }
        } else {
            attachmentIcon.setVisibility(View.INVISIBLE);
            attachmentLinearLayout.setVisibility(View.INVISIBLE);
        }
        // Only this overload wires the comment buttons. In the classwork and assessment overloads
        // they have no click handler, even when they are visible.
        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created with the whole homework bean plus the device id and the
                // two login-derived values.
                new WeeklyPlanAddCommentDialogFragment(categoryItemsBean, devId, is_excd, msg).show(getSupportFragmentManager(), "weeklyPlanAddCommentDialogFragment");
            }
        });
        btnViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the id from the bean again rather than using communicateId. The
                // message is opened in the inbox box of MessageDetailsActivity.
                Intent intent = new Intent(WeeklyPlanDetailsActivity.this, MessageDetailsActivity.class);
                intent.putExtra("MESSAGE_ID", categoryItemsBean.getCommunicateID());
                intent.putExtra("MESSAGE_BOX", Constant.INBOX);
                startActivity(intent);
            }
        });
    }


    /**
     * Assessment variant. It uses the same WebView setup and attachment rows as the homework
     * overload, but the title view stays visible and comment-button visibility is left as onCreate
     * set it.
     */
    private void loadingData(AssessmentsBean assessmentsBean) {
        title.setText(assessmentsBean.getTopic());

        WebSettings webSetting = htmlContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                WeeklyPlanDetailsActivity.this.setProgress(progress * 100);
            }
        };
        htmlContent.setWebChromeClient(wvcc);
        htmlContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url" + url);
                try {
                    if (url.toLowerCase().contains(".pdf") || url.toLowerCase().contains("&apn=")
                            || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg")
                            || url.toLowerCase().contains(".bmp") || url.toLowerCase().contains(".png")
                            || url.toLowerCase().contains("sharepoint.com") || url.toLowerCase().contains("drive.google.com")) {
                        Log.d("tag", "url1" + url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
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
                    } else
                        view.loadUrl(url);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        htmlContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Log.d("url:", url);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        String description = assessmentsBean.getDescription();
        String rtlText;
        if (isArabicContent(description)) {
            String rtlContent = "<html><body dir='rtl'>" + description + "</body></html>";
            rtlText = rtlContent;
        } else {
            String rtlContent = "<html><body>" + description + "</body></html>";
            rtlText = rtlContent;
        }
        htmlContent.loadDataWithBaseURL(null, rtlText, "text/html", "utf-8", null);

        // Same attachment handling as homework. Each row gets its own index, and the download and
        // preview icons share one captured list.
        if (assessmentsBean.getAttachIcon() == 1) {
            attachmentIcon.setVisibility(View.VISIBLE);
            for (int index = 0; index < assessmentsBean.getAttachments().size(); index++) {
                View attachmentLayout = getLayoutInflater().inflate(R.layout.attachment_layout, null);
                final List<AttachmentsBean> attachment = assessmentsBean.getAttachments();
                TextView linkName = attachmentLayout.findViewById(R.id.attachmentText);
                linkName.setText(attachment.get(index).getLinkName());

                final int position = index;
                ImageView attachmentDownloadIcon = attachmentLayout.findViewById(R.id.attachmentDownloadIcon);
                attachmentDownloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        havingPermission(attachment.get(position).getLink());
                    }
                });

                ImageView attachmentPreviewIcon = attachmentLayout.findViewById(R.id.attachmentPreviewIcon);
                attachmentPreviewIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WeeklyPlanDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("WEB_URL", attachment.get(position).getLink());
                        Log.d("pview", "Link" + attachment.get(position).getLink());
                        startActivity(intent);
                    }
                });
                attachmentLinearLayout.addView(attachmentLayout);
            }
        } else {
            attachmentIcon.setVisibility(View.INVISIBLE);
            attachmentLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Classwork variant. It behaves like the assessment overload: the title stays visible and
     * there is no comment handling.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadingData(ClassWorkBean classWorkBean) {
        title.setText(classWorkBean.getTopic());

        WebSettings webSetting = htmlContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                WeeklyPlanDetailsActivity.this.setProgress(progress * 100);
            }
        };
        htmlContent.setWebChromeClient(wvcc);
        htmlContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "url" + url);
                try {
                    // Same URL routing rules as the other two overloads, so any change to the
                    // patterns has to be made in all three places.
                    if (url.toLowerCase().contains(".pdf") || url.toLowerCase().contains("&apn=")
                            || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg")
                            || url.toLowerCase().contains(".bmp") || url.toLowerCase().contains(".png")
                            || url.toLowerCase().contains("sharepoint.com") || url.toLowerCase().contains("drive.google.com")) {
                        Log.d("tag", "url1" + url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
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
                    } else
                        view.loadUrl(url);
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        htmlContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Log.d("url:", url);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        String description = classWorkBean.getDescription();
        String rtlText;
        if (isArabicContent(description)) {
            String rtlContent = "<html><body dir='rtl'>" + description + "</body></html>";
            rtlText = rtlContent;
        } else {
            String rtlContent = "<html><body>" + description + "</body></html>";
            rtlText = rtlContent;
        }
        htmlContent.loadDataWithBaseURL(null, rtlText, "text/html", "utf-8", null);
        // Rows are only appended and never cleared, so every call adds one view per attachment to
        // whatever the container already holds.
        if (classWorkBean.getAttachIcon() == 1) {
            attachmentIcon.setVisibility(View.VISIBLE);
            for (int index = 0; index < classWorkBean.getAttachments().size(); index++) {
                View attachmentLayout = getLayoutInflater().inflate(R.layout.attachment_layout, null);
                final List<AttachmentsBean> attachment = classWorkBean.getAttachments();
                TextView linkName = attachmentLayout.findViewById(R.id.attachmentText);
                linkName.setText(attachment.get(index).getLinkName());

                final int position = index;
                ImageView attachmentDownloadIcon = attachmentLayout.findViewById(R.id.attachmentDownloadIcon);
                attachmentDownloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        havingPermission(attachment.get(position).getLink());
                    }
                });

                ImageView attachmentPreviewIcon = attachmentLayout.findViewById(R.id.attachmentPreviewIcon);
                attachmentPreviewIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WeeklyPlanDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("WEB_URL", attachment.get(position).getLink());
                        Log.d("pview", "Link" + attachment.get(position).getLink());
                        startActivity(intent);
                    }
                });
                attachmentLinearLayout.addView(attachmentLayout);
            }
        } else {
            attachmentIcon.setVisibility(View.INVISIBLE);
            attachmentLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Below API 33 (TIRAMISU), the legacy storage-write permission is checked, and if it is
     * missing the download waits for onRequestPermissionsResult. On 33 and above, it downloads
     * immediately with no permission request.
     */
    private void havingPermission(String url) {
        attachmentUrl = url;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, (Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_RESPONSE);
            } else {
                downloading(url);
            }
        } else {
            downloading(url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only this request code is handled. A cancelled dialog gives an empty grantResults
            // array and falls to the error toast, just like a denial.
            case EXTERNAL_STORAGE_PERMISSION_RESPONSE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This uses the link stored in attachmentUrl, because the callback receives no
                    // URL of its own.
                    downloading(attachmentUrl);
                } else {
                    TastyToast.makeText(WeeklyPlanDetailsActivity.this, "Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                break;
        }
    }

    private void downloading(String url) {
        // An empty URL skips the download silently.
        if (url != null && !url.isEmpty()) {
            String filename = url.substring(url.lastIndexOf("/") + 1);
            Log.d("urld", url);
            Log.d("urlf", filename);
            try {
                Uri uri = Uri.parse(url.replaceAll(" ", "%20"));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(filename);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file is saved under the public Downloads directory using that name. The
                // system notification shows progress and remains after completion.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            } catch (IllegalStateException e) {
                Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the user id and the given plan id to a WeeklyPlanDetailsJob queued in the background.
     * When there is no network, it only shows a toast.
     */
    private void getWPDetailsbyID(String id) {
        if (ReusableClass.isNetworkAvailable(this)) {
            WeeklyPlanDetailsSubmission weeklyPlanDetailsSubmission = new WeeklyPlanDetailsSubmission();
            weeklyPlanDetailsSubmission.setUserId(PreferencesData.getUserId(this));
            weeklyPlanDetailsSubmission.setId(id);
            MyApplication.addJobInBackground(new WeeklyPlanDetailsJob(weeklyPlanDetailsSubmission));
        } else {
            TastyToast.makeText(WeeklyPlanDetailsActivity.this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Returns true at the first character in the basic ARABIC Unicode block; characters in other
     * Arabic-related blocks do not count. For example, "Math" returns false.
     */
    private boolean isArabicContent(String text) {
        for (char c : text.toCharArray()) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            if (block == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }
}
