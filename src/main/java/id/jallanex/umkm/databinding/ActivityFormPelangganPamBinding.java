/*
 * Holds typed references to every required child of the activity_form_pelanggan_pam layout and
 * follows the same flow as the binding for activity_form_pelanggan: inflate builds the tree and
 * calls bind, bind resolves each view by ID or throws, naming the first one it cannot find, and
 * the private constructor stores the results in final fields. Compared with that class it adds
 * etNik, etNomorSambungan, spinnerJk and tvNikWarga, and it lacks layoutCariWarga,
 * layoutDividerWarga, layoutPaket, etNomor, spinnerPaket, tvLabelCariWarga and tvLabelNomor. The
 * two classes share no type other than ViewBinding, so code working with both forms must handle
 * each class on its own.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

/**
 * An instance exists only after bind has found all the views, so its fields can be used without
 * null checks.
 */
public final class ActivityFormPelangganPamBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; it is the parent under which bind found every other
   * field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * ID names in R.id are shared across the app's layouts, so this lookup uses the same
   * R.id.btnGantiWarga constant as the other form's binding, but it finds the view inside this
   * layout's tree.
   */
  @NonNull
  public final TextView btnGantiWarga;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final EditText etAlamat;

  @NonNull
  public final EditText etCariWarga;

  @NonNull
  public final EditText etNama;

  @NonNull
  public final EditText etNik;

  @NonNull
  public final EditText etNoHp;

  @NonNull
  public final EditText etNomorSambungan;

  @NonNull
  public final LinearLayout layoutInputWarga;

  @NonNull
  public final LinearLayout layoutWargaTerpilih;

  @NonNull
  public final LinearLayout llWargaHasil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerDusun;

  @NonNull
  public final Spinner spinnerJk;

  @NonNull
  public final Spinner spinnerKalurahan;

  @NonNull
  public final Spinner spinnerKecamatan;

  @NonNull
  public final Spinner spinnerRt;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView tvAlamatWarga;

  @NonNull
  public final TextView tvNamaWarga;

  @NonNull
  public final TextView tvNikWarga;

  /**
   * Does no validation; it trusts bind to pass only non-null views in parameter order.
   */
  private ActivityFormPelangganPamBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnGantiWarga, @NonNull MaterialButton btnSimpan, @NonNull EditText etAlamat,
      @NonNull EditText etCariWarga, @NonNull EditText etNama, @NonNull EditText etNik,
      @NonNull EditText etNoHp, @NonNull EditText etNomorSambungan,
      @NonNull LinearLayout layoutInputWarga, @NonNull LinearLayout layoutWargaTerpilih,
      @NonNull LinearLayout llWargaHasil, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerDusun, @NonNull Spinner spinnerJk, @NonNull Spinner spinnerKalurahan,
      @NonNull Spinner spinnerKecamatan, @NonNull Spinner spinnerRt, @NonNull Spinner spinnerStatus,
      @NonNull TextView tvAlamatWarga, @NonNull TextView tvNamaWarga,
      @NonNull TextView tvNikWarga) {
    this.rootView = rootView;
    this.btnGantiWarga = btnGantiWarga;
    this.btnSimpan = btnSimpan;
    this.etAlamat = etAlamat;
    this.etCariWarga = etCariWarga;
    this.etNama = etNama;
    this.etNik = etNik;
    this.etNoHp = etNoHp;
    this.etNomorSambungan = etNomorSambungan;
    this.layoutInputWarga = layoutInputWarga;
    this.layoutWargaTerpilih = layoutWargaTerpilih;
    this.llWargaHasil = llWargaHasil;
    this.progressBar = progressBar;
    this.spinnerDusun = spinnerDusun;
    this.spinnerJk = spinnerJk;
    this.spinnerKalurahan = spinnerKalurahan;
    this.spinnerKecamatan = spinnerKecamatan;
    this.spinnerRt = spinnerRt;
    this.spinnerStatus = spinnerStatus;
    this.tvAlamatWarga = tvAlamatWarga;
    this.tvNamaWarga = tvNamaWarga;
    this.tvNikWarga = tvNikWarga;
  }

  /**
   * Gives the ScrollView root for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityFormPelangganPamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the addView call throws before bind runs.
   */
  @NonNull
  public static ActivityFormPelangganPamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is the layout root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_form_pelanggan_pam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception comes after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, not only one inflated by this class.
   */
  @NonNull
  public static ActivityFormPelangganPamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id holding the ID whose lookup just failed, so later lookups are skipped
    // and only that first failure is reported.
    missingId: {
      id = R.id.btnGantiWarga;
      TextView btnGantiWarga = ViewBindings.findChildViewById(rootView, id);
      if (btnGantiWarga == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.etAlamat;
      EditText etAlamat = ViewBindings.findChildViewById(rootView, id);
      if (etAlamat == null) {
        break missingId;
      }

      id = R.id.etCariWarga;
      EditText etCariWarga = ViewBindings.findChildViewById(rootView, id);
      if (etCariWarga == null) {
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

      id = R.id.etNomorSambungan;
      EditText etNomorSambungan = ViewBindings.findChildViewById(rootView, id);
      if (etNomorSambungan == null) {
        break missingId;
      }

      id = R.id.layoutInputWarga;
      LinearLayout layoutInputWarga = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputWarga == null) {
        break missingId;
      }

      id = R.id.layoutWargaTerpilih;
      LinearLayout layoutWargaTerpilih = ViewBindings.findChildViewById(rootView, id);
      if (layoutWargaTerpilih == null) {
        break missingId;
      }

      id = R.id.llWargaHasil;
      LinearLayout llWargaHasil = ViewBindings.findChildViewById(rootView, id);
      if (llWargaHasil == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerDusun;
      Spinner spinnerDusun = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDusun == null) {
        break missingId;
      }

      // spinnerJk sits between spinnerDusun and spinnerKalurahan because the lookups follow
      // alphabetical order of ID name, the same order as the constructor's parameters.
      id = R.id.spinnerJk;
      Spinner spinnerJk = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJk == null) {
        break missingId;
      }

      id = R.id.spinnerKalurahan;
      Spinner spinnerKalurahan = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKalurahan == null) {
        break missingId;
      }

      id = R.id.spinnerKecamatan;
      Spinner spinnerKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKecamatan == null) {
        break missingId;
      }

      id = R.id.spinnerRt;
      Spinner spinnerRt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRt == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.tvAlamatWarga;
      TextView tvAlamatWarga = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamatWarga == null) {
        break missingId;
      }

      id = R.id.tvNamaWarga;
      TextView tvNamaWarga = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaWarga == null) {
        break missingId;
      }

      id = R.id.tvNikWarga;
      TextView tvNikWarga = ViewBindings.findChildViewById(rootView, id);
      if (tvNikWarga == null) {
        break missingId;
      }

      // All twenty-one child lookups succeeded at this point; the cast fails with
      // ClassCastException if the layout root is anything other than a ScrollView.
      return new ActivityFormPelangganPamBinding((ScrollView) rootView, btnGantiWarga, btnSimpan,
          etAlamat, etCariWarga, etNama, etNik, etNoHp, etNomorSambungan, layoutInputWarga,
          layoutWargaTerpilih, llWargaHasil, progressBar, spinnerDusun, spinnerJk, spinnerKalurahan,
          spinnerKecamatan, spinnerRt, spinnerStatus, tvAlamatWarga, tvNamaWarga, tvNikWarga);
    }
    // Resolves the failing ID to its full package:type/entry name so the exception message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
