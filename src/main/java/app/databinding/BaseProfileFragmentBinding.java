/*
 * Abstract binding for the language page: the subclass passes in all mapped views, but only the
 * root and the language input are kept as fields, and the view model lives in a protected field
 * for the subclass to set and read.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensaro.hearwho.ui.pages.profile.language.LanguageViewModel;
import com.fensaro.hearwho.ui.views.BlueCircles;

/**
 * Base of the language page (fragment_profile_language): the root and the language input; the view
 * model is the bindable variable.
 */
public abstract class BaseProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AutoCompleteTextView languageInput;
    @Bindable
    protected LanguageViewModel mViewModel;

    /** The circles, the three texts and the divider are accepted but not stored. */
    protected BaseProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlueCircles blueCircles, ConstraintLayout rootLayout, AutoCompleteTextView languageInput,
            TextView textView, TextView txtProfileDetail, TextView txtProfileLanguageDescription,
            View view) {
        // Only two of the seven views passed in are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.languageInput = languageInput;
    }
}
