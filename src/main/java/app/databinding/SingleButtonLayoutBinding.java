/*
 * Abstract binding base for a one-button layout that stores the root ConstraintLayout and a
 * bindable click listener. The AppCompatTextView button passed to the constructor is not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected SingleButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView button, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Subclasses store and apply the listener. ActivityDinTestBinding calls this on each full rebind
   * with its listener for source id 16.
   */
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);

}
