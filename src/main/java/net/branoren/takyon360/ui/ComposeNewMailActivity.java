/*
 * Builds and sends a mail, or saves it as a draft, from one compose screen whose starting state
 * comes from the TYPE intent extra: a new mail, a reply, a reply-all or a forward of a message
 * passed as JSON in MESSAGE_CONTENT. Group tokens trigger background jobs that fetch member lists,
 * and the results return as EventBus events, handled on the main thread, that fill the To and Cc
 * suggestion adapters. Sending or saving first opens a progress dialog and requests FTP details.
 * Photos and then documents are uploaded by UploadFileTask, each success adding an attachment
 * entry. Once the upload counters match the totals, ComposeMailJob or SaveDraftMailJob is queued,
 * and the isDraft flag picks which one. The event handlers only receive events between onStart and
 * onStop, while the activity is registered on the bus.
 */
package net.branoren.takyon360.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.adeel.library.easyFTP;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;
import com.tokenautocomplete.TokenCompleteTextView;

import de.greenrobot.event.EventBus;

import droidninja.filepicker.FilePickerBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import jp.wasabeef.richeditor.RichEditor;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.ComposeMailEvent;
import net.branoren.takyon360.events.FtpDetailsEvent;
import net.branoren.takyon360.events.GetGroupListEvent;
import net.branoren.takyon360.events.GetMemeberListEvent;
import net.branoren.takyon360.events.SaveDraftEvent;
import net.branoren.takyon360.jobs.ComposeMailJob;
import net.branoren.takyon360.jobs.FtpDetailsJob;
import net.branoren.takyon360.jobs.GroupListJob;
import net.branoren.takyon360.jobs.MemberListJob;
import net.branoren.takyon360.jobs.SaveDraftMailJob;
import net.branoren.takyon360.models.AttachmentsBean;
import net.branoren.takyon360.models.ComposeMailSubmission;
import net.branoren.takyon360.models.DraftMailSubmission;
import net.branoren.takyon360.models.FtpDetailsResponse;
import net.branoren.takyon360.models.FtpSubmission;
import net.branoren.takyon360.models.GenericResponse;
import net.branoren.takyon360.models.Group;
import net.branoren.takyon360.models.GroupsBean;
import net.branoren.takyon360.models.LoginResponse;
import net.branoren.takyon360.models.MemberNameSubmission;
import net.branoren.takyon360.models.Members;
import net.branoren.takyon360.models.MembersBean;
import net.branoren.takyon360.models.MessageList;
import net.branoren.takyon360.models.Person;
import net.branoren.takyon360.models.RecipientsBean;
import net.branoren.takyon360.models.UserIdAndSearchTextSubmission;
import net.branoren.takyon360.utils.Constant;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;
import net.branoren.takyon360.utils.SharedPreferenceStore;
import net.branoren.takyon360.views.ContactsCompletionView;

/**
 * Keeps the whole compose state in instance fields shared by the token listeners, the event
 * handlers and the upload tasks, so one send or draft run depends on those fields not being reset
 * partway through.
 */
