/*
 * Binds the views of the compose mail screen to fields of ComposeNewMailActivity and wires click
 * handlers on its three recipient fields, in the form ButterKnife uses. The constructor finds each
 * view by id under the given root, fails if a view is missing or of the wrong type, assigns it to
 * the activity and reads the primary color. unbind reverses this by clearing the fields and the
 * click listeners, and it may run only once for each binding.
 */
package net.branoren.takyon360.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.wasabeef.richeditor.RichEditor;

import net.branoren.takyon360.R;
import net.branoren.takyon360.views.ContactsCompletionView;

public class ComposeNewMailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind clears it; a null value here marks the binding as already cleared.
   */
  private ComposeNewMailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity
   * fields have been nulled.
   */
  private View groupsClickView;

  private View memberClickView;

  private View memberCcClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the lookups below fail.
   */
  public ComposeNewMailActivity_ViewBinding(ComposeNewMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComposeNewMailActivity_ViewBinding(final ComposeNewMailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view is not of
    // the given class; the string names the field in that error.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    target.topProgressBar = Utils.findRequiredViewAsType(source, R.id.topProgressBar, "field 'topProgressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextSubject = Utils.findRequiredViewAsType(source, R.id.editTextSubject, "field 'editTextSubject'", EditText.class);
    // Fetched first as a plain View, so that the same view can be cast into the field and also
    // kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.CustomAutoCompleteGroups, "field 'CustomAutoCompleteGroups' and method 'showingGroups'");
    target.CustomAutoCompleteGroups = Utils.castView(view, R.id.CustomAutoCompleteGroups, "field 'CustomAutoCompleteGroups'", ContactsCompletionView.class);
    groupsClickView = view;
    // The debouncing listener ignores taps that come right after one it has handled, so a quick
    // double tap calls showingGroups only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showingGroups();
      }
    });
    view = Utils.findRequiredView(source, R.id.CustomAutoCompleteMember, "field 'CustomAutoCompleteMember' and method 'showingMember'");
    target.CustomAutoCompleteMember = Utils.castView(view, R.id.CustomAutoCompleteMember, "field 'CustomAutoCompleteMember'", ContactsCompletionView.class);
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showingMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.CustomAutoCompleteMemberCc, "field 'CustomAutoCompleteMemberCc' and method 'showingMemeberCc'");
    target.CustomAutoCompleteMemberCc = Utils.castView(view, R.id.CustomAutoCompleteMemberCc, "field 'CustomAutoCompleteMemberCc'", ContactsCompletionView.class);
    memberCcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showingMemeberCc();
      }
    });
    target.HorizontalScrollViewEditor = Utils.findRequiredViewAsType(source, R.id.HorizontalScrollViewEditor, "field 'HorizontalScrollViewEditor'", HorizontalScrollView.class);
    target.LinearLayoutDocLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayoutDocLayout, "field 'LinearLayoutDocLayout'", LinearLayout.class);
    target.LinearLayoutImageLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayoutImageLayout, "field 'LinearLayoutImageLayout'", LinearLayout.class);

    // The color is resolved once at bind time from the root view's context and stored as an int.
    Context context = source.getContext();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    ComposeNewMailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding no longer holds the activity.
    this.target = null;

    target.mEditor = null;
    target.topProgressBar = null;
    target.toolbar = null;
    target.editTextSubject = null;
    target.CustomAutoCompleteGroups = null;
    target.CustomAutoCompleteMember = null;
    target.CustomAutoCompleteMemberCc = null;
    target.HorizontalScrollViewEditor = null;
    target.LinearLayoutDocLayout = null;
    target.LinearLayoutImageLayout = null;

    // Listeners are removed through the kept views because the activity fields were just nulled;
    // after this, the views no longer call into the activity.
    groupsClickView.setOnClickListener(null);
    groupsClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    memberCcClickView.setOnClickListener(null);
    memberCcClickView = null;
  }
}
