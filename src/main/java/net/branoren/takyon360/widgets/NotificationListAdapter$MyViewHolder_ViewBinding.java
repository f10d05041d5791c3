/*
 * Binds and releases the five views of one notification row holder. The constructor finds each
 * view in the row by its resource id, casts it to the field's type and stores it in the holder.
 * unbind clears those fields and forgets the holder, so it can succeed only once.
 */
package net.branoren.takyon360.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.branoren.takyon360.R;

public class NotificationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NotificationListAdapter.MyViewHolder target;

  public NotificationListAdapter$MyViewHolder_ViewBinding(NotificationListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or names a view of another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.subSubTitle = Utils.findRequiredViewAsType(source, R.id.subSubTitle, "field 'subSubTitle'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.imageViewAlertType = Utils.findRequiredViewAsType(source, R.id.imageViewAlertType, "field 'imageViewAlertType'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.subSubTitle = null;
    target.mainLayout = null;
    target.imageViewAlertType = null;
  }
}
