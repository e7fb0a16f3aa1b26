/*
 * Binds the views of R.layout.activity_detail_warga to typed fields. The inflate methods expand
 * the layout and pass its root to bind. bind finds one button and five text views by id, and it
 * uses the root itself as the refresh container. bind either returns an instance with every field
 * set or throws, so callers never get a partly bound object.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityDetailWargaBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for a child, so
   * both fields refer to the one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAlamat;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNik;

  @NonNull
  public final TextView tvNoHp;

  @NonNull
  public final TextView tvWilayah;

  private ActivityDetailWargaBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAlamat, @NonNull TextView tvNama, @NonNull TextView tvNik,
      @NonNull TextView tvNoHp, @NonNull TextView tvWilayah) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.swipeRefresh = swipeRefresh;
    this.tvAlamat = tvAlamat;
    this.tvNama = tvNama;
    this.tvNik = tvNik;
    this.tvNoHp = tvNoHp;
    this.tvWilayah = tvWilayah;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailWargaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and stays detached, and no parent-derived
    // layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailWargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout params, and the
    // optional attach happens next. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_detail_warga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailWargaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a SwipeRefreshLayout fails
      // here with ClassCastException rather than with a missing-view message.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.tvNik;
      TextView tvNik = ViewBindings.findChildViewById(rootView, id);
      if (tvNik == null) {
        break missingId;
      }

      id = R.id.tvNoHp;
      TextView tvNoHp = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHp == null) {
        break missingId;
      }

      id = R.id.tvWilayah;
      TextView tvWilayah = ViewBindings.findChildViewById(rootView, id);
      if (tvWilayah == null) {
        break missingId;
      }

      return new ActivityDetailWargaBinding((SwipeRefreshLayout) rootView, btnEdit, swipeRefresh,
          tvAlamat, tvNama, tvNik, tvNoHp, tvWilayah);
    }
    // Only a break reaches this line, and id then holds the first lookup that failed. For example,
    // if btnEdit, tvAlamat and tvNama are found but tvNik is not, id is R.id.tvNik. The message
    // then ends with that id's full resource name, in the form package:id/tvNik.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
