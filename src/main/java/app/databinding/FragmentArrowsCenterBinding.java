/*
 * Adds no bindings of its own: the only constructor passes the binding component and root view
 * unchanged to OptionsBindingImpl, so any change to how the arrows are wired belongs there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of fragment_arrows_center: the same two arrows as fragment_arrows_bottom (tags binding_1
 * and binding_2), laid out in the middle of the page, so it binds them the same way.
 */
public class FragmentArrowsCenterBinding extends OptionsBindingImpl {

    public FragmentArrowsCenterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
