/*
 * Lists notice-board items, each with an image, a title and a date. Tapping a row opens
 * NoticeBoardDetailsNewActivity for that item. noticeBoardItems holds the rows on screen, and
 * noticeBoardItemsCopy keeps every item from the last addAll. filter uses the copy to narrow the
 * list by title or date, and an empty query restores it.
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
import net.branoren.takyon360.models.ItemsBean;
import net.branoren.takyon360.ui.NoticeBoardDetailsNewActivity;

public class NoticeBoardListAdapter extends RecyclerView.Adapter<NoticeBoardListAdapter.MyViewHolder> {
    /**
     * Rows currently shown. getItemCount, onBindViewHolder and filter all use this list.
     */
    private ArrayList<ItemsBean> noticeBoardItems;
    /**
     * Full set from the last addAll, used as the source whenever filter rebuilds the visible list.
     */
    private ArrayList<ItemsBean> noticeBoardItemsCopy;
    private Context context;

    public NoticeBoardListAdapter(Context context) {
        this.context = context;
        noticeBoardItems = new ArrayList<>();
        noticeBoardItemsCopy = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.title_and_sub_title_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ItemsBean itemsBean = noticeBoardItems.get(position);

        // The row layout includes a subtitle that this list does not use. Every bind hides the
        // subtitle and limits the title to two lines.
        holder.title.setLines(2);
        holder.subTitle.setVisibility(View.GONE);
        // A null or empty image address shows the launcher icon instead. Otherwise Glide loads the
        // image into the recycled view.
        if (itemsBean.getImage() != null && !itemsBean.getImage().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(itemsBean.getImage())
                    .into(holder.schoolImage);
        } else {
            holder.schoolImage.setImageDrawable(context.getDrawable(R.mipmap.ic_launcher));
        }

        // Title and date may contain HTML, so they are rendered with Html.fromHtml. The flags
        // overload is used on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(itemsBean.getTitle(), Html.FROM_HTML_MODE_LEGACY));
            holder.subSubTitle.setText(Html.fromHtml(itemsBean.getDate(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.title.setText(Html.fromHtml(itemsBean.getTitle()));
            holder.subSubTitle.setText(Html.fromHtml(itemsBean.getDate()));
        }

        // The listener is replaced on every bind, so it opens the details for the item now shown
        // in this holder. It passes the item id under NEWS_ID.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NoticeBoardDetailsNewActivity.class);
                intent.putExtra("NEWS_ID", itemsBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeBoardItems.size();
    }

    /**
     * Replaces the data set by clearing both lists and refilling them with the same items. Any
     * active filter is dropped.
     */
    public void addAll(ArrayList<ItemsBean> data) {
        clearAll();
        noticeBoardItems.addAll(data);
        noticeBoardItemsCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView. addAll calls notifyDataSetChanged after using it.
     */
    public void clearAll() {
        noticeBoardItems.clear();
        noticeBoardItemsCopy.clear();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schoolImage)
        ImageView schoolImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.subSubTitle)
        TextView subSubTitle;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        @BindColor(R.color.colorAccent)
        int colorAccent;
        @BindColor(R.color.black)
        int black;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An item is kept if its raw title or date string contains the lowercased query. For example,
     * "meet" keeps a title of "Parents Meeting". Matching uses the source strings, not the
     * rendered text. charText, getTitle and getDate must not be null.
     */
    public void filter(String charText) {
        noticeBoardItems.clear();
        if (charText.isEmpty()) {
            noticeBoardItems.addAll(noticeBoardItemsCopy);
        } else {
            charText = charText.toLowerCase();
            for (int i = 0; i < noticeBoardItemsCopy.size(); i++) {
                if (noticeBoardItemsCopy.get(i).getTitle().toLowerCase().contains(charText) ||
                        noticeBoardItemsCopy.get(i).getDate().toLowerCase().contains(charText)) {
                    noticeBoardItems.add(noticeBoardItemsCopy.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
