/*
 * Login screen that collects a user name and password and passes them, together with the device's
 * ANDROID_ID, to the presenter. It then reacts to the presenter's calls: showing errors,
 * suggestions, a loading state or a checkpoint dialog, or moving on to the main screen. View
 * fields are filled by the generated AuthActivity_ViewBinding, and the presenter is supplied
 * through injectComponent, so both must be in place before any click or text change arrives. Text
 * watchers restyle each field as it changes between empty and filled.
 */
package com.fenretro.instacleaner.ui.activities.auth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseActivity;
import com.fenretro.instacleaner.di.component.ActivityComponent;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.widgets.CheckpointDialog;
import com.fenretro.instacleaner.ui.common.GradientFactory;

import java.util.HashSet;

public class AuthActivity extends BaseActivity<AuthContract.AuthPresenter, LoginPresenter> implements AuthContract.AuthView {

    @BindView(R.id.buttonLogin)
    Button btLogin;
    @BindView(R.id.progressBarLogin)
    ProgressBar pbLogin;
    @BindView(R.id.editTextUserName)
    AutoCompleteTextView actvUserName;
    @BindView(R.id.editTextPassword)
    EditText etPassword;
    @BindView(R.id.imageViewIconUser)
    ImageView ivIconUser;
    @BindView(R.id.imageViewIconPassword)
    ImageView ivIconPassword;
    @BindView(R.id.linearLayoutUserName)
    LinearLayout llUserName;
    @BindView(R.id.linearLayoutPassword)
    LinearLayout llPassword;

    @Override
    protected void injectComponent(ActivityComponent component) {
        // Hands this activity to the Dagger component, which sets its presenter through
        // AuthActivity_MembersInjector.
        component.inject(this);
    }

    @Override
    public void showCheckpoint(String url, HashSet<String> cookies) {
        // The base class's handling runs first. Then a non-cancelable CheckpointDialog is shown,
        // whose callback does nothing but dismiss it once the user passes the checkpoint.
        super.showCheckpoint(url, cookies);
        final CheckpointDialog dialog = new CheckpointDialog(this);
        dialog.setCheckpointListener(new CheckpointDialog.CheckpointCallback() {
            @Override
            public void onCheckpointPassed() {
                dialog.dismiss();
            }
        });
        // Cookies and URL are loaded before show(), so the page is in place when the dialog
        // appears.
        dialog.loadCheckpoint(cookies, url);
        // Not cancelable, so Back or an outside tap cannot close the dialog before the checkpoint
        // is passed.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showUsernameSuggestions(String[] items) {
        // Uses the stock single-line dropdown layout; an empty array simply gives no suggestions.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, items);
        actvUserName.setAdapter(adapter);
    }

    @Override
    public void setLoading(boolean loading) {
        // The progress bar and the button swap visibility, so the button cannot be pressed again
        // while loading. INVISIBLE rather than GONE keeps the layout from shifting.
        pbLogin.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        btLogin.setVisibility(!loading ? View.VISIBLE : View.INVISIBLE);
        if (loading) {
            // The keyboard is hidden only when loading starts, never when it ends.
            hideKeyboard();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initViews() {
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen insets. It is set only on
        // KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        pbLogin.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        // The button width is only known after layout, so the text gradient is applied once it has been measured
        btLogin.post(new Runnable() {
            @Override
            public void run() {
                // measureText returns a float, which is truncated to an int. For example, text
                // measuring 300.7 px on a 600 px button gives the factory 300 and 600, plus the
                // three gradient colour stops.
                btLogin.getPaint().setShader(GradientFactory.createGradient((int) btLogin.getPaint().measureText(getString(R.string.login_instagram)), btLogin.getWidth(), ContextCompat.getColor(AuthActivity.this, R.color.gradient_1), ContextCompat.getColor(AuthActivity.this, R.color.gradient_2), ContextCompat.getColor(AuthActivity.this, R.color.gradient_3)));
            }
        });
    }

    @Override
    public void showUsernameError() {
        // The snackbar is anchored to the user name field, and the entered text is left in place.
        Snackbar.make(actvUserName, getString(R.string.error_username_invalid), Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.buttonLogin)
    @SuppressLint("HardwareIds")
    void onLoginClick(View v) {
        // Field text is passed untrimmed, and the presenter rejects only exactly empty strings, so
        // a value made only of spaces still goes to the login call.
        presenter.login(
                actvUserName.getText().toString(),
                etPassword.getText().toString(),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @OnTextChanged(R.id.editTextPassword)
    void onTextPasswordChanged(Editable editable) {
        // Exactly empty text gets the unselected icon, the unselected border and pink text. Any
        // character, even a space, switches the field to the selected look with white text.
        if (editable.toString().equals("")) {
            ivIconPassword.setImageResource(R.drawable.ic_password);
            llPassword.setBackgroundResource(R.drawable.border_unselected);
            etPassword.setTextColor(ContextCompat.getColor(this, R.color.pink));

        } else {
            ivIconPassword.setImageResource(R.drawable.ic_password_);
            llPassword.setBackgroundResource(R.drawable.border_selected);
            etPassword.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }


    @OnTextChanged(R.id.editTextUserName)
    void onTextUserChanged(Editable editable) {
        // Same rule as the password field: empty text gets the plain icon, the unselected border
        // and pink text, and any content gets the selected styling.
        if (editable.toString().equals("")) {
            ivIconUser.setImageResource(R.drawable.ic_user);
            llUserName.setBackgroundResource(R.drawable.border_unselected);
            actvUserName.setTextColor(ContextCompat.getColor(this, R.color.pink));
        } else {
            ivIconUser.setImageResource(R.drawable.ic_user_);
            llUserName.setBackgroundResource(R.drawable.border_selected);
            actvUserName.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void showPasswordError() {
        Snackbar.make(actvUserName, getString(R.string.error_password_invalid), Snackbar.LENGTH_SHORT).show();
        // Only the password is cleared, so the user name stays for a retry.
        etPassword.setText("");
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the login screen, so Back from the main screen does not return to it.
        finish();
    }

    @Override
    public void showFillAllFieldsError() {
        Toast.makeText(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show();
    }
}
