/*
 * Wraps the activity_form_pelanggan layout so callers reach its child views through typed final
 * fields instead of repeated lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and pass the root to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up each required child by resource ID and either builds the object
 * with all of them or throws, so a returned instance never holds a null field. The root must be a
 * ScrollView, because bind casts it before constructing.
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

public final class ActivityFormPelangganBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnGantiWarga is typed as a TextView, so listeners and text are set through the TextView API;
   * changing its widget type in the layout means changing this field, the constructor parameter
   * and the lookup in bind together.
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
  public final EditText etNoHp;

  @NonNull
  public final EditText etNomor;

  @NonNull
  public final LinearLayout layoutCariWarga;

  @NonNull
  public final LinearLayout layoutDividerWarga;

  @NonNull
  public final LinearLayout layoutInputWarga;

  @NonNull
  public final LinearLayout layoutPaket;

  @NonNull
  public final LinearLayout layoutWargaTerpilih;

  @NonNull
  public final LinearLayout llWargaHasil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerDusun;

  @NonNull
  public final Spinner spinnerKalurahan;

  @NonNull
  public final Spinner spinnerKecamatan;

  @NonNull
  public final Spinner spinnerPaket;

  @NonNull
  public final Spinner spinnerRt;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView tvAlamatWarga;

  @NonNull
  public final TextView tvLabelCariWarga;

  @NonNull
  public final TextView tvLabelNomor;

  @NonNull
  public final TextView tvNamaWarga;

  /**
   * Receives views that bind has already checked for null and does no checks of its own, so
   * nothing else may call it without keeping that rule.
   */
  private ActivityFormPelangganBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnGantiWarga, @NonNull MaterialButton btnSimpan, @NonNull EditText etAlamat,
      @NonNull EditText etCariWarga, @NonNull EditText etNama, @NonNull EditText etNoHp,
      @NonNull EditText etNomor, @NonNull LinearLayout layoutCariWarga,
      @NonNull LinearLayout layoutDividerWarga, @NonNull LinearLayout layoutInputWarga,
      @NonNull LinearLayout layoutPaket, @NonNull LinearLayout layoutWargaTerpilih,
      @NonNull LinearLayout llWargaHasil, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerDusun, @NonNull Spinner spinnerKalurahan,
      @NonNull Spinner spinnerKecamatan, @NonNull Spinner spinnerPaket, @NonNull Spinner spinnerRt,
      @NonNull Spinner spinnerStatus, @NonNull TextView tvAlamatWarga,
      @NonNull TextView tvLabelCariWarga, @NonNull TextView tvLabelNomor,
      @NonNull TextView tvNamaWarga) {
    this.rootView = rootView;
    this.btnGantiWarga = btnGantiWarga;
    this.btnSimpan = btnSimpan;
    this.etAlamat = etAlamat;
    this.etCariWarga = etCariWarga;
    this.etNama = etNama;
    this.etNoHp = etNoHp;
    this.etNomor = etNomor;
    this.layoutCariWarga = layoutCariWarga;
    this.layoutDividerWarga = layoutDividerWarga;
    this.layoutInputWarga = layoutInputWarga;
    this.layoutPaket = layoutPaket;
    this.layoutWargaTerpilih = layoutWargaTerpilih;
    this.llWargaHasil = llWargaHasil;
    this.progressBar = progressBar;
    this.spinnerDusun = spinnerDusun;
    this.spinnerKalurahan = spinnerKalurahan;
    this.spinnerKecamatan = spinnerKecamatan;
    this.spinnerPaket = spinnerPaket;
    this.spinnerRt = spinnerRt;
    this.spinnerStatus = spinnerStatus;
    this.tvAlamatWarga = tvAlamatWarga;
    this.tvLabelCariWarga = tvLabelCariWarga;
    this.tvLabelNomor = tvLabelNomor;
    this.tvNamaWarga = tvNamaWarga;
  }

  /**
   * Returns the same ScrollView given to the constructor, which an activity would pass to
   * setContentView to show the form.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityFormPelangganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws.
   */
  @NonNull
  public static ActivityFormPelangganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the code below; this way the method returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_form_pelanggan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere, and resolves each field by resource
   * ID beneath rootView.
   */
  @NonNull
  public static ActivityFormPelangganBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that was not found. Only
    // the first missing view in this order is reported: if etNama and spinnerRt were both absent,
    // the search stops at etNama and never reaches spinnerRt.
    missingId: {
      // Lookups run in alphabetical order of ID name, matching the constructor's parameter order;
      // adding a view means adding a lookup here and an argument in the constructor call below.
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

      id = R.id.etNoHp;
      EditText etNoHp = ViewBindings.findChildViewById(rootView, id);
      if (etNoHp == null) {
        break missingId;
      }

      id = R.id.etNomor;
      EditText etNomor = ViewBindings.findChildViewById(rootView, id);
      if (etNomor == null) {
        break missingId;
      }

      id = R.id.layoutCariWarga;
      LinearLayout layoutCariWarga = ViewBindings.findChildViewById(rootView, id);
      if (layoutCariWarga == null) {
        break missingId;
      }

      id = R.id.layoutDividerWarga;
      LinearLayout layoutDividerWarga = ViewBindings.findChildViewById(rootView, id);
      if (layoutDividerWarga == null) {
        break missingId;
      }

      id = R.id.layoutInputWarga;
      LinearLayout layoutInputWarga = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputWarga == null) {
        break missingId;
      }

      id = R.id.layoutPaket;
      LinearLayout layoutPaket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaket == null) {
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

      id = R.id.spinnerPaket;
      Spinner spinnerPaket = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaket == null) {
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

      id = R.id.tvLabelCariWarga;
      TextView tvLabelCariWarga = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCariWarga == null) {
        break missingId;
      }

      id = R.id.tvLabelNomor;
      TextView tvLabelNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomor == null) {
        break missingId;
      }

      id = R.id.tvNamaWarga;
      TextView tvNamaWarga = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaWarga == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if the
      // root is not a ScrollView, a case the ID checks do not cover.
      return new ActivityFormPelangganBinding((ScrollView) rootView, btnGantiWarga, btnSimpan,
          etAlamat, etCariWarga, etNama, etNoHp, etNomor, layoutCariWarga, layoutDividerWarga,
          layoutInputWarga, layoutPaket, layoutWargaTerpilih, llWargaHasil, progressBar,
          spinnerDusun, spinnerKalurahan, spinnerKecamatan, spinnerPaket, spinnerRt, spinnerStatus,
          tvAlamatWarga, tvLabelCariWarga, tvLabelNomor, tvNamaWarga);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so the
    // message names the layout ID that has no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this see a NullPointerException, not a dedicated type, with the resource
    // name as the only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
