/*
 * Binds the title, htmlContent, rv_doc, attachmentIcon and attachmentLinearLayout fields of a
 * DigitalResourceDetailsNewActivity to views in its layout through ButterKnife, and clears them
 * again. The constructor must run after the layout is set so every id resolves, and unbind can run
 * only once per binding instance.
 */
package net.branoren.takyon360.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class DigitalResourceDetailsNewActivity_ViewBinding implements Unbinder {
  private DigitalResourceDetailsNewActivity target;

  public DigitalResourceDetailsNewActivity_ViewBinding(DigitalResourceDetailsNewActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalResourceDetailsNewActivity_ViewBinding(DigitalResourceDetailsNewActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has a different class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.htmlContent = Utils.findRequiredViewAsType(source, R.id.htmlContent, "field 'htmlContent'", WebView.class);
    target.rv_doc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rv_doc'", RecyclerView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
    target.attachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLinearLayout, "field 'attachmentLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DigitalResourceDetailsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.htmlContent = null;
    target.rv_doc = null;
    target.attachmentIcon = null;
    target.attachmentLinearLayout = null;
  }
}
