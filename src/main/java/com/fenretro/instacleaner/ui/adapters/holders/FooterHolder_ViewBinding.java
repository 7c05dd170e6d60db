/*
 * Connects a FooterHolder to its footer progress bar and later disconnects it. The constructor
 * finds the bar by id and stores it in the holder. unbind drops both the holder reference and the
 * field.
 */
package com.fenretro.instacleaner.ui.adapters.holders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.instacleaner.R;

public class FooterHolder_ViewBinding implements Unbinder {
  private FooterHolder target;

  public FooterHolder_ViewBinding(FooterHolder target, View source) {
    this.target = target;

    target.pbFooter = Utils.findRequiredViewAsType(source, R.id.progressBarFooter, "field 'pbFooter'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FooterHolder target = this.target;
    // Clearing the target first means a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbFooter = null;
  }
}
