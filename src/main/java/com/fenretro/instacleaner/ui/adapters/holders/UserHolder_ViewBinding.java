/*
 * Binds the four views of a UserHolder by id and releases them in unbind. Each view must exist and
 * have the expected type. After unbind the binding holds no target, so calling unbind again throws
 * IllegalStateException instead of silently clearing nothing.
 */
package com.fenretro.instacleaner.ui.adapters.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.instacleaner.R;

public class UserHolder_ViewBinding implements Unbinder {
  private UserHolder target;

  public UserHolder_ViewBinding(UserHolder target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'ivUser'", ImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.textViewUser, "field 'tvUser'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.imageViewUserBackground, "field 'ivBg'", ImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.frameLayoutImage, "field 'flImage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.ivUser = null;
    target.tvUser = null;
    target.ivBg = null;
    target.flImage = null;
  }
}
