/*
 * Base binding for a layout whose root is a ConstraintLayout and whose one bindable variable is a
 * WelcomeViewModel. InputBinding passes in the mapped root and fills mViewModel through its
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.context.WelcomeViewModel;

public abstract class AbstractInputBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    protected AbstractInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @Bindable
    protected WelcomeViewModel mViewModel;
}
