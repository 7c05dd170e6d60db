/*
 * Finds the three image views of a MediaHolder by id when constructed and nulls them all in
 * unbind. Each lookup goes through ButterKnife's required-view check, so a missing view or a view
 * of the wrong type fails at bind time.
 */
package com.fenretro.instacleaner.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.instacleaner.R;

public class MediaHolder_ViewBinding implements Unbinder {
  private MediaHolder target;

  public MediaHolder_ViewBinding(MediaHolder target, View source) {
    this.target = target;

    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.imageViewMedia, "field 'ivMedia'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.imageViewType, "field 'ivType'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.imageViewMediaBackground, "field 'ivBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaHolder target = this.target;
    // A second unbind throws, since the first already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.ivType = null;
    target.ivBackground = null;
  }
}
