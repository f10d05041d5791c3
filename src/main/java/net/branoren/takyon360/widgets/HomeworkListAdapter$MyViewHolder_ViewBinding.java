/*
 * Binds a HomeworkListAdapter.MyViewHolder to its row view. The constructor looks up six required
 * child views by resource id, casts them into the holder's fields, and turns two colour resources
 * into ARGB ints through the view's context. unbind clears the view references once, and a second
 * call throws.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

/** ButterKnife view binding for {@link HomeworkListAdapter.MyViewHolder}. */
public class HomeworkListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private HomeworkListAdapter.MyViewHolder target;

  public HomeworkListAdapter$MyViewHolder_ViewBinding(HomeworkListAdapter.MyViewHolder target, View view) {
    this.target = target;
    // Each lookup throws if the id is absent from the row or the view is not of the stated type,
    // naming the field in the message.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(view, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.subSubTitle = Utils.findRequiredViewAsType(view, R.id.subSubTitle, "field 'subSubTitle'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(view, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.schoolImage = Utils.findRequiredViewAsType(view, R.id.schoolImage, "field 'schoolImage'", ImageView.class);

    Context context = view.getContext();
    // Resolved once per holder from the row view's context.
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    HomeworkListAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Only the view fields are nulled; the colour ints keep their values.
    this.target = null;
    target.title = null;
    target.subTitle = null;
    target.subSubTitle = null;
    target.mainLayout = null;
    target.attachmentIcon = null;
    target.schoolImage = null;
  }
}
