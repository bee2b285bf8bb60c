/*
 * Base binding for a layout that exposes only its ConstraintLayout root; RootBinding supplies that
 * root from its mapped views and keeps the rebind state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRootBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    protected AbstractRootBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
