/*
 * Binds SettingsFragment's views after the base binding. Three TextViews are looked up by id into
 * the fragment's fields. The pro, rate and log-out rows each get a debouncing click listener that
 * forwards the tapped view to onItemClick, which switches on its id. The row views are also kept
 * in fields here.
 */
package com.fenretro.instacleaner.ui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SettingsFragment target;

  private View proView;

  private View rateView;

  private View logOutView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tvOperations = Utils.findRequiredViewAsType(source, R.id.textViewOperations, "field 'tvOperations'", TextView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.textViewUpgrade, "field 'tvUpgrade'", TextView.class);
    target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.textViewLogOut, "field 'tvLogOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutPro, "method 'onItemClick'");
    proView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still
    // pending, so a quick double tap runs onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutRate, "method 'onItemClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutLogOut, "method 'onItemClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }
}
