/*
 * Binds the activity_form_warung layout to typed fields: one button, five EditTexts, a progress
 * bar and a Spinner under a ScrollView root. Both inflate overloads end in bind. bind looks up all
 * eight views by id in a fixed order and calls the private constructor only when each one is
 * present. Otherwise it throws a NullPointerException naming the first missing id, so callers
 * either get a complete binding or none.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityFormWarungBinding implements ViewBinding {
  /**
   * Private top view of the layout, returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final EditText etAlamat;

  @NonNull
  public final EditText etKategori;

  @NonNull
  public final EditText etNamaWarung;

  @NonNull
  public final EditText etNoHp;

  @NonNull
  public final EditText etPemilik;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound like the text fields but typed as Spinner; this class sets no adapter or selection on
   * it.
   */
  @NonNull
  public final Spinner spinnerStatus;

  /**
   * Private, reachable only through bind after every argument was found.
   */
  private ActivityFormWarungBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnSimpan, @NonNull EditText etAlamat, @NonNull EditText etKategori,
      @NonNull EditText etNamaWarung, @NonNull EditText etNoHp, @NonNull EditText etPemilik,
      @NonNull ProgressBar progressBar, @NonNull Spinner spinnerStatus) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.etAlamat = etAlamat;
    this.etKategori = etKategori;
    this.etNamaWarung = etNamaWarung;
    this.etNoHp = etNoHp;
    this.etPemilik = etPemilik;
    this.progressBar = progressBar;
    this.spinnerStatus = spinnerStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormWarungBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormWarungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; the manual addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_form_warung, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormWarungBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order and end with spinnerStatus. So if only spinnerStatus is
      // missing, all seven earlier views are found first, id becomes R.id.spinnerStatus, and the
      // failure comes at the end of the search.
      id = R.id.btnSimpan;
      // findChildViewById returns null for a missing id; a view of the wrong class fails this
      // assignment with ClassCastException.
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.etAlamat;
      EditText etAlamat = ViewBindings.findChildViewById(rootView, id);
      if (etAlamat == null) {
        break missingId;
      }

      id = R.id.etKategori;
      EditText etKategori = ViewBindings.findChildViewById(rootView, id);
      if (etKategori == null) {
        break missingId;
      }

      id = R.id.etNamaWarung;
      EditText etNamaWarung = ViewBindings.findChildViewById(rootView, id);
      if (etNamaWarung == null) {
        break missingId;
      }

      id = R.id.etNoHp;
      EditText etNoHp = ViewBindings.findChildViewById(rootView, id);
      if (etNoHp == null) {
        break missingId;
      }

      id = R.id.etPemilik;
      EditText etPemilik = ViewBindings.findChildViewById(rootView, id);
      if (etPemilik == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      // The ScrollView cast is the last check, so a wrong root type fails after every child lookup
      // has succeeded.
      return new ActivityFormWarungBinding((ScrollView) rootView, btnSimpan, etAlamat, etKategori,
          etNamaWarung, etNoHp, etPemilik, progressBar, spinnerStatus);
    }
    // Reached only through a break, with id holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
