/*
 * Lists HomeWorkBean items in a RecyclerView, one title_and_sub_title_row per item. Each row shows
 * the topic and description as HTML-decoded text, the date as plain text, and an attachment icon.
 * Tapping a row opens WeeklyPlanDetailsActivity with the item's toString text and the division id
 * given at construction. addAllHomeWork replaces the whole list.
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

import java.util.ArrayList;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.HomeWorkBean;
import net.branoren.takyon360.ui.WeeklyPlanDetailsActivity;

public class HomeworkListAdapter extends RecyclerView.Adapter<HomeworkListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Set once in the constructor and passed unchanged to every opened detail screen under the
     * "DEV_ID" key.
     */
    private String defaultDivId;
    private ArrayList<HomeWorkBean> homeWorkBeen;

    public HomeworkListAdapter(Context context, String defaultDivId) {
        this.context = context;
        this.defaultDivId = defaultDivId;
        homeWorkBeen = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_and_sub_title_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final HomeWorkBean singleHomeWorkBean = homeWorkBeen.get(position);

        // The date goes in as plain text, unlike the topic and description, which are HTML-decoded
        // below.
        holder.subSubTitle.setText(singleHomeWorkBean.getDate());
        holder.schoolImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(singleHomeWorkBean.getTopic(), Html.FROM_HTML_MODE_LEGACY));
            holder.subTitle.setText(Html.fromHtml(singleHomeWorkBean.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.title.setText(Html.fromHtml(singleHomeWorkBean.getTopic()));
            holder.subTitle.setText(Html.fromHtml(singleHomeWorkBean.getDescription()));
        }

        // Only an attachment flag of exactly 1 shows the icon. Any other value hides it with
        // INVISIBLE, which keeps its space in the row so the text stays aligned.
        if (singleHomeWorkBean.getAttachIcon() == 1) {
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            holder.attachmentIcon.setVisibility(View.INVISIBLE);
        }

        // Rebound on each bind, so a recycled row opens the item now at its position.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, WeeklyPlanDetailsActivity.class);
                // The item travels as the string its toString returns, so the detail screen gets
                // whatever that method produces.
                intent.putExtra("CATEGORY_DETAILS", singleHomeWorkBean.toString());
                intent.putExtra("DEV_ID", defaultDivId);
                intent.putExtra("CATEGORY_TYPE", "WeeklyPlanHomeworkFragment");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeWorkBeen.size();
    }

    /**
     * clearHomeworkAll already notifies, so the RecyclerView is notified twice: once empty, then
     * with the new items.
     */
    public void addAllHomeWork(ArrayList<HomeWorkBean> bean) {

        clearHomeworkAll();
        homeWorkBeen.addAll(bean);
        notifyDataSetChanged();

    }

    /**
     * Unlike the draft adapter's clearAll, this one notifies by itself, so it can be called alone
     * to empty the list.
     */
    public void clearHomeworkAll() {
        homeWorkBeen.clear();
        notifyDataSetChanged();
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

        @BindView(R.id.attachmentIcon)
        ImageView attachmentIcon;

        @BindColor(R.color.colorAccent)
        int colorAccent;

        @BindColor(R.color.black)
        int black;

        /**
         * ButterKnife.bind fills the annotated fields through the matching ViewBinding class and
         * throws if a bound id is missing from the row.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
