/*
 * Binds a profile layout whose root is itself a swipe-refresh container to typed fields: two
 * buttons, four text fields, two progress bars and two text views. The inflate overloads build the
 * tree from the layout resource and hand the root to bind. bind resolves the children by id in
 * field order, and takes the refresh container from the root rather than searching for it. It
 * returns a complete binding, or throws naming the first id it could not find.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root and the swipeRefresh field hold the same object, so getRoot and swipeRefresh can be
   * used interchangeably.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnGantiPassword;

  @NonNull
  public final MaterialButton btnSimpanNama;

  @NonNull
  public final EditText etNama;

  @NonNull
  public final EditText etPasswordBaru;

  @NonNull
  public final EditText etPasswordKonfirm;

  @NonNull
  public final EditText etPasswordLama;

  @NonNull
  public final ProgressBar progressNama;

  @NonNull
  public final ProgressBar progressPw;

  /**
   * Unlike the other view fields, this one is never looked up by id; bind assigns it the root
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUsername;

  private ActivityProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnGantiPassword, @NonNull MaterialButton btnSimpanNama,
      @NonNull EditText etNama, @NonNull EditText etPasswordBaru,
      @NonNull EditText etPasswordKonfirm, @NonNull EditText etPasswordLama,
      @NonNull ProgressBar progressNama, @NonNull ProgressBar progressPw,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvRole,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnGantiPassword = btnGantiPassword;
    this.btnSimpanNama = btnSimpanNama;
    this.etNama = etNama;
    this.etPasswordBaru = etPasswordBaru;
    this.etPasswordKonfirm = etPasswordKonfirm;
    this.etPasswordLama = etPasswordLama;
    this.progressNama = progressNama;
    this.progressPw = progressPw;
    this.swipeRefresh = swipeRefresh;
    this.tvRole = tvRole;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent-derived layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params. The addView below does the
    // attaching, and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves the failing id. For example, if both
    // buttons and etNama resolve but etPasswordBaru does not, the message names etPasswordBaru.
    missingId: {
      id = R.id.btnGantiPassword;
      MaterialButton btnGantiPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnGantiPassword == null) {
        break missingId;
      }

      id = R.id.btnSimpanNama;
      MaterialButton btnSimpanNama = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpanNama == null) {
        break missingId;
      }

      id = R.id.etNama;
      EditText etNama = ViewBindings.findChildViewById(rootView, id);
      if (etNama == null) {
        break missingId;
      }

      id = R.id.etPasswordBaru;
      EditText etPasswordBaru = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordBaru == null) {
        break missingId;
      }

      id = R.id.etPasswordKonfirm;
      EditText etPasswordKonfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordKonfirm == null) {
        break missingId;
      }

      id = R.id.etPasswordLama;
      EditText etPasswordLama = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLama == null) {
        break missingId;
      }

      // The two progress bars are looked up separately; each must be present, and a missing one
      // stops the lookup before the text views.
      id = R.id.progressNama;
      ProgressBar progressNama = ViewBindings.findChildViewById(rootView, id);
      if (progressNama == null) {
        break missingId;
      }

      id = R.id.progressPw;
      ProgressBar progressPw = ViewBindings.findChildViewById(rootView, id);
      if (progressPw == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root can never be found
      // that way and is cast directly. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, not the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required child was found.
      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The second root argument is the same object as swipeRefresh, so both constructor
      // parameters refer to the root.
      return new ActivityProfileBinding((SwipeRefreshLayout) rootView, btnGantiPassword,
          btnSimpanNama, etNama, etPasswordBaru, etPasswordKonfirm, etPasswordLama, progressNama,
          progressPw, swipeRefresh, tvRole, tvUsername);
    }
    // Only a break reaches this line, and it turns the numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
