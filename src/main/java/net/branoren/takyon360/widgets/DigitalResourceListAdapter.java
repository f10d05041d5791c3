/*
 * RecyclerView adapter that shows two lists in one grid of rows: document items first, then
 * category folders after them. Each row picks its icon, text and tap target by whether its
 * position falls in the first or the second list. Tapping a document opens its details, and
 * tapping a folder opens another list screen for that category id. addAll replaces both lists,
 * addMore appends to both, and clearAll empties both, each followed by a full refresh.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.CategoryItemsBean;
import net.branoren.takyon360.models.DigitalCategoriesBean;
import net.branoren.takyon360.ui.DigitalResourceDetailsActivity;
import net.branoren.takyon360.ui.DigitalResourceListActivity;

public class DigitalResourceListAdapter extends RecyclerView.Adapter<DigitalResourceListAdapter.MyViewHolder> {
    

    private GridLayoutManager layout1GridLayoutManager;
    private GridLayoutManager layout2GridLayoutManager;
    private Context context;
    /**
     * Replaced by the caller's list object in addAll, while categoryBeen keeps its own list and
     * copies entries into it.
     */
    private ArrayList<CategoryItemsBean> categoryItemsBeen;
    private ArrayList<DigitalCategoriesBean> categoryBeen;

    public DigitalResourceListAdapter(Context context) {
        this.context = context;
        categoryItemsBeen = new ArrayList<>();
        categoryBeen = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_title_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Positions below the item count are documents. For example, with 3 items and 2 folders,
        // positions 0 to 2 are documents and 3 to 4 are folders.
        if (position < categoryItemsBeen.size()) {
            final CategoryItemsBean categoryItemsBean = categoryItemsBeen.get(position);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Title and short content are joined with the platform line separator into a
                // single CharSequence, which keeps the HTML spans.
                holder.title.setText(TextUtils.concat(Html.fromHtml(categoryItemsBean.getTitle(), Html.FROM_HTML_MODE_LEGACY),
                        System.getProperty("line.separator"),
                        Html.fromHtml(categoryItemsBean.getShortContent(), Html.FROM_HTML_MODE_LEGACY)));
                // Undoes the GONE that a folder row may have left on this recycled holder.
                holder.subTitle.setVisibility(View.VISIBLE);
                holder.subTitle.setText(Html.fromHtml(categoryItemsBean.getDate(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.title.setText(TextUtils.concat(Html.fromHtml(categoryItemsBean.getTitle()), System.getProperty("line.separator"), Html.fromHtml(categoryItemsBean.getShortContent())));
                holder.subTitle.setText(Html.fromHtml(categoryItemsBean.getDate()));
            }
            // Context.getDrawable requires API 21 or later.
            holder.imageView.setImageDrawable(context.getDrawable(R.drawable.doc_icon_01));

            // Re-set on every bind so a recycled row opens the bean now shown on it.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DigitalResourceDetailsActivity.class);
                    // The details screen receives the item only as its toString() text.
                    intent.putExtra("CATEGORY_DETAILS", categoryItemsBean.toString());

                    context.startActivity(intent);
                }
            });
        } else {
            // Offsets into the folder list. In the example above, position 4 gives index 4 - 3 =
            // 1, the second folder.
            int index = position - categoryItemsBeen.size();
            // A position past both lists leaves the holder as it is.
            if (index < categoryBeen.size()) {
                final DigitalCategoriesBean digitalCategoriesBean = categoryBeen.get(index);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.title.setText(Html.fromHtml(digitalCategoriesBean.getCategory(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.title.setText(Html.fromHtml(digitalCategoriesBean.getCategory()));
                }
                holder.subTitle.setVisibility(View.GONE);

                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.folder));

                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, DigitalResourceListActivity.class);
                        intent.putExtra("CATEGORY_ID", digitalCategoriesBean.getCategoryId());
                        // Passes the category name with HTML markup stripped, using the
                        // one-argument fromHtml on every version.
                        intent.putExtra("CATEGORY_NAME", Html.fromHtml(digitalCategoriesBean.getCategory()).toString());

                        context.startActivity(intent);
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the sum of both lists, which matches the position split in
        // onBindViewHolder.
        return categoryItemsBeen.size() + categoryBeen.size();
    }

    /**
     * Empties both current lists, adopts the item list by reference, and copies the folder entries
     * into the adapter's own folder list.
     */
    public void addAll(ArrayList<CategoryItemsBean> categoryItemsBeenArrayList, ArrayList<DigitalCategoriesBean> digitalCategoriesBeenArrayList) {
        clearAll();
        this.categoryItemsBeen = categoryItemsBeenArrayList;
        categoryBeen.addAll(digitalCategoriesBeenArrayList);
        notifyDataSetChanged();
    }

    public void clearAll() {
        categoryItemsBeen.clear();
        categoryBeen.clear();
        notifyDataSetChanged();
    }

    /**
     * Items always come before folders, so new items push the folders down. With 2 items and 1
     * folder, adding 1 item and 1 folder moves the old folder from position 2 to 3, and
     * notifyDataSetChanged rebinds every row.
     */
    public void addMore(ArrayList<CategoryItemsBean> categoryItemsBeenArrayList, ArrayList<DigitalCategoriesBean> digitalCategoriesBeenArrayList) {
        categoryItemsBeen.addAll(categoryItemsBeenArrayList);
        categoryBeen.addAll(digitalCategoriesBeenArrayList);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.subSubTitle)
        TextView subSubTitle;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindColor(R.color.colorAccent)
        int colorAccent;
        @BindColor(R.color.black)
        int black;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
