/*
 * RecyclerView adapter that lists assessments, one row each, with topic, description and date
 * rendered from HTML. Tapping a row opens the weekly-plan details screen and passes it the
 * assessment as text plus a fixed type tag. The list starts empty and is replaced as a whole
 * through addAllAssessments. MyViewHolder receives its views through ButterKnife when each row is
 * created.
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
import net.branoren.takyon360.models.AssessmentsBean;
import net.branoren.takyon360.ui.WeeklyPlanDetailsActivity;

public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentAdapter.MyViewHolder> {
    

    /**
     * Used to start the details activity. Starting an activity from a non-Activity context without
     * the new-task flag fails on most platform versions.
     */
    private Context context;
    /**
     * Starts empty. addAllAssessments swaps in the caller's list object without copying it.
     */
    private ArrayList<AssessmentsBean> assessmentsBeans;

    public AssessmentAdapter(Context context) {
        this.context = context;
        assessmentsBeans = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.title_and_sub_title_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below captures this position's bean.
        final AssessmentsBean singleAssessmentsBeans = assessmentsBeans.get(position);
        holder.schoolImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // From API 24 (N) the two-argument fromHtml is used with legacy mode. Older versions only
        // have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(singleAssessmentsBeans.getTopic(), Html.FROM_HTML_MODE_LEGACY));
            holder.subTitle.setText(Html.fromHtml(singleAssessmentsBeans.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            holder.subSubTitle.setText(Html.fromHtml(singleAssessmentsBeans.getDate(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.title.setText(Html.fromHtml(singleAssessmentsBeans.getTopic()));
            holder.subTitle.setText(Html.fromHtml(singleAssessmentsBeans.getDescription()));
            holder.subSubTitle.setText(Html.fromHtml(singleAssessmentsBeans.getDate()));
        }
        // A fresh listener is set on every bind. It replaces the one left on a recycled row, so a
        // tap always opens the assessment now shown.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WeeklyPlanDetailsActivity.class);
                // The details screen receives the bean only as its toString() text, so any change
                // to that method's format changes what the screen gets.
                intent.putExtra("CATEGORY_DETAILS", singleAssessmentsBeans.toString());
                intent.putExtra("CATEGORY_TYPE", "WeeklyPlanAssessmentFragment");

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return assessmentsBeans.size();
    }

    /**
     * Clears and notifies, then adopts the given list by reference. Later edits the caller makes
     * to that list appear after the next notify.
     */
    public void addAllAssessments(ArrayList<AssessmentsBean> assessmentsBeanArrayList) {
        clearAssessmentsAll();
        assessmentsBeans = assessmentsBeanArrayList;
        notifyDataSetChanged();
    }

    public void clearAssessmentsAll() {
        assessmentsBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. Its fields are package-visible
     * so the binding class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.schoolImage)
        ImageView schoolImage;
        @BindColor(R.color.colorAccent)
        int colorAccent;
        @BindColor(R.color.black)
        int black;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching _ViewBinding class and fills the annotated fields
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
