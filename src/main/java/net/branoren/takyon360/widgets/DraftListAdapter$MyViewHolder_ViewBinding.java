/*
 * Binds a DraftListAdapter.MyViewHolder to the row view it was built from. The constructor looks
 * up eight child views by resource id, casts each to the declared widget type and stores it in the
 * holder's fields. It then turns four colour resources into ARGB ints through the view's context.
 * unbind drops the view references once, and a second call throws.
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

/** ButterKnife view binding for {@link DraftListAdapter.MyViewHolder}. */
public class DraftListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays non-null until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private DraftListAdapter.MyViewHolder target;

  public DraftListAdapter$MyViewHolder_ViewBinding(DraftListAdapter.MyViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or names a view of another
    // type, and the quoted field name appears in that error. The id, not the field name, decides
    // which view lands here: profileImage gets R.id.schoolImage.
    target.profileImage = Utils.findRequiredViewAsType(view, R.id.schoolImage, "field 'profileImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(view, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.subSubTitle = Utils.findRequiredViewAsType(view, R.id.subSubTitle, "field 'subSubTitle'", TextView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(view, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.readIcon = Utils.findRequiredViewAsType(view, R.id.readIcon, "field 'readIcon'", ImageView.class);
    target.readStatus = Utils.findRequiredViewAsType(view, R.id.readStatus, "field 'readStatus'", TextView.class);

    // Colours are resolved once, when the holder is bound, against the row view's context, so
    // theme-dependent colour resources follow that context.
    Context context = view.getContext();
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.black = ContextCompat.getColor(context, R.color.black);
    target.check_blue = ContextCompat.getColor(context, R.color.check_blue);
    target.check_green = ContextCompat.getColor(context, R.color.check_green);
  }

  @Override
  public void unbind() {
    DraftListAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind, which fails loudly instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Only the view references are nulled below; the four colour ints are primitives and keep
    // their values.
    this.target = null;
    target.profileImage = null;
    target.title = null;
    target.subTitle = null;
    target.subSubTitle = null;
    target.attachmentIcon = null;
    target.mainLayout = null;
    target.readIcon = null;
    target.readStatus = null;
  }
}
