/*
 * Looks up the home fragment's list, empty-state layout, progress bar, swipe-refresh layout,
 * student picture and text views in a root view, and stores each one in a field of the fragment.
 * The constructor does every lookup at once. unbind later sets those fields back to null and can
 * succeed only once per binding.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.branoren.takyon360.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The target is kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataLinearLayout = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noDataLinearLayout'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imageViewStudentImage = Utils.findRequiredViewAsType(source, R.id.imageViewStudentImage, "field 'imageViewStudentImage'", CircleImageView.class);
    target.textViewStudentName = Utils.findRequiredViewAsType(source, R.id.textViewStudentName, "field 'textViewStudentName'", TextView.class);
    target.textViewClassAndDetails = Utils.findRequiredViewAsType(source, R.id.textViewClassAndDetails, "field 'textViewClassAndDetails'", TextView.class);
    target.textViewParentName = Utils.findRequiredViewAsType(source, R.id.textViewParentName, "field 'textViewParentName'", TextView.class);
    target.topArrowImage = Utils.findRequiredViewAsType(source, R.id.topArrowImage, "field 'topArrowImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call ends here, because the reference was dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Dropping these references lets the view hierarchy be freed while the fragment object stays
    // alive.
    target.recyclerView = null;
    target.noDataLinearLayout = null;
    target.progress = null;
    target.SwipeRefreshLayout = null;
    target.imageViewStudentImage = null;
    target.textViewStudentName = null;
    target.textViewClassAndDetails = null;
    target.textViewParentName = null;
    target.topArrowImage = null;
  }
}
