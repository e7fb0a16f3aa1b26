/*
 * Binds the views of R.layout.activity_form_meter to typed fields, with a ScrollView as the root.
 * The layout holds a save button, a preview card, five text inputs, a progress bar and six text
 * views. inflate expands the layout and passes the root to bind. bind finds all fourteen children
 * by id before it builds the object. Any absent child aborts binding with a NullPointerException
 * that names the first missing id. The root is cast only at the very end, so a wrong root type
 * surfaces only after every child lookup has succeeded.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import id.jallanex.umkm.R;

public final class ActivityFormMeterBinding implements ViewBinding {
  /**
   * This is the only reference to the root. Unlike the children, the root is never looked up by
   * id, so no field other than this one is the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final MaterialCardView cardPreview;

  @NonNull
  public final EditText etJatuhTempo;

  @NonNull
  public final EditText etMeterAkhir;

  @NonNull
  public final EditText etMeterAwal;

  @NonNull
  public final EditText etPeriode;

  @NonNull
  public final EditText etTanggalCatat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvRincian;

  @NonNull
  public final TextView tvTarif;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so every instance comes from bind with all fifteen references checked as non-null.
   * The public final fields can then be read without null checks.
   */
  private ActivityFormMeterBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSimpan,
      @NonNull MaterialCardView cardPreview, @NonNull EditText etJatuhTempo,
      @NonNull EditText etMeterAkhir, @NonNull EditText etMeterAwal, @NonNull EditText etPeriode,
      @NonNull EditText etTanggalCatat, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAlamat, @NonNull TextView tvNama, @NonNull TextView tvNomor,
      @NonNull TextView tvRincian, @NonNull TextView tvTarif, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.btnSimpan = btnSimpan;
    this.cardPreview = cardPreview;
    this.etJatuhTempo = etJatuhTempo;
    this.etMeterAkhir = etMeterAkhir;
    this.etMeterAwal = etMeterAwal;
    this.etPeriode = etPeriode;
    this.etTanggalCatat = etTanggalCatat;
    this.progressBar = progressBar;
    this.tvAlamat = tvAlamat;
    this.tvNama = tvNama;
    this.tvNomor = tvNomor;
    this.tvRincian = tvRincian;
    this.tvTarif = tvTarif;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached, and the layout params on its root element
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When a parent is given, it is used only to create
    // matching layout params, and the attach is done by hand below. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_form_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormMeterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups go in declaration order, btnSimpan first and tvVolume last. The id variable is
    // reassigned before each one, so at any break it names the view just searched for.
    missingId: {
      id = R.id.btnSimpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.cardPreview;
      MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.etJatuhTempo;
      EditText etJatuhTempo = ViewBindings.findChildViewById(rootView, id);
      if (etJatuhTempo == null) {
        break missingId;
      }

      id = R.id.etMeterAkhir;
      EditText etMeterAkhir = ViewBindings.findChildViewById(rootView, id);
      if (etMeterAkhir == null) {
        break missingId;
      }

      id = R.id.etMeterAwal;
      EditText etMeterAwal = ViewBindings.findChildViewById(rootView, id);
      if (etMeterAwal == null) {
        break missingId;
      }

      id = R.id.etPeriode;
      EditText etPeriode = ViewBindings.findChildViewById(rootView, id);
      if (etPeriode == null) {
        break missingId;
      }

      id = R.id.etTanggalCatat;
      EditText etTanggalCatat = ViewBindings.findChildViewById(rootView, id);
      if (etTanggalCatat == null) {
        break missingId;
      }

      // The progress bar is required like every other view. Its visibility is never checked, but
      // it must exist in the layout even if it starts hidden.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAlamat;
      TextView tvAlamat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamat == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvNomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tvRincian;
      TextView tvRincian = ViewBindings.findChildViewById(rootView, id);
      if (tvRincian == null) {
        break missingId;
      }

      id = R.id.tvTarif;
      TextView tvTarif = ViewBindings.findChildViewById(rootView, id);
      if (tvTarif == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all fourteen lookups pass. If the root has another
      // type, the result is a ClassCastException, even though every child was found.
      return new ActivityFormMeterBinding((ScrollView) rootView, btnSimpan, cardPreview,
          etJatuhTempo, etMeterAkhir, etMeterAwal, etPeriode, etTanggalCatat, progressBar, tvAlamat,
          tvNama, tvNomor, tvRincian, tvTarif, tvVolume);
    }
    // Only a break from the block above reaches this line. For example, if btnSimpan, cardPreview
    // and etJatuhTempo are found but etMeterAkhir is missing, id is R.id.etMeterAkhir, and the
    // message ends with the full resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
