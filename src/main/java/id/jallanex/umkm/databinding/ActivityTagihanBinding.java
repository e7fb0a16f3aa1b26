/*
 * Holds nine views of the activity_tagihan layout as typed fields under a LinearLayout root,
 * including a list, a search field, a load-more button and three MaterialButtons named chipBelum,
 * chipLunas and chipSemua. inflate builds the tree and hands its root to bind. bind finds each
 * view by id in a fixed order and constructs the object only when all nine exist, so no field is
 * ever null.
 */
package id.jallanex.umkm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.jallanex.umkm.R;

public final class ActivityTagihanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCari;

  @NonNull
  public final MaterialButton btnLoadMore;

  @NonNull
  public final MaterialButton chipBelum;

  @NonNull
  public final MaterialButton chipLunas;

  @NonNull
  public final MaterialButton chipSemua;

  @NonNull
  public final EditText etCari;

  @NonNull
  public final RecyclerView rvTagihan;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, after all nine lookups. The argument order here must match the order at
   * the call in bind, and anyone adding a view has to keep the two aligned.
   */
  private ActivityTagihanBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCari,
      @NonNull MaterialButton btnLoadMore, @NonNull MaterialButton chipBelum,
      @NonNull MaterialButton chipLunas, @NonNull MaterialButton chipSemua,
      @NonNull EditText etCari, @NonNull RecyclerView rvTagihan,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnCari = btnCari;
    this.btnLoadMore = btnLoadMore;
    this.chipBelum = chipBelum;
    this.chipLunas = chipLunas;
    this.chipSemua = chipSemua;
    this.etCari = etCari;
    this.rvTagihan = rvTagihan;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagihanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout attributes on the root are not applied until the view is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tagihan, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagihanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnCari;
      MaterialButton btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      MaterialButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      // chipBelum, chipLunas and chipSemua are typed as MaterialButton, so the layout views with
      // these ids must be MaterialButtons or subclasses of it.
      id = R.id.chipBelum;
      MaterialButton chipBelum = ViewBindings.findChildViewById(rootView, id);
      if (chipBelum == null) {
        break missingId;
      }

      id = R.id.chipLunas;
      MaterialButton chipLunas = ViewBindings.findChildViewById(rootView, id);
      if (chipLunas == null) {
        break missingId;
      }

      id = R.id.chipSemua;
      MaterialButton chipSemua = ViewBindings.findChildViewById(rootView, id);
      if (chipSemua == null) {
        break missingId;
      }

      id = R.id.etCari;
      EditText etCari = ViewBindings.findChildViewById(rootView, id);
      if (etCari == null) {
        break missingId;
      }

      id = R.id.rvTagihan;
      RecyclerView rvTagihan = ViewBindings.findChildViewById(rootView, id);
      if (rvTagihan == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityTagihanBinding((LinearLayout) rootView, btnCari, btnLoadMore, chipBelum,
          chipLunas, chipSemua, etCari, rvTagihan, swipeRefresh, tvEmpty);
    }
    // If, say, btnLoadMore is missing, the block exits with id set to R.id.btnLoadMore, and the
    // message ends with its name in package:id/btnLoadMore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
