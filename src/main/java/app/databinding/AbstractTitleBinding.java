/*
 * Base binding for a title layout that forwards the binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    protected AbstractTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
