/*
 * Binds AuthActivity's views and listeners to a source view and can later undo that. The
 * constructor looks up each required id, casts it to the field's type and stores it on the target.
 * Both text fields get a TextWatcher that forwards onTextChanged to the activity's handler, and
 * the login button gets a debouncing click listener. The views and watchers that carry listeners
 * are kept in fields, so unbind can detach exactly those before nulling every target field.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.instacleaner.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View userNameView;

  private TextWatcher userNameWatcher;

  private View passwordView;

  private TextWatcher passwordWatcher;

  private View loginView;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from this description, when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.editTextUserName, "field 'actvUserName' and method 'onTextUserChanged'");
    target.actvUserName = Utils.castView(view, R.id.editTextUserName, "field 'actvUserName'", AutoCompleteTextView.class);
    userNameView = view;
    // Only onTextChanged forwards. The CharSequence is cast to Editable for the handler, which
    // works because an EditText's text is Editable; the other two callbacks are empty.
    userNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextUserChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextUserChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameWatcher);
    view = Utils.findRequiredView(source, R.id.editTextPassword, "field 'etPassword' and method 'onTextPasswordChanged'");
    target.etPassword = Utils.castView(view, R.id.editTextPassword, "field 'etPassword'", EditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextPasswordChanged(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextPasswordChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    // The progress bar has no listener, so it is looked up directly as its type and its view is
    // not kept.
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.progressBarLogin, "field 'pbLogin'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'btLogin' and method 'onLoginClick'");
    target.btLogin = Utils.castView(view, R.id.buttonLogin, "field 'btLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    target.ivIconUser = Utils.findRequiredViewAsType(source, R.id.imageViewIconUser, "field 'ivIconUser'", ImageView.class);
    target.ivIconPassword = Utils.findRequiredViewAsType(source, R.id.imageViewIconPassword, "field 'ivIconPassword'", ImageView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.linearLayoutUserName, "field 'llUserName'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.linearLayoutPassword, "field 'llPassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actvUserName = null;
    target.etPassword = null;
    target.pbLogin = null;
    target.btLogin = null;
    target.ivIconUser = null;
    target.ivIconPassword = null;
    target.llUserName = null;
    target.llPassword = null;

    ((TextView) userNameView).removeTextChangedListener(userNameWatcher);
    userNameWatcher = null;
    userNameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    // Clearing the click listener stops the button from holding the activity through the anonymous
    // listener.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
