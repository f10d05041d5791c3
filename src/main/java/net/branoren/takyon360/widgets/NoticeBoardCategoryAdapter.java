/*
 * Lists notice-board categories, and each row shows a category name with its logo. Tapping a row
 * opens NoticeBoardListActivity for that category. categoriesBeen holds the rows on screen, and
 * categoriesBeenCopy keeps every category from the last addAll. filter uses the copy to narrow or
 * restore the visible list by name.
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
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.CategoriesBeanX;
import net.branoren.takyon360.ui.NoticeBoardListActivity;

public class NoticeBoardCategoryAdapter extends RecyclerView.Adapter<NoticeBoardCategoryAdapter.MyViewHolder> {
    /**
     * Rows currently shown. getItemCount, onBindViewHolder and filter all work on this list.
     */
    private ArrayList<CategoriesBeanX> categoriesBeen;
    /**
     * Full set from the last addAll, kept so that an empty filter query brings back every
     * category.
     */
    private ArrayList<CategoriesBeanX> categoriesBeenCopy;
    private Context context;

    public NoticeBoardCategoryAdapter(Context context) {
        this.context = context;
        categoriesBeen = new ArrayList<>();
        categoriesBeenCopy = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CategoriesBeanX categoriesBean = categoriesBeen.get(position);

        // Category names may hold HTML, so they are rendered with Html.fromHtml. The flags
        // overload is used on API 24 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(categoriesBean.getCategory(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.title.setText(Html.fromHtml(categoriesBean.getCategory()));
        }

        // Glide shows the placeholder drawable until the logo has loaded into the recycled
        // ImageView.
        Glide.with(context)
                .load(categoriesBean.getCategoryImg())
                .apply(new RequestOptions().placeholder(R.drawable.image_placeholder))
                .into(holder.logo);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is passed two ways: it is stored in a static field of
                // NoticeBoardListActivity, and it is sent as Gson JSON under CATEGORY. The static
                // field holds only the most recently tapped category.
                NoticeBoardListActivity.categoriesBeanX = categoriesBean;
                Intent intent = new Intent(context, NoticeBoardListActivity.class);
                intent.putExtra("CATEGORY", new Gson().toJson(categoriesBean));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoriesBeen.size();
    }

    /**
     * Replaces the data set by clearing both lists and refilling them with the same items, then
     * refreshes the view.
     */
    public void addAll(ArrayList<CategoriesBeanX> data) {
        clearAll();
        categoriesBeen.addAll(data);
        categoriesBeenCopy.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView. addAll calls notifyDataSetChanged after using it.
     */
    public void clearAll() {
        categoriesBeen.clear();
        categoriesBeenCopy.clear();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.logo)
        ImageView logo;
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
     * Matches against the raw category string, not its rendered form, so any markup in the name is
     * part of what gets searched. For example, "sport" keeps "Sports Day", which lowercases to
     * "sports day". charText and every getCategory value must not be null.
     */
    public void filter(String charText) {
        categoriesBeen.clear();
        if (charText.isEmpty()) {
            categoriesBeen.addAll(categoriesBeenCopy);
        } else {
            charText = charText.toLowerCase();
            for (int i = 0; i < categoriesBeenCopy.size(); i++) {
                if (categoriesBeenCopy.get(i).getCategory().toLowerCase().contains(charText)) {
                    categoriesBeen.add(categoriesBeenCopy.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
