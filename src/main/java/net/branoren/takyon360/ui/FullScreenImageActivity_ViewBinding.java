/*
 * Assigns the zoom view, progress bar and title text of FullScreenImageActivity through
 * ButterKnife lookups and nulls them again in unbind.
 */
package net.branoren.takyon360.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;

import net.branoren.takyon360.R;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the view is missing or of
    // another class.
    target.myZoomageView = Utils.findRequiredViewAsType(source, R.id.myZoomageView, "field 'myZoomageView'", ZoomageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FullScreenImageActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZoomageView = null;
    target.progressBar = null;
    target.title = null;
  }
}
