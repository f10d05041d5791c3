/*
 * Fills the notice detail screen's six view fields by id, and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * takes any root view, and each lookup also checks the view's type. unbind nulls the target first,
 * so a second call throws.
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

public class NoticeBoardDetailsNewActivity_ViewBinding implements Unbinder {
  private NoticeBoardDetailsNewActivity target;

  /**
   * The decor view covers the whole window, so this form works once the activity has set its
   * content view.
   */
  public NoticeBoardDetailsNewActivity_ViewBinding(NoticeBoardDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeBoardDetailsNewActivity_ViewBinding(NoticeBoardDetailsNewActivity target,
      View source) {
    this.target = target;

    // Binding fails with an exception naming the field if any id is missing from the layout, or if
    // its view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.htmlContent = Utils.findRequiredViewAsType(source, R.id.htmlContent, "field 'htmlContent'", WebView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
    target.attachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLinearLayout, "field 'attachmentLinearLayout'", LinearLayout.class);
    target.attachmentText = Utils.findRequiredViewAsType(source, R.id.attachmentText, "field 'attachmentText'", TextView.class);
    target.attachmentDownloadIcon = Utils.findRequiredViewAsType(source, R.id.attachmentDownloadIcon, "field 'attachmentDownloadIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeBoardDetailsNewActivity target = this.target;
    // Guards against clearing twice; the first unbind sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.htmlContent = null;
    target.attachmentIcon = null;
    target.attachmentLinearLayout = null;
    target.attachmentText = null;
    target.attachmentDownloadIcon = null;
  }
}
