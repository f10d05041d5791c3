/*
 * Connects the message details screen's view fields to the views in its layout, and disconnects
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor takes any root view and fills each field by id, checking the view's
 * type. unbind clears the stored target before clearing the fields, so a second call fails fast
 * instead of repeating.
 */
package net.branoren.takyon360.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is null after unbind, and unbind uses that
   * null to detect a repeated call.
   */
  private MessageDetailsActivity target;

  /**
   * Uses the decor view as the search root, so views anywhere in the activity's window can be
   * found once its content view is set.
   */
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when no view with that id exists, or when
   * the view has another type. A layout missing any of these nine ids therefore stops binding
   * here.
   */
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.TextViewMessageSubject = Utils.findRequiredViewAsType(source, R.id.TextViewMessageSubject, "field 'TextViewMessageSubject'", TextView.class);
    target.WebViewMessageBody = Utils.findRequiredViewAsType(source, R.id.WebViewMessageBody, "field 'WebViewMessageBody'", WebView.class);
    target.frameLayoutLoading = Utils.findRequiredViewAsType(source, R.id.frameLayoutLoading, "field 'frameLayoutLoading'", FrameLayout.class);
    target.linearLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.linearLayoutMessageList, "field 'linearLayoutMessageList'", LinearLayout.class);
    target.topProgressBar = Utils.findRequiredViewAsType(source, R.id.topProgressBar, "field 'topProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressOverlay = Utils.findRequiredViewAsType(source, R.id.progressOverlay, "field 'progressOverlay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind reaches this check and throws rather than nulling fields that may already
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after it drops its
    // layout.
    target.noData = null;
    target.progress = null;
    target.TextViewMessageSubject = null;
    target.WebViewMessageBody = null;
    target.frameLayoutLoading = null;
    target.linearLayoutMessageList = null;
    target.topProgressBar = null;
    target.toolbar = null;
    target.progressOverlay = null;
  }
}
