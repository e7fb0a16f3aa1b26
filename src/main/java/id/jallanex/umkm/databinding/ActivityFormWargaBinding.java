/*
 * Binds the activity_form_warga layout to typed fields: one button, EditTexts etAlamat, etNama,
 * etNik and etNoHp, and a progress bar under a ScrollView root. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and hand the root to bind. bind resolves each id in
 * turn and fails fast with a NullPointerException naming the first view it cannot find. Only a
 * complete set of views reaches the private constructor.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityFormWargaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final EditText etAlamat;

  @NonNull
  public final EditText etNama;

  @NonNull
  public final EditText etNik;

  @NonNull
  public final EditText etNoHp;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so a binding can only be made by bind after all six views were located.
   */
  private ActivityFormWargaBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSimpan, @NonNull EditText etAlamat, @NonNull EditText etNama,
      @NonNull EditText etNik, @NonNull EditText etNoHp, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.etAlamat = etAlamat;
    this.etNama = etNama;
    this.etNik = etNik;
    this.etNoHp = etNoHp;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormWargaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormWargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_form_warga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormWargaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each failed lookup jumps out of the block with id set to that view. If etNik is absent, id
      // is R.id.etNik and etNoHp and progressBar are never searched.
      id = R.id.btnSimpan;
      // Only descendants of rootView are searched, and a missing id yields null rather than an
      // exception.
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.etAlamat;
      EditText etAlamat = ViewBindings.findChildViewById(rootView, id);
      if (etAlamat == null) {
        break missingId;
      }

      id = R.id.etNama;
      EditText etNama = ViewBindings.findChildViewById(rootView, id);
      if (etNama == null) {
        break missingId;
      }

      id = R.id.etNik;
      EditText etNik = ViewBindings.findChildViewById(rootView, id);
      if (etNik == null) {
        break missingId;
      }

      id = R.id.etNoHp;
      EditText etNoHp = ViewBindings.findChildViewById(rootView, id);
      if (etNoHp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView, even though
      // every child was found.
      return new ActivityFormWargaBinding((ScrollView) rootView, btnSimpan, etAlamat, etNama, etNik,
          etNoHp, progressBar);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
