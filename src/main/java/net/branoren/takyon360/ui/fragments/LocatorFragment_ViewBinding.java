/*
 * Binds the locator fragment's progress bar, message text and download button from a root view,
 * and routes button clicks to the fragment's downloading method. unbind clears those fields,
 * detaches the click listener and works only once.
 */
package net.branoren.takyon360.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class LocatorFragment_ViewBinding implements Unbinder {
  private LocatorFragment target;

  /**
   * Holds the button view so that unbind can detach its listener after the fragment's field is
   * nulled.
   */
  private View view7f0a0004;

  public LocatorFragment_ViewBinding(final LocatorFragment target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    // The description names both the field and the method, so a missing button is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.ButtonDownload, "field 'ButtonDownload' and method 'downloading'");
    target.ButtonDownload = Utils.castView(view, R.id.ButtonDownload, "field 'ButtonDownload'", Button.class);
    view7f0a0004 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap opens the store page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloading();
      }
    });
  }

  @Override
  public void unbind() {
    LocatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.messageTextView = null;
    target.ButtonDownload = null;

    // Removing the listener stops the view from keeping the fragment reachable through the click
    // callback.
    view7f0a0004.setOnClickListener(null);
    view7f0a0004 = null;
  }
}
