/*
 * Attaches the activity's seven annotated view fields to views found by id under a root view, and
 * clears them on unbind. The single-argument constructor uses the window's decor view as that
 * root, so it only works after the layout has been set.
 */
package net.branoren.takyon360.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class WeeklyPlanDetailsActivity_ViewBinding implements Unbinder {
  private WeeklyPlanDetailsActivity target;

  @UiThread
  public WeeklyPlanDetailsActivity_ViewBinding(WeeklyPlanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyPlanDetailsActivity_ViewBinding(WeeklyPlanDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type, so a layout mismatch fails here instead of later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.htmlContent = Utils.findRequiredViewAsType(source, R.id.htmlContent, "field 'htmlContent'", WebView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
    target.attachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLinearLayout, "field 'attachmentLinearLayout'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComment'", LinearLayoutCompat.class);
    target.btnAddComment = Utils.findRequiredViewAsType(source, R.id.btn_add_comment, "field 'btnAddComment'", AppCompatButton.class);
    target.btnViewComment = Utils.findRequiredViewAsType(source, R.id.btn_view_comment, "field 'btnViewComment'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyPlanDetailsActivity target = this.target;
    // unbind can run only once. target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.htmlContent = null;
    target.attachmentIcon = null;
    target.attachmentLinearLayout = null;
    target.llComment = null;
    target.btnAddComment = null;
    target.btnViewComment = null;
  }
}