public class ComposeNewMailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.HorizontalScrollViewEditor)
    HorizontalScrollView HorizontalScrollViewEditor;
    @BindView(R.id.LinearLayoutImageLayout)
    LinearLayout LinearLayoutImageLayout;
    @BindView(R.id.LinearLayoutDocLayout)
    LinearLayout LinearLayoutDocLayout;
    @BindView(R.id.editTextSubject)
    EditText editTextSubject;
    @BindView(R.id.CustomAutoCompleteGroups)
    ContactsCompletionView CustomAutoCompleteGroups;
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.CustomAutoCompleteMember)
    ContactsCompletionView CustomAutoCompleteMember;
    @BindView(R.id.CustomAutoCompleteMemberCc)
    ContactsCompletionView CustomAutoCompleteMemberCc;
    @BindView(R.id.topProgressBar)
    ProgressBar topProgressBar;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    /**
     * Progress dialog for a send or draft run, created by sendingMail or savingDraftMail; it stays
     * null until the first run, which is why settingError checks it before use.
     */
    SweetAlertDialog pDialog;
    /**
     * Request code that onRequestPermissionsResult matches to know that the grant came from
     * attaching().
     */
    private final int IMAGE_REQUEST = 1;
    /**
     * Permission set asked for below Android 13; from Android 13 on, attaching() builds a
     * different array.
     */
    private String[] PERMISSIONS_IMAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Image Uris chosen through filePickerLauncher; uploadPhotos walks this list, and its size at
     * send time becomes totalPhotos.
     */
    private ArrayList<Uri> photoPaths_new = new ArrayList<>();
    private ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<String> removedPhotoPaths = new ArrayList<>();
    private ArrayList<String> removedDocPaths = new ArrayList<>();
    private ArrayList<String> docPaths = new ArrayList<>();
    /**
     * Non-image Uris chosen through filePickerLauncher; uploadDocs walks this list, and its size
     * at send time becomes totalDocs.
     */
    private ArrayList<Uri> docPaths_new = new ArrayList<>();
    /**
     * Payload for a real send; onCreate sets only its parent message id, and sendMessageContent
     * fills the rest just before the job is queued.
     */
    ComposeMailSubmission composeMailSubmission;
    private AttachmentsBean attachment;
    /**
     * Replaced with a new empty list by reInitializeUploadVeriable at the start of every run, then
     * grown by one entry per successful upload in onPostExecute.
     */
    private ArrayList<AttachmentsBean> attachments;
    /**
     * Draft payload that is built alongside composeMailSubmission, so both carry the same parent
     * message id whichever one is finally submitted.
     */
    DraftMailSubmission draftMailSubmission;
    /**
     * Totals are captured when a run starts, and the uploaded counters rise once per finished
     * upload; for example, with 2 photos and 1 document, the second photo's onPostExecute sees 2
     * == 2 but 0 != 1 and starts the documents, and the document's result then sees 1 == 1 and
     * submits the mail.
     */
    private int totalPhotos = 0, uploadedPhotos = 0;
    private int totalDocs = 0, uploadedDocs = 0;
    private String TAG = "ComposeNewMailActivity";
    /**
     * Set true as soon as uploadDocs starts the document tasks, so later photo results in
     * onPostExecute do not start the documents a second time.
     */
    private boolean docUploading = false;
    private HashMap<Integer, Integer> groupHashMap;
    /**
     * Chosen To and Cc people, where recipient type 0 means To and 1 means Cc. Additions are
     * skipped when contains finds an equal bean, and removals match by RecipientsBean equality, so
     * both depend on how that class defines equals.
     */
    private ArrayList<RecipientsBean> selectedRecipients = new ArrayList<RecipientsBean>();
    /**
     * Taken from the TYPE extra and compared case-insensitively; a REPLY value relaxes validation,
     * and a reply to the user's own mail is rewritten to REPLY_ALL_MAIL in onCreate.
     */
    private String mailType = "";
    /**
     * Selected group ids, joined with commas for each member-list request and sent as the groupId
     * of the mail or draft.
     */
    private ArrayList<Integer> selectedGroupIds = new ArrayList<Integer>();
    /**
     * Chooses the submission in sendMessageContent. The send menu item sets it to false and the
     * back press sets it to true, so it must be set before the run starts.
     */
    private boolean isDraft=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_new_mail);
        // Binding must come before any use of the annotated views below; until it runs they are
        // null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ReusableClass.updateResources(this);

        // Both payloads are created before the TYPE branches, because every branch except unknown
        // types writes a parent message id into them.
        composeMailSubmission = new ComposeMailSubmission();
        draftMailSubmission=new DraftMailSubmission();
        //main header text updating
        if (getIntent().hasExtra("TITLE")) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));
        }

        //label changing
        CustomAutoCompleteMemberCc.setHint(SharedPreferenceStore.getValue(this, "MAIL_Cc_label", ""));
        // Field hints come from stored label texts and fall back to an empty hint when a label was
        // never stored.
        CustomAutoCompleteMember.setHint(SharedPreferenceStore.getValue(this, "MAIL_To_label", ""));
        CustomAutoCompleteGroups.setHint(SharedPreferenceStore.getValue(this, "MAIL_Group_label", ""));
        editTextSubject.setHint(SharedPreferenceStore.getValue(this, "MAIL_Subject_label", ""));
        // check for reply like new mail
        mailType = getIntent().getStringExtra("TYPE");
        // The TYPE extra is required: equalsIgnoreCase is called on it directly, so starting the
        // screen without it throws a NullPointerException.
        if (mailType.equalsIgnoreCase("REPLY_ALL_MAIL")) {

            MessageList messageList = null;
            String strJson = getIntent().getStringExtra("MESSAGE_CONTENT");
            Gson gson = new Gson();
            // The quoted message arrives as JSON in MESSAGE_CONTENT and is parsed into a
            // MessageList with Gson. Its id, group ids and user ids are numeric strings that
            // parseInt converts, so a non-numeric value throws NumberFormatException.
            messageList = gson.fromJson(strJson, MessageList.class);
            setTitle(getString(R.string.reply_all));
            editTextSubject.setText("Re: " + messageList.getSujbect());
            composeMailSubmission.setParentMsgId(Integer.parseInt(messageList.getId()));
            draftMailSubmission.setParentMsgId(Integer.parseInt(messageList.getId()));
            // for description
            mEditor.setHtml("<br><br>" + messageList.getMessage());
            //get Recipients
            Group[] group = messageList.getRecipients().getGroup();
            Members[] members = messageList.getRecipients().getMembers();

            // Each group id is added and the member list is requested again with every id so far;
            // for groups 4 and 9, the first MemberListJob asks for "4" and the second for "4,9".
            for (int i = 0; i < group.length; i++) {
                String id = group[i].getGroupId();
                String name = group[i].getGroupName();
                selectedGroupIds.add(Integer.valueOf(id));
                addingMemberView(selectedGroupIds);
                // A group token stores the group id as its id and 0 as its parent id, the same
                // shape the group adapter builds from the server list.
                CustomAutoCompleteGroups.addObjectAsync(new Person(name, name, Integer.parseInt(id), 0));
            }

            // Recipient type 0 becomes a To token and 1 a Cc token; any other type is still kept
            // in selectedRecipients but gets no visible token.
            for (int i = 0; i < members.length; i++) {
                String name = members[i].getName();
                int userID = Integer.parseInt(members[i].getUserId());
                int groupID = Integer.parseInt(members[i].getGroupId());
                int recipentType = Integer.parseInt(members[i].getRecipientType());

                RecipientsBean recipient = new RecipientsBean();
                recipient.setName(name);
                recipient.setGroupId(groupID);
                recipient.setUserId(userID);
                recipient.setRecipientType(recipentType);

                selectedRecipients.add(recipient);

                if (recipentType == 0) {
                    CustomAutoCompleteMember.addObjectAsync(new Person(name, name, userID, groupID));
                } else if (recipentType == 1) {
                    CustomAutoCompleteMemberCc.addObjectAsync(new Person(name, name, userID, groupID));
                }

            }

        } else if (mailType.equalsIgnoreCase("REPLY")) {

            setTitle("Reply");

            MessageList messageList = null;
            String strJson = getIntent().getStringExtra("MESSAGE_CONTENT");
            Gson gson = new Gson();
            messageList = gson.fromJson(strJson, MessageList.class);
            Log.d("tag", messageList.toString());
            editTextSubject.setText("Re: " + messageList.getSujbect());
            composeMailSubmission.setParentMsgId(Integer.parseInt(messageList.getId()));
            draftMailSubmission.setParentMsgId(Integer.parseInt(messageList.getId()));
            // for description
            mEditor.setHtml("<br><br>" + messageList.getMessage());


            String sender = messageList.getSender();
            int senderID = Integer.parseInt(messageList.getSenderID());

            // Compares the sender with the logged-in user id; a reply to one's own mail reloads
            // all original groups and recipients instead of addressing only the sender.
            if (senderID == Integer.parseInt(PreferencesData.getUserId(ComposeNewMailActivity.this))) {
                // replying to a mail sent by the logged-in user turns into reply all

                this.mailType = "REPLY_ALL_MAIL";
                //get Recipients
                Group[] group = messageList.getRecipients().getGroup();
                Members[] members = messageList.getRecipients().getMembers();

                for (int i = 0; i < group.length; i++) {
                    String id = group[i].getGroupId();
                    String name = group[i].getGroupName();
                    selectedGroupIds.add(Integer.valueOf(id));
                    addingMemberView(selectedGroupIds);
                    CustomAutoCompleteGroups.addObjectAsync(new Person(name, name, Integer.parseInt(id), 0));
                }

                for (int i = 0; i < members.length; i++) {
                    String name = members[i].getName();
                    int userID = Integer.parseInt(members[i].getUserId());
                    int groupID = Integer.parseInt(members[i].getGroupId());
                    int recipentType = Integer.parseInt(members[i].getRecipientType());

                    RecipientsBean recipient = new RecipientsBean();
                    recipient.setName(name);
                    recipient.setGroupId(groupID);
                    recipient.setUserId(userID);
                    recipient.setRecipientType(recipentType);

                    selectedRecipients.add(recipient);

                    if (recipentType == 0) {
                        CustomAutoCompleteMember.addObjectAsync(new Person(name, name, userID, groupID));
                    } else if (recipentType == 1) {
                        CustomAutoCompleteMemberCc.addObjectAsync(new Person(name, name, userID, groupID));
                    }

                }

            } else {

                //hiding the group and cc fields, the reply goes only to the sender
                CustomAutoCompleteGroups.setVisibility(View.GONE);
                CustomAutoCompleteMemberCc.setVisibility(View.GONE);
                RecipientsBean recipient = new RecipientsBean();
                recipient.setName(sender);
                recipient.setGroupId(0);
                recipient.setUserId(senderID);
                recipient.setRecipientType(0);
                selectedRecipients.add(recipient);
                CustomAutoCompleteMember.addObjectAsync(new Person(sender, sender, senderID, 0));

            }

        } else if (mailType.equalsIgnoreCase("FORWARD")) {

            // A forward copies no recipients; selectedRecipients and selectedGroupIds stay empty
            // until the user picks them.
            setTitle("Forward Mail ");
            MessageList messageList = null;
            String strJson = getIntent().getStringExtra("MESSAGE_CONTENT");
            Gson gson = new Gson();
            messageList = gson.fromJson(strJson, MessageList.class);
            editTextSubject.setText("Fwd: " + messageList.getSujbect());

            Members[] members = messageList.getRecipients().getMembers();
            String splitTo = "";
            // Joins the original recipient names for the quoted header; for names A, B and C the
            // result is "A ,B ,C", with no separator after the last name.
            for (int i = 0; i < members.length; i++) {
                splitTo = splitTo + members[i].getName();
                if (i != members.length - 1) {
                    splitTo = splitTo + " ,";
                }
            }
            mEditor.setHtml(
                    "<br><br>---------- Forwarded message ---------<br>" +
                            "<br>From: " + messageList.getSender() +
                            "<br><br>Date: " + messageList.getDate() +
                            "<br><br>Subject: " + messageList.getSujbect() +
                            "<br><br>To: " + splitTo +
                            "<br><br>" + messageList.getMessage() +
                            "<br>"
            );
            composeMailSubmission.setParentMsgId(Integer.parseInt(messageList.getId()));
            draftMailSubmission.setParentMsgId(Integer.parseInt(messageList.getId()));

        } else if (mailType.equalsIgnoreCase("NEW")) {
            // A new mail has no parent, which the payload marks with id 0; a TYPE that matches no
            // branch leaves the parent id at its default and the title unchanged.
            composeMailSubmission.setParentMsgId(0);
            draftMailSubmission.setParentMsgId(0);
            setTitle("Compose New Mail");
        }

        addingHtmlEditor();

        // Queues the group-list request; the suggestion adapter is filled later by the
        // GetGroupListEvent.Success handler, not during onCreate.
        addingGroupView();


        //group selection autocompleteTextview
        CustomAutoCompleteGroups.setThreshold(1);
        CustomAutoCompleteGroups.setTokenListener(new TokenCompleteTextView.TokenListener<Person>() {
            @Override
            public void onTokenAdded(Person token) {
                // A group token already present is ignored; a new one triggers a fresh member
                // request covering all selected groups.
                if (!selectedGroupIds.contains(token.getId())) {
                    selectedGroupIds.add(token.getId());
                    addingMemberView(selectedGroupIds);
                } else
                    Log.d("AJTAG", "Group Id already added");
            }

            @Override
            public void onTokenRemoved(Person token) {
                // Removing a group token drops its id and requests the members again, but people
                // already chosen from that group stay in selectedRecipients.
                for (int i = 0; i < selectedGroupIds.size(); i++) {
                    if (selectedGroupIds.get(i) == token.getId()) {
                        selectedGroupIds.remove(i);
                        addingMemberView(selectedGroupIds);
                    }
                }
            }

            @Override
            public void onTokenIgnored(Person token) {

            }
        });

        //member selection autocompleteTextview
        CustomAutoCompleteMember.setThreshold(1);
        CustomAutoCompleteMember.setTokenListener(new TokenCompleteTextView.TokenListener<Person>() {
            @Override
            public void onTokenAdded(Person token) {

                // The token's parent id is stored as the recipient's group id; people from a
                // member-list reply carry their group, while the sender token in a reply carries
                // 0.
                RecipientsBean recipient = new RecipientsBean();
                recipient.setName(token.getName());
                recipient.setGroupId(token.getParentId());
                recipient.setUserId(token.getId());
                recipient.setRecipientType(0);
                if (!selectedRecipients.contains(recipient)) {
                    selectedRecipients.add(recipient);
                }
            }

            @Override
            public void onTokenRemoved(Person token) {
                RecipientsBean recipient = new RecipientsBean();
                recipient.setName(token.getName());
                recipient.setGroupId(token.getParentId());
                recipient.setUserId(token.getId());
                recipient.setRecipientType(0);
                // Removal builds a new bean with the same fields and type 0, so it only finds an
                // entry that equals it, which is the To entry for this person.
                selectedRecipients.remove(recipient);
            }

            @Override
            public void onTokenIgnored(Person token) {

            }
        });

        // cc member selection
        CustomAutoCompleteMemberCc.setThreshold(1);
        // Lets the Cc field take its pressed and focused drawable state from its parent view.
        CustomAutoCompleteMemberCc.setDuplicateParentStateEnabled(true);
        CustomAutoCompleteMemberCc.setTokenListener(new TokenCompleteTextView.TokenListener<Person>() {
            @Override
            public void onTokenAdded(Person token) {

                Log.e("checkkkkkkk", token.getName());
                RecipientsBean recipient = new RecipientsBean();
                recipient.setName(token.getName());
                recipient.setGroupId(token.getParentId());
                recipient.setUserId(token.getId());
                // Same handling as the To field except for recipient type 1, so one person picked
                // in both fields appears as two different entries.
                recipient.setRecipientType(1);
                if (!selectedRecipients.contains(recipient)) {
                    selectedRecipients.add(recipient);
                }
                Log.e("checkkkkkkk", selectedRecipients.size() + "");
            }

            @Override
            public void onTokenRemoved(Person token) {
                RecipientsBean recipient = new RecipientsBean();
                recipient.setName(token.getName());
                recipient.setGroupId(token.getParentId());
                recipient.setUserId(token.getId());
                recipient.setRecipientType(1);
                selectedRecipients.remove(recipient);
            }

            @Override
            public void onTokenIgnored(Person token) {

            }
        });


    }

    /**
     * A tap on any of the three token fields opens the suggestion list without the user typing
     * first.
     */
    @OnClick(R.id.CustomAutoCompleteGroups)
    public void showingGroups() {

        CustomAutoCompleteGroups.showDropDown();
    }

    @OnClick(R.id.CustomAutoCompleteMember)
    public void showingMember() {
        CustomAutoCompleteMember.showDropDown();
    }

    @OnClick(R.id.CustomAutoCompleteMemberCc)
    public void showingMemeberCc() {
        CustomAutoCompleteMemberCc.showDropDown();
    }

    /**
     * Joins the ids with commas, for example [3, 7, 12] into "3,7,12", and an empty list into "".
     * The progress bar is shown here and hidden only by the member-list success or failure
     * handler.
     */
    private void addingMemberView(ArrayList<Integer> groupId) {
        if (ReusableClass.isNetworkAvailable(this)) {
            topProgressBar.setVisibility(View.VISIBLE);

            String id = "";
            for (int i = 0; i < groupId.size(); i++) {
                id = id + groupId.get(i);
                if (groupId.size() - 1 != i) {
                    id = id + ",";
                }
            }

            MemberNameSubmission memberNameSubmission = new MemberNameSubmission();
            memberNameSubmission.setUserId(PreferencesData.getUserId(ComposeNewMailActivity.this));
            memberNameSubmission.setSearchText("");
            memberNameSubmission.setGrp_id(id);
            // The job runs in the background, and its result comes back as a GetMemeberListEvent
            // handled by onEventMainThread.
            MyApplication.addJobInBackground(new MemberListJob(memberNameSubmission));
        } else {
            TastyToast.makeText(ComposeNewMailActivity.this,
                    "Sorry no internet connection.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
        }
    }

    /**
     * Requests every group of the user with an empty search text; the result returns as a
     * GetGroupListEvent.
     */
    private void addingGroupView() {
        if (ReusableClass.isNetworkAvailable(this)) {
            topProgressBar.setVisibility(View.VISIBLE);
            UserIdAndSearchTextSubmission userIdAndSearchTextSubmission = new UserIdAndSearchTextSubmission();
            userIdAndSearchTextSubmission.setSearchText("");
            userIdAndSearchTextSubmission.setUserId(PreferencesData.getUserId(ComposeNewMailActivity.this));
            MyApplication.addJobInBackground(new GroupListJob(userIdAndSearchTextSubmission));
        } else {
            TastyToast.makeText(ComposeNewMailActivity.this,
                    "Sorry no internet connection.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.compose_new_mail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Attach starts the permission check, which opens the attachment chooser once access is
        // granted.
        if (id == R.id.action_attach) {
            attaching();
            return true;
        }
        if (id == R.id.action_send) {
            // The flag is cleared before the run starts, because sendMessageContent reads it only
            // after every upload has finished.
            isDraft=false;
            sendingMail();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When there is something worth keeping, back starts a draft save and the screen closes
        // only when the save succeeds; otherwise back behaves normally and nothing is saved.
        if(validate_draft()){
            isDraft=true;
            savingDraftMail();
        }else{
            super.onBackPressed();
        }

    }

    private void sendingMail() {
        if (ReusableClass.isNetworkAvailable(this)) {

            // Nothing is uploaded unless validation passes; validate has already shown the reason
            // as a toast when it returns false.
            if (validate()) {
                pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.getProgressHelper().setBarColor(colorPrimary);
                pDialog.setTitleText("Please wait ...");
                // The dialog cannot be cancelled, so the user cannot leave while uploads and the
                // submit job are running; it closes through the success handlers or the error
                // dialog's button.
                pDialog.setCancelable(false);
                pDialog.show();
                // Continues asynchronously: the FTP details reply triggers the photo uploads
                // through the FtpDetailsEvent.Success handler.
                gettingFtpDetails();

            }
        } else {
            TastyToast.makeText(ComposeNewMailActivity.this,
                    "Sorry no internet connection.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
        }
    }

    /**
     * Path-based variant of uploadPhotos: it turns each Uri into a file system path with
     * getFullPathFromContentUri and passes that string, which UploadFileTask parses back into a
     * Uri.
     */
    private void uploadPhotos_old(FtpDetailsResponse ftpDetailsResponse) {

        if (photoPaths.size() > 0) {

            pDialog.setContentText("Uploading photos ...");


            for (int i = 0; i < photoPaths.size(); i++) {
                if (!removedPhotoPaths.contains(getFullPathFromContentUri(ComposeNewMailActivity.this, photoPaths_new.get(i)))) {
                    UploadFileTask uploadFileTask = new UploadFileTask();
                    uploadFileTask.execute(ftpDetailsResponse, getFullPathFromContentUri(ComposeNewMailActivity.this, photoPaths_new.get(i)), Constant.IMAGE);
                }

            }

        } else {
            uploadDocs(ftpDetailsResponse);
        }
    }

    private void uploadPhotos(FtpDetailsResponse ftpDetailsResponse) {

        // With no photos the run goes straight to the documents, because no photo result will
        // arrive to start them from onPostExecute.
        if (photoPaths_new.size() > 0) {

            pDialog.setContentText("Uploading photos ...");


            for (int i = 0; i < photoPaths_new.size(); i++) {
                Uri photoUri = photoPaths_new.get(i);
                if (!removedPhotoPaths.contains(photoUri)) {
                    UploadFileTask uploadFileTask = new UploadFileTask();
                    // Each photo gets its own AsyncTask; with the platform's default executor,
                    // execute runs these tasks one after another on a background thread.
                    uploadFileTask.execute(ftpDetailsResponse, photoUri, Constant.IMAGE);
                }

            }

        } else {
            uploadDocs(ftpDetailsResponse);
        }
    }

    /**
     * Path-based variant of uploadDocs that passes file system paths instead of Uris.
     */
    private void uploadDocs_old(FtpDetailsResponse ftpDetailsResponse) {
        if (docPaths.size() > 0) {
            docUploading = true;
            pDialog.setContentText("Uploading documents ...");

            for (int i = 0; i < docPaths.size(); i++) {
                if (!removedDocPaths.contains(getFullPathFromContentUri(ComposeNewMailActivity.this, docPaths_new.get(i)))) {
                    UploadFileTask uploadFileTask = new UploadFileTask();
                    uploadFileTask.execute(ftpDetailsResponse, getFullPathFromContentUri(ComposeNewMailActivity.this, docPaths_new.get(i)), "DOC");
                }

            }

        } else {
            sendMessageContent();
        }

    }

    private void uploadDocs(FtpDetailsResponse ftpDetailsResponse) {

        // With no documents the mail is submitted at once, which covers a run in which the photos,
        // if any, are already uploaded.
        if (docPaths_new.size() > 0) {
            // Marked before the tasks start, so a photo result arriving in between cannot start
            // the documents again.
            docUploading = true;
            pDialog.setContentText("Uploading documents ...");

            for (int i = 0; i < docPaths_new.size(); i++) {
                Uri photoUri = docPaths_new.get(i);
                if (!removedDocPaths.contains(photoUri)) {
                    UploadFileTask uploadFileTask = new UploadFileTask();
                    uploadFileTask.execute(ftpDetailsResponse, photoUri, "DOC");
                }

            }

        } else {
            sendMessageContent();
        }

    }

    /**
     * Parent and Student accounts need a group and at least one recipient, while other account
     * types need only a group. Any REPLY needs a recipient instead, and every mail needs a
     * subject. Each failing rule shows its own toast and stops the check.
     */
    private boolean validate() {

        LoginResponse loginResponse = PreferencesData.getLoginResponse(ComposeNewMailActivity.this);
        String userType = loginResponse.getUserType();
        Integer.valueOf(loginResponse.getIs_excd());

        if (userType.equalsIgnoreCase("Parent") || userType.equalsIgnoreCase("Student")) {

            if (!mailType.equalsIgnoreCase("REPLY")) {
                // The group rule looks at the field's text, not at selectedGroupIds, so it passes
                // as soon as the field shows anything.
                if (CustomAutoCompleteGroups.getText().toString().equalsIgnoreCase("")) {
                    TastyToast.makeText(ComposeNewMailActivity.this,
                            "Sorry please select a group.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                    return false;
                }

                if (selectedRecipients == null || selectedRecipients.size() == 0) {
                    TastyToast.makeText(ComposeNewMailActivity.this,
                            "Sorry please select a proper person to send.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                    return false;
                }
            } else {
                if (selectedRecipients == null || selectedRecipients.size() == 0) {
                    TastyToast.makeText(ComposeNewMailActivity.this,
                            "Sorry please select a proper person to send.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                    return false;
                }
            }


        } else {
            if (!mailType.equalsIgnoreCase("REPLY")) {

                if (CustomAutoCompleteGroups.getText().toString().equalsIgnoreCase("")) {
                    TastyToast.makeText(ComposeNewMailActivity.this,
                            "Sorry please select a group.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                    return false;
                }
            } else {
                if (selectedRecipients == null || selectedRecipients.size() == 0) {
                    TastyToast.makeText(ComposeNewMailActivity.this,
                            "Sorry please select a proper person to send.",
                            TastyToast.LENGTH_LONG,
                            TastyToast.ERROR).show();
                    return false;
                }
            }

        }

        if (TextUtils.isEmpty(editTextSubject.getText().toString())) {
            TastyToast.makeText(ComposeNewMailActivity.this,
                    "Please add some subject.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
            return false;
        }
        return true;
    }

    /**
     * Uses the same group and recipient rules as validate but shows no messages, and also needs a
     * subject or a body. For example, a new mail with a subject but no group returns false, so
     * back simply leaves the screen.
     */
    private boolean validate_draft() {

        LoginResponse loginResponse = PreferencesData.getLoginResponse(ComposeNewMailActivity.this);
        String userType = loginResponse.getUserType();
        Boolean isValidate= false;

        if(!TextUtils.isEmpty(editTextSubject.getText().toString()) ||
                !TextUtils.isEmpty(mEditor.getHtml())){
            isValidate = true;
        }

        if (userType.equalsIgnoreCase("Parent") || userType.equalsIgnoreCase("Student")) {

            if (!mailType.equalsIgnoreCase("REPLY")) {
                if (CustomAutoCompleteGroups.getText().toString().equalsIgnoreCase("")) {
                    isValidate= false;
                }

                if (selectedRecipients == null || selectedRecipients.size() == 0) {
                    isValidate= false;
                }
            } else {
                if (selectedRecipients == null || selectedRecipients.size() == 0) {
                    isValidate= false;
                }
            }

        } else {
            if (!mailType.equalsIgnoreCase("REPLY")) {

                if (CustomAutoCompleteGroups.getText().toString().equalsIgnoreCase("")) {
                    isValidate= false;
                }
            } else {
                if (selectedRecipients == null || selectedRecipients.size() == 0) {
                    isValidate= false;
                }
            }

        }

        return isValidate;
    }

    private void attaching() {

        // From Android 13 on, image and video media permissions are checked along with storage and
        // camera; all four must be granted for the chooser to open directly, and otherwise they
        // are requested together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openingAttachmentOption();
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, IMAGE_REQUEST);
            }

        } else { // Android < 13
            // Below Android 13 the three permissions in PERMISSIONS_IMAGE are checked, and any one
            // missing triggers a request for all three.
            int permission_writeExternalStorage = ActivityCompat.checkSelfPermission(ComposeNewMailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_cameraStorage = ActivityCompat.checkSelfPermission(ComposeNewMailActivity.this, Manifest.permission.CAMERA);
            int permission_readStorage = ActivityCompat.checkSelfPermission(ComposeNewMailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permission_writeExternalStorage == PackageManager.PERMISSION_GRANTED &&
                    permission_cameraStorage == PackageManager.PERMISSION_GRANTED && permission_readStorage == PackageManager.PERMISSION_GRANTED) {
                openingAttachmentOption();
            } else {
                ActivityCompat.requestPermissions(ComposeNewMailActivity.this,
                        PERMISSIONS_IMAGE,
                        IMAGE_REQUEST
                );
            }
        }
    }

    /**
     * Chooser built on FilePickerBuilder: up to 5 items per pick, pre-selecting what is already in
     * the photo or document list, with the result delivered to the activity's result callback.
     */
    private void openingAttachmentOption_Old() {
        SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(ComposeNewMailActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Confirm please")
                .setContentText("You want to attach Photo or Doc?")
                .setConfirmText("Photos !")
                .setCancelText("Documents !")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                        FilePickerBuilder.getInstance().setMaxCount(5)
                                .setSelectedFiles(photoPaths_new)
                                .setActivityTheme(R.style.FilePickerTheme)
                                .pickPhoto(ComposeNewMailActivity.this);

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        FilePickerBuilder.getInstance()
                                .setMaxCount(5) //optional
                                .setSelectedFiles(docPaths_new) //pass selected itemPaths
                                .setActivityTheme(R.style.FilePickerTheme) //optional
                                .pickFile(ComposeNewMailActivity.this);


                    }
                });

        sweetAlertDialog.show();
    }

    /**
     * The confirm button opens the system document picker for images and the cancel button opens
     * it for application types; either way the chosen file arrives in filePickerLauncher, which
     * sorts it by its MIME type.
     */
    private void openingAttachmentOption() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Confirm please")
                .setContentText("You want to attach Photo or Doc?")
                .setConfirmText("Photos !")
                .setCancelText("Documents !")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    // Launch file picker for images (photos)
                    filePickerLauncher.launch(new String[]{"image/*"}); // Images
                })
                .setCancelClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    // Launch file picker for documents
                    filePickerLauncher.launch(new String[]{"application/*"}); // Documents
                });

        sweetAlertDialog.show();
    }


    /**
     * Wires the formatting bar to the editor; every id looked up below must exist in
     * activity_compose_new_mail, because findViewById would otherwise return null and the listener
     * call would throw.
     */
    private void addingHtmlEditor() {

        mEditor.setPlaceholder("Compose mail");
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setEditorFontSize(18);

        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });

        findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });

        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBold();
            }
        });

        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setItalic();
            }
        });

        findViewById(R.id.action_subscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setSubscript();
            }
        });

        findViewById(R.id.action_superscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setSuperscript();
            }
        });

        findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setStrikeThrough();
            }
        });

        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setUnderline();
            }
        });

        findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(1);
            }
        });

        findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(2);
            }
        });

        findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(3);
            }
        });

        findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(4);
            }
        });

        findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(5);
            }
        });

        findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setHeading(6);
            }
        });

        // Each listener keeps its own toggle, so the first tap sets red text, the next sets black,
        // and so on.
        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                mEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });

        // Same toggle pattern for the highlight: yellow on the first tap, transparent on the next.
        findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                mEditor.setTextBackgroundColor(isChanged ? Color.TRANSPARENT : Color.YELLOW);
                isChanged = !isChanged;
            }
        });

        findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setIndent();
            }
        });

        findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setOutdent();
            }
        });

        findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignLeft();
            }
        });

        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignCenter();
            }
        });

        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setAlignRight();
            }
        });

        findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBlockquote();
            }
        });

        findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setBullets();
            }
        });

        findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.setNumbers();
            }
        });

        findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.insertTodo();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == IMAGE_REQUEST) {
            // Only the first result decides; on Android 13 and later that is the image media
            // permission, so the chooser opens even if a permission later in the array was
            // refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openingAttachmentOption();
            } else {
                TastyToast.makeText(this,
                        "Permission is required to attach files.",
                        TastyToast.LENGTH_LONG,
                        TastyToast.ERROR).show();
            }
        } else {
            // Other request codes are passed on so that permission requests made elsewhere still
            // reach their handlers.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private  void addToView(String listType, ArrayList<Uri> list) {

           // The container is cleared and rebuilt from the whole list, so each new pick redraws
           // every row of that kind.
           if(listType.equalsIgnoreCase("SELECTED_PHOTOS")){
               LinearLayoutImageLayout.removeAllViews();
           }else if(listType.equalsIgnoreCase("SELECTED_DOCS")){
               LinearLayoutDocLayout.removeAllViews();
           }


      for (int i = 0; i < list.size(); i++) {
          // Retrieve the URI and validate it
          Uri uri = list.get(i);
          // Rows are built only for usable Uris; a Uri skipped here or rejected below stays in the
          // list and is still uploaded.
          if (uri == null) {
              Log.e(TAG, "Null URI found, skipping...");
              continue; // Skip null URIs
          }

          // Inflate the view for each attachment
          View attachmentView = getLayoutInflater().inflate(R.layout.attached_file_row, null);

          // Resolve a displayable file path for the URI
          String filePath = getPathFromUri(this,uri);

          if (filePath != null && !filePath.isEmpty()) {
              Log.d(TAG, "addToView: " + filePath);
              // Extract the file name from the path
              String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

              // Set up the view components
              ReusableClass.setVectorBackground(this, R.drawable.ic_close_black_24dp,
                      attachmentView.findViewById(R.id.ImageViewDelete), R.color.colorPrimary);
              TextView title = attachmentView.findViewById(R.id.title);
              title.setText(fileName);

              // Handle photos
              if (listType.equalsIgnoreCase("SELECTED_PHOTOS")) {
                  // Add view to the photo container
                  LinearLayoutImageLayout.addView(attachmentView);

                  // Set up the delete button
                  attachmentView.findViewById(R.id.ImageViewDelete).setOnClickListener(view -> {
                      LinearLayoutImageLayout.removeView(attachmentView); // Remove the view
                      // The caller passes photoPaths_new itself as list, so this remove already
                      // takes the photo out of the upload set, and the second remove changes
                      // nothing.
                      list.remove(uri);
                      photoPaths_new.remove(uri);
                  });
              }
              // Handle other documents (non-photos)
              else {
                  // Add view to the document container
                  LinearLayoutDocLayout.addView(attachmentView);

                  // Set up the delete button
                  attachmentView.findViewById(R.id.ImageViewDelete).setOnClickListener(view -> {
                      LinearLayoutDocLayout.removeView(attachmentView); // Remove the view

                      // The caller passes docPaths_new itself as list, so removing the Uri here
                      // drops the document from the next upload run.
                      list.remove(uri);
                      docPaths_new.remove(uri);
                  });
              }
          } else {
              // Handle URIs without a resolvable path
              Log.e(TAG, "Invalid path for URI: " + uri.toString());
              Toast.makeText(this, "Invalid path for selected file", Toast.LENGTH_SHORT).show();
          }
      }
    }

    /**
     * Document Uris are mapped from their id: "primary:Pictures/a.jpg" becomes the external
     * storage directory plus "/Pictures/a.jpg", "SD01:DCIM/x.jpg" becomes
     * "/storage/SD01/DCIM/x.jpg", and an id without a colon is returned as it is. Other content
     * Uris are looked up in the media data column, file Uris return their path, and any other
     * scheme returns null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;

        // Check URI scheme
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String type = split[0];

            if (split.length == 1) {
                // An id without a storage part, such as a download's number
                path = docId;
            } else if ("primary".equalsIgnoreCase(type)) {
                // Primary external storage
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else {
                // Non-primary storage
                path = "/storage/" + type + "/" + split[1];
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Content URI (e.g., for Docs, Videos)
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no data column, so this
                // lookup only works for providers that expose one.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            if (cursor != null) {
                cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URI
            path = uri.getPath();
        }

        return path;
    }


    private void addThemToView(ArrayList<String> photos, ArrayList<String> docs) {

        if (photos.size() > 0) {
            int n = photos.size();
        }

        if (docs.size() > 0) {
            docs.size();
        }


    }


    /**
     * Registration is tied to the visible lifetime, so job results posted while the activity is
     * stopped are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Register as a subscriber
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GetGroupListEvent.Success event) {

        // A status code of 1 means success; any other code leaves the old adapter in place and
        // shows the server's message as a toast.
        if (event.getGroupListResponse().getStatusCode() == 1) {
            topProgressBar.setVisibility(View.INVISIBLE);
            ArrayList<String> SpinnerList = new ArrayList<>();
            List<GroupsBean> group = event.getGroupListResponse().getGroups();

            groupHashMap = new HashMap<>();
            Person[] people = new Person[group.size()];
            for (int i = 0; i < group.size(); i++) {
                int id = group.get(i).getId(); //get group id
                String value = group.get(i).getName();
                // Group suggestions use the group id as their id and 0 as the parent id, which the
                // group token listener then reads as the group id.
                people[i] = new Person(group.get(i).getName(), group.get(i).getName(), id, 0);
                // Maps each row position to its group id, rebuilt from scratch on every successful
                // reply.
                groupHashMap.put(i, id);  //get group id
                SpinnerList.add(value);
            }


            ArrayAdapter<Person> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    people);

            CustomAutoCompleteGroups.setAdapter(adapter);

            topProgressBar.setVisibility(View.INVISIBLE);
        } else {
            topProgressBar.setVisibility(View.INVISIBLE);
            TastyToast.makeText(this, event.getGroupListResponse().getStatusMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }

    }

    /**
     * Hides the progress bar whatever happened, but reports only when the event carries an error
     * message.
     */
    public void onEventMainThread(GetGroupListEvent.Fail event) {

        topProgressBar.setVisibility(View.INVISIBLE);
        if (event.getEx() != null) {
            settingError(event.getEx());
        }
    }


    public void onEventMainThread(GetMemeberListEvent.Success event) {
        // Handle success

        if (event.getMemberListResponse().getStatusCode() == 1) {
            topProgressBar.setVisibility(View.INVISIBLE);
            List<MembersBean> members = event.getMemberListResponse().getMembers();

            Person[] people = new Person[members.size()];

            List<Person> people1 = new ArrayList<>();
            for (int i = 0; i < members.size(); i++) {
                String name = members.get(i).getName();
                // Member ids arrive as strings and are parsed here, so a non-numeric id throws
                // before any adapter is set.
                int userId= Integer.parseInt(members.get(i).getId());
                int gId =members.get(i).getGroupId();
                people1.add(new Person(name, name, userId, gId));
                people[i] = new Person(name, name,userId,gId);
            }

            Log.e("peopleeeeee", people.toString());
            ArrayAdapter<Person> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    people);

            // To and Cc share one adapter, so both offer exactly the members of the currently
            // selected groups.
            CustomAutoCompleteMember.setAdapter(adapter);
            CustomAutoCompleteMemberCc.setAdapter(adapter);


            topProgressBar.setVisibility(View.INVISIBLE);
        } else {
            topProgressBar.setVisibility(View.INVISIBLE);
            // A failed status swaps in an empty adapter, so neither field keeps suggesting members
            // from an earlier group selection.
            Person[] people =new Person[0];
            ArrayAdapter<Person> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    people);
            CustomAutoCompleteMember.setAdapter(adapter);
            CustomAutoCompleteMemberCc.setAdapter(adapter);
        }
    }
    private String removingBrackets(String name) {

        // for removing after bracket content

        int n = name.indexOf("(");
        if (n != -1) {
            // The greedy pattern removes everything from the first "(" to the last ")", so "A (x)
            // B (y)" becomes "A ", with the trailing space kept.
            name = name.replaceAll("\\(.*\\)", "");
        }
        return name;
    }

    public void onEventMainThread(GetMemeberListEvent.Fail event) {
        topProgressBar.setVisibility(View.INVISIBLE);
        if (event.getEx() != null) {
            settingError(event.getEx());
        }
    }

    public void gettingFtpDetails() {
        FtpSubmission ftpSubmission = new FtpSubmission();
        ftpSubmission.setIsMobile(1);
        ftpSubmission.setUserId(PreferencesData.getUserId(ComposeNewMailActivity.this));
        // Counters and the attachment list are reset before the job is queued, so totals describe
        // the files listed at the moment of sending.
        reInitializeUploadVeriable();
        MyApplication.addJobInBackground(new FtpDetailsJob(ftpSubmission));
    }

    private void reInitializeUploadVeriable() {
        attachments = new ArrayList<>();
        // Each total is the list size at this moment, and onPostExecute compares it against the
        // number of finished uploads.
        totalPhotos = photoPaths_new.size();
        uploadedPhotos = 0;
        totalDocs = docPaths_new.size();
        uploadedDocs = 0;
        docUploading = false;

    }

    public void onEventMainThread(FtpDetailsEvent.Success event) {
        FtpDetailsResponse response = event.getFtpDetailsResponse();
        // Uploads start only on status 1; any other status is shown in the progress dialog as an
        // error.
        if (response.getStatusCode() == 1) {
            uploadPhotos(response);
        } else {
            settingError(response.getStatusMessage());
        }

    }

    public void onEventMainThread(FtpDetailsEvent.Fail event) {
        if (event.getEx() != null) {
            settingError(event.getEx());
        }
    }


    private void sendMessageContent() {


        // Both branches fill their payload from the current fields, with the HTML body passed
        // through ReusableClass.getBase64; the draft branch also marks is_draft as 1.
        if (isDraft) {
            pDialog.setContentText("Saving draft ...");

            draftMailSubmission.setUserId(PreferencesData.getUserId(ComposeNewMailActivity.this));
            draftMailSubmission.setIsMobile(1);

            draftMailSubmission.setAttachments(attachments);
            draftMailSubmission.setSubject(editTextSubject.getText().toString());
            draftMailSubmission.setGroupId(selectedGroupIds);
            draftMailSubmission.setMessage(ReusableClass.getBase64(mEditor.getHtml()));
            draftMailSubmission.setRecipients(selectedRecipients);
            draftMailSubmission.setIs_draft(1);


            if (attachments.size() > 0) {
                draftMailSubmission.setAttachIcon(1);
            } else {
                draftMailSubmission.setAttachIcon(0);
            }

            // This second check decides the final attach flag: it is 1 whenever any picked file is
            // still listed, whatever the first check set.
            if (docPaths_new.size() > 0 || photoPaths_new.size() > 0) {
                draftMailSubmission.setAttachIcon(1);
            } else {
                draftMailSubmission.setAttachIcon(0);
            }

            MyApplication.addJobInBackground(new SaveDraftMailJob(draftMailSubmission));

        } else {
            pDialog.setContentText("Sending mail ...");
            composeMailSubmission.setUserId(PreferencesData.getUserId(ComposeNewMailActivity.this));
            composeMailSubmission.setIsMobile(1);

            composeMailSubmission.setAttachments(attachments);
            composeMailSubmission.setSubject(editTextSubject.getText().toString());
            composeMailSubmission.setGroupId(selectedGroupIds);
            composeMailSubmission.setMessage(ReusableClass.getBase64(mEditor.getHtml()));
            composeMailSubmission.setRecipients(selectedRecipients);

            if (attachments.size() > 0) {
                composeMailSubmission.setAttachIcon(1);
            } else {
                composeMailSubmission.setAttachIcon(0);
            }

            // As in the draft branch, the flag ends up 1 whenever a photo or document Uri is still
            // listed.
            if (docPaths_new.size() > 0 || photoPaths_new.size() > 0) {
                composeMailSubmission.setAttachIcon(1);
            } else {
                composeMailSubmission.setAttachIcon(0);
            }


            MyApplication.addJobInBackground(new ComposeMailJob(composeMailSubmission));
        }


    }

    /**
     * Expects its parameters as the FTP details, then the source as a Uri or a string that can be
     * parsed into one, then a type label of Constant.IMAGE or "DOC". It returns the uploaded file
     * name, or "error", and onPostExecute branches on that value.
     */
    class UploadFileTask extends AsyncTask<Object, Void, String> {
        private String fileName = "";
        private String fileType = "";
        private FtpDetailsResponse ftpDetailsResponse;

        @Override
        protected String doInBackground(Object... params) {
            try {
                Log.d(TAG, "Starting doInBackground...");

                // Retrieve the parameters
                ftpDetailsResponse = (FtpDetailsResponse) params[0];
                Uri uri = null;
                if (params[1] instanceof Uri) {
                    uri = (Uri) params[1];
                } else if (params[1] instanceof String) {
                    // A string parameter, as passed by the path-based variants, is parsed into a
                    // Uri before use.
                    uri = Uri.parse((String) params[1]);
                }

                if (uri == null) {
                    throw new IllegalArgumentException("URI parameter is null or invalid.");
                }

                fileType = (String) params[2];

                Log.d(TAG, "Processing URI: " + uri.toString());

                // Open the InputStream from the Uri using ContentResolver
                ContentResolver contentResolver = getContentResolver();
                // This first stream is opened only to confirm the source can be read, and it is
                // closed straight away.
                InputStream inputStream = contentResolver.openInputStream(uri);
                if (inputStream == null) {
                    throw new IOException("Failed to open input stream for URI: " + uri.toString());
                }
                inputStream.close();

                // Get the file extension from the URI
                String mimeType = contentResolver.getType(uri);
                Log.d(TAG, "MIME type: " + mimeType);

                Log.d(TAG, "Determined file type: " + fileType);

                String fileExtension = "";
                if (mimeType != null) {
                    // The extension is the MIME subtype, so "image/png" gives "png" and
                    // "application/pdf" gives "pdf"; a missing or malformed type fails the upload.
                    String[] splitMimeType = mimeType.split("/");
                    if (splitMimeType.length == 2) {
                        fileExtension = splitMimeType[1];
                    }
                }

                if (fileExtension.isEmpty()) {
                    throw new IOException("Failed to determine the file extension for URI: " + uri.toString());
                }

                Log.d(TAG, "File extension: " + fileExtension);

                // Generate the file name
                String dateformat = "yyyy_MM_dd_HH:mm:ss";
                SimpleDateFormat format = new SimpleDateFormat(dateformat);
                String datetime = format.format(new Date());
                // The timestamp plus a random UUID gives every upload its own remote name, even
                // for two files picked in the same second.
                fileName = datetime + "_" + UUID.randomUUID() + "." + fileExtension;

                // Open InputStream for the document
                InputStream is = contentResolver.openInputStream(uri);
                if (is == null) {
                    throw new IOException("Failed to open input stream for URI: " + uri.toString());
                }

                // available() serves as an emptiness probe: a stream reporting 0 bytes fails this
                // upload with "error" before any connection is made.
                int byteCount = is.available();
                Log.d(TAG, "InputStream byte count before upload: " + byteCount + " bytes");

                // Check if the InputStream is empty or invalid
                if (byteCount <= 0) {
                    Log.e(TAG, "InputStream is empty or invalid.");
                    is.close();
                    return "error";
                }

                Log.d(TAG, "Input stream opened successfully.");

                // Handle image compression
                Log.d(TAG, "File type: " + fileType);
                if (fileType.equalsIgnoreCase(Constant.IMAGE)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the image dimensions, which
                    // calculateInSampleSize needs; the stream is then reopened, because decoding
                    // consumes it.
                    options.inJustDecodeBounds = true;

                    // Reopen the input stream for bounds decoding
                    is.close();
                    is = contentResolver.openInputStream(uri);
                    BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    Log.d(TAG, "Image bounds decoded.");

                    // Calculate sample size
                    options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
                    options.inJustDecodeBounds = false;

                    // Reopen input stream for decoding bitmap
                    is = contentResolver.openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    Log.d(TAG, "Image decoded and sampled.");

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    // PNG stays lossless at quality 100, while any other image is re-encoded as
                    // JPEG at quality 75 and renamed with a ".jpeg" extension so the name matches
                    // the bytes.
                    if ("png".equalsIgnoreCase(fileExtension)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                        fileName = datetime + "_" + UUID.randomUUID() + ".jpeg"; // Ensure JPEG extension is correct
                    }

                    is = new ByteArrayInputStream(bos.toByteArray());
                    Log.d(TAG, "Image compression complete.");
                } else if (fileType.equalsIgnoreCase("DOC")) {
                }

                byteCount = is.available();
                Log.d(TAG, "InputStream byte count after compression: " + byteCount + " bytes");

                // Decode the FTP password
                byte[] valueDecoded = Base64.decode(ftpDetailsResponse.getPassword(), Base64.DEFAULT);
                String ftpPassword = new String(valueDecoded, "UTF-8");

                // Connect to the FTP server
                easyFTP easyFTP = new easyFTP();
                easyFTP.connect(ftpDetailsResponse.getServer(), ftpDetailsResponse.getUserName(), ftpPassword);
                // Passive mode makes the client open the data connection itself, which is what
                // allows transfers from behind NAT.
                easyFTP.getFtpClient().enterLocalPassiveMode();
                Log.d(TAG, "Connected to FTP server.");

                // Upload the file or stream
                easyFTP.uploadFile(is, fileName);
                is.close();

                // The FTP reply is only logged; the counters below advance whenever uploadFile
                // returns without throwing.
                int replyCode = easyFTP.getFtpClient().getReplyCode();
                String replyString = easyFTP.getFtpClient().getReplyString();
                Log.e("FTP Reply", "Code: " + replyCode + ", Message: " + replyString);
                Log.d(TAG, "File uploaded successfully: " + fileName);

                // Disconnect from the FTP server
                easyFTP.disconnect();

                // The counters are updated on the background thread; any type other than
                // Constant.IMAGE counts as a document.
                if (fileType.equalsIgnoreCase(Constant.IMAGE)) {
                    uploadedPhotos++;
                } else if (fileType.equalsIgnoreCase("DOC")) {
                    uploadedDocs++;

                } else {
                    uploadedDocs++;
                }



            } catch (Exception e) {
                // Any failure in the steps above ends in "error", which onPostExecute shows in the
                // progress dialog.
                Log.e(TAG, "doInBackground: Failure due to: " + e.getMessage(), e);
                return "error";
            }

            return fileName;
        }

        @Override
        protected void onPostExecute(String fileName) {

            Log.d(TAG, "Entering onPostExecute...");

            // Runs on the main thread. A failure turns the dialog into an error dialog and stops
            // the run, while a success records the link as the server path plus the uploaded name.
            if (fileName.equalsIgnoreCase("error")) {
                settingError("Attachment upload failed.");
            } else {
                Log.d(TAG, "File uploaded successfully, preparing to dismiss dialog.");
                attachment = new AttachmentsBean();
                attachment.setLink(ftpDetailsResponse.getServerPath() + fileName);
                attachment.setLinkName(fileName);
                attachments.add(attachment);
                // Nothing happens until every photo is done. After that, either all documents are
                // done and the mail is submitted, or the documents are started once.
                if (totalPhotos == uploadedPhotos) {
                    if (totalDocs == uploadedDocs) {
                        Log.d(TAG, "All uploads complete. Calling sendMessageContent.");
                        sendMessageContent();
                    } else {
                        Log.d(TAG, "Proceeding to upload documents...");
                        // start the document uploads only once
                        if (!docUploading && docPaths_new.size() != 0) {

                            uploadDocs(ftpDetailsResponse);
                        }

                    }
                }

            }

        }

        /**
         * Halves the image size in powers of two while both halves stay at least the requested
         * size. For 4000x3000 against 1024x1024, the halves 2000 and 1500 pass at 1 so the size
         * becomes 2, then 1000 fails, so 2 is returned and the bitmap decodes at about 2000x1500.
         */
        private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            // Images already within 1024 in both dimensions keep a sample size of 1 and decode at
            // full size.
            if (height > reqHeight || width > reqWidth) {

                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (((halfHeight / inSampleSize) >= reqHeight) && ((halfWidth / inSampleSize) >= reqWidth)) {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;
        }
    }

    private void settingError(String ex) {
        // Before a send or a draft opens the dialog, or after it closed, the error shows as a toast.
        if (pDialog == null || !pDialog.isShowing()) {
            TastyToast.makeText(this, ex, TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            return;
        }
        // The running progress dialog is turned into an error dialog in place, and its cancel
        // button dismisses it so the user can correct the mail and try again.
        pDialog.setTitleText("Sorry ...");
        pDialog.setContentText(ex);
        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                pDialog.dismiss();
            }
        });
    }

    public  void onEventMainThread(ComposeMailEvent.Success event) {
        // Handle success
        GenericResponse response = event.getGenericResponse();
        // On status 1 the dialog shows success for 800 ms, then closes and the activity finishes;
        // any other status is shown as an error.
        if (response.getStatusCode() == 1) {
            pDialog.setTitleText("Success!!!");
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    pDialog.dismiss();
                    finish();
                }
            }, 800);
        } else {
            settingError(response.getStatusMessage());
        }
    }

    public void onEventMainThread(ComposeMailEvent.Fail event) {
        // Handle Failed events.
        if (event.getEx() != null) {
            settingError(event.getEx());
        }
    }


    public  void onEventMainThread(SaveDraftEvent.Success event) {
        // Handle success
        GenericResponse response = event.getGenericResponse();
        // Same ending as a successful send, with the draft title; the screen closes only after the
        // server accepts the draft.
        if (response.getStatusCode() == 1) {
            pDialog.setTitleText("Draft Saved!!!");
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    pDialog.dismiss();
                    finish();
                }
            }, 800);
        } else {
            settingError(response.getStatusMessage());
        }
    }

    public void onEventMainThread(SaveDraftEvent.Fail event) {
        // Handle Failed events.
        if (event.getEx() != null) {
            settingError(event.getEx());
        }
    }

    // Resolves a file system path for a document, content or file URI
    public static String getFullPathFromContentUri(final Context context, final Uri contentUri) {


        // SDK >= KITKAT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, contentUri)) {

            // ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(contentUri.getAuthority())) {
                // Only primary external storage is mapped to a path here; a document on any other
                // volume falls through to the final return and gives null.
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if ("com.android.providers.downloads.documents".equals(contentUri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final Uri contentUriPrefix = Uri.parse("content://downloads/public_downloads");
                // The download document id is parsed as a long and appended to the public
                // downloads Uri, so a non-numeric id throws NumberFormatException.
                return getDataColumn(context, ContentUris.withAppendedId(contentUriPrefix, Long.valueOf(docId)), null, null);
            } else if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentUri1 = null;
                // Image, video and audio ids are looked up in their media table; any other type
                // queries the original Uri with the same selection.
                if ("image".equals(type)) {
                    contentUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri1 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The id after the colon selects the single row whose _data column holds the file
                // path.
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                final String column = "_data";
                final String[] projection = {
                        column
                };

                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(contentUri1 != null ? contentUri1 : contentUri, projection, selection, selectionArgs, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        final int column_index = cursor.getColumnIndexOrThrow(column);
                        return cursor.getString(column_index);
                    }
                } finally {
                    // The cursor is closed in finally, so an exception from the column lookup does
                    // not leave it open.
                    if (cursor != null)
                        cursor.close();
                }

            }

            // Others
        } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {

            return getDataColumn(context, contentUri, null, null);
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {

            return contentUri.getPath();

        }


        return null;
    }



    /**
     * Returns the _data value of the first matching row, or null when the query gives no cursor or
     * no rows.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = "_data";
        final String[] projection = {
                column
        };

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    private void savingDraftMail() {
        // Same flow as sendingMail but without validate, because onBackPressed has already checked
        // validate_draft. Offline, only a toast appears and the screen stays open.
        if (ReusableClass.isNetworkAvailable(this)) {

            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(colorPrimary);
            pDialog.setTitleText("Please wait ...");
            pDialog.setCancelable(false);
            pDialog.show();
            gettingFtpDetails();

        } else {
            TastyToast.makeText(ComposeNewMailActivity.this,
                    "Sorry no internet connection.",
                    TastyToast.LENGTH_LONG,
                    TastyToast.ERROR).show();
        }
    }

    /**
     * The launcher is registered as a field initializer, because the Activity Result API requires
     * registration before the activity reaches the STARTED state.
     */
    private final ActivityResultLauncher<String[]> filePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
                if (uri != null) {
                    ContentResolver contentResolver = getContentResolver();
                     String mimeType = contentResolver.getType(uri);
                    Log.d("FilePicker", "Selected file MIME type: " + mimeType);

                    if (mimeType != null) {
                        // Image MIME types go to the photo list and everything else to the
                        // document list; a file whose MIME type is null is ignored without a
                        // message.
                        if (mimeType.startsWith("image/")) {
                            // If it's an image (photo)
                            photoPaths_new.add(uri);
                            addToView("SELECTED_PHOTOS",photoPaths_new);
                        } else{
                            // If it's another type of document
                            docPaths_new.add(uri);
                            addToView("SELECTED_DOCS",docPaths_new);
                        }
                    }
                } else {
                    Toast.makeText(this, "No file selected", Toast.LENGTH_SHORT).show();
                }
            });

}
