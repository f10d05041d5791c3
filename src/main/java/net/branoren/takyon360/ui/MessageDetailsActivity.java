/*
 * Shows one message thread and lets the user act on it. onCreate reads the message id and box from
 * the intent, then loadingData queues a background MessageDetailsJob. Its result comes back
 * through EventBus as GetMessageDetailsEvent on the main thread, where each returned message is
 * inflated into its own card with an HTML body, attachment rows, a reply button, a popup menu and
 * an approve button. Menu actions and approval queue UnreadingJob, DeletingJob or
 * ApproveMessageJob, and each job's Success or Fail event is handled by the matching
 * onEventMainThread method. Events reach this activity only between onStart and onStop, while it
 * is registered. Attachments download through DownloadManager after a storage-permission check;
 * the pending URL is kept in a field so the permission callback can pick it up.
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.DeletingEvent;
import net.branoren.takyon360.events.GetApproveStatusEvent;
import net.branoren.takyon360.events.GetMessageDetailsEvent;
import net.branoren.takyon360.events.UnreadMessageEvent;
import net.branoren.takyon360.jobs.ApproveMessageJob;
import net.branoren.takyon360.jobs.DeletingJob;
import net.branoren.takyon360.jobs.MessageDetailsJob;
import net.branoren.takyon360.jobs.UnreadingJob;
import net.branoren.takyon360.models.ApproveStatusSubmission;
import net.branoren.takyon360.models.Attachments;
import net.branoren.takyon360.models.DeleteMessageSubmission;
import net.branoren.takyon360.models.Members;
import net.branoren.takyon360.models.MessageDetailsResponse;
import net.branoren.takyon360.models.MessageDetailsSubmission;
import net.branoren.takyon360.models.MessageList;
import net.branoren.takyon360.models.ReadMessageSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class MessageDetailsActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so the callback can tell the storage request apart from any other.
     */
    private static final int EXTERNAL_STORAGE_PERMISSION_RESPONSE=1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topProgressBar)
    ProgressBar topProgressBar;
    @BindView(R.id.WebViewMessageBody)
    WebView WebViewMessageBody;
    @BindView(R.id.TextViewMessageSubject)
    TextView TextViewMessageSubject;
    @BindView(R.id.frameLayoutLoading)
    FrameLayout frameLayoutLoading;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.linearLayoutMessageList)
    LinearLayout linearLayoutMessageList;
    @BindView(R.id.progressOverlay)
    FrameLayout progressOverlay;
    /**
     * The labels come from the server response and serve two roles: they become popup menu titles,
     * and click handling identifies the chosen item by comparing its title against them.
     * attachmentUrl holds the URL waiting for a permission answer.
     */
    private String replyAllLabel,replyLabel,forwardMailLabel,deleteLabel,markAsReadLabel,markAsUneadLabel,attachmentUrl;
    private String ImageViewReplyattachmentUrl;
    /**
     * messageId identifies the thread for loading, marking and deleting. messageBox is sent as the
     * message type with mark and delete requests. Both stay 0 until onCreate reads the intent.
     */
    private int messageId = 0, messageBox = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        ReusableClass.updateResources(this);

        // MESSAGE_ID arrives as a String extra and is parsed here. A missing or non-numeric value
        // makes Integer.parseInt throw, and the activity fails to open.
        messageId = Integer.parseInt(getIntent().getStringExtra("MESSAGE_ID"));
        // MESSAGE_BOX is an int extra; when absent, 0 is used.
        messageBox = getIntent().getIntExtra("MESSAGE_BOX", 0);

        // The loading frame stays visible until a successful details response hides it.
        frameLayoutLoading.setVisibility(FrameLayout.VISIBLE);
        loadingData();
    }

    //LOADING DATA FROM SERVER
    private void loadingData() {
        // With no network, only a toast is shown: no job is queued and the loading frame stays up.
        if (ReusableClass.isNetworkAvailable(this)) {
            progress.setVisibility(View.VISIBLE);
            MessageDetailsSubmission messageDetailsSubmission = new MessageDetailsSubmission();
            messageDetailsSubmission.setUserId(PreferencesData.getUserId(this));
            messageDetailsSubmission.setMsgId(messageId);

            // The job runs off the main thread; its outcome arrives later as
            // GetMessageDetailsEvent.Success or Fail.
            MyApplication.addJobInBackground(new MessageDetailsJob(messageDetailsSubmission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    //SHOWING POPUP MENU ICONS
    public void setForceShowIcon(PopupMenu popupMenu) {
        try {
            // Reflection finds PopupMenu's declared field named mPopup, reads the helper object it
            // holds, and calls that object's public setForceShowIcon(true) so item icons are
            // drawn. If the field or method is absent, any Throwable is caught and printed, and
            // the menu still opens without icons.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop; every onEventMainThread
        // handler below depends on it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //SHOWING DATA TO LAYOUT
    public void onEventMainThread(final GetMessageDetailsEvent.Success event) {
        // A status code of 1 means success. Any other code shows the server's status message and
        // leaves the current cards untouched.
        if (event.getMessageDetailsResponse().getStatusCode() == 1) {
            // Clearing first matters because approval triggers loadingData again; without this,
            // the reloaded cards would be appended after the old ones.
            linearLayoutMessageList.removeAllViews();
            frameLayoutLoading.setVisibility(FrameLayout.INVISIBLE);
            MessageDetailsResponse response = event.getMessageDetailsResponse();
            final MessageList[] messageList = response.getMessageList();
            // The label fields are set before the loop because the popup listeners read them when
            // an item is clicked, not when the menu is built. Each reload overwrites them.
            replyAllLabel=response.getReplyAllLabel();
            replyLabel=response.getReplyLabel();
            forwardMailLabel=response.getForwardMailLabel();
            deleteLabel=response.getDeleteLabel();
            markAsReadLabel=response.getMarkAsReadLabel();
            markAsUneadLabel=response.getMarkAsUneadLabel();
            for (int i = 0; i < messageList.length; i++) {
                // A final copy of the loop counter is captured by the click listeners below, so
                // each listener acts on its own message.
                final int index = i;
                // The card is inflated with no parent and added to linearLayoutMessageList only at
                // the end of the iteration, once every child view is set up.
                View view = getLayoutInflater().inflate(R.layout.single_message_layout, null);
                CircleImageView schoolImage = view.findViewById(R.id.schoolImage);
                TextView TextViewSenderName = view.findViewById(R.id.TextViewSenderName);
                TextView TextViewSendTo = view.findViewById(R.id.TextViewSendTo);
                TextView TextViewDateTime = view.findViewById(R.id.TextViewDateTime);
                TextView TextViewMessageBody = view.findViewById(R.id.TextViewMessageBody);
                WebView WebViewMessageBody=view.findViewById(R.id.WebViewMessageBody);
                ImageView ImageViewMore = view.findViewById(R.id.ImageViewMore);
                ImageView ImageViewReply = view.findViewById(R.id.ImageViewReply);
                LinearLayout attachmentLinearLayout = view.findViewById(R.id.attachmentLinearLayout);
                TextView approveButton=view.findViewById(R.id.approveButton);

                ReusableClass.setVectorBackground(this,R.drawable.ic_reply_black_24dp,ImageViewReply,R.color.colorAccent);
                ReusableClass.setVectorBackground(this,R.drawable.ic_more_horiz_black_24dp,ImageViewMore,R.color.colorAccent);

                // Each attachment gets its own row. The download icon goes through the permission
                // check in havingPermission; the preview icon opens WebViewActivity with the link
                // passed as WEB_URL.
                final ArrayList<Attachments> attachments=messageList[index].getAttachments();
                for(int x=0;x<attachments.size();x++){
                    final int FinalX=x;
                    View child = getLayoutInflater().inflate(R.layout.attachment_layout, null);
                    TextView attachmentText = child.findViewById(R.id.attachmentText);
                    attachmentText.setText(attachments.get(x).getLinkName());
                    ImageView imageViewdowload = child.findViewById(R.id.attachmentDownloadIcon);
                    ReusableClass.setVectorBackground(this,R.drawable.ic_file_download_black_24dp,imageViewdowload,R.color.colorPrimary);
                    imageViewdowload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            havingPermission(attachments.get(FinalX).getLink());
                        }
                    });
                    ImageView attachmentPreviewIcon = child.findViewById(R.id.attachmentPreviewIcon);
                    attachmentPreviewIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(MessageDetailsActivity.this,WebViewActivity.class);
                            intent.putExtra("WEB_URL",attachments.get(FinalX).getLink());
                            startActivity(intent);
                        }
                    });
                    attachmentLinearLayout.addView(child);
                }

                // Glide loads the sender image only when the URL is neither null nor empty;
                // otherwise the empty_avatar drawable is used.
                if (messageList[index].getSenderProfileImg() != null && !messageList[index].getSenderProfileImg().equalsIgnoreCase("")) {
                    Glide.with(this).load(messageList[index].getSenderProfileImg()).into(schoolImage);
                } else {
                    schoolImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_avatar));
                }
                // These lines run once per message, so the toolbar title ends up showing the last
                // message's subject. The subject TextView is filled in but then hidden.
                TextViewMessageSubject.setText(messageList[index].getSujbect());
                TextViewMessageSubject.setVisibility(View.GONE);
                getSupportActionBar().setTitle(messageList[index].getSujbect());
                TextViewSenderName.setText(messageList[index].getSender());
                // Gives the time between the message date and now as an abbreviated relative
                // phrase; for example, a date two hours before now gives a short "hours ago" style
                // string. A minimum resolution of 0 allows the finest unit.
                String timeagog=DateUtils.getRelativeTimeSpanString(ReusableClass.getDateInMillis(messageList[index].getDate()),Calendar.getInstance().getTimeInMillis(),0,DateUtils.FORMAT_ABBREV_RELATIVE).toString();
                TextViewDateTime.setText(timeagog);

                Members[] recipients=messageList[index].getRecipients().getMembers();
                // Each recipient name is appended with ", ", and the final two characters are cut
                // off afterward. For example, names A and B build "A, B, ", which is shown as "A,
                // B". With no recipients the empty string is shown.
                String recipientList="";
                for(int x=0;x<recipients.length;x++){
                    recipientList+=recipients[x].getName()+", ";
                }
                if(recipientList.length()>0){
                    TextViewSendTo.setText(recipientList.substring(0,recipientList.length()-2));
                }else{
                    TextViewSendTo.setText("");
                }


                // JavaScript is enabled because the message body is server-supplied HTML that may
                // rely on scripts or open windows.
                WebViewMessageBody.getSettings().setJavaScriptEnabled(true);
                WebViewMessageBody.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                // Link routing for the message body. Returning true means the WebView does not
                // load the URL itself; each branch either hands the URL to another app, opens an
                // in-app screen, or loads it into this same WebView with loadUrl.
                WebViewMessageBody.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.d("tag1","url"+url);
                        try{
                            if("about:blank#blocked".equals(url)) {
                                if (view.getTag() != null) {
                                    Log.d("tag2","url"+url);
                                }
                            }
                            // Substring matches on the lowercased URL send Drive links, PDFs,
                            // common image types and URLs containing "&apn=" to an external viewer
                            // through ACTION_VIEW. If no app can handle the URL, the
                            // ActivityNotFoundException is caught below.
                            if (url.toLowerCase().contains("drive.google.com") ||
                                    url.toLowerCase().contains(".pdf") ||
                                    url.toLowerCase().contains("&apn=") || url.toLowerCase().contains(".jpg") ||
                                    url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".bmp") ||
                                    url.toLowerCase().contains(".png")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } else {

                                // Weekly plan links are opened in-app. The id is the text after
                                // "&message_id=", cut at the "\">click here" marker. For example,
                                // "...weeklyplan?cat_id=3&message_id=57" gives "57", which is sent
                                // as WpID. If the marker is absent, the whole remainder is used.
                                if ((url.toLowerCase().contains("weeklyplan?cat_id=") ||
                                        url.toLowerCase().contains("weeklyplan/?cat_id=")) && url.contains("&message_id=")) {
                                    String wpId = url.split("&message_id=")[1].split("\">click here")[0];
                                    Intent intent = new Intent(MessageDetailsActivity.this, WeeklyPlanDetailsbyIDActivity.class);
                                    intent.putExtra("WpID", wpId);
                                    startActivity(intent);
                                } else if (url.startsWith("intent://")) {
                                    // intent fallback url handling
                                    Intent intent1 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                    if (intent1 != null) {
                                        String fallbackUrl = intent1.getStringExtra("browser_fallback_url");

                                        if (fallbackUrl != null) {
                                            view.loadUrl(fallbackUrl);
                                            return true;
                                        }
                                    }
                                    return false;
                                } else if (url.toLowerCase().contains("zoomus://")) {
                                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("zoomus://"));
                                    if (launchIntent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(launchIntent);
                                    }

                                } else if (url.toLowerCase().contains("forms.office.com") ||
                                        url.toLowerCase().contains("&authuser=0&export=download") ||
                                        url.toLowerCase().contains("my.sharepoint.com")) {
                                    // Office forms, Drive export-download links and SharePoint
                                    // URLs also go to an external app.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                } else {
                                    // Any other link replaces the message body inside this card's
                                    // WebView.
                                    view.loadUrl(url);
                                }
                            }
                        }catch (URISyntaxException | ActivityNotFoundException ex){
                            ex.printStackTrace();
                        }
                        return true;
                    }
                });
                // The body HTML is loaded with no base URL, so only absolute links in it resolve.
                WebViewMessageBody.loadDataWithBaseURL(null,messageList[index].getMessage(),"text/html", "utf-8",null);
                Log.d("tag",messageList[index].getMessage());
                // Reply opens the compose screen with TYPE REPLY. The message content sent is
                // whatever MessageList.toString produces for this message.
                ImageViewReply.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MessageDetailsActivity.this,ComposeNewMailActivity.class);
                        intent.putExtra("TYPE","REPLY");
                        intent.putExtra("TITLE",replyLabel);
                        intent.putExtra("MESSAGE_CONTENT",messageList[index].toString());
                        startActivity(intent);
                    }
                });

                // Users whose type is Parent or Student (case-insensitive) get the menu without
                // reply-all. All other types get the reply-all menu and its label. null is passed
                // as replyAllLabel for the first case so updateMenuItem skips that item.
                final PopupMenu popup = new PopupMenu(MessageDetailsActivity.this,ImageViewMore);
                if(PreferencesData.getLoginResponse(this).getUserType().equalsIgnoreCase("Parent") ||
                        PreferencesData.getLoginResponse(this).getUserType().equalsIgnoreCase("Student")){
                    popup.getMenuInflater().inflate(R.menu.message_menu_with_out_reply_all, popup.getMenu());
                    updateMenuItem(forwardMailLabel,deleteLabel,markAsReadLabel,markAsUneadLabel,null,popup.getMenu());
                }else {
                    popup.getMenuInflater().inflate(R.menu.message_menu_with_reply_all, popup.getMenu());
                    updateMenuItem(forwardMailLabel,deleteLabel,markAsReadLabel,markAsUneadLabel,replyAllLabel,popup.getMenu());
                }

                setForceShowIcon(popup);

                // The clicked item is identified by its title, compared case-insensitively against
                // the labels in this order: reply all, forward, delete, mark read, mark unread. If
                // two labels were equal, the first matching branch would win. Clicks are always
                // reported as handled.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if(item.getTitle().toString().equalsIgnoreCase(replyAllLabel)){
                            Intent intent=new Intent(MessageDetailsActivity.this,ComposeNewMailActivity.class);
                            intent.putExtra("TYPE","REPLY_ALL_MAIL");
                            intent.putExtra("TITLE",replyAllLabel);
                            intent.putExtra("MESSAGE_CONTENT",messageList[index].toString());
                            startActivity(intent);
                        }else if(item.getTitle().toString().equalsIgnoreCase(forwardMailLabel)){
                            Intent intent=new Intent(MessageDetailsActivity.this,ComposeNewMailActivity.class);
                            intent.putExtra("TYPE","FORWARD");
                            intent.putExtra("TITLE",forwardMailLabel);
                            intent.putExtra("MESSAGE_CONTENT",messageList[index].toString());
                            startActivity(intent);
                        }else if(item.getTitle().toString().equalsIgnoreCase(deleteLabel)){
                            deletingMessage();
                        }else if(item.getTitle().toString().equalsIgnoreCase(markAsReadLabel)){
                            // markingMessage takes 1 for read and 0 for unread, and both act on
                            // the activity's messageId field rather than on this card.
                            markingMessage(1);
                        }else if(item.getTitle().toString().equalsIgnoreCase(markAsUneadLabel)){
                            markingMessage(0);
                        }
                        return true;
                    }
                });

                ImageViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.show();
                    }
                });

                // The approve button is made visible only when the approved status equals 1.
                // Otherwise it keeps the visibility set in the layout.
                if(messageList[index].getApprovedStatus()==1){
                    approveButton.setVisibility(View.VISIBLE);
                }
                // This local id belongs to the message in this card and shadows the messageId
                // field inside the loop, so approval targets the individual message.
                final String messageId=messageList[index].getId();
                approveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        approveMessage(messageId,index);
                    }
                });

                linearLayoutMessageList.addView(view);
            }

        } else {
            TastyToast.makeText(this, event.getMessageDetailsResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
        // Runs on both the success and the error path, so the spinner never stays up after a
        // details response.
        progress.setVisibility(View.INVISIBLE);
    }
    /**
     * Sets the server-supplied titles on the forward, delete, mark-read and mark-unread items. The
     * reply-all title is set only when a label is given, which is the case only for the menu
     * inflated with reply-all.
     */
    private void updateMenuItem(String forwardMailLabel,String deleteLabel, String marktAsReadLabel,String marktAsUneadLabel,String replyAllLabel, Menu menu) {
        MenuItem MenuItemForward=menu.findItem(R.id.action_forward);
        MenuItemForward.setTitle(forwardMailLabel);

        MenuItem menuItemDelete=menu.findItem(R.id.action_delete);
        menuItemDelete.setTitle(deleteLabel);

        MenuItem menuItemmarktAsReadLabel=menu.findItem(R.id.action_mark_read);
        menuItemmarktAsReadLabel.setTitle(marktAsReadLabel);

        MenuItem menuItemmarktAsUneadLabel=menu.findItem(R.id.action_mark_unread);
        menuItemmarktAsUneadLabel.setTitle(marktAsUneadLabel);

        if(replyAllLabel!=null){
            MenuItem menuItemReplyAllLabel=menu.findItem(R.id.action_reply_all);
            menuItemReplyAllLabel.setTitle(replyAllLabel);
        }

    }
    /**
     * A toast is shown only when the failure carries an exception. The progress spinner and
     * loading frame are left as they were.
     */
    public void onEventMainThread(GetMessageDetailsEvent.Fail event) {
        if (event.getEx() != null) {
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * The top progress bar is hidden on both outcomes; only the toast text and style differ.
     */
    public void onEventMainThread(UnreadMessageEvent.Success event) {
        if (event.getGenericResponse().getStatusCode() == 1) {
            topProgressBar.setVisibility(View.INVISIBLE);
            TastyToast.makeText(this, "Successfully marked your message.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
        } else {
            topProgressBar.setVisibility(View.INVISIBLE);
            TastyToast.makeText(this, event.getGenericResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    public void onEventMainThread(UnreadMessageEvent.Fail event) {
        topProgressBar.setVisibility(View.INVISIBLE);
        if (event.getEx() != null) {
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * On success the activity finishes, because the message it shows no longer exists; the toast
     * is still shown as it closes.
     */
    public void onEventMainThread(DeletingEvent.Success event) {
        if (event.getGenericResponse().getStatusCode() == 1) {
            topProgressBar.setVisibility(View.INVISIBLE);
            finish();
            TastyToast.makeText(this, "Successfully deleted your message.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
        } else {
            topProgressBar.setVisibility(View.INVISIBLE);
            TastyToast.makeText(this, event.getGenericResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * The progress bar is hidden even when the failure carries no exception, but the toast appears
     * only when one exists.
     */
    public void onEventMainThread(DeletingEvent.Fail event) {
        topProgressBar.setVisibility(View.INVISIBLE);
        if (event.getEx() != null) {
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    //APPROVE RESULT EVENTS
    public void onEventMainThread(GetApproveStatusEvent.Success event) {
        // Both the success and the error path call loadingData, so the cards are rebuilt from the
        // server's current approval status and the list is cleared first.
        if (event.getApproveStatusResponse().getStatusCode() == 1) {
            progressOverlay.setVisibility(View.GONE);
            loadingData();
            TastyToast.makeText(this, "Successfully approved your message.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
        } else {
            loadingData();
            progressOverlay.setVisibility(View.GONE);
            TastyToast.makeText(this, event.getApproveStatusResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    public void onEventMainThread(GetApproveStatusEvent.Fail event) {
        // Only a failure with an exception reloads and hides the overlay. Without an exception,
        // the overlay put up by approveMessage remains visible.
        if (event.getEx() != null) {
            loadingData();
            progressOverlay.setVisibility(View.GONE);
            TastyToast.makeText(this, "Unable to communicate with server, please try again after sometime.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    //MARKING MESSAGE READ OR UNREAD
    void markingMessage(int type) {
        // The single id comes from the messageId field and is sent in a one-element array, with
        // messageBox as the message type. The outcome arrives as UnreadMessageEvent.
        if (ReusableClass.isNetworkAvailable(this)) {
            topProgressBar.setVisibility(View.VISIBLE);
            ReadMessageSubmission submission = new ReadMessageSubmission();
            submission.setUserId(PreferencesData.getUserId(this));
            submission.setMarkType(type);
            submission.setMsgIds(new String[]{String.valueOf(messageId)});
            submission.setMsgType(messageBox);

            MyApplication.addJobInBackground(new UnreadingJob(submission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection available.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    //DELETING MESSAGE
    void deletingMessage() {
        // Like markingMessage, this sends the field messageId in a one-element array together with
        // messageBox. The outcome arrives as DeletingEvent.
        if (ReusableClass.isNetworkAvailable(this)) {
            topProgressBar.setVisibility(View.VISIBLE);
            DeleteMessageSubmission deleteMessageSubmission = new DeleteMessageSubmission();
            deleteMessageSubmission.setUserId(PreferencesData.getUserId(this));
            deleteMessageSubmission.setMsgIds(new String[]{String.valueOf(messageId)});
            deleteMessageSubmission.setMsgType(messageBox);

            MyApplication.addJobInBackground(new DeletingJob(deleteMessageSubmission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection available.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    //APPROVE MESSAGES
    void approveMessage(String messageId, int index) {
        // The overlay stays visible until a GetApproveStatusEvent hides it. The request carries
        // this card's message id, a fixed isMobile value of 0 and an empty client IP.
        if (ReusableClass.isNetworkAvailable(this)) {
            progressOverlay.setVisibility(View.VISIBLE);
            ApproveStatusSubmission approveStatusSubmission = new ApproveStatusSubmission();
            approveStatusSubmission.setUserId(PreferencesData.getUserId(this));
            approveStatusSubmission.setMsgId(String.valueOf(messageId));
            approveStatusSubmission.setIsMobile(0);
            approveStatusSubmission.setClient_ip("");

            MyApplication.addJobInBackground(new ApproveMessageJob(approveStatusSubmission));
        } else {
            TastyToast.makeText(this, "Sorry no internet connection available.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    private void havingPermission(String attachmentUrl){
        // The URL is stored before any permission prompt because onRequestPermissionsResult
        // receives only the request code and results, not the URL.
        this.attachmentUrl=attachmentUrl;
        // Below API 33 (TIRAMISU), WRITE_EXTERNAL_STORAGE must be granted first. From API 33 on,
        // the download starts without asking.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},EXTERNAL_STORAGE_PERMISSION_RESPONSE);
            }else {
                downloading(attachmentUrl);
            }
        }else {
            downloading(attachmentUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case EXTERNAL_STORAGE_PERMISSION_RESPONSE: {
                // An empty results array, as from a cancelled request, is treated the same as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloading(attachmentUrl);
                } else {
                    TastyToast.makeText(this,"Sorry we need the permission.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                return;
            }
        }
    }
    private void downloading(String attchmentUrl){

        try {

            if(attchmentUrl!=null && !attchmentUrl.isEmpty()){
                // The file name is the text after the last slash; for example, ".../files/report
                // 1.pdf" gives "report 1.pdf". With no slash, lastIndexOf returns -1 and the whole
                // string is used. Spaces are encoded as %20 only in the request URI, not in the
                // file name.
                String outputFileName=attchmentUrl.substring(attchmentUrl.lastIndexOf('/') + 1);
                Uri uri=Uri.parse(attchmentUrl.replaceAll(" ","%20"));
                DownloadManager.Request request = new DownloadManager.Request(uri);

                request.setTitle(outputFileName);//Visible in downloads UI
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);// to notify when download is complete
                // The file is saved in the public Downloads directory under that name. A
                // notification is shown while the download runs and stays after it completes.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, outputFileName);

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }

        }catch (IllegalStateException ex){
            Toast.makeText(MessageDetailsActivity.this,"Please insert an SD card to download file",Toast.LENGTH_SHORT).show();

        }
    }
}
