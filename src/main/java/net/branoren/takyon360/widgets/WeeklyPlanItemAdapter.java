/*
 * The rows of a weekly-plan tab whose items have no adapter of their own (classwork, quizzes): topic,
 * description and date; a row opens WeeklyPlanDetailsActivity as the given category.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.Quizes;
import net.branoren.takyon360.ui.WeeklyPlanDetailsActivity;

/**
 * T can be Quizes or any subtype, because the adapter uses only the getters Quizes offers.
 */
public class WeeklyPlanItemAdapter<T extends Quizes> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Fixed for the adapter's life and sent unchanged with every row's tap as "CATEGORY_TYPE".
     */
    private final String categoryType;
    private ArrayList<T> items = new ArrayList<>();

    public WeeklyPlanItemAdapter(Context context, String categoryType) {
        this.context = context;
        this.categoryType = categoryType;
    }

    /**
     * Keeps the given list itself rather than a copy; notifyDataSetChanged redraws every row.
     */
    public void addAll(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is made, and each bind finds its
        // views by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.title_and_sub_title_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(Html.fromHtml(item.getTopic()));
        ((TextView) holder.itemView.findViewById(R.id.subTitle)).setText(Html.fromHtml(item.getDescription()));
        ((TextView) holder.itemView.findViewById(R.id.subSubTitle)).setText(item.getDate());
        // Only a flag of exactly 1 shows the icon; any other value, such as 0 or 2, hides it. Both
        // cases are set because a recycled row may still show the previous item's icon. INVISIBLE
        // keeps the icon's space, so the texts stay in place.
        holder.itemView.findViewById(R.id.attachmentIcon).setVisibility(item.getAttachIcon() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Replaced on every bind, so the tap opens the item this row now shows, with the adapter's
        // category.
        holder.itemView.findViewById(R.id.mainLayout).setOnClickListener(view -> {
            Intent intent = new Intent(context, WeeklyPlanDetailsActivity.class);
            intent.putExtra("CATEGORY_DETAILS", item.toString());
            intent.putExtra("CATEGORY_TYPE", categoryType);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
