/*
 * Shows messages in a RecyclerView and styles each row by the box the adapter was built for:
 * Constant.INBOX, OUTBOX or WPBOX. messageLists holds the rows on screen, and messageListsCopy
 * holds every loaded message so that filter can rebuild the visible list from the full set. addAll
 * replaces both lists and addMore appends to both, and each then refreshes the view.
 * onBindViewHolder fills a row from one message, and tapping the row opens MessageDetailsActivity
 * for that message.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.MessageList;
import net.branoren.takyon360.ui.MessageDetailsActivity;
import net.branoren.takyon360.utils.Constant;

public class InboxSentBoxListAdapter extends RecyclerView.Adapter<InboxSentBoxListAdapter.MyViewHolder> {
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read this list, and filter rewrites
     * it.
     */
    private ArrayList<MessageList> messageLists;
    /**
     * Every message loaded through addAll or addMore, kept unfiltered so that filtering with an
     * empty string brings back the full list.
     */
    private ArrayList<MessageList> messageListsCopy;
    /**
     * Compared against Constant.INBOX, OUTBOX and WPBOX in onBindViewHolder and in the click
     * handler. Any other value skips the read/unread styling block.
     */
    private int messageBox;
    private Context context;

    public InboxSentBoxListAdapter(Context context, int messageBox) {
        this.context = context;
        this.messageBox = messageBox;
        messageLists = new ArrayList<>();
        messageListsCopy = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.communicate_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MessageList message = messageLists.get(position);

        // A null or empty image address falls back to the empty avatar. Otherwise Glide loads the
        // image into the recycled ImageView.
        if (message.getUserProfileImg() != null && !message.getUserProfileImg().equalsIgnoreCase("")) {
            Glide.with(context).load(message.getUserProfileImg()).into(holder.profileImage);
        } else {
            holder.profileImage.setImageDrawable(context.getDrawable(R.drawable.empty_avatar));
        }

        // Fields may contain HTML markup or entities, so they are rendered with Html.fromHtml. API
        // 24 and later use the overload with flags; older releases have only the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(message.getUser(), Html.FROM_HTML_MODE_LEGACY));
            holder.subTitle.setText(Html.fromHtml(message.getSujbect(), Html.FROM_HTML_MODE_LEGACY));
            holder.subSubTitle.setText(Html.fromHtml(message.getDate(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.title.setText(Html.fromHtml(message.getUser()));
            holder.subTitle.setText(Html.fromHtml(message.getSujbect()));
            holder.subSubTitle.setText(Html.fromHtml(message.getDate()));
        }

        // Each branch sets both text colours and the readIcon visibility on every bind, because
        // holders are recycled and would otherwise keep the look of the previous message.
        if (messageBox == Constant.INBOX) {
            // In the inbox, getIsRead equal to 1 draws the row in the accent colour and shows the
            // read icon. Any other value shows black text and hides the icon.
            if (message.getIsRead() == 1) {
                holder.title.setTextColor(holder.colorAccent);
                holder.subTitle.setTextColor(holder.colorAccent);
                holder.readIcon.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(holder.black);
                holder.subTitle.setTextColor(holder.black);
                holder.readIcon.setVisibility(View.GONE);
            }
        } else if (messageBox == Constant.OUTBOX) {
            holder.title.setTextColor(holder.colorAccent);
            holder.subTitle.setTextColor(holder.colorAccent);
            holder.readStatus.setVisibility(View.VISIBLE);
            // Shows the read count over the total count. For example, a read count of 3 with a
            // total of 5 gives "3/5".
            holder.readStatus.setText(message.getReadCount() + "/" + message.getTotalCount());
            holder.readStatus.setTextColor(holder.colorAccent);

            // Visibility and image are chosen separately. A count of 3 of 5 shows the grey check,
            // 5 of 5 shows the green check, and 0 of 5 hides the icon.
            if (message.getReadCount() > 0) {
                holder.readIcon.setVisibility(View.VISIBLE);
            } else {
                holder.readIcon.setVisibility(View.GONE);
            }

            if (message.getTotalCount() == message.getReadCount()) {
                holder.readIcon.setImageResource(R.drawable.ic_check_green_24dp);
            } else {
                holder.readIcon.setImageResource(R.drawable.ic_check_grey_24dp);
            }
        } else if (messageBox == Constant.WPBOX) {
            if (message.getIsRead() == 1) {
                holder.title.setTextColor(holder.colorAccent);
                holder.subTitle.setTextColor(holder.colorAccent);
                holder.readIcon.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(holder.black);
                holder.subTitle.setTextColor(holder.black);
                holder.readIcon.setVisibility(View.GONE);
            }
        }

        // getAttachIcon must not be null here. Only the string "1", compared ignoring case, shows
        // the attachment icon.
        if (message.getAttachIcon().equalsIgnoreCase("1")) {
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.attachmentIcon.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so it captures this position's message rather than
        // one from an earlier use of the holder.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the inbox, the row switches to the read colours at once. The colours are set
                // only on the views, so a later rebind goes back to whatever getIsRead returns.
                if (messageBox == Constant.INBOX) {
                    holder.title.setTextColor(holder.colorAccent);
                    holder.subTitle.setTextColor(holder.colorAccent);
                }

                Intent intent = new Intent(context, MessageDetailsActivity.class);
                intent.putExtra("MESSAGE_ID", message.getId());
                intent.putExtra("MESSAGE_BOX", messageBox);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageLists.size();
    }

    /**
     * Replaces the whole data set. Both lists are emptied first and then filled with the same
     * items, which drops any active filter.
     */
    public void addAll(ArrayList<MessageList> data) {
        clearAll();
        messageLists.addAll(data);
        messageListsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView itself. addAll calls notifyDataSetChanged right after using
     * it.
     */
    public void clearAll() {
        messageLists.clear();
        messageListsCopy.clear();
    }

    /**
     * Appends to the end of both lists without clearing them. While a filter is active, the new
     * items appear on screen even if they don't match, until filter runs again.
     */
    public void addMore(ArrayList<MessageList> data) {
        messageLists.addAll(data);
        messageListsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views and the colours used for read and unread styling. ButterKnife.bind
     * fills the annotated fields through the matching _ViewBinding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schoolImage)
        ImageView profileImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.subSubTitle)
        TextView subSubTitle;
        @BindView(R.id.attachmentIcon)
        ImageView attachmentIcon;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;
        @BindView(R.id.readIcon)
        ImageView readIcon;
        @BindView(R.id.readStatus)
        TextView readStatus;

        @BindColor(R.color.colorAccent)
        int colorAccent;
        @BindColor(R.color.black)
        int black;
        @BindColor(R.color.check_blue)
        int check_blue;
        @BindColor(R.color.check_green)
        int check_green;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds the visible list from the full copy. An empty query restores everything. Otherwise
     * a message is kept if its rendered subject or user text contains the query, ignoring case.
     * For example, "Exam" becomes "exam", and the subject "<b>Exam</b> dates" renders as "Exam
     * dates", which matches once lowercased. charText must not be null.
     */
    public void filter(String charText) {
        messageLists.clear();
        if (charText.isEmpty()) {
            messageLists.addAll(messageListsCopy);
        } else {
            charText = charText.toLowerCase();
            for(int i=0; i<messageListsCopy.size(); i++){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (Html.fromHtml(messageListsCopy.get(i).getSujbect(), Html.FROM_HTML_MODE_LEGACY).toString().toLowerCase().contains(charText) ||
                            Html.fromHtml(messageListsCopy.get(i).getUser(), Html.FROM_HTML_MODE_LEGACY).toString().toLowerCase().contains(charText)) {
                        messageLists.add(messageListsCopy.get(i));
                    }
                }else {
                    if (Html.fromHtml(messageListsCopy.get(i).getSujbect()).toString().toLowerCase().contains(charText) ||
                            Html.fromHtml(messageListsCopy.get(i).getUser()).toString().toLowerCase().contains(charText)) {
                        messageLists.add(messageListsCopy.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
