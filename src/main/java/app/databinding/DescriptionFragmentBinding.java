/*
 * Abstract binding for the final start page: of the views passed in, only the start circles, the
 * demo button and the root are kept, and the view model sits in a protected field for the subclass
 * to set and read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.disclaimer.InstructionsViewModel;

import com.fensaro.hearwho.ui.views.BlueCircles;

/**
 * Base of the final start page (fragment_test_instructions_9_start): the start circles, the demo
 * button and the root layout; the view model is the bindable variable.
 */
public abstract class DescriptionFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BlueCircles btnStartTest;
    @NonNull
    public final Button btnDemo;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    protected InstructionsViewModel mViewModel;

    /** The header layout and both description texts are accepted but not stored. */
    protected DescriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlueCircles btnStartTest, Button btnDemo, ConstraintLayout headers, ConstraintLayout root,
            TextView tvDescription1, AppCompatTextView tvDescription2) {
        // Three of the six views are kept; the rest are dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartTest = btnStartTest;
        this.btnDemo = btnDemo;
        this.root = root;
    }
}
