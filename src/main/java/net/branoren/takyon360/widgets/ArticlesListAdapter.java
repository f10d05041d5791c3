/*
 * The rows of the awareness articles and policies: an article's name; a row opens the article in
 * AwarenessDetailsActivity.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.ArticlesItemsBean;
import net.branoren.takyon360.ui.AwarenessDetailsActivity;

public class ArticlesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so the list shows no rows until addAll is called.
     */
    private ArrayList<ArticlesItemsBean> articles = new ArrayList<>();

    public ArticlesListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later changes show on the
     * next bind. notifyDataSetChanged redraws every row.
     */
    public void addAll(ArrayList<ArticlesItemsBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is made. It caches no views, so
        // each bind looks them up by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArticlesItemsBean article = articles.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(Html.fromHtml(article.getArticleName()));
        // A new listener is set on each bind, so a recycled row opens the article it now shows,
        // not the one it showed before.
        holder.itemView.findViewById(R.id.mainLayout).setOnClickListener(view -> {
            Intent intent = new Intent(context, AwarenessDetailsActivity.class);
            intent.putExtra("CATEGORY_DETAILS", article.toString());
            // Started from the constructor's context, so that context must be able to start
            // activities, as an Activity can.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
