/*
 * Binds the activity_form_produk layout to typed fields: two buttons, eight EditTexts and a
 * progress bar under a ScrollView root. Both inflate overloads end in bind. bind looks up every
 * view once by id and builds the object through the private constructor only after all eleven are
 * found, so the fields are filled all together or not at all. An absent view makes bind throw a
 * NullPointerException that names its id. A root of any other type fails the ScrollView cast.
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

public final class ActivityFormProdukBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot with its concrete ScrollView
   * type rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final EditText etHargaJual;

  @NonNull
  public final EditText etHargaModal;

  @NonNull
  public final EditText etKategori;

  @NonNull
  public final EditText etMargin;

  @NonNull
  public final EditText etNamaProduk;

  @NonNull
  public final EditText etSatuan;

  @NonNull
  public final EditText etStok;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityFormProdukBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnScan,
      @NonNull MaterialButton btnSimpan, @NonNull EditText etBarcode, @NonNull EditText etHargaJual,
      @NonNull EditText etHargaModal, @NonNull EditText etKategori, @NonNull EditText etMargin,
      @NonNull EditText etNamaProduk, @NonNull EditText etSatuan, @NonNull EditText etStok,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.btnSimpan = btnSimpan;
    this.etBarcode = etBarcode;
    this.etHargaJual = etHargaJual;
    this.etHargaModal = etHargaModal;
    this.etKategori = etKategori;
    this.etMargin = etMargin;
    this.etNamaProduk = etNamaProduk;
    this.etSatuan = etSatuan;
    this.etStok = etStok;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormProdukBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormProdukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters from the
    // parent without adding the view; addView below then attaches it. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_form_produk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFormProdukBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one so that a break leaves
      // it naming the lookup that failed. For example, if etMargin is absent, the first six
      // lookups succeed, id is R.id.etMargin, and the last four never run.
      id = R.id.btnScan;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null instead of throwing when no view has that id. A view of the wrong class fails
      // at this assignment with ClassCastException.
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.etHargaJual;
      EditText etHargaJual = ViewBindings.findChildViewById(rootView, id);
      if (etHargaJual == null) {
        break missingId;
      }

      id = R.id.etHargaModal;
      EditText etHargaModal = ViewBindings.findChildViewById(rootView, id);
      if (etHargaModal == null) {
        break missingId;
      }

      id = R.id.etKategori;
      EditText etKategori = ViewBindings.findChildViewById(rootView, id);
      if (etKategori == null) {
        break missingId;
      }

      id = R.id.etMargin;
      EditText etMargin = ViewBindings.findChildViewById(rootView, id);
      if (etMargin == null) {
        break missingId;
      }

      id = R.id.etNamaProduk;
      EditText etNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (etNamaProduk == null) {
        break missingId;
      }

      id = R.id.etSatuan;
      EditText etSatuan = ViewBindings.findChildViewById(rootView, id);
      if (etSatuan == null) {
        break missingId;
      }

      id = R.id.etStok;
      EditText etStok = ViewBindings.findChildViewById(rootView, id);
      if (etStok == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All child views were found, but the cast still requires the layout's root to be a
      // ScrollView.
      return new ActivityFormProdukBinding((ScrollView) rootView, btnScan, btnSimpan, etBarcode,
          etHargaJual, etHargaModal, etKategori, etMargin, etNamaProduk, etSatuan, etStok,
          progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
