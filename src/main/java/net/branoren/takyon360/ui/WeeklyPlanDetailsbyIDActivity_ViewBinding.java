/*
 * Connects the activity's view fields to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each id in a root view, the window's decor view when none is
 * given, and assigns the result to the matching field; unbind clears those fields and the stored
 * target.
 */
package net.branoren.takyon360.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class WeeklyPlanDetailsbyIDActivity_ViewBinding implements Unbinder {
    private WeeklyPlanDetailsbyIDActivity target;

    public WeeklyPlanDetailsbyIDActivity_ViewBinding(WeeklyPlanDetailsbyIDActivity target) {
        // The decor view is the window's top view, so the ids are searched across the whole
        // content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public WeeklyPlanDetailsbyIDActivity_ViewBinding(WeeklyPlanDetailsbyIDActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name is used in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.htmlContent = Utils.findRequiredViewAsType(source, R.id.htmlContent, "field 'htmlContent'", WebView.class);
        target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
        target.attachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.attachmentLinearLayout, "field 'attachmentLinearLayout'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComment'", LinearLayoutCompat.class);
        target.btnAddComment = Utils.findRequiredViewAsType(source, R.id.btn_add_comment, "field 'btnAddComment'", AppCompatButton.class);
        target.btnViewComment = Utils.findRequiredViewAsType(source, R.id.btn_view_comment, "field 'btnViewComment'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        WeeklyPlanDetailsbyIDActivity target = this.target;
        // Only one unbind is allowed: the target is cleared below, so a second call reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.title = null;
        target.htmlContent = null;
        target.attachmentIcon = null;
        target.attachmentLinearLayout = null;
        target.llComment = null;
        target.btnAddComment = null;
        target.btnViewComment = null;
    }
}
