/*
 * Connects the activity's annotated view fields to views found in a layout, and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id and throws if a view is missing or has the wrong type. unbind nulls every field
 * and may run only once.
 */
package net.branoren.takyon360.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class AwarenessDetailsActivity_ViewBinding implements Unbinder {
  private AwarenessDetailsActivity target;

  public AwarenessDetailsActivity_ViewBinding(AwarenessDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AwarenessDetailsActivity_ViewBinding(AwarenessDetailsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.htmlContent = Utils.findRequiredViewAsType(source, R.id.htmlContent, "field 'htmlContent'", WebView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
    target.attachmentText = Utils.findRequiredViewAsType(source, R.id.attachmentText, "field 'attachmentText'", TextView.class);
    target.attachmentDownloadIcon = Utils.findRequiredViewAsType(source, R.id.attachmentDownloadIcon, "field 'attachmentDownloadIcon'", ImageView.class);
    target.attachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLinearLayout, "field 'attachmentLinearLayout'", LinearLayout.class);
    // headerLine is taken as a plain View, so its type is not checked.
    target.headerLine = Utils.findRequiredView(source, R.id.headerLine, "field 'headerLine'");
  }

  @Override
  public void unbind() {
    AwarenessDetailsActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.htmlContent = null;
    target.attachmentIcon = null;
    target.attachmentText = null;
    target.attachmentDownloadIcon = null;
    target.attachmentLinearLayout = null;
    target.headerLine = null;
  }
}
