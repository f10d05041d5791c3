/*
 * Shows a list of notifications in a RecyclerView and turns a tap on a row into a read receipt
 * plus navigation. Each holder is inflated once and filled in onBindViewHolder from the list.
 * addAll replaces that list and delete shrinks it, and each change is followed by a full
 * notifyDataSetChanged. When the network is up, a tap builds a ReadNotificationSubmission, removes
 * the row and queues a ReadNotificationsJob. With or without network, the notification's type code
 * then picks the screen to open or the menu event to post.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.MenuOpenEvent;
import net.branoren.takyon360.jobs.ReadNotificationsJob;
import net.branoren.takyon360.models.Notification;
import net.branoren.takyon360.models.ReadNotificationSubmission;
import net.branoren.takyon360.ui.DigitalResourceDetailsNewActivity;
import net.branoren.takyon360.ui.FullScreenImageGalleryActivity;
import net.branoren.takyon360.ui.MessageDetailsActivity;
import net.branoren.takyon360.ui.NoticeBoardDetailsNewActivity;
import net.branoren.takyon360.utils.Constant;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recycler view adapter for notification.
 */

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {

    /**
     * Used for drawables, the network check, preferences and starting activities.
     */
    private Context context;
    /**
     * addAll stores the caller's list itself here, not a copy.
     */
    private ArrayList<Notification> notifications;
    /**
     * Shared by every row's click handler, and each navigating tap overwrites it before use.
     */
    private Intent intent;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subTitle)
        TextView subTitle;

        @BindView(R.id.subSubTitle)
        TextView subSubTitle;

        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        @BindView(R.id.imageViewAlertType)
        ImageView imageViewAlertType;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public NotificationListAdapter(Context context) {
        this.context = context;
        notifications = new ArrayList<Notification>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // is still passed so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Notification notification = notifications.get(position);

        // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the one-argument fromHtml, and
        // both branches render title and details as HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(notification.getTitle(), Html.FROM_HTML_MODE_LEGACY));
            // Details equal to the text NULL, in any letter case, render as blank rather than as
            // the literal word.
            if (!notification.getDetails().equalsIgnoreCase("NULL")) {
                holder.subTitle.setText(Html.fromHtml(notification.getDetails(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.subTitle.setText("");
            }
        } else {
            holder.title.setText(Html.fromHtml(notification.getTitle()));
            if (!notification.getDetails().equalsIgnoreCase("NULL")) {
                holder.subTitle.setText(Html.fromHtml(notification.getDetails()));
            } else {
                holder.subTitle.setText("");
            }

        }
        // Drops the last ten characters of the date string, so a 19-character value keeps its
        // first 9. A date shorter than ten characters throws StringIndexOutOfBoundsException.
        holder.subSubTitle.setText(notification.getDate().substring(0, notification.getDate().length() - 10));

        // Cleared first because holders are recycled, so a row whose type matches no icon below
        // would otherwise keep the previous row's icon. The checks are separate ifs, but at most
        // one matches because the codes differ.
        holder.imageViewAlertType.setImageDrawable(null);
        if (notification.getType().equalsIgnoreCase("GAL")) {
            holder.imageViewAlertType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.small_gallery));
        }
        if (notification.getType().equalsIgnoreCase("HTML")) {
            holder.imageViewAlertType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.small_digitalresourc));
        }
        if (notification.getType().equalsIgnoreCase("INTM")) {
            holder.imageViewAlertType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.small_message));
        }
        if (notification.getType().equalsIgnoreCase("NWS")) {
            holder.imageViewAlertType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.small_noticebrd));
        }
        if (notification.getType().equalsIgnoreCase("HMW")) {
            holder.imageViewAlertType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.small_eventcalendar));
        }
        if (notification.getType().equalsIgnoreCase("BUS")) {
            holder.imageViewAlertType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.small_busattendance));
        }

        //set onclick listener
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only with a connection is the row removed and the read receipt queued. Offline,
                // a toast is shown and the row stays, but the navigation below still runs.
                if (ReusableClass.isNetworkAvailable(context)) {
                    ReadNotificationSubmission readNotificationSubmission = new ReadNotificationSubmission();
                    readNotificationSubmission.setModuleCode(notification.getType());
                    readNotificationSubmission.setUserId(PreferencesData.getUserId(context));
                    // The id must be a decimal integer, or parseInt throws NumberFormatException
                    // before the row is removed.
                    readNotificationSubmission.setProcessId(Integer.parseInt(notification.getId()));

                    // delete the notification
                    delete(position);

                    // Put on Job Queue
                    MyApplication.addJobInBackground(new ReadNotificationsJob(readNotificationSubmission,
                            position));
                } else {
                    // No networkConnected : shows a message
                    TastyToast.makeText(context, "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }

                // An empty type opens nothing, and BUS has an icon but no branch here, so it opens
                // nothing either.
                if (notification.getType().isEmpty() || notification.getType().equals("")) {
                } else {
                    if (notification.getType().equalsIgnoreCase("GAL")) {
                        intent = new Intent(context, FullScreenImageGalleryActivity.class);
                        intent.putExtra("IMAGE_URL", notification.getCat_id());
                        intent.putExtra("IMAGE_TITLE", notification.getTitle());

                        // Builds a one-item gallery from the notification, with its cat_id as both
                        // media and thumbnail, and the viewer starts at index 0. A JSONException
                        // leaves the object partly filled, but it is still sent.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("GalleryId", notification.getId());
                            jsonObject.put("GalleryTitle", notification.getTitle());
                            jsonObject.put("Media", notification.getCat_id());
                            jsonObject.put("MediaType", "IMAGE");
                            jsonObject.put("Thumbnail", notification.getCat_id());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObject);

                        intent.putExtra("GALLERY_ITEM_LIST", jsonArray.toString());
                        intent.putExtra("CURRENT_IMAGE_POSITION", 0);
                        context.startActivity(intent);

                    } else if (notification.getType().equalsIgnoreCase("HTML")) {
                        intent = new Intent(context, DigitalResourceDetailsNewActivity.class);
                        intent.putExtra("ITEM_ID", notification.getId());
                        context.startActivity(intent);

                    } else if (notification.getType().equalsIgnoreCase("INTM")) {
                        intent = new Intent(context, MessageDetailsActivity.class);
                        intent.putExtra("MESSAGE_ID", notification.getId());
                        intent.putExtra("MESSAGE_BOX", Constant.INBOX);
                        context.startActivity(intent);

                    } else if (notification.getType().equalsIgnoreCase("NWS")) {
                        intent = new Intent(context, NoticeBoardDetailsNewActivity.class);
                        intent.putExtra("NEWS_ID", notification.getId());
                        Log.d("tag", "NEWS_ID" + notification.getId());
                        context.startActivity(intent);
                    } else if (notification.getType().equalsIgnoreCase("HMW")) {
                        // HMW opens no activity but posts a MenuOpenEvent.Success carrying the
                        // nav_weekly_plan id for subscribers to act on.
                        EventBus.getDefault().post(new MenuOpenEvent.Success(R.id.nav_weekly_plan));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Replaces the current rows with notificationList instead of appending to them.
     */
    public void addAll(ArrayList<Notification> notificationList) {
        clearAll();
        notifications = notificationList;
        notifyDataSetChanged();
    }

    public void clearAll() {
        notifications = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // Removes by index, so a position outside 0 to size-1 throws IndexOutOfBoundsException. A
        // full refresh follows, so every visible row is rebound with its new position.
        notifications.remove(position);
        notifyDataSetChanged();
    }
}
